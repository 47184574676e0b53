/*
 * Static helpers that turn a few int ids and page numbers into request parameters and send a GET
 * through a new AppHttpClient. The caller's ResultCallback is passed straight to the client, and
 * this class never reads the response. No state is kept between calls, since each method builds
 * its own RequestParams and client, so the methods can be called in any order.
 */
package cn.cyvobex.android_reminder.http;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

public class ContentApi {
	public static final String TAG = ContentApi.class.getSimpleName();
	
	/**
	 * Fetches one gallery page of ten items for a habit. pageNum is zero-based and is sent
	 * one-based, so pageNum 0 becomes page_no "1" and pageNum 2 becomes "3".
	 */
	public static void getHabitAvatarGallery(int hid, int pageNum, ResultCallback<String> callback){
		RequestParams params = new RequestParams();
		params.put("habit_id", hid+"");
		params.put("page_no", (pageNum+1)+"");
		params.put("per_page", "10");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.HABIT_GALLERY_URL, params, callback);
	}
	
	/**
	 * The fee is sent as its decimal string, so 500 becomes "500". The path is a literal here
	 * rather than a Constants entry.
	 */
	public static void getAlipayBuyInfo(int totalFee, ResultCallback<String> callback){
		RequestParams params = new RequestParams();
		params.put("total_fee", totalFee+"");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-pay/alipay_get_buyinfo", params, callback);
	}
	
	public static void getPrice(ResultCallback<String> callback){
		AppHttpClient client = new AppHttpClient();
		// This overload of sendGet takes no RequestParams, so the request carries no parameters.
		client.sendGet("/app-pay/price", callback);
	}
	
	/**
	 * Same paging as getHabitAvatarGallery, ten per page with pageNum plus one, but keyed by
	 * stuff_id and sent to the stuff gallery URL.
	 */
	public static void getStuffAvatarGallery(int sid, int pageNum, ResultCallback<String> callback){
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid+"");
		params.put("page_no", (pageNum+1)+"");
		params.put("per_page", "10");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.STUFF_GALLERY_URL, params, callback);
	}
	
	/**
	 * ServerApi.setStylePrivate posts to the same PRIVACY_URL to change the value read here.
	 */
	public static void getStylePrivacy(int styleId, ResultCallback<String> callback){
		RequestParams params = new RequestParams();
		params.put("style_id", styleId+"");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.PRIVACY_URL, params, callback);
	}
	
	public static void getHrInfo(ResultCallback<String> callback){
		AppHttpClient client = new AppHttpClient();
		// A GET with no parameters.
		client.sendGet(Constants.HR_INFO_URL, callback);
	}
	
	/**
	 * 获取Habit编辑信息
	 * */
	public static void getHabitForEdit(int hid, ResultCallback<String> callback){
		// HABIT_EDIT_URL is read here with GET, and ServerApi.postHabitEdit posts the edited
		// values to the same URL.
		RequestParams params = new RequestParams();
		params.put("habit_id", hid+"");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.HABIT_EDIT_URL, params, callback);
	}
	
	public static void getStyleCategories(ResultCallback<String> callback){
		AppHttpClient client = new AppHttpClient();
		// A GET with no parameters.
		client.sendGet(Constants.CLASSIFY_URL, callback);
	}
	
	public static void getStuffForEdit(int sid, ResultCallback<String> callback){
		// Counterpart of getHabitForEdit for stuff. ServerApi.postStuffEdit posts to the same
		// STUFF_EDIT_URL.
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid+"");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.STUFF_EDIT_URL, params, callback);
	}
}
