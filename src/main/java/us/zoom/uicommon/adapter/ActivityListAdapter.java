package us.zoom.uicommon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.uicommon.model.ChatAppInfo;
import us.zoom.videomeetings.databinding.ZmContextMenuItemBinding;

/**
 * The rows of a context menu or action list: each item's label (or the text a subclass gives for
 * it) in the item's text colour if it has one, its second line, and its icon resource or picture (a
 * subclass resolves a chat app's picture).
 */
public class ActivityListAdapter<T extends ChatAppInfo> extends RecyclerView.Adapter<ActivityListAdapter.ItemViewHolder> {

    @Nullable
    protected final Context mContext;
    @NonNull
    private final List<T> mData = new ArrayList<>();

    public ActivityListAdapter(@Nullable Context context) {
        mContext = context;
    }

    /** Replaces the rows with {@code data} (none when null). */
    public void setData(@Nullable List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAll(@Nullable Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Moves the row at {@code from} to {@code to}. */
    public void moveItem(int from, int to) {
        mData.add(to, mData.remove(from));
        notifyItemMoved(from, to);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The text of a row; the item's own label unless a subclass names it otherwise. */
    @Nullable
    public String getItemText(@Nullable Object item) {
        return item instanceof ChatAppInfo ? ((ChatAppInfo) item).getLabel() : null;
    }

    /** A title over a row's text; none by default (the rows show their text alone). */
    @Nullable
    public String getItemTitle(@Nullable Object item) {
        return null;
    }

    /** The picture (path or address) of a row that has no icon resource; none by default. */
    @Nullable
    public String getChatAppPicture(@Nullable Object item) {
        return null;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = mContext != null ? mContext : parent.getContext();
        return new ItemViewHolder(ZmContextMenuItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        ZmContextMenuItemBinding binding = holder.binding;
        binding.ivBubble.setVisibility(View.GONE);
        binding.menuText.setText(getItemText(item));
        if (item.getTextColor() != 0) {
            binding.menuText.setTextColor(item.getTextColor());
        } else {
            binding.menuText.setTextColor(holder.textColors);
        }
        String subLabel = item.getSubLabel();
        if (subLabel != null && !subLabel.isEmpty()) {
            binding.menuDesc.setText(subLabel);
            binding.menuDesc.setVisibility(View.VISIBLE);
        } else {
            binding.menuDesc.setVisibility(item.isNeedSubTitle() ? View.INVISIBLE : View.GONE);
        }
        String picture;
        if (item.getIconResId() != 0) {
            Glide.with(binding.menuIcon).clear(binding.menuIcon);
            binding.menuIcon.setImageResource(item.getIconResId());
            Integer tint = item.getIconTintColor();
            binding.menuIcon.setImageTintList(tint != null ? ColorStateList.valueOf(tint) : null);
            binding.menuIcon.setVisibility(View.VISIBLE);
        } else if ((picture = getChatAppPicture(item)) != null && !picture.isEmpty()) {
            binding.menuIcon.setImageTintList(null);
            Glide.with(binding.menuIcon).load(picture).into(binding.menuIcon);
            binding.menuIcon.setVisibility(View.VISIBLE);
        } else {
            binding.menuIcon.setVisibility(View.GONE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final ZmContextMenuItemBinding binding;
        /** The layout's own text colours, for a row whose item gives none. */
        @NonNull
        final ColorStateList textColors;

        ItemViewHolder(@NonNull ZmContextMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            textColors = binding.menuText.getTextColors();
        }
    }
}
