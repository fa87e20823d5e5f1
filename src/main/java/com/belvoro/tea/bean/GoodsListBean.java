/*
 * Models a goods list reply: data wraps a second data list of items. Each item has a goodsId,
 * title, image URL, tPrice, buyMoney, discount, sale count and ticket URL. Fields are public and
 * are read through getters only.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class GoodsListBean extends BaseBean {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Read as getData().getData(); the inner list holds the items.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * HomeBean declares its own GoodsListBean with these same item fields as a flat class, so
         * the two types are not interchangeable.
         */
        public static class DataBean {
            public int goodsId;
            public String title;
            public String imageUrl;
            public double tPrice;
            public double buyMoney;
            public double discount;
            public int saleNum;
            public String ticketUrl;

            public int getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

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

            public String getTicketUrl() {
                return ticketUrl;
            }
        }
    }
}
