/*
 * Inflates the zm_mm_message_preview_template_item layout, or wraps a tree already inflated from
 * it, and returns an object whose final fields point at the root LinearLayout and six views found
 * beneath it. Both inflate overloads end in bind, which searches for each child by id in a fixed
 * order and throws on the first one that is absent, so an instance is built only when every field
 * is non-null. The fields are set once in the private constructor and never reassigned, so callers
 * read them directly for as long as the view tree lives.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;
import us.zoom.zmsg.view.mm.message.MMMessageTemplateSectionGroupView;

public final class ZmMmMessagePreviewTemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedSpanBgTextView subTitleTxt;

  @NonNull
  public final RoundedSpanBgTextView titleTxt;

  @NonNull
  public final MMMessageTemplateSectionGroupView unfuringGroup;

  @NonNull
  public final LinearLayout unfuringLinear;

  @NonNull
  public final ImageView unfuringSidebar;

  @NonNull
  public final LinearLayout unfuringTitle;

  private ZmMmMessagePreviewTemplateItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedSpanBgTextView subTitleTxt, @NonNull RoundedSpanBgTextView titleTxt,
      @NonNull MMMessageTemplateSectionGroupView unfuringGroup,
      @NonNull LinearLayout unfuringLinear, @NonNull ImageView unfuringSidebar,
      @NonNull LinearLayout unfuringTitle) {
    this.rootView = rootView;
    this.subTitleTxt = subTitleTxt;
    this.titleTxt = titleTxt;
    this.unfuringGroup = unfuringGroup;
    this.unfuringLinear = unfuringLinear;
    this.unfuringSidebar = unfuringSidebar;
    this.unfuringTitle = unfuringTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessagePreviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessagePreviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the new root instead of the
    // parent; passing the parent still lets it build the root's layout params from that parent.
    View root = inflater.inflate(R.layout.zm_mm_message_preview_template_item, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessagePreviewTemplateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; if titleTxt
    // is missing, subTitleTxt was already found and id holds R.id.titleTxt.
    missingId: {
      id = R.id.subTitleTxt;
      RoundedSpanBgTextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      RoundedSpanBgTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.unfuring_group;
      MMMessageTemplateSectionGroupView unfuringGroup = ViewBindings.findChildViewById(rootView, id);
      if (unfuringGroup == null) {
        break missingId;
      }

      id = R.id.unfuringLinear;
      LinearLayout unfuringLinear = ViewBindings.findChildViewById(rootView, id);
      if (unfuringLinear == null) {
        break missingId;
      }

      id = R.id.unfuring_sidebar;
      ImageView unfuringSidebar = ViewBindings.findChildViewById(rootView, id);
      if (unfuringSidebar == null) {
        break missingId;
      }

      id = R.id.unfuringTitle;
      LinearLayout unfuringTitle = ViewBindings.findChildViewById(rootView, id);
      if (unfuringTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ZmMmMessagePreviewTemplateItemBinding((LinearLayout) rootView, subTitleTxt,
          titleTxt, unfuringGroup, unfuringLinear, unfuringSidebar, unfuringTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
