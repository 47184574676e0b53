/*
 * Shows and edits the signed-in user's name, shout and avatar, starting from the values in
 * UserDatabase. Picking an image shows it at once and asks UploadSignatureFetcher for a signature,
 * with the activity's handler as the reply target. handleMessage receives the reply; on success it
 * puts the returned URL in the avatar view's tag and calls submitInfo. submitInfo compares the
 * fields with UserDatabase and posts only a real change, passing changeCode to
 * PersonalInfoSaveCallback. The uploading flag links the two paths: onImageResult sets it and
 * handleMessage clears it before submitInfo runs.
 */
package cn.cyvobex.android_reminder.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.json.UploadSignatureFetcher;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.InputPopupWindow;
import cn.cyvobex.android_reminder.widget.ItemChoiceDialog;

@SuppressLint("HandlerLeak")
public class SettingPersonalInfoActivity extends AbsActivity implements View.OnClickListener
{
    /**
     * True from the signature request until the handler receives any message. submitInfo will not
     * send while it is set.
     */
    private boolean uploading = false;
    /**
     * A new window is built on every shout edit, so this field holds only the latest one.
     */
    InputPopupWindow descDialog;
    private ImageView avatarView;
    TextView descText;
    private LinearLayout descRow;
    private LinearLayout avatarRow;
    /**
     * A new window is built on every name edit, so this field holds only the latest one.
     */
    InputPopupWindow nameDialog;
    TextView nameText;
    private LinearLayout nameRow;
    /**
     * The name as this screen knows it; submitInfo sends it and compares it with UserDatabase.
     */
    String nickname;
    int changeCode = -1;
    String shout;
    /**
     * The remote avatar URL; submitInfo overwrites it from the avatar view's tag before comparing.
     */
    String avatarUrl;
    /**
     * The local path of the last picked image; after a signature succeeds it is loaded into the
     * view again.
     */
    String avatarPath;
    private HeaderViews header;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_personal_info);
        nameRow = findViewById(R.id.name_row);
        descRow = findViewById(R.id.desc_row);
        avatarRow = findViewById(R.id.avatar_row);
        avatarView = findViewById(R.id.setting_avatar);
        nameText = findViewById(R.id.name_textview);
        descText = findViewById(R.id.desc_textview);
        nameRow.setOnClickListener(this);
        descRow.setOnClickListener(this);
        avatarRow.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        header = new HeaderViews(this);
        header.setTitle(R.string.personal_info_item);
        header.hideMenuButton();
        // The three values come from UserDatabase, so the screen opens with what was last saved or
        // fetched.
        nickname = UserDatabase.getName();
        shout = UserDatabase.getShout();
        avatarUrl = UserDatabase.getAvatar();
        loadImage(avatarView, avatarUrl);
        nameText.setText(nickname);
        descText.setText(shout);
        // The tag holds the remote avatar URL that submitInfo sends, even when the image view
        // shows a local file.
        avatarView.setTag(avatarUrl);

    }

    @Override
    public void onImageResult(Uri originUri)
    {
        // The chosen file shows locally at once. The tag URL changes only when the signature reply
        // arrives.
        avatarPath = getImagePath(originUri);
        loadImage(avatarView, avatarPath);
        // The "user" argument and this.handler go to the fetcher; its reply comes back as a
        // Message to handleMessage.
        new UploadSignatureFetcher().requestSignature(avatarPath, this.handler, "user");
        // The flag is set only after the request is made, so submitInfo posts nothing until a
        // reply clears it.
        uploading = true;
        super.onImageResult(originUri);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // This is cleared for every message, not only for the two signature replies.
        uploading = false;
        switch (msg.what)
        {
            case Constants.UPLOAD_PIC_SUCCESS: // 如果请求签名成功
                Bundle bundle = msg.getData();
                // Bundle.getString gives null for a missing key; the tag then becomes null, and
                // submitInfo sees an empty avatarUrl and sends nothing.
                avatarUrl = bundle.getString("urlpath");
                avatarView.setTag(avatarUrl);
                loadImage(avatarView, avatarPath);
                // changeCode starts at -1, stays 0 from here on, and is passed to the save
                // callback.
                changeCode = 0;
                // uploading was already cleared at the top of this method, so this submitInfo call
                // can reach the post.
                submitInfo();
                break;
            case Constants.UPLOAD_PIC_FAIL: // 如果请求签名失败
                ToastUtil.showToastRes(R.string.upload_image_fail);
                break;
        }
    }

    /**
     * Sends name, shout and avatar only when one of them differs from what UserDatabase holds.
     */
    public final void submitInfo()
    {
        // Example: the fields hold "Ann", "" and tag "u2" while the database holds "Ann", "" and
        // "u1". Name and avatar go into params, shout is left out, change becomes true, and the
        // post is sent unless an upload is pending.
        RequestParams params = new RequestParams();
        boolean change = false;
        // An empty name or shout is left out of the request.
        if (!nickname.equals(""))
                params.put("name", nickname);
        if (!shout.equals(""))
                params.put("shout", shout);
        if (avatarView.getTag() != null)
        {
            // The tag overrides avatarUrl, so a signed upload URL replaces the one loaded at
            // start.
            avatarUrl = (String) avatarView.getTag();
            params.put("avatar", avatarUrl);
        }
        // If the name or avatar URL is empty, change stays false and nothing is sent. The else
        // belongs to the inner if.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(avatarUrl))
                if (nickname.equals(UserDatabase.getName()) && shout.equals(UserDatabase.getShout())
                        && avatarUrl.equals(UserDatabase.getAvatar()))
                        change = false;
                else
                        change = true;
        // While an upload is pending, the save is skipped and a toast is shown instead.
        if (change)
        {
            if (!uploading)
            {
                // A new client is created for each save; the callback gets this activity twice and
                // the current changeCode.
                AppHttpClient client = new AppHttpClient();
                System.out.println(params);
                client.sendPost("/app-user/change-info", params, new PersonalInfoSaveCallback(this, this, changeCode));
            }
            else
            {
                ToastUtil.showToastRes(R.string.not_uploaded);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null)
        {
            // onRestoreInstanceState runs after onCreate, so these saved values replace the ones
            // onCreate read from UserDatabase.
            nickname = savedInstanceState.getString("name");
            shout = savedInstanceState.getString("shout");
            avatarUrl = savedInstanceState.getString("avatar");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putString("name", nickname);
        outState.putString("shout", shout);
        outState.putString("avatar", avatarUrl);
        super.onSaveInstanceState(outState);
    }

    public void editDes(View v)
    {
        descDialog = new InputPopupWindow(this, R.string.edit_shout_title);
        // Each dialog starts from the stored value, not from any unsaved edit shown in the fields.
        descDialog.setInputText(UserDatabase.getShout());
        // The cancel slot of the popup gets this listener, built with the activity.
        descDialog.setCancelClickListener(new PersonalInfoSecondPickerListener(this));
        descDialog.showAtCenter(v);
    }

    public void editName(View v)
    {
        nameDialog = new InputPopupWindow(this, R.string.edit_name_title);
        nameDialog.setInputText(UserDatabase.getName());
        // The name popup uses PersonalInfoFirstPickerListener in its cancel slot; the shout popup
        // uses the Second one.
        nameDialog.setCancelClickListener(new PersonalInfoFirstPickerListener(this));
        nameDialog.showAtCenter(v);
    }

    @Override
    public void onClick(View v)
    {
        // Both the avatar image and its row open the same choice dialog, whose inner dialog field
        // is shown directly.
        if (v == avatarView || v == avatarRow)
        {
            ItemChoiceDialog dialog = new ItemChoiceDialog(this);
            dialog.dialog.show();
        }
        else if (v == nameRow)
        {
            editName(v);
        }
        else if (v == descRow)
        {
            editDes(v);
        }
    }
}
