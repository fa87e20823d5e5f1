/*
 * A reply whose data holds one int userId, alongside the inherited code and msg.
 */
package com.belvoro.tea.bean;

public class LoginBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int userId;

        public int getUserId() {
            return userId;
        }
    }
}
