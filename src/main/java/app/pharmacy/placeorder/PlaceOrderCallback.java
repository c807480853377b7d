/*
 * Declares a member-less interface; PlaceOrderManager implements it without adding methods.
 */
package app.pharmacy.placeorder;

public interface PlaceOrderCallback {
}
