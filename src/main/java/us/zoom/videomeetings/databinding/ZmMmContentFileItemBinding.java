/*
 * Binds the view tree of R.layout.zm_mm_content_file_item to typed fields. inflate builds the
 * tree, and bind looks up eight descendants of its LinearLayout root by id and passes them to a
 * private constructor. The first lookup that comes back null ends the search and throws a
 * NullPointerException with that id's resource name, so a returned binding has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmContentFileItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView externalFileLinkIndicatorImageView;

    public final ImageView iconVideo;

    /**
     * imgEmoji, txtFileName and txtFileOwner are bound as the CommonEmojiTextView and
     * ZMSimpleEmojiTextView types imported above, so the layout must declare those classes or
     * subclasses under these ids for bind to succeed without a ClassCastException.
     */
    public final CommonEmojiTextView imgEmoji;

    public final ZMGifView imgFileLogo;

    public final ImageView imgShare;

    public final TextView txtFileGroups;

    public final ZMSimpleEmojiTextView txtFileName;

    public final ZMSimpleEmojiTextView txtFileOwner;

    private ZmMmContentFileItemBinding(final LinearLayout rootView,
            final ImageView externalFileLinkIndicatorImageView, final ImageView iconVideo,
            final CommonEmojiTextView imgEmoji, final ZMGifView imgFileLogo,
            final ImageView imgShare, final TextView txtFileGroups,
            final ZMSimpleEmojiTextView txtFileName, final ZMSimpleEmojiTextView txtFileOwner) {
        this.rootView = rootView;
        this.externalFileLinkIndicatorImageView = externalFileLinkIndicatorImageView;
        this.iconVideo = iconVideo;
        this.imgEmoji = imgEmoji;
        this.imgFileLogo = imgFileLogo;
        this.imgShare = imgShare;
        this.txtFileGroups = txtFileGroups;
        this.txtFileName = txtFileName;
        this.txtFileOwner = txtFileOwner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and nothing is
     * attached.
     */
    public static ZmMmContentFileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmContentFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind casts to
        // LinearLayout; attachToParent true needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.zm_mm_content_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMmContentFileItemBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure path: a null lookup breaks out with id still set
        // to the missing view. For example, a tree without imgShare passes four lookups and
        // reports imgShare, leaving the last three unsearched.
        missingId: {
            id = R.id.externalFileLinkIndicatorImageView;
            ImageView externalFileLinkIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (externalFileLinkIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.iconVideo;
            ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
            if (iconVideo == null) {
                break missingId;
            }

            id = R.id.imgEmoji;
            CommonEmojiTextView imgEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgEmoji == null) {
                break missingId;
            }

            id = R.id.imgFileLogo;
            ZMGifView imgFileLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgFileLogo == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.txtFileGroups;
            TextView txtFileGroups = ViewBindings.findChildViewById(rootView, id);
            if (txtFileGroups == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
            if (txtFileName == null) {
                break missingId;
            }

            id = R.id.txtFileOwner;
            ZMSimpleEmojiTextView txtFileOwner = ViewBindings.findChildViewById(rootView, id);
            if (txtFileOwner == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ZmMmContentFileItemBinding((LinearLayout) rootView, externalFileLinkIndicatorImageView,
                    iconVideo, imgEmoji, imgFileLogo, imgShare, txtFileGroups, txtFileName, txtFileOwner);
        }
        // Turns the failing id into its full package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
