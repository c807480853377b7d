/*
 * Wraps an inflated fragment_share_card so a screen reaches its two titles, the two email fields,
 * the instructions, the send button and the emailing layout with its message as typed fields.
 * inflate creates the view tree and passes it to bind. bind finds the eight views by id under the
 * root and builds the holder only if every one exists; otherwise it throws a NullPointerException
 * naming the first id it could not find. The holder keeps no other state. The root has to be a
 * FrameLayout, because bind casts it.
 */
package org.kp.tpmg.ttg.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.tpmg.ttg.dmc.R;

/**
 * Holds the views of fragment_share_card: the cards to choose, the recipient's address twice, the
 * send button, and the layout shown while the email is prepared.
 */
public final class ShareCardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseCardsTitle;

  @NonNull
  public final TextView emailRecipientTitle;

  @NonNull
  public final EditText recipientEmail;

  @NonNull
  public final EditText confirmEmail;

  @NonNull
  public final TextView emailInstructions;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout emailingLayout;

  @NonNull
  public final TextView preparingEmailMessage;

  private ShareCardFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView chooseCardsTitle,
      @NonNull TextView emailRecipientTitle, @NonNull EditText recipientEmail,
      @NonNull EditText confirmEmail, @NonNull TextView emailInstructions,
      @NonNull Button sendButton, @NonNull LinearLayout emailingLayout,
      @NonNull TextView preparingEmailMessage) {
    this.rootView = rootView;
    this.chooseCardsTitle = chooseCardsTitle;
    this.emailRecipientTitle = emailRecipientTitle;
    this.recipientEmail = recipientEmail;
    this.confirmEmail = confirmEmail;
    this.emailInstructions = emailInstructions;
    this.sendButton = sendButton;
    this.emailingLayout = emailingLayout;
    this.preparingEmailMessage = preparingEmailMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is neither attached nor given a parent's
   * layout params.
   */
  @NonNull
  public static ShareCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached here, so the parent's layout params
    // still apply. Attaching happens below with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out of the labeled block it
    // still holds that view's id for the message. Lookups go in field order: with both
    // confirm_email and send_button absent, confirm_email is reported.
    int id;
    missingId: {
      id = R.id.choose_cards_title;
      TextView chooseCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsTitle == null) {
        break missingId;
      }
      id = R.id.email_recipient_title;
      TextView emailRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailRecipientTitle == null) {
        break missingId;
      }
      id = R.id.recipient_email;
      EditText recipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }
      id = R.id.confirm_email;
      EditText confirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmail == null) {
        break missingId;
      }
      id = R.id.email_instructions;
      TextView emailInstructions = ViewBindings.findChildViewById(rootView, id);
      if (emailInstructions == null) {
        break missingId;
      }
      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.emailing_layout;
      LinearLayout emailingLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailingLayout == null) {
        break missingId;
      }
      id = R.id.preparing_email_message;
      TextView preparingEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (preparingEmailMessage == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; a root that is not a FrameLayout fails here
      // with a ClassCastException instead.
      return new ShareCardFragmentBinding((FrameLayout) rootView, chooseCardsTitle,
          emailRecipientTitle, recipientEmail, confirmEmail, emailInstructions, sendButton,
          emailingLayout, preparingEmailMessage);
    }
    // Converts the numeric id to its package:type/name form so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
