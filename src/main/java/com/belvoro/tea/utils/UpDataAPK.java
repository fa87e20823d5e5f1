/*
 * Offers an app update. checkUpdataInfo asks in a dialog, and on consent downLoadApk streams url
 * into tea.apk in the app's external downloads folder on a new thread while a horizontal progress
 * dialog counts bytes. Results return through a Handler on the main looper, which dismisses the
 * dialog and then either opens the package installer on the file or shows a failure toast.
 * mContext has to be able to show dialogs, which needs an Activity context.
 */
package com.belvoro.tea.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpDataAPK {
    private Context mContext;
    private String url;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so that posts from the download thread run where dialogs and toasts
     * may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpDataAPK(Context context, String url) {
        this.mContext = context;
        this.url = url;
    }

    public void checkUpdataInfo() {
        // The cancel button has a null listener, so it only closes the dialog and no download
        // starts.
        new AlertDialog.Builder(mContext)
                .setTitle("版本升级")
                .setMessage("发现新版本，是否立即更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downLoadApk();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void downLoadApk() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.show();
        // Network I/O runs on its own thread because the main thread may not perform it.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The file name is fixed, so each download truncates and overwrites the
                    // previous tea.apk.
                    final File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tea.apk");
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength gives the byte count the server declares, or -1 when none
                    // is sent, and that number becomes the bar's maximum.
                    progressDialog.setMax(conn.getContentLength());
                    InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(file);
                    // Reads in 8192-byte chunks until read returns -1 at the end of the stream.
                    // Each chunk's length, such as 8192 or a shorter final chunk, is added to the
                    // progress.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                        progressDialog.incrementProgressBy(len);
                    }
                    os.close();
                    is.close();
                    // Install is posted only after both streams are closed, so the installer sees
                    // the complete file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            installApk(file);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "下载新版本失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent carries a file Uri with the package-archive MIME type so that the system
        // installer handles it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the start succeed even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
