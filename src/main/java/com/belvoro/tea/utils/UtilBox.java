/*
 * Gathers static helpers: a two-decimal number format and a date format, one shared progress
 * dialog, input checks for phone numbers and passwords, and small platform calls for packages,
 * dialing, the version name, the keyboard and showing HTML in a WebView. The only field that
 * changes is dialog, shared by showDialog and dismissDialog.
 */
package com.belvoro.tea.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class UtilBox {
    /**
     * Always two decimals, so 3.5 renders as 3.50 and 0 as 0.00.
     */
    public static final DecimalFormat ddf = new DecimalFormat("0.00");
    /**
     * SimpleDateFormat keeps state while it formats, so this shared instance should be used from
     * one thread at a time.
     */
    public static final SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
    private static ProgressDialog dialog;

    public static void TER(Context context) {
        Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String msg) {
        // Closing any earlier dialog first keeps at most one on screen, so the old one is not left
        // showing once the field is replaced.
        dismissDialog();
        dialog = ProgressDialog.show(context, null, msg);
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next showDialog starts
        // fresh.
        dialog = null;
    }

    public static boolean isMobileNO(String mobile) {
        // matches has to cover the whole string: a 1, then a digit from 3 to 9, then nine more
        // digits, 11 in all. For example, 13800138000 passes and 12345678901 fails on its second
        // digit.
        return mobile.matches("1[3-9]\\d{9}");
    }

    //6-20位字母、数字和特殊字符
    public static boolean isPsw(String psw) {
        // The range 0x21 to 0x7E is printable ASCII without the space, so abc123 passes, abc fails
        // on length and "new 123" fails on the space.
        return psw.matches("[\\x21-\\x7E]{6,20}");
    }

    public static boolean checkPackage(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra data, because only whether the lookup succeeds matters.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the app's own package can't be found.
            return "";
        }
    }

    public static void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide from, so the call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInfo(WebView webView, String html) {
        // A null base URL and a null history URL, with the string treated as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
