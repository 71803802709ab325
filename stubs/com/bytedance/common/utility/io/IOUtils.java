/*
 * Stand-in for the maker's IO helper: copyFile copies one file over another and says whether it
 * worked.
 */
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class IOUtils {
    private IOUtils() {
    }

    public static boolean copyFile(File source, File target) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
