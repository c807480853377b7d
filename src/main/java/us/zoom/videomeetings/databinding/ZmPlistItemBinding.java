/*
 * Binds the zm_plist_item layout. inflate loads the layout, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up 30 child views by ID, one after another, and passes
 * them with the root into the private constructor. The object holds only final references, each
 * set once in that constructor. If any of the 30 IDs is absent from the inflated tree, bind stops
 * at the first absent one and throws rather than returning a partly filled binding. So every
 * public field is non-null on any instance a caller receives.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Implementing ViewBinding lets getRoot be used wherever that interface is expected.
 */
public final class ZmPlistItemBinding implements ViewBinding {
   /**
    * Kept private and reached through getRoot. bind casts the view it receives to LinearLayout, so
    * the layout's root must be one.
    */
   @NonNull
   private final LinearLayout rootView;
   
   @NonNull
   public final LinearLayout actionStatuspanel;
   
   @NonNull
   public final AvatarView avatarView;
   
   /**
    * Typed as a plain View, so only View methods are available on it without a cast.
    */
   @NonNull
   public final View expandAxView;
   
   @NonNull
   public final ImageView imgArchive;
   
   @NonNull
   public final ImageView imgAttention;
   
   @NonNull
   public final ImageView imgAudio;
   
   @NonNull
   public final ImageView imgCMRRecording;
   
   @NonNull
   public final ImageView imgCc;
   
   @NonNull
   public final ImageView imgEmoji;
   
   @NonNull
   public final ImageView imgExpand;
   
   @NonNull
   public final ImageView imgIdp;
   
   /**
    * Despite its img prefix, this field holds a ZMCommonTextView, and bind looks it up with that
    * type.
    */
   @NonNull
   public final ZMCommonTextView imgLan;
   
   @NonNull
   public final AppCompatImageView imgLocalLive;
   
   @NonNull
   public final ImageView imgNVF;
   
   @NonNull
   public final ImageView imgPureAudio;
   
   @NonNull
   public final ImageView imgRecording;
   
   @NonNull
   public final AppCompatImageView imgShare;
   
   @NonNull
   public final AppCompatImageView imgSimuliveVolume;
   
   @NonNull
   public final ImageView imgVideo;
   
   @NonNull
   public final AppCompatImageView imgpair;
   
   /**
    * Typed as PListNameRoleLayout, not LinearLayout, even though its name begins with ll.
    */
   @NonNull
   public final PListNameRoleLayout llExpand;
   
   @NonNull
   public final CommonEmojiTextView txtEmoji;
   
   @NonNull
   public final ZMTextView txtInBo;
   
   @NonNull
   public final ZMCommonTextView txtLeftCount;
   
   @NonNull
   public final ZMCommonTextView txtPronouns;
   
   @NonNull
   public final ZMCommonTextView txtRole;
   
   @NonNull
   public final ZMCommonTextView txtScreenName;
   
   @NonNull
   public final ZMCommonTextView txtUnreadMessageCount;
   
   @NonNull
   public final LinearLayout vUserItemLeftSpace;
   
   /**
    * Looked up under R.id.ze_switch_companion_mode_img, so the field name and the layout ID
    * differ. Renaming the field does not change the lookup.
    */
   @NonNull
   public final AppCompatImageView zeSwitchCompanionModeImg;
   
   /**
    * This form has no parent, so the root gets no layout params from one and the caller must add
    * it to a hierarchy itself.
    */
   @NonNull
   public static ZmPlistItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
   
   @NonNull
   public static ZmPlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Passing parent with false lets the inflater build the root's layout params from the parent
      // without attaching it. With true, inflate would return the parent instead of the layout's
      // root, and bind would search the wrong view; attaching is done separately below.
      View root = inflater.inflate(R.layout.zm_plist_item, parent, false);
      // When attachToParent is true, parent must be non-null, otherwise addView is called on null
      // and throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
   
