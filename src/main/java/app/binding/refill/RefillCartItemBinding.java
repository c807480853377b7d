/*
 * Declares the data binding class for one refill cart row. The generated subclass passes the row's
 * views into the constructor, where they become final fields set once. It also holds three
 * bindable variables: the cart item, the RefillCartFragment and the RefillCartViewModel. The
 * subclass implements the three setters that store them.
 */
package app.binding.refill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drug.webview.RefillCartFragment;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

/**
 * Binding of one cart row (refill_cart_item): the member header with its item count, the drug,
 * status, quantity and shippable texts, the change and remove buttons, and the group divider.
 * RxRefillItemBindingImpl fills the bound views from mItem.
 */
public abstract class RefillCartItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout memberHeader;
    @NonNull
    public final ImageView itemCountBackground;
    @NonNull
    public final TextView changeButton;
    @NonNull
    public final TextView itemCountText;
    @NonNull
    public final RelativeLayout prescriptionDetails;
    @NonNull
    public final TextView shippableText;
    @NonNull
    public final View groupDivider;
    @NonNull
    public final TextView quantityLabel;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView removeButton;
    @NonNull
    public final TextView shippableLabel;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView drugNameText;
    @NonNull
    public final LinearLayout refillUserView;
    @NonNull
    public final TextView memberNameText;

    /**
     * Set these through setItem, setContext and setViewModel, which the subclass implements;
     * writing a field directly does not go through that setter.
     */
    @Bindable
    public RxRefillShoppingCartItem mItem;
    /**
     * Holds a RefillCartFragment, the type setContext accepts.
     */
    @Bindable
    public RefillCartFragment mContext;
    @Bindable
    public RefillCartViewModel mViewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The fifteen views
     * follow in a fixed order and are assigned by position, so this order must match the
     * subclass's call.
     */
    public RefillCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout memberHeader, ImageView itemCountBackground, TextView changeButton,
            TextView itemCountText, RelativeLayout prescriptionDetails, TextView shippableText,
            View groupDivider, TextView quantityLabel, TextView statusText, TextView removeButton,
            TextView shippableLabel, TextView quantityText, TextView drugNameText,
            LinearLayout refillUserView, TextView memberNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberHeader = memberHeader;
        this.itemCountBackground = itemCountBackground;
        this.changeButton = changeButton;
        this.itemCountText = itemCountText;
        this.prescriptionDetails = prescriptionDetails;
        this.shippableText = shippableText;
        this.groupDivider = groupDivider;
        this.quantityLabel = quantityLabel;
        this.statusText = statusText;
        this.removeButton = removeButton;
        this.shippableLabel = shippableLabel;
        this.quantityText = quantityText;
        this.drugNameText = drugNameText;
        this.refillUserView = refillUserView;
        this.memberNameText = memberNameText;
    }

    public abstract void setItem(@Nullable RxRefillShoppingCartItem item);

    public abstract void setContext(@Nullable RefillCartFragment context);

    public abstract void setViewModel(@Nullable RefillCartViewModel viewModel);
}
