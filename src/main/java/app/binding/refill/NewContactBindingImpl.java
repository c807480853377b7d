/*
 * Binds one contact entry to a label view and a number view. The constructor maps three views,
 * clears their tags and calls invalidateAll, which sets dirty bit 8 and requests a rebind.
 * executeBindings reads the contact and both typefaces from the base fields. Bit 8 lies in every
 * mask it tests, so one pass writes the label, the number and both typefaces.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.tpmg.ttg.model.pharmacyContact.NewContactNo;

public class NewContactBindingImpl extends NewContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView labelText;

    /**
     * Replaced by 8 in the constructor's invalidateAll before the first bind.
     */
    public long mDirtyFlags = -1L;

    public NewContactBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the label at 1 and the number view at 2; sViewsWithIds is
        // null because every view is found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NewContactBindingImpl.sIncludes, NewContactBindingImpl.sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public NewContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);

        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.contactNoText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock keeps a concurrent invalidateAll
        // from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Typeface numberTypeface = mNumberTypeface;
        String newContactNoLabel = null;
        NewContactNo newContact = mNewContact;
        String newContactNoContactNo = null;
        Typeface labelTypeface = mLabelTypeface;


        // Mask 10 is bits 2 and 8; with flags of 8 the contact's label and number are read.
        long newContactNoLabelSubFlag = (dirtyFlags & 10L);

        if (newContactNoLabelSubFlag != 0) {

            // A null contact leaves both strings null, and both text views then receive null text.
            if (newContact != null) {
                newContactNoLabel = newContact.getLabel();
                newContactNoContactNo = newContact.getContactNO();
            }
        }
        long dirtyFlagsSubFlag = (dirtyFlags & 12L);

        if (newContactNoLabelSubFlag != 0) {

            TextViewBindingAdapter.setText(this.labelText, newContactNoLabel);
            TextViewBindingAdapter.setText(this.contactNoText, newContactNoContactNo);
        }
        // Mask 12 (bits 4 and 8) applies the label typeface; mask 9 (bits 1 and 8) below applies
        // the number typeface.
        if (dirtyFlagsSubFlag != 0) {

            this.labelText.setTypeface(labelTypeface);
        }

        if ((9L & dirtyFlags) != 0) {

            this.contactNoText.setTypeface(numberTypeface);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Its variables are the public fields of NewContactBinding, which the caller assigns before
        // invalidateAll; none is set through a variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone runs every branch of executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings that every bound view is found by its layout tag.
        sViewsWithIds = null;
    }


}
