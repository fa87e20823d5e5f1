/*
 * Shows an invitation QR image and lets the user share it from the title bar's more view. The
 * image path comes from the "qrCode" intent extra with MyUrl.baseImg as a prefix. The same full
 * URL is sent as plain text when sharing. ShareDialog reports which option was tapped. share
 * launches the target app only when UtilBox.checkPackage accepts its package name; otherwise a
 * toast names the app.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.tea.R;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.popupwindow.ShareDialog;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.UtilBox;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.invite_qr_iv)
    ImageView mInviteQrIv;

    @Override
    public int setBaseView() {
        return R.layout.activity_invite;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "邀请好友";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setMoreText both labels and shows the title bar's more view, and taps on that view reach
        // moretextListener.
        setMoreText("分享");
        GlideUtil.ShowImage(mContext, MyUrl.baseImg + getIntent().getStringExtra("qrCode"), mInviteQrIv);
    }

    @Override
    public void moretextListener() {
        super.moretextListener();
        new ShareDialog(mContext, new ShareDialog.setOnDialogClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.pw_share_dialog_qq:
                        share("com.tencent.mobileqq", "QQ");
                        break;
                    case R.id.pw_share_dialog_qqzone:
                        share("com.qzone", "QQ空间");
                        break;
                    case R.id.pw_share_dialog_wx:
                    // These two ids fall through to the same package name and label.
                    case R.id.pw_share_dialog_peng:
                        share("com.tencent.mm", "微信");
                        break;
                }
            }
        });
    }

    private void share(String packageName, String appName) {
        if (UtilBox.checkPackage(mContext, packageName)) {
            // setPackage limits ACTION_SEND to that one app, so no app chooser is shown.
            startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName)
                    .putExtra(Intent.EXTRA_TEXT, "扫码领取茶叶优惠券：" + MyUrl.baseImg + getIntent().getStringExtra("qrCode")));
        } else {
            Toast.makeText(mContext, "您还没有安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
