/*
 * Sets the texts of the SMS-code page; showCountdown writes the given seconds followed by s, as in
 * 59s.
 */
package widget

import android.widget.TextView

/**
 * Texts of the SMS-code page: where the code went and the resend countdown.
 */
fun TextView.showPhoneNumber(phoneNumber: String) {
    text = "验证码已发送至 +86 $phoneNumber"
}

fun TextView.showCountdown(seconds: String) {
    text = "${seconds}s后重新获取"
}

fun TextView.resetCountdown() {
    text = "重新获取验证码"
}
