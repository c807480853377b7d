/*
 * Empty interface with no members; AddressPresenter implements it as a type.
 */
package app.pharmacy.presenter;

public interface AddressContract {
}
