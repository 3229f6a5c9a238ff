/*
 * Stand-in for the payment SDK's bank entry (com.base.bj.paysdk), which no registry serves.
 */
package com.base.bj.paysdk.domain;

import java.io.Serializable;

public class Bank implements Serializable {
    public long id;
    public int border;
    public String code;
    public String name;
}
