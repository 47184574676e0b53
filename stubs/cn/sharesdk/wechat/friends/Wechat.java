/*
 * Stand-in for ShareSDK's Wechat platform; all behaviour is in cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    /** What a share to Wechat carries. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public Wechat(Context context) {
        super(context, NAME);
    }
}
