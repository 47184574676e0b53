/*
 * Runs a three-page wizard that creates or edits a lifestyle, with pages for basic info, the habit
 * list and sharing. The pages sit in a ViewFlipper, and its displayed child decides the step
 * indicators, the nav buttons and the progress bar. The form writes into the shared styleData
 * model, which is serialized on save, restored later and hashed with MD5 so that submit can refuse
 * an unchanged form. Submit validates the form and posts the meta with the server's actionId;
 * submitHabit and commitStyle post one habit and the final commit. shareStyle sends the style to
 * each checked platform and finishes once every share message has come back through handleMessage.
 * Picked images go into LifeStyleImageUploader's queue, and its result messages put the returned
 * URL into the style, a habit or a stuff.
 */
package cn.cyvobex.android_reminder.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.CreatedHabitListAdapter;
import cn.cyvobex.android_reminder.adaptor.HabitViewHolder;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.ui2.ImageBackgroundSetter;
import cn.cyvobex.android_reminder.entry.ClassObject;
import cn.cyvobex.android_reminder.entry.ClassifyInfo;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.CreatedLifeStyleData;
import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.entry.UploadLifeStyleImageEntry;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.ClassifyCache;
import cn.cyvobex.android_reminder.json.JsonHelper;
import cn.cyvobex.android_reminder.json.LifeStyleImageUploader;
import cn.cyvobex.android_reminder.json.Md5Util;
import cn.cyvobex.android_reminder.json.ResourceTextBuilder;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.json.ShareHelper;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.HabitListView;
import cn.cyvobex.android_reminder.widget.ItemChoiceDialog;
import cn.cyvobex.android_reminder.widget.TagView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Handler lint warning is silenced for the whole class; messages are handled in the overridden
 * handleMessage, and the handler field comes from AbsActivity.
 */
@SuppressLint("HandlerLeak")
public class CreateStyleActivity extends AbsActivity implements View.OnClickListener {

	/**
	 * 关闭后动画
	 */
	private Animation backOutAnimation;
	/**
	 * 进入后动画
	 */
	private Animation backInAnimation;
	/**
	 * 关闭前动画
	 */
	private Animation forwardOutAnimation;
	/**
	 * 进入前动画
	 */
	private Animation forwardInAnimation;

	/**
	 * 设置动画
	 */
	final void applyFlipAnimations() {
		// Backward slides: the outgoing page moves right by its own width while the incoming page
		// enters from the left.
		stepFlipper.setOutAnimation(backOutAnimation);
		stepFlipper.setInAnimation(backInAnimation);
	}

	/**
	 * Copy of the flipper's displayed child, refreshed only in updateNavButtons; the rollback
	 * switches in both validators read it.
	 */
	private int currentStep = 0;

	/**
	 * 步骤指示：基本信息、习惯列表、分享
	 */
	private CheckBox stepCheckBox1 , stepCheckBox2, stepCheckBox3,
			stepCheckBox4, stepCheckBox5;

	/**
	 * 头布局
	 */
	private RelativeLayout stepTabLayout;
	private LinearLayout closeLayout;
	private LinearLayout submitLayout;
	private Button nextButton;
	private Button prevButton;
	private View buttonDivider;
	private View progressView;
	/**
	 * Holds the three pages; getDisplayedChild gives the step index 0..2 that the indicators,
	 * buttons and progress bar all read.
	 */
	ViewFlipper stepFlipper;

	/**
	 * Style id sent to the detail screen and built into the share text and share URL.
	 */
	int styleId;
	/**
	 * Server session id for this edit; the meta, habit and commit requests all carry it, and an
	 * empty value makes submit ask for a new one instead of posting.
	 */
	String actionId;
	public static final String TAG = CreateStyleActivity.class.getSimpleName();
	/**
	 * Taken at the end of fillFormFromData; on the fresh-create path it stays null, so any digest
	 * compares unequal there.
	 */
	private String originalDataDigest;//生活方式内容更新时机检测
	/**
	 * 基本信息的views 步骤一
	 */
	private ImageView styleImage;
	EditText nameEdit;
	private EditText goalEdit;
	private EditText daysEdit;
	private EditText tagEdit;
	TextView categoryText;
	private LinearLayout addTagLayout;
	TagView tagView;

	/**
	 * 习惯列表的views 步骤二
	 */
	private HabitListView habitListView;
	CreatedHabitListAdapter habitAdapter;
	List<CreatedHabit> habits;
	private ViewGroup addHabitLayout;

	/**
	 * 分享的views 步骤三
	 */
	private CheckBox shareCheckBox;
	private CheckBox privateCheckBox;
	private CheckBox sinaWeiboCheckBox;
	private CheckBox tencentWeiboCheckBox;
	private CheckBox qqCheckBox;
	private CheckBox wechatCheckBox;
	private CheckBox wechatMomentsCheckBox;
	RelativeLayout shareLayout;

