/*
 * Each check toasts a fixed Chinese message and returns false on failure, true otherwise. Callers
 * can chain them with && and stop at the first failure.
 */
package app.verify

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Checks before a login request; each failed check shows a toast and returns false.
 */
object LoginAgreementChecker {

    fun checkMobile(mobile: String): Boolean {
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("请输入正确的手机号")
            return false
        }
        return true
    }

    fun checkCheckBox(isChecked: Boolean): Boolean {
        if (!isChecked) {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            return false
        }
        return true
    }
}
