/*
 * Main screen that hosts five pages as fragments in content_frame, chosen by R.id page ids.
 * selectPage creates each page's fragment the first time it is shown and adds it. On later
 * switches it detaches the current fragment and attaches the chosen one, so a page fragment, once
 * created, is kept for the activity's life, and every call also sets the action bar title. The
 * page comes from the intent's page extra at creation, from saved state after recreation, from a
 * new intent via a delayed SELECT_PAGE message, and from a notification flag in SettingsStore that
 * onResume consumes. Back sends the user to the launcher instead of closing this activity.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.fragment.HomeCreateLifeStyleFragment;
import cn.cyvobex.android_reminder.fragment.HomeFriendFragment;
import cn.cyvobex.android_reminder.fragment.HomePersonalFragment;
import cn.cyvobex.android_reminder.fragment.HomeRealizeFragment;
import cn.cyvobex.android_reminder.fragment.HomeSquareFragment;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsHomeActivity;

public class HomeActivity extends AbsHomeActivity {

    private HomeRealizeFragment realizeFragment;
    private HomeSquareFragment squareFragment;
    private HomePersonalFragment personalFragment;
    private HomeFriendFragment friendFragment;
    private HomeCreateLifeStyleFragment lifeStyleFragment;

    /**
     * −1 means nothing is selected yet. Generated R.id values are positive, so the first real
     * selection never matches and always switches.
     */
    private int currentPage = -1;

    // 隐藏Fragment
    private void switchFragment(Fragment newFrag){
        // Detach and attach share one transaction, so the old page's views are removed and the new
        // page's restored in a single commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if(currentFragment != null){
            //隐藏当前的fragment
            ft.detach(currentFragment);
        }
        if(newFrag != null){
            ft.attach(newFrag);
        }
        ft.commit();
        
    }
    
    /**
     * Runs in its own transaction just before a new fragment is added, so the new one does not lie
     * over the old. Exceptions from the commit are printed and ignored.
     */
    private void detachCurrentFragment(){
        if(currentFragment != null){
            try {
                FragmentTransaction ftHide = fragmentManager.beginTransaction();
                ftHide.detach(currentFragment);
                ftHide.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Shared by the −1 case and GO_TO_SQUARE, so both create the square fragment lazily the same
     * way.
     */
    private void showSquareFragment(){
        if (squareFragment == null) {
            detachCurrentFragment();
            fragmentTransaction= fragmentManager.beginTransaction();
            squareFragment = new HomeSquareFragment();
            fragmentTransaction.add(R.id.content_frame, squareFragment);
            fragmentTransaction.commit();
        }
        else{
            switchFragment(squareFragment);
        }
    }

    // 切换页面
    @Override
    protected final void selectPage(int targetPage) {

        // −1 always shows the square page, even if it is already current, and records GO_TO_SQUARE
        // as the current page.
        if (targetPage == -1) {
            showSquareFragment();
            currentFragment = squareFragment;
            currentPage = R.id.GO_TO_SQUARE;
            pageTitle = getResources().getString(R.string.menu_square);
        } else if (targetPage != currentPage) {
            switch (targetPage) {
            case R.id.GO_TO_REALIZE:
                if (realizeFragment == null) {
                    detachCurrentFragment();
                    fragmentTransaction= fragmentManager.beginTransaction();
                    realizeFragment = new HomeRealizeFragment();
                    fragmentTransaction.add(R.id.content_frame, realizeFragment);
                    fragmentTransaction.commit();
                }
                else {
                    switchFragment(realizeFragment);
                }
                currentFragment = realizeFragment;
                currentPage = targetPage;
                pageTitle = getResources().getString(R.string.menu_realize);
                break;

            case R.id.GO_TO_SQUARE:
                showSquareFragment();
                currentFragment = squareFragment;
                currentPage = targetPage;
                pageTitle = getResources().getString(R.string.menu_square);
                break;

            case R.id.GO_TO_PERSONAL:
                if (personalFragment == null) {
                    detachCurrentFragment();
                    fragmentTransaction= fragmentManager.beginTransaction();
                    personalFragment = new HomePersonalFragment();
                    fragmentTransaction.add(R.id.content_frame, personalFragment);
                    fragmentTransaction.commit();
                } else {
                    switchFragment(personalFragment);
                }
                currentFragment = personalFragment;
                currentPage = targetPage;
                pageTitle = getResources().getString(R.string.menu_personal);
                break;

            case R.id.GO_TO_FRIENDS:
                if (friendFragment == null) {
                    detachCurrentFragment();
                    fragmentTransaction= fragmentManager.beginTransaction();
                    friendFragment = new HomeFriendFragment();
                    fragmentTransaction.add(R.id.content_frame, friendFragment);
                    fragmentTransaction.commit();
                } else {
                    switchFragment(friendFragment);
                }
                currentFragment = friendFragment;
                currentPage = targetPage;
                pageTitle = getResources().getString(R.string.menu_friend);
                break;

            case R.id.GO_TO_LIFE_STYLE:
                if (lifeStyleFragment == null) {
                    detachCurrentFragment();
                    fragmentTransaction= fragmentManager.beginTransaction();
                    lifeStyleFragment = new HomeCreateLifeStyleFragment();
                    fragmentTransaction.add(R.id.content_frame, lifeStyleFragment);
                    fragmentTransaction.commit();
                } else {
                    switchFragment(lifeStyleFragment);
                }
                currentFragment = lifeStyleFragment;
                currentPage = targetPage;
                pageTitle = getResources().getString(R.string.menu_create_life_style);
                break;

            default:
                break;
            }
        }

        getActionBar().setTitle(pageTitle);
        // The options menu is rebuilt on every call.
        invalidateOptionsMenu();

    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page;
        if(savedInstanceState == null){
            Intent intent = getIntent();
            // A missing page extra opens the square page.
            page  = intent.getIntExtra("page", R.id.GO_TO_SQUARE);
        }else{
            // Restores the page saved by onSaveInstanceState.
            page = savedInstanceState.getInt("page");
            // The fragment manager has restored the page shown before; selecting the page below
            // detaches it, so the page added in its place does not lie over it.
            currentFragment = (AbsFragment) fragmentManager.findFragmentById(R.id.content_frame);
        }

        selectPage(page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        // The new intent is stored first because handleMessage reads the page from getIntent. The
        // page switch then runs 200ms later as a handler message.
        handler.sendEmptyMessageDelayed(R.id.SELECT_PAGE, 200);
        super.onNewIntent(intent);
    }

    
    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
        case R.id.SELECT_PAGE:
            Intent intent = getIntent();
            // A new intent without a page extra changes no page, but it still closes an open
            // sliding menu below.
            int page  = intent.getIntExtra("page", -1);
            if (page != -1) {
                selectPage(page);
                // When the target is the realize page, it is refreshed even if it was already
                // showing.
                if (currentFragment == realizeFragment) {
                    realizeFragment.onRefresh();
                }
            }
            if(slidingMenu.isMenuShowing()){
                slidingMenu.toggle();
            }
            break;

        }

        super.handleMessage(msg);
    }

    
    private void startHomeActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    
    @Override
    public void onBackPressed() {
        // Back never finishes this activity: it opens the launcher and leaves the task in the
        // background.
        startHomeActivity();
    }
    
    @Override
    public void onImageResult(Uri uri){
        String imagePath = getImagePath(uri);
        // The chosen image's path goes to whichever page fragment is current.
        currentFragment.onHintChanged(imagePath);
        super.onImageResult(uri);
    }
    
    @Override
    protected void onResume() {
        // A tap on NotiService's notification opens this page with noti_click, once.
        if (getIntent().getBooleanExtra("noti_click", false)) {
            getIntent().removeExtra("noti_click");
            SettingsStore.getRealizePrefs().edit().putBoolean("noti_click", true).commit();
        }
        // The flag is read and then cleared on every resume, so one notification tap opens the
        // realize page once; a tap that arrives through the intent is first copied into the
        // preferences.
        boolean clicked = SettingsStore.getRealizePrefs().getBoolean("noti_click", false);
        SettingsStore.getRealizePrefs().edit().putBoolean("noti_click", false).commit();
        if(clicked){
            selectPage(R.id.GO_TO_REALIZE);
            if(currentFragment != null && currentFragment == realizeFragment){
                realizeFragment.onRefresh();
            }
            if(slidingMenu != null && slidingMenu.isMenuShowing()){
                slidingMenu.toggle();
            }
        }
        super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current page id, or −1 if none has been selected yet.
        outState.putInt("page", currentPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        if(state != null){
            // If onCreate already selected this saved page id, it matches currentPage and this
            // call only refreshes the title and menu.
            int page = state.getInt("page");
            selectPage(page);
        }
        super.onRestoreInstanceState(state);
    }
}
