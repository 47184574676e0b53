/*
 * Collects share fields into one ShareParams through setters, and show then looks up the named
 * platform and sends them. The setters only copy values, so their order does not matter, but
 * setPlatform and setCallback must come before show, which reads the fields when it is called.
 */
package cn.cyvobex.android_reminder.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * One share with its text, image and links, sent to the platform given by setPlatform. A platform
 * that is not signed in is authorized first; the callback hears how the share ends. Without a
 * platform there is nothing to share to, and the callback hears a cancel.
 */
public final class OneKeyShareBuilder {
	/**
	 * One params object serves the builder's whole life, so calling show again shares the same
	 * values, including any set in between.
	 */
	private final Platform.ShareParams params = new Platform.ShareParams();
	private String platform;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		params.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		params.titleUrl = titleUrl;
	}

	public void setText(String text) {
		params.text = text;
	}

	public void setComment(String comment) {
		params.comment = comment;
	}

	public void setImagePath(String imagePath) {
		params.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		params.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		params.url = url;
	}

	public void setSite(String site) {
		params.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		params.siteUrl = siteUrl;
	}

	/**
	 * Asks for sign-in through the platform's web page rather than its app; the ShareSDK stand-in
	 * signs in one way only, so there is nothing to switch.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		// A missing name skips the lookup. Both a missing name and a platform that is not found
		// end in the cancel branch.
		final Platform target = platform == null ? null : ShareSDK.getPlatform(context, platform);
		if (target == null) {
			if (callback != null) {
				// There is no platform to pass, so the cancel reports null and action 0.
				callback.onCancel(null, 0);
			}
			return;
		}
		// A platform that is already valid shares at once, and its result goes straight to the
		// caller's callback.
		if (target.isValid()) {
			target.setPlatformActionListener(callback);
			target.share(params);
			return;
		}
		// Otherwise a wrapper listener stays on the platform during sign-in. Success goes on to
		// share, while error and cancel are passed to the callback.
		target.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform signedIn, int action, HashMap<String, Object> result) {
				// The caller's callback replaces the wrapper before sharing, so the share's own
				// completion reaches the callback instead of starting another share here.
				target.setPlatformActionListener(callback);
				target.share(params);
			}

			@Override
			public void onError(Platform failed, int action, Throwable throwable) {
				if (callback != null) {
					callback.onError(failed, action, throwable);
				}
			}

			@Override
			public void onCancel(Platform cancelled, int action) {
				if (callback != null) {
					callback.onCancel(cancelled, action);
				}
			}
		});
		// Sign-in starts only after the wrapper is in place, so its result cannot arrive before
		// there is a listener.
		target.authorize();
	}
}
