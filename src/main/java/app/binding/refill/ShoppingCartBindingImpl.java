/*
 * Shows either the cart or an empty-cart panel and wires checkout. The constructor maps eight
 * views, attaches one listener and calls invalidateAll, which sets dirty bit 8 and requests a
 * rebind. Each setter stores its value, ORs in bit 1, 2 or 4, notifies and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the parts whose mask holds a set
 * bit. The checkout click reaches the handler fragment through _internalCallbackOnClick.
 */
package app.binding.refill;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.R;
import n.a.b.b.v.click.BindingClickListener;
import app.drug.webview.RefillCartAdapter;
import app.drug.webview.RefillCartFragment;

public class ShoppingCartBindingImpl extends ShoppingCartBinding implements BindingClickListener.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public final View.OnClickListener checkOutListener;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Replaced by 8 in the constructor's invalidateAll before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ShoppingCartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 5 to 7 are the app bar, the empty-cart text and the footer, found by id; slots 0
        // to 4 come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ShoppingCartBindingImpl.sIncludes, ShoppingCartBindingImpl.sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public ShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the layout and the base constructor's argument order.
        super(bindingComponent, root, 0, (View) bindings[5], (Button) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[7], (RecyclerView) bindings[3], (NestedScrollView) bindings[2], (TextView) bindings[6]);

        this.checkOutButton.setTag(null);
        this.emptyCartLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartItemList.setTag(null);
        this.cartScrollView.setTag(null);
        setRootTag(root);

        // _internalCallbackOnClick has no switch, so the id passed here does not change which
        // action runs.
        this.checkOutListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, @Nullable View view) {
        // Reads mHandler at click time; with none set the click is dropped.
        boolean hasBindingHandler = mHandler != null;

        if (hasBindingHandler) {
            mHandler.onCheckOutClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock keeps a setter's bit from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isShoppingCartEmpty = mIsShoppingCartEmpty;
        RefillCartAdapter adapter = mAdapter;
        int cartScrollViewVisibility = 0;
        int emptyCartLayoutVisibility = 0;

        // Mask 10 is bits 2 and 8: a new empty flag or a full invalidate recomputes both
        // visibilities.
        long dirtyFlagsSubFlag = dirtyFlags & 10L;
        if (dirtyFlagsSubFlag != 0) {

            if (dirtyFlagsSubFlag != 0) {
                if (isShoppingCartEmpty) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }
            // With isShoppingCartEmpty true the empty-cart layout is VISIBLE and the scroll view
            // GONE; false reverses them.
            emptyCartLayoutVisibility = isShoppingCartEmpty ? View.VISIBLE : View.GONE;
            cartScrollViewVisibility = isShoppingCartEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 12 is bits 4 and 8: a new adapter or a full invalidate sets it on the list.
        dirtyFlagsSubFlag = dirtyFlags & 12L;

        // The listener never changes after construction, so it is attached only on a full
        // invalidate.
        if ((8L & dirtyFlags) != 0) {
            this.checkOutButton.setOnClickListener(this.checkOutListener);
        }
        if ((10L & dirtyFlags) != 0) {
            this.emptyCartLayout.setVisibility(emptyCartLayoutVisibility);

            this.cartScrollView.setVisibility(cartScrollViewVisibility);
        }
        if (dirtyFlagsSubFlag != 0) {

            // A null adapter detaches the current one from the list.
            this.cartItemList.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit awaits executeBindings, for example right after a setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 alone runs every branch of executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((RefillCartFragment) variable);
        } else if (BR.isShoppingCartEmpty == variableId) {
            // A null value throws NullPointerException when unboxed for the boolean setter.
            setIsShoppingCartEmpty((Boolean) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RefillCartAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * executeBindings never tests bit 1; the handler matters only when checkout is clicked.
     */
    @Override
    public void setHandler(@Nullable RefillCartFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIsShoppingCartEmpty(boolean IsShoppingCartEmpty) {
        this.mIsShoppingCartEmpty = IsShoppingCartEmpty;
        synchronized (this) {
            // Bit 2 falls in mask 10, so the next pass updates both visibilities.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isShoppingCartEmpty);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable RefillCartAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized (this) {
            // Bit 4 falls in mask 12, so the next pass hands the adapter to cartItemList.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // The three views without binding tags map by id to slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.tv_empty_cart, 6);
        sViewsWithIds.put(R.id.estimated_footer, 7);
    }


}
