/*
 * Binds the search more-list footer, a LinearLayout root holding one text view with id
 * footer_text. The inflate overloads load the footer layout and call bind. bind returns a binding
 * only when footer_text is present and otherwise throws naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSearchMoreListFooterBinding implements ViewBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view found during bind.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  private final LinearLayout rootView;

  private ZmSearchMoreListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSearchMoreListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSearchMoreListFooterBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_search_more_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSearchMoreListFooterBinding  bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_text;
      // The search returns the first match in the order of rootView's children, so if footer_text
      // is duplicated, the first one found is bound.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ZmSearchMoreListFooterBinding ((LinearLayout) rootView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
