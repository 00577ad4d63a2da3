// Stand-in for drake Net (not served): a Deferred whose failures keep the request's own exception.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
