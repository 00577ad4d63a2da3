// Stand-in for PrivacySentry (hook-sentry): it records, in memory, that the privacy policy was
// shown and whether visitor mode is on; it hooks no calls and writes no result file.
package com.yl.lib.sentry.hook

import android.app.Application

class PrivacySentry {
    object Privacy {
        @Volatile
        private var builder: PrivacySentryBuilder? = null
        @Volatile
        private var privacyShown = false
        @Volatile
        private var visitorModel = false
        private var ctx: Application? = null

        fun init(ctx: Application, builder: PrivacySentryBuilder?) {
            if (this.ctx == null) {
                this.ctx = ctx
                this.builder = builder
            }
        }

        fun updatePrivacyShow() {
            privacyShown = true
        }

        fun closeVisitorModel() {
            visitorModel = false
        }
    }
}

interface PrivacyResultCallBack {
    fun onResultCallBack(filePath: String)
}
