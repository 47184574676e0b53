/*
 * Checks, under Robolectric, that the application the manifest declares is the one created. It
 * also checks that the application's startup has already initialized the image loader, made
 * CrashHandler the default uncaught-exception handler, and recorded a positive screen size.
 */
package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyvobex.android_reminder.crash.CrashHandler;

/** The app starts through its manifest: DuoCApp is created and sets up what the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsDuoCAppWithItsImageLoaderAndCrashHandler() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DuoCApp);
        assertSame(RuntimeEnvironment.getApplication(), DuoCApp.getInstance());
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // Both sizes are positive even though no activity is launched here, so the application
        // object fills them itself.
        assertTrue(DuoCApp.screenWidth > 0 && DuoCApp.screenHeight > 0);
    }
}
