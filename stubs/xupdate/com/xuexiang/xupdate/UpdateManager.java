// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.TreeMap;

/**
 * One update run: asks the update URL (GET or POST, as configured), parses the reply, and when a
 * version that is not ignored is found hands it to the prompter, which may start the download.
 */
public class UpdateManager implements IUpdateProxy {

    private static final String TAG = "XUpdate";

    private final Context context;
    private final String updateUrl;
    private final IUpdateParser updateParser;
    private final IUpdatePrompter updatePrompter;
    private final IUpdateHttpService httpService;

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        updateParser = builder.updateParser;
        updatePrompter = builder.updatePrompter;
        httpService = XUpdate.getIUpdateHttpService();
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void update() {
        // Unlike XUpdate, which reports a failed check (no network, no Wi-Fi, an unparsable reply)
        // to its update-failure listener, this stub only logs and returns, and it checks the
        // network only in Wi-Fi-only mode.
        if (httpService == null || TextUtils.isEmpty(updateUrl)) {
            Log.w(TAG, "No update URL or HTTP service");
            return;
        }
        if (XUpdate.isWifiOnly() && !isWifiConnected()) {
            Log.i(TAG, "Not on Wi-Fi, update check skipped");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onCheckResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.w(TAG, "Update check failed", throwable);
            }
        };
        if (XUpdate.isGet()) {
            // This stub always sends an empty parameter map, while XUpdate sends the global and
            // per-request parameters set on it and its builder.
            httpService.asyncGet(updateUrl, new TreeMap<>(), callback);
        } else {
            httpService.asyncPost(updateUrl, new TreeMap<>(), callback);
        }
    }

    private void onCheckResult(String result) {
        UpdateEntity entity;
        try {
            entity = updateParser.parseJson(result);
        } catch (Exception e) {
            Log.w(TAG, "Update reply could not be parsed", e);
            return;
        }
        if (entity == null || !entity.isHasUpdate()) {
            return;
        }
        if (entity.isIgnorable() && UpdateUtils.isIgnoreVersion(context, entity.getVersionName())) {
            return;
        }
        // A new default PromptEntity is passed here, while XUpdate passes the one built from the
        // builder's prompt settings.
        updatePrompter.showPrompt(entity, this, new PromptEntity());
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        String url = updateEntity.getDownLoadEntity() == null ? null : updateEntity.getDownLoadEntity().getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            if (downloadListener != null) {
                downloadListener.onError(new IllegalArgumentException("No download URL"));
            }
            return;
        }
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
        dir.mkdirs();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = "update_" + updateEntity.getVersionName() + ".apk";
        }
        httpService.download(url, dir.getAbsolutePath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (downloadListener != null) {
                    downloadListener.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (downloadListener != null) {
                    downloadListener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(File file) {
                if (downloadListener == null || downloadListener.onCompleted(file)) {
                    installApk(file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (downloadListener != null) {
                    downloadListener.onError(throwable);
                }
            }
        });
    }

    /** Hands the APK to the system installer through the app's FileProvider. */
    private void installApk(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "APK could not be installed", e);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;
        private IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
