/*
 * Reads the two start-up settings from the private "app_config" preferences into a new
 * ConfigEntity on each call; nothing here writes them.
 */
package com.drabefen.fastmeetingcloud.function;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Loads the start-up settings (ConfigEntity) from the app's preferences.
 */
public class ConfigService {
    private static final String PREFERENCES_NAME = "app_config";

    public static ConfigEntity LoadConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        ConfigEntity entity = new ConfigEntity();
        // The fallbacks equal ConfigEntity's own field defaults, so a missing key gives the same
        // values as a fresh entity.
        entity.IsSaveDefaultServer = preferences.getBoolean("IsSaveDefaultServer", true);
        entity.serverIp = preferences.getString("serverIp", "");
        return entity;
    }
}
