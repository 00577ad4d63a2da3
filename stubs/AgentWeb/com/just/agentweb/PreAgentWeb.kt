// Stand-in for AgentWeb (com.just.agentweb), not served: a built AgentWeb before its first URL.
package com.just.agentweb

class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {

    fun ready(): PreAgentWeb {
        agentWeb.ready()
        return this
    }

    /** Loads [url] when it is not empty; null or empty loads nothing. */
    fun go(url: String?): AgentWeb {
        agentWeb.ready()
        if (!url.isNullOrEmpty()) agentWeb.urlLoader.loadUrl(url)
        return agentWeb
    }
}
