/*
 * Holds the phone number text view plus the bindable phone number and its two typefaces, which the
 * subclass reads to fill one labelled number row; assigning these fields marks nothing dirty.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;

public abstract class PhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactNoText;
  @Bindable
  public Typeface mNumberTypeface;
  @Bindable
  public Typeface mLabelTypeface;
  @Bindable
  public PhoneNumber mPhoneNumber;

  public PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactNoText = contactNoText;
  }
}
