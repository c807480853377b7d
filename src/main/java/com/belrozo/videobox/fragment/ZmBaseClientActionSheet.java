package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter;

import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.videomeetings.R;

/**
 * An in-meeting action sheet: the sheet's layout, whose list {@code menu_list} shows the menu that
 * the subclass fills into {@link #mMenuAdapter} (initDataSet makes the adapter, setData fills it).
 * A tap on an entry goes to onActionClick; when that returns true the sheet closes, when false it
 * stays open (an entry that only changes the menu).
 */
public abstract class ZmBaseClientActionSheet extends ZmBaseActionSheet {

    /** Raw: a sheet fills it with its own kind of item (MenuActionItem, or its own ChatAppInfo). */
    @Nullable
    @SuppressWarnings("rawtypes")
    protected ZmBaseMenuActionSheetAdapter mMenuAdapter;

    @LayoutRes
    public abstract int onGetlayout();

    public abstract void initDataSet();

    public abstract void setData(@NonNull Context context);

    public abstract boolean onActionClick(@NonNull Object data);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onGetlayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDataSet();
        RecyclerView menuList = view.findViewById(R.id.menu_list);
        if (menuList == null || mMenuAdapter == null) {
            return;
        }
        mMenuAdapter.setOnItemClickListener(item -> {
            if (onActionClick(item)) {
                dismiss();
            }
        });
        menuList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        menuList.setAdapter(mMenuAdapter);
    }
}
