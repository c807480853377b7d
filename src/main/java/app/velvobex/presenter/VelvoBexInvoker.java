/*
 * Entry point for requesting trial claims for one prescription and its cart items.
 */
package app.velvobex.presenter;

import java.util.List;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public interface VelvoBexInvoker {

    void invokeVelvoBexAPI(String rxNumber, List<RxRefillShoppingCartItem> shoppingCartItems);

}
