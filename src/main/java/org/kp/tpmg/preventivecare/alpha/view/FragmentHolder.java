package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem;

/**
 * Adapter of the landing page's expandable navigation drawer: the parent entries, each with the
 * child entries the map holds for it, and the one child that is marked as selected.
 */
public class FragmentHolder extends BaseExpandableListAdapter {
    public final Context context;
    public final List<CustomExpandableNavDrawerItem> parentItems;
    public final Map<CustomExpandableNavDrawerItem, List<String>> childItems;
    /**
     * -1, -1 means no child is selected.
     */
    public int selectedChildPosition = -1;
    public int selectedGroupPosition = -1;

    public FragmentHolder(Context context, List<CustomExpandableNavDrawerItem> parentItems,
            Map<CustomExpandableNavDrawerItem, List<String>> childItems) {
        this.context = context;
        this.parentItems = parentItems != null ? parentItems : Collections.<CustomExpandableNavDrawerItem>emptyList();
        this.childItems = childItems != null ? childItems : Collections.<CustomExpandableNavDrawerItem, List<String>>emptyMap();
    }

    /**
     * Marks one child (or none with -1, -1) and redraws the list.
     */
    public void setSelectedChildItem(int childPosition, int groupPosition) {
        selectedChildPosition = childPosition;
        selectedGroupPosition = groupPosition;
        notifyDataSetChanged();
    }

    private List<String> children(int groupPosition) {
        List<String> list = childItems.get(parentItems.get(groupPosition));
        return list != null ? list : Collections.<String>emptyList();
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public CustomExpandableNavDrawerItem getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        CustomExpandableNavDrawerItem item = getGroup(groupPosition);
        TextView title = view.findViewById(android.R.id.text1);
        // A counter above zero follows the title, as the drawer shows unread counts.
        String text = item.getTitle() != null ? item.getTitle() : "";
        if (item.getCounter() != null && item.getCounter() > 0) {
            text = text + "  (" + item.getCounter() + ")";
        }
        title.setText(text);
        title.setTextColor(Color.parseColor("#1A1A1A"));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView title = view.findViewById(android.R.id.text1);
        title.setText(getChild(groupPosition, childPosition));
        boolean selected = groupPosition == selectedGroupPosition && childPosition == selectedChildPosition;
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(Color.parseColor(selected ? "#0B5EA8" : "#595959"));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
