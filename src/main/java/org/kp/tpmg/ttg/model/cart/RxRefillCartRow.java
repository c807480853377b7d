/*
 * Four distinct int codes, 0 to 3, for cart row kinds; interface fields are implicitly static
 * final.
 */
package org.kp.tpmg.ttg.model.cart;

public interface RxRefillCartRow {
	public int HEADER = 0;
	public int SUB_HEADER = 1;
	public int FOOTER = 2;
	public int ITEM = 3;
}
