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
     * i is the row position in adapter.noti2s and j the notification id. This order is the reverse
     * of ButtonClickListener's (id, position).
     */
    public CallbackListener(NotiAdapter notiadapter, int i, int j)
    {
        super();
        adapter = notiadapter;
        position = i;
        notiId = j;
        // The row is taken now, at the click, so removing it still finds it after rows that
        // answered earlier have left the list.
        row = notiadapter.noti2s.get(i);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        String s = (String)obj;
        try
        {
            // All three keys are required. A missing one throws JSONException and skips all
            // handling, but super.onSuccess still runs.
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("action");
            String s2 = jsonobject.getString("message");
            boolean flag = jsonobject.getBoolean("clear");
            // The action ends with the id of the user or style to open.
            if(s1 != null)
                if(s1.contains("SHOW USER"))
                {
                    // The id is the text after the last space, so "SHOW USER 42" gives 42. A
                    // non-numeric tail throws NumberFormatException, which is not caught here.
                    int j = Integer.valueOf(s1.substring(1 + s1.lastIndexOf(" "), s1.length())).intValue();
                    Intent intent1 = new Intent(adapter.activity, FriendInfoActivity.class);
                    intent1.putExtra("user_id", j);
                    adapter.activity.startActivity(intent1);
                } else
                if(s1.contains("SHOW STYLE"))
                {
                    int i = Integer.valueOf(s1.substring(1 + s1.lastIndexOf(" "), s1.length())).intValue();
                    Intent intent = new Intent(adapter.activity, LifeStyleDetailActivity.class);
                    intent.putExtra("style_id", i);
                    adapter.activity.startActivity(intent);
                }
            // The text "null" counts as no message, since JSONObject.getString returns "null" for
            // a JSON null.
            if(!TextUtils.isEmpty(s2) && !s2.equals("null"))
                ToastUtil.showToastText(s2);
            // The row is removed when clear is true or when a message was shown.
            if(flag || !TextUtils.isEmpty(s2) && !s2.equals("null"))
            {
                adapter.noti2s.remove(row);
                NotificationCache.deleteNoti(notiId, false);
                adapter.notifyDataSetChanged2();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        super.onSuccess(s);
    }

    final NotiAdapter adapter;
    int notiId;
    int position;
    private final SysNotiItem row;
}
