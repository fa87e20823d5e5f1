/*
 * Application entry point that initialises SharedPreferenceUtil with the application context when
 * the process starts.
 */
package com.belvoro.tea;

import android.app.Application;

import com.belvoro.tea.utils.SharedPreferenceUtil;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
