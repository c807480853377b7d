package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * List of contacts or numbers that the screens search through. Its quick search is the list's fast
 * scroller (it scrolls by position: the rows' sort keys are not read).
 */
public class QuickSearchListView extends ListView {
    public QuickSearchListView(@NonNull Context context) {
        super(context);
    }

    public QuickSearchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickSearchListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The rows' data; each row tells the key that the list is sorted and indexed by. */
    public abstract static class QuickSearchListDataAdapter extends BaseAdapter {
        @Nullable
        public abstract String getItemSortKey(Object item);
    }

    public void setQuickSearchEnabled(boolean enabled) {
        setFastScrollEnabled(enabled);
    }

    /** The data rows, without the header and footer views. */
    public int getDataItemCount() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    @NonNull
    public ListView getListView() {
        return this;
    }

    /** Shows the rows' data again, as it stands now. */
    public void refresh() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    /** Back to the first row, as a new search starts. */
    public void reset() {
        setSelection(0);
    }
}
