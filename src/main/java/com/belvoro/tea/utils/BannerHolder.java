/*
 * Supplies the page view for a ConvenientBanner of BannerBean items. createView makes one
 * center-cropped ImageView, and UpdateUI loads the item's image into it from MyUrl.baseImg joined
 * with the item's image URL. Each holder owns one image view, so createView must run before
 * UpdateUI.
 */
package com.belvoro.tea.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvoro.tea.bean.BannerBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.Glide.GlideUtil;

public class BannerHolder implements Holder<BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // The image path is appended to baseImg as it stands, so getImgUrl has to give a path
        // relative to that base.
        GlideUtil.ShowImage(context, MyUrl.baseImg + data.getImgUrl(), imageView);
    }
}
