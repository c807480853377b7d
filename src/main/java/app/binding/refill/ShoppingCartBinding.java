/*
 * Declares the views and bound values of a refill shopping cart screen: the checkout button,
 * empty-cart layout, footer, item list and scroll view, plus a click handler fragment, an
 * empty-cart flag and the list adapter. The three abstract setters are how callers change the
 * bound values.
 */
package app.binding.refill;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drug.webview.RefillCartAdapter;
import app.drug.webview.RefillCartFragment;

public abstract class ShoppingCartBinding extends ViewDataBinding {

    @NonNull
    public final Button checkOutButton;
    @NonNull
    public final RelativeLayout emptyCartLayout;
    @NonNull
    public final TextView estimatedFooter;
    @NonNull
    public final RecyclerView cartItemList;
    @NonNull
    public final NestedScrollView cartScrollView;
    /**
     * Nullable; the subclass drops the checkout click while it is null.
     */
    @Nullable
    public RefillCartFragment mHandler;
    /**
     * Chooses between showing the empty-cart layout and the cart scroll view.
     */
    @Bindable
    public boolean mIsShoppingCartEmpty;
    @Bindable
    public RefillCartAdapter mAdapter;

    /**
     * A subclass passes views from its bindings array in this exact order, so the argument
     * positions must stay in step with it.
     */
    public ShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount, View appBarInclude, Button checkOutButton, RelativeLayout emptyCartLayout, TextView estimatedFooter, RecyclerView cartItemList, NestedScrollView cartScrollView, TextView emptyCartText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.checkOutButton = checkOutButton;
        this.emptyCartLayout = emptyCartLayout;
        this.estimatedFooter = estimatedFooter;
        this.cartItemList = cartItemList;
        this.cartScrollView = cartScrollView;
    }

    public abstract void setHandler(@Nullable RefillCartFragment handler);

    /**
     * Takes a primitive boolean, so a null arriving through setVariable throws
     * NullPointerException when it is unboxed.
     */
    public abstract void setIsShoppingCartEmpty(boolean isShoppingCartEmpty);

    public abstract void setAdapter(@Nullable RefillCartAdapter adapter);
}
