package app.flags

/* Bit 标志，共 4 位 */
object BitFlags {
    /**
     * The two pair masks do not overlap and together equal MASK_ALL, as do BIT_0 to BIT_3.
     */
    const val MASK_ALL = 0x0F  // 0000_1111（全部位掩码）
    const val MASK_LOW_PAIR = 0x03 // 0000_0011（低 2 位）
    const val MASK_HIGH_PAIR = 0x0C //0000_1100（高 2 位）

    const val BIT_0 = 0x01 //0000_0001（第 0 位）
    const val BIT_1 = 0x02 //0000_0010（第 1 位）
    const val BIT_2 = 0x04 //0000_0100（第 2 位）
    const val BIT_3 = 0x08 //0000_1000（第 3 位）

    /**
     * 无任何标志位，值为 0
     */
    const val NONE = 0
}
