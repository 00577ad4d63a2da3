/*
 * Base RxJava observer that shows a non-cancellable progress HUD while a request runs, but only
 * when it was built with a Context. Each terminal or next event dismisses the HUD before handing
 * control to subclasses through onSuccess or onFailure. updateLoadingText can change the HUD label
 * from any thread while the HUD is showing.
 */
package com.sollevik.calendar.lib.network;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * 带有加载条观察者
 */
public abstract class LoadingObserver<T> implements Observer<T> {

    public KProgressHUD progressHud;

    public Context context;



    public LoadingObserver() {

    }

    public LoadingObserver(Context context) {
        this.context = context;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // The HUD is created only once and only with a context; the no-arg constructor therefore
        // never shows a loading indicator.
        if (context != null && progressHud == null) {
            progressHud = KProgressHUD.create(context)
                    .setCancellable(false);
            progressHud.show();
        }

    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onNext(T t) {
        // The HUD is dismissed on the first item, before onSuccess runs, so a stream emitting
        // several items shows loading only until the first one.
        hideLoading();
        onSuccess(t);
    }

    public abstract void onSuccess(@NotNull T t);

    public abstract void onFailure(@NotNull Throwable throwable);

    /**
     * Dereferences progressHud without a check; its only caller reaches it after confirming the
     * HUD exists and is showing.
     */
    private void setLoadingLabel(String label) {
        progressHud.setLabel(label);
    }

    public final void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    public void updateLoadingText(String text) {
        if (context == null) {
            return;
        }

        if (progressHud == null) {
            return;
        }

        if (progressHud.isShowing()) {
            // The label change is posted to the UI thread because this method may be called from a
            // worker thread.
            ThreadUtils.runOnUiThread(() -> setLoadingLabel(text));
        }

    }
}
