/*
 * Wraps Glide to load an image URL into an ImageView, either unchanged or cropped to a circle.
 * Both methods start through Glide.with(context), so each load is tied to that context.
 */
package com.belvoro.tea.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtil {

    public static void ShowImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void ShowCircleImg(final Context context, String url, ImageView imageView) {
        // asBitmap asks for a Bitmap rather than a drawable so that setResource can wrap it.
        // centerCrop fills the view's size first, and setCircular then draws the largest circle
        // that fits.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                // view is the target's ImageView; setting the rounded drawable here takes the
                // place of the default step that would show the plain bitmap.
                view.setImageDrawable(drawable);
            }
        });
    }
}
