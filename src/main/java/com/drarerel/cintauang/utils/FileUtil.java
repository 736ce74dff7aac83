package com.drarerel.cintauang.utils;

import android.content.Context;

import java.io.File;

/**
 * Files the app keeps for the signed-in user.
 */
public class FileUtil {

    /**
     * Deletes everything inside the app's files directory (the directory itself stays).
     */
    public static void Logout(Context context) {
        File dir = context.getFilesDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
