/*
 * Binds the zm_polling_search_dummy layout to typed fields for its text view and its surrounding
 * linear panel. The inflate methods create the layout and delegate to bind. bind looks up both
 * children in order and either returns a binding holding them with the FrameLayout root, or throws
 * an exception naming the first id it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * The type Zm polling search dummy binding.
 */
public final class ZmPollingSearchDummyBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the FrameLayout that bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Edt search dummy.
   */
  @NonNull
  public final ZMCommonTextView edtSearchDummy;

  /**
   * The Panel edit search dummy.
   */
  @NonNull
  public final LinearLayout panelEditSearchDummy;

  /**
   * Reachable only through bind, after both children have been found.
   */
  private ZmPollingSearchDummyBinding(@NonNull FrameLayout rootView,
      @NonNull ZMCommonTextView edtSearchDummy, @NonNull LinearLayout panelEditSearchDummy) {
    this.rootView = rootView;
    this.edtSearchDummy = edtSearchDummy;
    this.panelEditSearchDummy = panelEditSearchDummy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPollingSearchDummyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPollingSearchDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The optional attach happens next, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_polling_search_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPollingSearchDummyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id, so the error names it.
    missingId: {
      id = R.id.edtSearchDummy;
      ZMCommonTextView edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummy == null) {
        break missingId;
      }

      // Checked only after edtSearchDummy was found. If both are missing, the error reports
      // edtSearchDummy.
      id = R.id.panelEditSearchDummy;
      LinearLayout panelEditSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (panelEditSearchDummy == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout. Any other root type throws ClassCastException
      // here.
      return new ZmPollingSearchDummyBinding((FrameLayout) rootView, edtSearchDummy,
          panelEditSearchDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
