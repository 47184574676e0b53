/*
 * Holds the views of one habit row. HabitAdapter.getView fills it once when the row is inflated
 * and keeps it as the row's tag, and the listeners built for the row receive it to reach those
 * views.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.widget.DuocHorizontalScrollView;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;
import cn.cyvobex.android_reminder.widget.OXViewFlipper;

public final class ViewHolder {
	final HomeRealizeFragment fragment;
	LinearLayout pictureLayout,fullWidthLayout,stuffLayout,footerLayout,detailLayout,shareLayout;
	RelativeLayout doneLayout,secondBottomLayout;
	TextView timeView, nameView, expireView, countdownView;
	ImageButton firstButton, secondButton,commentButton,shareButton,doneOptionButton,leaveWordButton,optionButton3,cameraButton,albumButton;
	ImageView stuffLeftImage,stuffRightImage,doneImage,statusImage;
	OXViewFlipper mainFlipper;
	DuocViewFlipper contentFlipper,doneFlipper;
	DuocHorizontalScrollView scrollView;
	CheckBox qqCheckBox,tencentWeiboCheckBox,sinaWeiboCheckBox,wechatCheckBox,momentsCheckBox;
	EditText commentEdit;
	Button skipButton, cancelButton,finishButton;
	View rootView;
	/**
	 * pubId is the pub id the row last bound. getView compares it with the habit's to skip
	 * rebinding and saves the old value in prevPubId first.
	 */
	String pubId, prevPubId;
	
	public ViewHolder(HomeRealizeFragment fragment) {
		this.fragment = fragment;
	}
}
