/*
 * Binds the voicemail content layout's view tree to typed, final fields so callers reach each
 * child view without repeated id lookups. inflate builds the tree from
 * R.layout.zm_pbx_voicemail_content_view, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed sequence, stops at the first one that
 * is absent, and throws a NullPointerException naming it. Only when every lookup succeeds does
 * bind call the private constructor, which stores each view once. The root is cast rather than
 * looked up and is exposed both through getRoot and through svVoicemailExpandScroll; nothing here
 * changes any view after construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSeekBar;

import us.zoom.prism.layout.ZMPrismScrollView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zphone.zpbx.ui.AudioPlayerControllerButton;
import us.zoom.zphone.zpbx.ui.voicemail.prioritization.PBXVoicemailTopicFlowLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from bind,
 * because the constructor is private. So every instance that exists has passed all of bind's null
 * checks and holds a real view in every field.
 */
public final class ZmPbxVoicemailContentViewBinding implements ViewBinding {
    /**
     * Same object as svVoicemailExpandScroll: bind passes the cast root for both constructor
     * arguments, so getRoot() and that public field always refer to one instance.
     */
    private final ZMPrismScrollView rootView;
    /**
     * First view bind looks up, so a tree lacking it fails before any other child is checked, and
     * the error names avatarView even if later views are missing too.
     */
    public final AvatarView avatarView;
    public final ImageView btnAudioShare;
    public final ImageView btnCallback;
    public final ImageView btnCloseTask;
    public final ImageView btnDelete;
    public final ImageView btnDownVote;
    /**
     * Typed as TextView rather than ImageView, unlike most btn fields, so callers can set text on
     * it. bind's cast enforces that class at run time: an ImageView under this id fails with
     * ClassCastException instead of the missing-view error.
     */
    public final TextView btnEditTask;
    public final ImageView btnMore;
    /**
     * Typed as AudioPlayerControllerButton, so callers reach that class's own methods through this
     * field without casting; the cast in bind is where a view of the wrong class would be
     * rejected.
     */
    public final AudioPlayerControllerButton btnToggle;
    public final ImageView btnUpVote;
    /**
     * ZMCommonTextView rather than plain TextView. Code that only needs TextView behaviour can
     * still treat it as one, but bind requires the more specific class at this id.
     */
    public final ZMCommonTextView btnViewTask;
    public final ConstraintLayout clContentView;
    public final ConstraintLayout clTask;
    public final LinearLayout decryptPromptPanel;
    /**
     * Plain View, so bind accepts any view class under this id; only absence fails. The same holds
     * for divider1 and tagPlaceHolder, which are also looked up without a cast.
     */
    public final View divider0;
    public final View divider1;
    public final PBXVoicemailTopicFlowLayout flowTopics;
    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that
     * visibility to every view it references, so callers can show or hide a whole set of views
     * through one field instead of touching each. The same holds for gpSharedBy, gpSharing, gpTo
     * and gpTranscription.
     */
    public final Group gpOtherInfo;
    public final Group gpSharedBy;
    public final Group gpSharing;
    public final Group gpTo;
    public final Group gpTranscription;
    public final ImageView iconTaskIQ;
    public final IMPresenceStateView imgPresence;
    public final ImageView imgVoicemailState;
    public final ConstraintLayout infoPanel;
    public final RelativeLayout layoutAvatar;
    /**
     * Found under R.id.ll_restrict_ip, whose spelling differs from this field's name; when tracing
     * this view in the layout, search for that id, not for llRestrictIp.
     */
    public final LinearLayout llRestrictIp;
    /**
     * Last lookup before the root cast in bind, so a missing seekBar is reported before the root's
     * class is ever checked.
     */
    public final ZMSeekBar seekBar;
    /**
     * Unlike every other public field, this is the outer view that contains all the others, not
     * one of its children. Hiding it, detaching it or changing its layout params therefore affects
     * the whole content at once.
     */
    public final ZMPrismScrollView svVoicemailExpandScroll;
    /**
     * A ConstraintLayout Barrier takes its position from the farthest edge, on the side set in the
     * layout, of the views it references. Anything constrained against it moves when those views
     * grow, shrink or change visibility.
     */
    public final Barrier tagBarrier;
    public final View tagPlaceHolder;
    public final TextView tvAsrEngine;
    /**
     * Typed as ZMSimpleEmojiTextView, a narrower type than the plain TextView used by most tv
     * fields, so bind rejects a plain TextView at this id.
     */
    public final ZMSimpleEmojiTextView tvBuddyName;
    public final TextView tvCallNo;
    public final TextView tvDate;
    public final TextView tvDateTag;
    public final TextView tvDecryptPrompt;
    public final TextView tvEncryption;
    public final TextView tvEncryptionTag;
    public final TextView tvOtherInfo;
    public final TextView tvOtherInfoTag;
    public final TextView tvPriorityTopicsTag;
    public final TextView tvProgressCurrent;
    public final TextView tvProgressTotal;
    public final TextView tvSharedBy;
    public final TextView tvSharedByTag;
    public final TextView tvSharing;
    public final TextView tvSharingTag;
    public final TextView tvSpeakerStatus;
    public final TextView tvTaskContent;
    public final TextView tvTaskTitle;
    public final TextView tvTo;
    public final TextView tvToTag;
    public final TextView tvTranscription;
    public final TextView tvTranscriptionTag;
    public final TextView tvVerification;
    public final TextView tvVerificationTag;
    public final TextView tvViewDevices;
    /**
     * Last view bind looks up; the constructor call is reached only after this lookup returns
     * non-null.
     */
    public final FrameLayout videoPlayerViewContainer;

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater gives the root
     * no layout params derived from a parent, so a caller that adds the root to a container later
     * supplies or accepts default params. It delegates to the three-argument overload, so lookups,
     * their order and their failures are identical.
     */
    @NonNull
    public static ZmPbxVoicemailContentViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and binds it. The inflater itself never attaches the tree, since
     * attachToRoot is passed as false even when attachToParent is true. A non-null viewGroup still
     * lets the inflater build layout params for the root that suit that parent. When
     * attachToParent is true, viewGroup must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ZmPbxVoicemailContentViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and adding the view by hand below keeps the return value equal to the
        // inflated root. With true, LayoutInflater returns the parent instead, and bind would then
        // search and cast the parent rather than this layout's root.
        View root = layoutInflater.inflate(R.layout.zm_pbx_voicemail_content_view, viewGroup, false);
        // Attachment happens before bind runs, so if bind then throws for a missing view, the root
        // has already been added to viewGroup.
        if (attachToParent) {
            // addView(View) appends the root after viewGroup's existing children and keeps the
            // layout params the inflater assigned from that same parent.
            viewGroup.addView(root);
        }
        // bind receives the inflated root, which must be of the class bind casts it to; the
        // binding is returned only if every required child is found beneath it.
        return bind(root);
    }

    /**
     * Returns the view passed in as root at construction, the same object bind cast from its
     * argument. The field is final, so the returned root never changes for a given binding.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Takes any already inflated view, not only one produced by inflate; it must be the root of
     * this layout, not a child or a parent. Each step assigns id first and then tests the lookup,
     * nesting one if per view. The innermost block builds the binding. Any null result falls out
     * through every enclosing block to the throw at the end, so no partly built binding is ever
     * returned.
     */
    @NonNull
    public static ZmPbxVoicemailContentViewBinding bind(@NonNull View view) {
        // id is kept in a variable rather than written inline, because the throw after the nested
        // blocks reads it to name the view that failed. It always holds the id of the most recent
        // lookup.
        int id = R.id.avatarView;
        // findChildViewById searches the children of view and their descendants and returns null
        // when nothing matches, which is what the if below tests. It never matches view itself,
        // and it returns null when view is not a ViewGroup. When several descendants share an id,
        // the first match in child order wins. The cast is checked only at run time.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            // Reassigning id before each lookup, not after it, is what lets the final throw report
            // exactly the view that came back null; the same pattern repeats for every child
            // below.
            id = R.id.btnAudioShare;
            ImageView btnAudioShare = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnAudioShare != null) {
                id = R.id.btnCallback;
                ImageView btnCallback = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnCallback != null) {
                    id = R.id.btnCloseTask;
                    ImageView btnCloseTask = (ImageView) ViewBindings.findChildViewById(view, id);
                    // Cast to ImageView, so a subclass such as ImageButton at this id would still
                    // pass, while a TextView or other non-ImageView class would throw
                    // ClassCastException here.
                    if (btnCloseTask != null) {
                        id = R.id.btnDelete;
                        ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (btnDelete != null) {
                            id = R.id.btnDownVote;
                            ImageView btnDownVote = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (btnDownVote != null) {
                                id = R.id.btnEditTask;
                                TextView btnEditTask = (TextView) ViewBindings.findChildViewById(view, id);
                                if (btnEditTask != null) {
                                    id = R.id.btnMore;
                                    ImageView btnMore = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (btnMore != null) {
                                        id = R.id.btnToggle;
                                        AudioPlayerControllerButton btnToggle = (AudioPlayerControllerButton) ViewBindings.findChildViewById(view, id);
                                        if (btnToggle != null) {
                                            id = R.id.btnUpVote;
                                            ImageView btnUpVote = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (btnUpVote != null) {
                                                id = R.id.btnViewTask;
                                                ZMCommonTextView btnViewTask = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (btnViewTask != null) {
                                                    id = R.id.clContentView;
                                                    ConstraintLayout clContentView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (clContentView != null) {
                                                        id = R.id.clTask;
                                                        ConstraintLayout clTask = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (clTask != null) {
                                                            id = R.id.decryptPromptPanel;
                                                            LinearLayout decryptPromptPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (decryptPromptPanel != null) {
                                                                id = R.id.divider0;
                                                                View divider0 = ViewBindings.findChildViewById(view, id);
                                                                if (divider0 != null) {
                                                                    id = R.id.divider1;
                                                                    View divider1 = ViewBindings.findChildViewById(view, id);
                                                                    if (divider1 != null) {
                                                                        id = R.id.flowTopics;
                                                                        PBXVoicemailTopicFlowLayout flowTopics = (PBXVoicemailTopicFlowLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (flowTopics != null) {
                                                                            id = R.id.gpOtherInfo;
                                                                            // A Group is itself a View in the tree, so
                                                                            // findChildViewById finds it like any other child
                                                                            // even though it draws nothing; removing it from the
                                                                            // layout makes bind fail here.
                                                                            Group gpOtherInfo = (Group) ViewBindings.findChildViewById(view, id);
                                                                            if (gpOtherInfo != null) {
                                                                                id = R.id.gpSharedBy;
                                                                                Group gpSharedBy = (Group) ViewBindings.findChildViewById(view, id);
                                                                                if (gpSharedBy != null) {
                                                                                    id = R.id.gpSharing;
                                                                                    Group gpSharing = (Group) ViewBindings.findChildViewById(view, id);
                                                                                    if (gpSharing != null) {
                                                                                        id = R.id.gpTo;
                                                                                        Group gpTo = (Group) ViewBindings.findChildViewById(view, id);
                                                                                        if (gpTo != null) {
                                                                                            id = R.id.gpTranscription;
                                                                                            Group gpTranscription = (Group) ViewBindings.findChildViewById(view, id);
                                                                                            if (gpTranscription != null) {
                                                                                                id = R.id.iconTaskIQ;
                                                                                                ImageView iconTaskIQ = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (iconTaskIQ != null) {
                                                                                                    id = R.id.imgPresence;
                                                                                                    IMPresenceStateView imgPresence = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (imgPresence != null) {
                                                                                                        id = R.id.imgVoicemailState;
                                                                                                        ImageView imgVoicemailState = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (imgVoicemailState != null) {
                                                                                                            id = R.id.infoPanel;
                                                                                                            ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (infoPanel != null) {
                                                                                                                id = R.id.layoutAvatar;
                                                                                                                RelativeLayout layoutAvatar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (layoutAvatar != null) {
                                                                                                                    // The only lookup here that uses an id spelled
                                                                                                                    // differently from its field; the error message for
                                                                                                                    // a missing view reports this snake-case id name.
                                                                                                                    id = R.id.ll_restrict_ip;
                                                                                                                    LinearLayout llRestrictIp = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (llRestrictIp != null) {
                                                                                                                        id = R.id.seekBar;
                                                                                                                        ZMSeekBar seekBar = (ZMSeekBar) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (seekBar != null) {
                                                                                                                            // The root is not looked up, because
                                                                                                                            // findChildViewById only searches below view and
                                                                                                                            // would return null for it; the scroll view is
                                                                                                                            // obtained by casting view instead. No id is
                                                                                                                            // assigned and no null check follows, since view is
                                                                                                                            // @NonNull. A root of any other class throws
                                                                                                                            // ClassCastException here, after all earlier lookups
                                                                                                                            // have already passed.
                                                                                                                            ZMPrismScrollView svVoicemailExpandScroll = (ZMPrismScrollView) view;
                                                                                                                            // id moves on from seekBar straight to tagBarrier,
                                                                                                                            // because the root cast above has no id of its own
                                                                                                                            // to report.
                                                                                                                            id = R.id.tagBarrier;
                                                                                                                            Barrier tagBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tagBarrier != null) {
                                                                                                                                id = R.id.tagPlaceHolder;
                                                                                                                                // No cast is needed, since the field type is View;
                                                                                                                                // as with the dividers, any class of view under this
                                                                                                                                // id satisfies the check.
                                                                                                                                View tagPlaceHolder = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tagPlaceHolder != null) {
                                                                                                                                    id = R.id.tvAsrEngine;
                                                                                                                                    TextView tvAsrEngine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvAsrEngine != null) {
                                                                                                                                        id = R.id.tvBuddyName;
                                                                                                                                        ZMSimpleEmojiTextView tvBuddyName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvBuddyName != null) {
                                                                                                                                            id = R.id.tvCallNo;
                                                                                                                                            TextView tvCallNo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (tvCallNo != null) {
                                                                                                                                                id = R.id.tvDate;
                                                                                                                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (tvDate != null) {
                                                                                                                                                    id = R.id.tvDateTag;
                                                                                                                                                    TextView tvDateTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (tvDateTag != null) {
                                                                                                                                                        id = R.id.tvDecryptPrompt;
                                                                                                                                                        TextView tvDecryptPrompt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvDecryptPrompt != null) {
                                                                                                                                                            id = R.id.tvEncryption;
                                                                                                                                                            TextView tvEncryption = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvEncryption != null) {
                                                                                                                                                                id = R.id.tvEncryptionTag;
                                                                                                                                                                TextView tvEncryptionTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvEncryptionTag != null) {
                                                                                                                                                                    id = R.id.tvOtherInfo;
                                                                                                                                                                    TextView tvOtherInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvOtherInfo != null) {
                                                                                                                                                                        id = R.id.tvOtherInfoTag;
                                                                                                                                                                        TextView tvOtherInfoTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (tvOtherInfoTag != null) {
                                                                                                                                                                            id = R.id.tvPriorityTopicsTag;
                                                                                                                                                                            TextView tvPriorityTopicsTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (tvPriorityTopicsTag != null) {
                                                                                                                                                                                id = R.id.tvProgressCurrent;
                                                                                                                                                                                TextView tvProgressCurrent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (tvProgressCurrent != null) {
                                                                                                                                                                                    id = R.id.tvProgressTotal;
                                                                                                                                                                                    TextView tvProgressTotal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (tvProgressTotal != null) {
                                                                                                                                                                                        id = R.id.tvSharedBy;
                                                                                                                                                                                        TextView tvSharedBy = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (tvSharedBy != null) {
                                                                                                                                                                                            id = R.id.tvSharedByTag;
                                                                                                                                                                                            TextView tvSharedByTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (tvSharedByTag != null) {
                                                                                                                                                                                                id = R.id.tvSharing;
                                                                                                                                                                                                TextView tvSharing = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (tvSharing != null) {
                                                                                                                                                                                                    id = R.id.tvSharingTag;
                                                                                                                                                                                                    TextView tvSharingTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (tvSharingTag != null) {
                                                                                                                                                                                                        id = R.id.tvSpeakerStatus;
                                                                                                                                                                                                        TextView tvSpeakerStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (tvSpeakerStatus != null) {
                                                                                                                                                                                                            id = R.id.tvTaskContent;
                                                                                                                                                                                                            TextView tvTaskContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (tvTaskContent != null) {
                                                                                                                                                                                                                id = R.id.tvTaskTitle;
                                                                                                                                                                                                                TextView tvTaskTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (tvTaskTitle != null) {
                                                                                                                                                                                                                    id = R.id.tvTo;
                                                                                                                                                                                                                    TextView tvTo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (tvTo != null) {
                                                                                                                                                                                                                        id = R.id.tvToTag;
                                                                                                                                                                                                                        TextView tvToTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (tvToTag != null) {
                                                                                                                                                                                                                            id = R.id.tvTranscription;
                                                                                                                                                                                                                            TextView tvTranscription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (tvTranscription != null) {
                                                                                                                                                                                                                                id = R.id.tvTranscriptionTag;
                                                                                                                                                                                                                                TextView tvTranscriptionTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (tvTranscriptionTag != null) {
                                                                                                                                                                                                                                    id = R.id.tvVerification;
                                                                                                                                                                                                                                    TextView tvVerification = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (tvVerification != null) {
                                                                                                                                                                                                                                        id = R.id.tvVerificationTag;
                                                                                                                                                                                                                                        TextView tvVerificationTag = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (tvVerificationTag != null) {
                                                                                                                                                                                                                                            id = R.id.tvViewDevices;
                                                                                                                                                                                                                                            TextView tvViewDevices = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (tvViewDevices != null) {
                                                                                                                                                                                                                                                id = R.id.videoPlayerViewContainer;
                                                                                                                                                                                                                                                // Cast to FrameLayout, so a ConstraintLayout or
                                                                                                                                                                                                                                                // LinearLayout under this id would throw
                                                                                                                                                                                                                                                // ClassCastException rather than report a missing
                                                                                                                                                                                                                                                // view.
                                                                                                                                                                                                                                                FrameLayout videoPlayerViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (videoPlayerViewContainer != null) {
                                                                                                                                                                                                                                                    // Reached only when every lookup above returned
                                                                                                                                                                                                                                                    // non-null. svVoicemailExpandScroll appears twice,
                                                                                                                                                                                                                                                    // as the root argument and again in its own field
                                                                                                                                                                                                                                                    // position, so the binding's root and that field are
                                                                                                                                                                                                                                                    // one object. Arguments follow the constructor's
                                                                                                                                                                                                                                                    // parameter order exactly. Many share the TextView
                                                                                                                                                                                                                                                    // type, so swapping two of them would compile and
                                                                                                                                                                                                                                                    // silently bind the wrong views.
                                                                                                                                                                                                                                                    return new ZmPbxVoicemailContentViewBinding(svVoicemailExpandScroll, avatarView, btnAudioShare, btnCallback, btnCloseTask, btnDelete, btnDownVote, btnEditTask, btnMore, btnToggle, btnUpVote, btnViewTask, clContentView, clTask, decryptPromptPanel, divider0, divider1, flowTopics, gpOtherInfo, gpSharedBy, gpSharing, gpTo, gpTranscription, iconTaskIQ, imgPresence, imgVoicemailState, infoPanel, layoutAvatar, llRestrictIp, seekBar, svVoicemailExpandScroll, tagBarrier, tagPlaceHolder, tvAsrEngine, tvBuddyName, tvCallNo, tvDate, tvDateTag, tvDecryptPrompt, tvEncryption, tvEncryptionTag, tvOtherInfo, tvOtherInfoTag, tvPriorityTopicsTag, tvProgressCurrent, tvProgressTotal, tvSharedBy, tvSharedByTag, tvSharing, tvSharingTag, tvSpeakerStatus, tvTaskContent, tvTaskTitle, tvTo, tvToTag, tvTranscription, tvTranscriptionTag, tvVerification, tvVerificationTag, tvViewDevices, videoPlayerViewContainer);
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
                        }
                    }
                }
            }
        }
        // Any null lookup ends here with id still holding that view's id. For example, if the tree
        // has no view with id tvDate, the checks pass through tvCallNo, id becomes R.id.tvDate,
        // that lookup returns null, and every enclosing block falls through. The message then
        // reads "Missing required view with ID: " followed by the resource name in
        // package:id/tvDate form. Only the first missing view in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmPbxVoicemailContentViewBinding(@NonNull ZMPrismScrollView rootView, @NonNull AvatarView avatarView, @NonNull ImageView btnAudioShare, @NonNull ImageView btnCallback, @NonNull ImageView btnCloseTask, @NonNull ImageView btnDelete, @NonNull ImageView btnDownVote, @NonNull TextView btnEditTask, @NonNull ImageView btnMore, @NonNull AudioPlayerControllerButton btnToggle, @NonNull ImageView btnUpVote, @NonNull ZMCommonTextView btnViewTask, @NonNull ConstraintLayout clContentView, @NonNull ConstraintLayout clTask, @NonNull LinearLayout decryptPromptPanel, @NonNull View divider0, @NonNull View divider1, @NonNull PBXVoicemailTopicFlowLayout flowTopics, @NonNull Group gpOtherInfo, @NonNull Group gpSharedBy, @NonNull Group gpSharing, @NonNull Group gpTo, @NonNull Group gpTranscription, @NonNull ImageView iconTaskIQ, @NonNull IMPresenceStateView imgPresence, @NonNull ImageView imgVoicemailState, @NonNull ConstraintLayout infoPanel, @NonNull RelativeLayout layoutAvatar, @NonNull LinearLayout llRestrictIp, @NonNull ZMSeekBar seekBar, @NonNull ZMPrismScrollView svVoicemailExpandScroll, @NonNull Barrier tagBarrier, @NonNull View tagPlaceHolder, @NonNull TextView tvAsrEngine, @NonNull ZMSimpleEmojiTextView tvBuddyName, @NonNull TextView tvCallNo, @NonNull TextView tvDate, @NonNull TextView tvDateTag, @NonNull TextView tvDecryptPrompt, @NonNull TextView tvEncryption, @NonNull TextView tvEncryptionTag, @NonNull TextView tvOtherInfo, @NonNull TextView tvOtherInfoTag, @NonNull TextView tvPriorityTopicsTag, @NonNull TextView tvProgressCurrent, @NonNull TextView tvProgressTotal, @NonNull TextView tvSharedBy, @NonNull TextView tvSharedByTag, @NonNull TextView tvSharing, @NonNull TextView tvSharingTag, @NonNull TextView tvSpeakerStatus, @NonNull TextView tvTaskContent, @NonNull TextView tvTaskTitle, @NonNull TextView tvTo, @NonNull TextView tvToTag, @NonNull TextView tvTranscription, @NonNull TextView tvTranscriptionTag, @NonNull TextView tvVerification, @NonNull TextView tvVerificationTag, @NonNull TextView tvViewDevices, @NonNull FrameLayout videoPlayerViewContainer) {
        // Each assignment stores a reference, not a copy. The binding points at the same view
        // objects that are in the tree, so changes made through a field show on screen, and those
        // views stay reachable for as long as the binding is.
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAudioShare = btnAudioShare;
        this.btnCallback = btnCallback;
        this.btnCloseTask = btnCloseTask;
        this.btnDelete = btnDelete;
        this.btnDownVote = btnDownVote;
        this.btnEditTask = btnEditTask;
        this.btnMore = btnMore;
        this.btnToggle = btnToggle;
        this.btnUpVote = btnUpVote;
        this.btnViewTask = btnViewTask;
        this.clContentView = clContentView;
        this.clTask = clTask;
        this.decryptPromptPanel = decryptPromptPanel;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.flowTopics = flowTopics;
        this.gpOtherInfo = gpOtherInfo;
        this.gpSharedBy = gpSharedBy;
        this.gpSharing = gpSharing;
        this.gpTo = gpTo;
        this.gpTranscription = gpTranscription;
        this.iconTaskIQ = iconTaskIQ;
        this.imgPresence = imgPresence;
        this.imgVoicemailState = imgVoicemailState;
        this.infoPanel = infoPanel;
        this.layoutAvatar = layoutAvatar;
        this.llRestrictIp = llRestrictIp;
        this.seekBar = seekBar;
        // Receives the same object as rootView above, which is why the field and getRoot() agree.
        this.svVoicemailExpandScroll = svVoicemailExpandScroll;
        this.tagBarrier = tagBarrier;
        this.tagPlaceHolder = tagPlaceHolder;
        this.tvAsrEngine = tvAsrEngine;
        this.tvBuddyName = tvBuddyName;
        this.tvCallNo = tvCallNo;
        this.tvDate = tvDate;
        this.tvDateTag = tvDateTag;
        this.tvDecryptPrompt = tvDecryptPrompt;
        this.tvEncryption = tvEncryption;
        this.tvEncryptionTag = tvEncryptionTag;
        this.tvOtherInfo = tvOtherInfo;
        this.tvOtherInfoTag = tvOtherInfoTag;
        this.tvPriorityTopicsTag = tvPriorityTopicsTag;
        this.tvProgressCurrent = tvProgressCurrent;
        this.tvProgressTotal = tvProgressTotal;
        this.tvSharedBy = tvSharedBy;
        this.tvSharedByTag = tvSharedByTag;
        this.tvSharing = tvSharing;
        this.tvSharingTag = tvSharingTag;
        this.tvSpeakerStatus = tvSpeakerStatus;
        this.tvTaskContent = tvTaskContent;
        this.tvTaskTitle = tvTaskTitle;
        this.tvTo = tvTo;
        this.tvToTag = tvToTag;
        this.tvTranscription = tvTranscription;
        this.tvTranscriptionTag = tvTranscriptionTag;
        this.tvVerification = tvVerification;
        this.tvVerificationTag = tvVerificationTag;
        this.tvViewDevices = tvViewDevices;
        // Last assignment. Because every field is final, the views a binding refers to can never
        // change after this point, even if the tree is later modified or views are removed from
        // it.
        this.videoPlayerViewContainer = videoPlayerViewContainer;
    }
}
