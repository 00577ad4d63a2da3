/*
 * Configures the one-tap phone login page shown by the auth helper as a centred dialog.
 * applyUiConfig first clears any earlier XML and view registrations and picks a screen
 * orientation. It then adds a custom action bar with the app name and a close button, and builds
 * the page style. Up to three privacy agreements from the constructor are attached before the
 * config is handed to the helper. screenWidth is read only after updateScreenSize has run with the
 * chosen orientation.
 */
package com.sollevik.calendar.pns;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import authui.BaseUiConfig;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sollevik.calendar.R;

public class PnsLoginUiConfig extends BaseUiConfig {

    /**
     * Each pair is passed to the builder as its two privacy arguments, in order. Only the first
     * three pairs are used.
     */
    public final Pair<String, String>[] privacyPolicies;
    public String appName;

    public PnsLoginUiConfig(Activity activity, PhoneNumberAuthHelper authHelper, String appName, Pair<String, String>... privacyPolicies) {
        super(activity, authHelper);
        this.privacyPolicies = privacyPolicies;
        this.appName = appName;
    }

    @Override
    public void applyUiConfig() {
        // Clearing earlier registrations lets applyUiConfig run again without adding a second
        // custom action bar.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        int initScreenOrientation;
        // API level 26 uses SCREEN_ORIENTATION_BEHIND and others SCREEN_ORIENTATION_SENSOR_PORTRAIT.
        // The same value feeds both updateScreenSize and setScreenOrientation, so keep them the same.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            initScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            initScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        updateScreenSize(initScreenOrientation);
        int width = (int) (screenWidth * 0.9f);
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.pns_custom_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
                        // The action bar title shows the appName given to the constructor rather
                        // than a fixed string.
                        tvTitle.setText(appName);

                        ImageView ivClose = (ImageView) findViewById(R.id.btn_close);
                        ivClose.setColorFilter(Color.parseColor("#CCCCCC"));
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The outer class name is needed to reach this config's helper
                                // from inside the nested anonymous listener. Tapping the close
                                // button leaves the login page.
                                PnsLoginUiConfig.this.authHelper.quitLoginPage();
                            }
                        });
                    }
                })
                .build());

        // The built-in navigation bar, logo, slogan and account-switch controls are hidden,
        // because the custom action bar replaces them. The privacy checkbox is shown and starts
        // unchecked.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                //导航栏
                .setNavHidden(true)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(0xFF333333)
                .setWebNavReturnImgPath("ic_web_back")
                //logo
                .setLogoHidden(true)
                //number
                .setNumFieldOffsetY(25)
                .setNumberSize(29)
                .setNumberColor(Color.parseColor("#333333"))
                //slogan
                .setSloganHidden(true)
                //login btn
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextSize(17)
                .setLogBtnOffsetY(87)
                .setLogBtnMarginLeftAndRight(24)
                .setLogBtnHeight(44)
                .setLogBtnBackgroundPath("login_btn_bg")
                //switch btn
                .setSwitchAccHidden(true)
                //protocol
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#2479DF"))
                .setPrivacyTextSize(15)
                .setUncheckedImgPath("pns_privacy_uncheck")
                .setCheckedImgPath("pns_privacy_checked")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolGravity(Gravity.START)
                .setPrivacyOffsetY_B(30)
                //dialog
                .setDialogWidth(width)
                .setDialogHeight(300)
                .setScreenOrientation(initScreenOrientation)
                .setDialogBottom(false)
                .setDialogOffsetY(160)
                .setDialogOffsetX((screenWidth - width) / 2)
                .setStatusBarHidden(true);

        // Null is skipped. An empty varargs array runs zero times, and entries beyond the third
        // are ignored.
        if (privacyPolicies != null) {
            int min = Math.min(privacyPolicies.length, 3);
            for (int i = 0; i < min; i++) {
                Pair<String, String> pair = privacyPolicies[i];
                // The index picks the slot, so the array order sets which agreement appears as the
                // first, second or third.
                if (i == 0) {
                    builder.setAppPrivacyOne(pair.first, pair.second);
                } else if (i == 1) {
                    builder.setAppPrivacyTwo(pair.first, pair.second);
                } else {
                    builder.setAppPrivacyThree(pair.first, pair.second);
                }
            }
        }
        // None of the builder settings take effect until the created config is passed to the
        // helper here.
        authHelper.setAuthUIConfig(builder.create());
    }
}
