package com.quatatec.task.center.domain.common;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Settings of the Doris export and of COS, from the Spring configuration.
 */
@Getter
@Component
public class NacosComponent {

    @Value("${doris.url}")
    private String dorisUrl;

    @Value("${doris.username}")
    private String dorisUsername;

    @Value("${doris.password}")
    private String dorisPassword;

    /**
     * Doris writes the CSV files into this bucket, and the COS service reads them from it.
     */
    @Value("${cos.bucket-name}")
    private String bucketName;

    /**
     * Appended to the outfile clause: FORMAT AS ... PROPERTIES(...).
     */
    @Value("${doris.export-properties}")
    private String exportProperties;

    @Value("${cos.region}")
    private String cosRegion;

    @Value("${cos.secret-id}")
    private String cosSecretId;

    @Value("${cos.secret-key}")
    private String cosSecretKey;

    /**
     * Empty in production, where the region's endpoint is used; set, it points the client at that address.
     */
    @Value("${cos.endpoint:}")
    private String cosEndpoint;
}
