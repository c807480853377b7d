/*
 * Declares an empty class with no fields or methods.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

public class SubOrderList {
}
