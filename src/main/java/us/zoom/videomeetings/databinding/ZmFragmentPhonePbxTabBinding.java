/*
 * Inflates, or adopts, one layout whose root is a FrameLayout and stores 54 of its descendant
 * views in public final fields, so callers can reach each control without their own findViewById
 * calls. Both inflate overloads pass the new view to bind. bind looks up every id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id.
 * Only when all lookups succeed does it call the private constructor, which copies the root and
 * the 54 references. getRoot then returns that root for the caller to show or attach, and no state
 * is shared between instances.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.ConnectAlertView;
import us.zoom.zphone.zpbx.ui.phonetab.PhoneTabBannerView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. Once an instance
 * exists, every public field is final and non-null, because bind refuses to build one if any
 * lookup fails. The references belong to one inflated hierarchy only; inflating again yields a
 * separate binding with separate views.
 */
public final class ZmFragmentPhonePbxTabBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot. Unlike every other field it is not looked up
    * by id: it is the very view handed to bind, cast to FrameLayout.
    */
   private final FrameLayout rootView;
   /**
    * Declared as the custom banner class, so the layout must use this class or a subclass under
    * bannerContainer. Otherwise the cast in bind throws ClassCastException.
    */
   public final PhoneTabBannerView bannerContainer;
   public final Button btnBackToCall;
   public final AppCompatImageView btnPhoneAicPlus;
   public final AppCompatImageView btnPhoneShadow;
   public final ImageView btnVoicemailTopicPopupClose;
   public final Button btnVoicemailTopicPopupGoSetting;
   /**
    * This field and the other five *Indicator fields are typed as plain View, so bind stores them
    * without a cast and accepts any view class under those ids. Only View methods such as
    * setVisibility are available on them without a further cast.
    */
   public final View callHistoryIndicator;
   public final LinearLayout contentContainer;
   /**
    * The field keeps pointing at the ViewStub even after it is inflated. ViewStub.inflate removes
    * the stub from its parent and puts the inflated layout in its place, so later code must keep
    * the View that inflate returns instead of reading this field again. A second inflate on the
    * same stub throws IllegalStateException because the stub no longer has a parent. The same
    * holds for viewStubIndiaKycAlert, viewStubSwitchCallLayout and voicemailCoverViewStub.
    */
   public final ViewStub coverviewStub;
   /**
    * Uses the Material FloatingActionButton type. The layout must declare that class or a subclass
    * under fabUnknownLoc, or the cast in bind fails.
    */
   public final FloatingActionButton fabUnknownLoc;
   public final View faxIndicator;
   public final ZMCommonTextView icVoicemailTopicPopupAC;
   public final ImageView imageFaxUnread;
   public final ImageView imageSmsUnread;
   public final ImageView imgRingOutIcon;
   public final ConstraintLayout optionCallForwardTurnOnState;
   public final ConstraintLayout optionRingOutTurnOnState;
   public final View p2tIndicator;
   public final ConstraintLayout panelCallHistory;
   public final ConnectAlertView panelConnectionAlert;
   /**
    * panelTabFax is a RelativeLayout while panelTabP2t, panelTabSharedLine, panelTabSms and
    * panelTabVoicemail are ConstraintLayout. Changing a container's class in the layout requires
    * changing its field type, its constructor parameter and its cast in bind together.
    */
   public final RelativeLayout panelTabFax;
   public final ConstraintLayout panelTabP2t;
   public final ConstraintLayout panelTabSharedLine;
   public final ConstraintLayout panelTabSms;
   public final ConstraintLayout panelTabVoicemail;
   public final RelativeLayout panelTitleBar;
   /**
    * Bound separately from panelTitleBar and panelTitleCenter. Lookups go by id across the whole
    * tree, so the binding records no parent-child relationship between these containers; code that
    * needs one must call getParent itself.
    */
   public final HorizontalScrollView panelTitleBarScroll;
   public final LinearLayout panelTitleCenter;
   /**
    * The popup card is bound next to its own controls (tvVoicemailTopicPopupTitle,
    * tvVoicemailTopicPopupContent, btnVoicemailTopicPopupClose, btnVoicemailTopicPopupGoSetting,
    * icVoicemailTopicPopupAC). Each is a separate reference, so hiding the card and hiding one of
    * its children are separate calls.
    */
   public final CardView panelVoicemailTopicPopup;
   /**
    * Holds the pager itself. Views that its pages add later are not part of this binding, because
    * bind only resolves views present in the tree at the moment it runs.
    */
   public final ZMViewPager pbxViewPager;
   public final View shareLineIndicator;
   public final View smsIndicator;
   public final TextView tvVoicemailTopicPopupContent;
   public final TextView tvVoicemailTopicPopupTitle;
   public final TextView txtBannerInfo;
   public final TextView txtCallForwardTurnOff;
   public final TextView txtCallHistory;
   public final TextView txtCallHistoryBubble;
   public final TextView txtFax;
   /**
    * txtFaxBubble and txtSmsBubble use the custom text view type, while txtCallHistoryBubble and
    * txtvoicemailBubble are plain TextView. The field type here and the class in the layout must
    * match for each one, or bind's cast fails.
    */
   public final ZMDynTextSizeTextView txtFaxBubble;
   public final TextView txtP2t;
   /**
    * Despite the txt prefix this is a Chronometer. While running, it rewrites its own text from
    * its base time on every tick, so text set directly with setText is overwritten. Control it
    * through setBase, start and stop instead.
    */
   public final Chronometer txtRingOutTimer;
   public final TextView txtRingOutTurnOff;
   public final TextView txtRingOutTurnOnInfo;
   public final TextView txtSharedLine;
   /**
    * Also carries a txt prefix but is typed as the custom alert view. bind casts to exactly this
    * type, so the layout must declare that class or a subclass under txtSipUnavailable.
    */
   public final ZMAlertView txtSipUnavailable;
   public final TextView txtSms;
   public final ZMDynTextSizeTextView txtSmsBubble;
   public final TextView txtVoicemail;
   /**
    * The lower-case v matches the resource id R.id.txtvoicemailBubble used in bind. The id in the
    * layout and the lookup in bind must always be renamed together.
    */
   public final TextView txtvoicemailBubble;
   /**
    * The field name is a camel-case form of the underscore id view_stub_india_kyc_alert read in
    * bind. The same applies to viewStubSwitchCallLayout and to the btn_ ids, so searching the
    * layout source needs the underscore spelling.
    */
   public final ViewStub viewStubIndiaKycAlert;
   public final ViewStub viewStubSwitchCallLayout;
   public final ViewStub voicemailCoverViewStub;
   public final View voicemailIndicator;

   /**
    * Private, so an instance can only come from bind, which has already checked every argument for
    * null. The constructor itself checks nothing. Many parameters share a type (the TextView and
    * ConstraintLayout runs especially), so arguments swapped in the call from bind would still
    * compile but bind the wrong view. The order here must match the call exactly.
    */
   private ZmFragmentPhonePbxTabBinding(FrameLayout rootView, PhoneTabBannerView bannerContainer, Button btnBackToCall, AppCompatImageView btnPhoneAicPlus, AppCompatImageView btnPhoneShadow, ImageView btnVoicemailTopicPopupClose, Button btnVoicemailTopicPopupGoSetting, View callHistoryIndicator, LinearLayout contentContainer, ViewStub coverviewStub, FloatingActionButton fabUnknownLoc, View faxIndicator, ZMCommonTextView icVoicemailTopicPopupAC, ImageView imageFaxUnread, ImageView imageSmsUnread, ImageView imgRingOutIcon, ConstraintLayout optionCallForwardTurnOnState, ConstraintLayout optionRingOutTurnOnState, View p2tIndicator, ConstraintLayout panelCallHistory, ConnectAlertView panelConnectionAlert, RelativeLayout panelTabFax, ConstraintLayout panelTabP2t, ConstraintLayout panelTabSharedLine, ConstraintLayout panelTabSms, ConstraintLayout panelTabVoicemail, RelativeLayout panelTitleBar, HorizontalScrollView panelTitleBarScroll, LinearLayout panelTitleCenter, CardView panelVoicemailTopicPopup, ZMViewPager pbxViewPager, View shareLineIndicator, View smsIndicator, TextView tvVoicemailTopicPopupContent, TextView tvVoicemailTopicPopupTitle, TextView txtBannerInfo, TextView txtCallForwardTurnOff, TextView txtCallHistory, TextView txtCallHistoryBubble, TextView txtFax, ZMDynTextSizeTextView txtFaxBubble, TextView txtP2t, Chronometer txtRingOutTimer, TextView txtRingOutTurnOff, TextView txtRingOutTurnOnInfo, TextView txtSharedLine, ZMAlertView txtSipUnavailable, TextView txtSms, ZMDynTextSizeTextView txtSmsBubble, TextView txtVoicemail, TextView txtvoicemailBubble, ViewStub viewStubIndiaKycAlert, ViewStub viewStubSwitchCallLayout, ViewStub voicemailCoverViewStub, View voicemailIndicator) {
      this.rootView = rootView;
      this.bannerContainer = bannerContainer;
      this.btnBackToCall = btnBackToCall;
      this.btnPhoneAicPlus = btnPhoneAicPlus;
      this.btnPhoneShadow = btnPhoneShadow;
      this.btnVoicemailTopicPopupClose = btnVoicemailTopicPopupClose;
      this.btnVoicemailTopicPopupGoSetting = btnVoicemailTopicPopupGoSetting;
      this.callHistoryIndicator = callHistoryIndicator;
      this.contentContainer = contentContainer;
      this.coverviewStub = coverviewStub;
      this.fabUnknownLoc = fabUnknownLoc;
      this.faxIndicator = faxIndicator;
      this.icVoicemailTopicPopupAC = icVoicemailTopicPopupAC;
      this.imageFaxUnread = imageFaxUnread;
      this.imageSmsUnread = imageSmsUnread;
      this.imgRingOutIcon = imgRingOutIcon;
      this.optionCallForwardTurnOnState = optionCallForwardTurnOnState;
      this.optionRingOutTurnOnState = optionRingOutTurnOnState;
      this.p2tIndicator = p2tIndicator;
      this.panelCallHistory = panelCallHistory;
      this.panelConnectionAlert = panelConnectionAlert;
      this.panelTabFax = panelTabFax;
      this.panelTabP2t = panelTabP2t;
      this.panelTabSharedLine = panelTabSharedLine;
      this.panelTabSms = panelTabSms;
      this.panelTabVoicemail = panelTabVoicemail;
      this.panelTitleBar = panelTitleBar;
      this.panelTitleBarScroll = panelTitleBarScroll;
      this.panelTitleCenter = panelTitleCenter;
      this.panelVoicemailTopicPopup = panelVoicemailTopicPopup;
      this.pbxViewPager = pbxViewPager;
      this.shareLineIndicator = shareLineIndicator;
      this.smsIndicator = smsIndicator;
      this.tvVoicemailTopicPopupContent = tvVoicemailTopicPopupContent;
      this.tvVoicemailTopicPopupTitle = tvVoicemailTopicPopupTitle;
      this.txtBannerInfo = txtBannerInfo;
      this.txtCallForwardTurnOff = txtCallForwardTurnOff;
      this.txtCallHistory = txtCallHistory;
      this.txtCallHistoryBubble = txtCallHistoryBubble;
      this.txtFax = txtFax;
      this.txtFaxBubble = txtFaxBubble;
      this.txtP2t = txtP2t;
      this.txtRingOutTimer = txtRingOutTimer;
      this.txtRingOutTurnOff = txtRingOutTurnOff;
      this.txtRingOutTurnOnInfo = txtRingOutTurnOnInfo;
      this.txtSharedLine = txtSharedLine;
      this.txtSipUnavailable = txtSipUnavailable;
      this.txtSms = txtSms;
      this.txtSmsBubble = txtSmsBubble;
      this.txtVoicemail = txtVoicemail;
      this.txtvoicemailBubble = txtvoicemailBubble;
      this.viewStubIndiaKycAlert = viewStubIndiaKycAlert;
      this.viewStubSwitchCallLayout = viewStubSwitchCallLayout;
      this.voicemailCoverViewStub = voicemailCoverViewStub;
      this.voicemailIndicator = voicemailIndicator;
   }

   /**
    * Requires view to be the root of this layout. ViewBindings.findChildViewById searches only the
    * children of a ViewGroup, calling findViewById on each child in turn and returning the first
    * match or null, and the root itself is later cast to FrameLayout. Each lookup's null check is
    * nested inside the previous one, so success needs all 54 views. Any null falls through every
    * enclosing block to the throw at the end.
    */
   public static ZmFragmentPhonePbxTabBinding bind(View view) {
      // Worked example: if the layout lacked txtFax, the 39th lookup returns null while id equals
      // R.id.txtFax. No branch reassigns it after that, and the message becomes "Missing required
      // view with ID: " followed by getResourceName's package:id/txtFax form.
      int id = R.id.bannerContainer;
      // A null here skips all 53 later lookups, so each attempt reports a single missing id. A
      // layout lacking both bannerContainer and voicemailIndicator reports only bannerContainer;
      // the second gap appears only after the first is resolved.
      PhoneTabBannerView bannerContainer = (PhoneTabBannerView)ViewBindings.findChildViewById(view, id);
      if(bannerContainer != null) {
         id = R.id.btn_back_to_call;
         // The cast runs before the null check. If a view with this id exists but is not a Button,
         // ClassCastException is thrown instead of the NullPointerException at the end. A missing
         // view gives null, and casting null never fails.
         Button btnBackToCall = (Button)ViewBindings.findChildViewById(view, id);
         if(btnBackToCall != null) {
            id = R.id.btn_phone_aic_plus;
            AppCompatImageView btnPhoneAicPlus = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if(btnPhoneAicPlus != null) {
               id = R.id.btn_phone_shadow;
               AppCompatImageView btnPhoneShadow = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
               if(btnPhoneShadow != null) {
                  id = R.id.btnVoicemailTopicPopupClose;
                  ImageView btnVoicemailTopicPopupClose = (ImageView)ViewBindings.findChildViewById(view, id);
                  if(btnVoicemailTopicPopupClose != null) {
                     id = R.id.btnVoicemailTopicPopupGoSetting;
                     Button btnVoicemailTopicPopupGoSetting = (Button)ViewBindings.findChildViewById(view, id);
                     if(btnVoicemailTopicPopupGoSetting != null) {
                        id = R.id.callHistoryIndicator;
                        // No cast is applied, since the field type is View, so this step can only
                        // fail by the id being absent.
                        View callHistoryIndicator = ViewBindings.findChildViewById(view, id);
                        if(callHistoryIndicator != null) {
                           id = R.id.contentContainer;
                           LinearLayout contentContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
                           if(contentContainer != null) {
                              id = R.id.coverviewStub;
                              // Succeeds only while the stub is still in the tree. If something
                              // inflated this stub before bind runs, the stub has been removed
                              // from its parent and this lookup no longer finds a ViewStub under
                              // coverviewStub, so bind fails.
                              ViewStub coverviewStub = (ViewStub)ViewBindings.findChildViewById(view, id);
                              if(coverviewStub != null) {
                                 id = R.id.fabUnknownLoc;
                                 FloatingActionButton fabUnknownLoc = (FloatingActionButton)ViewBindings.findChildViewById(view, id);
                                 if(fabUnknownLoc != null) {
                                    id = R.id.faxIndicator;
                                    View faxIndicator = ViewBindings.findChildViewById(view, id);
                                    if(faxIndicator != null) {
                                       id = R.id.icVoicemailTopicPopupAC;
                                       ZMCommonTextView icVoicemailTopicPopupAC = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                       if(icVoicemailTopicPopupAC != null) {
                                          id = R.id.imageFaxUnread;
                                          ImageView imageFaxUnread = (ImageView)ViewBindings.findChildViewById(view, id);
                                          if(imageFaxUnread != null) {
                                             id = R.id.imageSmsUnread;
                                             ImageView imageSmsUnread = (ImageView)ViewBindings.findChildViewById(view, id);
                                             if(imageSmsUnread != null) {
                                                id = R.id.imgRingOutIcon;
                                                ImageView imgRingOutIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                                if(imgRingOutIcon != null) {
                                                   id = R.id.optionCallForwardTurnOnState;
                                                   ConstraintLayout optionCallForwardTurnOnState = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                   if(optionCallForwardTurnOnState != null) {
                                                      id = R.id.optionRingOutTurnOnState;
                                                      ConstraintLayout optionRingOutTurnOnState = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                      if(optionRingOutTurnOnState != null) {
                                                         id = R.id.p2tIndicator;
                                                         View p2tIndicator = ViewBindings.findChildViewById(view, id);
                                                         if(p2tIndicator != null) {
                                                            id = R.id.panelCallHistory;
                                                            ConstraintLayout panelCallHistory = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                            if(panelCallHistory != null) {
                                                               id = R.id.panelConnectionAlert;
                                                               // Casts to a project view class. A layout that
                                                               // places a different class under
                                                               // panelConnectionAlert fails with ClassCastException
                                                               // here, before any later lookup runs.
                                                               ConnectAlertView panelConnectionAlert = (ConnectAlertView)ViewBindings.findChildViewById(view, id);
                                                               if(panelConnectionAlert != null) {
                                                                  id = R.id.panelTabFax;
                                                                  RelativeLayout panelTabFax = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                                  if(panelTabFax != null) {
                                                                     id = R.id.panelTabP2t;
                                                                     ConstraintLayout panelTabP2t = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                     if(panelTabP2t != null) {
                                                                        id = R.id.panelTabSharedLine;
                                                                        ConstraintLayout panelTabSharedLine = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                        if(panelTabSharedLine != null) {
                                                                           id = R.id.panelTabSms;
                                                                           ConstraintLayout panelTabSms = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                           if(panelTabSms != null) {
                                                                              id = R.id.panelTabVoicemail;
                                                                              ConstraintLayout panelTabVoicemail = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                              if(panelTabVoicemail != null) {
                                                                                 id = R.id.panelTitleBar;
                                                                                 RelativeLayout panelTitleBar = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                                                 if(panelTitleBar != null) {
                                                                                    id = R.id.panelTitleBarScroll;
                                                                                    // findChildViewById finds views at any depth, so
                                                                                    // nesting inside scroll or card containers does not
                                                                                    // affect binding; only the id matters. If two views
                                                                                    // shared an id, the match inside the earliest
                                                                                    // top-level child in child order would be bound.
                                                                                    HorizontalScrollView panelTitleBarScroll = (HorizontalScrollView)ViewBindings.findChildViewById(view, id);
                                                                                    if(panelTitleBarScroll != null) {
                                                                                       id = R.id.panelTitleCenter;
                                                                                       LinearLayout panelTitleCenter = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                       if(panelTitleCenter != null) {
                                                                                          id = R.id.panelVoicemailTopicPopup;
                                                                                          CardView panelVoicemailTopicPopup = (CardView)ViewBindings.findChildViewById(view, id);
                                                                                          if(panelVoicemailTopicPopup != null) {
                                                                                             id = R.id.pbxViewPager;
                                                                                             // Only the pager's own id is resolved. Its adapter
                                                                                             // and current page are set elsewhere on this
                                                                                             // reference after binding.
                                                                                             ZMViewPager pbxViewPager = (ZMViewPager)ViewBindings.findChildViewById(view, id);
                                                                                             if(pbxViewPager != null) {
                                                                                                id = R.id.shareLineIndicator;
                                                                                                View shareLineIndicator = ViewBindings.findChildViewById(view, id);
                                                                                                if(shareLineIndicator != null) {
                                                                                                   id = R.id.smsIndicator;
                                                                                                   View smsIndicator = ViewBindings.findChildViewById(view, id);
                                                                                                   if(smsIndicator != null) {
                                                                                                      id = R.id.tvVoicemailTopicPopupContent;
                                                                                                      TextView tvVoicemailTopicPopupContent = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                      if(tvVoicemailTopicPopupContent != null) {
                                                                                                         id = R.id.tvVoicemailTopicPopupTitle;
                                                                                                         TextView tvVoicemailTopicPopupTitle = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                         if(tvVoicemailTopicPopupTitle != null) {
                                                                                                            id = R.id.txtBannerInfo;
                                                                                                            TextView txtBannerInfo = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                            if(txtBannerInfo != null) {
                                                                                                               id = R.id.txtCallForwardTurnOff;
                                                                                                               TextView txtCallForwardTurnOff = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                               if(txtCallForwardTurnOff != null) {
                                                                                                                  id = R.id.txtCallHistory;
                                                                                                                  TextView txtCallHistory = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                  if(txtCallHistory != null) {
                                                                                                                     id = R.id.txtCallHistoryBubble;
                                                                                                                     TextView txtCallHistoryBubble = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                     if(txtCallHistoryBubble != null) {
                                                                                                                        id = R.id.txtFax;
                                                                                                                        TextView txtFax = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                        if(txtFax != null) {
                                                                                                                           id = R.id.txtFaxBubble;
                                                                                                                           ZMDynTextSizeTextView txtFaxBubble = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                           if(txtFaxBubble != null) {
                                                                                                                              id = R.id.txtP2t;
                                                                                                                              TextView txtP2t = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                              if(txtP2t != null) {
                                                                                                                                 id = R.id.txtRingOutTimer;
                                                                                                                                 // Despite the txt prefix the cast is to Chronometer.
                                                                                                                                 // A plain TextView declared under txtRingOutTimer
                                                                                                                                 // would throw ClassCastException at this point.
                                                                                                                                 Chronometer txtRingOutTimer = (Chronometer)ViewBindings.findChildViewById(view, id);
                                                                                                                                 if(txtRingOutTimer != null) {
                                                                                                                                    id = R.id.txtRingOutTurnOff;
                                                                                                                                    TextView txtRingOutTurnOff = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                    if(txtRingOutTurnOff != null) {
                                                                                                                                       id = R.id.txtRingOutTurnOnInfo;
                                                                                                                                       TextView txtRingOutTurnOnInfo = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                       if(txtRingOutTurnOnInfo != null) {
                                                                                                                                          id = R.id.txtSharedLine;
                                                                                                                                          TextView txtSharedLine = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                          if(txtSharedLine != null) {
                                                                                                                                             id = R.id.txtSipUnavailable;
                                                                                                                                             // Another cast to a project class. A mismatch here
                                                                                                                                             // fails with ClassCastException, never with the
                                                                                                                                             // missing-view message.
                                                                                                                                             ZMAlertView txtSipUnavailable = (ZMAlertView)ViewBindings.findChildViewById(view, id);
                                                                                                                                             if(txtSipUnavailable != null) {
                                                                                                                                                id = R.id.txtSms;
                                                                                                                                                TextView txtSms = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                if(txtSms != null) {
                                                                                                                                                   id = R.id.txtSmsBubble;
                                                                                                                                                   ZMDynTextSizeTextView txtSmsBubble = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                   if(txtSmsBubble != null) {
                                                                                                                                                      id = R.id.txtVoicemail;
                                                                                                                                                      TextView txtVoicemail = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                      if(txtVoicemail != null) {
                                                                                                                                                         id = R.id.txtvoicemailBubble;
                                                                                                                                                         TextView txtvoicemailBubble = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                         if(txtvoicemailBubble != null) {
                                                                                                                                                            id = R.id.view_stub_india_kyc_alert;
                                                                                                                                                            // Stub ids use underscores in the layout
                                                                                                                                                            // (view_stub_india_kyc_alert,
                                                                                                                                                            // view_stub_switch_call_layout) while the next one,
                                                                                                                                                            // voicemailCoverViewStub, is camel case. Each R.id
                                                                                                                                                            // reference must match the layout spelling exactly.
                                                                                                                                                            ViewStub viewStubIndiaKycAlert = (ViewStub)ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if(viewStubIndiaKycAlert != null) {
                                                                                                                                                               id = R.id.view_stub_switch_call_layout;
                                                                                                                                                               ViewStub viewStubSwitchCallLayout = (ViewStub)ViewBindings.findChildViewById(view, id);
                                                                                                                                                               if(viewStubSwitchCallLayout != null) {
                                                                                                                                                                  id = R.id.voicemailCoverViewStub;
                                                                                                                                                                  ViewStub voicemailCoverViewStub = (ViewStub)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                  if(voicemailCoverViewStub != null) {
                                                                                                                                                                     id = R.id.voicemailIndicator;
                                                                                                                                                                     View voicemailIndicator = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                     if(voicemailIndicator != null) {
                                                                                                                                                                        // Reached only when all 54 lookups returned
                                                                                                                                                                        // non-null. The root is cast without a check, so
                                                                                                                                                                        // passing a view that is not a FrameLayout throws
                                                                                                                                                                        // ClassCastException here, after every child lookup
                                                                                                                                                                        // has already succeeded.
                                                                                                                                                                        return new ZmFragmentPhonePbxTabBinding((FrameLayout)view, bannerContainer, btnBackToCall, btnPhoneAicPlus, btnPhoneShadow, btnVoicemailTopicPopupClose, btnVoicemailTopicPopupGoSetting, callHistoryIndicator, contentContainer, coverviewStub, fabUnknownLoc, faxIndicator, icVoicemailTopicPopupAC, imageFaxUnread, imageSmsUnread, imgRingOutIcon, optionCallForwardTurnOnState, optionRingOutTurnOnState, p2tIndicator, panelCallHistory, panelConnectionAlert, panelTabFax, panelTabP2t, panelTabSharedLine, panelTabSms, panelTabVoicemail, panelTitleBar, panelTitleBarScroll, panelTitleCenter, panelVoicemailTopicPopup, pbxViewPager, shareLineIndicator, smsIndicator, tvVoicemailTopicPopupContent, tvVoicemailTopicPopupTitle, txtBannerInfo, txtCallForwardTurnOff, txtCallHistory, txtCallHistoryBubble, txtFax, txtFaxBubble, txtP2t, txtRingOutTimer, txtRingOutTurnOff, txtRingOutTurnOnInfo, txtSharedLine, txtSipUnavailable, txtSms, txtSmsBubble, txtVoicemail, txtvoicemailBubble, viewStubIndiaKycAlert, viewStubSwitchCallLayout, voicemailCoverViewStub, voicemailIndicator);
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the first view id that could not be found
      String resourceName = view.getResources().getResourceName(id);
      // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
      // clause. An incomplete layout therefore surfaces as a runtime exception from bind rather
      // than as a binding with null fields.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent. LayoutInflater then has nothing to build layout params from, so the
    * root's layout_width and layout_height attributes are dropped and the view is left unattached.
    * The caller must add it to a container itself, where it gets that container's default params.
    */
   public static ZmFragmentPhonePbxTabBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only when attachToParent is false; otherwise parent.addView throws
    * NullPointerException. When parent is given, it only supplies the layout params built from the
    * root's layout_ attributes, because the inflater is never told to attach.
    */
   public static ZmFragmentPhonePbxTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false also makes the inflater return the layout's own root rather than parent.
      // bind needs exactly that view, since it casts it to FrameLayout and searches its children.
      View view = inflater.inflate(R.layout.zm_fragment_phone_pbx_tab, parent, false);
      if(attachToParent) {
         // The view is added before bind runs. If bind then throws because a view is missing, the
         // inflated tree has already been added to parent and stays there.
         parent.addView(view);
      }

      // Both inflate overloads end here, so they share bind's rules on missing ids and mismatched
      // classes; the result refers to the view inflated just above.
      return bind(view);
   }

   /**
    * Satisfies ViewBinding.getRoot with the narrower FrameLayout return type, so callers of this
    * class need no cast.
    */
   @Override
   public FrameLayout getRoot() {
      // Returns the same object given to bind. For a binding built by inflate, it is the view
      // added to parent when attachToParent was true.
      return this.rootView;
   }
}
