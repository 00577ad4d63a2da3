// Stand-in for Aliyun one-click login (auth_number_product, com.mobile.auth.gatewayauth), an
// outside service: no carrier gateway can be reached here, so it reports itself unavailable and
// the app's own SMS login runs.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/** A custom layout over the auth page; the page is never shown here, so nothing is kept. */
public class AuthRegisterXmlConfig {

    public static class Builder {

        /**
         * Unlike the SDK, the layout and delegate are dropped unused.
         */
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
