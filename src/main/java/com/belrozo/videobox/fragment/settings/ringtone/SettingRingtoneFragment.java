/*
 * Shows a list of ringtones the user can pick from, plays a preview of the tapped one after a
 * short delay, and hands the chosen ringtone ID back to the caller when the screen closes. show()
 * writes the current selection into the argument bundle. onViewCreated calls initData, which
 * restores state from the saved bundle or the arguments, asks the ringtone manager to load
 * ringtones, and builds a RingtoneAdapter of RingtoneItems. A tap updates selectedRingtoneId and
 * schedules a preview through a main-looper Handler, while stopPreview cancels pending messages
 * and stops the single shared AudioClip. Back or top-bar navigation ends in finishWithResult,
 * which copies the arguments into the result Intent along with the selection.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.ptapp.AudioClip;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmDeviceUtils2;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.interfaces.SelectableListItem;
import us.zoom.videomeetings.R;

/**
 * Can run as a dialog or as a page hosted by SimpleActivity; dismissOrFinish picks between
 * dismissing and returning a result depending on whether a dialog exists.
 */
public class SettingRingtoneFragment extends ZMDialogFragment implements SimpleActivity.FragmentCallback {

    /**
     * These two keys serve three roles: argument keys, saved-state keys and result-Intent extra
     * keys, so initData, onSaveInstanceState and finishWithResult must use them consistently.
     */
    public static final String EXTRA_SELECTED_RINGTONE_ID = "selected_ringtone_id";
    public static final String EXTRA_MAIN_SETTING_RINGTONE_ID = "main_setting_ringtone_id";

    public static final int REQUEST_SELECT_RINGTONE = 1201;

    private RecyclerView recyclerView;
    /**
     * The empty string means the main-setting entry was picked; null or empty when nothing was
     * passed in makes setupAdapter choose a default row.
     */
    private String selectedRingtoneId;
    private String mainSettingRingtoneId;

    /**
     * Created on the first preview and then reused by swapping its path, so only one clip plays at
     * a time.
     */
    private AudioClip previewClip;
    private int selectedGroupRingtoneType = 0;

    /**
     * Read with getInt, so it is 0 when the key is missing from both bundles.
     */
    private int selectAction;

    /**
     * schedulePreview uses the long delay when accessibility is enabled and the short one
     * otherwise.
     */
    private static final long SHORT_PREVIEW_DELAY = 200;
    private static final long LONG_PREVIEW_DELAY = 2000;

    private static final int MSG_PLAY_PREVIEW = 1;

