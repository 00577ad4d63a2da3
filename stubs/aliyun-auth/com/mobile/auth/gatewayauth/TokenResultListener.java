// Stand-in for Aliyun one-click login (auth_number_product, com.mobile.auth.gatewayauth), an
// outside service: no carrier gateway can be reached here, so it reports itself unavailable and
// the app's own SMS login runs.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
