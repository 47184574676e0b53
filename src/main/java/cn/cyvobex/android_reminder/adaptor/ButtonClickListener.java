/*
 * Sends the answer for a notification row's button or detail-area tap to the server. Each click
 * posts the notification id, and the button tag when there is one, to the notify callback
 * endpoint. A CallbackListener handles the reply and may remove the row. An "accept" answer with a
 * valid session also requests the following list.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.text.TextUtils;
import android.view.View;

import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.FollowingCallback;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.SessionManager;

final class ButtonClickListener implements View.OnClickListener {

    /**
     * position is the row's index at bind time; CallbackListener uses it to find the row it may
     * remove.
     */
    public ButtonClickListener(NotiAdapter adapter, int notiId, int position, String btnTag)
    {
        super();
        this.adapter = adapter;
        this.notiId = notiId;
        this.position = position;
        this.btnTag = btnTag;
        callbackText = null;
    }

    @Override
    public final void onClick(View view)
    {
        RequestParams requestparams = new RequestParams();
        requestparams.put("id", String.valueOf(notiId));
        if(!TextUtils.isEmpty(btnTag))
        {
            requestparams.put("btn_tag", btnTag);
            // The following list is requested before the post is sent, and its reply goes only to
            // its own FollowingCallback.
            if(btnTag.equals("accept") && SessionManager.isSessionValid())
                (new AppHttpClient()).sendGet("/app-user/get-following", new FollowingCallback());
        }
        if(!TextUtils.isEmpty(callbackText))
            requestparams.put("callback_text", callbackText);
        (new AppHttpClient()).sendPost("/app-notify/callback", requestparams, new CallbackListener(adapter, position, notiId));
    }

    final NotiAdapter adapter;
    private String btnTag;
    private String callbackText;
    private int notiId;
    private int position;
}
