/*
 * Opening a file first clears any previous one, then opens a read-only descriptor with the
 * platform renderer over it and renders every page up front into a screen-wide bitmap, one
 * ImageView per page in the vertical column inside the scroll view. The seek bar's progress is a
 * page index that equals the column's child index, so scrollPage scrolls to that child's top.
 * mRenderer and mFile are set by a successful open and cleared by closePdf, which each open,
 * failed open and release goes through.
 */
package com.belrozo.videobox.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF file's pages one under the other, drawn by the platform's PDF renderer, with a seek
 * bar at the bottom that scrolls to a page. A click on the pages can hide and show the seek bar.
 */
public class PDFView extends FrameLayout {

    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final LinearLayout mPages;
    @NonNull
    private final SeekBar mSeekBar;
    /**
     * Non-null only between a successful openPdf and the next closePdf; the click toggle also
     * reads it to tell whether a file is open.
     */
    @Nullable
    private PdfRenderer mRenderer;
    @Nullable
    private ParcelFileDescriptor mFile;
    /**
     * False until setEnableClickAutoHideSeekBar turns it on, so clicks on the pages change nothing
     * by default.
     */
    private boolean mClickAutoHideSeekBar;

    public PDFView(@NonNull Context context) {
        this(context, null);
    }

    public PDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its height so the scroll view has the full stack of pages to scroll
        // over.
        mScrollView.addView(mPages, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSeekBar = new SeekBar(context);
        mSeekBar.setVisibility(GONE);
        // Added after the scroll view, so it is drawn over the pages, pinned to the bottom edge.
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // scrollPage's own setProgress arrives here with fromUser false, so only a drag
                // scrolls and the two calls never loop.
                if (fromUser) {
                    scrollPage(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mPages.setOnClickListener(v -> {
            if (mClickAutoHideSeekBar && mRenderer != null) {
                mSeekBar.setVisibility(mSeekBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Opens the PDF file at [path] and shows its pages; false when it can't be read. The platform's
     * renderer opens no password-protected file, so a [password] opens nothing more.
     */
    public boolean openPdf(@Nullable String path, @Nullable String password) {
        // Clearing first drops the previous file's pages and handles even when this open then
        // fails.
        closePdf();
        if (path == null) {
            return false;
        }
        try {
            mFile = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFile);
        } catch (IOException | SecurityException e) {
            // Releases the descriptor when the renderer could not be built over it, leaving both
            // fields null.
            closePdf();
            return false;
        }
        // Every page is drawn at the screen's pixel width; the floor of 1 keeps createBitmap from
        // getting a zero size.
        int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        for (int i = 0; i < mRenderer.getPageCount(); i++) {
            // The page is closed before the next opens, as the renderer allows one open page at a
            // time.
            try (PdfRenderer.Page page = mRenderer.openPage(i)) {
                // Keeps the page's aspect ratio: width 1080 and a 612 by 792 page give 1080 * 792
                // / 612 = 1397 rows after integer division.
                int height = Math.max(width * page.getHeight() / Math.max(page.getWidth(), 1), 1);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, so it is filled white before the page is
                // drawn on it.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                mPages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        // Progress runs over the page indices: 5 pages give 0 to 4, and a document with no pages
        // gives 0.
        mSeekBar.setMax(Math.max(mRenderer.getPageCount() - 1, 0));
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(mRenderer.getPageCount() > 1 ? VISIBLE : GONE);
        return true;
    }

    /** Scrolls to page [index] (from 0). */
    public void scrollPage(int index) {
        if (index < 0 || index >= mPages.getChildCount()) {
            return;
        }
        // Posted so the scroll runs after layout, when the page's top is known; right after
        // openPdf the new pages still report 0.
        mScrollView.post(() -> mScrollView.scrollTo(0, mPages.getChildAt(index).getTop()));
        // Keeps the bar on the page when the scroll comes from code rather than a drag.
        mSeekBar.setProgress(index);
    }

    /** Closes the open file and drops its pages. */
    public void closePdf() {
        mPages.removeAllViews();
        mSeekBar.setVisibility(GONE);
        if (mRenderer != null) {
            // The renderer is closed before the descriptor it reads from.
            mRenderer.close();
            mRenderer = null;
        }
        if (mFile != null) {
            try {
                mFile.close();
            } catch (IOException ignored) {
                // the file is let go either way
            }
            mFile = null;
        }
    }

    /** Lets the file go when the screen that shows it goes. */
    public void release() {
        closePdf();
    }

    public void setSeekBarBottomPadding(int bottomPadding) {
        // The cast holds because the bar was added with FrameLayout parameters in the constructor;
        // the value becomes its bottom margin in pixels.
        LayoutParams params = (LayoutParams) mSeekBar.getLayoutParams();
        params.bottomMargin = bottomPadding;
        mSeekBar.setLayoutParams(params);
    }

    public void setEnableClickAutoHideSeekBar(boolean enable) {
        mClickAutoHideSeekBar = enable;
    }
}
