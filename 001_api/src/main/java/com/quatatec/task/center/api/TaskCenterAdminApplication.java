/*
 * Starts the task-center admin service with the "admin" profile active, registers it for service
 * discovery and binds the MyBatis mappers under the domain mapper package.
 */
package com.quatatec.task.center.api;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * 任务中心管理端启动类。
 */
@EnableDiscoveryClient
@MapperScan(basePackages = "com.quatatec.task.center.domain.mapper")
@SpringBootApplication(scanBasePackages = "com.quatatec.task.center.*")
public class TaskCenterAdminApplication {

    public static void main(String[] args) {
        new SpringApplicationBuilder(TaskCenterAdminApplication.class)
                .profiles("admin")
                .run(args);
        // Reached only after run returns with a started context; a startup failure throws before
        // this line.
        System.out.println("task-center-admin启动成功");
    }
}
