/*
 * Resolves the installed APK path from the Context and passes it to ChannelReader, returning null
 * whenever the path or the channel data is unavailable. Each public call opens and parses the APK
 * again, because nothing is cached.
 */
package apk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 渠道相关工具类，外部只需要调用此类
 */
public final class ChannelUtils {

    @Nullable
    public static String getApkPath(@NonNull final Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            // sourceDir is the path of the installed base APK, the file whose signing block is
            // read.
            return info.sourceDir;
        } catch (Throwable t) {
            // 获取失败时返回 null
            return null;
        }
    }

    /**
     * 读取apk文件中自定义渠道信息
     */
    @Nullable
    public static String readExtra(@NonNull final Context context, @NonNull String key) {
        Map<String, String> extraInfo = readChannelMap(context);
        if (extraInfo == null) {
            return null;
        }
        // Null both when no channel data exists and when the key is absent.
        return extraInfo.get(key);
    }

    /**
     * 读取apk文件中的渠道信息
     */
    @Nullable
    public static String getChannel(@NonNull final Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 读取apk文件中的渠道信息
     *
     * @return 读取到渠道信息时返回其channel属性，否则返回参数defChannel
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull final Context context, @NonNull String defChannel) {
        ChannelInfo info = readChannelInfo(context);
        if (info == null) {
            // The default is returned only when reading fails; a successful read with no channel
            // entry returns null.
            return defChannel;
        }
        return info.getChannel();
    }

    /**
     * 读取apk文件中的渠道信息
     */
    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull final Context context) {
        String apk = getApkPath(context);
        // isEmpty covers both a null path from getApkPath and an empty one.
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        return ChannelReader.readChannelInfo(new File(apk));
    }

    /**
     * 读取apk文件中自定义数据
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull final Context context) {
        String apk = getApkPath(context);
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        return ChannelReader.parseChannelMap(new File(apk));
    }

}