	/**
	 * 初始化编辑页面，并初始化操作视图的事件 bindViews() bindListeners()
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_style);
		// Four 300 ms horizontal slides measured in the view's own width: back-in moves from -1 to
		// 0, back-out from 0 to +1, forward-out from 0 to -1 and forward-in from +1 to 0.
		backInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		backInAnimation.setDuration(300L);
		backOutAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		backOutAnimation.setDuration(300L);
		forwardOutAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		forwardOutAnimation.setDuration(300L);
		forwardInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		forwardInAnimation.setDuration(300L);

		bindViews();
		bindListeners();

		// Places the bar under the displayed page before any data is loaded.
		moveProgressIndicator();
		// Only a fresh launch reads the intent; after recreation, onRestoreInstanceState rebuilds
		// the form from the serialized data instead.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			editMode = intent.getBooleanExtra("edit", false);
			editingStyleId = intent.getIntExtra("style_id", -1);

			// Edit mode needs both the flag and a real id; an edit flag with id -1 falls through
			// to creating a new style.
			if (editMode && editingStyleId != -1) {
				
				RequestParams params = new RequestParams();
				params.put("style_id", "" + editingStyleId);
				AppHttpClient client = new AppHttpClient();
				client.sendGet("/app-ugc/start-edit-style",
						params, new StyleEditCallback(this, this));
				findViewById(R.id.delete_button).setVisibility(View.GONE);
			} else {
				//访问url获取actionId并存储
				startNewStyle();
				// A new style starts in the default category, with one habit of temp id 0 and
				// private sharing, so the list shows one editable row right away.
				styleData = new CreatedLifeStyleData();
				styleData.setCategory_id(ClassifyCache.getInstance()
						.getDefaultId());
				habits = new ArrayList<CreatedHabit>();
				habits.add(new CreatedHabit(0));
				styleData.setHabits(habits);//创建时第一个习惯就能显示到列表中
				habitAdapter = new CreatedHabitListAdapter(this, styleData);
				habitListView.setAdapter(habitAdapter);
				// 分享
				shareCheckBox.setChecked(false);
				privateCheckBox.setChecked(true);
				styleData.setPrivate(true);
			}
			// 设置是否为私密
			privateCheckBox.setClickable(!editMode);
		}
	}

	/**-1表示新建的生活方式
	 * editingStyleId是生活方式的Id
	 */
	int editingStyleId = -1;
	/**true表示更改当前生活方式
	 */
	boolean editMode = false;

	/**
	 * 绑定控件
	 */
	private void bindViews() {

		// The flipper and buttons must be found before updateNavButtons and updateStepCheckBoxes
		// run below, because both read them.
		closeLayout = findViewById(R.id.style_close_layout);
		submitLayout = findViewById(R.id.style_submit_layout);

		nextButton = findViewById(R.id.style_next_button);
		prevButton = findViewById(R.id.style_prev_button);
		buttonDivider = findViewById(R.id.style_button_divider);

		progressView = findViewById(R.id.style_step_progress);
		stepFlipper = findViewById(R.id.style_create_flipper);

		stepCheckBox1 = findViewById(R.id.style_step_checkbox1);
		stepCheckBox2 = findViewById(R.id.style_step_checkbox2);
		stepCheckBox3 = findViewById(R.id.style_step_checkbox3);
		stepCheckBox5 = findViewById(R.id.style_step_checkbox5);
		stepCheckBox4 = findViewById(R.id.style_step_checkbox4);
		stepTabLayout = findViewById(R.id.style_step_tab_layout);// 基本信息---习惯列表/习惯添加--分享
		updateNavButtons();
		updateStepCheckBoxes();

		// 基本信息的views初始化
		styleImage = findViewById(R.id.style_base_image);
		// Height is the screen width minus 32 dp; for example, 1080 px at density 3 gives 1080 −
		// 96 = 984 px.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) styleImage
				.getLayoutParams();
		layoutParams.height = DuoCApp.screenWidth
				- (int) (32.0F * DuoCApp.screenDensity);
		styleImage.setLayoutParams(layoutParams);
		tagEdit = findViewById(R.id.tag_edit);
		goalEdit = findViewById(R.id.goal_edit);
		daysEdit = findViewById(R.id.days_edit);
	
		nameEdit = findViewById(R.id.name_edit);
		categoryText = findViewById(R.id.style_classify_text);
		addTagLayout = findViewById(R.id.style_add_tag_layout);
		tagView = findViewById(R.id.style_tag_group);



		//习惯列表初始化
		LinearLayout parent = findViewById(R.id.habit_list_parent);
		// bindListeners later treats child 1 of this list's container as the add-habit button.
		habitListView = new HabitListView(parent);


		//分享页面初始化
		shareLayout = findViewById(R.id.style_share_layout);
		privateCheckBox = findViewById(R.id.style_privatecheckbox);
		shareCheckBox = findViewById(R.id.style_sharecheckbox);
		sinaWeiboCheckBox = findViewById(R.id.style_sinacheckbox);
		tencentWeiboCheckBox = findViewById(R.id.style_tencentcheckbox);
		qqCheckBox = findViewById(R.id.style_qqcheckbox);
		wechatCheckBox = findViewById(R.id.style_wechatcheckbox);
		wechatMomentsCheckBox = findViewById(R.id.style_wechatmomentscheckbox);
		// A remembered platform is pre-checked only if ShareSDK still reports it as valid; a null
		// list leaves every box unchecked.
		ArrayList<String> savedPlatforms = SettingsStore
				.getSavedPlatforms();
		if (savedPlatforms != null) {
			for (String name : savedPlatforms) {
				Platform plat = ShareSDK.getPlatform(this, name);
				if (plat != null && plat.isValid()) {
					if (name.equals(SinaWeibo.NAME))
						sinaWeiboCheckBox.setChecked(true);
					if (name.equals(QQ.NAME))
						qqCheckBox.setChecked(true);
					if (name.equals(Wechat.NAME))
						wechatCheckBox.setChecked(true);
					if (name.equals(WechatMoments.NAME))
						wechatMomentsCheckBox.setChecked(true);
					if (name.equals(TencentWeibo.NAME))
						tencentWeiboCheckBox.setChecked(true);
				}
			}
		}

	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// 返回
		closeLayout.setOnClickListener(this);
		// 提交
		submitLayout.setOnClickListener(this);
		//下一步
		nextButton.setOnClickListener(this);
		//上一步
		prevButton.setOnClickListener(this);
		//一级分类选择
		categoryText.setOnClickListener(this);

		// 基本信息
		//监听生活方式名字改变
		nameEdit.addTextChangedListener(new StyleNameWatcher(this));
		daysEdit.addTextChangedListener(new DaysTextWatcher(this));
		goalEdit.addTextChangedListener(new GoalTextWatcher(this));
		styleImage.setOnClickListener(this);
		addTagLayout.setOnClickListener(this);


		// 习惯：添加习惯按钮
		habitListView.container.getChildAt(1).setOnClickListener(new AddHabitClickListener(this));
		tagEdit.setOnEditorActionListener(new EditorActionListener(this));

		//分享
		privateCheckBox.setOnCheckedChangeListener(new FollowCheckedListener(this));// 是否为私密生活方式
		shareCheckBox
		.setOnCheckedChangeListener(new PrivateCheckedListener(this));// 是否要分享该生活方式
		// (点击整个布局也能选中)

		for (int i = 0; i < shareLayout.getChildCount(); i++) {

			// Each RelativeLayout child of the share layout is a platform row, so a tap anywhere
			// on the row is handled.
			View view = shareLayout.getChildAt(i);

			if (view instanceof RelativeLayout) {
				view.setOnClickListener(new HabitItemClickListener(
						this));
			}
		}
	}

