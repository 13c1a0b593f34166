package com.quatatec.task.center.domain.model.dto;

import lombok.Data;

@Data
public class MbrIntegralBatchTaskDetailListRequestDTO {

    private String mbrIntegralBatchCode;

    private String cardNo;

    private Integer status;

    /**
     * Set, only ids above it are listed, oldest first; unset, the newest come first.
     */
    private Long minId;

    private int pageNum;

    private int pageSize;
}