   /**
    * Returns the same view that bind received, which is the top view of the inflated layout.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
   
    private ZmPlistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionStatuspanel,
        @NonNull AvatarView avatarView, @NonNull View expandAxView, @NonNull ImageView imgArchive,
        @NonNull ImageView imgAttention, @NonNull ImageView imgAudio,
        @NonNull ImageView imgCMRRecording, @NonNull ImageView imgCc, @NonNull ImageView imgEmoji,
        @NonNull ImageView imgExpand, @NonNull ImageView imgIdp, @NonNull ZMCommonTextView imgLan,
        @NonNull AppCompatImageView imgLocalLive, @NonNull ImageView imgNVF,
        @NonNull ImageView imgPureAudio, @NonNull ImageView imgRecording,
        @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgSimuliveVolume,
        @NonNull ImageView imgVideo, @NonNull AppCompatImageView imgpair,
        @NonNull PListNameRoleLayout llExpand, @NonNull CommonEmojiTextView txtEmoji,
        @NonNull ZMTextView txtInBo, @NonNull ZMCommonTextView txtLeftCount,
        @NonNull ZMCommonTextView txtPronouns, @NonNull ZMCommonTextView txtRole,
        @NonNull ZMCommonTextView txtScreenName, @NonNull ZMCommonTextView txtUnreadMessageCount,
        @NonNull LinearLayout vUserItemLeftSpace,
        @NonNull AppCompatImageView zeSwitchCompanionModeImg) {
      this.rootView = rootView;
      this.actionStatuspanel = actionStatuspanel;
      this.avatarView = avatarView;
      this.expandAxView = expandAxView;
      this.imgArchive = imgArchive;
      this.imgAttention = imgAttention;
      this.imgAudio = imgAudio;
      this.imgCMRRecording = imgCMRRecording;
      this.imgCc = imgCc;
      this.imgEmoji = imgEmoji;
      this.imgExpand = imgExpand;
      this.imgIdp = imgIdp;
      this.imgLan = imgLan;
      this.imgLocalLive = imgLocalLive;
      this.imgNVF = imgNVF;
      this.imgPureAudio = imgPureAudio;
      this.imgRecording = imgRecording;
      this.imgShare = imgShare;
      this.imgSimuliveVolume = imgSimuliveVolume;
      this.imgVideo = imgVideo;
      this.imgpair = imgpair;
      this.llExpand = llExpand;
      this.txtEmoji = txtEmoji;
      this.txtInBo = txtInBo;
      this.txtLeftCount = txtLeftCount;
      this.txtPronouns = txtPronouns;
      this.txtRole = txtRole;
      this.txtScreenName = txtScreenName;
      this.txtUnreadMessageCount = txtUnreadMessageCount;
      this.vUserItemLeftSpace = vUserItemLeftSpace;
      this.zeSwitchCompanionModeImg = zeSwitchCompanionModeImg;
    }
   
   @NonNull
   public static ZmPlistItemBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress. Each step assigns it before searching, so when a
      // step fails it still names the view that was not found.
      int id;
      // Every failed lookup breaks out of this labeled block to the error code after it. The only
      // normal exit is the return at the block's end.
      missingId: {
        id = R.id.actionStatuspanel;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when no view carries the ID.
        LinearLayout actionStatuspanel = ViewBindings.findChildViewById(rootView, id);
        if (actionStatuspanel == null) {
            break missingId;
        }
        id = R.id.avatarView;
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView == null) {
            break missingId;
        }
        id = R.id.expandAxView;
        View expandAxView = ViewBindings.findChildViewById(rootView, id);
        if (expandAxView == null) {
            break missingId;
        }
        id = R.id.imgArchive;
        ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
        if (imgArchive == null) {
            break missingId;
        }
        id = R.id.imgAttention;
        ImageView imgAttention = ViewBindings.findChildViewById(rootView, id);
        if (imgAttention == null) {
            break missingId;
        }
        id = R.id.imgAudio;
        ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
        if (imgAudio == null) {
            break missingId;
        }
        // Lookups run in a fixed order and stop at the first miss. If both imgCMRRecording and
        // imgVideo were absent, only imgCMRRecording would be reported.
        id = R.id.imgCMRRecording;
        ImageView imgCMRRecording = ViewBindings.findChildViewById(rootView, id);
        if (imgCMRRecording == null) {
            break missingId;
        }
        id = R.id.imgCc;
        ImageView imgCc = ViewBindings.findChildViewById(rootView, id);
        if (imgCc == null) {
            break missingId;
        }
        id = R.id.imgEmoji;
        ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
        if (imgEmoji == null) {
            break missingId;
        }
        id = R.id.imgExpand;
        ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
        if (imgExpand == null) {
            break missingId;
        }
        id = R.id.imgIdp;
        ImageView imgIdp = ViewBindings.findChildViewById(rootView, id);
        if (imgIdp == null) {
            break missingId;
        }
        id = R.id.imgLan;
        ZMCommonTextView imgLan = ViewBindings.findChildViewById(rootView, id);
        if (imgLan == null) {
            break missingId;
        }
        id = R.id.imgLocalLive;
        AppCompatImageView imgLocalLive = ViewBindings.findChildViewById(rootView, id);
        if (imgLocalLive == null) {
            break missingId;
        }
        id = R.id.imgNVF;
        ImageView imgNVF = ViewBindings.findChildViewById(rootView, id);
        if (imgNVF == null) {
            break missingId;
        }
        id = R.id.imgPureAudio;
        ImageView imgPureAudio = ViewBindings.findChildViewById(rootView, id);
        if (imgPureAudio == null) {
            break missingId;
        }
        id = R.id.imgRecording;
        ImageView imgRecording = ViewBindings.findChildViewById(rootView, id);
        if (imgRecording == null) {
            break missingId;
        }
        id = R.id.imgShare;
        AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
        if (imgShare == null) {
            break missingId;
        }
        id = R.id.imgSimuliveVolume;
        AppCompatImageView imgSimuliveVolume = ViewBindings.findChildViewById(rootView, id);
        if (imgSimuliveVolume == null) {
            break missingId;
        }
        id = R.id.imgVideo;
        ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
        if (imgVideo == null) {
            break missingId;
        }
        id = R.id.imgpair;
        AppCompatImageView imgpair = ViewBindings.findChildViewById(rootView, id);
        if (imgpair == null) {
            break missingId;
        }
        id = R.id.llExpand;
        PListNameRoleLayout llExpand = ViewBindings.findChildViewById(rootView, id);
        if (llExpand == null) {
            break missingId;
        }
        id = R.id.txtEmoji;
        CommonEmojiTextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
        if (txtEmoji == null) {
            break missingId;
        }
        id = R.id.txtInBo;
        ZMTextView txtInBo = ViewBindings.findChildViewById(rootView, id);
        if (txtInBo == null) {
            break missingId;
        }
        id = R.id.txtLeftCount;
        ZMCommonTextView txtLeftCount = ViewBindings.findChildViewById(rootView, id);
        if (txtLeftCount == null) {
            break missingId;
        }
        id = R.id.txtPronouns;
        ZMCommonTextView txtPronouns = ViewBindings.findChildViewById(rootView, id);
        if (txtPronouns == null) {
            break missingId;
        }
        id = R.id.txtRole;
        ZMCommonTextView txtRole = ViewBindings.findChildViewById(rootView, id);
        if (txtRole == null) {
            break missingId;
        }
        id = R.id.txtScreenName;
        ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
        if (txtScreenName == null) {
            break missingId;
        }
        id = R.id.txtUnreadMessageCount;
        ZMCommonTextView txtUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
        if (txtUnreadMessageCount == null) {
            break missingId;
        }
        id = R.id.vUserItemLeftSpace;
        LinearLayout vUserItemLeftSpace = ViewBindings.findChildViewById(rootView, id);
        if (vUserItemLeftSpace == null) {
            break missingId;
        }
        id = R.id.ze_switch_companion_mode_img;
        AppCompatImageView zeSwitchCompanionModeImg = ViewBindings.findChildViewById(rootView, id);
        if (zeSwitchCompanionModeImg == null) {
            break missingId;
        }
        // Reached only after all 30 lookups succeed. The cast of rootView to LinearLayout happens
        // here, so a root of another type throws ClassCastException even though every child was
        // found.
        return new ZmPlistItemBinding((LinearLayout) rootView, actionStatuspanel, avatarView,
            expandAxView, imgArchive, imgAttention, imgAudio, imgCMRRecording, imgCc, imgEmoji,
            imgExpand, imgIdp, imgLan, imgLocalLive, imgNVF, imgPureAudio, imgRecording, imgShare,
            imgSimuliveVolume, imgVideo, imgpair, llExpand, txtEmoji, txtInBo, txtLeftCount,
            txtPronouns, txtRole, txtScreenName, txtUnreadMessageCount, vUserItemLeftSpace,
            zeSwitchCompanionModeImg);
      }
      // getResourceName turns the saved integer ID into its full resource name in
      // package:type/entry form. For example, a missing txtRole yields a name ending in
      // ":id/txtRole".
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here rather than returning null means callers never get a binding with absent
      // views. The thrown type is NullPointerException, so any catch site must expect that type.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
