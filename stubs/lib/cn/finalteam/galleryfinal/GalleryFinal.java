// Device stand-in for GalleryFinal (camera/gallery): hands back the newest image in Pictures or DCIM, synchronously.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        pick(requestCode, callback);
    }

    /**
     * maxSize is ignored here. The library lets the user pick up to maxSize photos, while this
     * stub returns at most the single newest image, just as openCamera does.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        pick(requestCode, callback);
    }

    private static void pick(int requestCode, OnHanlderResultCallback callback) {
        File newest = newest(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), null);
        newest = newest(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), newest);
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "没有图片");
        } else {
            callback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(newest.getPath())));
        }
    }

    private static File newest(File dir, File best) {
        File[] files = dir.listFiles();
        if (files == null) return best;
        for (File f : files) {
            if (f.isDirectory()) {
                best = newest(f, best);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png)")
                    && (best == null || f.lastModified() > best.lastModified())) {
                best = f;
            }
        }
        return best;
    }
}
