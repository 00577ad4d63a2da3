// Stand-in for Umeng's WeChat callback screen (com.umeng.umsdk:share-wx). WeChat opens it to hand
// back a share or sign-in result; no WeChat client can reach this host, so it has no result to
// pass on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
