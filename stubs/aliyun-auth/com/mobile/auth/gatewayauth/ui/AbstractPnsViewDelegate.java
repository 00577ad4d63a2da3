// Stand-in for Aliyun one-click login (auth_number_product, com.mobile.auth.gatewayauth), an
// outside service: no carrier gateway can be reached here, so it reports itself unavailable and
// the app's own SMS login runs.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** The login page is never created here, so there is no view to search. */
    public View findViewById(int id) {
        return null;
    }
}
