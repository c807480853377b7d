/*
 * Exposes the views of the message-template layout as typed public fields. Every instance comes
 * from bind, called either directly on an existing tree or via inflate, which first adds the
 * layout's children into a caller-supplied parent. bind resolves thirteen IDs one after another
 * and returns a binding only when every lookup succeeds. The first miss aborts with an exception
 * carrying that ID's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.mm.message.MMMessageTemplateSectionGroupView;
import us.zoom.zmsg.view.mm.message.messageHeader.TemplateMsgMetaInfoView;

public final class ZmMessageTemplateBinding implements ViewBinding {
  /**
   * For a binding made by inflate this is the parent the layout was added to, so it is also what
   * getRoot hands back.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Once the stub is inflated, the inflated content replaces it in its parent, so this reference
   * then points at a detached ViewStub.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final AdaptWidthLinearLayout panelTemplate;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TemplateMsgMetaInfoView subTemplateMsgMetaInfoView;

  @NonNull
  public final RoundedSpanBgTextView subTitleTxt;

  @NonNull
  public final LinearLayout templateCard;

  @NonNull
  public final LinearLayout templateTitle;

  @NonNull
  public final RoundedSpanBgTextView titleTxt;

  @NonNull
  public final MMMessageTemplateSectionGroupView zmMmSectionGroup;

  @NonNull
  public final ImageView zmMmSidebar;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessageTemplateBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull AdaptWidthLinearLayout panelTemplate, @NonNull ProgressBar progressBar1,
      @NonNull TemplateMsgMetaInfoView subTemplateMsgMetaInfoView,
      @NonNull RoundedSpanBgTextView subTitleTxt, @NonNull LinearLayout templateCard,
      @NonNull LinearLayout templateTitle, @NonNull RoundedSpanBgTextView titleTxt,
      @NonNull MMMessageTemplateSectionGroupView zmMmSectionGroup, @NonNull ImageView zmMmSidebar,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelTemplate = panelTemplate;
    this.progressBar1 = progressBar1;
    this.subTemplateMsgMetaInfoView = subTemplateMsgMetaInfoView;
    this.subTitleTxt = subTitleTxt;
    this.templateCard = templateCard;
    this.templateTitle = templateTitle;
    this.titleTxt = titleTxt;
    this.zmMmSectionGroup = zmMmSectionGroup;
    this.zmMmSidebar = zmMmSidebar;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageTemplateBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so the labeled block is left holding the ID that could not
    // be found; only a break reaches the code after the block.
    int id;
    missingId: {
      // Order matters only for reporting: if both avatarView and titleTxt are missing, avatarView
      // is checked first and is the one named in the exception.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelTemplate;
      AdaptWidthLinearLayout panelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (panelTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.subTemplateMsgMetaInfoView;
      TemplateMsgMetaInfoView subTemplateMsgMetaInfoView = ViewBindings.findChildViewById(rootView, id);
      if (subTemplateMsgMetaInfoView == null) {
        break missingId;
      }

      id = R.id.subTitleTxt;
      RoundedSpanBgTextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxt == null) {
        break missingId;
      }

      id = R.id.templateCard;
      LinearLayout templateCard = ViewBindings.findChildViewById(rootView, id);
      if (templateCard == null) {
        break missingId;
      }

      id = R.id.templateTitle;
      LinearLayout templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      RoundedSpanBgTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The resource IDs zm_mm_section_group, zm_mm_sidebar and zm_mm_starred map to camel-case
      // fields, so look for the underscore names in the layout.
      id = R.id.zm_mm_section_group;
      MMMessageTemplateSectionGroupView zmMmSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (zmMmSectionGroup == null) {
        break missingId;
      }

      id = R.id.zm_mm_sidebar;
      ImageView zmMmSidebar = ViewBindings.findChildViewById(rootView, id);
      if (zmMmSidebar == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // All thirteen locals are non-null here, so the constructor receives a complete set.
      return new ZmMessageTemplateBinding(rootView, avatarView, imgStatus, messageHeader,
          panelTemplate, progressBar1, subTemplateMsgMetaInfoView, subTitleTxt, templateCard,
          templateTitle, titleTxt, zmMmSectionGroup, zmMmSidebar, zmMmStarred);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ZmMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check is what stops a null parent before inflate
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent and binds parent directly, so parent must be the
    // container that now holds all thirteen views.
    inflater.inflate(R.layout.zm_message_template, parent);
    return bind(parent);
  }
}
