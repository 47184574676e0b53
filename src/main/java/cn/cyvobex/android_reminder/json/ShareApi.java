/*
 * Records a completed share on the server with a POST to the FRONTEND_SHARE endpoint.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

public final class ShareApi {
    /**
     * 向服务器提交分享记录
     * @param id
     * @param type
     * @param platform
     * @param callback
     */
    public static void shareFrontend(int id, String type, String platform, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        // The id is sent as a string alongside the item type and platform, and the callback is
        // passed to AppHttpClient unchanged.
        params.put("item_id", "" + id);
        params.put("item_type", type);
        params.put("share_type", platform);
        new AppHttpClient().sendPost(Constants.FRONTEND_SHARE, params, callback);
    }
}
