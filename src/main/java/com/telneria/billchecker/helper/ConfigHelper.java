package com.telneria.billchecker.helper;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's settings from a plain properties file in assets/, named by the caller.
 */
public class ConfigHelper {

    public static final String keyPrefix = "billchecker.";

    /**
     * Returns the value stored under key in assets/name, or null when the key or the file is
     * missing.
     */
    public static String getData(Context context, String key, String name) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(name)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties.getProperty(key);
    }
}
