/*
 * Screen for editing an existing habit's name, introduction and avatar. initData builds the habit
 * to submit from the habit_id extra and starts a ContentApi load, and fillForm copies
 * originalHabit into the inputs. A picked image goes to UploadSignatureFetcher with this
 * activity's handler, and handleMessage stores the uploaded URL in habit and shows it in the
 * avatar view. onCommit copies the form into habit, compares it with originalHabit, and posts
 * through ServerApi only when they differ; handleMessage finishes with RESULT_OK on message 20090.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.entry.HabitEdit;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.json.UploadSignatureFetcher;
import cn.cyvobex.android_reminder.ui.abs.AbsEditActivity;
import cn.cyvobex.android_reminder.ui2.ImageBackgroundSetter;
import cn.cyvobex.android_reminder.widget.DuocImagePicker;
import cn.cyvobex.android_reminder.widget.ItemChoiceDialog;

public class HabitEditActivity extends AbsEditActivity{

    public static final String TAG = HabitEditActivity.class.getSimpleName();
    AutoCompleteTextView nameInput;
    private EditText introInput;
    DuocImagePicker imagePicker;
    /**
     * Holds the values to submit: initData sets its id from the intent, and onCommit overwrites
     * its name, intro and avatar from the form.
     */
    private HabitEdit habit;
    /**
     * The loaded state of the habit. While it is null, fillForm does nothing and onCommit refuses
     * to submit; otherwise onCommit compares against it to detect a change.
     */
    HabitEdit originalHabit;
    boolean keepNameDropDown = false;
    boolean isFillFirst = false;
    private int habitId;

    Runnable updateRunnable = new AutoHabitRequestTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because initViews looks up its views in this
        // layout, so it must exist before anything calls initViews.
        setContentView(R.layout.frame_habit_edit);
        super.onCreate(savedInstanceState);
    }



    @Override
    protected final void initViews() {
        imagePicker = findViewById(R.id.habitEditAvatar);
        nameInput = findViewById(R.id.habitEditTitle);
        introInput = findViewById(R.id.habitEditIntro);
        super.initViews();
    }

    @Override
    protected final void initListeners() {
        imagePicker.setOnClickListener(this);
        nameInput.setOnItemClickListener(new HabitAvatarClickListener(this));
        nameInput.addTextChangedListener(new HabitEditTextWatcher(this));
        super.initListeners();
    }

    /**
     * The avatar is not set directly: loadImageIfChanged gets the picker's image view and an
     * ImageBackgroundSetter aimed at the picker.
     */
    protected final void fillForm() {
        if (originalHabit != null) {
            introInput.setText(originalHabit.getHabit_intro());
            nameInput.setText(originalHabit.getHabit_name());
            loadImageIfChanged(
                    imagePicker.getImageView(),
                    originalHabit.getHabit_avatar(),
                    new ImageBackgroundSetter(imagePicker));
        }
    }

    @Override
    protected final void initData() {
        Intent intent = getIntent();
        // A missing habit_id extra gives 0, and that id is still used for the load request and the
        // edit post.
        habitId = intent.getIntExtra("habit_id", 0);
        habit = new HabitEdit();
        habit.setHabit_id(habitId);
        nameInput.setDropDownBackgroundResource(R.drawable.drop_down_bg);// 设置下拉列表背景
        // The drop-down is 112dp narrower than the screen; for example, a 1080px screen at density
        // 3 gives 1080 − 336 = 744px. The offsets below come to −24px horizontally and 3px
        // vertically at that density.
        nameInput.setDropDownWidth(DuoCApp.screenWidth - (int) (112 * DuoCApp.screenDensity));// 设置下拉列表宽度
        nameInput.setDropDownHorizontalOffset(-((int)(8 * DuoCApp.screenDensity)));// 设置下拉列表的水平偏移
        nameInput.setDropDownVerticalOffset((int) (1 * DuoCApp.screenDensity)); // 设置下拉列表的垂直偏移
        
        ContentApi.getHabitForEdit(habitId, new HabitEditCallback(this));
	    super.initData();
	
    }

    
    @Override
    public void onClick(View v){
        if(v == imagePicker){
            new ItemChoiceDialog(this).dialog.show();
        }
        super.onClick(v);
    }
    
    
    @Override
    protected void onCommit() {
        // Both objects are required: habit is built in initData and originalHabit only once a
        // loaded habit is stored, so committing before the load finishes only shows the "cannot
        // edit" toast.
        if(habit != null && originalHabit != null){
            String habitTitle = nameInput.getText().toString();
            String habitIntro = introInput.getText().toString();
            // The avatar sent is the image view's tag: the url last loaded into it, the uploaded
            // photo's once UPLOAD_PIC_SUCCESS has shown it.
            String habitAvatar = (String) imagePicker.getImageView().getTag();
            habit.setHabit_intro(habitIntro);
            habit.setHabit_name(habitTitle);
            habit.setHabit_avatar(habitAvatar);
            
            // HabitEdit.equals decides what counts as a change. An unchanged form only shows a
            // toast and makes no request, but super.onCommit still runs in both branches.
            if(habit.equals(originalHabit)){
                ToastUtil.showToastText("没有发生任何改变");
            }else{
                ServerApi.postHabitEdit(habitId, habitTitle, habitIntro, habitAvatar,new HabitCommitCallback(this,this));
            }
            super.onCommit();
        }else{
            ToastUtil.showToastText("不能修改");
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 20090:
                setResult(RESULT_OK);
                this.finish();
                break;
            case Constants.UPLOAD_PIC_SUCCESS:
                // The upload reports its URL under "urlpath". Loading it into the image view is
                // also what makes the next onCommit send this avatar.
                habit.setHabit_avatar(msg.getData().getString("urlpath"));
                loadImageIfChanged(imagePicker.getImageView(), habit.getHabit_avatar());
                break;
            case Constants.UPLOAD_PIC_FAIL:
                ToastUtil.showToastRes(R.string.invalid_signature_response);
                break;
        }
        super.handleMessage(msg);
    }
    
    @Override
    public void onImageResult(Uri uri){
        // The upload is asynchronous: its result comes back through the handler passed here, to
        // the upload cases in handleMessage.
        String imagePath = getImagePath(uri);
        UploadSignatureFetcher uploader = new UploadSignatureFetcher();
        uploader.requestSignature(imagePath, handler,"habit");
        super.onImageResult(uri);
    }

}
