/*
 * Reads one asset file whole into a string; any read error is swallowed and the caller gets an
 * empty string.
 */
package com.renbevan.gpc.droid.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files shipped in assets.
 */
public class AssetsUtil {

    /**
     * The whole file as UTF-8 text, or "" when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read reports -1, so a file of any length is
                // fully buffered before it is decoded.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // The finally closes the asset stream after both a return and a failed read.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
