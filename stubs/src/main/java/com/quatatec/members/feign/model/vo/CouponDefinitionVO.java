package com.quatatec.members.feign.model.vo;

import java.io.Serializable;

/**
 * Stand-in for the members service's coupon definition model; nothing here reads its members.
 */
public class CouponDefinitionVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
