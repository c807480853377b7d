package app.resources;

/**
 * Ids of the data-binding variables the app's bindings notify, as the data-binding build would
 * number them: 0 for all, then the names in alphabetical order.
 */
public final class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int cardDetail = 2;

  public static final int context = 3;

  public static final int handler = 4;

  public static final int isAddedToCart = 5;

  public static final int isPaymentVisible = 6;

  public static final int isShipable = 7;

  public static final int isShoppingCartEmpty = 8;

  public static final int item = 9;

  public static final int prescriptionData = 10;

  public static final int refillDetail = 11;

  public static final int robotoMedium = 12;

  public static final int robotoRegular = 13;

  public static final int updateContactFragment = 14;

  public static final int viewModel = 15;

  private BR() {
  }
}
