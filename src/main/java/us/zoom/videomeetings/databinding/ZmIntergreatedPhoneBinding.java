/*
 * Wraps one inflated layout, R.layout.zm_intergreated_phone, and holds typed references to
 * sixty-five of its descendant views plus its LinearLayout root. Callers either use an inflate
 * method, which creates the view tree and passes it to bind, or call bind on a tree they already
 * have. bind looks up every ID in the order the fields are declared, and the first one it cannot
 * find aborts the whole call with a NullPointerException naming that ID. Because only bind reaches
 * the private constructor, a finished binding never holds a null view, and its references stay
 * fixed for its lifetime.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Its only state is the
 * final view references, and its only logic is the lookups in bind. Keeping an instance after its
 * view tree is discarded keeps every referenced view reachable, because the fields are strong
 * references.
 */
public final class ZmIntergreatedPhoneBinding implements ViewBinding {
    /**
     * Typed and cast as LinearLayout, not a button class, so click listeners attach to the
     * container itself. It is the first ID bind checks, so a layout without it fails before any
     * other lookup runs.
     */
    public final LinearLayout btnDiagnoistic;
    /**
     * Like every public field here, it is non-null after construction, because bind throws rather
     * than pass a missing view to the constructor.
     */
    public final ZMSettingsCategory catAutoLiveTranscript;
    /**
     * Several fields share the ZMSettingsCategory type. The cast in bind fixes that type, so if
     * the layout puts a different view class at this ID, bind fails with ClassCastException rather
     * than the NullPointerException it uses for absent IDs.
     */
    public final ZMSettingsCategory catCallControls;
    /**
     * Found anywhere beneath the root, not only among its direct children, because
     * findChildViewById searches each child's whole subtree.
     */
    public final ZMSettingsCategory catCallForward;
    /**
     * Looked up after catCallForward and before catEmergencyCalling, which sets which absent ID
     * bind reports first when several are missing.
     */
    public final ZMSettingsCategory catCallOut;
    /**
     * Set exactly once, in the private constructor, so code that hides or shows this category
     * always works on the view that was in the tree when bind ran.
     */
    public final ZMSettingsCategory catEmergencyCalling;
    /**
     * Shares a name stem with chkHideZRACallLog, optionHideZRACallLog and txtHideZRACallLog, but
     * the binding links none of them. Any nesting among them comes from the layout, which bind
     * does not check.
     */
    public final ZMSettingsCategory catHideZRACallLog;
    /**
     * Example of failure order: if both this ID and catRingtone are missing, the message names
     * only R.id.catLocation, because bind stops at the first null.
     */
    public final ZMSettingsCategory catLocation;
    /**
     * Holds whatever view the layout declares at R.id.catRingtone. The binding reads none of its
     * properties, so its initial visibility and text come from the layout alone.
     */
    public final ZMSettingsCategory catRingtone;
    /**
     * One of several fields with VideoGreeting in its name. This is the ZMSettingsCategory one;
     * panelVideoGreeting is a ZMSettingsLayout and the txt fields are text views.
     */
    public final ZMSettingsCategory catVideoGreeting;
    /**
     * Paired by name with optionVoicemailPrioritization and two txt fields; bind resolves each one
     * on its own, so removing one ID from the layout breaks bind even if the others remain.
     */
    public final ZMSettingsCategory catVoicemailPrioritization;
    /**
     * The last cat-prefixed lookup; bind moves on to the two ZMCheckedTextView fields after it.
     */
    public final ZMSettingsCategory catVoicemailTranscription;
    /**
     * ZMCheckedTextView. The binding neither reads nor sets its checked state, so the state the
     * layout declares stays until caller code changes it.
     */
    public final ZMCheckedTextView chkAutoLiveTranscript;
    /**
     * Second ZMCheckedTextView. Like chkAutoLiveTranscript, it is resolved by ID only, with no
     * listener attached here.
     */
    public final ZMCheckedTextView chkHideZRACallLog;
    /**
     * A plain LinearLayout. It can sit at any depth under the root, because the lookup searches
     * the subtrees of the root's children.
     */
    public final LinearLayout directContainer;
    /**
     * The RecyclerView is returned as inflated. The binding sets no adapter or layout manager, so
     * caller code must supply both before the list can show items.
     */
    public final RecyclerView listReceiveSharedCalls;
    /**
     * An option-prefixed LinearLayout. As with the rest of the option fields, bind requires it to
     * exist, so hiding it must be done through visibility and not by removing it from the layout.
     */
    public final LinearLayout optionAreaCode;
    /**
     * Resolved separately from chkAutoLiveTranscript and txtAutoLiveTranscript. Finding this
     * container does not imply the other two exist; bind checks each one.
     */
    public final LinearLayout optionAutoLiveTranscript;
    /**
     * Found before optionCallForwardTurnOnState. A layout that keeps this ID but drops the
     * ConstraintLayout still fails in bind.
     */
    public final LinearLayout optionCallForward;
    /**
     * The only ConstraintLayout among the fields. Changing its tag in the layout to another
     * container class also requires changing this type, the constructor parameter and the cast in
     * bind.
     */
    public final ConstraintLayout optionCallForwardTurnOnState;
    /**
     * A LinearLayout looked up between optionCallForwardTurnOnState and optionCompanyNumber.
     */
    public final LinearLayout optionCallOut;
    /**
     * Separate from txtCompanyNumber and txtCompanyNumberTitle. The binding does not require the
     * text views to be its children.
     */
    public final LinearLayout optionCompanyNumber;
    /**
     * Its text lives in txtDeleteVideoGreeting, a ZMDynTextSizeTextView, which bind resolves much
     * later in the lookup chain.
     */
    public final LinearLayout optionDeleteVideoGreeting;
    /**
     * Held apart from directContainer even though the names overlap; both are required
     * LinearLayouts with distinct IDs.
     */
    public final LinearLayout optionDirectNumber;
    /**
     * Set once by the constructor; like every option field, it is final, so code cannot point it
     * at a replacement view.
     */
    public final LinearLayout optionEmergencyCalling;
    /**
     * The third required view whose name carries the HideZRACallLog stem, after catHideZRACallLog
     * and chkHideZRACallLog.
     */
    public final LinearLayout optionHideZRACallLog;
    /**
     * A LinearLayout whose companion text view, txtLocalDialing, is resolved later by its own ID.
     */
    public final LinearLayout optionLocalDialing;
    /**
     * Required by bind like every other field. A layout variant without a location section would
     * make bind throw unless this field and its lookup are removed too.
     */
    public final LinearLayout optionLocation;
    /**
     * Resolved after optionLocation and before optionShortcuts, following the field declaration
     * order.
     */
    public final LinearLayout optionRingtone;
    /**
     * The container, while the ZMSettingsCategory named shortcuts is a separate view with its own
     * ID.
     */
    public final LinearLayout optionShortcuts;
    /**
     * The LinearLayout for the video greeting row; compare the ZMSettingsLayout
     * panelVideoGreeting, which bind finds by a different ID.
     */
    public final LinearLayout optionVideoGreeting;
    /**
     * One of the last two option lookups; a missing ID here is reported only after all earlier IDs
     * have been found.
     */
    public final LinearLayout optionVoicemailPrioritization;
    /**
     * The final option-prefixed field. After it, bind checks the two panel fields.
     */
    public final LinearLayout optionVoicemailTranscription;
    /**
     * The only ScrollView field. bind finds it beneath the root rather than treating it as the
     * root, because the root must be the LinearLayout that bind casts at the end.
     */
    public final ScrollView panelOptions;
    /**
     * The only ZMSettingsLayout field. Its type must match the layout's tag at
     * R.id.panelVideoGreeting, or the cast in bind throws.
     */
    public final ZMSettingsLayout panelVideoGreeting;
    /**
     * A ZMSettingsCategory without the cat prefix. Its name follows the layout ID R.id.shortcuts,
     * which is what bind looks up.
     */
    public final ZMSettingsCategory shortcuts;
    /**
     * The only ZMPrismDefaultTopBar. The binding attaches no title or listeners to it; any setup
     * belongs to caller code.
     */
    public final ZMPrismDefaultTopBar topBar;
    /**
     * Named with a tv prefix but typed and cast as LinearLayout, so TextView methods are not
     * available on it without a different layout and field type.
     */
    public final LinearLayout tvCallControl;
    /**
     * The first of the txt-prefixed lookups; all later lookups depend on it being found.
     */
    public final TextView txtAreaCode;
    /**
     * Typed as ZMDynTextSizeTextView, narrower than the TextView used by most txt fields, so that
     * class's own methods are reachable without a cast.
     */
    public final ZMDynTextSizeTextView txtAutoLiveTranscript;
    /**
     * A plain TextView, unlike txtAutoLiveTranscript just above, so only TextView methods are
     * exposed.
     */
    public final TextView txtAutoLiveTranscriptTips;
    /**
     * Resolved like the other text fields. The binding sets no text, so it shows whatever the
     * layout declares until caller code changes it.
     */
    public final TextView txtBannerInfo;
    /**
     * One of three call-forward text views, each found by its own ID.
     */
    public final TextView txtCallForwardDescription;
    /**
     * Distinct from txtCallForwardDescription, even though both belong to the call-forward group
     * by name.
     */
    public final TextView txtCallForwardState;
    /**
     * A TextView despite the TurnOff wording. Any click handling on it must be attached by caller
     * code, since bind adds none.
     */
    public final TextView txtCallForwardTurnOff;
    /**
     * Pairs by name with txtCallOutState; bind checks this one first.
     */
    public final TextView txtCallOutDescription;
    /**
     * Found right after txtCallOutDescription, so when both are absent the error names
     * R.id.txtCallOutDescription.
     */
    public final TextView txtCallOutState;
    /**
     * Looked up before txtCompanyNumberTitle, following the declaration order.
     */
    public final TextView txtCompanyNumber;
    /**
     * A separate view from txtCompanyNumber. Both must exist for bind to succeed.
     */
    public final TextView txtCompanyNumberTitle;
    /**
     * One of four ZMDynTextSizeTextView fields. The cast in bind requires the layout to declare
     * that exact class or a subclass at this ID.
     */
    public final ZMDynTextSizeTextView txtDeleteVideoGreeting;
    /**
     * A plain TextView, resolved after txtDeleteVideoGreeting and before txtHideZRACallLog.
     */
    public final TextView txtDescVideoGreeting;
    /**
     * A ZMDynTextSizeTextView, the text counterpart in the HideZRACallLog group.
     */
    public final ZMDynTextSizeTextView txtHideZRACallLog;
    /**
     * Found by R.id.txtIncomingCall. The binding does no formatting, so any dynamic text must be
     * set by callers.
     */
    public final TextView txtIncomingCall;
    /**
     * Resolved independently of optionLocalDialing. Moving it outside that container in the layout
     * does not affect bind.
     */
    public final TextView txtLocalDialing;
    /**
     * The first of two location text views; its lookup comes before txtLocationState.
     */
    public final TextView txtLocationDescription;
    /**
     * Held as a plain TextView; the binding does not tie it to optionLocation.
     */
    public final TextView txtLocationState;
    /**
     * A required TextView, like the others; even a tip line that is often hidden must stay in the
     * layout or bind throws.
     */
    public final TextView txtPBXTips;
    /**
     * A separate view from listReceiveSharedCalls, which bind resolves much earlier as a
     * RecyclerView.
     */
    public final TextView txtReceiveSharedCalls;
    /**
     * Required by bind. Its lookup sits between txtReceiveSharedCalls and txtTitleDirectNumber.
     */
    public final TextView txtRegionAndArea;
    /**
     * Distinct from optionDirectNumber and directContainer; each has its own ID and lookup.
     */
    public final TextView txtTitleDirectNumber;
    /**
     * Resolved before txtVideoGreeting, so a layout missing both reports
     * R.id.txtTitleVideoGreeting.
     */
    public final TextView txtTitleVideoGreeting;
    /**
     * The last ZMDynTextSizeTextView to be looked up.
     */
    public final ZMDynTextSizeTextView txtVideoGreeting;
    /**
     * The first of the two voicemail-prioritization text views, checked before
     * txtVoicemailPrioritizationState.
     */
    public final TextView txtVoicemailPrioritizationDescription;
    /**
     * Resolved immediately before the final lookup, txtVoicemailTranscription.
     */
    public final TextView txtVoicemailPrioritizationState;
    /**
     * The last field bind resolves. Only once this lookup succeeds does bind call the constructor.
     */
    public final TextView txtVoicemailTranscription;
    /**
     * Private, unlike the child fields, and exposed only through getRoot. It is the same object
     * that was passed to bind, cast to LinearLayout, so it is also the view that inflate attaches
     * to its parent.
     */
    private final LinearLayout rootView;

