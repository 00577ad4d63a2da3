package app.net

import app.client.ClientBuilder

/**
 * Applies settings to a ClientBuilder supplied by the caller.
 */
interface ClientConfigurer {
    fun configure(builder: ClientBuilder)
}
