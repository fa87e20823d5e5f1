/*
 * Carries the code and msg shared by server replies. TakeTicketActivity treats code 0 as success.
 */
package com.belvoro.tea.bean;

public class BaseBean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
