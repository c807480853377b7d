/*
 * Binds the fax content preview layout to typed references for its fourteen child views. inflate
 * builds the view tree from R.layout.zm_pbx_fax_content_preview, optionally adds it to a parent,
 * and passes it to bind. bind looks up each child by id and hands them, with the root, to the
 * private constructor. Callers then use the public final fields and getRoot. An instance exists
 * only after every expected view has been found; otherwise bind throws and nothing is returned.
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

import com.belrozo.videobox.pdf.PDFView;

import us.zoom.videomeetings.R;

public final class ZmPbxFaxContentPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final ImageButton btnMoreOption;
    @NonNull
    public final LinearLayout fileLayout;
    @NonNull
    public final ProgressBar fileProgressBar;
    @NonNull
    public final ImageView fileTypeIcon;
    @NonNull
    public final LinearLayout imgLayoutTitleBar;
    @NonNull
    public final LinearLayout panelFileProgress;
    /**
     * Viewer type from the imported pdf package. Like every field here it is set once in the
     * constructor and is non-null whenever bind succeeds.
     */
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TextView tvDisplayName;
    @NonNull
    public final TextView txtDownloadFail;
    @NonNull
    public final TextView txtFileTranslateSpeed;
    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores the references.
     */
    private ZmPbxFaxContentPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnCancel, @NonNull Button btnDownload, @NonNull ImageButton btnMoreOption,
            @NonNull LinearLayout fileLayout, @NonNull ProgressBar fileProgressBar, @NonNull ImageView fileTypeIcon,
            @NonNull LinearLayout imgLayoutTitleBar, @NonNull LinearLayout panelFileProgress, @NonNull PDFView pdfView,
            @NonNull TextView tvDisplayName, @NonNull TextView txtDownloadFail, @NonNull TextView txtFileTranslateSpeed,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.btnMoreOption = btnMoreOption;
        this.fileLayout = fileLayout;
        this.fileProgressBar = fileProgressBar;
        this.fileTypeIcon = fileTypeIcon;
        this.imgLayoutTitleBar = imgLayoutTitleBar;
        this.panelFileProgress = panelFileProgress;
        this.pdfView = pdfView;
        this.tvDisplayName = tvDisplayName;
        this.txtDownloadFail = txtDownloadFail;
        this.txtFileTranslateSpeed = txtFileTranslateSpeed;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPbxFaxContentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxFaxContentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
        // without adding the view. The inflater then returns the layout's own root rather than
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.zm_pbx_fax_content_preview, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxFaxContentPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any failed lookup breaks past the return to the throw, and id still
        // holds the id that was being searched for.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent; that null is the only failure checked.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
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

            id = R.id.imgLayoutTitleBar;
            LinearLayout imgLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (imgLayoutTitleBar == null) {
                break missingId;
            }

            id = R.id.panelFileProgress;
            LinearLayout panelFileProgress = ViewBindings.findChildViewById(rootView, id);
            if (panelFileProgress == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.tvDisplayName;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.txtDownloadFail;
            TextView txtDownloadFail = ViewBindings.findChildViewById(rootView, id);
            if (txtDownloadFail == null) {
                break missingId;
            }

            id = R.id.txtFileTranslateSpeed;
            TextView txtFileTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtFileTranslateSpeed == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new ZmPbxFaxContentPreviewBinding((RelativeLayout) rootView, btnBack, btnCancel, btnDownload,
                  btnMoreOption, fileLayout, fileProgressBar, fileTypeIcon, imgLayoutTitleBar, panelFileProgress,
                  pdfView, tvDisplayName, txtDownloadFail, txtFileTranslateSpeed, txtTitle);
        }
        // Lookups run in field order, so when several views are missing only the first is
        // reported. For example, if btnCancel and txtTitle are both absent, the block exits at
        // btnCancel and the message names its resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
