/*
 * Subclasses set the layout in applyUiConfig and read screenWidth and screenHeight. Both stay 0
 * until updateScreenSize has run with the auth page's orientation.
 */
package authui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-click login page layouts: holds the activity and the auth helper the layout is
 * applied to, and the screen size in dp that the page's dialog is sized from.
 */
public abstract class BaseUiConfig {

    protected final Activity activity;
    protected final PhoneNumberAuthHelper authHelper;
    protected int screenWidth;
    protected int screenHeight;

    public BaseUiConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.authHelper = authHelper;
    }

    /** Sets the auth page's layout on the helper. */
    public abstract void applyUiConfig();

    /**
     * Screen size in dp as the auth page will be laid out: the short side is the width unless the
     * orientation is a landscape one.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels become dp, rounded: 1080 px at density 3.0 is 360 dp.
        int widthDp = Math.round(metrics.widthPixels / metrics.density);
        int heightDp = Math.round(metrics.heightPixels / metrics.density);
        // Only these four constants count as landscape; any other value gets the portrait
        // assignment.
        boolean landscape = authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        // The display may report either side as its width, so the sides are reassigned by the
        // page's orientation. A 360 × 780 dp display gives 780 × 360 for a landscape page and 360
        // × 780 otherwise.
        screenWidth = landscape ? Math.max(widthDp, heightDp) : Math.min(widthDp, heightDp);
        screenHeight = landscape ? Math.min(widthDp, heightDp) : Math.max(widthDp, heightDp);
    }
}
