/*
 * Binds the button and text view of sms_scheduled_message_banner_view, whose root is a
 * LinearLayout. inflate produces a detached root, adds it to viewGroup when z is true and passes
 * it to bind, which fails if either child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class SmsScheduledMessageBannerViewBinding implements ViewBinding {
    public final Button btnViewScheduleMsg;
    public final ZMTextView contentTextview;
    private final LinearLayout rootView;

    public static SmsScheduledMessageBannerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here, so inflate returns the new root and not viewGroup. A z of
     * true with a null viewGroup fails at addView.
     */
    public static SmsScheduledMessageBannerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sms_scheduled_message_banner_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private SmsScheduledMessageBannerViewBinding(LinearLayout linearLayout, Button button, ZMTextView zMTextView) {
        this.rootView = linearLayout;
        this.btnViewScheduleMsg = button;
        this.contentTextview = zMTextView;
    }

    /**
     * btn_view_schedule_msg is checked before content_textview, and i holds whichever id was
     * searched last, so the exception text names the missing view. The LinearLayout cast runs only
     * once both children are found.
     */
    public static SmsScheduledMessageBannerViewBinding bind(View view) {
        int i = R.id.btn_view_schedule_msg;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.content_textview;
            ZMTextView zMTextView = (ZMTextView) ViewBindings.findChildViewById(view, i);
            if (zMTextView != null) {
                return new SmsScheduledMessageBannerViewBinding((LinearLayout) view, button, zMTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
