/*
 * Holds one contact number text view plus the bindable contact and two typefaces that the subclass
 * reads to fill a single contact row; assigning these fields marks nothing dirty.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.ttg.model.pharmacyContact.NewContactNo;

public abstract class NewContactBinding extends ViewDataBinding {

    @Bindable
    public Typeface mNumberTypeface;
    @Bindable
    public Typeface mLabelTypeface;
    @NonNull
    public final TextView contactNoText;
    @Bindable
    public NewContactNo mNewContact;

    public NewContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactNoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactNoText = contactNoText;
    }
}