    /**
     * Writes into parentArgs itself when one is given, so the caller's bundle gains the selection
     * key. An empty or null selection is not written at all, and initData then reads null.
     */
    public static void show(Fragment fragment, int requestCode, @Nullable String selectedRingtoneId,
            Bundle parentArgs) {
        Bundle args = parentArgs;
        if (args == null) {
            args = new Bundle();
        }
        if (!StringUtils2.isEmptyOrNull(selectedRingtoneId)) {
            args.putString(EXTRA_SELECTED_RINGTONE_ID, selectedRingtoneId);
        }
        SimpleActivity.show(fragment, SettingRingtoneFragment.class.getName(), args, requestCode, 3, false, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog or host activity supplies the container.
        View view = inflater.inflate(R.layout.zm_setting_ringtone, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        ZMPrismDefaultTopBar topBar = view.findViewById(R.id.topBar);
        if (topBar != null) {
            // Tablets get a different navigation action on the top bar; both back and cancel end
            // in dismissOrFinish.
            if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
                topBar.setNavigationAction(2);
            }
            topBar.setActionListener(new ZMPrismDefaultTopBar.ActionListener() {
                @Override
                public void onBack() {
                    dismissOrFinish();
                }

                @Override
                public void onCancel() {
                    dismissOrFinish();
                }
            });
        }
        return view;
    }

    /**
     * Runs on the main looper so previews start on the UI thread. Messages that arrive after the
     * fragment is detached are dropped by the isAdded check.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }

            switch (msg.what) {
                case MSG_PLAY_PREVIEW:
                    if (msg.obj instanceof PTAppProtos.RingtoneDataProto) {
                        playPreview((PTAppProtos.RingtoneDataProto) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * The first call builds the clip and copies the manager's volume once; later calls stop any
     * playing clip and point it at the new path, keeping the volume set at creation.
     */
    private void playPreview(PTAppProtos.RingtoneDataProto ringtone) {
        if (previewClip == null) {
            previewClip = new AudioClip(ringtone.getPath(), 2);
            ZMRingtoneMgr ringtoneMgr = ZmPTApp.getInstance().getCommonApp().getZMRingtoneMgr();
            if (ringtoneMgr != null) {
                previewClip.setVolume(ringtoneMgr.getVolume());
            }
        } else {
            if (previewClip.isPlaying()) {
                previewClip.stopPlay();
            }
            previewClip.setPath(ringtone.getPath());
        }
        if (!previewClip.isPlaying()) {
            previewClip.startPlay(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Used to handle a11y focus.
     */
    private void requestItemFocus(int position) {
        if (recyclerView == null) {
            return;
        }
        // Returns null when the row is not laid out, for example when it is scrolled off screen,
        // and then no focus event is sent.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof RingtoneViewHolder)) {
            return;
        }
        ZmDeviceUtils2.sendAccessibilityEvent(holder.itemView, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Clears any pending preview and stops the current one before queuing the new one, so only the
     * latest tap plays. For example, with the short delay, taps at 0 ms and 100 ms leave only the
     * second message, which plays at 300 ms. A null ringtone only stops playback.
     */
    private void schedulePreview(PTAppProtos.RingtoneDataProto ringtone) {
        handler.removeMessages(MSG_PLAY_PREVIEW);
        stopPreview();
        if (ringtone == null) {
            return;
        }
        Message msg = handler.obtainMessage(MSG_PLAY_PREVIEW, ringtone);
        long delay = ZmDeviceUtils2.isAccessibilityEnabled(VideoBoxApplication.getGlobalContext())
                ? LONG_PREVIEW_DELAY : SHORT_PREVIEW_DELAY;
        handler.sendMessageDelayed(msg, delay);
    }

    private boolean isPreviewPlaying() {
        return previewClip != null && previewClip.isPlaying();
    }

    /**
     * Saved state wins over the arguments; when restoring, the arguments are not read at all, so
     * any later change to them is ignored.
     */
    private void initData(Bundle savedInstanceState) {
        Bundle args = null;
        if (savedInstanceState != null) {
            selectedRingtoneId = savedInstanceState.getString(EXTRA_SELECTED_RINGTONE_ID, null);
            selectAction = savedInstanceState.getInt("select_ringtone_action");
            mainSettingRingtoneId = savedInstanceState.getString(EXTRA_MAIN_SETTING_RINGTONE_ID, null);
            selectedGroupRingtoneType = savedInstanceState.getInt("selected_group_ringtone_type");
        } else {
            args = getArguments();
            if (args != null) {
                selectedRingtoneId = args.getString(EXTRA_SELECTED_RINGTONE_ID, null);
                selectAction = args.getInt("select_ringtone_action");
                mainSettingRingtoneId = args.getString(EXTRA_MAIN_SETTING_RINGTONE_ID, null);
                selectedGroupRingtoneType = args.getInt("selected_group_ringtone_type");
            }
        }
        // The layout manager must be set before setupAdapter attaches the adapter so the list can
        // measure rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // setup recycler view
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        initRingtoneMgr();
        // setup data
        setupAdapter();
    }

    /**
     * Loading is skipped unless the mainboard exists and is initialized and ringtones are
     * supported; setupAdapter then lists whatever the manager already holds.
     */
    private void initRingtoneMgr() {
        if (!(ZmMainBoardMgr.getMainboard() != null
                && ZmMainBoardMgr.getMainboard().isInitialized() && ZMRingtoneMgr.isRingtoneSupported())) {
            return;
        }
        ZMRingtoneMgr ringtoneMgr = ZmPTApp.getInstance().getCommonApp().getZMRingtoneMgr();
        if (ringtoneMgr != null) {
            ringtoneMgr.loadRingtones(true);
        }
    }

    /**
     * With no manager the screen closes right away. The main-setting row is a rebuilt copy of that
     * ringtone's proto with a localized display name, and it is placed first.
     */
    private void setupAdapter() {
        ZMRingtoneMgr ringtoneMgr = ZmPTApp.getInstance().getCommonApp().getZMRingtoneMgr();
        if (ringtoneMgr == null) {
            finishFragment(true);
            return;
        }
        List<RingtoneItem> items = new ArrayList<>();
        List<PTAppProtos.RingtoneDataProto> allRingtones = ringtoneMgr.getRingtoneList();

        PTAppProtos.RingtoneDataProto mainSettingRingtoneDataProto = null;
        if (!StringUtils2.isEmptyOrNull(mainSettingRingtoneId)) {
            PTAppProtos.RingtoneDataProto mainSettingRingtone = ringtoneMgr.getRingtoneById(mainSettingRingtoneId);
            if (mainSettingRingtone != null) {
                mainSettingRingtoneDataProto = PTAppProtos.RingtoneDataProto.newBuilder()
                        .setDisplayName(VideoBoxApplication.getNonNullInstance().getString(
                                R.string.zm_setting_ringtone_main_setting_866064))
                        .setName(mainSettingRingtone.getName())
                        .setId(mainSettingRingtone.getId())
                        .setPath(mainSettingRingtone.getPath()).build();
            }
        }

        // This is true only when a main-setting row exists and no ringtone was chosen. The main
        // row then starts selected and the first ringtone does not.
        boolean noDefaultSelected = false;
        if (mainSettingRingtoneDataProto != null) {
            noDefaultSelected = StringUtils2.isEmptyOrNull(selectedRingtoneId);
            RingtoneItem mainSettingItem = new RingtoneItem(mainSettingRingtoneDataProto, noDefaultSelected);
            mainSettingItem.setMainSetting(true);
            items.add(mainSettingItem);
        }

        if (allRingtones != null) {
            for (int i = 0; i < allRingtones.size(); i++) {
                PTAppProtos.RingtoneDataProto ringtone = allRingtones.get(i);
                if (ringtone == null) {
                    continue;
                }
                if (StringUtils2.isEmptyOrNull(ringtone.getId())) {
                    continue;
                }
                boolean selected;
                // Example: no main row and a null selection select the entry at index 0 of
                // allRingtones. If that entry is null or has an empty ID it is skipped, so no row
                // starts selected.
                if (!noDefaultSelected && i == 0 && StringUtils2.isEmptyOrNull(selectedRingtoneId)) {
                    selected = true;
                } else {
                    selected = StringUtils2.isSame(selectedRingtoneId, ringtone.getId());
                }
                // the ringtone with ID "10" is left out when selectAction is 1.
                if (selectAction != 1 || !StringUtils2.isSame(ringtone.getId(), "10")) {
                    items.add(new RingtoneItem(ringtone, selected));
                }
            }
        }
        RingtoneAdapter adapter = new RingtoneAdapter(requireContext(), items, new RingtoneAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter is read back from the RecyclerView at click time rather than
                // captured, so a replaced adapter is the one acted on.
                if (recyclerView == null || !(recyclerView.getAdapter() instanceof RingtoneAdapter)) {
                    return;
                }
                RingtoneAdapter adapter = (RingtoneAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    return;
                }
                RingtoneItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // When a preview plays and a different row is tapped, playback stops and selection
                // continues below.
                if (isPreviewPlaying()) {
                    stopPreview();
                    // tapping the selected item while a preview plays only stops the preview.
                    if (item.isSelected()) {
                        if (ZmDeviceUtils2.isAccessibilityEnabled(getContext())) {
                            requestItemFocus(position);
                        }
                        return;
                    }
                }
                // The main-setting row stores an empty ID. After finishWithResult returns it and
                // the caller passes it back, show() omits the key, and the main row is selected
                // again.
                adapter.selectItem(position);
                if (item.isMainSetting()) {
                    selectedRingtoneId = "";
                } else {
                    selectedRingtoneId = RingtoneItem.getRingtone(item).getId();
                }
                if (ZmDeviceUtils2.isAccessibilityEnabled(getContext())) {
                    // move a11y focus to the tapped item once the list has updated.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            requestItemFocus(position);
                            schedulePreview(RingtoneItem.getRingtone(item));
                        }
                    });
                } else {
                    schedulePreview(RingtoneItem.getRingtone(item));
                }
            }
        });

        // Stable IDs are only on when accessibility is enabled. getItemId then returns a hash of
        // the ringtone ID and the main setting flag instead of the position.
        adapter.setHasStableIds(ZmDeviceUtils2.isAccessibilityEnabled(getContext()));
        if (recyclerView != null) {
            // With no item animator, selection changes redraw the row in place without a change
            // animation.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The dialog path only dismisses and builds no result Intent; the page path returns the
     * selection.
     */
    private void dismissOrFinish() {
        if (getDialog() != null) {
            dismiss();
        } else {
            finishWithResult();
        }
    }

    /**
     * Cancels a queued preview as well as the playing one, so a delayed message cannot start sound
     * after a pause.
     */
    private void stopPreview() {
        handler.removeMessages(MSG_PLAY_PREVIEW);
        if (previewClip != null) {
            previewClip.stopPlay();
        }
    }

    /**
     * All original arguments are copied first, and then the selection key is overwritten so the
     * returned ID is the current one. On tablets the same data is also delivered through
     * setTabletFragmentResult.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        Bundle args = getArguments();
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(EXTRA_SELECTED_RINGTONE_ID, selectedRingtoneId);

        finishFragment(Activity.RESULT_OK, intent);
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            Bundle resultBundle = new Bundle(getArguments());
            resultBundle.putString(EXTRA_SELECTED_RINGTONE_ID, selectedRingtoneId);
            setTabletFragmentResult(resultBundle);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sound when the screen leaves the foreground; onDestroyView repeats this in case
        // the view goes away without a pause.
        stopPreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPreview();
    }

    /**
     * Saves exactly the four values initData restores, under the same keys.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SELECTED_RINGTONE_ID, selectedRingtoneId);
        outState.putString(EXTRA_MAIN_SETTING_RINGTONE_ID, mainSettingRingtoneId);
        outState.putInt("select_ringtone_action", selectAction);
        outState.putInt("selected_group_ringtone_type", selectedGroupRingtoneType);
    }

    /**
     * Consumes back and always returns RESULT_OK with the current selection.
     */
    @Override
    public boolean onBackPressed() {
        finishWithResult();
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onKeyboardOpen() {

    }

    @Override
    public void onKeyboardClosed() {

    }

    @Override
    public boolean onTipLayerTouched() {
        return false;
    }

    public static class RingtoneAdapter extends RecyclerView.Adapter<RingtoneViewHolder> {
        private List<RingtoneItem> items;

        private LayoutInflater inflater;

        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onClick(int position);
        }

        public RingtoneItem getItem(int position) {
            // Only the upper bound is checked; out-of-range positions past the end give null.
            return items != null && items.size() > position ? items.get(position) : null;
        }

        public RingtoneAdapter(@NonNull Context context, List<RingtoneItem> items, OnItemClickListener listener) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        /**
         * Only rows whose state flips are notified. For example, moving the selection from row 2
         * to row 5 rebinds just those two rows.
         */
        public void selectItem(int position) {
            for (int i = 0; i < getItemCount(); i++) {
                RingtoneItem item = getItem(i);
                if (item == null) {
                    continue;
                }
                boolean selectChanged;
                boolean newSelected = i == position;
                selectChanged = RingtoneItem.getSelected(item) != newSelected;
                RingtoneItem.setSelected(item, newSelected);
                if (selectChanged) {
                    notifyItemChanged(i);
                }
            }
        }

        @NonNull
        @Override
        public RingtoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.zm_ringtone_list_item, parent, false);
            return new RingtoneViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RingtoneViewHolder holder, int position) {
            // A null list gives null here and the row is left unbound.
            final RingtoneItem item = items != null ? items.get(position) : null;
            if (item == null) {
                return;
            }
            RingtoneViewHolder.getLabel(holder).setText(item.getLabel());
            RingtoneViewHolder.getSelectIcon(holder).setVisibility(
                    RingtoneItem.getSelected(item) ? View.VISIBLE : View.GONE);
            // hide the last divider.
            RingtoneViewHolder.getDivider(holder).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The listener is replaced on every bind and reports the position this row was bound
            // at.
            RingtoneViewHolder.getView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * With stable IDs on, the ID comes from RingtoneItem.hashCode, so the same ringtone keeps
         * its ID even if its position changes.
         */
        @Override
        public long getItemId(int position) {
            if (hasStableIds()) {
                final RingtoneItem item = getItem(position);
                return item == null ? super.getItemId(position) : item.hashCode();
            }
            return super.getItemId(position);
        }
    }

    /**
     * Caches the row's views once per holder; the static getters let the adapter read them without
     * field access.
     */
    public static class RingtoneViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private TextView label;

        private ImageView selectIcon;

        private View divider;

        public RingtoneViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            label = itemView.findViewById(R.id.txtLabel);
            selectIcon = itemView.findViewById(R.id.ivSelect);
            divider = itemView.findViewById(R.id.divider);
        }

