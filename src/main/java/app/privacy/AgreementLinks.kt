/*
 * Builds a consent line with user agreement and privacy policy links and resolves their page
 * paths. setupAgreementText attaches two clickable spans whose clicks pass the relative paths to
 * ClickActionExecutor.openWebView. The URL getters return the bare path by default, or with
 * fullUrl set they prefix it with the APP base URL from ApiConfig.
 */
package app.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.http.ApiConfig
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.common.ClickActionExecutor
import ui.view.DimensionUtils
import com.sollevik.calendar.lib.network.ApiPlatform

object AgreementLinks {
    fun setupAgreementText(textView: TextView) {
        // A transparent highlight keeps the TextView from painting a colored block over a link
        // while it is tapped.
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT)
        SpanUtils.with(textView)
            .append("我已阅读并同意").appendSpace(DimensionUtils.dpToPxInt(2f))
            .append("《用户协议》")
            .setClickSpan(UserAgreementSpan()).appendSpace(DimensionUtils.dpToPxInt(4f))
            .append("《隐私政策》")
            .setClickSpan(PrivacySpan())
            .create()
    }

    /**
     * Plain concatenation with no separator added: the base URL plus "/html/about/privacy" becomes
     * the full privacy address.
     */
    private fun resolveUrl(path: String): String = ApiConfig.getBaseUrl(ApiPlatform.APP) + path

    @JvmStatic
    fun getAgreementUrl(fullUrl: Boolean = false): String =
        if (fullUrl) resolveUrl("/html/about/agreement") else "/html/about/agreement"

    @JvmStatic
    fun getPrivacyUrl(fullUrl: Boolean = false): String =
        if (fullUrl) resolveUrl("/html/about/privacy") else "/html/about/privacy"

    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openAgreementPage()
        }

        /**
         * Blue link color with no underline; PrivacySpan repeats the same styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = android.graphics.Color.parseColor("#2479DF")
            ds.isUnderlineText = false
        }
    }

    private class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openPrivacyPage()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = android.graphics.Color.parseColor("#2479DF")
            ds.isUnderlineText = false
        }
    }

    fun openAgreementPage() {
        ClickActionExecutor.openWebView(getAgreementUrl())
    }

    fun openPrivacyPage() {
        ClickActionExecutor.openWebView(getPrivacyUrl())
    }

}
