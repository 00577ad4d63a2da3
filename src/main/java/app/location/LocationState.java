/*
 * Holds process-wide static state: location codes, device and channel identifiers, login token,
 * session, a timestamp override and a debug log. The setters for the four location fields write
 * both to memory and to SPUtils storage, and loadPreferences restores those four fields. It must
 * therefore run before their getters return saved values after a restart. All other fields live
 * only in memory and reset with the process, and several getters substitute defaults for empty
 * values.
 */
package app.location;

import com.blankj.utilcode.util.SPUtils;

import android.os.Build;
import android.text.TextUtils;

public class LocationState {

    /**
     * Storage keys for the four persisted location fields; renaming one orphans values saved under
     * the old key.
     */
    public static final String AREA_CODE_KEY = "gp_last_area_code";
    public static final String CITY_CODE_KEY = "gp_last_city_code";
    public static final String SELECTED_CITY_CODE_KEY = "gp_last_sel_city_code";
    public static final String LOCATION_KEY = "gp_last_location";

    public static String deviceId;
    public static String source;
    public static String channel;
    public static String region;
    public static String cityCode;
    public static String areaCode;
    public static String selectedCityCode;
    public static String location;
    public static String userAgent;
    /**
     * Starts empty so that the first appendLog does not begin with "null".
     */
    public static String log = "";

    public static boolean isDebug;
    public static String token;
    public static String tokenSecret;
    /**
     * -1 is the sentinel for no fixed timestamp; getTimestamp then returns the current clock.
     */
    public static long timestamp = -1;
    public static String sessionId;

    public static String getSelectedCityCode() {
        return selectedCityCode;
    }

    public static void setCityCode(String cityCode) {
        LocationState.cityCode = cityCode;
        // Persists the same value so loadPreferences can restore it later.
        SPUtils.getInstance().put(CITY_CODE_KEY, cityCode);
    }

    public static void setLocation(String location) {
        LocationState.location = location;
        SPUtils.getInstance().put(LOCATION_KEY, location);
    }

    public static void setSelectedCityCode(String selectedCityCode) {
        LocationState.selectedCityCode = selectedCityCode;
        SPUtils.getInstance().put(SELECTED_CITY_CODE_KEY, selectedCityCode);
    }

    /**
     * 设置登录 token 与 token_secret
     */
    public static void setToken(String token, String tokenSecret) {
        // Token values are kept only in memory, unlike the location codes.
        LocationState.token = token;
        LocationState.tokenSecret = tokenSecret;
    }

    /**
     * 清除登录 token 与 token_secret
     */
    public static void clearToken() {
        LocationState.token = null;
        LocationState.tokenSecret = null;
    }

    public static void setDeviceId(String deviceId) {
        LocationState.deviceId = deviceId;
    }

    /**
     * When the id is null or empty, falls back to DeviceInfo.getAppVersionName() and caches that
     * result.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getAppVersionName();
        }
        return deviceId;
    }

    public static void setSource(String source) {
        LocationState.source = source;
    }

    public static void setChannel(String channel) {
        LocationState.channel = channel;
    }

    public static void setRegion(String region) {
        LocationState.region = region;
    }

    public static String getSource() {
        // Empty or null values fall back to fixed defaults: source "other", channel "official",
        // region an empty string.
        return TextUtils.isEmpty(source) ? "other" : source;
    }

    public static String getChannel() {
        return TextUtils.isEmpty(channel) ? "official" : channel;
    }

    public static String getRegion() {
        return TextUtils.isEmpty(region) ? "" : region;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        LocationState.sessionId = sessionId;
    }

    public static String getAreaCode() {
        return areaCode;
    }


    public static String getCityCode() {
        return cityCode;
    }

    public static String getLocation() {
        return location;
    }

    public static String getLog() {
        return log;
    }

    public static String getUserAgent() {
        if (userAgent == null) {
            // Built once under double-checked locking and then reused, so later changes to the
            // device id do not reach the cached string.
            synchronized (LocationState.class) {
                if (userAgent == null) {
                    userAgent = "weather/" + getDeviceId() + " HttpComponents/1.1 " + System.getProperties().getProperty("http.agent") + " bundleId/" + com.blankj.utilcode.util.AppUtils.getAppPackageName() + " clientVer/" + DeviceInfo.getAppVersionName();
                    // The pattern is anchored at both ends, so it clears the string only when it
                    // consists entirely of characters in the range U+4E00 to U+9FA5.
                    userAgent = userAgent.replaceAll("^[\\u4e00-\\u9fa5]+$", "");
                }
            }
        }
        return userAgent;
    }

    public static String getDeviceType() {
        // Returns "1" for an emulator and "2" for other devices.
        return isEmulator() ? "1" : "2";
    }

    /**
     * 检测是否是模拟器
     *
     * @return true 是模拟器，false 不是模拟器
     */
    public static boolean isEmulator() {
        // 模拟器特征标识数组（存储模拟器特有字符串）
        String[] emulatorMarkers = new String[]{"keyshlteatt", "kot49h", "generic", "unknown", "emulator", "sdk", "genymotion", "x86", "goldfish", "test-keys"};

        // 获取设备模拟器相关信息
        String Build_FINGERPRINT = Build.FINGERPRINT;
        String Build_DEVICE = Build.DEVICE;//设备参数
        String Build_MODEL = Build.MODEL;
        String Build_BRAND = Build.BRAND;
        String Build_PRODUCT = Build.PRODUCT;
        String Build_MANUFACTURER = Build.MANUFACTURER;
        String Build_HARDWARE = Build.HARDWARE;

        // The fields are joined and lower-cased so that one substring test per marker covers all
        // of them; e.g. a hardware value of "goldfish" makes the result true.
        String checkData = Build_FINGERPRINT + Build_DEVICE + Build_MODEL + Build_BRAND + Build_PRODUCT + Build_MANUFACTURER + Build_HARDWARE;
        checkData = checkData.toLowerCase();
        for (String marker : emulatorMarkers) {
            if (checkData.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    public static void setAreaCode(String areaCode) {
        LocationState.areaCode = areaCode;
        SPUtils.getInstance().put(AREA_CODE_KEY, areaCode);
    }

    public static void setDebug(boolean debug) {
        LocationState.isDebug = debug;
    }

    public static void setTimestamp(long timestamp) {
        LocationState.timestamp = timestamp;
    }

    public static void appendLog(String log) {
        // Each entry gets a trailing newline; nothing in this class shortens the log.
        LocationState.log += log + "\n";
    }

    public static void loadPreferences() {
        // Missing keys load as empty strings, not null, so after loading these getters return ""
        // rather than null.
        areaCode = SPUtils.getInstance().getString(AREA_CODE_KEY, "");
        cityCode = SPUtils.getInstance().getString(CITY_CODE_KEY, "");
        location = SPUtils.getInstance().getString(LOCATION_KEY, "");
        selectedCityCode = SPUtils.getInstance().getString(SELECTED_CITY_CODE_KEY, "");
    }

    public static long getTimestamp() {
        // e.g. after setTimestamp(1000) this returns 1000 until setTimestamp(-1) restores the live
        // clock.
        return timestamp == -1 ? System.currentTimeMillis() : timestamp;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static String getToken() {
        return token;
    }

    public static String getTokenSecret() {
        return tokenSecret;
    }

}
