/*
 * Declares the widgets and bindable state of an add-contact screen. A subclass constructor hands
 * in six widgets. The public fields add a flag that switches between the adding-contact and
 * listing views, a click handler fragment and two typefaces, and the subclass reads them all when
 * it applies bindings.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drug.webview.AddContactFragment;

public abstract class AddContactBinding extends ViewDataBinding {
  @NonNull
  public final Button addContactButton;
  @NonNull
  public final LinearLayout contactsLayout;
  @NonNull
  public final Button nextButton;
  @NonNull
  public final RecyclerView contactsList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Read by the subclass to choose which views are VISIBLE and which are GONE; assigning it alone
   * marks nothing dirty, so the views change only on the next full bind.
   */
  @Bindable
  public boolean mIsAddingContact;
  /**
   * Receives the add-contact and next button clicks; while it is null those clicks do nothing.
   */
  @Nullable
  public AddContactFragment mHandler;
  @Bindable
  public Typeface mRegularTypeface;
  @Bindable
  public Typeface mBoldTypeface;

  /**
   * The subclass passes views from its bindings array in this exact order, so swapping two Button
   * or TextView arguments would still compile but bind the wrong widgets.
   */
  public AddContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBarInclude, Button addContactButton, LinearLayout contactsLayout,
      LinearLayout emailFieldInclude, Button nextButton, RecyclerView contactsList,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactButton = addContactButton;
    this.contactsLayout = contactsLayout;
    this.nextButton = nextButton;
    this.contactsList = contactsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
