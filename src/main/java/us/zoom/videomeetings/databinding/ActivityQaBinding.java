/*
 * Wraps activity_qa: a FrameLayout root with one ZMIgnoreKeyboardLayout child, fragmentContent.
 * inflate creates the views and passes the root to bind. bind looks up that child and builds the
 * instance, or throws naming the id when the child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIgnoreKeyboardLayout;
import us.zoom.videomeetings.R;

public final class ActivityQaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Found by the id fragmentContent among the root's descendants; the binding only keeps the
     * reference.
     */
    @NonNull
    public final ZMIgnoreKeyboardLayout fragmentContent;

    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With false, the inflater returns the layout's own root; addView runs only when
        // attachToParent is true and needs a non-null viewGroup then.
        View inflate = layoutInflater.inflate(R.layout.activity_qa, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityQaBinding(@NonNull FrameLayout rootView, @NonNull ZMIgnoreKeyboardLayout fragmentContent) {
        this.rootView = rootView;
        this.fragmentContent = fragmentContent;
    }

    @NonNull
    public static ActivityQaBinding bind(@NonNull View rootView) {
        // The only lookup, so the exception below can name nothing but fragmentContent.
        int id = R.id.fragmentContent;
        ZMIgnoreKeyboardLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContent != null) {
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new ActivityQaBinding((FrameLayout) rootView, fragmentContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
