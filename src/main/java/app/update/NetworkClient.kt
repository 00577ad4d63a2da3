/*
 * Implements the update library's HTTP service. asyncGet and asyncPost run a request as an Rx
 * observable on the shared schedulers and pass the response string or error to the library
 * callback. download opens one coroutine scope per URL that saves the file under the given
 * directory and name and reports progress. The scope stays in the downloads map until it ends, so
 * cancelDownload can stop it.
 */
package app.update

import app.http.HttpRequestBuilder
import app.http.RxRequest
import app.http.RxTransformers
import com.drake.net.Get
import com.drake.net.request.Progress
import com.drake.net.request.ProgressListener
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNet
import com.sollevik.calendar.lib.network.LoadingObserver
import java.io.File
import com.xuexiang.xupdate.proxy.IUpdateHttpService

internal class NetworkClient : IUpdateHttpService {
    /** The running download of each URL, so cancelDownload can stop it. */
    private val downloads = HashMap<String, AndroidScope>()

    /**
     * LoadingObserver splits the stream into onSuccess and onFailure, and each is passed unchanged
     * to the library callback.
     */
    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        RxRequest
            .get(url)
            .toObservable()
            .compose<String>(RxTransformers.applySchedulers<String>())
            .subscribe(object : LoadingObserver<String>() {
                override fun onSuccess(responseStr: String) {
                    callBack.onSuccess(responseStr)
                }

                override fun onFailure(e: Throwable) {
                    callBack.onError(e)
                }
            })
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        HttpRequestBuilder.post(url, params)
            .toObservable()
            .compose<String>(RxTransformers.applySchedulers<String>())
            .subscribe(object : LoadingObserver<String>() {
                override fun onSuccess(responseStr: String) {
                    callBack.onSuccess(responseStr)
                }

                override fun onFailure(e: Throwable) {
                    callBack.onError(e)
                }
            })
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        callback.onStart()
        // The scope is stored under its URL as soon as it starts. A second download of the same
        // URL replaces the map entry.
        downloads[url] = scopeNet {
            val file = Get<File>(url) {
                setDownloadDir(File(path))
                setDownloadFileName(fileName)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // Divides the percentage by 100 to give a fraction, so 45 becomes 0.45f,
                        // and passes it with the total byte count.
                        callback.onProgress(p.progress() / 100.0f, p.totalByteCount)
                    }
                })
            }.await()
            callback.onSuccess(file)
        }.catch { e ->
            callback.onError(e)
        }.finally {
            // finally runs after success, error or cancellation, so the map holds only downloads
            // that are still running.
            downloads.remove(url)
        }
    }

    override fun cancelDownload(url: String) {
        // remove returns null for a URL with no running download, so the call then does nothing.
        downloads.remove(url)?.cancel()
    }
}
