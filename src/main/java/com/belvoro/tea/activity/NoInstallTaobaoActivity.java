/*
 * Screen shown when the shopping app this flow needs is not installed. The "type" extra chooses a
 * title and tip image, and a short toast tells the user to install the app first.
 */
package com.belvoro.tea.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.tea.R;

public class NoInstallTaobaoActivity extends BaseActivity {
    @BindView(R.id.tipIv)
    ImageView mTipIv;

    @Override
    public int setBaseView() {
        return R.layout.activity_no_install_taobao;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "淘宝订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing extra defaults to 1, the order-list variant. Any value other than 1 gets the
        // cart title and image.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle("淘宝订单");
            // setTitle is called even though setTitleText already supplies the order-list title,
            // so both variants set the title explicitly.
            mTipIv.setImageResource(R.mipmap.icon_wdd);
        } else {
            setTitle("购物车");
            mTipIv.setImageResource(R.mipmap.icon_wgwc);
        }

        // Shown on every creation, including after a rotation recreates the activity.
        Toast.makeText(mContext, "未发现淘宝App，请先去下载", Toast.LENGTH_SHORT).show();
    }
}
