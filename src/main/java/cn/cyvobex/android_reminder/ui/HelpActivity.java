/*
 * Shows help text as an expandable list of titled sections. onCreate first renders any HTML cached
 * under help_cache, then requests /get-help; handleMessage stores the returned html in that cache
 * and renders it again, so an earlier copy appears before the network reply. Rendering turns the
 * HTML into plain text, splits it into non-empty lines, pairs each even line as a group title with
 * the next line as its single child, and numbers the step markers inside each child.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.ExpandableStringAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends AbsActivity {

    private HeaderViews header;
    private ExpandableListView listView;
    private List<String> groupTitles;
    private List<List<String>> childItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_help);
        header = new HeaderViews(this);
        header.hideMenuButton();
        header.setTitle(R.string.help);
        listView = findViewById(R.id.expandListView);
        // A null indicator removes the list's default expand arrow.
        listView.setGroupIndicator(null);
        String html = JsonCacheDao.getJson("help_cache");
        if(!TextUtils.isEmpty(html)){
            showHelpText(Html.fromHtml(html).toString());
        }
        new AppHttpClient().sendGet("/get-help", new HelpHtmlCallback(this));
    }

    // Alternating lines: even ones are group titles, odd ones are their content
    void showHelpText(String text) {
        List<String> lines = new ArrayList<String>();
        int start = 0;
        groupTitles = new ArrayList<String>();
        childItems = new ArrayList<List<String>>();
        // A line is taken only when a newline ends it, so text after the last newline is not
        // included. On an empty piece start is not advanced, so blank lines merge into the next
        // piece, and replace strips the leading newline this leaves. Example: "A\n\nB\n" gives
        // "A", then "\nB" cleaned to "B".
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                CharSequence piece = text.subSequence(start, i);
                if (!piece.toString().equals("")) {
                    lines.add(piece.toString().replace("\n", ""));
                    start = i + 1;
                }
            }
        }
        // With an odd count the last line becomes a title with no child; for example, 3 lines give
        // 2 titles and 1 child list.
        for (int i = 0; i < lines.size(); i++) {
            if (i % 2 == 0)
                groupTitles.add(lines.get(i));
            else {
                List<String> sub = new ArrayList<String>();
                sub.add(formatSteps(lines.get(i)));
                childItems.add(sub);

            }
        }
        listView.setAdapter(new ExpandableStringAdapter(groupTitles, childItems,
                this));
    }

    // Turns "(1)"/"（1）" markers into numbered lines
    private static String formatSteps(String content) {
        StringBuffer sb = new StringBuffer();
        // Only single-digit markers match. Example: "Open app(1)tap menu(2)save" gives "Open
        // app\n1.tap menu\n2.save"; numbering starts at 1 from the second part, whatever digit the
        // marker held.
        String[] halfWidthParts = content.split("\\([0123456789]\\)");
        String[] fullWidthParts = content.split("\\（[0123456789]\\）");
        // Full-width parts are used only when the half-width split found no marker. Text with
        // neither kind comes back unchanged.
        boolean fullWidth = halfWidthParts.length == 1;
        for (int i = 0; i < (fullWidth ? fullWidthParts.length : halfWidthParts.length); i++) {
            if (i == 0)
                sb.append(fullWidth ? fullWidthParts[i] : halfWidthParts[i]);
            else
                sb.append("\n" + i + "." + (fullWidth ? fullWidthParts[i] : halfWidthParts[i]));
        }
        return sb.toString();
    }

    

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 获取帮助文本
            case R.id.HELP_TEXT_REQUEST:
                String json = (String) msg.obj;
                // Only a reply that ResponseParser.isLoggedIn accepts is cached and shown. A JSON
                // error is printed and leaves the cached text on screen.
                if (ResponseParser.isLoggedIn(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String html = jsonObject.getString("html");
                        JsonCacheDao.saveJson("help_cache", html);
                        showHelpText(Html.fromHtml(html).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
    

}
