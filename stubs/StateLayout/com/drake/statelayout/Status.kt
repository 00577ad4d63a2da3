// Stand-in for drake StateLayout (com.drake.statelayout), not served: the states a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
