/*
 * Collects the terms screen's views through the base class's single scan of the view tree instead
 * of separate lookups. It then keeps one dirty flag that marks whether a rebind is pending. The
 * constructor marks the binding dirty, executeBindings clears the flag and hasPendingBindings
 * reports it, all under the binding's own lock.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Binding for layout_vve_terms_and_conditions: the toolbar, the terms web view, the accept and
 * decline buttons and the progress bar. It has no variables.
 */
public class LayoutVveTermsAndConditionsBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 5, so an array
     * of 6 holds them, and this class never reads slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.accept_button, 3);
        sViewsWithIds.put(R.id.decline_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Button declineButton;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor calls invalidateAll. A value of 0 means there is nothing to do.
     */
    public long mDirtyFlags = -1L;

    public LayoutVveTermsAndConditionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutVveTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        this.acceptButton = (Button) bindings[3];
        this.declineButton = (Button) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        // Tags the root with this binding so the framework can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work there is, since no expressions are bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used because there are no variables. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