        public static View getView(RingtoneViewHolder holder) {
            return holder.view;
        }

        public static TextView getLabel(RingtoneViewHolder holder) {
            return holder.label;
        }

        public static ImageView getSelectIcon(RingtoneViewHolder holder) {
            return holder.selectIcon;
        }

        public static View getDivider(RingtoneViewHolder holder) {
            return holder.divider;
        }
    }

    /**
     * Wraps one ringtone proto with a mutable selection flag. The mainSetting flag marks the
     * copied top row so clicks store an empty ID for it.
     */
    public static class RingtoneItem implements SelectableListItem {
        private PTAppProtos.RingtoneDataProto ringtone;
        private boolean selected;

        private boolean mainSetting = false;

        public RingtoneItem(PTAppProtos.RingtoneDataProto ringtone, boolean selected) {
            this.ringtone = ringtone;
            this.selected = selected;
        }

        public static PTAppProtos.RingtoneDataProto getRingtone(RingtoneItem item) {
            return item.ringtone;
        }

        public static boolean getSelected(RingtoneItem item) {
            return item.selected;
        }

        public static void setSelected(RingtoneItem item, boolean selected) {
            item.selected = selected;
        }

        public boolean isMainSetting() {
            return mainSetting;
        }

        public void setMainSetting(boolean mainSetting) {
            this.mainSetting = mainSetting;
        }

        @Override
        public String getLabel() {
            // For the main-setting row this is the localized main-setting string, not the
            // ringtone's own name.
            return ringtone.getDisplayName();
        }

        @Override
        public String getSummary() {
            return null;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void init(Context context) {
        }

        @Override
        public int hashCode() {
            // The main flag adds 1, so the top row and the same ringtone listed below get
            // different IDs: an ID hash of h gives 31h+1 for the main row and 31h for the plain
            // one.
            return 31 * ringtone.getId().hashCode() + (mainSetting ? 1 : 0);
        }
    }
}
