/*
 * Binds an upcoming visit feed item to its card, setting the visit type title, the visit details
 * control and the watermark. When the item has monitored text, it adds a top-right icon that shows
 * that text in a toast when tapped. The icon is tinted with the organization's theme tint when a
 * theme exists, and its animation is started when the drawable is animatable. bindViews looks up
 * the details and watermark views, and it must run before bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.UpcomingVisitFeedItem;

public class UpcomingVisitFeedCell extends FeedCell {

    public FeedVisitDetailsControl visitDetails;
    public ImageView watermarkImage;

    public UpcomingVisitFeedCell(Context context) {
        super(context);
    }

    public UpcomingVisitFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpcomingVisitFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);

        if (item instanceof UpcomingVisitFeedItem) {
            UpcomingVisitFeedItem tItem = (UpcomingVisitFeedItem)item;
            this.displayTextControl.setSemiBoldText(tItem.getVisitTypeDisplayText());

            // The monitored icon is added only when the monitored text is not blank.
            if (!StringUtils2.isNullOrWhiteSpace(tItem.getVisitBeingMonitoredDisplayText())) {
                // The text is copied to a final local so that the click listener below can capture
                // it.
                final String monitoredText = tItem.getVisitBeingMonitoredDisplayText();

                // Tapping the icon shows the monitored text as a long toast.
                this.displayTextControl.showTopRightResource(R.drawable.wp_icon_geo_monitored_active_animated, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.makeText(getContext(), monitoredText, Toast.LENGTH_LONG).show();
                    }
                });

                // Tinted with the organization's tint color when there is a current organization
                // that has a theme.
                if (SessionManager.get().getContext() != null
                        && SessionManager.get().getContext().getOrganization() != null
                        && SessionManager.get().getContext().getOrganization().getTheme() != null) {
                    DrawableUtil.colorifyDrawable(this.displayTextControl.getTopRightDrawable(),
                            SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
                }
                // The animation only runs if the resource loaded as an Animatable drawable, and it
                // is started explicitly here after any tinting.
                if(this.displayTextControl.getTopRightDrawable() instanceof Animatable) {
                    Animatable drawable = (Animatable)this.displayTextControl.getTopRightDrawable();
                    drawable.start();
                }

            }

            // The visit details are passed through to the details control whether or not the visit
            // is monitored.
            this.visitDetails.setVisitDetails(tItem.getVisitDetails());

            // The watermark follows the item's flag alone.
            if (!tItem.shouldShowWatermark()) {
                watermarkImage.setVisibility(GONE);
            } else {
                watermarkImage.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        this.visitDetails = (FeedVisitDetailsControl)findViewById(R.id.wp_hmp_visit_display);
        this.watermarkImage = findViewById(R.id.wp_watermark);
    }
}
