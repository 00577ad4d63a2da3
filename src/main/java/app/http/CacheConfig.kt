/*
 * Immutable cache setting that pairs a mode with a validity time, both set once in the
 * constructor; the companion names two mode values.
 */
package app.http

class CacheConfig {

    companion object {

        /**
         * 短期内缓存
         */
        const val MODEL_SHORT = 1

        /**
         * 长期缓存
         */
        const val MODEL_LONG = 2
    }

    constructor(model: Int, validTime: Int) {
        this.validTime = validTime
        this.model = model
    }

    /**
     * 缓存匹配模式
     */
    val model: Int

    val validTime: Int
}
