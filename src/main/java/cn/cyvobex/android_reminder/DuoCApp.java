/*
 * Sets up process-wide state when the Android application starts: it records the application in a
 * static field, sets up the crash handler, stores the default display's width, height and density,
 * builds six image display presets and initialises the shared image loader, then starts a
 * background thread running a NotificationSoundCopier. All results are public static fields that
 * other code reads directly, so they hold their defaults (null, 0 or -1) until onCreate has run.
 * The database helpers in this program use getInstance() as their Context, so they too depend on
 * onCreate having set it.
 */
package cn.cyvobex.android_reminder;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.cyvobex.android_reminder.crash.CrashHandler;
import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.json.NotificationSoundCopier;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class DuoCApp extends FrontiaApplication {

	/**
	 * Null until the framework calls onCreate; after that it refers to the single Application
	 * object of the process.
	 */
	private static DuoCApp instance;

	public static LoginData loginData;// 登录数据的实体类
	public static boolean debugEnabled = false;

	public static int screenWidth;// 屏幕宽度
	public static int screenHeight;// 屏幕高度
	public static float screenDensity;// 屏幕密度

	public static int selectedTab = -1;
	public static int lastTab = -1;

	public static String accessToken;
	public static String appChannel;

	public boolean ready = false;

	/**
	 * 网络图片加载配置
	 */
	public static DisplayImageOptions defaultOptions;
	public static DisplayImageOptions avatarOptions;
	public static DisplayImageOptions cornerOptions;
	public static DisplayImageOptions photoOptions;
	public static DisplayImageOptions thumbOptions;
	public static DisplayImageOptions emptyOptions;

	/**
	 * Returns null if called before onCreate has assigned the instance.
	 */
	public static DuoCApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before any other setup, so code reached from the rest of onCreate can already
		// call getInstance().
		instance = this;

		// The crash handler is set up before the screen and image-loader work below.
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());

		// 得到屏幕的密度与宽高
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		// Read once at startup from the default display; this class does not refresh the values
		// later, for example after a rotation.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Density is the scale from dp to pixels, for example 2.0 on a 320 dpi screen, where 48 dp
		// becomes 96 pixels.
		screenDensity = displayMetrics.density;

		// 以下为配置网络添加图片的方法。

		DisplayImageOptions.Builder defaultBuilder = new DisplayImageOptions.Builder();
		// All six presets share these caching, EXIF, bitmap-format and scaling settings; they
		// differ only in their placeholder images and displayer.
		defaultBuilder.cacheInMemory(true);
		defaultBuilder.cacheOnDisk(true);
		defaultBuilder.considerExifParams(true);
		// RGB_565 uses 2 bytes per pixel with no alpha, so a 1000x1000 bitmap takes about 2 MB
		// instead of 4 MB with ARGB_8888.
		defaultBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		// IN_SAMPLE_INT lets the decoder shrink an image by a whole-number factor; a factor of 2
		// turns a 2000-pixel-wide image into 1000 pixels before it is scaled further.
		defaultBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		// The failure image is shared by all presets that set one, while the loading and empty-URI
		// images vary from preset to preset.
		defaultBuilder.showImageOnFail(R.drawable.shattered);
		defaultBuilder.showImageOnLoading(R.drawable.placeholder_avatar);
		defaultBuilder.showImageForEmptyUri(R.drawable.placeholder_avatar);
		defaultOptions = defaultBuilder.displayer(new SimpleBitmapDisplayer()).build();

		DisplayImageOptions.Builder avatarBuilder = new DisplayImageOptions.Builder();
		avatarBuilder.cacheInMemory(true);
		avatarBuilder.cacheOnDisk(true);
		avatarBuilder.considerExifParams(true);
		avatarBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		avatarBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		avatarBuilder.showImageOnFail(R.drawable.shattered);
		avatarBuilder.showImageOnLoading(R.drawable.placeholder_avatar);
		avatarBuilder.showImageForEmptyUri(R.drawable.placeholder_avatar);
		// Same settings as defaultOptions, but each image fades in over 300 ms instead of
		// appearing at once.
		avatarOptions = avatarBuilder.displayer(new FadeInBitmapDisplayer(300)).build();

		DisplayImageOptions.Builder cornerBuilder = new DisplayImageOptions.Builder();
		cornerBuilder.cacheInMemory(true);
		cornerBuilder.cacheOnDisk(true);
		cornerBuilder.considerExifParams(true);
		cornerBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		cornerBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		cornerBuilder.showImageOnFail(R.drawable.shattered);
		cornerBuilder.showImageOnLoading(R.drawable.placeholder_lifestyle);
		cornerBuilder.showImageForEmptyUri(R.drawable.placeholder_lifestyle);
		// Differs from defaultOptions only in its placeholder images.
		cornerOptions = cornerBuilder.displayer(new SimpleBitmapDisplayer()).build();

		DisplayImageOptions.Builder photoBuilder = new DisplayImageOptions.Builder();
		photoBuilder.cacheInMemory(true);
		photoBuilder.cacheOnDisk(true);
		photoBuilder.considerExifParams(true);
		photoBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		photoBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		photoBuilder.showImageOnFail(R.drawable.shattered);
		photoBuilder.showImageOnLoading(R.drawable.placeholder_habit);
		photoBuilder.showImageForEmptyUri(R.drawable.placeholder_habit);
		// No displayer is set here, so the library's default displayer is used.
		photoOptions = photoBuilder.build();

		DisplayImageOptions.Builder thumbBuilder = new DisplayImageOptions.Builder();
		thumbBuilder.cacheInMemory(true);
		thumbBuilder.cacheOnDisk(true);
		thumbBuilder.considerExifParams(true);
		thumbBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		thumbBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		thumbBuilder.showImageOnFail(R.drawable.shattered);
		thumbBuilder.showImageOnLoading(R.drawable.placeholder_things);
		thumbBuilder.showImageForEmptyUri(R.drawable.placeholder_things);
		thumbOptions = thumbBuilder.build();

		DisplayImageOptions.Builder emptyBuilder = new DisplayImageOptions.Builder();
		emptyBuilder.cacheInMemory(true);
		emptyBuilder.cacheOnDisk(true);
		emptyBuilder.considerExifParams(true);
		emptyBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		emptyBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		// No loading, failure or empty-URI image is set, so these requests show no placeholder;
		// this preset also becomes the loader's default for display calls that pass no options.
		emptyOptions = emptyBuilder.build();

		// Memory cache: an LRU of 10 * 1024 * 1024 = 10,485,760 bytes, enough for about five
		// 1000x1000 RGB_565 bitmaps at about 2 MB each. Only one decoded size per URI is kept in
		// memory. Loader threads run at priority NORM_PRIORITY - 2 = 3. The disk cache has no size
		// limit, lives in the app cache directory and names its files by the MD5 hash of the URI.
		// Tasks run in first-in, first-out order.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())//
				.writeDebugLogs()//
				.denyCacheImageMultipleSizesInMemory()//
				.threadPriority(Thread.NORM_PRIORITY - 2)//
				.memoryCache(new LruMemoryCache(10 * 1024 * 1024))//
				.diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(getApplicationContext()),
						null, new Md5FileNameGenerator()))//
				.tasksProcessingOrder(QueueProcessingType.FIFO)//
				.defaultDisplayImageOptions(emptyOptions)//
				.build();
		// The loader must be initialised before any image request; Application.onCreate runs
		// before any activity starts. A loader left from an earlier application in this process
		// is destroyed first, as the loader ignores a second init.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		ImageLoader.getInstance().init(config);

		// The notification sound (NotiService) is played from shared storage.
		new Thread(new NotificationSoundCopier(this)).start();
	}

}
