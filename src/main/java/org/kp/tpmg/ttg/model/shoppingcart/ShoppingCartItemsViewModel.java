package org.kp.tpmg.ttg.model.shoppingcart;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * View model class holding the Shopping Cart Items
 */
public class ShoppingCartItemsViewModel extends AndroidViewModel {

	/**
	 * This stays null until getRxRefillShoppingCartItems runs. addCartItem and removeCartItem
	 * dereference it, so that getter must be called first.
	 */
	public MutableLiveData<List<RxRefillShoppingCartItem>> mCartItems;

	public ShoppingCartItemsViewModel(Application application) {
		super(application);
	}

	/**
	 * Initialise the Shopping Cart Items with an empty list
	 */
	private void loadCartItems() {
		List<RxRefillShoppingCartItem> cartItems = new ArrayList<>();
		mCartItems.setValue(cartItems);
	}

	/**
	 * Add the given item to the Shopping Cart Items
	 */
	public void addCartItem(RxRefillShoppingCartItem cartItem) {
		// The items are copied into a new list and that list is published, so observers get a
		// fresh instance and the list already published is never mutated. A null value starts from
		// an empty list.
		List<RxRefillShoppingCartItem> currentCartItemList = mCartItems.getValue();
		List<RxRefillShoppingCartItem> cartItemList;
		if( currentCartItemList == null)
		{
			cartItemList = new ArrayList<>();
		} else {
			cartItemList = new ArrayList<>(currentCartItemList.size());
			for (int i = 0; i < currentCartItemList.size(); i++) {
				cartItemList.add(currentCartItemList.get(i));
			}
		}
		cartItemList.add(cartItem);
		mCartItems.setValue(cartItemList);
	}

	/**
	 * Get the currently loaded Shopping Cart Items, creating them on first access
	 */
	public MutableLiveData<List<RxRefillShoppingCartItem>> getRxRefillShoppingCartItems() {
		if (mCartItems == null) {
			mCartItems = new MutableLiveData<>();
			loadCartItems();
		}
		return mCartItems;
	}

	/**
	 * Remove the Shopping Cart Item for the given rxNumber
	 */
	public void removeCartItem(String rxNumber) {
		List<RxRefillShoppingCartItem> currentCartItemList = mCartItems.getValue();
		List<RxRefillShoppingCartItem> cartItemList = new ArrayList<>(currentCartItemList.size());
			for (int i=0; i<currentCartItemList.size(); i++) {
				cartItemList.add(currentCartItemList.get(i));
			}
		int listIndex=-1;
		// The loop scans the whole list, so with duplicates only the last matching rxNumber is
		// removed. With no match, an unchanged copy is still published.
		for (int i=0; i<cartItemList.size();i++){
			if(cartItemList.get(i).getRxNumber().equalsIgnoreCase(rxNumber)){
				listIndex=i;
			}
		}
		if(listIndex != -1){
			cartItemList.remove(listIndex);
		}
		mCartItems.setValue(cartItemList);
	}

}
