package app.startup.tasks

import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import task.InitTask

/**
 * Title: 图片加载初始化
 * <p>
 * Fresco must be initialized before any SimpleDraweeView is inflated.
 */
class ImageLoaderTask : InitTask("TASK_IMAGE_LOADER") {
    override fun run(name: String) {
        Fresco.initialize(Utils.getApp())
    }
}
