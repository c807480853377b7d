/*
 * Declares the view holder for a contact-details form: a submit button, a title and four
 * ActionEditText fields for first name, last name, phone and email. It also holds two bindable
 * variables, a Typeface and an UpdateContactFragment, whose setters a concrete subclass must
 * implement. The subclass builds it once from views it has already located and passes
 * bindingComponent, root and localFieldCount straight to ViewDataBinding.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.drug.webview.UpdateContactFragment;

import org.kp.tpmg.ttg.views.ActionEditText;

public abstract class ContactInfoBinding extends ViewDataBinding {
    @Nullable
    public Typeface mRobotoRegular;
    @Nullable
    public UpdateContactFragment mUpdateContactFragment;
    
    // views
    @NonNull
    public final View mRoot;
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final ActionEditText mFirstNameField;
    @NonNull
    public final ActionEditText mLastNameField;
    @NonNull
    public final ActionEditText mPhoneField;
    @NonNull
    public final ActionEditText mEmailField;

    /**
     * mRoot comes from root1, a separate argument from the root handed to the superclass; each
     * view reference is stored exactly as passed in.
     */
    public ContactInfoBinding(Object bindingComponent, View root,
        int localFieldCount, View root1, Button submitButton, TextView titleView, ActionEditText firstNameField, ActionEditText lastNameField,
        ActionEditText phoneField, ActionEditText emailField) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = root1;
        this.mSubmitButton = submitButton;
        this.mTitleView = titleView;
        this.mFirstNameField = firstNameField;
        this.mLastNameField = lastNameField;
        this.mPhoneField = phoneField;
        this.mEmailField = emailField;
    }

    public abstract void setRobotoRegular(@Nullable Typeface RobotoRegular);
    public abstract void setUpdateContactFragment(@Nullable UpdateContactFragment UpdateContactFragment);
}
