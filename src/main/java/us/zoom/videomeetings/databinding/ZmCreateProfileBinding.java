/*
 * Gives typed access to a profile-creation form layout: back and OK buttons, four text inputs, a
 * title bar and three text views. inflate creates the layout and calls bind, which looks up the
 * ten children in declaration order, nesting one check per child, and creates the binding only
 * after the last one is found. If any lookup returns null, control drops to the end of bind, which
 * throws naming the child that failed. Fields are final and set once, so they keep pointing at the
 * views of the same inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCreateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final Button btnBack;
  
  @NonNull
  public final Button btnOK;
  
  @NonNull
  public final EditText edtFirstName;
  
  @NonNull
  public final EditText edtLastName;
  
  @NonNull
  public final EditText edtPassword;
  
  @NonNull
  public final EditText edtVerifyPassword;
  
  @NonNull
  public final LinearLayout panelTitleBar;
  
  @NonNull
  public final TextView txtError;
  
  @NonNull
  public final TextView txtMessage;
  
  @NonNull
  public final TextView txtTitle;
  
  @NonNull
  public static ZmCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater set layout params from the parent without
    // adding the view; the following addView does the attach, so parent must be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.zm_create_profile, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
  
  /**
   * Argument order must match the single call in bind, since several parameters share a type: four
   * are EditText and three are TextView, so a swap would still compile but wire the wrong view.
   */
  private ZmCreateProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnOK, @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtPassword, @NonNull EditText edtVerifyPassword, @NonNull LinearLayout panelTitleBar, @NonNull TextView txtError, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.edtVerifyPassword = edtVerifyPassword;
    this.panelTitleBar = panelTitleBar;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }
  
  @NonNull
  public static ZmCreateProfileBinding bind(@NonNull View view) {
    // Example: with btnBack, btnOK and edtFirstName present but edtLastName absent, id ends as
    // R.id.edtLastName, the six later lookups are skipped and the exception names edtLastName.
    int id = R.id.btnBack;
    Button backButton = (Button)ViewBindings.findChildViewById(view, id);
    if (backButton != null) {
      id = R.id.btnOK;
      Button okButton = (Button)ViewBindings.findChildViewById(view, id);
      if (okButton != null) {
        id = R.id.edtFirstName;
        EditText firstNameText = (EditText)ViewBindings.findChildViewById(view, id);
        if (firstNameText != null) {
          id = R.id.edtLastName;
          EditText lastNameText = (EditText)ViewBindings.findChildViewById(view, id);
          if (lastNameText != null) {
            id = R.id.edtPassword;
            EditText passwordText = (EditText)ViewBindings.findChildViewById(view, id);
            if (passwordText != null) {
              id = R.id.edtVerifyPassword;
              EditText verifyPasswordText = (EditText)ViewBindings.findChildViewById(view, id);
              if (verifyPasswordText != null) {
                id = R.id.panelTitleBar;
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                  id = R.id.txtError;
                  TextView errorView = (TextView)ViewBindings.findChildViewById(view, id);
                  if (errorView != null) {
                    id = R.id.txtMessage;
                    TextView messageView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                      id = R.id.txtTitle;
                      TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
                      if (titleView != null)
                        return new ZmCreateProfileBinding((LinearLayout)view, backButton, okButton, firstNameText, lastNameText, passwordText, verifyPasswordText, linearLayout, errorView, messageView, titleView); 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
