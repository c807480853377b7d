/*
 * Binds the join-breakout screen layout: a LinearLayout root with a back image, a join button, a
 * title bar, a title text and a RecyclerView list. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, and call bind. bind finds the five children by id in
 * the order back, join, title bar, title, list. It throws on the first missing one and otherwise
 * builds the holder with the root cast to LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmJoinBoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final Button btnJoinBO;

    /**
     * Found by id from the root like every other field, so its presence is checked independently
     * of txtTitle.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final RecyclerView zmJoinBOlist;

    @NonNull
    public static ZmJoinBoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmJoinBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned binding tied to the screen root rather than the
        // parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_join_bo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmJoinBoBinding(
          @NonNull LinearLayout rootView,
          @NonNull AppCompatImageView btnBack,
          @NonNull Button btnJoinBO,
          @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
          @NonNull ZMCommonTextView txtTitle,
          @NonNull RecyclerView zmJoinBOlist
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnJoinBO = btnJoinBO;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.zmJoinBOlist = zmJoinBOlist;
    }

    @NonNull
    public static ZmJoinBoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first. When a view is missing, the failing id survives to the
        // throw; for example, a layout lacking btnJoinBO reports that id even though btnBack was
        // found.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnJoinBO;
            Button btnJoinBO = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnJoinBO != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelTitleBar != null) {
                    id = R.id.txtTitle;
                    ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtTitle != null) {
                        id = R.id.zmJoinBOlist;
                        RecyclerView zmJoinBOlist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (zmJoinBOlist != null) {
                            // Constructed only once all five lookups succeed. The root is cast
                            // here, so a non-LinearLayout root throws ClassCastException at this
                            // point.
                            return new ZmJoinBoBinding(
                                (LinearLayout) rootView,
                                btnBack,
                                btnJoinBO,
                                panelTitleBar,
                                txtTitle,
                                zmJoinBOlist
                            );
                        }
                    }
                }
            }
        }

        // getResourceName resolves the failing id to its package:type/entry form for the exception
        // message. It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
