/*
 * Holds the online flag and the common-parameter provider, both process-wide. HttpRequestBuilder
 * reads them through getBaseUrl and getCommonParams each time it builds a request, so a switch
 * applies to the next request built.
 */
package app.http

import com.sollevik.calendar.lib.network.ApiPlatform
import ui.view.KeyValueStore

/**
 * Where the app's own backend lives and which parameters every request to it carries.
 *
 * The two base URLs (production and test) are settings of the build host: the system property
 * `calendar.api.url` / `calendar.api.test.url`, else the environment variable `CALENDAR_API_URL` /
 * `CALENDAR_API_TEST_URL`, else the backend stand-in on this machine at the port set by
 * `calendar.backend.port` / `CALENDAR_BACKEND_PORT` (8790 when unset).
 */
object ApiConfig {

    interface CommonParamsProvider {
        /** Everything the app sends with each request; device and place only after the privacy consent. */
        fun getFullParams(): HashMap<String, String>

        fun getBaseParams(): HashMap<String, String>
    }

    /** Chosen at start from the `API_ONLINE` preference; the debug screen switches it, kept for the next start. */
    @JvmStatic
    var isOnline: Boolean = true
        /**
         * Changes go through setOnline, which also writes the preference.
         */
        private set

    private var commonParamsProvider: CommonParamsProvider? = null

    @JvmStatic
    fun setOnline(online: Boolean) {
        isOnline = online
        KeyValueStore.get().putBoolean("API_ONLINE", online)
    }

    @JvmStatic
    fun setCommonParamsProvider(provider: CommonParamsProvider) {
        commonParamsProvider = provider
    }

    /** The full common parameters, empty before BasicConfigTask has set the provider. */
    @JvmStatic
    fun getCommonParams(): Map<String, String> = commonParamsProvider?.getFullParams() ?: emptyMap()

    /**
     * Base URL without a trailing slash for ApiPlatform.APP (1); ApiPlatform.NORMAL (3) and any other
     * platform have none, their URLs are complete.
     */
    @JvmStatic
    fun getBaseUrl(platform: Int): String {
        // An empty base tells HttpRequestBuilder to use the path as it stands.
        if (platform != ApiPlatform.APP) return ""
        val url = if (isOnline) setting("calendar.api.url", "CALENDAR_API_URL")
        else setting("calendar.api.test.url", "CALENDAR_API_TEST_URL")
        return (url ?: "http://127.0.0.1:" + (setting("calendar.backend.port", "CALENDAR_BACKEND_PORT") ?: "8790")).trimEnd('/')
    }

    /**
     * A blank value counts as unset. An empty property falls through to the environment variable,
     * and a blank variable falls through to the default.
     */
    private fun setting(property: String, env: String): String? =
        System.getProperty(property)?.takeIf { it.isNotBlank() } ?: System.getenv(env)?.takeIf { it.isNotBlank() }
}
