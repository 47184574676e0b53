/*
 * Shows one life style, chosen by the style_id extra, as a list whose header holds the style's
 * picture, numbers, author and follow and invite buttons, and whose rows are the style's habit
 * messages. initViews builds the header, cover and footer views, initData reads the intent and
 * sets up the adapter and share targets, and onResume draws any JSON cached for the style before
 * asking the server for a fresh copy. showStyle turns JSON into the style field and fills the
 * views, and onClick ignores every tap until it has done so. The fields following, canInvite and
 * message decide what the follow and invite buttons do. handleMessage applies a follow reported
 * back by the invite screen.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.MessageListAdapter;
import cn.cyvobex.android_reminder.adaptor.ShareAdapter;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.LifeStyleDetail;
import cn.cyvobex.android_reminder.entry.LifeStyleMessage;
import cn.cyvobex.android_reminder.entry.ShareEntry;
import cn.cyvobex.android_reminder.http.CommentCountLoader;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.NetworkUtil;
import cn.cyvobex.android_reminder.json.PlatformKeyMapper;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.json.SessionManager;
import cn.cyvobex.android_reminder.json.ShareApi;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui2.NoOpClickListener;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.AnimatedPopupWindow;
import cn.cyvobex.android_reminder.widget.DuocListView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifeStyleDetailActivity extends AbsActivity implements View.OnClickListener, PlatformActionListener {
    public static final String className = LifeStyleDetailActivity.class.getName();
    LinearLayout buttonsLayout;
    private ImageView coverImage;
    private TextView coverNameText;
    private TextView costText;
    private LinearLayout commentsLayout;
    private TextView authorText;
    private ImageView authorAvatar;
    private TextView goalText;
    String message;
    private View footerView;
    ShareAdapter shareAdapter;
    TextView nameText;
    RelativeLayout headerLayout;
    private ImageView headerImage;
    HeaderViews titleBar;
    LinearLayout titleBarLayout;
    DuocListView listView;
    View listFrame;
    View headerView;
    private TextView durationText;
    private TextView followCountText;
    TextView statusText;
    View coverView;
    LifeStyleDetail style;
    private MessageListAdapter listAdapter;
    private ImageButton editButton;
    TextView followButton;
    private TextView titleView;

    private TextView actionButton;
    /**
     * -1 means no style id was given, and onResume then skips both the cache read and the server
     * request.
     */
    int styleId = -1;
    /**
     * Starts from the is_self extra, but showStyle recomputes it from the author id once a style
     * is parsed.
     */
    private boolean isSelf = false;
    boolean isPrivacy = false;
    boolean canInvite = false;
    boolean following = false;
    /**
     * Request code for the invite screen, checked in onActivityResult to recognise its result.
     */
    private int inviteRequestCode = 12345;
    /**
     * Handler message code posted from onActivityResult after a follow made through the invite
     * screen; handleMessage marks the style followed when it arrives.
     */
    private final int followMessageWhat = 12346;
    private ImageView toggleImage;
    private TextView inviteButton;
    List<ShareEntry> shareEntries;
    AnimatedPopupWindow sharePopup;
    /**
     * Backing list of listAdapter: showStyle clears and refills this same list in place, so the
     * adapter picks up the change on notifyDataSetChanged.
     */
    private List<LifeStyleMessage> habitMessages;
    private RelativeLayout coverLayout;
    Html.ImageGetter imageGetter = new StyleDetailImageGetter(this);

    /**
     * Builds a new share popup on each call and stores its adapter and window in the activity's
     * fields, replacing earlier ones, then centres it in the anchor's window. The width is 90% of
     * the screen width, e.g. (int)(1080 * 0.9) = 972 px on a 1080 px screen. The item listener is
     * given the title, content and picture path, so a tap on a share target has what it needs to
     * share.
     */
    static void showSharePopup(LifeStyleDetailActivity activity, View anchor, String shareContent, String sharePicPath, String shareTitle) {
        View popupView = activity.getLayoutInflater().inflate(R.layout.popup_share, null);
        GridView gridView = popupView.findViewById(R.id.shareGrid);
        activity.shareAdapter = new ShareAdapter(activity, activity.shareEntries);
        gridView.setAdapter(activity.shareAdapter);
        activity.sharePopup = new AnimatedPopupWindow(popupView,
            (int) (DuoCApp.screenWidth * 0.9F), ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.sharePopup.setFocusable(true);
        activity.sharePopup.setOutsideTouchable(true);
        activity.sharePopup.setBackgroundDrawable(new BitmapDrawable());
        activity.sharePopup.update();
        activity.sharePopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        gridView.setOnItemClickListener(new ShareOptionClickListener(activity, shareTitle, shareContent, sharePicPath));
    }

    /**
     * Sends the follow pre-check request for the current styleId; the callback receives this
     * activity for both of its arguments.
     */
    private void loadDetail() {
        ServerApi.getFollowPrev(styleId, new FollowPreCheckCallback(this,this));
    }

    static View.OnClickListener createRetryClickListener(LifeStyleDetailActivity activity) {
        return new RetryClickListener(activity);
    }

    static View.OnClickListener getPrivacyListener(LifeStyleDetailActivity activity) {
        return new PrivacyToggleListener(activity);
    }

    /**
     * Paints the follow controls for the current value of following, without changing following
     * itself. The two states mirror each other: when following, followButton and actionButton are
     * red with white text and toggleImage is white; when not, the button colours swap and
     * toggleImage turns red.
     */
    final void updateFollowState() {
        Resources r = getResources();
        if (following) {
            followButton.setText(R.string.unfollow);
            followButton.setBackgroundColor(r.getColor(R.color.text_red));
            followButton.setTextColor(r.getColor(R.color.white));
            toggleImage.setBackgroundColor(r.getColor(R.color.white));
            toggleImage.setImageResource(R.drawable.edit);

            actionButton.setText(R.string.cancel_follow);
            actionButton.setBackgroundColor(r.getColor(R.color.text_red));
            actionButton.setTextColor(r.getColor(R.color.white));

            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_unfollow);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set first, from the drawable's minimum width and intrinsic height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getIntrinsicHeight());
            actionButton.setCompoundDrawables(drawable, null, null, null);
        } else {
            followButton.setText(R.string.follow);
            followButton.setBackgroundColor(r.getColor(R.color.white));
            followButton.setTextColor(r.getColor(R.color.style_btn_normal));
            toggleImage.setBackgroundColor(r.getColor(R.color.text_red));
            toggleImage.setImageResource(R.drawable.edit_red);

            actionButton.setText(R.string.confirm_follow);
            actionButton.setBackgroundColor(r.getColor(R.color.white));
            actionButton.setTextColor(r.getColor(R.color.text_red));

            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_follow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getIntrinsicHeight());
            actionButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // Share results only show a toast, and the follow code sets following and repaints the
        // buttons. Every message, whether handled here or not, is also passed on to the base
        // class.
        switch (msg.what) {
        case Constants.SHARE_SUCCESS:
            ToastUtil.showToastText("onSuccess");
            break;
        case Constants.SHARE_FAIL:
            ToastUtil.showToastText("onFail");
            break;
        case Constants.SHARE_CANAEL:
            ToastUtil.showToastText("onCanael");
            break;
        case followMessageWhat:
            following = true;
            updateFollowState();
            break;
        }
        super.handleMessage(msg);
    }

    public final void showStyle(String json) {
        // A null result from the parser leaves the screen and all state as they were.
        style = ResponseParser.parseLifeStyleDetail(json);
        if (style != null) {
            // Compares the logged-in user's id with the author id, overriding the is_self value
            // read from the intent.
            isSelf = UserDatabase.getId() == style.getAuthor_id();
            if (isSelf) {
                // Only the author fetches the style's privacy setting.
                ContentApi.getStylePrivacy(styleId,new StylePrivacyCallback(this));
            }
            if (isSelf) {
                // The author gets the delete button, kept as editButton and wired to onClick,
                // where it opens the style editor; other users get neither the delete nor the add
                // button.
                editButton = titleBar.setDeleteButtonVisibility(View.VISIBLE);
                editButton.setOnClickListener(this);
            } else {
                editButton = titleBar.setDeleteButtonVisibility(View.GONE);
                titleBar.setAddButtonVisibility(View.GONE);
            }
            // following is only ever raised here: a style the server reports as not followed
            // leaves an earlier true value in place.
            if (style.isFollowing()) {
                following = true;
                updateFollowState();
            }
            loadImageIfChanged(coverImage, style.getImg());
            loadImageIfChanged(headerImage, style.getImg());
            loadImageIfChanged(authorAvatar, style.getAuthor_img());
            // Appending "" forces the String overload of setText. A bare int would be read as a
            // string resource id, and a null shows as the text "null"; the goal, which a private
            // style may lack, is set as it is, so a missing one shows empty.
            nameText.setText(style.getName() + "");
            coverNameText.setText(style.getName() + "");
            costText.setText(style.getCost_points() + "");
            durationText.setText(style.getDuration() + "");
            followCountText.setText(style.getFollow() + "");
            authorText.setText(style.getAuthor() + "");
            goalText.setText(style.getGoal());
            // Only messages of type habit are kept, in their parsed order; for example, messages
            // typed habit, other, habit give two rows.
            habitMessages.clear();
            for (int i = 0; i < style.getMsgs().length; i++) {
                if (style.getMsgs()[i].getType().equals("habit")) {
                    habitMessages.add(style.getMsgs()[i]);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void initViews() {
        // The header is inflated on its own, apart from the activity layout, so ids it shares with
        // the cover view, such as authorAvatar, nameText and imageLayout, resolve to different
        // views depending on which view is searched.
        listFrame = findViewById(R.id.listFrame);

        titleBarLayout = findViewById(R.id.titleBarLayout);
        // Raises the title bar above its siblings, so the list and cover are not drawn over it.
        titleBarLayout.bringToFront();

        titleView = titleBarLayout.findViewById(R.id.txtTitle);
        commentsLayout = titleBarLayout.findViewById(R.id.commentsLayout);

        listView = findViewById(R.id.list);

        headerView = getLayoutInflater().inflate(R.layout.life_header, null);

        coverView = findViewById(R.id.coverView);

        // Setting a click listener makes both views clickable, so taps on them are consumed there
        // and go no further.
        headerView.setOnClickListener(new NoOpClickListener());
        coverView.setOnClickListener(new NoOpClickListener());

        headerImage = headerView.findViewById(R.id.authorAvatar);
        coverImage = coverView.findViewById(R.id.authorAvatar);

        nameText = headerView.findViewById(R.id.nameText);
        coverNameText = coverView.findViewById(R.id.nameText);

        costText = headerView.findViewById(R.id.costText);
        durationText = headerView.findViewById(R.id.durationText);
        followCountText = headerView.findViewById(R.id.followCountText);
        statusText = headerView.findViewById(R.id.statusText);

        authorAvatar = headerView.findViewById(R.id.ownerImage);
        authorText = headerView.findViewById(R.id.ownerText);
        goalText = headerView.findViewById(R.id.goalText);

        followButton = headerView.findViewById(R.id.followButton);
        followButton.setBackgroundResource(R.drawable.btn_red_border);
        followButton.setTextColor(getResources().getColor(R.color.style_btn_normal));

        actionButton = headerView.findViewById(R.id.editButton);
        inviteButton = headerView.findViewById(R.id.inviteButton);
        inviteButton.setBackgroundDrawable(new ColorDrawable(Color
            .parseColor("#ff8800")));

        buttonsLayout = headerView.findViewById(R.id.buttonsLayout);
        toggleImage = headerView.findViewById(R.id.toggleImage);

        headerLayout = headerView.findViewById(R.id.imageLayout);
        coverLayout = coverView.findViewById(R.id.imageLayout);

        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        // Both picture areas fill the screen width, with a height of 0.618 of it; e.g. a 1080 px
        // width gives (int)667.44 = 667 px.
        params.width = DuoCApp.screenWidth;
        params.height = (int) (params.width * 0.618);
        headerLayout.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        params.width = DuoCApp.screenWidth;
        params.height = (int) (params.width * 0.618);
        coverLayout.setLayoutParams(params);

        LinearLayout.LayoutParams halfWidthParams;

        // One LayoutParams object at half the screen width (540 px on a 1080 px screen) is shared
        // by buttonsLayout, inviteButton and followButton, so a later change to it affects all
        // three.
        halfWidthParams = (LinearLayout.LayoutParams) buttonsLayout.getLayoutParams();
        halfWidthParams.width = DuoCApp.screenWidth / 2;
        buttonsLayout.setLayoutParams(halfWidthParams);

        inviteButton.setLayoutParams(halfWidthParams);
        followButton.setLayoutParams(halfWidthParams);

        footerView = getLayoutInflater().inflate(R.layout.timeline_footer, null);

        // Header and footer are added here, before initData sets the adapter; older ListView
        // versions refuse addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        super.initViews();
    }

    @Override
    protected final void initListeners() {
        // Every control is routed to onClick, which tells them apart by identity; editButton gets
        // its listener in showStyle instead.
        commentsLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        toggleImage.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        authorAvatar.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        super.initListeners();
    }

    @Override
    protected final void initData() {
        // Reads the intent, builds the adapter over the empty habit list, prepares the share
        // targets and starts the follow pre-check; it uses listView, so initViews must already
        // have run.
        titleBar = new HeaderViews(this);
        titleBar.setTitle(R.string.title_activity_life_style);
        titleBar.cameraButton.setVisibility(View.VISIBLE);
        // The title bar's camera button serves as the share button.
        titleBar.cameraButton.setOnClickListener(new ShareClickListener(this));
        Intent i = getIntent();
        // A missing style_id leaves -1, which onResume treats as nothing to load.
        styleId = i.getIntExtra("style_id", -1);
        isSelf = i.getBooleanExtra("is_self", false);
        isPrivacy = i.getBooleanExtra("is_privacy", false);
        habitMessages = new ArrayList<LifeStyleMessage>();
        listAdapter = new MessageListAdapter(this, habitMessages, listView);
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(new LifeStyleScrollListener(this));
        shareEntries = new ArrayList<>();
        // Three share targets, shown in this order by the share grid's adapter.
        shareEntries.add(new ShareEntry("发送给朋友", R.drawable.icon_share_datuanmen));
        shareEntries.add(new ShareEntry("发送到朋友圈", R.drawable.share_weixin));
        shareEntries.add(new ShareEntry("发送给好友", R.drawable.share_qq));
        loadDetail();
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the invite screen counts; its result extra says whether
        // the style is now followed.
        if (resultCode == Activity.RESULT_OK && requestCode == inviteRequestCode) {
            Bundle extras = data.getExtras();
            boolean followed = extras.getBoolean("result");
            if (followed)
            {
                // The follow is applied through the handler after 100 ms, where handleMessage sets
                // following and repaints the buttons.
                handler.sendEmptyMessageDelayed(followMessageWhat , 100);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored until showStyle has produced a style, since several branches read
        // from it.
        if (style == null) {
            return;
        }

        if (v == commentsLayout) {
            Intent i = new Intent(this, CommentActivity.class);
            Bundle b = new Bundle();
            b.putInt("pid", styleId);
            b.putString("type", "style");
            i.putExtras(b);
            startActivity(i);
        } else if (v == editButton) {
            Intent i = new Intent(this, CreateStyleActivity.class);
            i.putExtra("style_id", styleId);
            i.putExtra("edit", true);
            startActivity(i);
        } else if (v == authorAvatar) {
            if (SessionManager.ensureLoggedIn(this)) {
                Intent i = new Intent(this, FriendInfoActivity.class);
                i.putExtra("user_id", style.getAuthor_id());
                startActivity(i);
            }
        } else if (v == followButton) {
            // Swaps the single follow button for the pair of action buttons and shows a status
            // line that matches the follow state; a tap on toggleImage reverses this.
            followButton.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            updateFollowState();

                if (following) {
                    statusText.setTextColor(getResources().getColor(R.color.white));
                    statusText.setText(R.string.subscribed);
                } else {
                    statusText.setTextColor(getResources().getColor(R.color.white));
                    statusText.setText(R.string.follow_tip);
                }
        } else if (v == toggleImage) {
            followButton.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.GONE);
            statusText.setTextColor(getResources().getColor(R.color.text_gray));
            statusText.setText(R.string.style_summary);
        } else if (v == actionButton) {
            // When following, an unfollow is sent. When not, a follow is sent only if canInvite is
            // set; otherwise message is shown as a toast. The callback's last argument matches the
            // state requested.
            if (following) {
                ServerApi.followStyle(styleId , false, new FollowCallback(this,this,false));
            } else {
                if (canInvite) {
                    ServerApi.followStyle(styleId , true, new FollowCallback(this,this,true));
                } else {
                    ToastUtil.showToastText(message);
                }
            }

        } else if (v == inviteButton) {
            // Needs a network. With canInvite, the invite screen opens for a result, carrying the
            // id, follow state and cost. Without it, a non-empty message is shown and the purchase
            // screen opens, while an empty message does nothing.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showToastRes(R.string.no_network);
            } else {
                if (canInvite) {
                    Intent i = new Intent(this, InviteFollowActivity.class);
                    i.putExtra("style_id", styleId);
                    i.putExtra("following", following);
                    i.putExtra("cost_points", style.getCost_points());
                    // The result returns to onActivityResult under inviteRequestCode.
                    startActivityForResult(i, inviteRequestCode);
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToastText(message);
                        Intent i = new Intent(this, PurchaseActivity.class);
                        startActivity(i);
                    }
                }
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // After a successful share, reports it to the server with the platform's name mapped to a
        // key; the reply goes to a plain ResultCallback.
        ShareApi.shareFrontend(styleId, "style", PlatformKeyMapper.mapPlatformKey(platform.getName()), new ResultCallback<>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView adds content, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_life_style_detail);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Points this running instance at the new style id and reruns the pre-check; onResume,
        // which follows a new intent, then loads the cached and server detail for that id.
        setIntent(intent);
        styleId = intent.getIntExtra("style_id", -1);
        loadDetail();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // The comment count is requested even when styleId is -1; the cache read and server
        // request below are not.
        CommentCountLoader.loadCommentCount("style", styleId, titleView);
        if (styleId != -1)
        {
            String json = "";
            JsonCacheHelper helper = new JsonCacheHelper(DuoCApp.getInstance());
            SQLiteDatabase db = helper.getWritableDatabase();
            // Reads the cached JSON from the jsoncontent column of the first matching row in the
            // local style table; the cursor and database are closed before the JSON is used.
            Cursor cursor = db.query("style", null, "styleId=?", new String[]{styleId+""}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                json = cursor.getString(cursor.getColumnIndex("jsoncontent"));
            }
            cursor.close();
            db.close();
            // A cached copy is drawn at once; with none, a loading state shows until the server
            // replies. Either way, a fresh detail request follows.
            if (!TextUtils.isEmpty(json))
            {
                showStyle(json);
            }
            else
            {
                showDefaultLoading();
            }
            ServerApi.getStyleDetail(styleId, new StyleSaveCallback(this ,this));
        }
        super.onResume();
    }

}
