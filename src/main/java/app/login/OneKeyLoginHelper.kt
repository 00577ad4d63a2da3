/*
 * Drives the carrier SDK through two callbacks on TokenListener. start asks for an environment
 * check, and a success with the available code opens the auth page. A later success carrying a
 * token is exchanged through LoginRepository. Only one PhoneNumberAuthHelper is held at a time;
 * release detaches its listener and closes its page, and it runs at every start and every failure.
 */
package app.login

import android.util.Pair
import androidx.fragment.app.FragmentActivity
import app.privacy.AgreementLinks
import com.blankj.utilcode.util.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.sollevik.calendar.module.user.login.LoginRepository
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.pns.PnsLoginUiConfig
import org.json.JSONObject

/**
 * Offers carrier one-click login over the current page. start() first asks the SDK whether this
 * device can use it; if not, nothing is shown and the page's own login stays. Otherwise the auth
 * page opens, and its token is exchanged with the backend for a login.
 *
 * @param title shown in the auth page's title bar
 */
class OneKeyLoginHelper(private val activity: FragmentActivity, private val title: String) {
    private var authHelper: PhoneNumberAuthHelper? = null
    private var onLoginSuccess: (() -> Unit)? = null

    fun setOnLoginSuccess(block: () -> Unit) {
        onLoginSuccess = block
    }

    fun start() {
        // Tears down the helper from an earlier start before a new one is set up.
        release()
        val helper = PhoneNumberAuthHelper.getInstance(activity, TokenListener())
        authHelper = helper
        helper.setAuthSDKInfo("YOUR_PNS_AUTH_SECRET")
        PnsLoginUiConfig(
            activity, helper, title,
            Pair("用户协议", AgreementLinks.getAgreementUrl(true)),
            Pair("隐私政策", AgreementLinks.getPrivacyUrl(true))
        ).applyUiConfig()
        // Asynchronous: the result arrives in TokenListener, and no page opens here.
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    fun release() {
        authHelper?.let {
            it.setAuthListener(null)
            it.quitLoginPage()
        }
        authHelper = null
    }

    private inner class TokenListener : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            // Callbacks that arrive after release has cleared the helper are ignored.
            val helper = authHelper ?: return
            // An unparsable result is ignored, as is any code other than the two below.
            val result = runCatching { JSONObject(ret) }.getOrNull() ?: return
            when (result.optString("code")) {
                // The device can use one-click login: open the auth page.
                CODE_ENV_AVAILABLE -> helper.getLoginToken(activity, TOKEN_TIMEOUT_MS)
                CODE_TOKEN_SUCCESS -> LoginRepository.goOneKeyLogin(activity, result.optString("token")) {
                    // The auth page is closed whatever the backend answered. A positive code is a
                    // login; otherwise the server's message is toasted.
                    helper.quitLoginPage()
                    if (it.code > 0) {
                        UserInfoHelper.onLoginSuccess(activity, it.data)
                        onLoginSuccess?.invoke()
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
            }
        }

        /** Not available here, or the user left the auth page: the page's own login stays. */
        override fun onTokenFailed(ret: String) {
            release()
        }
    }

    private companion object {
        const val CODE_ENV_AVAILABLE = "600024"
        const val CODE_TOKEN_SUCCESS = "600000"
        /**
         * The wait passed to getLoginToken, 5 seconds.
         */
        const val TOKEN_TIMEOUT_MS = 5000
    }
}
