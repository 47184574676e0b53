/*
 * Stand-in for Baidu Frontia's FrontiaApplication, the Application class the push SDK asks apps to
 * extend. The push stand-in (com.baidu.android.pushservice.PushManager) needs nothing from it.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
