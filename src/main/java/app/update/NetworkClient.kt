package app.update

import app.http.RxTransformers
import com.sollevik.calendar.lib.network.LoadingObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import progress.DownloadProgress
import request.DownloadableRequest
import request.HttpRequest
import request.RequestCanceller
import com.xuexiang.xupdate.proxy.IUpdateHttpService

internal class NetworkClient : IUpdateHttpService {
    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        HttpRequest
            .get(url)
            .asString()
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
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        val destFile = File(path, fileName)

        (HttpRequest
            .get(url)
            .tag(url) as DownloadableRequest)
            .asDownload(destFile.absolutePath) { progress: DownloadProgress ->
                callback.onProgress(progress.getProgress() / 100.0f, progress.getTotalSize())
            }
            .compose<String>(RxTransformers.applySchedulers<String>())
            .subscribe(object : LoadingObserver<String>() {
                override fun onSuccess(absolutePath: String) {
                    callback.onSuccess(File(absolutePath))
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    callback.onStart()
                }

                override fun onFailure(e: Throwable) {
                    callback.onError(e)
                }
            })
    }

    override fun cancelDownload(url: String) {
        RequestCanceller.cancel(url)
    }
}
