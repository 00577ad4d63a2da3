// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry:hook-sentry): the configuration
// the app gives it. The stand-in hooks nothing and writes no result file, so the options have
// nothing to act on.
package com.yl.lib.sentry.hook

class PrivacySentryBuilder {

    fun configWatchTime(watchTime: Long): PrivacySentryBuilder = this

    fun enableFileResult(enableFileResult: Boolean): PrivacySentryBuilder = this

    fun syncDebug(debug: Boolean): PrivacySentryBuilder = this

    fun configResultCallBack(privacyResultCallBack: PrivacyResultCallBack?): PrivacySentryBuilder = this
}
