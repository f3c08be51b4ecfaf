/*
 * Keeps one shared ConfigEntity. LoadConfig fills it from a private preferences file, and
 * SaveConfig writes its current fields back. Callers edit the object obtained from
 * getConfigEntityInstance and then call SaveConfig.
 */
package com.drabefen.manager.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Loads and saves the camera settings (ConfigEntity) in the app's preferences.
 */
public class ConfigService {
    private static final String PREFERENCES_NAME = "video_config";
    /**
     * LoadConfig overwrites this same object and returns it, so every holder sees the loaded
     * values.
     */
    private static final ConfigEntity configEntity = new ConfigEntity();

    public static ConfigEntity getConfigEntityInstance() {
        return configEntity;
    }

    public static ConfigEntity LoadConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // When nothing is saved, the numbers read as 0 and the size as an empty string. A frame
        // rate of 0 therefore means no settings were saved yet.
        configEntity.vedioFrameRate = preferences.getInt("vedioFrameRate", 0);
        configEntity.vedioBitrate = preferences.getInt("vedioBitrate", 0);
        configEntity.vedioSize = preferences.getString("vedioSize", "");
        configEntity.nCodec = preferences.getInt("nCodec", 0);
        return configEntity;
    }

    public static void SaveConfig(Context context) {
        // apply updates memory at once and writes to disk later, so a following LoadConfig already
        // sees the new values.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putInt("vedioFrameRate", configEntity.vedioFrameRate)
                .putInt("vedioBitrate", configEntity.vedioBitrate)
                .putString("vedioSize", configEntity.vedioSize)
                .putInt("nCodec", configEntity.nCodec)
                .apply();
    }
}
