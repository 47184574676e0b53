package cn.cyvobex.android_reminder;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.cyvobex.android_reminder.crash.CrashHandler;
import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.imageloader.cache.disk.naming.FileNameGenerator;
import cn.cyvobex.android_reminder.imageloader.cache.memory.impl.LimitedMemoryCache;
import cn.cyvobex.android_reminder.imageloader.core.DisplayOptions;
import cn.cyvobex.android_reminder.imageloader.core.DisplayOptionsBuilder;
import cn.cyvobex.android_reminder.imageloader.core.ImageLoader;
import cn.cyvobex.android_reminder.imageloader.core.ImageLoaderConfig;
import cn.cyvobex.android_reminder.imageloader.core.ImageLoaderConfigBuilder;
import cn.cyvobex.android_reminder.imageloader.core.display.FadeDisplayer;
import cn.cyvobex.android_reminder.imageloader.core.display.ImageDisplayer;
import cn.cyvobex.android_reminder.imageloader.core.option.DecodeMode;
import cn.cyvobex.android_reminder.imageloader.core.option.QueueOrder;
import cn.cyvobex.android_reminder.json.NotificationSoundCopier;

import com.baidu.frontia.FrontiaApplication;

/**
 * Process-wide state lives in static fields that are set in onCreate; before it runs they are null
 * or 0.
 */
public class DuoCApp extends FrontiaApplication {

	private static DuoCApp instance;

	public static LoginData loginData;// 登录数据的实体类
	public static boolean debugEnabled = false;

	public static int screenWidth;// 屏幕宽度
	public static int screenHeight;// 屏幕高度
	public static float screenDensity;// 屏幕密度

	/**
	 * Both start at -1, before any tab index has been stored.
	 */
	public static int selectedTab = -1;
	public static int lastTab = -1;

	public static String accessToken;
	public static String appChannel;

	public boolean ready = false;

	/**
	 * 网络图片加载配置
	 */
	public static DisplayOptions defaultOptions;
	public static DisplayOptions avatarOptions;
	public static DisplayOptions cornerOptions;
	public static DisplayOptions photoOptions;
	public static DisplayOptions thumbOptions;
	public static DisplayOptions emptyOptions;

	/**
	 * Returns null until onCreate has run; the database helpers pass this instance as their
	 * Context.
	 */
	public static DuoCApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;

		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());

		// 得到屏幕的密度与宽高
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		// These are raw pixels; divide by density for dp, e.g. 1080 / 3.0 = 360dp.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		screenDensity = displayMetrics.density;

		// 以下为配置网络添加图片的方法。

		DisplayOptionsBuilder defaultBuilder = new DisplayOptionsBuilder();
		defaultBuilder.cacheInMemory = true;
		defaultBuilder.cacheOnDisk = true;
		defaultBuilder.considerExifParams = true;
		defaultBuilder.showImage = true;
		// RGB_565 uses 2 bytes per pixel with no alpha, so a 1000x1000 bitmap takes about 2 MB
		// instead of 4 MB with ARGB_8888. Later settings go on the builder returned here.
		DisplayOptionsBuilder defaultConfigured = defaultBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		defaultConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		// The fail image is the same in every set below; the loading and empty-URI images differ
		// per set.
		defaultConfigured.imageOnFail = 2130837866;
		defaultConfigured.imageOnLoading = 2130837819;
		defaultConfigured.imageForEmptyUri = 2130837819;
		defaultOptions = defaultConfigured.displayer(new ImageDisplayer()).build();

		DisplayOptionsBuilder avatarBuilder = new DisplayOptionsBuilder();
		avatarBuilder.cacheInMemory = true;
		avatarBuilder.cacheOnDisk = true;
		avatarBuilder.considerExifParams = true;
		avatarBuilder.showImage = true;
		DisplayOptionsBuilder avatarConfigured = avatarBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		avatarConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		avatarConfigured.imageOnFail = 2130837866;
		avatarConfigured.imageOnLoading = 2130837819;
		avatarConfigured.imageForEmptyUri = 2130837819;
		// Same settings as defaultOptions except for the displayer.
		avatarOptions = avatarConfigured.displayer(new FadeDisplayer()).build();

		DisplayOptionsBuilder cornerBuilder = new DisplayOptionsBuilder();
		cornerBuilder.cacheInMemory = true;
		cornerBuilder.cacheOnDisk = true;
		cornerBuilder.considerExifParams = true;
		cornerBuilder.showImage = true;
		DisplayOptionsBuilder cornerConfigured = cornerBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		cornerConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		cornerConfigured.imageOnFail = 2130837866;
		cornerConfigured.imageOnLoading = 2130837821;
		cornerConfigured.imageForEmptyUri = 2130837821;
		// Differs from defaultOptions only in its placeholder images and the displayer argument.
		cornerOptions = cornerConfigured.displayer(new ImageDisplayer(false)).build();

		DisplayOptionsBuilder photoBuilder = new DisplayOptionsBuilder();
		photoBuilder.cacheInMemory = true;
		photoBuilder.cacheOnDisk = true;
		photoBuilder.considerExifParams = true;
		photoBuilder.showImage = true;
		DisplayOptionsBuilder photoConfigured = photoBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		photoConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		photoConfigured.imageOnFail = 2130837866;
		photoConfigured.imageOnLoading = 2130837820;
		photoConfigured.imageForEmptyUri = 2130837820;
		// No displayer is set here, unlike the sets above.
		photoOptions = photoConfigured.build();

		DisplayOptionsBuilder thumbBuilder = new DisplayOptionsBuilder();
		thumbBuilder.cacheInMemory = true;
		thumbBuilder.cacheOnDisk = true;
		thumbBuilder.considerExifParams = true;
		thumbBuilder.showImage = true;
		DisplayOptionsBuilder thumbConfigured = thumbBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		thumbConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		thumbConfigured.imageOnFail = 2130837866;
		thumbConfigured.imageOnLoading = 2130837822;
		thumbConfigured.imageForEmptyUri = 2130837822;
		thumbOptions = thumbConfigured.build();

		DisplayOptionsBuilder emptyBuilder = new DisplayOptionsBuilder();
		emptyBuilder.cacheInMemory = true;
		emptyBuilder.cacheOnDisk = true;
		emptyBuilder.considerExifParams = true;
		emptyBuilder.showImage = true;
		DisplayOptionsBuilder emptyConfigured = emptyBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		emptyConfigured.decodeMode = DecodeMode.IN_SAMPLE_INT;
		// No placeholder or fail images are set; this set becomes the loader's default below.
		emptyOptions = emptyConfigured.build();

		ImageLoaderConfig config = new ImageLoaderConfigBuilder(
				getApplicationContext())//
				.writeDebugLogs()//
				.denyMultipleSizes()//
				.lowerThreadPriority()//
				.memoryCache(new LimitedMemoryCache(10 * 1024 * 1024))//
				.diskCacheFileNameGenerator(new FileNameGenerator())//
				.useDiskCache()//
				.queueProcessingType(QueueOrder.FIFO)//
				.defaultDisplayImageOptions(emptyOptions)//
				.build();
		// The loader must be initialised before any image request; Application.onCreate runs
		// before any activity starts.
		ImageLoader.getInstance().init(config);

		// The notification sound (NotiService) is played from shared storage.
		new Thread(new NotificationSoundCopier(this)).start();
	}

}
