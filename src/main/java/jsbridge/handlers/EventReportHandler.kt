/*
 * Bridge handler that passes the raw payload string from the page to BridgeRecordStore.addRecord
 * and never calls back to the page.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.BridgeRecordStore
import app.jsbridge.JsBridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * jsbridge调用事件上报
 */
class EventReportHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        BridgeRecordStore.addRecord(data)
    }
}
