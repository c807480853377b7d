/*
 * Binds the contact-update form layout to two variables, a fragment and a typeface, and tracks
 * pending work as bits in mDirtyFlags. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings takes and clears the flags under the object lock, then applies only the
 * view updates whose bits were set. Clicks on the submit button come back through
 * _internalCallbackOnClick, which calls the fragment's onUpdateContact. The constructor ends with
 * invalidateAll, so the first pass always attaches the click listener and applies the typeface.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.client.care.feature.Ids;
import app.drug.webview.UpdateContactFragment;
import n.a.b.b.v.click.BindingClickListener;

import org.kp.tpmg.ttg.views.ActionEditText;

public class UpdateContactFragmentBinding extends ContactInfoBinding
        implements BindingClickListener.OnClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.app_bar, 4);
        sViewsWithIds.put(Ids.etDayPnoneNo, 5);
        sViewsWithIds.put(Ids.etEvngPnoneNo, 6);
        sViewsWithIds.put(Ids.etMobile, 7);
        sViewsWithIds.put(Ids.etEmail, 8);
    }

    // views
    public final LinearLayout mRootLayout;
    public final LinearLayout mFormLayout;

    public final View.OnClickListener mCallback;

    public UpdateContactFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public UpdateContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order takes slots 5, 8, 6, 7, which sViewsWithIds maps to etDayPnoneNo,
        // etEmail, etEvngPnoneNo and etMobile; the 0 before them means no observable fields are
        // tracked, matching onFieldChange.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (ActionEditText) bindings[5]
                , (ActionEditText) bindings[8]
                , (ActionEditText) bindings[6]
                , (ActionEditText) bindings[7]
        );
        this.mSubmitButton.setTag(null);
        this.mTitleView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFormLayout = (LinearLayout) bindings[1];
        this.mFormLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them: 0x8 alone attaches the click listener
            // and, through the 0x9 mask, reapplies the typeface.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setUpdateContactFragment(UpdateContactFragment UpdateContactFragment) {
        mUpdateContactFragment = UpdateContactFragment;
        synchronized (this) {
            // executeBindings never tests bit 0x4, because the click callback reads
            // mUpdateContactFragment only at click time and no view depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.updateContactFragment);
        super.requestRebind();
    }

    @Override
    public void setRobotoRegular(Typeface RobotoRegular) {
        mRobotoRegular = RobotoRegular;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.robotoRegular);
        super.requestRebind();
    }

    /**
     * Returns false for an id this binding does not own; a value of the wrong type fails its cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.updateContactFragment == variableId) {
            setUpdateContactFragment((UpdateContactFragment) variable);
        } else if (BR.robotoRegular == variableId) {
            setRobotoRegular((Typeface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change needs a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean updateContactFragmentJavaLangObjectNull = false;
        // sourceId is ignored because 1 is the only callback id created; a null fragment turns the
        // click into a no-op.
        UpdateContactFragment updateContactFragment = mUpdateContactFragment;

        updateContactFragmentJavaLangObjectNull = (updateContactFragment) != (null);
        if (updateContactFragmentJavaLangObjectNull) {
            updateContactFragment.onUpdateContact();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setter that runs during
            // binding sets fresh bits for another pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface robotoRegular = mRobotoRegular;
        if ((dirtyFlags & 0x8L) != 0) {
            this.mSubmitButton.setOnClickListener(mCallback);
        }
        // Mask 0x9 covers 0x1 and 0x8. Flags 0x1 after setRobotoRegular, or 0x8 after
        // invalidateAll, both reach setTypeface, while 0x4 alone reaches neither branch.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mTitleView.setTypeface(robotoRegular);
        }
    }

    // dirty flags: 0x1 robotoRegular, 0x4 updateContactFragment, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
