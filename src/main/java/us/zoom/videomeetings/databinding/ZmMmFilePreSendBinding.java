/*
 * Binds the pre-send file layout, a FrameLayout root containing a ConstraintLayout panel, a file
 * icon, a delete image, a frame for the name, a ViewStub for the file name and a size text.
 * inflate builds the tree and hands its root to bind, which requires all six children before
 * constructing the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmFilePreSendBinding implements ViewBinding {
    public final ImageView btnDelete;
    public final FrameLayout fileNameLayout;
    public final ImageView imgFileIcon;
    public final ConstraintLayout panelView;
    private final FrameLayout rootView;
    /**
     * A ViewStub removes itself from the hierarchy when inflated, so after that this field still
     * points to the detached stub, and the inflated view comes from the value its inflate()
     * returns.
     */
    public final ViewStub subFileName;
    public final TextView txtFileSize;

    private ZmMmFilePreSendBinding(FrameLayout rootView, ImageView btnDelete, FrameLayout fileNameLayout, ImageView imgFileIcon, ConstraintLayout panelView, ViewStub subFileName, TextView txtFileSize) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.fileNameLayout = fileNameLayout;
        this.imgFileIcon = imgFileIcon;
        this.panelView = panelView;
        this.subFileName = subFileName;
        this.txtFileSize = txtFileSize;
    }

    public static ZmMmFilePreSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmFilePreSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.zm_mm_file_pre_send, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ZmMmFilePreSendBinding bind(View view) {
        int id = R.id.btnDelete;
        ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDelete != null) {
            id = R.id.fileNameLayout;
            FrameLayout fileNameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (fileNameLayout != null) {
                id = R.id.imgFileIcon;
                ImageView imgFileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgFileIcon != null) {
                    id = R.id.panelView;
                    ConstraintLayout panelView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (panelView != null) {
                        id = R.id.subFileName;
                        // The stub is found only while it is still in the tree; binding a root
                        // whose stub was already inflated fails this lookup unless the inflated
                        // view carries the same id.
                        ViewStub subFileName = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (subFileName != null) {
                            id = R.id.txtFileSize;
                            TextView txtFileSize = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtFileSize != null) {
                                // The root is cast to FrameLayout here, matching getRoot's return
                                // type.
                                return new ZmMmFilePreSendBinding((FrameLayout) view, btnDelete, fileNameLayout, imgFileIcon, panelView, subFileName, txtFileSize);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child; for example, a root holding btnDelete, fileNameLayout and
        // imgFileIcon but lacking panelView reports panelView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
