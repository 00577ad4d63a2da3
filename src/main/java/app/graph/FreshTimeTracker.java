/*
 * Stores the moment of the last refresh as epoch milliseconds under one key in the "FreshFile"
 * SharedPreferences store, through SPUtils, and uses the age of that moment for a "minutes ago"
 * label and a staleness check. markFreshed writes the timestamp. getFreshText and isStale both
 * read it back through getLastFreshTime, so if nothing has been stored yet the refresh counts as
 * very old.
 */
package app.graph;

import com.blankj.utilcode.util.SPUtils;

/**
 * “分钟前更新”计时器。
 * <p>
 * 记录最近一次刷新时间。
 */
public class FreshTimeTracker {

    public static final String FRESH_FILE_NAME = "FreshFile";
    public static final String FRESH_TIME_KEY = "FRESH_TIME";

    /**
     * The double-checked lock in getInstance needs this field to be volatile, so that another
     * thread never sees a half-built instance.
     */
    public static volatile FreshTimeTracker instance;

    public static FreshTimeTracker getInstance() {
        if (instance == null) {
            synchronized (FreshTimeTracker.class) {
                if (instance == null) {
                    instance = new FreshTimeTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when nothing has been stored, which makes the elapsed time since the epoch very
     * large.
     */
    public final long getLastFreshTime() {
        return SPUtils.getInstance(FRESH_FILE_NAME).getLong(FRESH_TIME_KEY, 0L);
    }


    /**
     * 获取更新时间的文本描述
     *
     * @return 更新时间的文本描述
     */
    public String getFreshText() {
        long currentTimeMillis = System.currentTimeMillis();
        long freshTime = currentTimeMillis - getLastFreshTime();
        long freshMinutes = freshTime / 1000 / 60;

        String text = "";
        // Whole minutes are rounded down: 90 seconds gives 1, so the text reads "1分钟前更新", while 30
        // minutes or more gives an empty string.
        if (freshMinutes < 1) {
            text += "刚刚更新";
        } else if (freshMinutes >= 30) {
            return "";
        } else {
            text += freshTime / 1000 / 60 + "分钟前更新";
        }
        return text;
    }

    public void markFreshed() {
        SPUtils.getInstance(FRESH_FILE_NAME).put(FRESH_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 上次刷新超过 30 分钟则需要重新请求一次。
     */
    public boolean isStale() {
        long currentTimeMillis = System.currentTimeMillis();
        long freshTime = currentTimeMillis - getLastFreshTime();
        long freshMinutes = freshTime / 1000 / 60;
        // The test is strictly greater than 30, so at exactly 30 whole minutes this returns false
        // even though getFreshText already returns an empty string.
        return freshMinutes > 30;
    }
}
