/*
 * Lists the phone's contacts, filters them by name as the user types, and sends an SMS invitation
 * to a chosen number. loadContacts reads every phone row into contacts and copies them all into
 * filteredContacts. afterTextChanged rebuilds filteredContacts from contacts and notifies the
 * adapter. sendInvite fills the cached invite template with the user's name before sending.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过通信录查找朋友
 */
public class FindContactFriend extends Activity implements TextWatcher {
	/**
	 * 顶部标题工具栏
	 */
	private HeaderViews header;

	/**
	 * 搜索的联系人列表
	 */
	private PullListView listView;
	/**
	 * 联系人搜索
	 */
	private EditText searchInput;
	private ContactFriendAdapter contactAdapter;
	private ArrayList<Map<String, String>> contacts;

	/**
	 * Rows currently shown; it holds the same map objects as contacts and is rebuilt on every text
	 * change.
	 */
	ArrayList<Map<String, String>> filteredContacts;

	/**
	 * 加载搜索框提示中的图标
	 */
	private Html.ImageGetter imageGetter = new ResourceImageGetter(this);

	/**
	 * 加载通信录
	 */
	private void loadContacts() {
		contacts = new ArrayList<Map<String, String>>();

		// 过滤显示的联系人
		filteredContacts = new ArrayList<Map<String, String>>();
		// 查找联系人
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, null,
				null, null, null);

		while (cursor.moveToNext()) {
			// 获取联系人姓名
			String name = cursor.getString(cursor
					.getColumnIndex(Phone.DISPLAY_NAME));
			// 获取联系人电话号码
			String tel_number = cursor.getString(cursor
					.getColumnIndex(Phone.NUMBER));

			// Each entry uses the keys name and tel_number; afterTextChanged filters on name.
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", name);
			map.put("tel_number", tel_number);
			contacts.add(map);
		}
		cursor.close();

		filteredContacts.addAll(contacts);
	}

	/**
	 * 发送邀请短信
	 * 
	 * @param number
	 *            邀请对方的电话号码
	 */
	public final void sendInvite(String number) {
		SmsManager sms = SmsManager.getDefault();
		// One broadcast PendingIntent wrapping an empty Intent serves as the sent callback for
		// every part.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(), 0);

		String invite_sms_template = JsonCacheDao.getInfo().getTasks()
				.getInvite_sms_template();
		// Every occurrence of $user_name$ in the template is replaced with the stored user name.
		invite_sms_template = invite_sms_template.replace("$user_name$", UserDatabase.getName());
		// 短信拆分发送
		if (invite_sms_template.length() > 70) {
			// Templates longer than 70 characters are split by divideMessage, and each part is
			// sent to the same number as its own message; both branches show the same toast.
			ArrayList<String> msgs = sms.divideMessage(invite_sms_template);

			for (String msg : msgs) {
				sms.sendTextMessage(number, null, msg, pi, null);
			}

			ToastUtil.showToastRes(R.string.send_sms);
		} else {
			sms.sendTextMessage(number, null, invite_sms_template, pi, null);
			ToastUtil.showToastRes(R.string.send_sms);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_find_contact_friends);
		// Keeps the soft keyboard hidden when the screen opens, although the search field is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		header = new HeaderViews(this);
		header.hideMenuButton();
		header.setTitle(R.string.Findcontact_suggestion);

		/**
		 * 搜索联系人
		 */
		listView = findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		searchInput = findViewById(R.id.input_et);
		searchInput.addTextChangedListener(this);

		// 设置搜索框的显示图标
		CharSequence hint = searchInput.getHint();
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
		// The img src is the drawable's resource id, which Html.fromHtml passes to imageGetter;
		// the resulting span is put before the existing hint text.
		String iconHtml = "<img src='" + R.drawable.app_notification_icon + "'/>";
		spanBuilder.append(Html.fromHtml(iconHtml, imageGetter, null));
		spanBuilder.append(hint);
		searchInput.setHint(spanBuilder);

		// 通信录数据加载
		loadContacts();
		// The adapter is created after loadContacts, so filteredContacts is already filled when it
		// is attached.
		contactAdapter = new ContactFriendAdapter(this);
		listView.setAdapter(contactAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Removing the list from itself empties it while keeping the same list object.
		filteredContacts.removeAll(filteredContacts);
		if (TextUtils.isEmpty(s.toString())) {
			// 没有搜索
			filteredContacts.addAll(contacts);
		} else {
			// 根据姓名进行过滤
			for (Map<String, String> contact : contacts) {
				// Case-sensitive substring match on the name: typing an keeps names containing an
				// but not ones with only An.
				if (contact.get("name").contains(s.toString())) {
					filteredContacts.add(contact);
				}
			}
		}

		contactAdapter.notifyDataSetChanged();
	}

}
