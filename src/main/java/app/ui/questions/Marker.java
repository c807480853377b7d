/*
 * Declares an empty interface with no methods or constants.
 */
package app.ui.questions;

public interface Marker {}
