package app.jsbridge

import com.just.agentweb.AbsAgentWebSettings

/**
 * WebView settings of the app's pages (JavaScript, DOM storage, wide view port).
 */
class CustomWebSettings : AbsAgentWebSettings()
