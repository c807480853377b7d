/*
 * Binds the developer options row layout to typed fields. inflate builds the view tree from
 * R.layout.kpca_developer_options_item and hands its root to bind, which finds the chevron image
 * and the title text by id and keeps them with the root in an immutable instance. Callers place
 * the row through getRoot and fill it through the public fields.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeveloperOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView developerOptionChevron;

  @NonNull
  public final TextView developerOptionTitle;

  private KpcaDeveloperOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView developerOptionChevron, @NonNull TextView developerOptionTitle) {
    this.rootView = rootView;
    this.developerOptionChevron = developerOptionChevron;
    this.developerOptionTitle = developerOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // fit parent without adding it; the add is done explicitly below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_developer_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.developer_option_chevron;
      ImageView developerOptionChevron = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionChevron == null) {
        break missingId;
      }

      id = R.id.developer_option_title;
      TextView developerOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new KpcaDeveloperOptionsItemBinding((LinearLayout) rootView, developerOptionChevron,
          developerOptionTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
