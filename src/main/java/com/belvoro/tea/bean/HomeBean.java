/*
 * Models the home reply. Its data gathers hasTimeOut, a you list of timeout amounts, changeTime,
 * banners, type entries and goods. Banners and goods use classes nested here, while typeList
 * reuses AllTypeBean's entry class. Everything is read through getters; only the nested goods
 * class also has setters.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class HomeBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int hasTimeOut;
        public List<YouBean> you;
        public String changeTime;
        /**
         * Inside DataBean, the name BannerBean resolves to the nested class below, not
         * com.belvoro.tea.bean.BannerBean. Items here therefore have imagrUrl and an int id
         * instead of imgUrl and a String id.
         */
        public List<BannerBean> banner;
        /**
         * Same entry type as AllTypeBean's list, so code that handles type entries can take either
         * source.
         */
        public List<AllTypeBean.DataBeanX.DataBean> typeList;
        /**
         * Likewise resolves to the nested GoodsListBean, a flat item, not the top-level
         * GoodsListBean with its data wrapper.
         */
        public List<GoodsListBean> goodsList;

        public int getHasTimeOut() {
            return hasTimeOut;
        }

        public List<YouBean> getYou() {
            return you;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<AllTypeBean.DataBeanX.DataBean> getTypeList() {
            return typeList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Each entry holds one value, timeOutMoney; the list shape comes from the you field.
         */
        public static class YouBean {
            public double timeOutMoney;

            public double getTimeOutMoney() {
                return timeOutMoney;
            }
        }

        public static class BannerBean {
            /**
             * Named imagrUrl, unlike the top-level BannerBean's imgUrl, and read through
             * getImagrUrl.
             */
            public String imagrUrl;
            public int id;
            public String type;
            public String link;

            public String getImagrUrl() {
                return imagrUrl;
            }

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Has private fields with both getters and setters, unlike the public-field item in
         * GoodsListBean. The price accessors are getTPrice and setTPrice.
         */
        public static class GoodsListBean {
            private int goodsId;
            private String title;
            private String imageUrl;
            private double tPrice;
            private double buyMoney;
            private double discount;
            private int saleNum;
            private String ticketUrl;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public double getTPrice() {
                return tPrice;
            }

            public void setTPrice(double tPrice) {
                this.tPrice = tPrice;
            }

            public double getBuyMoney() {
                return buyMoney;
            }

            public void setBuyMoney(double buyMoney) {
                this.buyMoney = buyMoney;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public String getTicketUrl() {
                return ticketUrl;
            }

            public void setTicketUrl(String ticketUrl) {
                this.ticketUrl = ticketUrl;
            }
        }
    }
}
