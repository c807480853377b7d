/*
 * Builds a typed holder for the zm_fragment_drafts_ia layout, whose root is a LinearLayout.
 * inflate creates the view tree, and bind collects three child views plus a nested binding for the
 * included top bar. The top_bar view is found like the others and then handed to
 * LayoutZmCommTopbarBinding.bind. The resulting object, not the raw view, is stored in topBar. A
 * missing child ends bind with a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.filter.ZMPrismChipFilterLayout;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentDraftsIaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMPrismButton btnFilter;

    @NonNull
    public final ZMPrismChipFilterLayout chipFilter;

    @NonNull
    public final ZMPrismFrameLayout container;

    /**
     * Holds the nested binding for the top bar, so its children are reached through topBar rather
     * than by separate lookups on the root.
     */
    @NonNull
    public final LayoutZmCommTopbarBinding topBar;

    private ZmFragmentDraftsIaBinding(@NonNull LinearLayout rootView,
                                      @NonNull ZMPrismButton btnFilter,
                                      @NonNull ZMPrismChipFilterLayout chipFilter,
                                      @NonNull ZMPrismFrameLayout container,
                                      @NonNull LayoutZmCommTopbarBinding topBar) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.chipFilter = chipFilter;
        this.container = container;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentDraftsIaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     * Passing parent to the inflater lets it generate the root's layout parameters even though it
     * does not attach.
     */
    @NonNull
    public static ZmFragmentDraftsIaBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_drafts_ia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentDraftsIaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids are assigned before each lookup so that a break leaves the failing one in id.
            // For example, a missing chipFilter is reported even if container and top_bar are also
            // absent.
            id = R.id.btnFilter;
            ZMPrismButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.chipFilter;
            ZMPrismChipFilterLayout chipFilter = ViewBindings.findChildViewById(rootView, id);
            if (chipFilter == null) {
                break missingId;
            }

            id = R.id.container;
            ZMPrismFrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are bound by the nested bind call below.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Runs only after top_bar was found. Anything the nested bind throws for its own
            // children is not caught here.
            LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

            // The root is cast to LinearLayout last, after all lookups have passed.
            return new ZmFragmentDraftsIaBinding((LinearLayout) rootView, btnFilter, chipFilter,
                    container, binding_topBar);
        }
        // Converts the numeric id to its resource name for the message. For example, a missing
        // btnFilter gives a name ending in ":id/btnFilter".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
