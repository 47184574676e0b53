/*
 * Lets the user pick friends to invite to follow a style and sends the invitation. initData reads
 * style_id, cost_points and following from the intent, builds a FriendListAdapter sharing the
 * header's together-follow checkbox, and loads the friend list through ServerApi.getFriends with
 * FriendInfoCallback. Submitting posts the invited ids, the paid ids, the style id and the
 * checkbox state to /app-style/follow, and InviteCallback handles the reply. Leaving by back or by
 * the title bar returns RESULT_OK with a false result extra.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.FriendListAdapter;
import cn.cyvobex.android_reminder.entry.FriendInfo;
import cn.cyvobex.android_reminder.entry.FriendInfo.FriendItem;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;

public class InviteFollowActivity extends AbsActivity implements
        View.OnClickListener {
    
    public static final String TAG = InviteFollowActivity.class.getSimpleName();

    private LinearLayout titleBar;
    private ImageButton submitButton;
    private EditText searchInput;
    PullListView friendList;
    /**
     * Null until the friend list is stored here; submit treats null as no friend selected.
     */
    FriendInfo friendInfo;
    private View headerView;
    FriendListAdapter adapter;
    private CheckBox togetherFollowBox;
    private int styleId;
    private int costPoints;

    /**
     * Paging position, set back to 0 by resetPaging.
     */
    int pageIndex = 0;
    int pageSize = 10;
    boolean following = false;
    /** True when the invite leaves the user not following (InviteCallback reports the negation). */
    boolean isMyPersonal = false;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frame_invite_follow);
    }
    
    
    /**
     * Static wrappers that let other classes finish this activity with a result or reset its
     * paging, since finishWithResult(boolean) is private.
     */
    static void finishWithResult(InviteFollowActivity activity, boolean success) {
        activity.finishWithResult(success);
    }

    static void resetPaging(InviteFollowActivity activity) {
        activity.pageIndex = 0;
    }

    /**
     * Always RESULT_OK; the boolean extra "result" says whether the invitation went through.
     */
    private void finishWithResult(boolean success){
        Intent intent = new Intent();
        intent.putExtra("result", success);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        finishWithResult(false);
        // The result is set first, so the finish done by super.onBackPressed still returns it.
        super.onBackPressed();
    }
    

    // Comma-separated ids of invited friends whose points are paid
    private String buildPaidPoints() {
        // Example: friends 5 (invited, paid), 7 (invited only) and 9 (invited, paid) give "5,9";
        // an empty string is returned when none qualify.
        StringBuffer sb = new StringBuffer();
        for (FriendItem item : friendInfo.getList()) {
            if (item.isInviteFriend() && item.isPayForFriend()) {
                sb.append(item.getUser_id() + ",");
            }
        }
        String s = sb.toString();
        if(s.length()> 0){
            s = s.substring(0, s.length() -1);
        }        
        return s;
    }

    final void loadFriends() {
        ServerApi.getFriends(styleId, new FriendInfoCallback(this, this));
    }

    @Override
    protected final void initViews() {
        titleBar = findViewById(R.id.titleBar);
        submitButton = findViewById(R.id.submitButton);
        searchInput = findViewById(R.id.searchInput);
        // Search input is hidden on this screen.
        searchInput.setVisibility(View.GONE);
        friendList = findViewById(R.id.myFriendList);
        headerView = getLayoutInflater().inflate(R.layout.layout_invite_follow_header, null);
        togetherFollowBox = headerView.findViewById(R.id.together_follow_box);
        friendList.addHeaderView(headerView);
    }

    @Override
    protected final void initListeners() {
        titleBar.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        friendList.setAbOnListViewListener(new InviteFollowListListener(this));
    }

    @Override
    protected final void initData() {
        Intent intent = getIntent();
        styleId = intent.getIntExtra("style_id",-1);
        costPoints = intent.getIntExtra("cost_points", 0);
        following = intent.getBooleanExtra("following", false);
        
        adapter = new FriendListAdapter(this, costPoints,togetherFollowBox);

        // Someone already following has no together-follow choice, so the header holding the
        // checkbox is removed. Otherwise it starts unchecked.
        if(following){
            friendList.removeHeaderView(headerView);
        }else{
            togetherFollowBox.setChecked(false);
        }
        
        friendList.setAdapter(adapter);
        loadFriends();
        
        super.initData();
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar) {
            finishWithResult(false);
        } else if (v == submitButton) {
            // At least one invited friend is required; otherwise a toast asks the user to choose.
            boolean hasInvite = false;
            if (friendInfo != null) {
                for(FriendItem item : friendInfo.getList()){
                    if(item.isInviteFriend()){
                        hasInvite = true;
                        break;
                    }
                }
            }
            if(hasInvite){
                RequestParams params = new RequestParams();
                StringBuffer sb = new StringBuffer();
                for(FriendItem item : friendInfo.getList()){
                    if(item.isInviteFriend()){
                        sb.append(item.getUser_id() + ",");
                    }
                }
                // Cutting the trailing comma is only reached when hasInvite found an invited
                // friend, so the string is never empty here. Example: 5, 7 and 9 give "5,7,9".
                String groups = sb.toString().substring(0, sb.toString().length() - 1);
                params.put("groups", groups);
                params.put("paid_points",buildPaidPoints());
                params.put("style_id", String.valueOf(styleId));
                params.put("together_follow",String.valueOf(togetherFollowBox.isChecked()));
                // Computed before the request so InviteCallback sees it. It is true only when the
                // user did not follow before and did not tick together-follow.
                isMyPersonal = !following && !togetherFollowBox.isChecked();
                params.put("invite_follow","true");
                new AppHttpClient().sendPost("/app-style/follow", params, new InviteCallback(this,this));
            }else{
                ToastUtil.showToastText("你还没有选择好友，请选择");
            }
            
            
            
        }
    }

}
