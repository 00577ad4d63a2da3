// Stand-in for drake Net (not served): the exceptions a request can end with.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

open class NetException(open val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** The request could not be sent or no answer came (after [NetException] wraps the cause). */
class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class URLParseException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)

/** An answer came, but it is not what was asked for. */
open class HttpResponseException(open val response: Response, message: String? = null, cause: Throwable? = null) : NetException(response.request, message, cause)
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) : HttpResponseException(response, message, cause)
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) : HttpResponseException(response, message, cause)
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) : HttpResponseException(response, message, cause)
class DownloadFileException(response: Response, message: String? = null, cause: Throwable? = null) : HttpResponseException(response, message, cause)
/** A business failure reported by the server, with its message. */
class ResponseException(response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) : HttpResponseException(response, message, cause)
