// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): an outside service, so
// nothing is recorded or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void setDeviceModel(Context context, String deviceModel) {
    }

    public static void setUserId(String userId) {
    }

    public static class UserStrategy {
        /**
         * setUploadProcess ignores its argument in this stub, while Bugly's UserStrategy uses it
         * to mark whether this process is the one that uploads reports.
         */
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }
}
