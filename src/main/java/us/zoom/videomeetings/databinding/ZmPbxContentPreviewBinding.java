/*
 * Turns the zm_pbx_content_preview layout into an object whose public final fields hold its views.
 * These include a scaled image view, a GIF view, a PDF view, a thumbnail, a file panel with icon,
 * name and progress bar, and title, bar and button views. Both inflate overloads end in the single
 * bind method. bind looks up every required view under the root in a fixed order and hands them to
 * the private constructor. If any view is missing, bind throws before a binding exists, so callers
 * never get a partly filled object. The fields are set once and never reassigned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmPbxContentPreviewBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to RelativeLayout, and is exposed only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from the view bind found under
     * its id, so callers read them directly but cannot swap in other views.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ImageButton btnCloseForImage;

    @NonNull
    public final Button btnMain;

    @NonNull
    public final ImageButton btnMoreForImage;

    @NonNull
    public final ImageButton btnMoreOption;

    @NonNull
    public final LinearLayout fileLayout;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ProgressBar fileProgressBar;

    @NonNull
    public final ImageView fileTypeIcon;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final LinearLayout imageProgressPanel;

    @NonNull
    public final SubsamplingScaleImageView imageview;

    @NonNull
    public final ZMGifView imgGifView;

    @NonNull
    public final RelativeLayout imgLayoutBottomBar;

    @NonNull
    public final LinearLayout imgLayoutTitleBar;

    @NonNull
    public final ProgressBar imgProgressBar;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final TextView imgTranslateSpeed;

    @NonNull
    public final LinearLayout panelFileProgress;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView txtFileTranslateSpeed;

    @NonNull
    public final TextView txtImgDes;

    @NonNull
    public final TextView txtImgName;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout viewPlaceHolder;

    /**
     * Overload with no parent: the root's own layout params are not applied and it is attached
     * nowhere, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ZmPbxContentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step below calls
     * parent.addView directly.
     */
    @NonNull
    public static ZmPbxContentPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach lets a non-null parent supply LayoutParams for the root while
        // making inflate return the inflated root itself rather than parent, and bind needs that
        // root as its search start.
        View root = inflater.inflate(R.layout.zm_pbx_content_preview, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, adds the root as the last child of parent; bind
            // runs on the inflated root in either case.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout given to bind, the view to add to or remove from a container,
     * while the public fields point to views beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already confirmed every argument
     * non-null; arguments are positional and must line up with the order bind passes them.
     */
    private ZmPbxContentPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
                                       @NonNull Button btnCancel, @NonNull ImageButton btnCloseForImage,
                                       @NonNull Button btnMain, @NonNull ImageButton btnMoreForImage,
                                       @NonNull ImageButton btnMoreOption, @NonNull LinearLayout fileLayout,
                                       @NonNull TextView fileName, @NonNull ProgressBar fileProgressBar,
                                       @NonNull ImageView fileTypeIcon, @NonNull RelativeLayout imageLayout,
                                       @NonNull LinearLayout imageProgressPanel,
                                       @NonNull SubsamplingScaleImageView imageview, @NonNull ZMGifView imgGifView,
                                       @NonNull RelativeLayout imgLayoutBottomBar,
                                       @NonNull LinearLayout imgLayoutTitleBar, @NonNull ProgressBar imgProgressBar,
                                       @NonNull ImageView imgThumbnail, @NonNull TextView imgTranslateSpeed,
                                       @NonNull LinearLayout panelFileProgress, @NonNull PDFView pdfView,
                                       @NonNull TextView txtFileTranslateSpeed, @NonNull TextView txtImgDes,
                                       @NonNull TextView txtImgName, @NonNull TextView txtMessage,
                                       @NonNull TextView txtTitle, @NonNull LinearLayout viewPlaceHolder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnCloseForImage = btnCloseForImage;
        this.btnMain = btnMain;
        this.btnMoreForImage = btnMoreForImage;
        this.btnMoreOption = btnMoreOption;
        this.fileLayout = fileLayout;
        this.fileName = fileName;
        this.fileProgressBar = fileProgressBar;
        this.fileTypeIcon = fileTypeIcon;
        this.imageLayout = imageLayout;
        this.imageProgressPanel = imageProgressPanel;
        this.imageview = imageview;
        this.imgGifView = imgGifView;
        this.imgLayoutBottomBar = imgLayoutBottomBar;
        this.imgLayoutTitleBar = imgLayoutTitleBar;
        this.imgProgressBar = imgProgressBar;
        this.imgThumbnail = imgThumbnail;
        this.imgTranslateSpeed = imgTranslateSpeed;
        this.panelFileProgress = panelFileProgress;
        this.pdfView = pdfView;
        this.txtFileTranslateSpeed = txtFileTranslateSpeed;
        this.txtImgDes = txtImgDes;
        this.txtImgName = txtImgName;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    /**
     * Builds a binding from an already inflated view by looking up each required id in turn. The
     * first id that yields no view ends the search and becomes the subject of the exception at the
     * end.
     */
    @NonNull
    public static ZmPbxContentPreviewBinding bind(@NonNull View rootView) {
        // id holds the id being looked up at each moment, so after a break it names the view that
        // was missing rather than the last one found.
        int id = R.id.btnBack;
        // The labeled block acts as a jump: break missingId skips the remaining lookups and the
        // return and lands on the exception code below, giving one return on success and one throw
        // on failure.
        missingId: {
            // findChildViewById is generic, so this assignment casts to ImageButton; a view of an
            // unrelated class under this id fails here with ClassCastException instead of the
            // missing-id exception.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCloseForImage;
            ImageButton btnCloseForImage = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseForImage == null) {
                break missingId;
            }

            id = R.id.btnMain;
            Button btnMain = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout had no btnMain, the three lookups before it succeed, id is
            // set to R.id.btnMain, this check breaks out, and the thrown message ends with
            // btnMain's resource name.
            if (btnMain == null) {
                break missingId;
            }

            id = R.id.btnMoreForImage;
            ImageButton btnMoreForImage = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreForImage == null) {
                break missingId;
            }

            id = R.id.btnMoreOption;
            ImageButton btnMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreOption == null) {
                break missingId;
            }

            id = R.id.fileLayout;
            LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.fileProgressBar;
            ProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fileProgressBar == null) {
                break missingId;
            }

            id = R.id.fileTypeIcon;
            ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeIcon == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imageProgressPanel;
            LinearLayout imageProgressPanel = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressPanel == null) {
                break missingId;
            }

            id = R.id.imageview;
            // The assignment's cast to SubsamplingScaleImageView means the layout entry under this
            // id must be that class or a subclass.
            SubsamplingScaleImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.imgGifView;
            ZMGifView imgGifView = ViewBindings.findChildViewById(rootView, id);
            if (imgGifView == null) {
                break missingId;
            }

            id = R.id.imgLayoutBottomBar;
            RelativeLayout imgLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (imgLayoutBottomBar == null) {
                break missingId;
            }

            id = R.id.imgLayoutTitleBar;
            LinearLayout imgLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (imgLayoutTitleBar == null) {
                break missingId;
            }

            id = R.id.imgProgressBar;
            ProgressBar imgProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imgProgressBar == null) {
                break missingId;
            }

            id = R.id.imgThumbnail;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            id = R.id.imgTranslateSpeed;
            TextView imgTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imgTranslateSpeed == null) {
                break missingId;
            }

            id = R.id.panelFileProgress;
            LinearLayout panelFileProgress = ViewBindings.findChildViewById(rootView, id);
            if (panelFileProgress == null) {
                break missingId;
            }

            id = R.id.pdfView;
            // Custom views such as PDFView and ZMGifView are looked up the same way; their
            // constructors already ran during inflation, so any failure there happens before bind.
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.txtFileTranslateSpeed;
            TextView txtFileTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtFileTranslateSpeed == null) {
                break missingId;
            }

            id = R.id.txtImgDes;
            TextView txtImgDes = ViewBindings.findChildViewById(rootView, id);
            if (txtImgDes == null) {
                break missingId;
            }

            id = R.id.txtImgName;
            TextView txtImgName = ViewBindings.findChildViewById(rootView, id);
            if (txtImgName == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            LinearLayout viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast of the root to
            // RelativeLayout comes last, so a root of another type fails only after all children
            // were found.
            return new ZmPbxContentPreviewBinding((RelativeLayout) rootView, btnBack, btnCancel,
                    btnCloseForImage, btnMain, btnMoreForImage, btnMoreOption, fileLayout, fileName,
                    fileProgressBar, fileTypeIcon, imageLayout, imageProgressPanel, imageview,
                    imgGifView, imgLayoutBottomBar, imgLayoutTitleBar, imgProgressBar, imgThumbnail,
                    imgTranslateSpeed, panelFileProgress, pdfView, txtFileTranslateSpeed, txtImgDes,
                    txtImgName, txtMessage, txtTitle, viewPlaceHolder);
        }
        // Turns the numeric id still held in id back into its package:type/entry name for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
