package us.zoom.zphone.zpbx.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zphone.zpbx.ui.coverview.ExpandPhase;

/**
 * An expand/collapse cover over a row of a list. Started, it lies over the selected row
 * (mSelectListItemView) inside the content container and grows from its collapsed height (the
 * row's) to its expanded height (its content's); dismissed smoothly it shrinks back to the
 * collapsed height and hides, dismissed at once it hides. The subclasses size it in
 * setDynamicHeight once the content is known.
 */
public class ListCoverView extends FrameLayout {

    /** What a cover's content asks of the cover: to close, to size itself again. */
    public interface CoverViewUIController {
        void dismissCover();

        void setDynamicHeight(@NonNull ExpandPhase phase);
    }

    /** Told when a cover's content has grown or shrunk, so the cover can size itself again. */
    public interface CoverViewExpandedCallback {
        void onExpandChanged(@NonNull ExpandPhase phase, boolean expanded);
    }

    private static final long ANIMATION_DURATION = 300;

    /** True from start() until a dismiss: the running animation shows the cover, else hides it. */
    protected boolean mShow;
    @Nullable
    protected View mSelectListItemView;
    @Nullable
    protected View mCoverContentView;
    @Nullable
    protected View mListView;
    @Nullable
    protected View mContentContainerView;

    private int mCollapsedHeight;
    private int mExpandedHeight;
    private boolean mStartDuringShow;
    @Nullable
    private ValueAnimator mAnimator;

    public ListCoverView(@NonNull Context context) {
        this(context, null);
    }

    public ListCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** The cover's content (put inside the cover), the list it covers and the list's container. */
    public void setViews(@NonNull View coverContentView, @Nullable View listView, @Nullable View contentContainerView) {
        removeAllViews();
        if (coverContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) coverContentView.getParent()).removeView(coverContentView);
        }
        addView(coverContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCoverContentView = coverContentView;
        mListView = listView;
        mContentContainerView = contentContainerView;
    }

    public void setCollapsedHeight(int height) {
        mCollapsedHeight = height;
    }

    public int getExpandedHeight() {
        return mExpandedHeight;
    }

    public void setExpandedHeight(int height) {
        mExpandedHeight = height;
    }

    /** The next start() is made while the cover is shown: it grows from where it is, over the same row. */
    public void setStartDuringShow() {
        mStartDuringShow = true;
    }

    /** Sizes the cover for its content; the subclasses that know the content do it. */
    public void setDynamicHeight(@NonNull ExpandPhase phase) {
    }

    /** Shows the cover over the selected row and grows it from the collapsed to the expanded height. */
    public void start() {
        if (mCoverContentView == null) {
            return;
        }
        if (!mStartDuringShow) {
            mShow = true;
            setTranslationY(rowTop());
            setDynamicHeight(ExpandPhase.EXPAND_PHASE_INITIALIZE);
            setVisibility(View.VISIBLE);
        }
        mStartDuringShow = false;
        animateHeight(mCollapsedHeight, mExpandedHeight);
    }

    /** Shrinks the cover back to the row, then hides it. */
    public void dismissSmooth() {
        if (!mShow) {
            return;
        }
        mShow = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        animateHeight(params != null ? params.height : mExpandedHeight, mCollapsedHeight);
    }

    /** Hides the cover at once. */
    public void dismiss() {
        mShow = false;
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        setVisibility(View.GONE);
    }

    /** The show or hide animation ended: a hidden cover goes away. */
    public void onAnimationEnded() {
        mAnimator = null;
        if (!mShow) {
            setVisibility(View.GONE);
        }
    }

    /** The selected row's top within the content container (0 without a row). */
    private float rowTop() {
        if (mSelectListItemView == null) {
            return 0;
        }
        int[] row = new int[2];
        mSelectListItemView.getLocationInWindow(row);
        int[] container = new int[2];
        if (mContentContainerView != null) {
            mContentContainerView.getLocationInWindow(container);
        }
        return row[1] - container[1];
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            return;
        }
        params.height = height;
        requestLayout();
    }

    private void animateHeight(int from, int to) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        setHeight(from);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationEnded();
            }
        });
        mAnimator = animator;
        animator.start();
    }
}
