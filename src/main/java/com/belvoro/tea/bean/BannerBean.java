/*
 * Holds one banner's image URL, id, type and link. id and type have setters but no getters, so
 * they can be written but not read back.
 */
package com.belvoro.tea.bean;

public class BannerBean {
    private String imgUrl;
    private String id;
    private String type;
    private String link;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
