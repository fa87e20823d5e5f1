/*
 * Holds the account page data under data: head image URL, nickname, phone, money, ticket count, a
 * hasMsg flag, service phone, QR code image, versionCode and update URL. code and msg come from
 * BaseBean. Fields are public and are exposed through getters only.
 */
package com.belvoro.tea.bean;

public class MyCenterBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String headUrl;
        public String nickname;
        public String phone;
        public double money;
        public int ticketNum;
        /**
         * hasMsg is an int flag, not a boolean, so readers must compare it against a number.
         */
        public int hasMsg;
        public String serverPhone;
        public String qrCodeImage;
        /**
         * versionCode is held as a String, not a number.
         */
        public String versionCode;
        public String updateUrl;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public double getMoney() {
            return money;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public int getHasMsg() {
            return hasMsg;
        }

        public String getServerPhone() {
            return serverPhone;
        }

        public String getQrCodeImage() {
            return qrCodeImage;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
