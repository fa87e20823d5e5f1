/*
 * Holds a recharge-history reply. Its data wraps a list of entries, each with a code, a money
 * amount as a double and a time as a long, so the list is reached through getData().getData().
 */
package com.belvoro.tea.bean;

import java.util.List;

public class RechargeHistoryBean extends BaseBean {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String code;
            public double money;
            public long time;

            public String getCode() {
                return code;
            }

            public double getMoney() {
                return money;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
