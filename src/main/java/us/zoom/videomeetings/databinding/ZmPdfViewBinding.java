/*
 * Binds a PDF viewer layout: a RelativeLayout root holding a page container, a page-number label,
 * a PDFViewPager, a SeekBar, a thumbnail image and a thumbnail info block. inflate creates the
 * tree and passes its root to bind. bind looks up the six children in a set order and returns a
 * binding only if every one exists; otherwise it throws, naming the first missing id. The fields
 * are final, so a binding keeps referring to the views it was built with.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.pdf.PDFViewPager;

import us.zoom.videomeetings.R;

public final class ZmPdfViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout pageContainer;

    @NonNull
    public final TextView pageNum;

    @NonNull
    public final PDFViewPager pdfPageView;

    @NonNull
    public final SeekBar pdfSeekBar;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final LinearLayout thumbInfo;

    @NonNull
    public static ZmPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent, so bind
        // searches and casts the right view.
        View root = inflater.inflate(R.layout.zm_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout pageContainer, @NonNull TextView pageNum, @NonNull PDFViewPager pdfPageView, @NonNull SeekBar pdfSeekBar, @NonNull ImageView thumbImage, @NonNull LinearLayout thumbInfo) {
        this.rootView = rootView;
        this.pageContainer = pageContainer;
        this.pageNum = pageNum;
        this.pdfPageView = pdfPageView;
        this.pdfSeekBar = pdfSeekBar;
        this.thumbImage = thumbImage;
        this.thumbInfo = thumbInfo;
    }

    @NonNull
    public static ZmPdfViewBinding bind(@NonNull View rootView) {
        // Each step reassigns id before its lookup, so after a failure id holds the missing view's
        // id. For example, if pageContainer, pageNum and pdfPageView are found but pdfSeekBar is
        // not, the exception names pdfSeekBar, and thumbImage and thumbInfo are never looked up.
        int id = R.id.pageContainer;
        FrameLayout pageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageContainer != null) {
            id = R.id.pageNum;
            TextView pageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageNum != null) {
                id = R.id.pdfPageView;
                PDFViewPager pdfPageView = (PDFViewPager) ViewBindings.findChildViewById(rootView, id);
                if (pdfPageView != null) {
                    id = R.id.pdfSeekBar;
                    SeekBar pdfSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                    if (pdfSeekBar != null) {
                        id = R.id.thumbImage;
                        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbImage != null) {
                            id = R.id.thumbInfo;
                            LinearLayout thumbInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (thumbInfo != null) {
                                // The root is cast to RelativeLayout only once all six children
                                // are found; any other root type throws ClassCastException here.
                                return new ZmPdfViewBinding((RelativeLayout) rootView, pageContainer, pageNum, pdfPageView, pdfSeekBar, thumbImage, thumbInfo);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int held in id into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
