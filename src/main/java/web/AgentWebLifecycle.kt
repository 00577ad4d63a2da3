/*
 * Each call forwards one host event to the AgentWeb's web life cycle and does nothing when the
 * AgentWeb or its life cycle is null.
 */
package web

import com.just.agentweb.AgentWeb

/**
 * Passes the host's resume, pause and destroy to an AgentWeb's web view; a null AgentWeb is ignored.
 */
object AgentWebLifecycle {

    fun resume(agentWeb: AgentWeb?) {
        agentWeb?.webLifeCycle?.onResume()
    }

    fun pause(agentWeb: AgentWeb?) {
        agentWeb?.webLifeCycle?.onPause()
    }

    fun destroy(agentWeb: AgentWeb?) {
        agentWeb?.webLifeCycle?.onDestroy()
    }
}
