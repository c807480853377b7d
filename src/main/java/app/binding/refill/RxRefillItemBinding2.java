/*
 * Declares the row binding for one refill cart item. It holds views for the member header, the
 * change and remove actions, status, price, quantity, shippable flag, drug name and member name.
 * It also holds three variables: the hosting ReviewOrderFragment, a RefillCartViewModel and the
 * RxRefillShoppingCartItem being shown. A concrete subclass supplies the setters and the logic
 * that writes the item into these views and handles the row's clicks.
 */
package app.binding.refill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.drug.webview.ReviewOrderFragment;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public abstract class RxRefillItemBinding2 extends ViewDataBinding {
    /**
     * Read by the subclass's binding pass and click handler; all three may be null, as their
     * annotations allow.
     */
    @Nullable
    public ReviewOrderFragment mContext;
    @Nullable
    public RefillCartViewModel mViewModel;
    @Nullable
    public RxRefillShoppingCartItem mItem;

    // views
    @NonNull
    public final RelativeLayout mMemberHeaderView;
    @NonNull
    public final TextView mChangeView;
    @NonNull
    public final TextView mMedicationsCountView;
    @NonNull
    public final TextView mStatusView;
    @NonNull
    public final View mDividerView;
    @NonNull
    public final TextView mPriceView;
    @NonNull
    public final TextView mQuantityView;
    @NonNull
    public final TextView mRemoveView;
    @NonNull
    public final TextView mShippableView;
    @NonNull
    public final TextView mDrugNameView;
    @NonNull
    public final TextView mMemberNameView;

    /**
     * Takes sixteen views but keeps eleven; medCountBackground, prescriptionDetails, refillQty,
     * refillShippable and refillTitleLayout are accepted and then dropped.
     */
    public RxRefillItemBinding2(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout memberHeaderView, ImageView medCountBackground, TextView changeView, TextView medicationsCountView,
        RelativeLayout prescriptionDetails, TextView statusView, View dividerView, TextView priceView, TextView refillQty,
        TextView quantityView, TextView removeView, TextView refillShippable, TextView shippableView, TextView drugNameView,
        LinearLayout refillTitleLayout, TextView memberNameView) {
        super(bindingComponent, root, localFieldCount);
        this.mMemberHeaderView = memberHeaderView;
        this.mChangeView = changeView;
        this.mMedicationsCountView = medicationsCountView;
        this.mStatusView = statusView;
        this.mDividerView = dividerView;
        this.mPriceView = priceView;
        this.mQuantityView = quantityView;
        this.mRemoveView = removeView;
        this.mShippableView = shippableView;
        this.mDrugNameView = drugNameView;
        this.mMemberNameView = memberNameView;
    }

    public abstract void setContext(@Nullable ReviewOrderFragment Context);
    public abstract void setItem(@Nullable RxRefillShoppingCartItem Item);
    public abstract void setViewModel(@Nullable RefillCartViewModel ViewModel);

}
