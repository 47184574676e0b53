/*
 * Base activity for the app's screens. Each setContentView overload runs initViews, initData and
 * initListeners in that order, so the hooks always see the inflated layout. It also provides image
 * loading through the shared ImageLoader, a single loading dialog, and a camera or gallery pick
 * that compresses the chosen picture before passing its file Uri to onImageResult. The camera
 * file, request code, handled flag and two DuoCApp tab indices are kept across instance-state
 * recreation. Every subclass except LoginReActivity listens for a relogin broadcast until it is
 * destroyed.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.BitmapCompressor;
import cn.cyvobex.android_reminder.json.KeyboardUtil;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.json.UrlNormalizer;
import cn.cyvobex.android_reminder.ui.login.LoginReActivity;
import cn.cyvobex.android_reminder.widget.LoadingDialog;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.Date;

/**
 * 专门将公共的代码提取出来的类
 */

@SuppressLint("HandlerLeak")
public class AbsActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Universal Image Loader's process-wide singleton; displayImage only works after the loader
	 * has been initialised with a configuration.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public boolean loading = false;

	//视图控件初始化，数据初始化，和监听初始化
	protected void initViews() {
	}

	protected void initData() {

	}

	protected void initListeners() {

	}

	/**
	 * Each overload calls super first so that findViewById works inside initViews. A subclass that
	 * never calls setContentView never gets the three init hooks.
	 */
	@Override
	public void setContentView(int res) {
		super.setContentView(res);
		initViews();
		initData();
		initListeners();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initViews();
		initData();
		initListeners();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initViews();
		initData();
		initListeners();
	}

	

	@Override
	protected void onPause() {
		hideKeyboard();
		super.onPause();
	}

	public final void hideKeyboard() {
		// Does nothing when no view has focus. Any exception from the keyboard call is ignored.
		try {
			if (getCurrentFocus() != null) {
				KeyboardUtil.hideSoftInput(this, getCurrentFocus().getWindowToken());
			}
		} catch (Exception e) {
		}
	}

	public static void showToast(String text) {
		ToastUtil.showToastText(text);
	}

	/**
	 * An empty url or a null view does nothing; otherwise the url goes through UrlNormalizer
	 * before it is displayed.
	 */
	public final void loadImage(ImageView view, String url) {
		if (!TextUtils.isEmpty(url) && view != null) {
			imageLoader.displayImage(UrlNormalizer.normalize(url), view);
		}
	}

	public final void loadImage(ImageView view, String url,
			ImageLoadingListener listener) {
		if (!TextUtils.isEmpty(url) && view != null) {
			imageLoader.displayImage(UrlNormalizer.normalize(url), view, listener);
		}
	}

	public final void loadImage(ImageView view, String url,
			DisplayImageOptions options) {
		if (!TextUtils.isEmpty(url) && view != null) {
			// Null options fall back to the plain overload, which uses the loader's default
			// display options.
			if (options != null) {
				imageLoader.displayImage(UrlNormalizer.normalize(url), view, options);
			} else {
				loadImage(view, url);
			}
		}
	}

	// 仅在标签中的地址与新地址不同时加载
	public final void loadImageIfChanged(ImageView view, String url) {
		if (!TextUtils.isEmpty(url) && view != null) {
			// The tag holds the raw url, not the normalised one, and is compared with it. A tag
			// that is not a String makes this cast throw.
			String tag = (String) view.getTag();
			if (TextUtils.isEmpty(tag) || !tag.equals(url)) {
				imageLoader.displayImage(UrlNormalizer.normalize(url), view);
				// The tag is set as soon as the load is requested, not when it succeeds, so a
				// failed load is not tried again for the same url.
				view.setTag(url);
			}
		}
	}

	public final void loadImageIfChanged(ImageView view, String url,
			ImageLoadingListener listener) {
		if (!TextUtils.isEmpty(url) && view != null) {
			String tag = (String) view.getTag();
			if (TextUtils.isEmpty(tag) || !tag.equals(url)) {
				imageLoader.displayImage(UrlNormalizer.normalize(url), view, listener);
				view.setTag(url);
			}
		}
	}

	public final void loadImageIfChanged(ImageView view, String url,
			DisplayImageOptions options) {
		if (!TextUtils.isEmpty(url) && view != null) {
			if (options != null) {
				String tag = (String) view.getTag();
				if (TextUtils.isEmpty(tag) || !tag.equals(url)) {
					imageLoader.displayImage(UrlNormalizer.normalize(url), view, options);
					view.setTag(url);
				}
			} else {
				// With null options, this uses the two-argument version, which does its own tag
				// check.
				loadImageIfChanged(view, url);
			}
		}
	}
	
	/**
	 * Non-empty text always builds a new dialog in place of any earlier one, which is dismissed;
	 * empty text reuses the default dialog.
	 */
	public final void showLoading(String text) {
		if(TextUtils.isEmpty(text)){
			showDefaultLoading();
		}else{
			// Dismissing first keeps at most one dialog on screen. The new dialog is then the one
			// that dismissLoading and startLoading act on.
			dismissLoading();
			loadingDialog = new LoadingDialog(AbsActivity.this,text);
			loadingDialog.show();
		}

	}

	/** 供子类调用处理自己的业务逻辑 */
	public void handleMessage(Message msg) {
	}

	/**
	 * Created by a field initialiser, so the handler exists from construction, before onCreate.
	 * Other classes such as ShareListener post messages to it.
	 */
	public Handler handler = new ActivityHandler(this);

	
	//打开相机逻辑处理
	protected int requestCode;

	/** 请求码： 相机 */
	public static final int MYREQUEST_CODE_CAMERA = 3023;
    /** 请求码：照片 */
    public static final int MYREQUEST_CODE_PHOTO = 3021;
	/**
	 * The file Uri the camera writes to. onActivityResult reads it, and onRestoreInstanceState
	 * rebuilds it after the activity is recreated.
	 */
	protected Uri pendingUri;

	public final void openCamera() {
		String root = null;
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			try{
				Intent i = new Intent("android.media.action.IMAGE_CAPTURE", null);
				boolean storageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
				if (storageAvailable) {
					// The photo goes under .duoc/cache/bitmap on external storage; the folder is
					// created if it does not exist.
					root = Environment.getExternalStorageDirectory().getPath() + "/" + ".duoc" + "/" + "cache" + "/" + "bitmap";
				}
				File f = new File(root);
				if (!f.exists()) {
					f.mkdirs();
				}
				// The file name is the current time in milliseconds plus .jpg.
				String filename = root + File.separator + (new Date()).getTime() + ".jpg";
				cameraUri = Uri.fromFile(new File(filename));
				i.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				// cameraUri is the value onSaveInstanceState writes; pendingUri is the value
				// onActivityResult reads.
				pendingUri = cameraUri;
				requestCode = MYREQUEST_CODE_CAMERA;
				// The handled flag resets for each new capture and is saved with the instance
				// state.
				resultHandled = false;
				startActivityForResult(i, MYREQUEST_CODE_CAMERA);
			}catch(Exception e){
				ToastUtil.showToastText("未找到系统相机程序");
			}
		} else {
			ToastUtil.showToastText("没有可用的存储卡");
		}
	}

	protected Uri cameraUri;

	/**
	 * Unlike openCamera, this does not touch requestCode, pendingUri or the handled flag, so saved
	 * state keeps whatever the last camera call set.
	 */
	public final void openGallery() {
		try {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT, null);
			i.setType("image/*");
			startActivityForResult(i, MYREQUEST_CODE_PHOTO);
		} catch (ActivityNotFoundException e) {
			ToastUtil.showToastText("没有找到照片");
		}
	}
	
	/**
	 * Returns the uri's path. With a null uri it returns DuoCApp.accessToken once and clears it,
	 * so a second call returns null.
	 */
	public static String getImagePath(Uri uri) {
		String imagePath = null;
		if (uri != null) {
			imagePath = uri.getPath();
		} else if (!TextUtils.isEmpty(DuoCApp.accessToken)) {
			imagePath = new String(DuoCApp.accessToken);
			DuoCApp.accessToken = null;
		}
		return imagePath;
	}

	/**
	 * Hook for subclasses; it receives a file Uri to the compressed image.
	 */
	public void onImageResult(Uri uri) {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// With no cameraUri, an empty path is saved.
		outState.putString("currentImagePath", cameraUri != null ? cameraUri
				.getPath() : "");
		outState.putInt("currentRequestCode", requestCode);
		outState.putInt("cur_habit_index", DuoCApp.selectedTab);
		outState.putInt("cur_stuff_index", DuoCApp.lastTab);

		outState.putBoolean("isDealed", resultHandled);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			String path = savedInstanceState.getString("currentImagePath");
			pendingUri = Uri.fromFile(new File(path));
			requestCode = savedInstanceState.getInt("currentRequestCode");
			resultHandled = savedInstanceState.getBoolean("isDealed");
			DuoCApp.selectedTab = savedInstanceState.getInt("cur_habit_index");
			DuoCApp.lastTab = savedInstanceState.getInt("cur_stuff_index");
			// For a request code other than the camera's, the image is delivered again at once if
			// the saved file still exists. Camera results are left to onActivityResult, which
			// reads the restored pendingUri.
			if (requestCode != MYREQUEST_CODE_CAMERA) {
				File f = new File(path);
				if (f.exists()) {
					onImageResult(pendingUri);
				}
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Becomes true once onActivityResult starts processing a returned image; saved as isDealed.
	 */
	private boolean resultHandled = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks return without calling super.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		switch (requestCode) {
		case MYREQUEST_CODE_PHOTO:
			Uri uri = data.getData();

			// Only a Uri with an authority is looked up in MediaStore for its DATA column. A Uri
			// without one leaves path null, which leads to the toast.
			if (!TextUtils.isEmpty(uri.getAuthority())) {
				Cursor cursor = managedQuery(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);

				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				path = cursor.getString(column_index);
			}
			if (!TextUtils.isEmpty(path)) {
				// Set before compressing, so it stays true even if compression throws.
				resultHandled = true;
				try {
					// The picked file goes to BitmapCompressor, and onImageResult gets the Uri of
					// the file it returns.
					String filename = BitmapCompressor.compressImage(path);
					onImageResult(Uri.fromFile(new File(filename)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.showToastText("未在存储卡中找到这个文件");
			}
			break;
		case MYREQUEST_CODE_CAMERA:
			// The camera wrote to pendingUri, which onRestoreInstanceState may have rebuilt if the
			// activity was recreated during capture.
			String filename = pendingUri.getPath();
			resultHandled = true;
			try {
				String newPath = BitmapCompressor.compressImage(filename);
				onImageResult(Uri.fromFile(new File(newPath)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private ReloginReceiver receiver;

	@Override
	protected void onDestroy() {
		try {
			// Any exception from unregistering, for example when no receiver was registered, is
			// ignored.
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialised in every activity's onCreate, before the relogin receiver is set
		// up.
		ShareSDK.initSDK(this);
		// LoginReActivity skips the relogin receiver. Every other subclass listens for
		// cn.cyvobex.android_reminder.relogin until destroyed.
		if (getClass().getSimpleName().equals(
				LoginReActivity.class.getSimpleName()))
			return;
		receiver = new ReloginReceiver(this);
		IntentFilter filter = new IntentFilter(
				"cn.cyvobex.android_reminder.relogin");
		registerReceiver(receiver, filter);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private LoadingDialog loadingDialog;

	public final void showDefaultLoading() {
		// An existing dialog is reused, so text set by showLoading stays until dismissLoading
		// clears the field.
		if(loadingDialog==null)
			loadingDialog = new LoadingDialog(this,getResources().getString(R.string.loading_default_message));
		loadingDialog.show();
	}

	public final void startLoading() {
		showDefaultLoading();
		loadingDialog.disableCancel();
	}

	public final void dismissLoading() {
		if (loadingDialog != null){
			loadingDialog.dialog.dismiss();
			// Clearing the field makes the next showDefaultLoading build a new dialog with the
			// default text.
			loadingDialog = null;
		}
	}
}
