/*
 * Empty interface with no members; PharmacyConfigPresenter implements it as a type.
 */
package app.pharmacy.view;

public interface PharmacyConfigContract {
}
