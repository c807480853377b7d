/*
 * Binds the zm_livestream_bottom_sheet_item layout: a ConstraintLayout row holding a Barrier, a
 * stop-button image and two text views. inflate creates the row, optionally adds it to a parent,
 * and delegates to bind. bind resolves the four child ids in a fixed order and builds the binding
 * only when every one is present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLivestreamBottomSheetItemBinding implements ViewBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView btnStopLivestream;
    @NonNull
    public final TextView livestreamOn;
    @NonNull
    public final TextView livestreamUser;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmLivestreamBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the row is built without parent-derived layout params;
        // use the three-argument overload to get those from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLivestreamBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_livestream_bottom_sheet_item, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException, so
        // a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLivestreamBottomSheetItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull AppCompatImageView btnStopLivestream, @NonNull TextView livestreamOn, @NonNull TextView livestreamUser) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnStopLivestream = btnStopLivestream;
        this.livestreamOn = livestreamOn;
        this.livestreamUser = livestreamUser;
    }

    @NonNull
    public static ZmLivestreamBottomSheetItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // exactly the missing view; for example, if livestream_on is absent, barrier and
        // btn_stop_livestream were found and id holds livestream_on.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.btn_stop_livestream;
            AppCompatImageView btnStopLivestream = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStopLivestream != null) {
                id = R.id.livestream_on;
                TextView livestreamOn = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (livestreamOn != null) {
                    id = R.id.livestream_user;
                    TextView livestreamUser = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (livestreamUser != null) {
                        // Reached only after all four lookups succeed; the root cast requires a
                        // ConstraintLayout.
                        return new ZmLivestreamBottomSheetItemBinding((ConstraintLayout) rootView, barrier, btnStopLivestream, livestreamOn, livestreamUser);
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in id into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
