/*
 * Immutable pair of two values with value-based equality, used here to return a signing block
 * buffer together with its offset.
 */
package apk.channel;

/**
 * 自定义二元组
 */
public final class Pair2<A, B> {

    final public A first;
    final public B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    /**
     * @see Object#equals(Object)
     *
     * @param obj 相比较的对象
     *
     * @return 返回判断比较结果
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // This is an exact class check, and the generic type arguments are not compared, so two
        // pairs are equal whenever their elements are equal.
        if (Pair2.class != obj.getClass()) {
            return false;
        }

        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        // A null element equals only a null element.
        if (null == this.first) {
            if (null != other.first) {
                return false;
            }
        } else if (!this.first.equals(other.first)) {
            return false;
        }

        if (null == this.second) {
            if (null != other.second) {
                return false;
            }
        } else if (!this.second.equals(other.second)) {
            return false;
        }

        return true;
    }

    /**
     * @see Object#hashCode()
     *
     * @return 返回类的哈希值
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines both element hashes with multiplier 31, counting a null as 0; e.g. (null, null)
        // gives 31*(31*1+0)+0 = 961.
        result = prime * result + ((null == this.first) ? 0 : this.first.hashCode());
        result = prime * result + ((null == this.second) ? 0 : this.second.hashCode());

        return result;
    }
}
