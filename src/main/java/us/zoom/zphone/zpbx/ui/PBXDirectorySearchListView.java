package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * The contacts that match what the user types, one row each by name. The chat engine searches the
 * contacts it keeps on the device and answers by their jids.
 */
public class PBXDirectorySearchListView extends ListView {

    @Nullable
    private String mFilter;
    private int mFilterType;
    @Nullable
    private String mReqId;
    @NonNull
    private final List<String> mJids = new ArrayList<>();
    @NonNull
    private final List<ZmBuddyMetaInfo> mItems = new ArrayList<>();
    @NonNull
    private final ResultAdapter mAdapter = new ResultAdapter();

    public PBXDirectorySearchListView(@NonNull Context context) {
        super(context);
        setAdapter(mAdapter);
    }

    public PBXDirectorySearchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    /** The kind of contacts searched (the engine's contact filter type). */
    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    /** Starts a search for [filter]; the rows of the last search go. */
    public void search(@Nullable String filter) {
        mFilter = filter;
        mJids.clear();
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        mReqId = messenger == null ? null : messenger.localSearchContact(filter, mFilterType);
        refreshResult();
    }

    public boolean isFilterApplied(@Nullable String filter) {
        return Objects.equals(mFilter, filter);
    }

    /** The engine's answer to a search: shown when it answers the last one. */
    public void onLocalSearchContactResponse(@Nullable String reqId, @NonNull List<String> jids) {
        if (reqId == null || !reqId.equals(mReqId)) {
            return;
        }
        mJids.clear();
        mJids.addAll(jids);
        refreshResult();
    }

    /** Shows the found contacts again, as the engine now knows them. */
    public void refreshResult() {
        mItems.clear();
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        if (messenger != null) {
            for (String jid : mJids) {
                ZmBuddyMetaInfo item = ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(jid), MessengerModule.getInstance());
                if (item != null) {
                    mItems.add(item);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The screen is back: its rows show the contacts as they are now. */
    public void resume() {
        refreshResult();
    }

    public boolean hasResult() {
        return !mItems.isEmpty();
    }

    @Nullable
    public Object getDataItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    private class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(mItems.get(position).getScreenName());
            return view;
        }
    }
}
