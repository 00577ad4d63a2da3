/*
 * Resolves app-specific directories under external files and external cache storage, and deletes
 * cached files on the IO thread pool. Every path getter creates its directory if it is missing
 * each time it is read and returns the absolute path, and the delete tasks use these getters to
 * get their roots. Both deletion functions return at once and give no result to the caller.
 */
package app.common

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileFilter

/**
 * 应用特定缓存目录管理的实用工具。<br>
 * 提供路径解析与缓存删除的辅助方法。
 */
object CacheDirs {
    /**
     * 在后台删除位于文件上传缓存目录或沙盒目录下的文件。
     *
     * @param path 要删除的文件路径
     */
    @JvmStatic
    fun deleteCacheFile(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground() {
                // Deletion is limited to paths that start with the upload cache root or the
                // sandbox root; any other path is silently ignored.
                if (path!!.startsWith(this@CacheDirs.fileUploadDir)) {
                    FileUtils.delete(path)
                } else if (path.startsWith(sandboxDir)) {
                    FileUtils.delete(path)
                }
            }

            override fun onSuccess(result: Unit?) {}
        })
    }

    /**
     * 在后台清空沙盒目录，并删除文件上传缓存目录中以 _cover.jpg 结尾的文件。
     */
    @JvmStatic
    fun clearCoverImages() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground() {
                FileUtils.deleteAllInDir(sandboxDir)
                // Only files whose names end with _cover.jpg are removed from the upload cache,
                // while the sandbox is emptied completely.
                FileUtils.deleteFilesInDirWithFilter(fileUploadDir, FileFilter { pathname: File -> pathname.name.endsWith("_cover.jpg") })
            }

            override fun onSuccess(result: Unit?) {}
        })
    }

    /**
     * 获取 wnl 缓存目录
     */
    @JvmStatic
    val wnlDir: String
        get() {
            val dir = File(Utils.getApp().getExternalFilesDir(""), "wnl")
            FileUtils.createOrExistsDir(dir)
            return dir.getAbsolutePath()
        }

    /**
     * 获取沙盒目录
     */
    @JvmStatic
    val sandboxDir: String
        get() {
            val dir = File(Utils.getApp().getExternalFilesDir(""), "Sandbox")
            FileUtils.createOrExistsDir(dir)
            return dir.getAbsolutePath()
        }

    /**
     * 获取文件上传缓存目录
     */
    @JvmStatic
    val fileUploadDir: String
        get() {
            // Unlike the other getters, this one is rooted in external cache storage rather than
            // external files storage.
            val dir = File(Utils.getApp().getExternalCacheDir(), "fileUpload")
            FileUtils.createOrExistsDir(dir)
            return dir.getAbsolutePath()
        }

    /** 获取工具文件缓存目录 */
    val toolsDir: String
        get() {
            val dir = File(Utils.getApp().getExternalFilesDir(""), "tools")
            FileUtils.createOrExistsDir(dir)
            return dir.getAbsolutePath()
        }
}
