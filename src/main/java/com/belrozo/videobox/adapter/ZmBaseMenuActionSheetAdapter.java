package com.belrozo.videobox.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.model.ChatAppInfo;
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder;
import us.zoom.videomeetings.databinding.ZmContextMenuItemBinding;

/**
 * The list of an action sheet's menu: one row an item (a {@link ChatAppInfo}: a
 * {@link us.zoom.uicommon.model.MenuActionItem} or a sheet's own item), its label in its colour and
 * its icon when it shows one. A tap on a row hands the item to the listener that the sheet sets.
 */
public class ZmBaseMenuActionSheetAdapter<T extends ChatAppInfo>
        extends RecyclerView.Adapter<RecyclerViewHolder> {

    /** Told of the item whose row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(@NonNull ChatAppInfo item);
    }

    @NonNull
    protected final Context mContext;

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    private final List<T> items = new ArrayList<>();

    @Nullable
    private OnItemClickListener onItemClickListener;

    /** The label colours a row has from its layout, before an item's own colour is set. */
    @Nullable
    private ColorStateList defaultTextColors;

    public ZmBaseMenuActionSheetAdapter(@NonNull Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows {@code data} in place of the items shown; null leaves the menu empty. */
    public void setData(@Nullable List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void add(@NonNull T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ZmContextMenuItemBinding binding = ZmContextMenuItemBinding.inflate(inflater, parent, false);
        if (defaultTextColors == null) {
            defaultTextColors = binding.menuText.getTextColors();
        }
        return new RecyclerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        T item = items.get(position);
        bindMenuItem(holder, item);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    /** Shows {@code item} in its row: the label, in the item's colour when it has one, and its icon. */
    protected void bindMenuItem(@NonNull RecyclerViewHolder holder, @NonNull T item) {
        ZmContextMenuItemBinding binding = ZmContextMenuItemBinding.bind(holder.itemView);
        binding.ivBubble.setVisibility(View.GONE);
        binding.menuDesc.setVisibility(View.GONE);
        binding.menuText.setText(item.getLabel());
        if (item.getTextColor() != 0) {
            binding.menuText.setTextColor(item.getTextColor());
        } else if (defaultTextColors != null) {
            binding.menuText.setTextColor(defaultTextColors);
        }
        if (item.isShowIcon() && item.getIconDrawable() != null) {
            binding.menuIcon.setImageDrawable(item.getIconDrawable());
            binding.menuIcon.setVisibility(View.VISIBLE);
        } else {
            binding.menuIcon.setVisibility(View.GONE);
        }
    }
}
