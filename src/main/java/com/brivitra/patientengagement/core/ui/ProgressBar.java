/*
 * A horizontal bar built from an inflated layout: a background track, and a progress view whose
 * share of a LinearLayout is set by layout weight against a filler view. setCompletionPercentage
 * clamps its value to the range 0 to 1, then animates the progress weight from its current value
 * through ViewWeightAnimationWrapper, which keeps the two weights summing to 1. Each change also
 * recolors the two shape backgrounds. The color setters recolor without animating.
 */
package com.brivitra.patientengagement.core.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.core.R;

/**
 * A horizontal progress bar with a given ratio
 */

public class ProgressBar extends FrameLayout {
    /**
     * Shown at half alpha on the track while completion is exactly 0.
     */
    public int emptyBarColor = Color.rgb(196, 196, 196);
    public int completionBarColor = Color.rgb(0, 128, 255);
    /**
     * Takes completionBarColor's starting value; setCompletionBarColor does not change it
     * afterwards.
     */
    public int backgroundBarColor = completionBarColor;

    /**
     * Kept within 0 to 1 by setCompletionPercentage; starts at 0.
     */
    public float completionPercentage;

    public View backgroundView;
    public View progressView;
    public ViewWeightAnimationWrapper weightWrapper;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must provide all three ids. The wrapper constructor throws if the progress or
        // filler view is not inside a LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.wp_progress_bar_layout, this);
        progressView = findViewById(R.id.wp_progress_bar_progress_view);
        View fillerView = findViewById(R.id.wp_progress_bar_filler_view);
        weightWrapper = new ViewWeightAnimationWrapper(progressView, fillerView);
        backgroundView = findViewById(R.id.wp_progress_bar_background_view);

        // use the compatibility wrapper
        Drawable backgroundDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wp_progress_bar, null);
        // Both views load the same drawable resource. mutate gives each its own state, so
        // recoloring one in updateColors does not change the other.
        backgroundView.setBackground(backgroundDrawable.mutate());

        Drawable progressDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wp_progress_bar, null);
        progressView.setBackground(progressDrawable.mutate());

        completionPercentage = 0;
    }

    /*
    * Manages the state of drawables from the xml without manipulation of the xml
     */
    public final void updateColors() {

        // The casts require wp_progress_bar to be a shape drawable; any other type throws
        // ClassCastException here.
        GradientDrawable backDrawable = (GradientDrawable) backgroundView.getBackground();
        GradientDrawable frontDrawable = (GradientDrawable) progressView.getBackground();
        frontDrawable.setColor(completionBarColor);
        // At exactly 0 the track shows the empty color at alpha 128 of 255. Any progress switches
        // it to the fully opaque background color.
        if (completionPercentage == 0) {
            backDrawable.setColor(emptyBarColor);
            backDrawable.setAlpha(128);
        } else {
        	backDrawable.setColor(backgroundBarColor);
            backDrawable.setAlpha(255);
        }
    }

    /**
    *   Animating the Progress Bar to the completion percentage.
    *
    * */

    public void animateBar(){
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The animator sets the value through setWeight by the property name weight, which is why
        // setWeight carries @Keep.
        ObjectAnimator PBAnimator=ObjectAnimator.ofFloat(weightWrapper,"weight",weightWrapper.getWeight(),completionPercentage);
        // A full bar animates in 300 ms; any other value takes 500 ms.
        if(completionPercentage==1){
            PBAnimator.setDuration(300);
            mAnimatorSet.play(PBAnimator);
            mAnimatorSet.start();
            Log.e("AnimationStarted", String.valueOf(completionPercentage));
        }
        else{
            PBAnimator.setDuration(500);
            PBAnimator.start();

            Log.e("AnimationStarted", String.valueOf(completionPercentage));

        }

        // Colors change as soon as the animation starts, not when it ends.
        updateColors();

    }

    public void setBackgroundBarColor(int backgroundBarColor) {
        this.backgroundBarColor = backgroundBarColor;
        updateColors();
    }


    public void setCompletionBarColor(int completionBarColor) {
        this.completionBarColor = completionBarColor;
        updateColors();
    }


    public void setCompletionPercentage(float completionPercentage) {
        // NaN and negative values become 0, and values above 1 become 1. For example, 1.4 becomes
        // 1 and -0.2 becomes 0.
        if(Double.isNaN(completionPercentage) || completionPercentage < 0) {
            this.completionPercentage = 0;
        } else if((completionPercentage > 1)) {
            this.completionPercentage = 1;
        } else {
            this.completionPercentage = completionPercentage;
        }
        animateBar();
    }

    public void setEmptyBarColor(int emptyBarColor) {
        this.emptyBarColor = emptyBarColor;
        updateColors();
    }

    public class ViewWeightAnimationWrapper {
        public View view;
        public View fillerView;

        public ViewWeightAnimationWrapper(View view, View fillerView) {
            // Both views must already have LinearLayout params, since the weight setters cast them
            // without further checks.
            if(view.getLayoutParams() instanceof LinearLayout.LayoutParams && fillerView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                this.view = view;
                this.fillerView= fillerView;
            } else {
                throw new IllegalArgumentException("The view should have LinearLayout as a parent");
            }
        }

        public float getWeight() {
            return ((LinearLayout.LayoutParams)view.getLayoutParams()).weight;
        }

        @Keep
        public void setWeight(float weight) {
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams)view.getLayoutParams());
            LinearLayout.LayoutParams fillerParams = ((LinearLayout.LayoutParams)fillerView.getLayoutParams());
            // Skipping an unchanged weight avoids a layout pass on animation frames that repeat
            // the value.
            if(params.weight == weight) {
                return;
            }
            params.weight = weight;
            // The filler takes the rest of the space. A weight of 0.3 leaves the filler 0.7, so
            // the progress view fills 30% of the row when these are the only weighted children.
            fillerParams.weight = 1- weight;
            view.getParent().requestLayout();
        }
    }
}
