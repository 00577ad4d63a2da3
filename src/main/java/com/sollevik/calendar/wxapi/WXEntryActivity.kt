/*
 * Subclass of the Umeng WeChat callback activity that adds no behavior.
 */
package com.sollevik.calendar.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
}
