/*
 * Holds one product's details under data: title, focus image, tPrice, buyMoney, discount, sale
 * count and detail text. code and msg come from BaseBean.
 */
package com.belvoro.tea.bean;

public class GoodsDetailBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String focusImage;
        public double tPrice;
        public double buyMoney;
        public double discount;
        public int saleNum;
        public String detail;

        public String getTitle() {
            return title;
        }

        public String getFocusImage() {
            return focusImage;
        }

        /**
         * The getter for tPrice is spelled gettPrice, keeping the field's lowercase t. HomeBean's
         * item class spells it getTPrice instead.
         */
        public double gettPrice() {
            return tPrice;
        }

        public double getBuyMoney() {
            return buyMoney;
        }

        public double getDiscount() {
            return discount;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getDetail() {
            return detail;
        }
    }
}
