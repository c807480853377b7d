/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package app.pharmacy.placeorder;

public interface OrderPlacementListener {
}
