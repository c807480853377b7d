/*
 * inflate always inflates unattached, adds the root to the parent only if asked, and then hands it
 * to bind. bind looks up three child views by ID and wraps them with the root. The first child it
 * cannot find ends binding with a NullPointerException that names that resource.
 */
package org.kp.tpmg.ttg.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.tpmg.ttg.dmc.R;

/**
 * Holds the views of dcmmain_backside_fragment: the contact and disclaimer containers of the back of
 * the card, and the link to its front.
 */
public final class DcmmainBacksideFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout disclaimerContainer;

  @NonNull
  public final TextView frontOfCardText;

  private DcmmainBacksideFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contactContainer, @NonNull LinearLayout disclaimerContainer,
      @NonNull TextView frontOfCardText) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.disclaimerContainer = disclaimerContainer;
    this.frontOfCardText = frontOfCardText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DcmmainBacksideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcmmainBacksideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached here, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dcmmain_backside_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcmmainBacksideFragmentBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each break skips the return and leaves id at the view that was not
    // found.
    missingId: {
      id = R.id.contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }
      id = R.id.disclaimer_container;
      LinearLayout disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContainer == null) {
        break missingId;
      }
      id = R.id.front_of_card_text;
      TextView frontOfCardText = ViewBindings.findChildViewById(rootView, id);
      if (frontOfCardText == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ScrollView; any other root throws
      // ClassCastException.
      return new DcmmainBacksideFragmentBinding((ScrollView) rootView, contactContainer,
          disclaimerContainer, frontOfCardText);
    }
    // getResourceName gives the full package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
