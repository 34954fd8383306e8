/*
 * Serializable holder for a folder's name, path, file path list (starting empty) and pisNum, which
 * starts at 0.
 */
package com.velvarex.lib.core;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolderInfo implements Serializable {
    private static final long serialVersionUID = 6645873496414509455L;
    public int pisNum = 0;
    public String fileName;
    public String path;
    public ArrayList<String> filePathes = new ArrayList<String>();
}
