package app.update

import android.app.Application
import android.os.Looper
import app.http.BackendStandIn
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import java.nio.file.Files
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J54: the update check goes through the app's HTTP service to the stand-in, and its parser reads the answer. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test
    fun updateCheckParsesTheStandInsAnswer() = BackendStandIn().use { backend ->
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BasicNetworkingInitTask().run("TASK_NETWORKING")
        val url = HttpRequestBuilder.create("v1/common/update").setMethod(1).build().requestUrl
        var answer: String? = null
        var failure: Throwable? = null
        NetworkClient().asyncGet(url, emptyMap(), object : IUpdateHttpService.Callback {
            override fun onSuccess(result: String) { answer = result }
            override fun onError(throwable: Throwable) { failure = throwable }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        failure?.let { throw it }
        val entity = UpdateParser().parseJson(answer!!)
        assertEquals("1.5.21", entity.versionName)
        assertEquals(backend.url + "/static/calendar-1.5.21.apk", entity.downLoadEntity.downloadUrl)
    }

    @Test
    fun downloadWritesTheFileThroughNet() = BackendStandIn().use { backend ->
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BasicNetworkingInitTask().run("TASK_NETWORKING")
        val dir = Files.createTempDirectory("update").toFile()
        var started = false
        var file: File? = null
        var failure: Throwable? = null
        NetworkClient().download(backend.url + "/html/about/agreement", dir.path, "page.html", object : IUpdateHttpService.DownloadCallback {
            override fun onStart() { started = true }
            override fun onProgress(progress: Float, total: Long) {}
            override fun onSuccess(f: File) { file = f }
            override fun onError(throwable: Throwable) { failure = throwable }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (file == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        failure?.let { throw it }
        assertTrue(started)
        assertEquals(File(dir, "page.html"), file)
        assertTrue(file!!.readText().contains("用户协议"))
    }
}
