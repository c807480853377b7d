/*
 * Binds the zm_layout_anno_draw_view layout into a caller-supplied parent instead of owning a root
 * of its own. inflate attaches the layout to parent and then runs bind on parent. bind then finds
 * six required views under it: two ConstraintLayouts, a legal notice panel, a text box, a toolbar
 * and a FrameLayout. The stored root is the parent itself, so getRoot returns the container the
 * caller passed in.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.component.businessline.meeting.feature.annotate.legal.AnnoLegalNoticePanelView;
import us.zoom.component.businessline.meeting.feature.annotatetextbox.AnnoTextBox;
import us.zoom.feature.annotate.toolbar.toolbar.AnnoToolbar;
import us.zoom.videomeetings.R;

public final class ZmLayoutAnnoDrawViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was given to bind, normally the parent from
   * inflate, not a view created from the layout.
   */
  private final View rootView;

  public final ConstraintLayout annotateContent;

  public final AnnoLegalNoticePanelView annotateLegalNotice;

  public final ConstraintLayout annotatePanel;

  public final AnnoTextBox annotateTextBox;

  public final AnnoToolbar annotateToolbar;

  public final FrameLayout moreBtn;

  /**
   * Private and reachable only from bind, after every lookup below has succeeded.
   */
  private ZmLayoutAnnoDrawViewBinding(View rootView, ConstraintLayout annotateContent,
      AnnoLegalNoticePanelView annotateLegalNotice, ConstraintLayout annotatePanel,
      AnnoTextBox annotateTextBox, AnnoToolbar annotateToolbar, FrameLayout moreBtn) {
    this.rootView = rootView;
    this.annotateContent = annotateContent;
    this.annotateLegalNotice = annotateLegalNotice;
    this.annotatePanel = annotatePanel;
    this.annotateTextBox = annotateTextBox;
    this.annotateToolbar = annotateToolbar;
    this.moreBtn = moreBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, rootView here is expected to be the container the layout was
   * inflated into, because the lookups search its children. The root is stored without a cast, so
   * any View type is accepted.
   */
  public static ZmLayoutAnnoDrawViewBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // The order of lookups sets which id is reported when several views are missing. For
      // example, with both annotatePanel and moreBtn absent, only annotatePanel is named, since
      // the block breaks on the first null.
      id = R.id.annotateContent;
      ConstraintLayout annotateContent = ViewBindings.findChildViewById(rootView, id);
      if (annotateContent == null) {
        break missingId;
      }

      id = R.id.annotateLegalNotice;
      AnnoLegalNoticePanelView annotateLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (annotateLegalNotice == null) {
        break missingId;
      }

      id = R.id.annotatePanel;
      ConstraintLayout annotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (annotatePanel == null) {
        break missingId;
      }

      id = R.id.annotateTextBox;
      AnnoTextBox annotateTextBox = ViewBindings.findChildViewById(rootView, id);
      if (annotateTextBox == null) {
        break missingId;
      }

      id = R.id.annotateToolbar;
      AnnoToolbar annotateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (annotateToolbar == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      FrameLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      return new ZmLayoutAnnoDrawViewBinding(rootView, annotateContent, annotateLegalNotice,
          annotatePanel, annotateTextBox, annotateToolbar, moreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This class offers only this two-argument inflate, because the layout has to land inside an
   * existing parent.
   */
  public static ZmLayoutAnnoDrawViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The null check runs before inflating, so nothing is created or attached when parent is
    // missing. The exception message is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches the inflated layout to parent because parent is non-null.
    // The inflated view it returns is not kept, since bind below works from parent.
    inflater.inflate(R.layout.zm_layout_anno_draw_view, parent);
    // Binding on parent means the six lookups search everything under parent, including the
    // content just attached.
    return bind(parent);
  }
}
