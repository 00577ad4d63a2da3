// Stand-in for Aliyun one-click login (auth_number_product, com.mobile.auth.gatewayauth), an
// outside service: no carrier gateway can be reached here, so it reports itself unavailable and
// the app's own SMS login runs.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The code the SDK gives when the device cannot use one-click login. */
    private static final String CODE_ERROR_ENV_CHECK_FAIL = "600008";

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new helper and ignores the context, unlike the SDK's one shared instance.
     */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK keeps this secret to reach its service; this stub ignores it.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** The environment check always fails; the result reaches onTokenFailed on the main thread. */
    public void checkEnvAvailable(int serviceType) {
        reportUnavailable();
    }

    /** Without a carrier gateway no token can be had either. */
    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        TokenResultListener target = listener;
        if (target != null) {
            String ret = "{\"code\":\"" + CODE_ERROR_ENV_CHECK_FAIL + "\",\"msg\":\"one-click login is unavailable\"}";
            new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(ret));
        }
    }

    // The auth page is never shown here, so its layout is not kept.

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
    }
}
