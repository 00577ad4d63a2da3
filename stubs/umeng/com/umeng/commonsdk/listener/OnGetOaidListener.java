// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the OAID callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
