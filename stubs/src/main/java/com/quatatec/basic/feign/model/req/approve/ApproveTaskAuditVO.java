package com.quatatec.basic.feign.model.req.approve;

/**
 * Stand-in for the basic service's approval model; nothing here reads its members.
 */
public class ApproveTaskAuditVO {
}
