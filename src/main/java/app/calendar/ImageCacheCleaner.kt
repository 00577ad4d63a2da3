/*
 * Runs two Fresco disk-cache jobs in RxJava Observables composed with
 * RxTransformers.applySchedulers, and hands each single result to the caller's LoadingObserver.
 * Clearing emits true after the pipeline's disk caches are cleared. Sizing emits a formatted size
 * string. Each emitter sends one value and then completes, and an exception thrown inside create
 * reaches onError.
 */
package app.calendar

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import app.http.RxTransformers
import com.blankj.utilcode.util.Utils
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.sollevik.calendar.lib.network.LoadingObserver
import java.io.File

/**
 * 图片缓存清理 + 缓存占用大小查询。
 */
object ImageCacheCleaner {

    /**
     * 清除图片磁盘缓存，结果从 [subscriber] 的 onNext 回传。
     */
    fun clearImageCache(subscriber: LoadingObserver<Boolean>) {
        io.reactivex.rxjava3.core.Observable.create<Boolean> { e ->
            emitClearDiskCaches(e)
        }.compose(RxTransformers.applySchedulers())
            .subscribe(subscriber)
    }

    private fun emitClearDiskCaches(e: io.reactivex.rxjava3.core.ObservableEmitter<Boolean>) {
        val mImagePipeline = ImagePipelineFactory.getInstance().imagePipeline
        mImagePipeline.clearDiskCaches()
        e.onNext(true)
        e.onComplete()
    }

    /**
     * 读取图片缓存占用大小，结果回传到 [subscriber] 的 onNext。
     */
    fun loadCacheSize(subscriber: LoadingObserver<String>) {
        io.reactivex.rxjava3.core.Observable.create<String> { e ->
            emitCacheSize(e)
        }.compose(RxTransformers.applySchedulers())
            .subscribe(subscriber)
    }

    private fun emitCacheSize(e: io.reactivex.rxjava3.core.ObservableEmitter<String>) {
        // Only the image_cache folder under the app cache directory is measured;
        // byte2FitMemorySize picks the unit and keeps two decimals.
        val PATH = File(Utils.getApp().cacheDir, "image_cache")
        val totalSize = FileUtils.getLength(PATH)
        e.onNext(ConvertUtils.byte2FitMemorySize(totalSize, 2))
        e.onComplete()
    }
}
