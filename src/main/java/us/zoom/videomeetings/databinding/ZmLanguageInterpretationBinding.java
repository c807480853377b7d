/*
 * Binds the zm_language_interpretation layout: a LinearLayout root with ten required child views,
 * namely two buttons, a checked text view, two LinearLayouts, a settings category, a title bar
 * layout, two child list views and a common text view. inflate builds the layout and hands the
 * root to bind. bind resolves every view and only then calls the private constructor, so no
 * instance exists with a null field. Callers then use the public final fields directly and the
 * root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmLanguageInterpretationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnDone;

  public final ZMCheckedTextView chkMuteOriginalAudio;

  public final LinearLayout llShowLanguages;

  public final LinearLayout llShowSignlanguages;

  public final ZMSettingsCategory optionMuteOriginalAudio;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMChildListView showLanguages;

  public final ZMChildListView showSignlanguages;

  public final ZMCommonTextView txtTitle;

  public static ZmLanguageInterpretationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLanguageInterpretationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root, which is what bind
    // expects. Attaching is left to addView below, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.zm_language_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all ten
   * lookups succeed. The constructor stores the views without checking them again.
   */
  private ZmLanguageInterpretationBinding(LinearLayout rootView, Button btnBack, Button btnDone,
      ZMCheckedTextView chkMuteOriginalAudio, LinearLayout llShowLanguages,
      LinearLayout llShowSignlanguages, ZMSettingsCategory optionMuteOriginalAudio,
      ZMIOSStyleTitlebarLayout panelTitleBar, ZMChildListView showLanguages,
      ZMChildListView showSignlanguages, ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.chkMuteOriginalAudio = chkMuteOriginalAudio;
    this.llShowLanguages = llShowLanguages;
    this.llShowSignlanguages = llShowSignlanguages;
    this.optionMuteOriginalAudio = optionMuteOriginalAudio;
    this.panelTitleBar = panelTitleBar;
    this.showLanguages = showLanguages;
    this.showSignlanguages = showSignlanguages;
    this.txtTitle = txtTitle;
  }

  public static ZmLanguageInterpretationBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    // Each lookup first stores its id and then breaks out on null, so the exception below names
    // the first view missing in this order. For example, if btnBack and btnDone are found but
    // chkMuteOriginalAudio is not, id is left at R.id.chkMuteOriginalAudio and the remaining seven
    // lookups never run.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chkMuteOriginalAudio;
      // findChildViewById infers its return type from the variable. A view in the layout whose
      // class does not match ZMCheckedTextView therefore fails this assignment with
      // ClassCastException rather than returning null.
      ZMCheckedTextView chkMuteOriginalAudio = ViewBindings.findChildViewById(rootView, id);
      if (chkMuteOriginalAudio == null) {
        break missingId;
      }

      // These ids use underscores (ll_show_languages, show_signlanguages) while the fields use
      // camel case. Renaming an id in the layout requires renaming the matching R.id reference
      // here.
      id = R.id.ll_show_languages;
      LinearLayout llShowLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llShowLanguages == null) {
        break missingId;
      }

      id = R.id.ll_show_signlanguages;
      LinearLayout llShowSignlanguages = ViewBindings.findChildViewById(rootView, id);
      if (llShowSignlanguages == null) {
        break missingId;
      }

      id = R.id.optionMuteOriginalAudio;
      ZMSettingsCategory optionMuteOriginalAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionMuteOriginalAudio == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.show_languages;
      ZMChildListView showLanguages = ViewBindings.findChildViewById(rootView, id);
      if (showLanguages == null) {
        break missingId;
      }

      id = R.id.show_signlanguages;
      ZMChildListView showSignlanguages = ViewBindings.findChildViewById(rootView, id);
      if (showSignlanguages == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two LinearLayouts and the
      // two child list views share types, so a swap would still compile.
      return new ZmLanguageInterpretationBinding((LinearLayout) rootView, btnBack, btnDone,
          chkMuteOriginalAudio, llShowLanguages, llShowSignlanguages, optionMuteOriginalAudio,
          panelTitleBar, showLanguages, showSignlanguages, txtTitle);
    }
    // The int id is turned into its resource name so the message identifies the view. Every
    // missing view raises the same NullPointerException type; only the message differs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
