/*
 * Builds and shows right away a full-screen picker for the photo source. The cancel, camera and
 * gallery items all go to the one listener passed in, which tells them apart by view id. The popup
 * stays open after those taps unless that listener dismisses it; only the close view dismisses it
 * here.
 */
package com.belvoro.tea.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.tea.R;

public class UploadPic extends PopupWindow {
    /**
     * Holds the constructor's context; this class reads it only to get the layout inflater.
     */
    Context context;

    public UploadPic(Context context1, View.OnClickListener itemsOnClick) {
        super(context1);
        context = context1;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.pw_upload_pic, null);
        // Unlike the close view below, these three items do not dismiss the popup themselves.
        view.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.view_pw_uploadPic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //popWindow的布局
        setContentView(view);
        //popWindow的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //popWindow的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//点击popWindow后 点击其他地方下拉框消失

        //设置背景才能点击其他地方消失
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        setAnimationStyle(R.style.pupopWindowAnimation);
        showAsDropDown(view);

    }
}
