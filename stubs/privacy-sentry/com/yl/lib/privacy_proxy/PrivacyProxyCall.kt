// Stand-in for PrivacySentry's privacy-proxy (com.yl.lib.privacy_proxy): passes the call through
// to the platform, as the library does once the privacy policy has been agreed to.
package com.yl.lib.privacy_proxy

import android.content.ContentResolver
import android.provider.Settings

open class PrivacyProxyCall {
    object Proxy {
        @JvmStatic
        fun getString(contentResolver: ContentResolver?, type: String?): String? {
            return Settings.Secure.getString(contentResolver, type)
        }
    }
}
