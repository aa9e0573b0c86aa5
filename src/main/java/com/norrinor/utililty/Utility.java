package com.norrinor.utililty;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The temp image dir holds the photos picked for the next update or progress report; it is
 * cleared before a new one starts.
 */
public class Utility {

    /**
     * Calls mkdirs on every call so callers never see a missing dir. Its result is ignored because
     * the dir usually exists already.
     */
    public static File getTempImageDir(Context context) {
        File dir = new File(context.getFilesDir(), "temp_images");
        dir.mkdirs();
        return dir;
    }

    public static List<String> getAddImagePathFromFileDir(Context context) {
        List<String> paths = new ArrayList<>();
        // listFiles returns null on an I/O error; that is treated as no photos.
        File[] files = getTempImageDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Deletes the files but keeps the dir. A file that fails to delete stays and is sent with the
     * next update.
     */
    public static void deleteTempImageDir(Context context) {
        for (String path : getAddImagePathFromFileDir(context)) {
            new File(path).delete();
        }
    }
}
