package com.quatatec.task.center.domain.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导入积分批量
 **/
@Controller
@RequestMapping(value = "/domain/mbrIntegralBatchPO")
public class MbrIntegralBatchController {
}
