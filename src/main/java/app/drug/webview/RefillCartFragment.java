/*
 * Shows the refill shopping cart and handles item removal. onAttach stores the context that later
 * steps cast to an activity. onCreate fetches the shared cart items model from the session and a
 * fragment-scoped cart model. onCreateView reads the current items, sorts them in place and asks
 * the cart model for per-member counts. Those counts feed the observer registered in setObserver,
 * which builds a new RefillCartAdapter from the current items and counts each time counts arrive.
 * Removing an item goes through a confirmation dialog and then requests counts again.
 */
package app.drug.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.binding.refill.ShoppingCartBinding;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.refill.viewmodel.RefillCartViewModel;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;

public class RefillCartFragment extends PharmacyCheckoutFragment {
    public ShoppingCartBinding binding;
    public ShoppingCartItemsViewModel viewModel;
    public List<RxRefillShoppingCartItem> cartItems;
    public RefillCartViewModel cartViewModel2;
    public ArrayList<String> memberCounts;
    /**
     * Set in onAttach; showCartPretext, setupToolbar and the remove dialog read it, so they need
     * the fragment to be attached first.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        cartViewModel2 = ViewModelProviders.of(this)
                .get(RefillCartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.cart_fragment, container, false);
        // Takes the items list currently held by the shared model, which must be non-null; the
        // later sort reorders that same list object.
        cartItems = viewModel.getRxRefillShoppingCartItems()
                .getValue();

        binding.setIsShoppingCartEmpty(cartItems.isEmpty());
        binding.setHandler(this);
        setupToolbar(binding.getRoot());

        showCartPretext();
        setObserver();
        // RefillCartAdapter treats consecutive items with the same member name as one group, so
        // its headers and dividers follow the order this sort leaves; counts are requested after
        // sorting so they match that order.
        Collections.sort(cartItems, RxRefillShoppingCartItem.userTypeComparator);
        cartViewModel2.getMemberItemCount(cartItems);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(
            final Menu menu,
            final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    public final void showCartPretext() {

        String cartPretext = PharmacySession.getInstance()
                .getContentMappingModelObj()
                .getCartPretext();
        // The footer is set before the try block, so it still shows the HTML text if the tel
        // extraction below fails.
        binding.estimatedFooter.setText(Html.fromHtml(cartPretext));
        try {
            cartPretext = PharmacySession.getInstance()
                    .getContentMappingModelObj()
                    .getCartPretext();
            if (PharmacyUtils.isContainTelString(cartPretext)) {
                int startIndex;
                int endIndex;
                String telNumber;
                startIndex = cartPretext.indexOf("<tel>");
                endIndex = cartPretext.indexOf("</tel>");
                // Adding 5 skips the five-character "<tel>" tag; for "a<tel>b</tel>" startIndex is
                // 1, the text starts at 6 and endIndex is 7, giving "b". A missing closing tag
                // gives -1, which makes substring throw, and the catch logs it.
                telNumber = cartPretext.substring(startIndex + 5, endIndex);
                PharmacyUtils.setSpannableString(context, telNumber, binding.estimatedFooter);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    public final void setupToolbar(final View view) {

        // The casts below require the context stored in onAttach to be an AppCompatActivity;
        // setHasOptionsMenu lets this fragment take part in the options menu.
        Toolbar toolbar = view.findViewById(IdRes.app_bar);

        ((AppCompatActivity) context).setSupportActionBar(toolbar);

        ((AppCompatActivity) context).getSupportActionBar()
                .setTitle(StringResources.shopping_cart);
        ((AppCompatActivity) context).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);

    }

    public void onRemoveClicked(final String itemId) {
        confirmRemoveItem(itemId);
    }

    public void onCheckOutClicked() {

        makeReviewOrderApiCall();
        trialClaimFetchMode(true);
    }

    /**
     * Nothing is removed until OK is pressed; the cancel button only dismisses the dialog.
     */
    public final void confirmRemoveItem(String itemId) {

        AlertDialogHelper alertDialog = new AlertDialogHelper(context, context.getString(StringResources.remove_item),
                context.getString(StringResources.remove_item_message), context.getString(StringResources.ok_text),
                (dialog, which) -> {

                    // The updated model is stored back in the session right after the removal.
                    viewModel.removeCartItem(itemId);
                    PharmacySession.getInstance()
                            .setShoppingCartItemsViewModel(viewModel);

                    // Show the empty state and hide the menu item once the last item is removed.
                    if (viewModel.getRxRefillShoppingCartItems()
                            .getValue()
                            .isEmpty()) {
                        binding.setIsShoppingCartEmpty(true);
                        closeMenuItem.setVisible(false);
                    }
                    cartItems = viewModel.getRxRefillShoppingCartItems()
                            .getValue();
                    // A new count result reaches the memberItemCounts observer, which rebuilds the
                    // adapter over the refreshed list; checkIsShipable then works on that same
                    // list.
                    cartViewModel2.getMemberItemCount(cartItems);
                    cartViewModel2.checkIsShipable(cartItems);

                    if (!cartItems.isEmpty()) {
                        cartViewModel2.getMemberItemCount(cartItems);
                    } else {
                        binding.setIsShoppingCartEmpty(true);
                    }
                    dialog.dismiss();
                }, context.getString(StringResources.cancelAlert), (dialog, which) -> dialog.dismiss());
        alertDialog.showDialog();

    }

    public final void setObserver() {
        cartViewModel2.memberItemCounts
                .observe(getViewLifecycleOwner(), arrayList -> {
                    memberCounts = arrayList;
                    // Each emission replaces the adapter rather than updating the old one, pairing
                    // the counts with whatever cartItems holds at that moment.
                    RefillCartAdapter adapter = new RefillCartAdapter(cartItems, memberCounts, cartViewModel2, this);
                    binding.setAdapter(adapter);
                });
        cartViewModel2.nameChanged
                .observe(this, onNameClicked -> {

                    FragmentManager fm =getFragmentManager();
                    // popBackStack only queues a pop, so the entry count stays the same during the
                    // loop; with three entries the loop queues two pops and the call below queues
                    // a third, clearing the whole stack.
                    for(int i =1; i<fm.getBackStackEntryCount(); i++){
                        fm.popBackStack();
                    }


                    getFragmentManager().popBackStack();
                });
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
