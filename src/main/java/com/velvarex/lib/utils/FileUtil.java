/*
 * Creates a directory path on disk and reports failure as an IOException.
 */
package com.velvarex.lib.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Creates the directory and its parents; throws when it does not exist afterwards.
     */
    public static void createDirs(String dir) throws IOException {
        File file = new File(dir);
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists; a plain file at the path still throws.
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }
}
