// Stand-in for PrivacySentry (hook-sentry): a privacy-compliance monitor that hooks sensitive
// calls and logs them to a file. The stand-in hooks nothing and records nothing.
package com.yl.lib.sentry.hook

import android.app.Application

class PrivacySentry {
    object Privacy {
        fun init(ctx: Application, builder: PrivacySentryBuilder?) {
        }

        fun updatePrivacyShow() {
        }

        fun closeVisitorModel() {
        }
    }
}

interface PrivacyResultCallBack {
    fun onResultCallBack(filePath: String)
}
