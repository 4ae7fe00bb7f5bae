/*
 * Stages files for sharing by copying them into the current activity's cache folder.
 */
package com.ralnetix.base.supports;

import android.net.Uri;

import com.ralnetix.base.NativeApi;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UtilsSystem {

    /**
     * Copies a file, given as a path or a file:// URL, into the app's cache folder, which the
     * FileProvider shares. Returns the copy's path, or null when the file can't be copied.
     */
    public static String copyFile2CacheDisk(String fileUrl) {
        if (fileUrl == null) return null;
        File source = new File(fileUrl.startsWith("file:") ? Uri.parse(fileUrl).getPath() : fileUrl);
        File copy = new File(NativeApi.getMainActivity().getCacheDir(), source.getName());
        try {
            // With REPLACE_EXISTING, a file with the same name overwrites an earlier copy instead
            // of making the copy fail.
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
