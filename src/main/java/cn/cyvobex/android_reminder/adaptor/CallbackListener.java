package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.FriendInfoActivity;
import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to a notification button: it may open a user or style, shows the
 * message and may drop the row.
 */
final class CallbackListener extends ResultCallback {

    /**
     * position is the row position in adapter.noti2s and notiId the notification id. This order is
     * the reverse of ButtonClickListener's (id, position).
     */
    public CallbackListener(NotiAdapter adapter, int position, int notiId)
    {
        super();
        this.adapter = adapter;
        this.position = position;
        this.notiId = notiId;
        // The row is taken now, at the click, so removing it still finds it after rows that
        // answered earlier have left the list.
        row = adapter.noti2s.get(position);
    }

    @Override
    public final void onSuccess(Object param)
    {
        String response = (String)param;
        try
        {
            // All three keys are required. A missing one throws JSONException and skips all
            // handling, but super.onSuccess still runs.
            JSONObject json = new JSONObject(response);
            String action = json.getString("action");
            String message = json.getString("message");
            boolean clear = json.getBoolean("clear");
            // The action ends with the id of the user or style to open.
            if(action != null)
                if(action.contains("SHOW USER"))
                {
                    // The id is the text after the last space, so "SHOW USER 42" gives 42. A
                    // non-numeric tail throws NumberFormatException, which is not caught here.
                    int userId = Integer.parseInt(action.substring(1 + action.lastIndexOf(" "), action.length()));
                    Intent intent = new Intent(adapter.activity, FriendInfoActivity.class);
                    intent.putExtra("user_id", userId);
                    adapter.activity.startActivity(intent);
                } else
                if(action.contains("SHOW STYLE"))
                {
                    int styleId = Integer.parseInt(action.substring(1 + action.lastIndexOf(" "), action.length()));
                    Intent intent = new Intent(adapter.activity, LifeStyleDetailActivity.class);
                    intent.putExtra("style_id", styleId);
                    adapter.activity.startActivity(intent);
                }
            // The text "null" counts as no message, since JSONObject.getString returns "null" for
            // a JSON null.
            if(!TextUtils.isEmpty(message) && !message.equals("null"))
                ToastUtil.showToastText(message);
            // The row is removed when clear is true or when a message was shown.
            if(clear || !TextUtils.isEmpty(message) && !message.equals("null"))
            {
                adapter.noti2s.remove(row);
                NotificationCache.deleteNoti(notiId, false);
                adapter.notifyDataSetChangedWithoutRebuild();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        super.onSuccess(response);
    }

    final NotiAdapter adapter;
    int notiId;
    int position;
    private final SysNotiItem row;
}
