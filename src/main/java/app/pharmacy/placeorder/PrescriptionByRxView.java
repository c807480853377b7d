/*
 * Empty marker interface with no methods, implemented by PrescriptionByRxPresenter.
 */
package app.pharmacy.placeorder;

public interface PrescriptionByRxView {
}
