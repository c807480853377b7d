/*
 * Declares the subscription layout's view references along with three plain fields, typeface,
 * subscribed and handler. The generated subclass reads these when it rebinds or handles a click.
 * Assigning them marks nothing dirty, so a new typeface or subscribed value reaches the views only
 * on a later rebind pass that has dirty flags set, such as one after invalidateAll.
 */
package app.pregnancy.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import pregnancy.subscription.ui.PregnancySubscriptionFragment;

/**
 * Base view data binding of the subscription layout: its views, typeface, subscription state and handler.
 */
public abstract class SubscribeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final Button subscribeButton;

    @NonNull
    public final Button updateButton;

    /**
     * Read once at the start of each rebind pass and applied to the title, detail and both
     * buttons.
     */
    public Typeface typeface;
    public boolean subscribed;
    /**
     * Read only when a click arrives, so replacing it takes effect from the next click without any
     * rebind.
     */
    public PregnancySubscriptionFragment handler;

    /**
     * Of the twelve views passed in, six are stored: root, titleView, emailEditText, detailView,
     * subscribeButton and updateButton.
     */
    public SubscribeLayoutBinding(Object parent, View view, int nVariables,
                                  RelativeLayout root,
                                  EditText emailEt, TextView titleView,
                                  LinearLayout estimatedDateLl,
                                  TextView estimatedDateTxt,
                                  EditText emailEditText,
                                  LinearLayout llContainer,
                                  NestedScrollView sv,
                                  TextView detailView,
                                  Button subscribeButton, Button updateButton,
                                  TextView updatedDateTv) {
        super(parent, view, nVariables);
        this.root = root;
        this.titleView = titleView;
        this.emailEditText = emailEditText;
        this.detailView = detailView;
        this.subscribeButton = subscribeButton;
        this.updateButton = updateButton;
    }
}
