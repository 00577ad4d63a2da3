package app.http

/**
 * A request ready to send, made by HttpRequestBuilder.build(). For GET every parameter is already in
 * [requestUrl]; for POST [requestParams] holds the form fields.
 */
class RequestData(
    val requestUrl: String,
    /** 1 GET, anything else POST. */
    val requestMethod: Int,
    val requestParams: Map<String, String>,
    val userAgent: String,
    /** Callers show their own messages, so the send path toasts nothing by default. */
    val showErrorTips: Boolean = false,
    val showSuccessfulTips: Boolean = false
)
