/*
 * Models a ticket list reply: data wraps a second data list of tickets. Each ticket has a
 * ticketId, NAME, image, start and end times as longs, three money amounts (ticketMoney, oldMoney,
 * curMoney) and a ticket URL. Fields are public and are read through getters only.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class MyTicketBean extends BaseBean {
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
            public int ticketId;
            /**
             * The upper-case field NAME is read through getNAME.
             */
            public String NAME;
            public String image;
            public long startTime;
            public long endTime;
            /**
             * All three money amounts are doubles, held side by side on each ticket.
             */
            public double ticketMoney;
            public double oldMoney;
            public double curMoney;
            public String ticketUrl;

            public int getTicketId() {
                return ticketId;
            }

            public String getNAME() {
                return NAME;
            }

            public String getImage() {
                return image;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public double getTicketMoney() {
                return ticketMoney;
            }

            public double getOldMoney() {
                return oldMoney;
            }

            public double getCurMoney() {
                return curMoney;
            }

            public String getTicketUrl() {
                return ticketUrl;
            }
        }
    }
}
