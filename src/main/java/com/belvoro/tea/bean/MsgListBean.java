/*
 * Models a message list reply: data wraps a second data list whose entries have a title, content
 * and a long time. MsgAdapter shows these entries and passes time to new Date, so it is read as
 * epoch milliseconds.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class MsgListBean extends BaseBean {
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
            public String title;
            public String content;
            public long time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
