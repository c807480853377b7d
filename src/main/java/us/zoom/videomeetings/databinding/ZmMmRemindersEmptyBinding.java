/*
 * Binds the empty-reminders layout, whose ConstraintLayout root is also exposed as
 * noItemContainer, together with two ZMPrismTextView children. The inflate overloads inflate the
 * layout and pass the root to bind. bind takes the root as the container and looks up only the two
 * text views, throwing on the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmMmRemindersEmptyBinding implements ViewBinding {
    /**
     * rootView and noItemContainer always hold the same ConstraintLayout object, set from one
     * argument in bind.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout noItemContainer;
    public final ZMPrismTextView noItemTextView;
    public final ZMPrismTextView noItemTextViewTitle;

    public static ZmMmRemindersEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmRemindersEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only added to parent when attachToParent is true;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_mm_reminders_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmMmRemindersEmptyBinding(ConstraintLayout rootView,
            ConstraintLayout noItemContainer, ZMPrismTextView noItemTextView,
            ZMPrismTextView noItemTextViewTitle) {
        this.rootView = rootView;
        this.noItemContainer = noItemContainer;
        this.noItemTextView = noItemTextView;
        this.noItemTextViewTitle = noItemTextViewTitle;
    }

    public static ZmMmRemindersEmptyBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The container is the root itself, so it needs no lookup and cannot be missing. The
            // cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout noItemContainer = (ConstraintLayout) rootView;

            id = R.id.noItemTextView;
            ZMPrismTextView noItemTextView = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (noItemTextView == null) {
                break missingId;
            }

            id = R.id.noItemTextViewTitle;
            ZMPrismTextView noItemTextViewTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (noItemTextViewTitle == null) {
                break missingId;
            }

            return new ZmMmRemindersEmptyBinding((ConstraintLayout) rootView, noItemContainer,
                    noItemTextView, noItemTextViewTitle);
        }
        // Reached with id set to noItemTextView or noItemTextViewTitle, whichever lookup failed
        // first.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
