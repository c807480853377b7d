/*
 * Gives typed access to a CardView banner layout holding title, content, sub-content and
 * page-count text, a checkbox and an actions row. Inflation always goes through bind, which
 * resolves the six children by id and returns a binding only when each is present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.videomeetings.R;

public final class ZmPhoneTabBannerBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ZMPrismCheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after each of the six views has been found.
   */
  private ZmPhoneTabBannerBinding(@NonNull CardView rootView, @NonNull LinearLayout actions,
      @NonNull ZMPrismCheckBox checkbox, @NonNull TextView content, @NonNull TextView pageCount,
      @NonNull TextView subContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.actions = actions;
    this.checkbox = checkbox;
    this.content = content;
    this.pageCount = pageCount;
    this.subContent = subContent;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPhoneTabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPhoneTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; the explicit addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_phone_tab_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPhoneTabBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order and the block is left at the first null, so only one missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ZMPrismCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pageCount;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.subContent;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to CardView requires the root to be a CardView; otherwise ClassCastException is
      // thrown.
      return new ZmPhoneTabBannerBinding((CardView) rootView, actions, checkbox, content, pageCount,
          subContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so an absent pageCount view is reported by its full
    // id name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
