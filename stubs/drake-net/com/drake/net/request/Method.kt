// Stand-in for drake Net (not served): HTTP methods.
package com.drake.net.request

enum class Method { GET, POST, HEAD, OPTIONS, PATCH, PUT, DELETE, TRACE }
