/*
 * Base for a view card holding one data item of type T. A card either inflates its own layout or
 * attaches to an existing view, and then subclasses look up their child views and register
 * listeners, in that order. setData stores the item and then hands it to bindData. onShow and
 * onHide do nothing unless overridden.
 */
package app.weather3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseCard<T> {
    public View rootView;
    public Context context;
    public String title;
    public boolean showDetail = false;
    public int defaultIndex = 0;
    /**
     * Evaluated during field initialisation, before any subclass constructor body runs, so
     * getLayoutId must not rely on subclass fields.
     */
    public int layoutId = getLayoutId();
    public T data;

    public int index;

    public BaseCard(String title, Context context, boolean showDetail, int defaultIndex) {
        this.context = context;
        this.title = title;
        this.showDetail = showDetail;
        this.defaultIndex = defaultIndex;
    }

    public void inflate() {
        this.rootView = LayoutInflater.from(context).inflate(layoutId, null);
        findViews();
        setListeners();
    }

    public void attachView(View root) {
        this.rootView = root;
        findViews();
        setListeners();
    }

    public void attachViewAt(View root,int i) {
        this.index = i;
        this.attachView(root);
    }

    public void setData(T data) {
        this.data = data;

        bindData(data);
    }

    public abstract int getLayoutId();

    public View getView() {
        return rootView;
    }

    public abstract void setListeners();

    public abstract void findViews();

    public abstract boolean isValidData(T data);

    public void onShow() {

    }

    public void onHide() {

    }

    public abstract void bindData(T data);
}
