/*
 * Wraps the zm_ai_companion_notice_bottom_sheet layout, whose root is a LinearLayout, and exposes
 * four of its child views as final fields. The inflate overloads inflate the layout, attach it
 * only on request, and pass the root to bind. bind resolves each child id in order and either
 * constructs the binding or throws, naming the first id it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAiCompanionNoticeBottomSheetBinding implements ViewBinding {
  public final ZMCommonTextView btnTurnOffAI;

  public final ZMRecyclerView recyclerViewAIs;

  public final ZMCommonTextView txtAppsDesc;

  public final ZMCommonTextView txtAppsLearnMore;

  private final LinearLayout rootView;

  /**
   * Only bind calls this, after all four lookups returned views, so the fields are never null.
   */
  private ZmAiCompanionNoticeBottomSheetBinding(LinearLayout rootView,
      ZMCommonTextView btnTurnOffAI, ZMRecyclerView recyclerViewAIs,
      ZMCommonTextView txtAppsDesc, ZMCommonTextView txtAppsLearnMore) {
    this.rootView = rootView;
    this.btnTurnOffAI = btnTurnOffAI;
    this.recyclerViewAIs = recyclerViewAIs;
    this.txtAppsDesc = txtAppsDesc;
    this.txtAppsLearnMore = txtAppsLearnMore;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout there.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmAiCompanionNoticeBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAiCompanionNoticeBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_ai_companion_notice_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return. The four ids below must each name
   * a child of the declared type.
   */
  public static ZmAiCompanionNoticeBottomSheetBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // A failed lookup breaks out with id set to the missing id, while success returns from inside
    // the block, so what follows runs only on failure.
    missingId: {
      id = R.id.btnTurnOffAI;
      ZMCommonTextView btnTurnOffAI = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOffAI == null) {
        break missingId;
      }

      id = R.id.recyclerViewAIs;
      ZMRecyclerView recyclerViewAIs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAIs == null) {
        break missingId;
      }

      id = R.id.txtAppsDesc;
      ZMCommonTextView txtAppsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAppsDesc == null) {
        break missingId;
      }

      id = R.id.txtAppsLearnMore;
      ZMCommonTextView txtAppsLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtAppsLearnMore == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ZmAiCompanionNoticeBottomSheetBinding((LinearLayout) rootView, btnTurnOffAI,
          recyclerViewAIs, txtAppsDesc, txtAppsLearnMore);
    }
    // Turns the failing id into its resource name. For example, a layout without txtAppsLearnMore
    // passes the three earlier lookups and reports a name ending in id/txtAppsLearnMore.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of bind or inflate unless that caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
