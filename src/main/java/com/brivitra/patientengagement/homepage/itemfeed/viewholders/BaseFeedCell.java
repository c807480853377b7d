package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;

/**
 * A cell of the home page's feed, inflated from its item's layout. It looks its views up once
 * inflated (bindViews) and shows an item on bind; the ContainerViewHolder that holds it gives the
 * person and where its actions lead.
 */
public abstract class BaseFeedCell extends LinearLayout {

    public BaseFeedCell(Context context) {
        super(context);
    }

    public BaseFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Looks up the cell's views; runs once its layout is inflated.
     */
    public abstract void bindViews();

    /**
     * Shows the item. The base cell shows nothing of its own; each kind fills its views.
     */
    public void bind(AbstractFeedItem item) {
    }

    /**
     * The container the cell sits in; null while it is in none.
     */
    public ContainerViewHolder getContainerViewHolder() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ContainerViewHolder) {
                return (ContainerViewHolder) parent;
            }
        }
        return null;
    }
}
