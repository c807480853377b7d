/*
 * Wraps the layout zm_clinical_notes_floating_window, whose FrameLayout root holds a CardView with
 * id cardview. inflate makes the tree and hands it to bind. bind looks the card up and returns the
 * binding with both references, or throws a NullPointerException naming the id when the card is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmClinicalNotesFloatingWindowBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The only required child; the binding holds no reference to anything inside the card, so
     * deeper views must be found through this one.
     */
    @NonNull
    public final CardView cardview;

    private ZmClinicalNotesFloatingWindowBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardview) {
        this.rootView = rootView;
        this.cardview = cardview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmClinicalNotesFloatingWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmClinicalNotesFloatingWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_clinical_notes_floating_window, parent, false);
        // A true attach flag with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmClinicalNotesFloatingWindowBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new ZmClinicalNotesFloatingWindowBinding((FrameLayout) rootView, cardview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
