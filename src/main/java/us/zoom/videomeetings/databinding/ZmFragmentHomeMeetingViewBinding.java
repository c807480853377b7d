/*
 * Binds the zm_fragment_home_meeting_view layout, whose root is a MaterialCardView, to typed
 * references for five of its child views. Both inflate overloads end in bind, which looks up each
 * child by id and hands them with the root to the private constructor, so every instance holds a
 * complete, non-null set of views that are never looked up again.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import us.zoom.videomeetings.R;

public final class ZmFragmentHomeMeetingViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final RecyclerView transferAndUpComingListView;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtNoUpcoming;

    @NonNull
    public final TextView txtTimer;

    @NonNull
    public static ZmFragmentHomeMeetingViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the root detached, so the layout_ attributes on the
        // root are not turned into layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentHomeMeetingViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only to build layout params for the root, and attaching is done by
        // hand below. With attachToParent true, viewGroup must not be null, since addView on it
        // would throw a NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_home_meeting_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    private ZmFragmentHomeMeetingViewBinding(@NonNull MaterialCardView rootView, @NonNull ImageFilterView imageView,
            @NonNull RecyclerView transferAndUpComingListView, @NonNull TextView txtDate, @NonNull TextView txtNoUpcoming,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.transferAndUpComingListView = transferAndUpComingListView;
        this.txtDate = txtDate;
        this.txtNoUpcoming = txtNoUpcoming;
        this.txtTimer = txtTimer;
    }

    @NonNull
    public static ZmFragmentHomeMeetingViewBinding bind(@NonNull View view) {
        // id always holds the last id tried, so the exception can name the view that was missing;
        // for example, if txtDate is absent, the method stops there and id stays R.id.txtDate.
        int id = R.id.imageView;
        ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.transferAndUpComingListView;
            RecyclerView transferAndUpComingListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (transferAndUpComingListView != null) {
                id = R.id.txtDate;
                TextView txtDate = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtDate != null) {
                    id = R.id.txtNoUpcoming;
                    TextView txtNoUpcoming = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtNoUpcoming != null) {
                        id = R.id.txtTimer;
                        TextView txtTimer = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtTimer != null) {
                            // The root cast happens only after all five lookups succeed; a root of
                            // another type fails here with ClassCastException instead of the
                            // missing-view message.
                            return new ZmFragmentHomeMeetingViewBinding((MaterialCardView) view, imageView, transferAndUpComingListView, txtDate,
                                    txtNoUpcoming, txtTimer);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
