/*
 * Lets callers apply their own settings to an OkHttp client builder.
 */
package app.net

import okhttp3.OkHttpClient

interface ClientConfigurer {
    fun configure(builder: OkHttpClient.Builder)
}
