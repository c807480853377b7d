/*
 * Inflates the zm_polling_list_item_short_answer layout and binds its root ConstraintLayout and
 * three required children: a TextView, a divider View and an EditText. Both inflate overloads end
 * in bind. bind searches for the children in a fixed order and throws on the first one that is
 * absent, so an instance is built only when all three are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPollingListItemShortAnswerBinding implements ViewBinding {
    public final TextView available;
    public final View divider;
    private final ConstraintLayout rootView;
    public final EditText shortAnswer;

    /**
     * Passes a null parent and false, so the view comes back detached and without parent-derived
     * layout params. The caller must add getRoot() to a container itself.
     */
    public static ZmPollingListItemShortAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPollingListItemShortAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_polling_list_item_short_answer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemShortAnswerBinding(ConstraintLayout rootView, TextView available, View divider, EditText shortAnswer) {
        this.rootView = rootView;
        this.available = available;
        this.divider = divider;
        this.shortAnswer = shortAnswer;
    }

    /**
     * Lookups are nested, so a missing available view stops the search before divider or
     * shortAnswer is tried. The message then names available.
     */
    public static ZmPollingListItemShortAnswerBinding bind(View view) {
        int id = R.id.available;
        TextView available = (TextView) ViewBindings.findChildViewById(view, R.id.available);
        if (available != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                id = R.id.shortAnswer;
                EditText shortAnswer = (EditText) ViewBindings.findChildViewById(view, R.id.shortAnswer);
                if (shortAnswer != null) {
                    // The root itself is cast, so the layout's top-level element must be a
                    // ConstraintLayout; otherwise this line throws a ClassCastException.
                    return new ZmPollingListItemShortAnswerBinding((ConstraintLayout) view, available, divider, shortAnswer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
