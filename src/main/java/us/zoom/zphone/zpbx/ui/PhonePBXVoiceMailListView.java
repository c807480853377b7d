package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

import us.zoom.zphone.CallInfoBean;
import us.zoom.zphone.zpbx.CmmSIPModuleManager;
import us.zoom.zphone.zpbx.server.IPBXCallService;

/**
 * The list of voicemails; its rows are the voicemails (CallHistoryItem) of its adapter. The
 * voicemail cover asks it to call a voicemail's caller back, to drop a deleted voicemail's row,
 * to show a row's actions and to open a row's menu.
 */
public class PhonePBXVoiceMailListView extends ListView {

    public PhonePBXVoiceMailListView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXVoiceMailListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls the number back over the cloud PBX (nothing happens while no phone engine runs). */
    public boolean requestCallback(@Nullable String displayName, @Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        IPBXCallService service = CmmSIPModuleManager.Companion.getInstance().getCloudPbxCallService();
        return service != null && service.callPeer(new CallInfoBean(number, displayName));
    }

    /** Drops the voicemail's row. */
    @SuppressWarnings("unchecked")
    public void removeItem(@Nullable String id) {
        int position = positionOf(id);
        if (position >= 0 && getAdapter() instanceof ArrayAdapter) {
            ArrayAdapter<CallHistoryItem> adapter = (ArrayAdapter<CallHistoryItem>) getAdapter();
            adapter.remove(adapter.getItem(position));
        }
    }

    /**
     * The voicemail's row shows its actions in the given form (expanded or not): its item keeps
     * the form and the row is drawn again.
     */
    public void showMoreActions(@Nullable String id, boolean isExpanded) {
        int position = positionOf(id);
        if (position < 0) {
            return;
        }
        ((CallHistoryItem) getAdapter().getItem(position)).setExpanded(isExpanded);
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    /** Opens the voicemail row's menu (the screen that registers the list for one builds it). */
    public boolean showMoreMenu(@Nullable String id) {
        int position = positionOf(id);
        View row = position < 0 ? null : getChildAt(position - getFirstVisiblePosition());
        return row != null && showContextMenuForChild(row);
    }

    private int positionOf(@Nullable String id) {
        ListAdapter adapter = getAdapter();
        if (id == null || adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof CallHistoryItem && id.equals(((CallHistoryItem) item).getId())) {
                return i;
            }
        }
        return -1;
    }
}
