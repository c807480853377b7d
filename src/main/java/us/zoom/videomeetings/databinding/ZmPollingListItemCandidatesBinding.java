/*
 * Binds the zm_polling_list_item_candidates layout: a ConstraintLayout root that is also exposed
 * as optionsContanier, and a Flow helper inside it. bind finds the Flow by ID and throws if it is
 * absent; the container needs no lookup because it is the root. inflate builds the tree and passes
 * it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item_candidates
public final class ZmPollingListItemCandidatesBinding implements ViewBinding {

    /**
     * A ConstraintLayout Flow helper: it positions the views it references inside the same
     * ConstraintLayout, so views meant to be arranged by it must be children of the root.
     */
    @NonNull
    public final Flow flow;

    /**
     * The same object as rootView, assigned directly because the lookup in bind does not match the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout optionsContanier;

    @NonNull
    private final ConstraintLayout rootView;

    private ZmPollingListItemCandidatesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Flow flow, @NonNull ConstraintLayout optionsContanier) {
        this.rootView = rootView;
        this.flow = flow;
        this.optionsContanier = optionsContanier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPollingListItemCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the root is added before bind runs and stays
     * added if bind throws.
     */
    @NonNull
    public static ZmPollingListItemCandidatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_candidates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemCandidatesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            // Direct cast of the root; it throws ClassCastException if the layout's top element is
            // not a ConstraintLayout.
            ConstraintLayout optionsContanier = (ConstraintLayout) rootView;

            return new ZmPollingListItemCandidatesBinding((ConstraintLayout) rootView, flow,
                    optionsContanier);
        }
        // Reached only when the Flow is missing, since it is the only lookup here, so the message
        // always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
