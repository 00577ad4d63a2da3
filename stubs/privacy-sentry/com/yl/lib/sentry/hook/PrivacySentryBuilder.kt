// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry:hook-sentry): the configuration
// the app gives it. The stand-in hooks nothing and writes no result file.
package com.yl.lib.sentry.hook

class PrivacySentryBuilder {
    var debug: Boolean = false
    private var watchTime: Long = 60 * 1000
    private var enableFileResult = false
    private var resultCallBack: PrivacyResultCallBack? = null

    fun configWatchTime(watchTime: Long): PrivacySentryBuilder {
        this.watchTime = watchTime
        return this
    }

    fun enableFileResult(enableFileResult: Boolean): PrivacySentryBuilder {
        this.enableFileResult = enableFileResult
        return this
    }

    fun syncDebug(debug: Boolean): PrivacySentryBuilder {
        this.debug = debug
        return this
    }

    fun configResultCallBack(privacyResultCallBack: PrivacyResultCallBack?): PrivacySentryBuilder {
        this.resultCallBack = privacyResultCallBack
        return this
    }
}
