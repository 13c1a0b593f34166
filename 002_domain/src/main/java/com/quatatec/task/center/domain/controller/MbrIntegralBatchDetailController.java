package com.quatatec.task.center.domain.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导入积分批量明细
 **/
@Controller
@RequestMapping(value = "/domain/mbrIntegralBatchDetailPO")
public class MbrIntegralBatchDetailController {
}
