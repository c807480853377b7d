/*
 * Binds an empty-state feed item, showing an optional icon and a state text, both tinted with the
 * colors of the container's person. It extends BaseFeedCell, and its bindViews looks up only the
 * icon and the state text.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ZeroStateFeedItem;

public class ZeroStateFeedCell extends BaseFeedCell {
    public ImageView icon;
    public MyChartTextView stateText;

    public ZeroStateFeedCell(Context context) {
        super(context);
    }

    public ZeroStateFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZeroStateFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof ZeroStateFeedItem) {
            ZeroStateFeedItem state = (ZeroStateFeedItem) item;
            // A resource id of 0 is never a valid Android resource, so 0 here means the item has
            // no icon and the icon view is hidden.
            int resourceId = state.getDrawableId(icon.getContext());
            Drawable d;
            if (resourceId != 0) {
                d = icon.getResources().getDrawable(resourceId);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
                // The drawable is set to null so that setImageDrawable below clears any image left
                // over from a previous bind.
                d = null;
            }
            // tint drawable and text with the person's colors
            ContainerViewHolder holder = getContainerViewHolder();
            // Tinting is skipped when there is no container holder or no person, and the drawable
            // and text keep their current colors.
            if (holder != null && holder.getPerson() != null) {
                DrawableUtil.colorifyDrawable(d, holder.getPerson().getColor(icon.getContext()));
                stateText.setTextColor(holder.getPerson().getTextColor(stateText.getContext()));
            }
            // The drawable is set only after tinting, so the view shows the colored version.
            icon.setImageDrawable(d);
        }
    }

    @Override
    public void bindViews() {
        // Only this cell's own views are looked up here.
        icon = (ImageView) findViewById(R.id.wp_icon);
        stateText = findViewById(R.id.wp_hmp_zero_state_text);
    }
}
