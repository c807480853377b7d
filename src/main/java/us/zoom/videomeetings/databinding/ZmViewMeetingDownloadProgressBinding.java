/*
 * Holds typed references to the views of the download-progress layout, which is a LinearLayout
 * root with two TextViews. Both inflate overloads end in bind. bind looks up each required child
 * by id and either builds the holder or throws, naming the first id it could not find, so a holder
 * never exists with a missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmViewMeetingDownloadProgressBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView displayText;

    public final TextView percentage;

    public static ZmViewMeetingDownloadProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewMeetingDownloadProgressBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent, when given, only supplies layout params,
        // and adding the view by hand afterwards keeps the returned view the inflated root rather
        // than the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_view_meeting_download_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmViewMeetingDownloadProgressBinding(LinearLayout rootView2, TextView displayText2,
            TextView percentage2) {
        this.rootView = rootView2;
        this.displayText = displayText2;
        this.percentage = percentage2;
    }

    public static ZmViewMeetingDownloadProgressBinding bind(View view) {
        int id = R.id.displayText;
        TextView displayText2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (displayText2 != null) {
            TextView percentage2 = (TextView) ViewBindings.findChildViewById(view, R.id.percentage);
            if (percentage2 != null) {
                return new ZmViewMeetingDownloadProgressBinding((LinearLayout) view, displayText2, percentage2);
            }
            // Reached when displayText was found but percentage was not, so the message names
            // percentage.
            id = R.id.percentage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
