/*
 * Registers an empty Spring MVC controller at /domain/batchTaskPO that has no request handlers
 * yet.
 */
package com.quatatec.task.center.domain.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/domain/batchTaskPO")
public class BatchTaskController {
}
