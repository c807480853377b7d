/*
 * Binds the header card layout, which has no binding variables or expressions, so a rebind pass
 * only clears the dirty state. The constructor maps the inflated views into a six-slot array and
 * casts each slot into a base-class field. It then registers the binding on the root view and
 * marks it dirty, which schedules a first pass.
 */
package app.pregnancy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.preventivecare.R;

public class HeaderCardBindingImpl extends HeaderCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root
     * LinearLayout, so these ids fill slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.preffective_icon, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.visitKP, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HeaderCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length, so it must exceed the highest slot in sViewsWithIds, here 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: close_button is 1, preffective_icon 2, header 3, description
        // 4 and visitKP 5. The arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (Button) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated layout put on the root view; setRootTag then ties this
        // binding to that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer, which sets all bits, runs after super returns but before
        // this body. This call therefore replaces it with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it,
            // and 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is bound here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
