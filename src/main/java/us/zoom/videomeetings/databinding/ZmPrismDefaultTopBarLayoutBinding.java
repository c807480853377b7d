/*
 * Binds a top bar layout to its navigation button, a search bar, a space, a title, a title bar
 * container, a trailing Flow helper, and a nested binding for an included fake search bar. inflate
 * adds the layout's views into a required parent and binds that parent, so the parent is the root.
 * bind looks up each child by id in order. For the fake search bar, bind wraps the found view in
 * its own binding type before continuing. The first missing id ends the lookup with a
 * NullPointerException that names it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.searchbar.ZMPrismSearchBar;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismDefaultTopBarLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ZMPrismButton navigation;

    /**
     * This field holds a nested binding rather than a view. Reach the included layout's own views
     * through it, and its root through its getRoot.
     */
    @NonNull
    public final ZmPrismTopBarFakeSearchBarLayoutBinding prismFakeSearchBar;

    @NonNull
    public final ZMPrismSearchBar prismSearchBar;

    @NonNull
    public final Space space;

    @NonNull
    public final ZMPrismTextView title;

    @NonNull
    public final ZMPrismConstraintLayout titleBar;

    @NonNull
    public final Flow trailingFlow;

    private ZmPrismDefaultTopBarLayoutBinding(@NonNull View rootView,
            @NonNull ZMPrismButton navigation,
            @NonNull ZmPrismTopBarFakeSearchBarLayoutBinding prismFakeSearchBar,
            @NonNull ZMPrismSearchBar prismSearchBar, @NonNull Space space,
            @NonNull ZMPrismTextView title, @NonNull ZMPrismConstraintLayout titleBar,
            @NonNull Flow trailingFlow) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.prismFakeSearchBar = prismFakeSearchBar;
        this.prismSearchBar = prismSearchBar;
        this.space = space;
        this.title = title;
        this.titleBar = titleBar;
        this.trailingFlow = trailingFlow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismDefaultTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Runtime check behind the @NonNull annotation: the parent is both the attach target and
        // the binding root, so null is refused up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent, and the method's return value is not needed because
        // the binding is built from parent itself.
        inflater.inflate(R.layout.zm_prism_default_top_bar_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ZmPrismDefaultTopBarLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.navigation;
            ZMPrismButton navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.prismFakeSearchBar;
            // The included view is fetched as a plain View, because what the caller needs is the
            // nested binding built from it on the next step.
            View prismFakeSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (prismFakeSearchBar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining ids are checked. A problem it reports
            // therefore comes before any lookup of prismSearchBar or the views after it.
            ZmPrismTopBarFakeSearchBarLayoutBinding binding_prismFakeSearchBar = ZmPrismTopBarFakeSearchBarLayoutBinding.bind(prismFakeSearchBar);

            id = R.id.prismSearchBar;
            ZMPrismSearchBar prismSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (prismSearchBar == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title;
            ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ZMPrismConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.trailingFlow;
            Flow trailingFlow = ViewBindings.findChildViewById(rootView, id);
            if (trailingFlow == null) {
                break missingId;
            }

            // Reached only after every lookup and the nested bind have succeeded, so each
            // constructor argument is a resolved object.
            return new ZmPrismDefaultTopBarLayoutBinding(rootView, navigation,
                    binding_prismFakeSearchBar, prismSearchBar, space, title, titleBar,
                    trailingFlow);
        }
        // If everything through title is found but titleBar is not, id holds R.id.titleBar here,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
