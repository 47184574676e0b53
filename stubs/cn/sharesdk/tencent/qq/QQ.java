/*
 * Stand-in for ShareSDK's QQ platform; all behaviour is in cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    /** What a share to QQ carries. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public QQ(Context context) {
        super(context, NAME);
    }
}
