/*
 * Carries a personal-info reply as a BaseBean subclass whose nested data holds the head image URL,
 * the nickname and the phone as strings, each read through a plain getter.
 */
package com.belvoro.tea.bean;

public class PersonInfoBea extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String headUrl;
        public String nickname;
        public String phone;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
