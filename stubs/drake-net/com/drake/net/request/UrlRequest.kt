// Stand-in for drake Net (not served): a request whose parameters go into the query string.
package com.drake.net.request

class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }
}
