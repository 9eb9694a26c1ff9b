// Stand-in for PickiT's PickiT (the PickiT library is not served here): resolves a picked or saved
// Uri to a file path, copying a content Uri's data into the app's cache directory.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri into a file path and reports it through the callbacks, on the calling thread: a file
 * Uri gives its own path; a content Uri's data is copied to a file in the cache directory.
 */
public class PickiT {

    private final Context context;
    private final PickiTCallbacks callbacks;

    /** The activity is the caller's; copies go through the context's resolver and cache. */
    public PickiT(Context context, PickiTCallbacks callbacks, Activity activity) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** Resolves the Uri; apiLevel is the device's SDK level, which changes nothing here. */
    public void getPath(Uri uri, int apiLevel) {
        if (uri == null) {
            callbacks.PickiTonCompleteListener(null, false, false, false, "no uri");
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            callbacks.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            copyToCache(uri);
        } else {
            callbacks.PickiTonCompleteListener(null, false, false, false, "unsupported uri: " + uri);
        }
    }

    private void copyToCache(Uri uri) {
        callbacks.PickiTonUriReturned();
        callbacks.PickiTonStartListener();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        long size = -1;
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                size = cursor.isNull(1) ? -1 : cursor.getLong(1);
            }
        } catch (RuntimeException e) {
            // A provider without these columns still gives the data below.
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment();
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no data for " + uri);
            }
            byte[] buffer = new byte[8192];
            long copied = 0;
            int lastPercent = -1;
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
                copied += read;
                if (size > 0) {
                    int percent = (int) Math.min(100, copied * 100 / size);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callbacks.PickiTonProgressUpdate(percent);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            callbacks.PickiTonCompleteListener(null, false, true, false, e.getMessage());
            return;
        }
        callbacks.PickiTonCompleteListener(file.getAbsolutePath(), false, true, true, "");
    }
}
