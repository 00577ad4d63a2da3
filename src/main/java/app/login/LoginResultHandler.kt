/*
 * Routes a login response from the phone-login fragment: a positive code either opens the
 * bind-phone screen or completes login, and a zero or negative code shows the server message as a
 * toast.
 */
package app.login

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.module.user.login.InputPhoneFragment
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.ixvatec.scaffold.navigation.scaffoldNavigate

internal object LoginResultHandler {
    fun handleLoginResult(
        fragment: InputPhoneFragment,
        httpResult: HttpResult,
        extraParams: HashMap<String, String>
    ) {
        when {
            httpResult.code > 0 ->
                when (httpResult.code) {
                    // Code 99 does not finish login; it passes extraParams as a Serializable
                    // HashMap under the key extraParams to the bind_phone_number_fragment
                    // destination.
                    99 -> {
                        val bundle = Bundle().apply {
                            putSerializable("extraParams", extraParams)
                        }
                        fragment.scaffoldNavigate(R.id.bind_phone_number_fragment, bundle)
                    }
                    else -> {
                        // The activity is finished only after UserInfoHelper has been given the
                        // result data.
                        UserInfoHelper.onLoginSuccess(fragment.requireActivity(), httpResult.data)
                        fragment.requireActivity().finish()
                    }
                }
            else -> ToastUtils.showShort(httpResult.message)
        }
    }
}
