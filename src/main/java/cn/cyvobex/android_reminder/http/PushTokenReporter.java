/*
 * Reports the device's push registration to the server. It reads the channel and user ids saved in
 * private SharedPreferences and packs them into one token string. It then POSTs that token with a
 * fixed push config and the current time-zone offset in whole hours.
 */
package cn.cyvobex.android_reminder.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.TimeZone;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

public class PushTokenReporter {
	public static final String TAG = PushTokenReporter.class.getSimpleName();
	public static void reportPushToken(Context context, 
			ResultCallback<String> callback){
		SharedPreferences sp = context.getSharedPreferences(Constants.BAIDU_PUSH_INFO, Context.MODE_PRIVATE);
		String cid = sp.getString("channel_id", "");
		String uid = sp.getString("user_id", "");
		// If either id is missing, nothing is sent and the callback is never invoked, so the
		// caller gets no response in that case.
		if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(cid)){
			return;
		}
		RequestParams params = new RequestParams();
		params.put("token_type", "android");
		// The token joins a fixed prefix, the channel id and the user id with colons, so cid "abc"
		// and uid "42" give "3:abc:42".
		params.put("token", "3:"+cid+":"+uid);
		// The config value is a fixed JSON object string, sent the same on every call.
		params.put("config", "{\"push_detail\":true}");
		// The current offset counts daylight saving; integer division truncates: +5:30 (19800000
		// ms) sends "5", -3:30 sends "-3".
		String tzStr = (TimeZone.getDefault().getOffset(System.currentTimeMillis())/(60*60*1000))+"";
		params.put("time_zone", tzStr);
		AppHttpClient client = new AppHttpClient();
		client.sendPost(Constants.PUSH_URL, params, callback);
	}
}
