/*
 * Fills one labelled phone number row. The constructor maps three views and calls invalidateAll,
 * which sets dirty bit 8 and requests a rebind. executeBindings pulls the label and the nested
 * number string out of the bound PhoneNumber and shows the label only when that string has a fixed
 * length. It also applies the two typefaces. Bit 8 lies in every mask, so one pass after
 * invalidateAll writes everything.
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

import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumbers;

public class PhoneNumberBindingImpl extends PhoneNumberBinding  {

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

    public PhoneNumberBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the label and 2 the number view, all found by layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, PhoneNumberBindingImpl.sIncludes, PhoneNumberBindingImpl.sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public PhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Typeface numberTypeface = this.mNumberTypeface;
        Typeface labelTypeface = this.mLabelTypeface;
        String label = null;
        PhoneNumber phoneNumber = this.mPhoneNumber;
        int labelVisibility = 0;

        // Mask 12 (bits 4 and 8) covers the two texts and the label's visibility.
        long dirtyFlagsSubFlag = (dirtyFlags & 12L);
        String phoneNumberText = null;
        if (dirtyFlagsSubFlag != 0) {

            PhoneNumbers phoneNumbers = null;

            // A null PhoneNumber, or a null nested PhoneNumbers, leaves the number text null, and
            // null counts as length 0.
            if (phoneNumber != null) {

                phoneNumbers = phoneNumber.getPhoneNumber();
                label = phoneNumber.getLabel();
            }

            if (phoneNumbers != null) {

                phoneNumberText = phoneNumbers.getContactNo();
            }
            int phoneNumberTextLength = (phoneNumberText != null ? phoneNumberText.length() : 0);

            // The label is only shown for numbers of exactly 14 characters
            boolean isPhoneNumberComplete = ((phoneNumberTextLength) == (14));
            if (dirtyFlagsSubFlag != 0) {


                    dirtyFlags |= isPhoneNumberComplete ? 32L : 16L;
            }
            // For a 14-character number string the label is VISIBLE; a 10-character string, or a
            // null one counted as length 0, gives GONE.
            labelVisibility = isPhoneNumberComplete ? View.VISIBLE : View.GONE;
        }
        // Recomputed with the same mask, so the text branch below runs exactly when the branch
        // above did.
        dirtyFlagsSubFlag = (dirtyFlags & 12L);
        if (dirtyFlagsSubFlag != 0) {

            // The label text is set even when the label is hidden.
            TextViewBindingAdapter.setText(this.labelText, label);

            this.labelText.setVisibility(labelVisibility);

            TextViewBindingAdapter.setText(this.contactNoText, phoneNumberText);
        }

        // Mask 10 (bits 2 and 8) sets the label typeface; mask 9 (bits 1 and 8) sets the number
        // typeface.
        if ((10L & dirtyFlags) != 0) {

            this.labelText.setTypeface(labelTypeface);
        }
        if ((9L & dirtyFlags) != 0) {

            this.contactNoText.setTypeface(numberTypeface);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Its variables are the public fields of PhoneNumberBinding, which the caller assigns
        // before invalidateAll; none is set through a variable id.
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
        // All three views are found by layout tag, so no id map is needed.
        sViewsWithIds = null;
    }


}
