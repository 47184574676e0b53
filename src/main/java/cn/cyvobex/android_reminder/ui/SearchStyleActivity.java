/*
 * Typing into keywordInput drives the search through afterTextChanged. search sends a GET with kw,
 * page and type to /app-square/ with a StyleSearchCallback, and the list's load-more comes back
 * through StyleSearchListListener to onUpLoad. The fields keyword, page, totalPages, styles,
 * styleAdapter and viewFlipper are package-visible, so the listeners and the callback in this
 * package can read and change them. hideSearchLoading and showResultOrEmpty are static and take
 * the activity, so those classes can call them.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.LifeStyleListAdapter;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.KeyboardUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search with paging. page counts the pages already loaded, and totalPages is the limit
 * load-more checks against.
 */
public class SearchStyleActivity extends AbsActivity implements
        TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The last non-empty text typed. onUpLoad searches with it again for the next page.
     */
    String keyword;
    int page = 0;
    int totalPages = 0;
    
    private PullListView resultList;
    
    private EditText keywordInput;
    private LinearLayout backView;
    InputMethodManager inputManager;
    private Html.ImageGetter imageGetter;
    private ImageButton clearButton;
    /**
     * Created once in onCreate and handed to styleAdapter. onItemClick reads entries from it by
     * list position.
     */
    List<LifeStyle> styles;
    LifeStyleListAdapter styleAdapter;
    DuocViewFlipper viewFlipper;
    
    /**
     * The image getter is created here so it exists before onCreate builds the hint.
     */
    public SearchStyleActivity() {
        this.imageGetter = new StyleSearchImageGetter(this);
    }

    // ends the list's loading state, offers load-more while pages remain and shows what the
    // search found
    static void hideSearchLoading(SearchStyleActivity activity) {
        activity.resultList.stopLoading();
        // Load-more stays enabled only while pages remain. For example, page 1 with totalPages 3
        // enables it, and page 3 with totalPages 3 disables it.
        activity.resultList.setLoadMoreEnabled(activity.page < activity.totalPages);
        showResultOrEmpty(activity);
    }

    // shows the result list, or the empty view when there are no results
    static void showResultOrEmpty(SearchStyleActivity activity) {
        // A null list counts as empty. Child 0 is the result list and child 1 the empty view.
        if (activity.styles != null && activity.styles.size() != 0) {
            activity.viewFlipper.setDisplayedChild(0);
        } else {
            activity.viewFlipper.setDisplayedChild(1);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seach_style);
        inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        resultList = this.findViewById(R.id.result_list);
        backView = this.findViewById(R.id.back_label);
        viewFlipper = findViewById(R.id.prompt_flipper);
        keywordInput = findViewById(R.id.keyword_input);
        // The hint is set from the resource first so the plain text can be read back below.
        keywordInput.setHint(R.string.search_hint_label);
        clearButton = findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);
        // The hint is read back after setHint so the search icon can be put in front of it.
        CharSequence hint = keywordInput.getHint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The img src carries the drawable resource id as text, and imageGetter receives it to
        // build the icon.
        ssb.append(Html.fromHtml("<img src='" + R.drawable.ic_search_small + "'/>", imageGetter, null));
        ssb.append(hint);
        keywordInput.setHint(ssb);
        // The editor action listener handles the keyboard's action key, next to the text watcher.
        keywordInput.setOnEditorActionListener(new StyleSearchEditorListener(this));
        keywordInput.addTextChangedListener(this);
        backView.setOnClickListener(this);
        // The list is built before the adapter, because the adapter is created over this same
        // list.
        styles = new ArrayList<>();
        styleAdapter = new LifeStyleListAdapter(this, styles);
        resultList.setAdapter(styleAdapter);
        // A divider height of 0 removes the gaps between rows.
        resultList.setDividerHeight(0);
        resultList.setOnItemClickListener(this);
        // Scrolling to or tapping the list's footer, shown while pages remain, loads the next page
        // through onUpLoad.
        resultList.setPullRefreshEnable(false);
        resultList.setAbOnListViewListener(new StyleSearchListListener(this));
    }
    
    /**
     * Server pages are one-based: with page at 0 the request asks for "1". The page comes from the
     * field, not from a parameter.
     */
    public final void search(String key) {
        RequestParams params = new RequestParams();
        params.put("kw", key);
        // page counts the pages already loaded, so page 0 asks for "1" and page 2 asks for "3".
        params.put("page", (page + 1) + "");
        // type is always sent as auto.
        params.put("type", "auto");
        new AppHttpClient().sendGet("/app-square/", params, new StyleSearchCallback(this, this));
    }
    
    /**
     * Nothing is requested once page reaches totalPages. Right after a new keyword both are 0, so
     * load-more stays idle until totalPages is raised.
     */
    public void onUpLoad() {
        if (page < totalPages) {
            // keyword is the last non-empty text, so the next page continues the current search.
            search(keyword);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, LifeStyleDetailActivity.class);
        // List positions are one ahead of indexes in styles, so position 0 maps to no entry.
        intent.putExtra("style_id", styles.get(position-1).getId());
        startActivity(intent);
    }
    
    @Override
    public void finish() {
        // The keyboard is hidden before the window goes away, while the input still has a window
        // token.
        KeyboardUtil.hideSoftInput(this, keywordInput.getWindowToken());
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            // Goes through the overridden finish, so the keyboard is hidden before leaving.
            this.finish();
        }else if (v == clearButton) {
            // Setting empty text runs afterTextChanged, which hides the clear button.
            keywordInput.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every non-empty edit restarts paging from the first page and sends a new search.
        // Emptying the text only hides the button and leaves the last results in place.
        if (!TextUtils.isEmpty(s.toString())) {
            this.keyword = s.toString();
            // Both counters go back to 0, so load-more stays idle until the new results set
            // totalPages.
            this.page = 0;
            totalPages = 0;
            search(this.keyword);
            // The clear button shows only while there is text.
            clearButton.setVisibility(View.VISIBLE);
        }else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
}
