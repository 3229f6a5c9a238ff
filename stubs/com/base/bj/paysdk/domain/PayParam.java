/*
 * Stand-in for the payment SDK's order parameters (com.base.bj.paysdk), which no registry serves.
 */
package com.base.bj.paysdk.domain;

import java.io.Serializable;

public class PayParam implements Serializable {
    public String goodsName;
    public long amount;
    public String outTradeNo;
    public String backParams;
    public String notifyUrl;
    public String userId;
    public String appKey;
    public String channel;
}
