package com.cjj.commonlibrary.utils;

import android.content.Context;

import java.io.File;

public class ImageSynthesisUtils {

    /**
     * The app's own folder for picked and downloaded files, created when missing.
     */
    public static File getPickerFileDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File pickerDir = new File(dir, "picker");
        pickerDir.mkdirs();
        return pickerDir;
    }
}
