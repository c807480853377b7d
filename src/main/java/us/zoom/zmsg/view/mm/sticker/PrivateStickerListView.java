/*
 * Keeps the stickers in a private adapter and draws each row from a layout binding. setData
 * replaces the whole list and notifies the adapter. A row tap reaches the sticker listener through
 * the list's item-click listener, which looks the sticker up by position in the same list.
 */
package us.zoom.zmsg.view.mm.sticker;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.databinding.ZmPrivateStickerItemBinding;
import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.sticker.StickerEvent;

/**
 * The user's own stickers, one row each: the picture once it is on the device, a spinner until then.
 * A tap hands the row's sticker to the click listener.
 */
public class PrivateStickerListView extends ListView {

    public interface OnStickerClickListener {
        void onStickerClick(@NonNull StickerEvent event);
    }

    @NonNull
    private final StickerAdapter mAdapter = new StickerAdapter();

    @Nullable
    private OnStickerClickListener mClickListener;

    public PrivateStickerListView(@NonNull Context context) {
        super(context);
        init();
    }

    public PrivateStickerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(mAdapter);
        // The position indexes the adapter's own list, so it names the sticker drawn in that row.
        // With no listener set, the tap is dropped.
        setOnItemClickListener((parent, view, position, id) -> {
            if (mClickListener != null) {
                mClickListener.onStickerClick(mAdapter.getItem(position));
            }
        });
    }

    /**
     * The stickers are copied into the adapter's list, so a later change to the caller's list
     * shows only after another setData call.
     */
    public void setData(@NonNull MessengerInstance messengerInst, @NonNull List<StickerEvent> stickers) {
        mAdapter.stickers.clear();
        mAdapter.stickers.addAll(stickers);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnStickerClickListener(@Nullable OnStickerClickListener listener) {
        mClickListener = listener;
    }

    private static class StickerAdapter extends BaseAdapter {
        final List<StickerEvent> stickers = new ArrayList<>();

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public StickerEvent getItem(int position) {
            return stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // An id follows the row's place, not the sticker, so it changes when the list is
            // replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again instead of inflated, so every field it shows must be
            // set below.
            ZmPrivateStickerItemBinding binding = convertView == null
                    ? ZmPrivateStickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ZmPrivateStickerItemBinding.bind(convertView);
            String path = getItem(position).getLocalPath();
            // A sticker counts as ready only with a path whose file exists; a null path or a
            // missing file shows the spinner.
            boolean shown = path != null && new File(path).exists();
            binding.progressBar.setVisibility(shown ? View.GONE : View.VISIBLE);
            // Clearing the image when the sticker is not ready keeps a recycled row from showing
            // an earlier sticker.
            binding.stickerImage.setImageURI(shown ? Uri.fromFile(new File(path)) : null);
            return binding.getRoot();
        }
    }
}
