package com.qualatro.moequest.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Saves a picture from the net into the phone's album.
 */
public class GlideDownloadImageUtil {

    /**
     * Downloads url with Glide, copies it into the Pictures folder under its own file name, lets
     * the gallery see it and emits its Uri. A failed download reaches onError.
     */
    public static Observable<Uri> saveImageToLocal(final Context context, final String url) {
        return Observable.fromCallable(new Callable<Uri>() {
            @Override
            public Uri call() throws Exception {
                File download = Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                try (InputStream in = new FileInputStream(download); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                return Uri.fromFile(file);
            }
        });
    }
}
