/*
 * Parses the JSON text stored in the APK signing block under ID 0x71777777 into a string map, and
 * splits the "channel" entry out of it as ChannelInfo.
 */
package apk.channel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道号读取类
 */
public final class ChannelReader {

    public static final String CHANNEL_KEY = "channel";

    /**
     * 读取apk文件中的渠道信息
     *
     * @param apkFile apk文件
     * @return 渠道信息，读取失败时返回 null
     */
    public static ChannelInfo readChannelInfo(File apkFile) {
        Map<String, String> channelMap = parseChannelMap(apkFile);
        if (channelMap == null) return null;

        String channel = channelMap.get(CHANNEL_KEY);
        // Removing the key leaves only the extra entries, e.g. {"channel":"a","k":"v"} gives
        // channel "a" and extras {k=v}; with no "channel" key the channel is null.
        channelMap.remove(CHANNEL_KEY);

        return new ChannelInfo(channel, channelMap);
    }

    public static Map<String, String> parseChannelMap(File apkFile) {
        try {
            String json = readChannelJson(apkFile);
            if (json == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> it = jsonObject.keys();
            final Map<String, String> channelMap = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = jsonObject.getString(key);
                channelMap.put(key, value);
            }
            return channelMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readChannelJson(File apkFile) {
        int ApkChannelV2Block = 0x71777777;
        return ApkSigningBlockReader.readSigningBlockString(apkFile, ApkChannelV2Block);
    }
}
