/*
 * A self-contained list view that owns its layout manager, its adapter and a private copy of the
 * rows. Callers replace the rows as a whole with updateData and get a copy back from getData.
 * Auto-scroll is a flag: a user drag turns it off and resumeAutoScroll turns it on, each change
 * reported to the listener, and updateData skips its jump to the end while search mode is on.
 * Highlighting is worked out at bind time from each searchable row's match offsets and key length
 * plus the selected pair, so every change to the search state redraws all rows. A touch down is
 * reported before the list handles it.
 */
package us.zoom.zphone.zpbx.ui.livetranscript;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.utils.TimeUtils;
import us.zoom.videomeetings.databinding.ZmPbxLiveTranscriptionItemBinding;

/**
 * The live transcript's rows (zm_pbx_live_transcription_item: who spoke, when, what was said). New
 * rows scroll into view while auto-scroll is on; dragging the list turns it off and
 * resumeAutoScroll turns it on again (the listener hears both). While search results are shown the
 * matches are highlighted, the selected one more strongly, and the list scrolls to it.
 */
public class PBXLiveTranscriptRecyclerView extends RecyclerView {

    /** Told when auto-scroll turns on or off. */
    public interface OnAutoScrollChangeListener {
        void onAutoScrollChanged(boolean autoScroll);
    }

    /**
     * Colors stored as ARGB ints, as BackgroundColorSpan takes them.
     */
    private static final int MATCH_COLOR = 0x66FFEB3B;
    private static final int SELECTED_MATCH_COLOR = 0xFFFF9800;

    /**
     * The adapter reads only from this copy, so the shown rows change only through updateData.
     */
    private final List<TranscriptionItem> data = new ArrayList<>();
    private final TranscriptAdapter adapter = new TranscriptAdapter();
    /**
     * Starts on, so a new view follows incoming rows; this starting value is not reported to the
     * listener.
     */
    private boolean autoScroll = true;
    /**
     * Stops only updateData's jump to the end. Highlighting depends on searchResultVisible
     * instead.
     */
    private boolean inSearchMode;
    private boolean searchResultVisible;
    @Nullable
    private Pair<Integer, Integer> searchSelected;
    @Nullable
    private Runnable onDownEventListener;
    @Nullable
    private OnAutoScrollChangeListener autoScrollChangeListener;

    public PBXLiveTranscriptRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public PBXLiveTranscriptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a user drag turns auto-scroll off, while flings and scrolls started by code
                // leave it alone. Checking autoScroll first keeps later drags from reporting the
                // off state again.
                if (newState == SCROLL_STATE_DRAGGING && autoScroll) {
                    setAutoScroll(false);
                }
            }
        });
    }

    public void setOnDownEventListener(@Nullable Runnable listener) {
        onDownEventListener = listener;
    }

    public void setOnAutoScrollChangeListener(@Nullable OnAutoScrollChangeListener listener) {
        autoScrollChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs on every ACTION_DOWN before the children and the scroll handling see
        // it, and it has no effect on how the event is dispatched.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onDownEventListener != null) {
            onDownEventListener.run();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows [items] as the rows; the last one scrolls into view while auto-scroll is on. */
    public void updateData(@Nullable List<? extends TranscriptionItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        adapter.notifyDataSetChanged();
        // Jumps to the last row only while auto-scroll is on, search mode is off and there are
        // rows; with 12 rows it goes to position 11.
        if (autoScroll && !inSearchMode && !data.isEmpty()) {
            scrollToPosition(data.size() - 1);
        }
    }

    @NonNull
    public List<TranscriptionItem> getData() {
        // A copy, so a caller changing the returned list does not change the rows behind the
        // adapter.
        return new ArrayList<>(data);
    }

    /** Selects the match [pair] (row, match in that row), or none, and scrolls to its row. */
    public void setSearchSelected(@Nullable Pair<Integer, Integer> pair) {
        searchSelected = pair;
        adapter.notifyDataSetChanged();
        // A null pair, a null row or a row index past the end still redraws the highlights but
        // does not scroll.
        if (pair != null && pair.first != null && pair.first < data.size()) {
            scrollToPosition(pair.first);
        }
    }

    public void setSearchResultVisible(boolean visible) {
        searchResultVisible = visible;
        // Hiding the results also clears the selection, so showing them again starts with no match
        // selected.
        if (!visible) {
            searchSelected = null;
        }
        adapter.notifyDataSetChanged();
    }

    public void setInSearchMode(boolean searchMode) {
        inSearchMode = searchMode;
    }

    /**
     * Unlike updateData, this jumps to the last row even in search mode.
     */
    public void resumeAutoScroll() {
        setAutoScroll(true);
        if (!data.isEmpty()) {
            scrollToPosition(data.size() - 1);
        }
    }

    /**
     * Reports every call to the listener, including one that leaves the value unchanged, as
     * resumeAutoScroll can.
     */
    private void setAutoScroll(boolean on) {
        autoScroll = on;
        if (autoScrollChangeListener != null) {
            autoScrollChangeListener.onAutoScrollChanged(on);
        }
    }

    private CharSequence highlight(int row, @NonNull SearchableTranscriptItem item) {
        // A null text is shown as an empty message.
        String text = item.getText() == null ? "" : item.getText();
        // The text stays plain when the results are hidden, the key length is zero or less, or the
        // row has no matches.
        if (!searchResultVisible || item.getKeyLength() <= 0 || item.getSearchResult().isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        List<Integer> matches = item.getSearchResult();
        for (int i = 0; i < matches.size(); i++) {
            int start = matches.get(i);
            // Each match covers keyLength characters from its offset, cut off at the end of the
            // text. Offset 8 with key length 5 in a 10-character text gives 8 to 10. A negative
            // offset, or one at or past the end, gives an empty range and is skipped.
            int end = Math.min(start + item.getKeyLength(), text.length());
            if (start < 0 || start >= end) {
                continue;
            }
            // i is the match's place in getSearchResult, so the pair's second value counts matches
            // within the row, not characters.
            boolean selected = searchSelected != null && searchSelected.first != null && searchSelected.second != null
                    && searchSelected.first == row && searchSelected.second == i;
            spannable.setSpan(new BackgroundColorSpan(selected ? SELECTED_MATCH_COLOR : MATCH_COLOR),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * An inner class, so it reads the view's rows and search state directly.
     */
    private class TranscriptAdapter extends Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ZmPbxLiveTranscriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            TranscriptionItem item = data.get(position);
            holder.binding.tvUserName.setText(item.getSpeakerName());
            // The item's time is taken as seconds; 75 becomes 75,000 ms before formatting.
            holder.binding.tvTime.setText(TimeUtils.formatTime(getContext(), item.getTime() * 1000));
            // A row that is not a SearchableTranscriptItem shows an empty message.
            if (item instanceof SearchableTranscriptItem) {
                holder.binding.tvTranscriptionMsg.setText(highlight(position, (SearchableTranscriptItem) item));
            } else {
                holder.binding.tvTranscriptionMsg.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private static class RowHolder extends ViewHolder {
        final ZmPbxLiveTranscriptionItemBinding binding;

        RowHolder(@NonNull ZmPbxLiveTranscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
