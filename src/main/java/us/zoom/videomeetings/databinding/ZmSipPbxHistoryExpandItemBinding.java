/*
 * Binds the expandable call-history item layout: a LinearLayout root holding audio-player
 * controls, a recording-transcript panel with its loading state, and caller, number, spam and
 * action views. Callers inflate through one of the inflate overloads or pass an existing view to
 * bind; either way bind looks up twenty-three child views by id in a fixed order and throws on the
 * first one absent. Only after every lookup succeeds does the private constructor store the
 * references in final fields, so a binding either has every field set or is never created. The
 * root itself is also exposed as sipExpandCoverContent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSeekBar;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zphone.zpbx.ui.AudioPlayerControllerButton;

public final class ZmSipPbxHistoryExpandItemBinding implements ViewBinding {
    /**
     * Each public view field is final and non-null in any constructed binding, because bind throws
     * before construction if the lookup feeding it fails.
     */
    public final RelativeLayout audioController;
    public final RelativeLayout audioStatusController;
    /**
     * The view found under btnAudioPlayer must be an AudioPlayerControllerButton or a subclass,
     * otherwise the cast in bind throws ClassCastException.
     */
    public final AudioPlayerControllerButton btnAudioPlayer;
    public final TextView btnAudioShare;
    public final ImageView imgOutCall;
    public final LinearLayout llRestrictIp;
    public final RelativeLayout panelRecordingTranscript;
    public final LinearLayout panelScript;
    public final RelativeLayout panelTranscriptLoading;
    public final ProgressBar pbTranscriptLoadingProgress;
    /**
     * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
     * code using the binding has to attach them before items show.
     */
    public final RecyclerView recordingTranscript;
    /**
     * Private and reached through getRoot; it holds the same object as sipExpandCoverContent.
     */
    private final LinearLayout rootView;
    public final ZMSeekBar seekAudioPlayer;
    /**
     * Not found by id: bind passes the root LinearLayout for this parameter, so
     * sipExpandCoverContent and getRoot() return one view, and changing either, for example its
     * visibility or padding, changes the whole item.
     */
    public final LinearLayout sipExpandCoverContent;
    public final TextView tvAsrEngine;
    public final TextView tvTranscriptLoading;
    public final TextView txtAudioPlayerCurrent;
    public final TextView txtAudioPlayerTotal;
    /**
     * The lookup casts to ZMSimpleEmojiTextView, so a plain TextView under txtBuddyName in the
     * layout makes bind throw ClassCastException.
     */
    public final ZMSimpleEmojiTextView txtBuddyName;
    public final TextView txtCallNo;
    public final TextView txtCallback;
    public final ImageButton txtDelete;
    public final TextView txtRecordStartTime;
    public final TextView txtSpamInfo;
    public final TextView txtSpeakerStatus;

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes are ignored until the caller attaches it somewhere.
     */
    public static ZmSipPbxHistoryExpandItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
     * root.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then adds the view
     * itself when attachToParent is true. Passing true with a null parent throws at addView. If
     * the container adds the view on its own, pass false, since a view that already has a parent
     * cannot be added again.
     */
    public static ZmSipPbxHistoryExpandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_pbx_history_expand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * arguments map one-to-one onto the same-named fields, with rootView2 and
     * sipExpandCoverContent2 receiving the same object.
     */
    private ZmSipPbxHistoryExpandItemBinding(LinearLayout rootView2, RelativeLayout audioController2, RelativeLayout audioStatusController2, AudioPlayerControllerButton btnAudioPlayer2, TextView btnAudioShare2, ImageView imgOutCall2, LinearLayout llRestrictIp2, RelativeLayout panelRecordingTranscript2, LinearLayout panelScript2, RelativeLayout panelTranscriptLoading2, ProgressBar pbTranscriptLoadingProgress2, RecyclerView recordingTranscript2, ZMSeekBar seekAudioPlayer2, LinearLayout sipExpandCoverContent2, TextView tvAsrEngine2, TextView tvTranscriptLoading2, TextView txtAudioPlayerCurrent2, TextView txtAudioPlayerTotal2, ZMSimpleEmojiTextView txtBuddyName2, TextView txtCallNo2, TextView txtCallback2, ImageButton txtDelete2, TextView txtRecordStartTime2, TextView txtSpamInfo2, TextView txtSpeakerStatus2) {
        this.rootView = rootView2;
        this.audioController = audioController2;
        this.audioStatusController = audioStatusController2;
        this.btnAudioPlayer = btnAudioPlayer2;
        this.btnAudioShare = btnAudioShare2;
        this.imgOutCall = imgOutCall2;
        this.llRestrictIp = llRestrictIp2;
        this.panelRecordingTranscript = panelRecordingTranscript2;
        this.panelScript = panelScript2;
        this.panelTranscriptLoading = panelTranscriptLoading2;
        this.pbTranscriptLoadingProgress = pbTranscriptLoadingProgress2;
        this.recordingTranscript = recordingTranscript2;
        this.seekAudioPlayer = seekAudioPlayer2;
        this.sipExpandCoverContent = sipExpandCoverContent2;
        this.tvAsrEngine = tvAsrEngine2;
        this.tvTranscriptLoading = tvTranscriptLoading2;
        this.txtAudioPlayerCurrent = txtAudioPlayerCurrent2;
        this.txtAudioPlayerTotal = txtAudioPlayerTotal2;
        this.txtBuddyName = txtBuddyName2;
        this.txtCallNo = txtCallNo2;
        this.txtCallback = txtCallback2;
        this.txtDelete = txtDelete2;
        this.txtRecordStartTime = txtRecordStartTime2;
        this.txtSpamInfo = txtSpamInfo2;
        this.txtSpeakerStatus = txtSpeakerStatus2;
    }

    /**
     * Each next lookup is nested inside the previous null check, so the exception always names the
     * first missing id in this order; for example, a layout lacking both txtCallNo and txtDelete
     * reports txtCallNo. Each cast assumes the view under that id has the declared class, and a
     * mismatch throws ClassCastException instead.
     */
    public static ZmSipPbxHistoryExpandItemBinding bind(View rootView2) {
        // findChildViewById searches the root's descendants, so a child may sit at any depth, and
        // returns null rather than throwing when the id is absent.
        RelativeLayout audioController2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.audioController);
        if (audioController2 != null) {
            RelativeLayout audioStatusController2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.audioStatusController);
            if (audioStatusController2 != null) {
                AudioPlayerControllerButton btnAudioPlayer2 = (AudioPlayerControllerButton) ViewBindings.findChildViewById(rootView2, R.id.btnAudioPlayer);
                if (btnAudioPlayer2 != null) {
                    TextView btnAudioShare2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.btnAudioShare);
                    if (btnAudioShare2 != null) {
                        ImageView imgOutCall2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.imgOutCall);
                        if (imgOutCall2 != null) {
                            // The resource id ll_restrict_ip feeds the field llRestrictIp; the
                            // other ids in this method already match their field names.
                            LinearLayout llRestrictIp2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_restrict_ip);
                            if (llRestrictIp2 != null) {
                                RelativeLayout panelRecordingTranscript2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.panelRecordingTranscript);
                                if (panelRecordingTranscript2 != null) {
                                    LinearLayout panelScript2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.panelScript);
                                    if (panelScript2 != null) {
                                        RelativeLayout panelTranscriptLoading2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.panelTranscriptLoading);
                                        if (panelTranscriptLoading2 != null) {
                                            ProgressBar pbTranscriptLoadingProgress2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.pbTranscriptLoadingProgress);
                                            if (pbTranscriptLoadingProgress2 != null) {
                                                RecyclerView recordingTranscript2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recordingTranscript);
                                                if (recordingTranscript2 != null) {
                                                    // The view under seekAudioPlayer must be a ZMSeekBar
                                                    // or a subclass; this is the last of the twelve
                                                    // lookups done before the root is cast.
                                                    ZMSeekBar seekAudioPlayer2 = (ZMSeekBar) ViewBindings.findChildViewById(rootView2, R.id.seekAudioPlayer);
                                                    if (seekAudioPlayer2 != null) {
                                                        // The root cast sits here, after twelve lookups, so
                                                        // a root that is not a LinearLayout throws
                                                        // ClassCastException only once those twelve children
                                                        // were found; any missing one among them is reported
                                                        // first.
                                                        LinearLayout root = (LinearLayout) rootView2;
                                                        // First lookup after the root cast, so getting this
                                                        // far also proves the root is a LinearLayout.
                                                        TextView tvAsrEngine2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvAsrEngine);
                                                        if (tvAsrEngine2 != null) {
                                                            TextView tvTranscriptLoading2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTranscriptLoading);
                                                            if (tvTranscriptLoading2 != null) {
                                                                TextView txtAudioPlayerCurrent2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtAudioPlayerCurrent);
                                                                if (txtAudioPlayerCurrent2 != null) {
                                                                    TextView txtAudioPlayerTotal2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtAudioPlayerTotal);
                                                                    if (txtAudioPlayerTotal2 != null) {
                                                                        ZMSimpleEmojiTextView txtBuddyName2 = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView2, R.id.txtBuddyName);
                                                                        if (txtBuddyName2 != null) {
                                                                            TextView txtCallNo2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtCallNo);
                                                                            if (txtCallNo2 != null) {
                                                                                TextView txtCallback2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtCallback);
                                                                                if (txtCallback2 != null) {
                                                                                    // Cast to ImageButton, so the view under txtDelete
                                                                                    // must be an ImageButton or a subclass.
                                                                                    ImageButton txtDelete2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.txtDelete);
                                                                                    if (txtDelete2 != null) {
                                                                                        TextView txtRecordStartTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtRecordStartTime);
                                                                                        if (txtRecordStartTime2 != null) {
                                                                                            TextView txtSpamInfo2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtSpamInfo);
                                                                                            if (txtSpamInfo2 != null) {
                                                                                                // Last lookup; txtSpeakerStatus is the only id whose
                                                                                                // absence can be reported when every other child is
                                                                                                // present.
                                                                                                TextView txtSpeakerStatus2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtSpeakerStatus);
                                                                                                if (txtSpeakerStatus2 != null) {
                                                                                                    // Reaching this line means all twenty-three lookups
                                                                                                    // succeeded; root is passed twice, once as rootView
                                                                                                    // and once as sipExpandCoverContent.
                                                                                                    return new ZmSipPbxHistoryExpandItemBinding(root, audioController2, audioStatusController2, btnAudioPlayer2, btnAudioShare2, imgOutCall2, llRestrictIp2, panelRecordingTranscript2, panelScript2, panelTranscriptLoading2, pbTranscriptLoadingProgress2, recordingTranscript2, seekAudioPlayer2, root, tvAsrEngine2, tvTranscriptLoading2, txtAudioPlayerCurrent2, txtAudioPlayerTotal2, txtBuddyName2, txtCallNo2, txtCallback2, txtDelete2, txtRecordStartTime2, txtSpamInfo2, txtSpeakerStatus2);
                                                                                                }
                                                                                                // Each throw pairs with the null check directly
                                                                                                // above it in the nesting, reading outward from the
                                                                                                // innermost lookup. The message joins a fixed prefix
                                                                                                // with getResourceName, which gives the id's full
                                                                                                // package:type/entry name.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtSpeakerStatus)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtSpamInfo)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtRecordStartTime)));
                                                                                    }
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtDelete)));
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtCallback)));
                                                                            }
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtCallNo)));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtBuddyName)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtAudioPlayerTotal)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txtAudioPlayerCurrent)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tvTranscriptLoading)));
                                                        }
                                                        // Reached only when the root cast succeeded but
                                                        // tvAsrEngine is absent.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tvAsrEngine)));
                                                    }
                                                    // Reached when all eleven earlier lookups succeeded
                                                    // and seekAudioPlayer is absent; the root cast has
                                                    // not run yet, so a root of the wrong type surfaces
                                                    // as this message instead of a ClassCastException.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.seekAudioPlayer)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.recordingTranscript)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.pbTranscriptLoadingProgress)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.panelTranscriptLoading)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.panelScript)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.panelRecordingTranscript)));
                            }
                            // The message carries the underscored name ll_restrict_ip, not the
                            // field name, because getResourceName reports the layout's id.
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.ll_restrict_ip)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.imgOutCall)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.btnAudioShare)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.btnAudioPlayer)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.audioStatusController)));
        }
        // Outermost failure: audioController is checked first, so its absence is reported even
        // when every other child is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.audioController)));
    }
}
