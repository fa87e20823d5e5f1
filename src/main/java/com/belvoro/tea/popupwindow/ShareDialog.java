/*
 * Builds and shows right away a full-screen share chooser with four targets. Tapping any target
 * dismisses the popup and hands the tapped view to the caller's listener, which tells the targets
 * apart by view id. Touches on the backdrop that no target takes close the popup when the finger
 * lifts.
 */
package com.belvoro.tea.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.tea.R;

public class ShareDialog extends PopupWindow {

    public ShareDialog(final Context mContext, final setOnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.pw_share_dialog, null);
        TextView TextViewQQ = view.findViewById(R.id.pw_share_dialog_qq);
        TextView TextViewKong = view.findViewById(R.id.pw_share_dialog_qqzone);
        TextView TextViewWX = view.findViewById(R.id.pw_share_dialog_wx);
        TextView TextViewPeng = view.findViewById(R.id.pw_share_dialog_peng);
        // All four handlers work the same way: they dismiss first and then forward the view.
        TextViewQQ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });

        TextViewKong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });
        TextViewWX.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });
        TextViewPeng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onClick(v);
            }
        });
        //popWindow的布局
        setContentView(view);
        //popwindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//点击popWindow后 点击其他地方下拉框消失
        setOutsideTouchable(true);
//设置背景才能点击其他地方消失
        ColorDrawable dw = new ColorDrawable(0x60000000);
        // The drawable is black at alpha 0x60, which is 96 of 255, a little darker than the 0x50
        // used by the other popups.
        this.setBackgroundDrawable(dw);
        //点击空白处时，隐藏掉pop窗口
        view.setOnTouchListener(new View.OnTouchListener() {
            // Child views such as the targets get their own touches first, so only touches on
            // empty space reach this listener.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                // Returning true for every event, including ACTION_DOWN, keeps the gesture coming
                // to this listener, so the later ACTION_UP arrives and can dismiss the popup.
                return true;
            }
        });
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown from the constructor, anchored on its own content view.
        showAsDropDown(view);
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
