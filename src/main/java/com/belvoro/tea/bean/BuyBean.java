/*
 * A reply whose data carries a single int cid, plus the inherited code and msg.
 */
package com.belvoro.tea.bean;

public class BuyBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int cid;

        public int getCid() {
            return cid;
        }
    }
}
