/*
 * Builds one pipeline config from the application context and passes it to Fresco.initialize.
 * Together with the flag passed there, every decoding and memory path stays in Java.
 */
package app.startup.tasks

import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import task.InitTask

/**
 * Title: 图片加载初始化
 * <p>
 * Fresco must be initialized before any SimpleDraweeView is inflated.
 * It runs without its native code: Java memory chunks and the Java transcoder.
 */
class ImageLoaderTask : InitTask("TASK_IMAGE_LOADER") {
    override fun run(name: String) {
        val config = ImagePipelineConfig.newBuilder(Utils.getApp())
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .experiment().setNativeCodeDisabled(true)
            .build()
        // The false flag stops Fresco from loading its native libraries; the null Drawee config
        // leaves Drawee's defaults.
        Fresco.initialize(Utils.getApp(), config, null, false)
    }
}
