/*
 * Shows the update library's prompt as an AlertDialog. The positive button starts the download
 * through the proxy with a DownloadCallback. The negative button, added only for ignorable
 * updates, stores the version as ignored. DownloadCallback drives DownloadProgressDialog from
 * start to completion or error. The shared isPromptShown flag is set when the dialog opens and is
 * cleared by the callback when the download ends, so it stays true through the download.
 */
package app.update

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import java.io.File
import kotlin.math.roundToInt
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.utils.UpdateUtils

internal class UpdatePrompt : IUpdatePrompter {
    companion object {
        var isPromptShown = false
    }

    public override fun showPrompt(
        updateEntity: UpdateEntity,
        updateProxy: IUpdateProxy, promptEntity: PromptEntity
    ) {
        isPromptShown = true

        val builder = AlertDialog.Builder(updateProxy.getContext()!!)
            .setTitle("版本升级 " + updateEntity.getVersionName())
            .setMessage(
                UpdateUtils.getDisplayUpdateInfo(updateProxy.getContext(), updateEntity)
            )
            .setPositiveButton(
                "升级"
            ) { dialog: DialogInterface?, which: Int ->
                updateProxy.startDownload(
                    updateEntity,
                    DownloadCallback(updateProxy)
                )
            }

        if (updateEntity.isIgnorable()) {
            builder.setNegativeButton(
                "暂不升级"
            ) { dialog: DialogInterface?, which: Int ->
                UpdateUtils.saveIgnoreVersion(
                    updateProxy.getContext(),
                    updateEntity.getVersionName()
                )
            }
        }

        // Because the dialog is not cancelable, back and outside touches cannot close it, and the
        // user must press a button.
        builder.setCancelable(false).create().show()
    }

    private class DownloadCallback(private val updateProxy: IUpdateProxy) :
        OnFileDownloadListener {
        public override fun onStart() {
            DownloadProgressDialog.show(updateProxy.getContext(), "下载进度", false)
        }

        public override fun onProgress(progress: Float, total: Long) {
            // Scales the 0..1 fraction to a whole percentage, so 0.456f rounds to 46.
            DownloadProgressDialog.setProgress((progress * 100).roundToInt())
        }

        public override fun onCompleted(downloadFile: File?): Boolean {
            isPromptShown = false
            DownloadProgressDialog.dismiss()
            return true
        }

        public override fun onError(throwable: Throwable?) {
            DownloadProgressDialog.dismiss()
            isPromptShown = false
        }
    }
}
