package app.blob

/**
 * 二进制数据块的简单持有者。
 */
class BlobHolder @JvmOverloads constructor(
    var blob: ByteArray? = null
)
