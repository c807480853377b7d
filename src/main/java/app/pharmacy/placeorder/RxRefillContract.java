/*
 * Empty marker interface with no methods, implemented by RxRefillPresenter.
 */
package app.pharmacy.placeorder;

public interface RxRefillContract {
}
