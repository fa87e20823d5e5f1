package com.belvoro.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.belvoro.tea.activity.LoginActivity;
import com.belvoro.tea.activity.LoginPreActivity;
import com.belvoro.tea.activity.MainActivity;
import com.belvoro.tea.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppCase {

    @Test
    public void launcherShowsLoginAndRegisterAndOpensLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity pre = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        assertTrue(pre instanceof LoginPreActivity);
        assertEquals("登录", text(pre, R.id.login_pre_login_btn));
        assertEquals("注册", text(pre, R.id.login_pre_register_btn));
        click(pre, R.id.login_pre_login_btn);
        assertEquals(LoginActivity.class.getName(), started(pre).getComponent().getClassName());
    }

    @Test
    public void everyActivityOpens() throws Exception {
        loggedIn(newPhone());
        Context app = RuntimeEnvironment.getApplication();
        Intent extras = new Intent().putExtra("type", "1").putExtra("goodsId", "1").putExtra("id", "101").putExtra("name", "绿茶")
                .putExtra("link", "http://203.0.113.10/tea/ticket/1.html").putExtra("qrCode", "img/qr.png").putExtra("version", "1.0");
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            assertNotNull(info.name, open(Class.forName(info.name).asSubclass(Activity.class), new Intent(extras)));
        }
    }

    @Test
    public void savedUserGoesStraightToMain() throws Exception {
        loggedIn(newPhone());
        Activity pre = open(LoginPreActivity.class);
        assertEquals(MainActivity.class.getName(), started(pre).getComponent().getClassName());
        assertTrue(pre.isFinishing());
    }
}
