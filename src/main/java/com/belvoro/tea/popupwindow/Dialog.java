/*
 * Builds and shows right away a full-screen popup with a message and one or two buttons. The
 * confirm button dismisses the popup and then calls the caller's listener with the tapped view.
 * The cancel button only dismisses. hasBg chooses between a tinted backdrop and a transparent one.
 */
package com.belvoro.tea.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.tea.R;

public class Dialog extends PopupWindow {

    public Dialog(final Context mContext, boolean hasBg, final String confirm, String msg, final setOnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.pw_dialog, null);
        TextView textViewMsg = view.findViewById(R.id.pw_dialog_msg);
        textViewMsg.setText(msg);
        View cancelBtn = view.findViewById(R.id.pw_dialog_cancel);
        TextView textViewConfirm = view.findViewById(R.id.pw_dialog_confirm);
        textViewConfirm.setText(confirm);
        //没有确认文字时只显示一个“我知道了”按钮
        if (TextUtils.isEmpty(confirm)) {
            cancelBtn.setVisibility(View.GONE);
            textViewConfirm.setText("我知道了");
        }
        // Dismissal comes before the callback, so the listener runs with the popup already closed;
        // the listener is called without a null check.
        textViewConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //popWindow的布局
        setContentView(view);
        //popwindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // At full-screen size the background drawable covers the whole window behind the content.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//点击popWindow后 点击其他地方下拉框消失
        //设置背景才能点击其他地方消失
        if (hasBg) {
            // 0x50000000 is black with alpha 0x50, which is 80 of 255, or about 31% opacity.
            ColorDrawable dw = new ColorDrawable(0x50000000);
            this.setBackgroundDrawable(dw);
        } else {
            //隐藏掉下拉背景
            ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent));
            this.setBackgroundDrawable(dw);
        }
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Building the popup also shows it, anchored to its own content view, so callers do not
        // call a show method.
        showAsDropDown(view);
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
