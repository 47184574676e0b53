/*
 * Stand-in for ShareSDK's WechatMoments platform; all behaviour is in cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    /** What a share to WechatMoments carries. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public WechatMoments(Context context) {
        super(context, NAME);
    }
}
