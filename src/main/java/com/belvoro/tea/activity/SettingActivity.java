/*
 * Runs the settings screen. It compares the installed version from UtilBox.getVersion with the
 * "version" extra it was started with and shows whether an update exists. When they differ it
 * starts UpDataAPK right away, using the "versionUrl" extra appended to the server base path. The
 * same check runs again when the version row is tapped. Other rows open the profile or about-us
 * screens, and logout goes through a confirmation dialog.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.tea.R;
import com.belvoro.tea.bean.MainEvent;
import com.belvoro.tea.popupwindow.Dialog;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UpDataAPK;
import com.belvoro.tea.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_person_info_ll)
    LinearLayout mSettingPersonInfoLl;
    @BindView(R.id.setting_about_us_ll)
    LinearLayout mSettingAboutUsLl;
    @BindView(R.id.setting_version_tv)
    TextView mSettingVersionTv;
    @BindView(R.id.setting_version_ll)
    LinearLayout mSettingVersionLl;

    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing "version" extra is null, so equals returns false and the new-version branch
        // runs.
        if (UtilBox.getVersion(SettingActivity.this).equals(getIntent().getStringExtra("version"))){
            mSettingVersionTv.setText("已是最新版本");
        }else {
            //有新版本
            mSettingVersionTv.setText("有新版本");
            new UpDataAPK (this,"http://203.0.113.1/tea/"+getIntent().getStringExtra("versionUrl")).checkUpdataInfo();
        }
    }


    /**
     * The logout button has no bound field and is reached only through this click handler.
     */
    @OnClick({R.id.setting_person_info_ll, R.id.setting_about_us_ll, R.id.setting_version_ll, R.id.setting_logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_person_info_ll:
                startActivity(new Intent(mContext, PersonInfoActivity.class));
                break;
            case R.id.setting_about_us_ll:
                // Type "2" selects the about-us content in BannerDetailActivity, where the
                // register tip uses "1".
                startActivity(new Intent(mContext, BannerDetailActivity.class).putExtra("type", "2"));
                break;
            case R.id.setting_version_ll:
                if (UtilBox.getVersion(SettingActivity.this).equals(getIntent().getStringExtra("version"))){
                    Toast.makeText(mContext, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                }else {
                    //有新版本
                    new UpDataAPK (this,"http://203.0.113.1/tea/"+getIntent().getStringExtra("versionUrl")).checkUpdataInfo();
                }
                break;
            case R.id.setting_logout_btn:
                // The listener stores an empty userId, opens LoginPreActivity and posts MainEvent
                // on the default EventBus for its subscribers. It then finishes this screen so
                // that back does not return to settings.
                new Dialog(mContext, true, "确定", "确认注销当前账户？", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferenceUtil.SaveData("userId", "");
                        startActivity(new Intent(mContext, LoginPreActivity.class));
                        EventBus.getDefault().post(new MainEvent());
                        finish();
                    }
                });
                break;
        }
    }


}
