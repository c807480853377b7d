/*
 * Binds the download-progress layout: a LinearLayout root holding one ProgressBar. inflate creates
 * the view tree and passes it to bind, which requires the progress bar to be present and throws
 * otherwise.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmVersionDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar downPre;

    @NonNull
    public static ZmVersionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVersionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the next step. A
        // true attachToParent with a null parent fails at addView with a NullPointerException. The
        // view is added before bind checks it, so a failed bind leaves it attached.
        View root = inflater.inflate(R.layout.zm_version_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmVersionDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar downPre) {
        this.rootView = rootView;
        this.downPre = downPre;
    }

    @NonNull
    public static ZmVersionDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.down_pre;
            ProgressBar downPre = ViewBindings.findChildViewById(rootView, id);
            if (downPre == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ZmVersionDownloadBinding((LinearLayout) rootView, downPre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