	/**
	 * 提交指定位置的习惯
	 */
	final void submitHabit(int index) {
		// index is a position in styleData's habit list, not a temp id; it is handed to
		// CreateHabitCallback with the request.
		CreatedHabit habit = styleData.getHabits().get(index);
		RequestParams params = new RequestParams();
		// task_id is sent only when editing a habit the server already numbered (not -1);
		// otherwise the habit goes up without one.
		if (editMode && habit.getTask_id() != -1) {
			params.put("task_id", "" + habit.getTask_id());
		}
		params.put("action_id", actionId);
		params.put("name", habit.getHabit_name());
		params.put("type", "habit");
		// Rule and stuffs travel as JSON strings produced by Gson.
		params.put("rule", new Gson().toJson(habit.getRule()));
		params.put("img_url", habit.getTask_img());
		params.put("stuffs", new Gson().toJson(habit.getStuffs()));
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-ugc/edit-style-newtask", params,
				new CreateHabitCallback(this, this, index));
	}

	/**
	 * 检查分享平台是否已授权，未授权时发起授权
	 */
	final boolean isPlatformAuthorized(View view) {
		Platform platform = null;
		// The row's view id picks the platform; any other id leaves platform null.
		switch (view.getId()) {
		case R.id.style_share_row_sina_weibo:
			platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
			break;
		case R.id.style_share_row_tencent_weibo:
			platform = ShareSDK.getPlatform(this, TencentWeibo.NAME);
			break;
		case R.id.style_share_row_qq:
			platform = ShareSDK.getPlatform(this, QQ.NAME);
			break;
		case R.id.style_share_row_wechat:
			platform = ShareSDK.getPlatform(this, Wechat.NAME);
			break;
		case R.id.style_share_row_wechat_moments:
			platform = ShareSDK.getPlatform(this, WechatMoments.NAME);
			break;
		default:
			break;
		}
		boolean authorized;
		// An authorized platform returns true at once. Otherwise authorization starts and false is
		// returned, so the row is not toggled now; PlatformAuthorizeListener receives the row view
		// with the outcome.
		if (platform != null && platform.isValid()) {
			authorized = true;
		} else {
			platform.setPlatformActionListener(new PlatformAuthorizeListener(this, view));
			platform.authorize();
			authorized = false;
		}
		return authorized;
	}

	/**
	 * 提交生活方式的全部修改
	 */
	final void commitStyle() {
		// follow is sent only for new styles, and sync is posted empty in both modes.
		RequestParams params = new RequestParams();
		params.put("action_id", actionId);
		if (!editMode) {
			params.put("follow", "" + styleData.isFollow());
		}
		params.put("sync", "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-ugc/edit-style-commit", params,
				new CommitLifeStyleCallback(this, this));
	}

	/**
	 * 标记基本信息已上传
	 */
	final void markMetaUpdated() {
		// Once set, the next submit tap skips validation and upload and goes straight to
		// finishAndOpenDetail.
		metaUpdated = true;
	}

	/**
	 * 提交成功后，再次点击提交直接进入结果
	 */
	static void onStyleCommitted(CreateStyleActivity activity) {
		// Static wrapper over markMetaUpdated that takes the activity explicitly.
		activity.markMetaUpdated();
	}

	/**
	 * 分享条目未被禁用且平台已授权时才可切换
	 */
	static boolean isShareItemClickable(CreateStyleActivity activity, View view) {
		// Short-circuit: an unclickable row never starts authorization, while a clickable but
		// unauthorized row starts it and returns false.
		return view.isClickable() && activity.isPlatformAuthorized(view);
	}

	/**
	 * 校验标签
	 */
	private boolean validateTag(String value) {
		// Empty input returns false without a toast. With 0 to 4 tags present, the value is
		// checked against each tag's text; at 5 tags it is refused.
		boolean valid = false;
		if (!TextUtils.isEmpty(value)) {
			int len = tagView.getChildCount();
			if (len < 5) {
				for (int i = 0; i < len; i++) {
					// Each tag item nests its text at child 0 of child 0; syncTagsToData walks the
					// same path.
					View v = tagView.getChildAt(i);
					v = ((ViewGroup) v).getChildAt(0);
					v = ((ViewGroup) v).getChildAt(0);
					if (v instanceof TextView) {
						String text = ((TextView) v).getText()
								.toString();
						if (value.equals(text)) {
							ToastUtil.showToastText("不能添加相同的标签");
							return false;
						}
					}
				}
				valid = true;
			} else {
				valid = false;
				ToastUtil.showToastText("标签数不能超过5个");
			}
		}
		return valid;
	}

	/**
	 * 点击操作
	 */
	@Override
	public void onClick(View v) {
		// The tag is validated here, and addTag validates it again before inserting.
		if (v == addTagLayout) {
			// add tag
			if (validateTag(tagEdit.getText().toString())) {
				addTag(tagEdit.getText().toString());
				tagEdit.setText("");
			}
		} else if (v == submitLayout) {
			// The form is unchanged when styleData's JSON hashes to the digest taken when the form
			// was filled.
			if (Md5Util.md5Hex(new Gson().toJson(styleData)).equals(
					originalDataDigest)) {
				ToastUtil.showToastText("你还没有修改");
			} else {
				// Once the meta was accepted, a repeat tap only finishes.
				if (metaUpdated) {//基本信息已经上传
					finishAndOpenDetail();
				}else if (validateBasicInfo() && validateHabits()) {
					if (!TextUtils.isEmpty(actionId)) {
						RequestParams params = new RequestParams();
						params.put("action_id", actionId);
						params.put("name",styleData.getName());
						params.put("avatar",styleData.getImg());
						params.put("goal",styleData.getGoal());
						params.put("total_days",styleData.getDays()+"");
						// Fields the form does not collect go up as empty strings; days and
						// is_private are sent as text, for example "30" and "true".
						params.put("cost_perday","");
						params.put("time_perday","");
						params.put("forum_name","");
						params.put("category_id",styleData.getCategory_id()+"");
						params.put("keywords",styleData.getTags());
						params.put("is_private",styleData.isPrivate()+"");
						AppHttpClient client = new AppHttpClient();
						client.sendPost("/app-ugc/edit-style-meta",params,new CreateStyleMetaCallback(this, this));
					} else {
						startNewStyle();
					}
				}
			}
		} else if (v == closeLayout) {
			// Closing while editing reopens the detail screen first; styleData is nulled
			// afterwards, so onSaveInstanceState then stores nothing.
			openDetailForEdit();
			finish();
			styleData = null;
		} else if (v == addHabitLayout) {//习惯添加
			if (habits.size() < 50) {
				habits.add(new CreatedHabit(
						habits.size() == 0 ? 0 : habits.get(habits.size() - 1).getTempId() + 1
						));
				habitAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToastRes(R.string.style_habits_over_max);
			}
		} else if (v == nextButton) {
			goNext();
		} else if (v == prevButton) {
			goPrevious();
		} else if (v == styleImage) {
			// appChannel "style" is read in onImageResult and carried in the upload entry it
			// builds.
			ItemChoiceDialog choiceDialog = new ItemChoiceDialog(this);
			choiceDialog.dialog.setTitle("选择生活方式配图");
			choiceDialog.dialog.show();
			DuoCApp.appChannel = "style";
		} else if (v == categoryText) {
			// The dialog preselects the entry whose name matches the current label; the listener
			// receives both the names and the ClassifyInfo list.
			List<ClassifyInfo> types = ClassifyCache.getInstance().classifies;
			String[] typeNames = ClassifyCache.getInstance().getNames();
			String defaultValue = categoryText.getText().toString();
			int index = ClassifyCache.getInstance().findIndexByName(
					defaultValue);
			new AlertDialog.Builder(this)
			.setTitle("选择生活方式分类")
			.setSingleChoiceItems(typeNames, index,
					new StyleCategoryDialogListener(this, typeNames, types))
					.setPositiveButton("取消", new DialogDismissListener(this))
					.create()
					.show();
		}
	}

	/**
	 * 恢复数据：读取备份的 CreatedLifeStyleData 及当前步骤位置
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Form data comes from the object JsonHelper stored under the class name, not from the
		// Bundle. The Bundle carries only the upload channel, the edit flag and the edited style's
		// id. The flipper is moved to the saved step before the indicators read it.
		CreatedLifeStyleData savedData = (CreatedLifeStyleData) JsonHelper
				.deserialize(CreatedLifeStyleData.class.getName());
		// With no serialized data, the views stay as they are, but the Bundle flags below are
		// still read.
		if (savedData != null) {
			stepFlipper.setDisplayedChild(savedData.getCurrentItem());
			styleData = savedData;

			updateStepCheckBoxes();
			moveProgressIndicator();//拖动条位置
			updateNavButtons();//操作按钮显隐
			// Re-adds tags, rebuilds the habit adapter and retakes the change digest from the
			// restored data.
			fillFormFromData();
		}
		DuoCApp.appChannel = savedInstanceState
				.getString("curUpLoadImageType");
		editMode = savedInstanceState.getBoolean("edit");
		editingStyleId = savedInstanceState.getInt("style_id", -1);
		// Called after the form is filled, so the saved view state, such as EditText text, is
		// applied on top of it.
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * 数据备份： 1.保存当前步骤位置 2.保存CreatedLifeStyleData 3.保留ClassObject
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Nothing is saved once styleData is null. The current page goes into the data object so a
		// restore can reopen it, and ClassObject records this activity's class name.
		if (styleData != null) {
			outState.putString("curUpLoadImageType", DuoCApp.appChannel);
			outState.putBoolean("edit", editMode);
			outState.putInt("style_id", editingStyleId);
			styleData.setCurrentItem(stepFlipper.getDisplayedChild());
			JsonHelper.serialize(styleData);
			JsonHelper.serialize(new ClassObject(getClass().getName()));
		}
	}

	/**
	 * Shared model for all three pages; replaced on restore and nulled on close.
	 */
	CreatedLifeStyleData styleData;//create视图组件的数据源

	/**
	 * 下一步操作
	 */
	private void goNext() {
		// Forward slides: the old page leaves to the left and the new page enters from the right.
		stepFlipper.setOutAnimation(forwardOutAnimation);
		stepFlipper.setInAnimation(forwardInAnimation);
		// Page 2 is the last page, so next does nothing there.
		switch (currentStep) {
		case 0:
			if (validateBasicInfo()) {
				// Tags are copied into styleData before leaving the basic page.
				syncTagsToData();
				stepFlipper.showNext();
				updateNavButtons();
				updateStepCheckBoxes();
				moveProgressIndicator();
			}
			break;
		case 1:
			// 检查习惯数据
			if (validateHabits()) {
				stepFlipper.showNext();
				updateNavButtons();
				updateStepCheckBoxes();
				moveProgressIndicator();
			}
			break;
		case 2:

			break;
		}
	}

	/**
	 * 上一步操作
	 */
	private void goPrevious() {
		// ViewFlipper wraps to the last page if this runs on page 0; the prev button is hidden
		// there.
		applyFlipAnimations();
		stepFlipper.showPrevious();
		updateNavButtons();
		updateStepCheckBoxes();
		moveProgressIndicator();
	}

	/**
	 * 检查是否符合上传标准 1.名称不能为空 2.若为公开时，目标不能为空 3.若为公开时，天数不能为空 4.若为公开时，图片不能为空
	 */
	private boolean validateBasicInfo() {
		// Checks stop at the first failure. The name is always required; goal, days and image are
		// required only for a public style. The image check reads styleData, which an upload fills
		// in.
		boolean validated = false;
		String name = nameEdit.getText().toString().trim();
		String goal = goalEdit.getText().toString().trim();
		String days = daysEdit.getText().toString().trim();

		if (TextUtils.isEmpty(name)) {
			nameEdit.requestFocus();
			nameEdit.setError(ResourceTextBuilder.build(this));
		} else if (!styleData.isPrivate() && TextUtils.isEmpty(goal)) {
			goalEdit.requestFocus();
			goalEdit.setError(ResourceTextBuilder.build(this));
		} else if (!styleData.isPrivate() && TextUtils.isEmpty(days)) {
			daysEdit.requestFocus();
			daysEdit.setError(ResourceTextBuilder.build(this));
		} else if (!styleData.isPrivate()
				&& TextUtils.isEmpty(styleData.getImg())) {
			ToastUtil.showToastRes(R.string.style_no_image);
		}
		else {
			validated = true;
		}

		//错回滚
		if (!validated) {
			// On failure the wizard returns to page 0, one step back from page 1 or two from page
			// 2, using currentStep as last set by updateNavButtons.
			switch (currentStep) {
			case 1:
				// 习惯视图自动回滚
				goPrevious();
				break;
			case 2:
				// 习惯添加视图自动回滚
				goPrevious();
				goPrevious();
				break;
			}
		}

		return validated;
	}

	/**
	 * 检测习惯列表
	 */
	private boolean validateHabits() {

		List<CreatedHabit> habitList= styleData.getHabits();
		boolean validate = true;
		// Every habit is checked, so each empty name gets a toast. Within a habit's stuffs, the
		// loop stops after the first stuff once validate is false, and that includes a false left
		// by an earlier habit.
		for (int i = 0; i < habitList.size(); i++) {
			CreatedHabit habit = habitList.get(i);
			if (TextUtils.isEmpty(habit.getHabit_name())) {
				validate = false;
				ToastUtil.showToastText("第" + (i + 1) + "个习惯的习惯标题不能为空！");
			}

			if (habit.getStuffs()!=null&&habit.getStuffs().size()>0) {
				ArrayList<Stuff> stuffs = habit.getStuffs();
				for (int j=0;j<stuffs.size();j++) {
					Stuff stuff =stuffs.get(j);
					// A COMMON stuff needs a brand, a base name and an image URL; an APP stuff
					// needs a base name when editing and an app id when creating.
					if (stuff.getType().equalsIgnoreCase("COMMON")) {
						if (TextUtils.isEmpty(stuff.getBrand())) {
							validate = false;
							ToastUtil.showToastText("第" + (i + 1) + "个习惯的第"+(j+1)+"个东西的品牌不能为空！");
						}
						if (TextUtils.isEmpty(stuff.getBasename())) {
							validate = false;
							ToastUtil.showToastText("第" + (i + 1) + "个习惯的第"+(j+1)+"个东西的名称不能为空！");
						}
						if (TextUtils.isEmpty(stuff.getImg_url())) {
							validate = false;
							ToastUtil.showToastText("第" + (i + 1) + "个习惯的第"+(j+1)+"个东西的配图不能为空！");
						}
					}else if (stuff.getType().equalsIgnoreCase("APP")) {
						if (editMode?TextUtils.isEmpty(stuff.getBasename()):TextUtils.isEmpty(stuff.getApp_id())) {
							validate = false;
							ToastUtil.showToastText("第" + (i + 1) + "个习惯的第"+(j+1)+"个东西的应用没有选择！");
						}
					}
					if (!validate) {
						break;
					}
				}
			}
		}
		// On failure the wizard is moved to the habit page: from page 0 through goNext, which
		// rechecks the basic info before it moves, and from page 2 one page back.
		if (!validate) {
			switch (currentStep) {
			case 0:
				// 基本信息视图回滚
				goNext();
				break;
			case 2:
				// 分享视图回滚
				goPrevious();
				break;
			}
		}
		return validate;
	}

	/**
	 * 更新底部操作按钮
	 */
	final void updateNavButtons() {
		// With 3 pages, page 0 shows only next, page 2 shows only prev, and page 1 shows both plus
		// the divider.
		int steps = stepFlipper.getChildCount();
		// Refreshes the step that the validators' rollback relies on.
		currentStep = stepFlipper.getDisplayedChild();
		if (currentStep == 0) {
			prevButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		}
		if (currentStep == steps - 1) {
			nextButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
			prevButton.setVisibility(View.VISIBLE);
		}
		if (currentStep > 0 && currentStep + 1 < steps) {
			prevButton.setVisibility(View.VISIBLE);
			buttonDivider.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 向服务器申请当前生活方式的ActionId
	 */
	private void startNewStyle() {
		// A GET without parameters; ActionIdCallback receives the response.
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-ugc/start-new-style", new ActionIdCallback(this,
				this));
	}


	/**
	 * 更新步骤指示的选中状态
	 */
	final void updateStepCheckBoxes() {
		// The checked boxes grow with the page: one on page 0, three on page 1 and all five on
		// page 2.
		int i = stepFlipper.getDisplayedChild();
		switch (i) {
		case 0:
			stepCheckBox1.setChecked(false);
			stepCheckBox2.setChecked(false);
			stepCheckBox3.setChecked(true);
			stepCheckBox4.setChecked(false);
			stepCheckBox5.setChecked(false);
			break;
		case 1:
			stepCheckBox1.setChecked(true);
			stepCheckBox2.setChecked(false);
			stepCheckBox3.setChecked(true);
			stepCheckBox4.setChecked(true);
			stepCheckBox5.setChecked(false);
			break;
		case 2:
			stepCheckBox1.setChecked(true);
			stepCheckBox2.setChecked(true);
			stepCheckBox3.setChecked(true);
			stepCheckBox4.setChecked(true);
			stepCheckBox5.setChecked(true);
			break;
		}
		// 条目被选中时显示文本的色值
		for (i = 0; i < stepTabLayout.getChildCount(); i++) {
			TextView view = (TextView) stepTabLayout.getChildAt(i);
			if (i == stepFlipper.getDisplayedChild()) {
				view.setTextColor(getResources().getColor(R.color.orange));
			} else {
				view.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}

	/**
	 * Page index the bar last moved to, used as the start of the next slide.
	 */
	float progressOffset = 0.0f;

	/**
	 * 将进度指示条移动到当前步骤
	 */
	final void moveProgressIndicator() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView
				.getLayoutParams();
		// The bar is a third of the screen wide, so shifting it by i of its own widths puts it
		// under tab i; for example, moving from page 0 to 2 on a 1080 px screen slides it from 0
		// to 720 px.
		params.width = DuoCApp.screenWidth / 3;
		progressView.setLayoutParams(params);
		int i = stepFlipper.getDisplayedChild();
		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, progressOffset,
				Animation.RELATIVE_TO_SELF, i, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		progressOffset = i;
		translateAnimation.setDuration(300);
		// fillAfter keeps the bar at the end position, since its layout position itself never
		// changes.
		translateAnimation.setFillAfter(true);
		progressView.startAnimation(translateAnimation);
	}

	/**
	 * 打开当前生活方式详情
	 */
	private void openDetailForEdit() {
		// Only edits reopen a detail screen, using the edited id; creation just closes.
		if (editMode) {
			Intent intent = new Intent(this, LifeStyleDetailActivity.class);
			intent.putExtra("style_id", editingStyleId);
			startActivity(intent);
		}
	}

	boolean metaUpdated = false;

	/**
	 * 提示结果并打开当前生活方式详情
	 */
	private void finishAndOpenDetail() {
		if (!editMode) {
			ToastUtil.showToastRes(R.string.style_create_success);
		} else {
			ToastUtil.showToastRes(R.string.style_edit_success);
		}
		// Opens the detail screen for styleId, dismisses the loading view that shareStyle shows,
		// and closes the wizard.
		Intent intent = new Intent(this, LifeStyleDetailActivity.class);
		intent.putExtra("style_id", styleId);
		dismissLoading();
		startActivity(intent);
		finish();
	}

	/**
	 * 在tag控件上添加一个对象
	 * @param tag
	 */
	public final void addTag(String tag) {
		if (tag == null || tag.equals("")) {
			return;
		}
		ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(
				R.layout.tag_item, null);
		TextView textView = viewGroup.findViewById(R.id.tag_text);
		textView.setText(tag);
		// Tapping a tag item is handled by StyleSaveClickListener.
		viewGroup.setOnClickListener(new StyleSaveClickListener(this));
		// A duplicate or a sixth tag is not inserted because validateTag shows a toast, but the
		// tags are still resynced.
		if (validateTag(tag)) {
			tagView.addTagView(viewGroup);
		}
		syncTagsToData();//根据当前tagView内容更新data的tag数据
	}

	/**
	 * 将标签同步到数据
	 */
	public final void syncTagsToData() {
		// Joins the tag texts with commas; for example, tags a, b and c give "a,b,c", and no tags
		// give an empty string.
		int len = tagView.getChildCount();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			View v = tagView.getChildAt(i);
			v = ((ViewGroup) v).getChildAt(0);
			v = ((ViewGroup) v).getChildAt(0);
			if (v instanceof TextView) {
				String text = ((TextView) v).getText().toString();
				sb.append(text);
			}
			if (i != len - 1) {
				sb.append(",");
			}
		}
		styleData.setTags(sb.toString());
	}

	/**
	 * 填充生活方式表单信息
	 * 1.准备基本信息，如名字，目标天数等
	 * 2.设置分类，如果有tag，同步
	 * 3.加载图片
	 * 4.获取习惯列表，为没有临时Id的习惯设置临时Id
	 * 5.为习惯列表view设信息
	 * 6.设置分享情况
	 * 7.生成当前数据的digest，用于检测是否修改
	 */
	final void fillFormFromData() {
		// actionId is taken from the loaded data, so later requests reuse that server session.
		actionId = styleData.getAction_id();
		nameEdit.setText(styleData.getName());
		daysEdit.setText(styleData.getDays() + "");
		goalEdit.setText(styleData.getGoal());
		
		String categoryName = ClassifyCache.getInstance()
				.getNameById(styleData.getCategory_id());
		if (!TextUtils.isEmpty(categoryName)) {
			categoryText.setText(categoryName);
		}

		String tagStr = styleData.getTags();
		// Tags become views only when none exist yet, so a repeated fill does not duplicate them.
		// Three wrapped forms are unwrapped first and written back: [a,b], "[a,b]" and "a,b" each
		// become a,b.
		if (!TextUtils.isEmpty(tagStr) && tagView.getChildCount() == 0) {
			if (tagStr.startsWith("[") && tagStr.endsWith("]")) {
				tagStr = tagStr.substring(1, tagStr.length() - 1);
				styleData.setTags(tagStr);
			} else if (tagStr.startsWith("\"[") && tagStr.endsWith("]\"")) {
				tagStr = tagStr.substring(2, tagStr.length() - 2);
				styleData.setTags(tagStr);
			} else if (tagStr.startsWith("\"") && tagStr.endsWith("\"")) {
				tagStr = tagStr.substring(1, tagStr.length() - 1);
				styleData.setTags(tagStr);
			}
			if (tagStr.length() > 0) {
				// addTag reruns validateTag, so duplicates and anything past the fifth tag are
				// dropped, and each call resyncs styleData's tags.
				String[] tags = tagStr.split(",");
				for (int i = 0; i < tags.length; i++) {
					addTag(tags[i]);
				}
			}
		}

		loadImage(styleImage, styleData.getImg());
		
		habits = styleData.getHabits();
		if (habits==null) {
			habits = new ArrayList<CreatedHabit>();
			styleData.setHabits(habits);
		}
		// A habit without a temp id (-1) gets its list position, so lookups by temp id can find
		// it.
		for (int i = 0; i < habits.size(); i++) {
			if (habits.get(i).getTempId()==-1) {
				habits.get(i).setTempId(i);
			}
		}

		habitAdapter = new CreatedHabitListAdapter(this, styleData);
		habitListView.setAdapter(habitAdapter);
		shareCheckBox.setChecked(!styleData.isPrivate());

		// The digest is taken last, after the tag resync and temp-id assignment, so those
		// normalizations do not count as edits.
		originalDataDigest = Md5Util.md5Hex(new Gson().toJson(styleData));

	}

	@Override
	protected void onStart() {

		// Reattaches this activity's handler to the shared uploader on each start so that upload
		// results reach it.
		LifeStyleImageUploader.getInstance().setHandler(handler);
		super.onStart();
	}

	/**
	 * Counters for a share: the target count is set in shareStyle, and the done count rises once
	 * per success, failure or cancel message.
	 */
	private int shareTargetCount = 0;
	private int shareDoneCount = 0;

	/**
	 * 分享回调接口设定,根据返回值进入相应处理
	 */
	private PlatformActionListener createShareListener() {
		// A fresh listener is made for each platform share.
		return new ShareListener(this);
	}

	@Override
	public void onImageResult(Uri imageUri) {
		// A file that exists is queued with the current channel and tab indices; the globals are
		// reset to null and -1 whether or not the file existed.
		String path = getImagePath(imageUri);
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				LifeStyleImageUploader.getInstance().setHandler(handler);

				LifeStyleImageUploader
				.getInstance()
				.enqueue(
						new UploadLifeStyleImageEntry(
								DuoCApp.selectedTab, DuoCApp.lastTab,
								DuoCApp.appChannel, path));
			} else {
				ToastUtil.showToastText("图片已损坏，重新选择");
			}
			DuoCApp.appChannel = null;
			DuoCApp.selectedTab = -1;
			DuoCApp.lastTab = -1;
		} else {
			ToastUtil.showToastText("没有找到图片！");
		}

		super.onImageResult(imageUri);
	}

	/**
	 * 清理图片上传队列
	 */
	@Override
	protected void onDestroy() {

		// Drops the uploader's queued work when this activity is destroyed.
		LifeStyleImageUploader.getInstance().clear();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// As with close, an edit reopens the detail screen before going back.
		openDetailForEdit();
		super.onBackPressed();
	}

	public final void shareStyle() {
		// The loading view stays up until finishAndOpenDetail dismisses it.
		showDefaultLoading();
		ArrayList<String> checkedPlatforms = new ArrayList<String>();
		if (sinaWeiboCheckBox.isChecked()) {
			checkedPlatforms.add(new String(SinaWeibo.NAME));
		}
		if (tencentWeiboCheckBox.isChecked()) {
			checkedPlatforms.add(new String(TencentWeibo.NAME));
		}
		if (qqCheckBox.isChecked()) {
			checkedPlatforms.add(new String(QQ.NAME));
		}
		if (wechatCheckBox.isChecked()) {
			checkedPlatforms.add(new String(Wechat.NAME));
		}
		if (wechatMomentsCheckBox.isChecked()) {
			checkedPlatforms.add(new String(WechatMoments.NAME));
		}
		// 保存设置
		SettingsStore.savePlatforms(checkedPlatforms);
		// Sharing happens only on page 2, with sharing enabled and at least one platform checked;
		// otherwise the wizard finishes at once.
		if (checkedPlatforms.size() > 0 && shareCheckBox.isChecked()
				&& stepFlipper.getDisplayedChild() == 2) {
			// 执行图文分享
			String text = ShareHelper.getCreateStyleText(styleData.getName(),
					styleData.getGoal(), styleData.getDays(), styleId);
			String imagePath = styleData.getImg();

			shareTargetCount = checkedPlatforms.size();
			sharedPlatformNames = new ArrayList<String>();
			String infoUrl = getResources().getString(R.string.style_share_url);
			// The $id$ placeholder in the link becomes styleId; for example, id 42 turns .../$id$
			// into .../42.
			infoUrl = infoUrl.replace("$id$", "" + styleId);
			for (int i = 0; i < shareTargetCount; i++) {
				String plat = checkedPlatforms.get(i);

				// Weibo platforms get text and image through one-key share; WeChat, Moments and QQ
				// are also given the link.
				if (plat.equalsIgnoreCase(SinaWeibo.NAME)
						|| plat.equalsIgnoreCase(TencentWeibo.NAME))
					ShareHelper.showOneKeyShare(plat, text,
							imagePath, createShareListener());
				else if (plat.equalsIgnoreCase(Wechat.NAME))
					ShareHelper.shareToWechat(text, infoUrl,
							imagePath, 4, createShareListener());
				else if (plat.equalsIgnoreCase(WechatMoments.NAME))
					ShareHelper.shareToMoments(text, infoUrl,
							imagePath, 4, createShareListener());
				else if (plat.equalsIgnoreCase(QQ.NAME))
					ShareHelper.shareToQQ(text, infoUrl,imagePath,createShareListener());
			}
		} else {
			finishAndOpenDetail();
		}
	}

	/**
	 * Names of platforms that reported back, without duplicates; the list is created fresh in
	 * shareStyle.
	 */
	private ArrayList<String> sharedPlatformNames = null;

	@Override
	public final void handleMessage(Message msg) {
		// UI-thread dispatch for authorization results, share results and image upload outcomes.
		switch (msg.what) {
		case Constants.AUTHOR_SUCCESS:
			View view = (View) msg.obj;
			if (view instanceof RelativeLayout) {
				for (int i = 0; i < ((RelativeLayout) view).getChildCount(); i++) {
					View v = ((RelativeLayout) view).getChildAt(i);
					if (v instanceof CheckBox) {
						((CheckBox) v).setChecked(true);
					}
				}
			}
			break;
		// Success, failure and cancel fall through to one counting path, and each message counts
		// once whatever its outcome; three platforms finish after the third message.
		case Constants.SHARE_SUCCESS:

		case Constants.SHARE_FAIL:

		case Constants.SHARE_CANAEL:
			if (msg.obj != null
					&& !sharedPlatformNames.contains(((Platform) msg.obj)
							.getName())) {
				sharedPlatformNames.add(((Platform) msg.obj).getName());
			}
			shareDoneCount++;
			if (shareDoneCount == shareTargetCount) {
				finishAndOpenDetail();
			}
			break;
		case Constants.UPLOAD_PIC_SUCCESS:
			// Upload results are matched to the entry at the head of the uploader queue, which
			// holds the habit temp id and the stuff index.
			UploadLifeStyleImageEntry uploadLifeStyleImageEntry = LifeStyleImageUploader
			.getInstance().peek();
			if (uploadLifeStyleImageEntry != null) {
				Bundle b = msg.getData();
				String type = b.getString("type");
				String urlPath = b.getString("urlpath");
				String localPath = b.getString("localpath");
 
				int tempId = uploadLifeStyleImageEntry.habit_index;
				int stuffIndex = uploadLifeStyleImageEntry.stuff_index;
				// The type in the message data picks the target: the style image, a habit's task
				// image or a stuff image.
				if (type.equals("style")) {
					styleData.setImg(urlPath);
					styleImage.setTag(localPath);
					loadImage(styleImage, localPath);

					LifeStyleImageUploader.getInstance()
					.onUploadFinished();
				} else if (type.equals("habit")) {
					// habit_index is used as a temp id to find both the habit and its visible row.
					HabitViewHolder holder = (HabitViewHolder) habitAdapter.findHabitViewbyTempId(tempId).getTag();
					CreatedHabit habit = habitAdapter.findHabitByTempId(tempId);
					habit.setTask_img(urlPath);
					ImageBackgroundSetter imageBackgroundSetter = new ImageBackgroundSetter(
							holder.imagePickerOne);
					ImageView v = holder.imagePickerOne.getImageView();
					loadImage(v, localPath, imageBackgroundSetter);
					LifeStyleImageUploader.getInstance()
					.onUploadFinished();
				} else {
					if (type.equals("stuff")) {
						HabitViewHolder holder = (HabitViewHolder) habitAdapter.findHabitViewbyTempId(tempId).getTag();
						CreatedHabit habit = habitAdapter.findHabitByTempId(tempId);
						ArrayList<Stuff> stuffs = habit.getStuffs();
						Stuff stuff = stuffs.get(stuffIndex);
						stuff.setImg_url(urlPath);
						if (stuffIndex==holder.stuffIndex) {//当前显示的东西控件与上传的东西对应时才刷新图片
							ImageBackgroundSetter imageBackgroundSetter = new ImageBackgroundSetter(
									holder.imagePickerTwo);
							ImageView v = holder.imagePickerTwo.getImageView();
							loadImage(v, localPath, imageBackgroundSetter);
						}
						// Stuff slots 0 to 4 each have a fixed thumbnail in the row; other indices
						// update only the data.
						switch (stuffIndex) {
						case 0:
							loadImage(holder.photoOne,localPath);
							break;
						case 1:
							loadImage(holder.photoTwo,localPath);
							break;
						case 2:
							loadImage(holder.photoThree,localPath);
							break;
						case 3:
							loadImage(holder.photoFour,localPath);
							break;
						case 4:
							loadImage(holder.photoFive,localPath);
							break;

						default:
							break;
						}
					}
					LifeStyleImageUploader.getInstance()
					.onUploadFinished();
				}
			} else {
				// 没有待处理的上传任务
				return;
			}
			break;

		case Constants.UPLOAD_PIC_FAIL:
			// A failed upload still advances the queue through onUploadFinished after the toast.
			ToastUtil.showToastRes(R.string.style_image_upload_error);
			LifeStyleImageUploader.getInstance().onUploadFinished();
			break;
		}
		// Every case that breaks out of the switch is passed on to the base class.
		super.handleMessage(msg);
	}
}
