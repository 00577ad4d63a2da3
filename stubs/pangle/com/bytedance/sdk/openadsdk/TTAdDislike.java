// Stand-in for Pangle/GroMore ads (com.pangle.cn:mediation-sdk), an outside service: there is
// never an ad, so every load reports "no ad" through the caller's own callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
