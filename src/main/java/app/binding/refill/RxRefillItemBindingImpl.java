/*
 * Binds one shopping-cart prescription item to its row. The constructor maps sixteen views, wires
 * change and remove listeners and calls invalidateAll, which sets dirty bit 8. The item, view
 * model and fragment setters each store their value, OR in bit 1, 4 or 2, notify and request a
 * rebind. executeBindings takes and clears the bits, refreshes the item texts when bit 1 or 8 is
 * set and the listeners when bit 8 is set. Clicks return through _internalCallbackOnClick, which
 * routes change to the view model and remove to the fragment.
 */
package app.binding.refill;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.R;
import n.a.b.b.v.click.BindingClickListener;
import app.drug.webview.RefillCartFragment;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RxRefillItemBindingImpl extends RefillCartItemBinding implements BindingClickListener.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public final View.OnClickListener removeListener;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener changeListener;
    /**
     * Replaced by 8 in the constructor's invalidateAll before the first bind.
     */
    public long mDirtyFlags = -1L;

    public RxRefillItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 8 to 15 are filled from the id map in sViewsWithIds; the rest come from layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, RxRefillItemBindingImpl.sIncludes, RxRefillItemBindingImpl.sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public RxRefillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index is tied to one view of the row layout, and the argument order must match
        // the base constructor.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[2], (TextView) bindings[10], (RelativeLayout) bindings[12], (TextView) bindings[6], (View) bindings[15], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[11], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeButton.setTag(null);
        this.statusText.setTag(null);
        this.quantityText.setTag(null);
        this.removeButton.setTag(null);
        this.shippableText.setTag(null);
        this.drugNameText.setTag(null);
        this.memberNameText.setTag(null);
        setRootTag(root);

        // Id 1 routes to the change case of _internalCallbackOnClick and id 2 to the remove case.
        this.changeListener = new BindingClickListener(this, 1);
        this.removeListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, @Nullable View view) {
        boolean hasBindingHandler;
        RxRefillShoppingCartItem rxRefillShoppingCartItem;
        switch (viewId) {
            case 1: {
                // mItem and mViewModel are read when the click happens, so a row rebound to
                // another item reports that item.
                rxRefillShoppingCartItem = mItem;
                RefillCartViewModel myViewModel = mViewModel;
                // Nothing happens unless both the view model and the item are set; the view model
                // then receives the item's member name.
                hasBindingHandler = mViewModel != null;

                if (hasBindingHandler) {
                    hasBindingHandler = rxRefillShoppingCartItem != null;
                    if (hasBindingHandler) {
                        myViewModel.onChangedClicked(rxRefillShoppingCartItem.getMemberName());
                    }
                }
                break;
            }
            case 2: {
                rxRefillShoppingCartItem = mItem;
                // Remove needs both the fragment and the item, and passes the item's Rx number.
                hasBindingHandler = mContext != null;
                if (hasBindingHandler) {
                    hasBindingHandler = rxRefillShoppingCartItem != null;
                    if (hasBindingHandler) {
                        mContext.onRemoveClicked(rxRefillShoppingCartItem.getRxNumber());
                    }
                }
                break;
            }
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
        String quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantityRxRefillShoppingCartItemItemQuantity = null;
        String memberNameText1 = null;
        String statusText1 = null;
        RxRefillShoppingCartItem item = mItem;
        String shippableTextAndroidEmptyText = null;
        int statusTextVisibility = 0;

        String drugNameItemDrugName = null;
        String quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantity = null;


        // Mask 9 is bits 1 and 8: a new item or a full invalidate refreshes every text of the row.
        long dirtyFlagsSubFlag = (dirtyFlags & 9L);
        if (dirtyFlagsSubFlag != 0) {

            boolean itemIsCanBeShipped = false;
            String itemStatus = null;

            // With a null item every string stays null and the shippable flag false, so the row
            // shows text_no, the empty_text quantity and a hidden, empty status.
            if (item != null) {
                quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantity = item.getQuantity();
                memberNameText1 = item.getMemberName();
                drugNameItemDrugName = item.getDrugName();
                itemIsCanBeShipped = item.isCanBeShipped();
                itemStatus = item.getStatus();
            }
            if (dirtyFlagsSubFlag != 0) {

                    dirtyFlags |= itemIsCanBeShipped ? 512L : 256L;
            }
            // True when the item has a quantity; a null quantity is shown as the empty_text string
            // resource instead.
            boolean itemIsCanBeShipped1 = ((quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantity) != (null));
            // The shippable text is the text_yes or text_no resource, read through the shippable
            // view's resources.
            if (itemIsCanBeShipped) {
                shippableTextAndroidEmptyText = shippableText.getResources().getString(R.string.text_yes);
            } else {
                shippableTextAndroidEmptyText = shippableText.getResources().getString(R.string.text_no);
            }


            // A non-null status shows the status view; a null status hides it with GONE and leaves
            // its text null.
            boolean itemStatus0 = ((itemStatus) != (null));
            if ((dirtyFlags & 9L) != 0) {

                    dirtyFlags |= itemIsCanBeShipped1 ? 32L : 16L;
            }
            if ((dirtyFlags & 9L) != 0) {

                    dirtyFlags |= itemStatus0 ? 128L : 64L;
            }
            quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantityRxRefillShoppingCartItemItemQuantity = itemIsCanBeShipped1 ? quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantity : quantityText.getResources().getString(R.string.empty_text);
            statusTextVisibility = itemStatus0 ? View.VISIBLE : View.GONE;
            statusText1 = itemStatus;
        }

        // The listeners never change after construction, so they are attached only on a full
        // invalidate.
        if ((8L & dirtyFlags) != 0) {

            this.changeButton.setOnClickListener(this.changeListener);

            this.removeButton.setOnClickListener(this.removeListener);
        }
        // Reuses the mask-9 value computed at the top of this method.
        if (dirtyFlagsSubFlag != 0) {

            this.statusText.setVisibility(statusTextVisibility);

            TextViewBindingAdapter.setText(this.statusText, statusText1);

            TextViewBindingAdapter.setText(this.quantityText, quantityTextAndroidQuantityInterfaceRxRefillShoppingCartItemGetQuantityRxRefillShoppingCartItemItemQuantity);

            TextViewBindingAdapter.setText(this.shippableText, shippableTextAndroidEmptyText);

            TextViewBindingAdapter.setText(this.drugNameText, drugNameItemDrugName);

            TextViewBindingAdapter.setText(this.memberNameText, memberNameText1);
        }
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
            // Assigns rather than ORs; bit 8 alone runs every branch of executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Stores the fragment used by the remove click; executeBindings never tests bit 2, so the
     * fragment matters only for later clicks.
     */
    @Override
    public void setContext(@Nullable RefillCartFragment context) {
        this.mContext = context;
        // The lock guards mDirtyFlags against the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // notifyPropertyChanged tells registered property listeners about the change;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    /**
     * Bit 1 falls in mask 9, so the next pass rewrites every text of the row for this item.
     */
    @Override
    public void setItem(@Nullable RxRefillShoppingCartItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Stores the view model for the change click; executeBindings never tests bit 4.
     */
    @Override
    public void setViewModel(@Nullable RefillCartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id to the typed setters; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((RefillCartFragment) variable);
        } else if (BR.item == variableId) {
            setItem((RxRefillShoppingCartItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RefillCartViewModel) variable);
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

    public static final SparseIntArray sViewsWithIds;

    static {
        // The eight views without binding tags map by id to slots 8 through 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_member_name_header, 8);
        sViewsWithIds.put(R.id.med_count_background, 9);
        sViewsWithIds.put(R.id.medications_count, 10);
        sViewsWithIds.put(R.id.rx_refill_title_layout, 11);
        sViewsWithIds.put(R.id.prescriptionDetails, 12);
        sViewsWithIds.put(R.id.rx_refill_qty, 13);
        sViewsWithIds.put(R.id.rx_refill_shippable, 14);
        sViewsWithIds.put(R.id.rx_refill_divider, 15);
    }


}
