/*
 * Binds the view tree of R.layout.zm_mm_content_file_item2 to typed fields. inflate produces the
 * tree and passes its root to bind, which looks up ten descendants by id, reuses the root itself
 * as a ConstraintLayout for one more field, and hands all of them to a private constructor. A
 * failed lookup stops at the first missing id and throws a NullPointerException naming it, so a
 * returned binding never holds a null field.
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

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmMmContentFileItem2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView externalFileLinkIndicatorImageView;

    public final FrameLayout iconFrameLayout;

    public final ImageView iconVideo;

    public final TextView imgEmoji;

    public final ZMGifView imgFileLogo;

    /**
     * Holds the same object as rootView, because bind assigns the root here instead of searching
     * for it.
     */
    public final ConstraintLayout itemMmContentFileItem2;

    public final View separatorLine;

    /**
     * Both sub fields keep the ViewStub itself. After ViewStub.inflate() the stub is removed from
     * the hierarchy, so the inflated view has to be taken from the return value of inflate() or
     * found by its inflated id, not read from these fields.
     */
    public final ViewStub subFileName;

    public final ViewStub subSenderNameTextView;

    public final FrameLayout titleFrameLayout;

    public final TextView txtFileFrom;

    /**
     * Private, leaving bind as the only way to build an instance.
     */
    private ZmMmContentFileItem2Binding(final ConstraintLayout rootView,
            final ImageView externalFileLinkIndicatorImageView,
            final FrameLayout iconFrameLayout, final ImageView iconVideo,
            final TextView imgEmoji, final ZMGifView imgFileLogo,
            final ConstraintLayout itemMmContentFileItem2, final View separatorLine,
            final ViewStub subFileName, final ViewStub subSenderNameTextView,
            final FrameLayout titleFrameLayout, final TextView txtFileFrom) {
        this.rootView = rootView;
        this.externalFileLinkIndicatorImageView = externalFileLinkIndicatorImageView;
        this.iconFrameLayout = iconFrameLayout;
        this.iconVideo = iconVideo;
        this.imgEmoji = imgEmoji;
        this.imgFileLogo = imgFileLogo;
        this.itemMmContentFileItem2 = itemMmContentFileItem2;
        this.separatorLine = separatorLine;
        this.subFileName = subFileName;
        this.subSenderNameTextView = subSenderNameTextView;
        this.titleFrameLayout = titleFrameLayout;
        this.txtFileFrom = txtFileFrom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZmMmContentFileItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmContentFileItem2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root, which bind casts to
        // ConstraintLayout; a non-null parent only lends layout params at this point.
        View root = inflater.inflate(R.layout.zm_mm_content_file_item2, parent, false);
        // Attaching happens by hand after inflation and requires parent to be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMmContentFileItem2Binding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found; with
        // no txtFileFrom in the tree, all nine earlier lookups succeed and the message names
        // txtFileFrom.
        missingId: {
            id = R.id.externalFileLinkIndicatorImageView;
            ImageView externalFileLinkIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (externalFileLinkIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.iconFrameLayout;
            FrameLayout iconFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconFrameLayout == null) {
                break missingId;
            }

            id = R.id.iconVideo;
            ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
            if (iconVideo == null) {
                break missingId;
            }

            id = R.id.imgEmoji;
            TextView imgEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgEmoji == null) {
                break missingId;
            }

            id = R.id.imgFileLogo;
            ZMGifView imgFileLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgFileLogo == null) {
                break missingId;
            }

            // findChildViewById skips the root view, so the root is cast directly; this throws
            // ClassCastException, not the missing-view error, when the root is not a
            // ConstraintLayout.
            ConstraintLayout itemMmContentFileItem2 = (ConstraintLayout) rootView;

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.subFileName;
            ViewStub subFileName = ViewBindings.findChildViewById(rootView, id);
            if (subFileName == null) {
                break missingId;
            }

            id = R.id.subSenderNameTextView;
            ViewStub subSenderNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (subSenderNameTextView == null) {
                break missingId;
            }

            id = R.id.titleFrameLayout;
            FrameLayout titleFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleFrameLayout == null) {
                break missingId;
            }

            id = R.id.txtFileFrom;
            TextView txtFileFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtFileFrom == null) {
                break missingId;
            }

            return new ZmMmContentFileItem2Binding((ConstraintLayout) rootView,
                    externalFileLinkIndicatorImageView, iconFrameLayout, iconVideo, imgEmoji, imgFileLogo,
                    itemMmContentFileItem2, separatorLine, subFileName, subSenderNameTextView, titleFrameLayout,
                    txtFileFrom);
        }
        // Reached only by a break; getResourceName gives the full package:type/entry name of the
        // failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
