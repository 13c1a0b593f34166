package com.quatatec.task.center.domain.model.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One result row of a Doris export: FileNumber, TotalRows, FileSize, URL.
 */
@Getter
@AllArgsConstructor
public class DorisCommonExportResultBO {

    private int fileNumber;

    private long totalRows;

    private long fileSize;

    private String url;
}
