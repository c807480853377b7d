package com.belrozo.videobox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.model.MenuActionItem;
import us.zoom.videomeetings.databinding.ZmMenuItemBinding;

/**
 * The list of an action sheet's menu: one row a {@link MenuActionItem}, its label in its colour.
 * A tap on a row hands the item to the listener that the sheet sets.
 */
public class ZmBaseMenuActionSheetAdapter<T extends MenuActionItem>
        extends RecyclerView.Adapter<ZmBaseMenuActionSheetAdapter.ItemHolder> {

    /** Told of the item whose row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(@NonNull MenuActionItem item);
    }

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    private final List<T> items = new ArrayList<>();

    @Nullable
    private OnItemClickListener onItemClickListener;

    public ZmBaseMenuActionSheetAdapter(@NonNull Context context) {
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
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(ZmMenuItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        T item = items.get(position);
        holder.binding.txtLabel.setText(item.getLabel());
        holder.binding.txtLabel.setTextColor(item.getTextColor());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {

        @NonNull
        final ZmMenuItemBinding binding;

        ItemHolder(@NonNull ZmMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
