/*
 * Runs a poll on the main thread that schedules itself again: poll asks for notifications and,
 * when the info has expired, for the info, then posts itself again a minute later. New
 * notifications reach showNotification through the RECEIVE_NEW_NOTI broadcast the service
 * registers for, so whether one is shown depends on the push switch at the moment of the
 * broadcast. onStartCommand and onDestroy remove any queued poll, so only one chain runs at a
 * time.
 */
package cn.cyvobex.android_reminder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.NotiConverter;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.HomeActivity;

import java.io.File;
import java.util.List;

/**
 * Polls the first page of notifications while the user is signed in (SysNotiCallback caches new
 * ones and broadcasts new_noti), refreshes an expired /app-utils/info (NotiCallback), and shows
 * each new batch as an Android notification with the notification_custom layout while the push
 * switch is on, with the sound NotificationSoundCopier copied. The action "stop" (LogoutCallback)
 * ends it. A tap on the notification opens the home page with noti_click, which then shows Today.
 */
public class NotiService extends Service {
	/**
	 * Delay between polls: 60 000 ms.
	 */
	static final long POLL_MILLIS = 60 * 1000;
	/**
	 * One fixed id, so each new notification replaces the one shown before.
	 */
	static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "notifications";

	/**
	 * Bound to the main looper, so polls and their reposting run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable poll = new Runnable() {
		@Override
		public void run() {
			// Page 0 is requested every time, and SysNotiCallback picks out what is new.
			ServerApi.getNotifications(0, new SysNotiCallback(NotiService.this));
			if (JsonCacheDao.isInfoExpired()) {
				new AppHttpClient().sendGet(Constants.INFO, new NotiCallback(NotiService.this));
			}
			// Reposting comes last and keeps the chain going until removeCallbacks is called.
			handler.postDelayed(this, POLL_MILLIS);
		}
	};
	private final BroadcastReceiver newNotiReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The switch is read on every broadcast, so turning it off takes effect from the next
			// broadcast on.
			if (SettingsStore.isPushSwitchOn()) {
				// The whole cached list is shown, not only what the last poll brought.
				showNotification(NotificationCache.getNotis());
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Not exported, so only broadcasts from inside the app reach this receiver.
		registerReceiver(newNotiReceiver, new IntentFilter(Constants.RECEIVE_NEW_NOTI),
				Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Any queued poll is dropped first, so repeated starts never run two chains.
		handler.removeCallbacks(poll);
		if (intent != null && "stop".equals(intent.getAction())) {
			stopSelf();
			return START_NOT_STICKY;
		}
		handler.post(poll);
		// Sticky, so after killing the service the system restarts it with a null intent, and that
		// start begins polling again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		unregisterReceiver(newNotiReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// The newest notification's row text, under the number of notifications waiting.
	final void showNotification(List<SysNoti> notis) {
		// An empty list shows nothing and leaves any earlier notification as it is.
		if (notis.isEmpty()) {
			return;
		}
		String text = "";
		// Only the first SysNoti is converted, and only its first row is used. With no rows the
		// text stays empty.
		List<SysNotiItem> rows = NotiConverter.toSysNotiList(notis.get(0));
		if (!rows.isEmpty()) {
			SysNotiItem row = rows.get(0);
			// INTERACT rows show their title. Other rows show the user name and the description
			// joined by a space.
			text = row.getCategory().equals(Constants.INTERACT) ? row.getTitle()
					: row.getAction_list().getUser_name() + " " + row.getAction_list().getDescription();
		}
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_custom);
		views.setTextViewText(R.id.notification_title,
				getString(R.string.new_notifications, notis.size()));
		views.setTextViewText(R.id.notification_text, text);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The channel is created before every notify, with the same id and the sound file below.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
				getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT);
		// The sound is the NOTI_SOUND_NAME file at the root of external storage.
		channel.setSound(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Constants.NOTI_SOUND_NAME)),
				Notification.AUDIO_ATTRIBUTES_DEFAULT);
		manager.createNotificationChannel(channel);
		// A tap opens HomeActivity with noti_click set to true. Every notification uses request
		// code 0.
		PendingIntent open = PendingIntent.getActivity(this, 0,
				new Intent(this, HomeActivity.class).putExtra("noti_click", true), PendingIntent.FLAG_IMMUTABLE);
		// Auto cancel removes the notification once it is tapped, and the custom view takes the
		// place of the standard content.
		Notification notification = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.app_notification_icon)
				.setCustomContentView(views)
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}
}
