// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean isGet;
    private boolean isWifiOnly = true;
    private IUpdateHttpService updateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        if (INSTANCE.context == null) {
            throw new ExceptionInInitializerError("Call XUpdate.get().init() in the Application first");
        }
        return INSTANCE.context;
    }

    /**
     * The flag is ignored here; the real XUpdate turns its logging on or off.
     */
    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public static boolean isGet() {
        return INSTANCE.isGet;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.isWifiOnly = isWifiOnly;
        return this;
    }

    public static boolean isWifiOnly() {
        return INSTANCE.isWifiOnly;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.updateHttpService = updateHttpService;
        return this;
    }

    public static IUpdateHttpService getIUpdateHttpService() {
        return INSTANCE.updateHttpService;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
