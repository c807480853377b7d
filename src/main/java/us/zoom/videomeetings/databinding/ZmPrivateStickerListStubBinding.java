/*
 * Binds the zm_private_sticker_list_stub layout, whose whole tree is a single
 * PrivateStickerListView, so bind does no child lookup. The root and the privateStickerListView
 * field refer to the same view object, and both inflate methods pass the inflated root straight to
 * bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.sticker.PrivateStickerListView;

public final class ZmPrivateStickerListStubBinding implements ViewBinding {
    @NonNull
    private final PrivateStickerListView rootView;

    @NonNull
    public final PrivateStickerListView privateStickerListView;

    @NonNull
    public static ZmPrivateStickerListStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrivateStickerListStubBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off here; the parent only supplies layout parameters, and the
        // optional attach below adds the list view itself to parent.
        View root = inflater.inflate(R.layout.zm_private_sticker_list_stub, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public PrivateStickerListView getRoot() {
        return rootView;
    }

    private ZmPrivateStickerListStubBinding(@NonNull PrivateStickerListView rootView,
                                            @NonNull PrivateStickerListView privateStickerListView) {
        this.rootView = rootView;
        this.privateStickerListView = privateStickerListView;
    }

    @NonNull
    public static ZmPrivateStickerListStubBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass both casts (casting null does not throw)
        // and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the list view, so the same reference is cast once for the field and
        // again for the root; a root of another class fails with ClassCastException here.
        PrivateStickerListView privateStickerListView = (PrivateStickerListView) rootView;

        return new ZmPrivateStickerListStubBinding((PrivateStickerListView) rootView,
                privateStickerListView);
    }
}
