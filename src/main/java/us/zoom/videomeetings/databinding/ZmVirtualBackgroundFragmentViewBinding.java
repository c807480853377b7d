/*
 * Holds typed references to a virtual-background screen: a FrameLayout root with close and remove
 * buttons, a preview video view, a RecyclerView and a tip text. Inflation routes through bind,
 * which resolves the five children in the order btnClose, btnRemove, previewVideoView,
 * recyclerView, tipVB and throws for the first missing one. Callers then use the public final
 * fields directly and reach the root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.video.views.ZmPreviewVideoView;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmVirtualBackgroundFragmentViewBinding implements ViewBinding {
    public final ZMTextButton btnClose;

    public final ZMTextButton btnRemove;

    public final ZmPreviewVideoView previewVideoView;

    public final RecyclerView recyclerView;

    private final FrameLayout rootView;

    public final TextView tipVB;

    public static ZmVirtualBackgroundFragmentViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmVirtualBackgroundFragmentViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Inflated detached. When z is true the root is added to viewGroup afterwards, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_virtual_background_fragment_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmVirtualBackgroundFragmentViewBinding(FrameLayout rootView2, ZMTextButton btnClose2,
            ZMTextButton btnRemove2, ZmPreviewVideoView previewVideoView2,
            RecyclerView recyclerView2, TextView tipVB2) {
        this.rootView = rootView2;
        this.btnClose = btnClose2;
        this.btnRemove = btnRemove2;
        this.previewVideoView = previewVideoView2;
        this.recyclerView = recyclerView2;
        this.tipVB = tipVB2;
    }

    public static ZmVirtualBackgroundFragmentViewBinding bind(View view) {
        // Each nested branch narrows id to the child that just failed, so the final message
        // reports exactly one missing view even if several are absent.
        int id = R.id.btnClose;
        ZMTextButton btnClose2 = (ZMTextButton) ViewBindings.findChildViewById(view, id);
        if (btnClose2 != null) {
            ZMTextButton btnRemove2 = (ZMTextButton) ViewBindings.findChildViewById(view, R.id.btnRemove);
            if (btnRemove2 != null) {
                // The preview view is a custom type. If the layout declares a different class
                // under this id, the cast throws ClassCastException before any null check.
                ZmPreviewVideoView previewVideoView2 = (ZmPreviewVideoView) ViewBindings.findChildViewById(view,
                        R.id.previewVideoView);
                if (previewVideoView2 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView2 != null) {
                        TextView tipVB2 = (TextView) ViewBindings.findChildViewById(view, R.id.tipVB);
                        if (tipVB2 != null) {
                            // All five lookups succeeded. The root is cast to FrameLayout, which
                            // also throws if bind was handed a view of another type.
                            return new ZmVirtualBackgroundFragmentViewBinding((FrameLayout) view, btnClose2, btnRemove2,
                                    previewVideoView2, recyclerView2, tipVB2);
                        }
                        id = R.id.tipVB;
                    } else {
                        id = R.id.recyclerView;
                    }
                } else {
                    id = R.id.previewVideoView;
                }
            } else {
                id = R.id.btnRemove;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
