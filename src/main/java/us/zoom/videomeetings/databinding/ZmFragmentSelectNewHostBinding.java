/*
 * Wraps the select-new-host layout: a LinearLayout root with a title bar, back and assign buttons,
 * a search field, a QuickSearchListView of attendees and a tipNoParticipants text. bind resolves
 * eight required children in alphabetical id order and throws, naming the first missing one.
 * Otherwise the private constructor stores each view in a public final field.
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

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentSelectNewHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QuickSearchListView. The lookup result is cast on assignment, so a layout declaring
   * another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final QuickSearchListView attendeesListView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView tipNoParticipants;

  @NonNull
  public final TextView txtTitle;

  /**
   * A plain View; callers that need a subtype must cast it.
   */
  @NonNull
  public final View viewRight;

  /**
   * The argument order must match the call in bind. btnAssign and btnBack are both Buttons, and
   * tipNoParticipants and txtTitle are both TextViews, so a swap compiles silently.
   */
  private ZmFragmentSelectNewHostBinding(@NonNull LinearLayout rootView,
      @NonNull QuickSearchListView attendeesListView, @NonNull Button btnAssign,
      @NonNull Button btnBack, @NonNull EditText edtSearch,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tipNoParticipants,
      @NonNull TextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.attendeesListView = attendeesListView;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.panelTitleBar = panelTitleBar;
    this.tipNoParticipants = tipNoParticipants;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentSelectNewHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no parent-derived layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentSelectNewHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment follows separately so bind gets the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_select_new_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentSelectNewHostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both attendeesListView and viewRight reports
      // attendeesListView.
      id = R.id.attendeesListView;
      QuickSearchListView attendeesListView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesListView == null) {
        break missingId;
      }

      id = R.id.btnAssign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // Example: if the first five views are found and tipNoParticipants is absent, id holds
      // R.id.tipNoParticipants at the break, and txtTitle and viewRight are skipped.
      id = R.id.tipNoParticipants;
      TextView tipNoParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tipNoParticipants == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another type.
      return new ZmFragmentSelectNewHostBinding((LinearLayout) rootView, attendeesListView,
          btnAssign, btnBack, edtSearch, panelTitleBar, tipNoParticipants, txtTitle, viewRight);
    }
    // Reached only through a break, so id was assigned before it and names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
