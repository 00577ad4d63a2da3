/*
 * Subclasses Kotlin's internal platform implementation, which the file-level Suppress permits, to
 * route addSuppressed and getSuppressed to Throwable's own API. This happens when the SDK is
 * KITKAT or higher, or when the SDK is unknown. Otherwise both calls fall back to the base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

import android.os.Build

/**
 * Android 19+ 支持 addSuppressed() 的实现
 */
open class SuppressionCompat : kotlin.internal.PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            exception.suppressed.toList()
        } else {
            super.getSuppressed(exception)
        }
    }

    /** @return SDK 版本未知或不低于指定的 [version] 时返回 true */
    fun isSdkAtLeast(version: Int) = SdkVersion.SDK_INT == null || SdkVersion.SDK_INT >= version

    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            // The SDK level is looked up by reflection, so any failure yields null instead of
            // throwing. Non-positive values also become null, which isSdkAtLeast treats as
            // passing; for example, 0 leads isSdkAtLeast(19) to return true.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (_: Throwable) {
            null
        }.let { sdkInt ->
            when {
                sdkInt == null -> null
                sdkInt <= 0 -> null
                else -> sdkInt
            }
        }
    }
}
