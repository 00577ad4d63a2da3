// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xupdate.entity.UpdateEntity;

public final class UpdateUtils {

    private static final String PREFS_FILE = "xupdate_prefs";
    private static final String IGNORE_VERSION = "xupdate_ignore_version";

    private UpdateUtils() {
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void saveIgnoreVersion(Context context, String newVersion) {
        getSP(context).edit().putString(IGNORE_VERSION, newVersion).apply();
    }

    public static boolean isIgnoreVersion(Context context, String newVersion) {
        return getSP(context).getString(IGNORE_VERSION, "").equals(newVersion);
    }

    /** The text the prompt shows: the update's release notes. */
    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        String content = updateEntity.getUpdateContent();
        return content == null ? "" : content;
    }
}