    /**
     * Passes a null root and no attaching, so the new tree has no parent and the layout's root
     * layout_ attributes get no parent LayoutParams. The caller must place the returned root
     * somewhere itself.
     */
    public static ZmIntergreatedPhoneBinding inflate(LayoutInflater layoutInflater) {
        // Delegates to the three-argument form, so both overloads share the inflate-then-bind
        // path.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: when attachToRoot is true, root must be non-null, because root.addView is then
     * called directly and a null root throws NullPointerException.
     */
    public static ZmIntergreatedPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Always passes false as attachToRoot, even when the caller asked for true. With false,
        // LayoutInflater returns the layout's own root view rather than root, which is what bind
        // needs. A non-null root still supplies LayoutParams for the new view.
        View inflatedView = layoutInflater.inflate(R.layout.zm_intergreated_phone, root, false);
        // Attaching by hand here, after inflation, keeps inflatedView as the layout root while
        // still adding it under root when asked.
        if (attachToRoot) {
            // Adds the view at the end of root's children, using the LayoutParams set during
            // inflation.
            root.addView(inflatedView);
        }
        // bind may throw if the inflated layout lacks a required ID. With attachToRoot true, the
        // view has already been added to root by then and stays there after the exception.
        return bind(inflatedView);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind, so
     * callers need no cast of their own.
     */
    @Override
    public LinearLayout getRoot() {
        // Returns the stored reference, with no lookup, so repeated calls give the same object.
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to get an instance. bind calls it only after all sixty-five
     * lookups succeed, which is why every field is non-null. The parameter order must match the
     * argument list in bind exactly: many neighbouring parameters share a type, so a swap would
     * still compile but bind views to the wrong fields.
     */
    private ZmIntergreatedPhoneBinding(LinearLayout rootView, LinearLayout btnDiagnoistic, ZMSettingsCategory catAutoLiveTranscript, ZMSettingsCategory catCallControls, ZMSettingsCategory catCallForward, ZMSettingsCategory catCallOut, ZMSettingsCategory catEmergencyCalling, ZMSettingsCategory catHideZRACallLog, ZMSettingsCategory catLocation, ZMSettingsCategory catRingtone, ZMSettingsCategory catVideoGreeting, ZMSettingsCategory catVoicemailPrioritization, ZMSettingsCategory catVoicemailTranscription, ZMCheckedTextView chkAutoLiveTranscript, ZMCheckedTextView chkHideZRACallLog, LinearLayout directContainer, RecyclerView listReceiveSharedCalls, LinearLayout optionAreaCode, LinearLayout optionAutoLiveTranscript, LinearLayout optionCallForward, ConstraintLayout optionCallForwardTurnOnState, LinearLayout optionCallOut, LinearLayout optionCompanyNumber, LinearLayout optionDeleteVideoGreeting, LinearLayout optionDirectNumber, LinearLayout optionEmergencyCalling, LinearLayout optionHideZRACallLog, LinearLayout optionLocalDialing, LinearLayout optionLocation, LinearLayout optionRingtone, LinearLayout optionShortcuts, LinearLayout optionVideoGreeting, LinearLayout optionVoicemailPrioritization, LinearLayout optionVoicemailTranscription, ScrollView panelOptions, ZMSettingsLayout panelVideoGreeting, ZMSettingsCategory shortcuts, ZMPrismDefaultTopBar topBar, LinearLayout tvCallControl, TextView txtAreaCode, ZMDynTextSizeTextView txtAutoLiveTranscript, TextView txtAutoLiveTranscriptTips, TextView txtBannerInfo, TextView txtCallForwardDescription, TextView txtCallForwardState, TextView txtCallForwardTurnOff, TextView txtCallOutDescription, TextView txtCallOutState, TextView txtCompanyNumber, TextView txtCompanyNumberTitle, ZMDynTextSizeTextView txtDeleteVideoGreeting, TextView txtDescVideoGreeting, ZMDynTextSizeTextView txtHideZRACallLog, TextView txtIncomingCall, TextView txtLocalDialing, TextView txtLocationDescription, TextView txtLocationState, TextView txtPBXTips, TextView txtReceiveSharedCalls, TextView txtRegionAndArea, TextView txtTitleDirectNumber, TextView txtTitleVideoGreeting, ZMDynTextSizeTextView txtVideoGreeting, TextView txtVoicemailPrioritizationDescription, TextView txtVoicemailPrioritizationState, TextView txtVoicemailTranscription) {
        // The root is stored first, but the order of these assignments has no effect, since
        // nothing reads the fields during construction.
        this.rootView = rootView;
        this.btnDiagnoistic = btnDiagnoistic;
        this.catAutoLiveTranscript = catAutoLiveTranscript;
        this.catCallControls = catCallControls;
        this.catCallForward = catCallForward;
        this.catCallOut = catCallOut;
        this.catEmergencyCalling = catEmergencyCalling;
        this.catHideZRACallLog = catHideZRACallLog;
        this.catLocation = catLocation;
        this.catRingtone = catRingtone;
        this.catVideoGreeting = catVideoGreeting;
        this.catVoicemailPrioritization = catVoicemailPrioritization;
        this.catVoicemailTranscription = catVoicemailTranscription;
        this.chkAutoLiveTranscript = chkAutoLiveTranscript;
        this.chkHideZRACallLog = chkHideZRACallLog;
        this.directContainer = directContainer;
        this.listReceiveSharedCalls = listReceiveSharedCalls;
        this.optionAreaCode = optionAreaCode;
        this.optionAutoLiveTranscript = optionAutoLiveTranscript;
        this.optionCallForward = optionCallForward;
        this.optionCallForwardTurnOnState = optionCallForwardTurnOnState;
        this.optionCallOut = optionCallOut;
        this.optionCompanyNumber = optionCompanyNumber;
        this.optionDeleteVideoGreeting = optionDeleteVideoGreeting;
        this.optionDirectNumber = optionDirectNumber;
        this.optionEmergencyCalling = optionEmergencyCalling;
        this.optionHideZRACallLog = optionHideZRACallLog;
        this.optionLocalDialing = optionLocalDialing;
        this.optionLocation = optionLocation;
        this.optionRingtone = optionRingtone;
        this.optionShortcuts = optionShortcuts;
        this.optionVideoGreeting = optionVideoGreeting;
        this.optionVoicemailPrioritization = optionVoicemailPrioritization;
        this.optionVoicemailTranscription = optionVoicemailTranscription;
        this.panelOptions = panelOptions;
        this.panelVideoGreeting = panelVideoGreeting;
        this.shortcuts = shortcuts;
        this.topBar = topBar;
        this.tvCallControl = tvCallControl;
        this.txtAreaCode = txtAreaCode;
        this.txtAutoLiveTranscript = txtAutoLiveTranscript;
        this.txtAutoLiveTranscriptTips = txtAutoLiveTranscriptTips;
        this.txtBannerInfo = txtBannerInfo;
        this.txtCallForwardDescription = txtCallForwardDescription;
        this.txtCallForwardState = txtCallForwardState;
        this.txtCallForwardTurnOff = txtCallForwardTurnOff;
        this.txtCallOutDescription = txtCallOutDescription;
        this.txtCallOutState = txtCallOutState;
        this.txtCompanyNumber = txtCompanyNumber;
        this.txtCompanyNumberTitle = txtCompanyNumberTitle;
        this.txtDeleteVideoGreeting = txtDeleteVideoGreeting;
        this.txtDescVideoGreeting = txtDescVideoGreeting;
        this.txtHideZRACallLog = txtHideZRACallLog;
        this.txtIncomingCall = txtIncomingCall;
        this.txtLocalDialing = txtLocalDialing;
        this.txtLocationDescription = txtLocationDescription;
        this.txtLocationState = txtLocationState;
        this.txtPBXTips = txtPBXTips;
        this.txtReceiveSharedCalls = txtReceiveSharedCalls;
        this.txtRegionAndArea = txtRegionAndArea;
        this.txtTitleDirectNumber = txtTitleDirectNumber;
        this.txtTitleVideoGreeting = txtTitleVideoGreeting;
        this.txtVideoGreeting = txtVideoGreeting;
        this.txtVoicemailPrioritizationDescription = txtVoicemailPrioritizationDescription;
        this.txtVoicemailPrioritizationState = txtVoicemailPrioritizationState;
        this.txtVoicemailTranscription = txtVoicemailTranscription;
    }

    /**
     * Resolves each required child by ID against view, in field declaration order, and returns a
     * new binding only when all are found. The nested if blocks send any failed lookup straight to
     * the throw at the end, while id still holds the failing ID. Example: if a layout lacks
     * R.id.catLocation, the lookups for btnDiagnoistic through catHideZRACallLog succeed, id is
     * set to R.id.catLocation, that lookup returns null, and the message names that resource. view
     * must be a LinearLayout, or the final cast throws ClassCastException.
     */
    public static ZmIntergreatedPhoneBinding bind(View view) {
        // id is reassigned before each lookup and read only by the throw, so it always names the
        // last ID tried.
        int id = R.id.btnDiagnoistic;
        // findChildViewById searches the subtrees of view's children and returns null when nothing
        // there carries the ID. The root itself is not matched, and a view with no children yields
        // null.
        LinearLayout btnDiagnoistic = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // A null here skips every nested block below and falls through to the throw with id still
        // set to R.id.btnDiagnoistic.
        if (btnDiagnoistic != null) {
            id = R.id.catAutoLiveTranscript;
            // The cast runs before the null check. A view of the wrong class at this ID throws
            // ClassCastException here, while a missing one gives null and goes on to the
            // NullPointerException path.
            ZMSettingsCategory catAutoLiveTranscript = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
            if (catAutoLiveTranscript != null) {
                id = R.id.catCallControls;
                ZMSettingsCategory catCallControls = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                if (catCallControls != null) {
                    id = R.id.catCallForward;
                    // Each step follows the same three-part pattern: set id, look up and cast,
                    // test for null. Adding a field means adding one such step in this chain and
                    // one matching constructor argument.
                    ZMSettingsCategory catCallForward = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                    if (catCallForward != null) {
                        id = R.id.catCallOut;
                        ZMSettingsCategory catCallOut = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                        if (catCallOut != null) {
                            id = R.id.catEmergencyCalling;
                            ZMSettingsCategory catEmergencyCalling = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                            if (catEmergencyCalling != null) {
                                id = R.id.catHideZRACallLog;
                                ZMSettingsCategory catHideZRACallLog = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                if (catHideZRACallLog != null) {
                                    id = R.id.catLocation;
                                    // Lookups are independent searches of the whole tree, so
                                    // finding catLocation does not depend on where
                                    // catHideZRACallLog sits in the layout.
                                    ZMSettingsCategory catLocation = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                    if (catLocation != null) {
                                        id = R.id.catRingtone;
                                        ZMSettingsCategory catRingtone = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                        if (catRingtone != null) {
                                            id = R.id.catVideoGreeting;
                                            ZMSettingsCategory catVideoGreeting = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                            if (catVideoGreeting != null) {
                                                id = R.id.catVoicemailPrioritization;
                                                ZMSettingsCategory catVoicemailPrioritization = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (catVoicemailPrioritization != null) {
                                                    id = R.id.catVoicemailTranscription;
                                                    ZMSettingsCategory catVoicemailTranscription = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                    if (catVoicemailTranscription != null) {
                                                        id = R.id.chkAutoLiveTranscript;
                                                        // The first ZMCheckedTextView cast. A layout that
                                                        // declares a plain CheckedTextView here fails the
                                                        // cast, unless that class is a subclass of
                                                        // ZMCheckedTextView.
                                                        ZMCheckedTextView chkAutoLiveTranscript = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                        if (chkAutoLiveTranscript != null) {
                                                            id = R.id.chkHideZRACallLog;
                                                            ZMCheckedTextView chkHideZRACallLog = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                            if (chkHideZRACallLog != null) {
                                                                id = R.id.directContainer;
                                                                LinearLayout directContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (directContainer != null) {
                                                                    id = R.id.listReceiveSharedCalls;
                                                                    // The RecyclerView cast; the list comes back empty
                                                                    // of adapter and layout manager, exactly as
                                                                    // inflated.
                                                                    RecyclerView listReceiveSharedCalls = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                    if (listReceiveSharedCalls != null) {
                                                                        id = R.id.optionAreaCode;
                                                                        LinearLayout optionAreaCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (optionAreaCode != null) {
                                                                            id = R.id.optionAutoLiveTranscript;
                                                                            LinearLayout optionAutoLiveTranscript = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (optionAutoLiveTranscript != null) {
                                                                                id = R.id.optionCallForward;
                                                                                LinearLayout optionCallForward = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (optionCallForward != null) {
                                                                                    id = R.id.optionCallForwardTurnOnState;
                                                                                    // The only ConstraintLayout cast in the chain;
                                                                                    // changing this type without changing the field and
                                                                                    // constructor parameter would not compile.
                                                                                    ConstraintLayout optionCallForwardTurnOnState = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (optionCallForwardTurnOnState != null) {
                                                                                        id = R.id.optionCallOut;
                                                                                        LinearLayout optionCallOut = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (optionCallOut != null) {
                                                                                            id = R.id.optionCompanyNumber;
                                                                                            LinearLayout optionCompanyNumber = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (optionCompanyNumber != null) {
                                                                                                id = R.id.optionDeleteVideoGreeting;
                                                                                                LinearLayout optionDeleteVideoGreeting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (optionDeleteVideoGreeting != null) {
                                                                                                    id = R.id.optionDirectNumber;
                                                                                                    LinearLayout optionDirectNumber = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (optionDirectNumber != null) {
                                                                                                        id = R.id.optionEmergencyCalling;
                                                                                                        LinearLayout optionEmergencyCalling = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (optionEmergencyCalling != null) {
                                                                                                            id = R.id.optionHideZRACallLog;
                                                                                                            LinearLayout optionHideZRACallLog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (optionHideZRACallLog != null) {
                                                                                                                id = R.id.optionLocalDialing;
                                                                                                                LinearLayout optionLocalDialing = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (optionLocalDialing != null) {
                                                                                                                    id = R.id.optionLocation;
                                                                                                                    LinearLayout optionLocation = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (optionLocation != null) {
                                                                                                                        id = R.id.optionRingtone;
                                                                                                                        LinearLayout optionRingtone = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (optionRingtone != null) {
                                                                                                                            id = R.id.optionShortcuts;
                                                                                                                            LinearLayout optionShortcuts = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (optionShortcuts != null) {
                                                                                                                                id = R.id.optionVideoGreeting;
                                                                                                                                LinearLayout optionVideoGreeting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (optionVideoGreeting != null) {
                                                                                                                                    id = R.id.optionVoicemailPrioritization;
                                                                                                                                    LinearLayout optionVoicemailPrioritization = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (optionVoicemailPrioritization != null) {
                                                                                                                                        id = R.id.optionVoicemailTranscription;
                                                                                                                                        LinearLayout optionVoicemailTranscription = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (optionVoicemailTranscription != null) {
                                                                                                                                            id = R.id.panelOptions;
                                                                                                                                            // panelOptions is found as a descendant. The root
                                                                                                                                            // cast at the end is still LinearLayout, so this
                                                                                                                                            // ScrollView cannot also be the layout's root.
                                                                                                                                            ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (panelOptions != null) {
                                                                                                                                                id = R.id.panelVideoGreeting;
                                                                                                                                                ZMSettingsLayout panelVideoGreeting = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (panelVideoGreeting != null) {
                                                                                                                                                    id = R.id.shortcuts;
                                                                                                                                                    ZMSettingsCategory shortcuts = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (shortcuts != null) {
                                                                                                                                                        id = R.id.topBar;
                                                                                                                                                        // A null topBar, for example in a layout variant
                                                                                                                                                        // without a top bar, makes the whole bind fail and
                                                                                                                                                        // reports R.id.topBar.
                                                                                                                                                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (topBar != null) {
                                                                                                                                                            id = R.id.tvCallControl;
                                                                                                                                                            // Cast to LinearLayout despite the tv prefix; a
                                                                                                                                                            // TextView at this ID would throw ClassCastException
                                                                                                                                                            // here.
                                                                                                                                                            LinearLayout tvCallControl = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvCallControl != null) {
                                                                                                                                                                id = R.id.txtAreaCode;
                                                                                                                                                                TextView txtAreaCode = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (txtAreaCode != null) {
                                                                                                                                                                    id = R.id.txtAutoLiveTranscript;
                                                                                                                                                                    // The first ZMDynTextSizeTextView cast. Its
                                                                                                                                                                    // neighbour txtAutoLiveTranscriptTips is cast to
                                                                                                                                                                    // plain TextView, so the two need different classes
                                                                                                                                                                    // in the layout.
                                                                                                                                                                    ZMDynTextSizeTextView txtAutoLiveTranscript = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (txtAutoLiveTranscript != null) {
                                                                                                                                                                        id = R.id.txtAutoLiveTranscriptTips;
                                                                                                                                                                        TextView txtAutoLiveTranscriptTips = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (txtAutoLiveTranscriptTips != null) {
                                                                                                                                                                            id = R.id.txtBannerInfo;
                                                                                                                                                                            TextView txtBannerInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (txtBannerInfo != null) {
                                                                                                                                                                                id = R.id.txtCallForwardDescription;
                                                                                                                                                                                TextView txtCallForwardDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (txtCallForwardDescription != null) {
                                                                                                                                                                                    id = R.id.txtCallForwardState;
                                                                                                                                                                                    TextView txtCallForwardState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (txtCallForwardState != null) {
                                                                                                                                                                                        id = R.id.txtCallForwardTurnOff;
                                                                                                                                                                                        TextView txtCallForwardTurnOff = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (txtCallForwardTurnOff != null) {
                                                                                                                                                                                            id = R.id.txtCallOutDescription;
                                                                                                                                                                                            TextView txtCallOutDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (txtCallOutDescription != null) {
                                                                                                                                                                                                id = R.id.txtCallOutState;
                                                                                                                                                                                                TextView txtCallOutState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (txtCallOutState != null) {
                                                                                                                                                                                                    id = R.id.txtCompanyNumber;
                                                                                                                                                                                                    TextView txtCompanyNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (txtCompanyNumber != null) {
                                                                                                                                                                                                        id = R.id.txtCompanyNumberTitle;
                                                                                                                                                                                                        TextView txtCompanyNumberTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (txtCompanyNumberTitle != null) {
                                                                                                                                                                                                            id = R.id.txtDeleteVideoGreeting;
                                                                                                                                                                                                            // The cast requires a ZMDynTextSizeTextView or a
                                                                                                                                                                                                            // subclass of it; a plain TextView at
                                                                                                                                                                                                            // R.id.txtDeleteVideoGreeting would throw here.
                                                                                                                                                                                                            ZMDynTextSizeTextView txtDeleteVideoGreeting = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (txtDeleteVideoGreeting != null) {
                                                                                                                                                                                                                id = R.id.txtDescVideoGreeting;
                                                                                                                                                                                                                TextView txtDescVideoGreeting = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (txtDescVideoGreeting != null) {
                                                                                                                                                                                                                    id = R.id.txtHideZRACallLog;
                                                                                                                                                                                                                    ZMDynTextSizeTextView txtHideZRACallLog = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (txtHideZRACallLog != null) {
                                                                                                                                                                                                                        id = R.id.txtIncomingCall;
                                                                                                                                                                                                                        TextView txtIncomingCall = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (txtIncomingCall != null) {
                                                                                                                                                                                                                            id = R.id.txtLocalDialing;
                                                                                                                                                                                                                            TextView txtLocalDialing = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (txtLocalDialing != null) {
                                                                                                                                                                                                                                id = R.id.txtLocationDescription;
                                                                                                                                                                                                                                TextView txtLocationDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (txtLocationDescription != null) {
                                                                                                                                                                                                                                    id = R.id.txtLocationState;
                                                                                                                                                                                                                                    TextView txtLocationState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (txtLocationState != null) {
                                                                                                                                                                                                                                        id = R.id.txtPBXTips;
                                                                                                                                                                                                                                        TextView txtPBXTips = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (txtPBXTips != null) {
                                                                                                                                                                                                                                            id = R.id.txtReceiveSharedCalls;
                                                                                                                                                                                                                                            // txtReceiveSharedCalls is found separately from
                                                                                                                                                                                                                                            // listReceiveSharedCalls, which was resolved much
                                                                                                                                                                                                                                            // earlier as a RecyclerView.
                                                                                                                                                                                                                                            TextView txtReceiveSharedCalls = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (txtReceiveSharedCalls != null) {
                                                                                                                                                                                                                                                id = R.id.txtRegionAndArea;
                                                                                                                                                                                                                                                TextView txtRegionAndArea = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (txtRegionAndArea != null) {
                                                                                                                                                                                                                                                    id = R.id.txtTitleDirectNumber;
                                                                                                                                                                                                                                                    TextView txtTitleDirectNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (txtTitleDirectNumber != null) {
                                                                                                                                                                                                                                                        id = R.id.txtTitleVideoGreeting;
                                                                                                                                                                                                                                                        TextView txtTitleVideoGreeting = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (txtTitleVideoGreeting != null) {
                                                                                                                                                                                                                                                            id = R.id.txtVideoGreeting;
                                                                                                                                                                                                                                                            // The last ZMDynTextSizeTextView lookup; only plain
                                                                                                                                                                                                                                                            // TextView casts remain after it.
                                                                                                                                                                                                                                                            ZMDynTextSizeTextView txtVideoGreeting = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (txtVideoGreeting != null) {
                                                                                                                                                                                                                                                                id = R.id.txtVoicemailPrioritizationDescription;
                                                                                                                                                                                                                                                                TextView txtVoicemailPrioritizationDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (txtVoicemailPrioritizationDescription != null) {
                                                                                                                                                                                                                                                                    id = R.id.txtVoicemailPrioritizationState;
                                                                                                                                                                                                                                                                    TextView txtVoicemailPrioritizationState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (txtVoicemailPrioritizationState != null) {
                                                                                                                                                                                                                                                                        id = R.id.txtVoicemailTranscription;
                                                                                                                                                                                                                                                                        // The final lookup. If it succeeds, control reaches
                                                                                                                                                                                                                                                                        // the constructor call, and no path after this line
                                                                                                                                                                                                                                                                        // can throw NullPointerException for a missing view.
                                                                                                                                                                                                                                                                        TextView txtVoicemailTranscription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (txtVoicemailTranscription != null) {
                                                                                                                                                                                                                                                                            // The root cast to LinearLayout happens only here,
                                                                                                                                                                                                                                                                            // after every child was found. A root of another
                                                                                                                                                                                                                                                                            // class throws ClassCastException even though all
                                                                                                                                                                                                                                                                            // its children were valid. The arguments must stay
                                                                                                                                                                                                                                                                            // in the constructor's parameter order.
                                                                                                                                                                                                                                                                            return new ZmIntergreatedPhoneBinding((LinearLayout) view, btnDiagnoistic, catAutoLiveTranscript, catCallControls, catCallForward, catCallOut, catEmergencyCalling, catHideZRACallLog, catLocation, catRingtone, catVideoGreeting, catVoicemailPrioritization, catVoicemailTranscription, chkAutoLiveTranscript, chkHideZRACallLog, directContainer, listReceiveSharedCalls, optionAreaCode, optionAutoLiveTranscript, optionCallForward, optionCallForwardTurnOnState, optionCallOut, optionCompanyNumber, optionDeleteVideoGreeting, optionDirectNumber, optionEmergencyCalling, optionHideZRACallLog, optionLocalDialing, optionLocation, optionRingtone, optionShortcuts, optionVideoGreeting, optionVoicemailPrioritization, optionVoicemailTranscription, panelOptions, panelVideoGreeting, shortcuts, topBar, tvCallControl, txtAreaCode, txtAutoLiveTranscript, txtAutoLiveTranscriptTips, txtBannerInfo, txtCallForwardDescription, txtCallForwardState, txtCallForwardTurnOff, txtCallOutDescription, txtCallOutState, txtCompanyNumber, txtCompanyNumberTitle, txtDeleteVideoGreeting, txtDescVideoGreeting, txtHideZRACallLog, txtIncomingCall, txtLocalDialing, txtLocationDescription, txtLocationState, txtPBXTips, txtReceiveSharedCalls, txtRegionAndArea, txtTitleDirectNumber, txtTitleVideoGreeting, txtVideoGreeting, txtVoicemailPrioritizationDescription, txtVoicemailPrioritizationState, txtVoicemailTranscription);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form, so a missing topBar is reported by resource name rather than
        // as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
