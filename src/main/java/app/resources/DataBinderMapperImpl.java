/*
 * Turns a layout's root view into the binding object generated for it, using three static tables
 * filled when the class loads. getDataBinder first maps a layout resource id through layoutIds to
 * a local number from 1 to 10, then checks the root view's tag string against the one expected for
 * that layout before constructing the binding. getLayoutId runs the other way, from tag to layout
 * id, through tagToLayoutId, and convertBrIdToString looks up variable names in brNames.
 */
package app.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.refill.OrderProcessingBindingImpl;
import app.binding.refill.RxRefillItemBinding;
import app.binding.refill.RxRefillItemBindingImpl;
import app.binding.refill.RxRefillItemBindingImpl2;
import app.binding.refill.ReviewOrderBindingImpl;
import app.binding.refill.ShoppingCartBindingImpl;
import app.binding.refill.PhoneNumberBindingImpl;
import app.binding.refill.AddContactBindingImpl;
import app.binding.refill.NewContactBindingImpl;
import app.binding.refill.UpdateContactFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values the local case numbers 1 to 10; SparseIntArray.get
   * returns 0 for a missing key, which is why no layout is given 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(LayoutIds.cart_fragment, 1);
    layoutIds.put(LayoutIds.contact_list_adapter, 2);
    layoutIds.put(LayoutIds.fragment_contact, 3);
    layoutIds.put(LayoutIds.new_contact_list_adapter, 4);
    layoutIds.put(LayoutIds.refill_cart_item, 5);
    layoutIds.put(LayoutIds.rx_refill_drug_details_new, 6);
    layoutIds.put(LayoutIds.rx_refill_review_order_new, 7);
    layoutIds.put(LayoutIds.rx_review_item_list_new, 8);
    layoutIds.put(LayoutIds.submit_order_dialog_box, 9);
    layoutIds.put(LayoutIds.update_contact_fragment, 10);
  }

  /**
   * Returns a new list on each call, holding one fresh instance of the androidx.databinding
   * baseAdapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // An id not in layoutIds gives 0 here and falls through to the null return, so unknown layouts
    // don't throw.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag there is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId LayoutIds.cart_fragment maps to 1, and a root tag of
      // "layout/cart_fragment_0" yields a ShoppingCartBindingImpl; any other tag, such as
      // "layout/cart_fragment_1", throws IllegalArgumentException naming the received tag.
      switch (localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any type can be compared and a non-String
          // tag simply fails the match.
          if ("layout/cart_fragment_0".equals(tag)) {
            return new ShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/contact_list_adapter_0".equals(tag)) {
            return new PhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_adapter is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new AddContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/new_contact_list_adapter_0".equals(tag)) {
            return new NewContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_contact_list_adapter is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/refill_cart_item_0".equals(tag)) {
            return new RxRefillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refill_cart_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/rx_refill_drug_details_new_0".equals(tag)) {
            return new RxRefillItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_refill_drug_details_new is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/rx_refill_review_order_new_0".equals(tag)) {
            return new ReviewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_refill_review_order_new is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/rx_review_item_list_new_0".equals(tag)) {
            return new RxRefillItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_review_item_list_new is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/submit_order_dialog_box_0".equals(tag)) {
            return new OrderProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_order_dialog_box is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/update_contact_fragment_0".equals(tag)) {
            return new UpdateContactFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_contact_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId; every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tags are the ones getDataBinder accepts. A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag it doesn't hold, and the check below turns that into 0
    // before unboxing, which would otherwise throw NullPointerException.
    Integer layoutId = tagToLayoutId.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in brNames.
    return brNames.get(localId);
  }

  /**
   * The root tag of each layout above, as the binding layouts carry it.
   */
  public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);

  static {
    // Each tag here matches the literal getDataBinder compares against, so the two must change
    // together or getLayoutId and getDataBinder will disagree.
    tagToLayoutId.put("layout/cart_fragment_0", LayoutIds.cart_fragment);
    tagToLayoutId.put("layout/contact_list_adapter_0", LayoutIds.contact_list_adapter);
    tagToLayoutId.put("layout/fragment_contact_0", LayoutIds.fragment_contact);
    tagToLayoutId.put("layout/new_contact_list_adapter_0", LayoutIds.new_contact_list_adapter);
    tagToLayoutId.put("layout/refill_cart_item_0", LayoutIds.refill_cart_item);
    tagToLayoutId.put("layout/rx_refill_drug_details_new_0", LayoutIds.rx_refill_drug_details_new);
    tagToLayoutId.put("layout/rx_refill_review_order_new_0", LayoutIds.rx_refill_review_order_new);
    tagToLayoutId.put("layout/rx_review_item_list_new_0", LayoutIds.rx_review_item_list_new);
    tagToLayoutId.put("layout/submit_order_dialog_box_0", LayoutIds.submit_order_dialog_box);
    tagToLayoutId.put("layout/update_contact_fragment_0", LayoutIds.update_contact_fragment);
  }

  /**
   * The names of the variable ids in BR.
   */
  public static final SparseArray<String> brNames = new SparseArray<String>(16);

  static {
    // Keys are the BR field values and values their own names, so convertBrIdToString(BR.item)
    // gives "item".
    brNames.put(BR._all, "_all");
    brNames.put(BR.adapter, "adapter");
    brNames.put(BR.cardDetail, "cardDetail");
    brNames.put(BR.context, "context");
    brNames.put(BR.handler, "handler");
    brNames.put(BR.isAddedToCart, "isAddedToCart");
    brNames.put(BR.isPaymentVisible, "isPaymentVisible");
    brNames.put(BR.isShipable, "isShipable");
    brNames.put(BR.isShoppingCartEmpty, "isShoppingCartEmpty");
    brNames.put(BR.item, "item");
    brNames.put(BR.prescriptionData, "prescriptionData");
    brNames.put(BR.refillDetail, "refillDetail");
    brNames.put(BR.robotoMedium, "robotoMedium");
    brNames.put(BR.robotoRegular, "robotoRegular");
    brNames.put(BR.updateContactFragment, "updateContactFragment");
    brNames.put(BR.viewModel, "viewModel");
  }

  /**
   * Never returns a binding: it returns null for a null or empty array, for an unknown layout, and
   * for a known layout whose first view has a tag, and throws only when that first view's tag is
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
