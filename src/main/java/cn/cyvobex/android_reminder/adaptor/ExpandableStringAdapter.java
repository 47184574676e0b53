/*
 * Backs an expandable list with two parallel lists: groups holds each header string and children
 * holds, at the same index, the strings shown under that header. A new view is inflated on every
 * call and convertView is not used. Group rows switch arrow image and title colour by expanded
 * state, while child rows only show their text.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

import java.util.List;

public final class ExpandableStringAdapter extends BaseExpandableListAdapter {
    List<String> groups;
    /**
     * Must have an entry for every group index, because getChildrenCount and getChildView index it
     * with groupPosition; fewer entries than groups throws IndexOutOfBoundsException.
     */
    List<List<String>> children;
    Context context;

    public ExpandableStringAdapter(List<String> groups, List<List<String>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        String child = children.get(groupPosition).get(childPosition);
        // With a null root, the inflated row does not get the root layout parameters from its XML
        // applied.
        View child_layout = LayoutInflater.from(context).inflate(R.layout.message_center_child, null);
        TextView childView = child_layout.findViewById(R.id.message_text);
        childView.setText(child);
        return child_layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group = groups.get(groupPosition);
        View group_layout = LayoutInflater.from(context).inflate(R.layout.message_center_parent, null);
        TextView groupView = group_layout.findViewById(R.id.message_title);
        ImageView indicator = group_layout.findViewById(R.id.message_indicator);
        groupView.setText(group);
        // Expanded groups get the down arrow and the high title colour; collapsed groups get the
        // up arrow and the low title colour.
        if (isExpanded) {
            indicator.setImageResource(R.drawable.group_down_arrow);
            groupView.setTextColor(context.getResources().getColor(R.color.message_center_high_title));
        } else {
            indicator.setImageResource(R.drawable.group_up_arrow);
            groupView.setTextColor(context.getResources().getColor(R.color.message_center_low_title));
        }

        return group_layout;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
