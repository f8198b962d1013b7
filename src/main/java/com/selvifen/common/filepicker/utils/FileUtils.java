package com.selvifen.common.filepicker.utils;

import android.content.Context;

import java.io.File;

/** File checks of the current screens: the same rules as the older screens' FileUtils. */
public final class FileUtils {

    private FileUtils() {
    }

    /** A saved file is valid when it is not empty and, for a .pdf name, holds a PDF. */
    public static boolean isValidFile(String aFileName, File aFile, Context aContext) {
        return com.calnevia.indosat.care.utils.FileUtils.isValidFile(aFileName, aFile);
    }
}
