/*
 * Drives a screen for writing a new message or a reply. After attach, onCreateView reads the
 * fragment arguments, builds the views in initUI, and then runs loadData, which picks a prefill
 * path from the composeEntry argument and fills the From, For and To fields from member and
 * recipient lists read through profileRepository. Up to three JPEG attachments come back from the
 * camera, gallery or document pickers through onActivityResult, get a thumbnail and a row, and are
 * kept in the attachments map under that row's view id. On send, sendMessage builds a
 * SendMessageObjectForEmail, records it in AppState and the outbox, and either starts the sender
 * service or marks it not in progress when offline.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.ActionMode.Callback;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.CursorLoader;

import analytics.Analytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.SendMessageObjectForEmail;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.service.MessageService;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Implements the activity's CompletionListener so that permission results requested on its behalf
 * come back to onPermissionReceived and onPermissionCheckWithNeverAskAgain.
 */
public class ComposeMessageFragment extends Fragment implements OnClickListener, KPBaseActivity.CompletionListener {
	private EditText fromEdit;

	private EditText forEdit;

	private EditText toEdit;

	private EditText subjectEdit;

	private EditText bodyEdit;

	private TextView fromLabel;

	private TextView forLabel;

	private TextView toLabel;

	private TextView subjectLabel;

	private LinearLayout forLayout;

	private String toTitle;

	private String forTitle;

	private AlertDialog.Builder dialogBuilder;

	// default selected item
	private int selectedMemberIndex = 0;
	/**
	 * Index into recipients chosen in the To picker; when the flow is the medical-emergency flow,
	 * sendMessage reads the recipient id at this index.
	 */
	private int selectedRecipientIndex = 0;

	/**
	 * Set when a call dialog is dismissed or the call permission is missing; prefillRecipients
	 * then resets the For field instead of refilling it, and the member picker clears it again.
	 */
	private boolean pendingHideAfterSend = false;

	private Context appContext;

	List<MemberDisplayName> members;

	List<RecipientDisplayName> recipients;

	List<CharSequence> forItems;

	List<CharSequence> toItems;

	private boolean fromDoctorsFlag;

	private String defaultMrn;

	private String argumentMrn;

	private String subjectArg;

	private String bodyArg;

	private String doctorNameArg;

	private String recipientNameArg;

	private String messageId;

	private String subjectValue;

	private String bodyValue;

	private String forFieldText;

	/**
	 * Mirrors the subject text on every edit through ComposeTextWatcher; isFormFilled and
	 * updateRecipientUi read this copy rather than the EditText.
	 */
	private String subjectText = "";

	private String bodyText = "";

	private String composeEntry;

	private String toRecipientName;

	private Button tipsButton;

	private RelativeLayout baseLayout;

	public boolean accessDenied = false;

	public String recipientDisplayName;

	/**
	 * Static, so the value is shared by every instance and stays set after this fragment is gone;
	 * initUI sets it true only for the fromMessageDetails entry.
	 */
	public static boolean isReplyMode;

	private String resolvedMrn;

	private Uri pendingUri;

	private String composeMrn;

	private String fromAddress;

	private String resourceId;

	private MessageInboxJsonObj inboxJsonObj;

	public Menu optionsMenu;

	long captureTime;

	private WebView bodyWebView;

	private TextView attachmentHeader;

	/**
	 * Number of attachment rows counted toward the limit of three; addAttachmentView raises it,
	 * and the delete confirmation lowers it.
	 */
	private int attachmentCount = 0;

	private LinearLayout attachmentContainer;

	private AttachMediaSheet attachmentSheet;

	AlertDialog dialog;

	RelativeLayout noteLayout;

	Typeface robotoBold;

	/**
	 * True while a camera capture is pending or being handled; addAttachmentFromUri reads this
	 * field to take the URI string as the file path instead of resolving it.
	 */
	boolean fromCamera = false;

	/**
	 * Maps each attachment row's view id to the image file path; it is sent as is with the message
	 * and is replaced by the "attachments" argument when one is passed.
	 */
	Map<Integer, String> attachments = new HashMap<Integer, String>();

	/**
	 * Set before opening the emergency note so that returning to the screen rebuilds rows from the
	 * map without counting them again; flushAttachments and restoreAttachments clear it.
	 */
	private boolean restoringAttachments = false;

	private ActivityWithoutActionBarForEmail hostActivity;

	/**
	 * Set in onStop when a picker or call dialog was showing, so onResume can show the same dialog
	 * again.
	 */
	private boolean dialogPending;

	/**
	 * Set by prefillRecipients; sendMessage then takes the recipient id from the recipients list
	 * by selected index instead of looking it up by display name.
	 */
	private boolean medicalEmergencyFlow;

	/**
	 * True for the failed-message draft; it changes how view ids are assigned to restored rows and
	 * makes sendMessage use doctorNameArg as the recipient id.
	 */
	private boolean attachmentsFromDraft = false;

	/**
	 * Once any attachment is added, the tips button stays visible when the keyboard is hidden, and
	 * the add-attachment menu opens the bottom sheet instead of the picker activity.
	 */
	private boolean attachmentsDirty = false;

	/**
	 * Guards onSendClick against a second tap; it is cleared by showCallDialog, by isFormFilled
	 * when the form is incomplete, and when an attachment file is missing.
	 */
	private boolean accessCheckInProgress = false;

	/**
	 * Only one global-layout listener is kept; each focus change removes the previous one before
	 * adding a new one, so listeners do not pile up on the view tree.
	 */
	private OnGlobalLayoutListener keyboardLayoutListener;

	private DataServiceFacade profileRepository;

	private Bundle arguments;

	/**
	 * The host must be an ActivityWithoutActionBarForEmail or the cast throws; it is later used to
	 * preview attachment thumbnails.
	 */
	@Override
	public void onAttach(Context activity) {
	    super.onAttach(activity);
	    hostActivity = (ActivityWithoutActionBarForEmail) getActivity();
	}

	/**
	 * Reads every argument before initUI, because initUI picks the action bar title from
	 * composeEntry and subjectArg, and loadData picks the prefill path from them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		appContext = getActivity();
		Analytics.getInstance().logScreenEvent(appContext, "Messages Compose");
		Logger.info("In OnCreate View of Compose Message");

		View rootView = inflater
				.inflate(R.layout.compose_message, container, false);
		setHasOptionsMenu(true);

		// All fields stay null when no arguments are passed, so loadData then takes no prefill
		// branch.
		arguments = getArguments();
		if (arguments != null) {
			composeEntry = arguments.getString("composeEntry");
			subjectArg = arguments.getString("subject");
			bodyArg = arguments.getString("body");
			recipientNameArg = arguments.getString("recipientname");
			doctorNameArg = arguments.getString("doctorname");
			messageId = arguments.getString("messageid");
			composeMrn = arguments.getString("mrn");
			fromAddress = arguments.getString("fromAddress");
			argumentMrn = arguments.getString("mrn");
			resourceId = arguments.getString("resourceId");
			// restores the attachments passed in the arguments
			if (arguments.getSerializable("attachments") != null) {
				// Replaces the empty map with the one passed in, so attachments survive being
				// handed from another screen; the unchecked cast assumes the caller stored a Map
				// of Integer to String.
				attachments = (Map<Integer, String>) arguments
						.getSerializable("attachments");
			}

		}
		// The repository must be set before loadData, which reads member display names from it.
		profileRepository = DataServiceFacade.getInstance(appContext);
		initUI(rootView);

		loadData();
		// For a failed-message draft, the restored map is counted here, after loadData, so the
		// limit of three and the tips button reflect the draft's attachments.
		if (attachmentsFromDraft && (attachments.size() > 0)) {
			AppUtils.hideKeyboard(appContext, bodyEdit);
			attachmentsDirty = true;
			attachmentCount = attachments.size();
		}
		return rootView;
	}

	/**
	 * Finds the views, installs the click and text listeners, sets the action bar title and reply
	 * mode, and adds the focus listeners that show or hide the tips button while the keyboard is
	 * open.
	 */
	public void initUI(View rootView) {

		AppUtils.disableAutofill(appContext,
				rootView.findViewById(R.id.main_view));

		robotoBold = AppUtils.setFontStyle(getActivity(),
				"Roboto-Bold.ttf");
		rootView.findViewById(R.id.note_txt).setOnClickListener(this);
		noteLayout = (RelativeLayout) rootView.findViewById(R.id.note_text);
		forLayout = (LinearLayout) rootView.findViewById(R.id.for_layout);
		fromLabel = (TextView) rootView.findViewById(R.id.from_txt_id);
		forLabel = (TextView) rootView.findViewById(R.id.for_txt_id);
		toLabel = (TextView) rootView.findViewById(R.id.to_txt_id);
		subjectLabel = (TextView) rootView.findViewById(R.id.subject_txt_id);
		bodyWebView = (WebView) rootView.findViewById(R.id.body_txt_id);

		fromEdit = (EditText) rootView.findViewById(R.id.from_edit_text);
		forEdit = (EditText) rootView.findViewById(R.id.for_edit_text);
		toEdit = (EditText) rootView.findViewById(R.id.to_edit_text);
		subjectEdit = (EditText) rootView.findViewById(R.id.subject_edit_text);
		bodyEdit = (EditText) rootView.findViewById(R.id.message_body_edit_text);
		subjectEdit.setOnClickListener(this);
		bodyEdit.setOnClickListener(this);
		toEdit.addTextChangedListener(new ComposeTextWatcher(toEdit));
		forEdit.addTextChangedListener(new ComposeTextWatcher(forEdit));
		fromEdit.addTextChangedListener(new ComposeTextWatcher(fromEdit));
		subjectEdit.addTextChangedListener(new ComposeTextWatcher(subjectEdit));
		bodyEdit.addTextChangedListener(new ComposeTextWatcher(bodyEdit));

		// Moves the subject cursor to the end of any existing text; for an empty field the
		// position is 0.
		int position = subjectEdit.getText().length();
		subjectEdit.setSelection(position, position);

		AppCompatActivity appCompActivity = (AppCompatActivity) getActivity();

		appCompActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		appCompActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);

		// Reply mode is set only for the fromMessageDetails entry; any other entry gets the reply
		// title when the subject, after HTML formatting and trimming, starts with the reply
		// keyword, and otherwise gets the compose title.
		if (composeEntry != null
				&& composeEntry.equalsIgnoreCase("fromMessageDetails")) {
			appCompActivity.getSupportActionBar().setTitle("Reply");
			isReplyMode = true;
		} else {
			if (subjectArg != null) {
				String subject = AppUtils.formatHtmlText(subjectArg.trim())
						.toString();

				if (subject
						.startsWith(appContext.getResources().getString(
								R.string.reply_keyword))) {
					appCompActivity
							.getSupportActionBar()
							.setTitle(
									appContext
											.getString(R.string.actionbar_title_email_reply));
				} else {
					appCompActivity
							.getSupportActionBar()
							.setTitle(
									appContext
											.getString(R.string.actionbar_title_email_compose));
				}
				isReplyMode = false;
			} else {
				appCompActivity
						.getSupportActionBar()
						.setTitle(
								appContext
										.getString(R.string.actionbar_title_email_compose));
				isReplyMode = false;
			}
		}

		// Blocks the text selection action mode on the three address fields, which are filled from
		// pickers rather than by typing.
		disableActionMode(fromEdit);
		disableActionMode(forEdit);
		disableActionMode(toEdit);

		attachmentContainer = (LinearLayout) rootView
				.findViewById(R.id.attachment_ll);

		attachmentHeader = (TextView) rootView
				.findViewById(R.id.attachment_header);

		attachmentSheet = AttachMediaSheet.getInstance(this);

		tipsButton = (Button) rootView
				.findViewById(R.id.tips_for_taking_photo_btn);
		tipsButton.setTypeface(robotoBold);
		tipsButton.setOnClickListener(this);

		baseLayout = (RelativeLayout) rootView.findViewById(R.id.base_layout);

		// Only the subject and body fields install the keyboard listener, because only they bring
		// up the keyboard over the tips button.
		subjectEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					if (keyboardLayoutListener != null) {
						baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
					}
					baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(
							keyboardLayoutListener = new OnGlobalLayoutListener() {
								public void onGlobalLayout() {
									Rect r = new Rect();
									baseLayout
											.getWindowVisibleDisplayFrame(r);
									// Height of the root view minus the bottom of the visible
									// frame; for example, a root of 2000 px with a visible bottom
									// of 1200 px gives 800, which is above 0.15 × 2000 = 300, so
									// the keyboard is taken to be open and the button is hidden.
									int heightDiff = baseLayout.getRootView()
											.getHeight() - (r.bottom);

									// hide the tips button while the soft keyboard takes the screen
									if (heightDiff > 0.15 * baseLayout
											.getRootView().getHeight()) {
										tipsButton.setVisibility(View.GONE);
									} else {
										if (attachmentsDirty) {
											tipsButton.setVisibility(View.VISIBLE);
										}
									}
								}
							});
				}

			}
		});

		// Same keyboard handling as for the subject field, so the tips button reacts the same way
		// whichever text field has focus.
		bodyEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					if (keyboardLayoutListener != null) {
						baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
					}
					baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(
							keyboardLayoutListener = new OnGlobalLayoutListener() {
								public void onGlobalLayout() {
									Rect r = new Rect();
									baseLayout
											.getWindowVisibleDisplayFrame(r);
									int heightDiff = baseLayout.getRootView()
											.getHeight() - (r.bottom);

									if (heightDiff > 0.15 * baseLayout
											.getRootView().getHeight()) {
										tipsButton.setVisibility(View.GONE);
									} else {
										if (attachmentsDirty) {
											tipsButton.setVisibility(View.VISIBLE);
										}
									}
								}
							});
				}
			}
		});

	}

	/**
	 * Builds the member labels for the For picker and picks a prefill path from composeEntry; with
	 * no members it shows an error whose OK button leaves the screen.
	 */
	public void loadData() {

		fromEdit.setOnClickListener(this);
		forEdit.setOnClickListener(this);
		toEdit.setOnClickListener(this);

		forTitle = getResources().getString(R.string.compose_title_for);
		toTitle = getResources().getString(R.string.compose_title_to);

		// The first member in this list is taken as the signed-in member: its MRN becomes
		// defaultMrn, and its first name is used as the From value.
		members = profileRepository.getMemberDisplayNames(appContext);

		forItems = new ArrayList<CharSequence>();
		if (!members.isEmpty()) {

			for (MemberDisplayName members : members) {
				forItems.add(AppUtils.formatHtmlText("<html><b>"
						+ members.getFirstName() + " "
						+ members.getLastName() + "</b></html>"));
			}
			// Reached only when the list is not empty, so index 0 exists here.
			defaultMrn = members.get(0).getMrnNumber();
			if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromDoctorsList")) {

				// The member whose MRN matches the mrn argument becomes the selection;
				// indexOfMember falls back to 0 when nothing matches.
				setmSelectedItem(indexOfMember(members, argumentMrn));
				prefillFromLanding();

			} else if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromMessageDetails")) {
				prefillFromDetails();
			} else if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromMessageInboxList")) {
				prefillFromInbox();
			} else if (composeEntry != null
					&& composeEntry.equalsIgnoreCase("fromFailedMessageInboxList")) {
				prefillFromFailed();
			}

		} else {
			// The dialog's OK pops the back stack or finishes the activity through
			// loadBackActivity.
			new AlertDialogWrapper(appContext, "Error",
					"Cannot compose message.", "OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							loadBackActivity();
						}
					}, null, null).showDialog();
		}
	}

	/**
	 * Returns true when the member's accessibility value, parsed as an int, is 0 or less, which
	 * callers treat as access denied; a non-numeric value throws NumberFormatException.
	 */
	public boolean checkForMemberAccess(int selection) {

		String memberMrn = members.get(selection).getMrnNumber();

		// Both the single-member and the multi-member picker paths use this check; onSendClick
		// compares with 0 directly.
		int memberAccessability = Integer.parseInt(profileRepository.getUserAccessability(appContext,memberMrn));
		return memberAccessability <=0;
	}

	@Override
	public void onPause() {
		super.onPause();
		AppUtils.hideKeyboard(appContext, toEdit);
		AppUtils.hideKeyboard(appContext, fromEdit);
		Logger.info("In onPause View of Compose Message");

	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.info("In onStart View of Compose Message");
	}

	/**
	 * Pairs with onStop: a dialog dismissed when the fragment stopped is shown again here; the
	 * tips button comes back if attachments were ever added.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Logger.info("In onResume View of Compose Message");
		if (dialogPending) {
			dialog.show();
			dialogPending = false;
		}
		if (attachmentsDirty) {
			tipsButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A dialog still showing when the fragment stops is dismissed and flagged so onResume shows it
	 * again.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// the dialog is shown again in onResume
		if (dialog != null && dialog.isShowing()) {
			dialogPending = true;
			dialog.dismiss();
		}
	}

	/**
	 * Fills the To field from the recipient at the position chosen in the picker and stores both
	 * the raw name and its HTML-formatted text; both branches of the PCP check set the same text.
	 */
	public void setToFieldText(int position) {

		toRecipientName = recipients.get(position).getRecipientName();
		recipientDisplayName = recipients.get(position).getRecipientName();
		CharSequence toAddress = AppUtils.formatHtmlText(recipients.get(position)
				.getRecipientName());
		toRecipientName = toAddress.toString();
		if ("true".equalsIgnoreCase(recipients.get(position).getIsPCP())) {
			toEdit.setText(recipients.get(position).getRecipientName());
			toEdit.setText(AppUtils.formatHtmlText(recipients.get(position).getRecipientName()));

		} else {
			toEdit.setText(recipients.get(position).getRecipientName());

			toEdit.setText(AppUtils.formatHtmlText(recipients.get(position).getRecipientName()));
		}
	}

	/**
	 * Builds one picker label per recipient, adding a small line with the out-through date when
	 * the recipient has one, and then opens the To picker.
	 */
	private void buildRecipientItems() {
		toItems = new ArrayList<CharSequence>();

		for (RecipientDisplayName recipient : recipients) {

			// getOutOfContactDate already returns null for an empty value, so only a real
			// millisecond value reaches formatDate.
			String outOfContactDateMillis = getOutOfContactDate(recipient);
			if(outOfContactDateMillis!= null && !"".equalsIgnoreCase(outOfContactDateMillis)){
				String fomattedClosure = formatDate(outOfContactDateMillis);

				toItems.add(AppUtils.formatHtmlText("<html><b>"
						+ recipient.getRecipientName()
						+ "</b><br/><small>"
						+ getString(R.string.out_through)
						+ fomattedClosure+ "</small></html>"));

				}else{
					toItems.add(AppUtils.formatHtmlText("<html><b>"
							+ recipient.getRecipientName()
							+ "</b></html>"));
				}
		}
		showRecipientPicker(toItems, toTitle);

	}

	/**
	 * Treats null, an empty string and "0" alike as no out-of-contact date and returns null for
	 * them.
	 */
	private String getOutOfContactDate(RecipientDisplayName recipient) {
		String outOfContactDateMillis = recipient.getOutOfContactEndDate();
		if(outOfContactDateMillis!= null && outOfContactDateMillis.length()>0 && !"0".equalsIgnoreCase(outOfContactDateMillis) && !"".equalsIgnoreCase(outOfContactDateMillis)){
			return outOfContactDateMillis;
		}
		return null;
	}

	/**
	 * The value must be epoch milliseconds as a decimal string, otherwise parseLong throws; the
	 * pattern starts with a space so the date sits apart from the out_through text placed before
	 * it.
	 */
	private String formatDate(String dateMillis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(dateMillis));
		return new SimpleDateFormat(" MM/dd/yyyy").format(calendar.getTime());
	}

	/**
	 * Non-cancelable list dialog; it is kept in the dialog field so onStop and onResume can hide
	 * it and show it again.
	 */
	private void showRecipientPicker(List<CharSequence> items, String title) {

		dialogBuilder = new AlertDialog.Builder(
				appContext,
				R.style.AppCompatAlertDialogStyle);
		dialogBuilder.setTitle(title);
		dialogBuilder.setCancelable(false);
		AppUtils.hideKeyboard(appContext, fromEdit);

		dialogBuilder.setItems(items.toArray(new CharSequence[items.size()]),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int position) {

						// The index is stored before the To field is filled, so sendMessage can
						// later look the recipient up by the same position.
						setmToitemSelectedPos(position);
						setToFieldText(position);

						fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						subjectLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						subjectEdit.requestFocus();
						bodyEdit.setHintTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						showSoftKeyboard();
					}
				});

		dialog = dialogBuilder.create();
		dialog.show();

	}

	/**
	 * Shows the For/From member list; choosing a member reloads that member's recipients, runs the
	 * access check, and updates the From, For and To fields.
	 */
	private void showMemberPicker(List<CharSequence> items, String title) {
		makeSendBtnEnable();
		dialogBuilder = new AlertDialog.Builder(
				appContext,
				R.style.AppCompatAlertDialogStyle);
		dialogBuilder.setTitle(title);
		dialogBuilder.setCancelable(false);
		enableFieldColors();
		AppUtils.hideKeyboard(appContext, fromEdit);

		dialogBuilder.setItems(items.toArray(new CharSequence[items.size()]),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int position) {
						// A fresh member choice cancels any reset still pending from an earlier
						// call dialog.
						pendingHideAfterSend = false;
						argumentMrn = members.get(position).getMrnNumber();
						recipients = profileRepository.getRecipientNamesForMrn(appContext,
								members.get(position).getMrnNumber());
						// The access check runs first; recipients are applied only when access is
						// allowed, and an empty or missing list asks the user to call.
						if (checkForMemberAccess(position)) {
							showCallDialog(
									getString(R.string.access_denied_title),
									getString(R.string.access_denied_msg));
						} else if (recipients != null && !recipients.isEmpty()) {
							updateRecipientUi(recipients);
						} else {
							showCallDialog(
									getString(R.string.callfor_assist_title),
									getString(R.string.callfor_assist_msg));
						}

						// A primary member is the sender, so the For row is hidden again when the
						// first member is picked; any other member shows the For row, with the
						// first member's first name as From and the picked member as For.
						if ("primary".equalsIgnoreCase(members.get(position).getMemberType())) {
							if (forLayout.getVisibility() == View.VISIBLE && position == 0) {
								forLayout.setVisibility(View.GONE);
							}
							fromEdit.setText(members.get(position).getFirstName());
							setmSelectedItem(position);
						} else {
							forLayout.setVisibility(View.VISIBLE);
							fromEdit.setText(members.get(0).getFirstName());
							forEdit.setText(members.get(position).getFirstName());
							setmSelectedItem(position);
						}

						if (composeEntry != null
								&& composeEntry.equalsIgnoreCase("fromDoctorsList")) {
							fromDoctorsFlag = true;
						}

						toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						subjectLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
						bodyEdit.setHintTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
					}
				});

		dialog = dialogBuilder.create();
		dialog.show();
	}

	/**
	 * Reloads recipients for the selected member and shows the To picker when there is more than
	 * one; for the inbox and failed-message entries, updateRecipientUi either fills a single
	 * recipient or opens the picker.
	 */
	private void onToEditClick() {
		attachmentsFromDraft = false;

		enableFieldColors();

		// For the doctors-list entry the flag is set before the check below, so that entry always
		// takes the first branch.
		if (composeEntry != null
				&& composeEntry.equalsIgnoreCase("fromDoctorsList")) {
			fromDoctorsFlag = true;
		}

		if (composeEntry != null
				&& composeEntry.equalsIgnoreCase("fromDoctorsList")
				&& fromDoctorsFlag) {

			recipients = profileRepository.getRecipientNamesForMrn(appContext, members.get(getmSelectedItem()).getMrnNumber());
			if (recipients != null && !recipients.isEmpty()) {

				if (recipients.size() > 1) {
					buildRecipientItems();

				}
			}

		} else {
			if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromDoctorsList")) {

				if (!argumentMrn.equalsIgnoreCase(defaultMrn)) {
					recipients = profileRepository
							.getRecipientNamesForMrn(
									appContext, argumentMrn);
				} else {
					recipients = profileRepository
							.getRecipientNamesForMrn(appContext,
									defaultMrn);
				}

				if (recipients != null && !recipients.isEmpty()) {

					if (recipients.size() > 1) {
						buildRecipientItems();
						resetForField();

					}
				}

			} else if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromMessageInboxList")) {
				recipients = profileRepository.getRecipientNamesForMrn(appContext,
						members.get(getmSelectedItem()).getMrnNumber());
				updateRecipientUi(recipients);
			} else if (composeEntry != null
					&& composeEntry
							.equalsIgnoreCase("fromFailedMessageInboxList")) {
				recipients = profileRepository.getRecipientNamesForMrn(appContext,
						members.get(getmSelectedItem()).getMrnNumber());
				updateRecipientUi(recipients);
			}



	}

}

	/**
	 * With only one member there is nothing to choose: From is filled and locked; otherwise the
	 * member picker opens.
	 */
	private void onFromEditClick() {
		attachmentsFromDraft = false;
		if (members.size() == 1) {
			fromEdit.setText(members.get(0).getFirstName());

			disableFromEdit();
		} else {
			showMemberPicker(forItems, forTitle);
		}
	}

	/**
	 * Sets restoringAttachments before the emergency fragment replaces this one, so the next
	 * prefill rebuilds attachment rows from the map without counting them again.
	 */
	private void onNoteClick() {
		AppUtils.hideKeyboard(appContext, noteLayout);
		restoringAttachments = true;

		// Replaces the container content and adds the change to the back stack, so Back returns to
		// this compose screen.
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		Fragment emergencyFragmentInstance = new EmergencyFragment();
		if (emergencyFragmentInstance.isAdded()) {
			fragmentTransaction.show(emergencyFragmentInstance);
		} else {
			fragmentTransaction.replace(R.id.fragment_container,
					emergencyFragmentInstance);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();

		}

	}

	/**
	 * Routes results by request code: 101 means a camera capture, and 100 means a gallery or
	 * document pick.
	 */
	@Override
	public void onActivityResult(int code, int resultcode, Intent intent) {

		// results coming back through the attachment picker carry the real request code
		if (intent != null) {
			// Request 201 is the attachment picker activity; its result carries the request code
			// of the inner pick in the "requestCode" extra, which replaces the outer code before
			// dispatch.
			if (code == 201) {
				code = intent.getExtras().getInt("requestCode");
			}
		}
		super.onActivityResult(code, resultcode, intent);
		Logger.info("On Activity Result----- ComposeMessageFragment");
		switch (code) {
		case 101:
			handleCameraResult(resultcode);
			break;
		case 100:
			handleImagePicked(resultcode, intent);
			break;

		}

	}

	/**
	 * A single recipient is filled in directly, the To field is locked except for the doctors-list
	 * entry, and the send item is enabled once the subject and body also hold text; a longer list
	 * opens the picker.
	 */
	private void updateRecipientUi(List<RecipientDisplayName> recipients) {

		if (recipients != null) {
			if (recipients.size() == 1) {
				toRecipientName = recipients.get(0).getRecipientName();
				recipientDisplayName = recipients.get(0).getRecipientName();

				fillToField(toRecipientName);

				if (composeEntry != null
						&& !composeEntry
								.equalsIgnoreCase("fromDoctorsList")) {
					disableToEdit();
				}

				// requestFocus returns false when the subject cannot take focus; send is then not
				// enabled from here.
				boolean cursorAvailable = this.subjectEdit.requestFocus();

				String fromFieldValue = this.fromEdit.getText().toString();
				String toFieldValue = this.toEdit.getText().toString();
				if (cursorAvailable && fromFieldValue != null
						&& fromFieldValue.length() > 0
						&& toFieldValue != null
						&& toFieldValue.length() > 0
						&& this.getmSubjectText().trim().length() > 0
						&& (this.getmBodyText().trim().length() > 0)) {

					makeSendBtnEnable();
				}
				showSoftKeyboard();

			} else {

				buildRecipientItems();

			}
		}

	}

	private String getRecipientNameById(String recipientId) {
		return profileRepository.getRecepientNameById(appContext,
				recipientId);
	}

	private String getRecipientIdByName(String recipientName) {
		return profileRepository.getRecepientIdByName(appContext,
				recipientName);

	}

	/**
	 * Forces the soft keyboard open, since the pickers and dialogs before it had hidden it.
	 */
	private void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) appContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * Prefill for an entry from the doctors list: From is the first member, For is shown only when
	 * the mrn argument is a different member, and To is the doctor mapped from resourceId through
	 * its NUID, or the member's first recipient if no doctor matches.
	 */
	private void prefillFromLanding() {
		AppState.getInstance().setCommingFromLandingPage(true);

		fromEdit.setText(members.get(0).getFirstName());

		String doctorsMrn;
		if (!argumentMrn.equalsIgnoreCase(defaultMrn)) {
			forLayout.setVisibility(View.VISIBLE);
			forEdit.setText(profileRepository.getMemberFirstName(appContext,
					argumentMrn));
			recipients = profileRepository.getRecipientNamesForMrn(appContext,
					argumentMrn);
			doctorsMrn = argumentMrn;

		} else {

			recipients = profileRepository.getRecipientNamesForMrn(appContext,
					defaultMrn);
			doctorsMrn = defaultMrn;
		}

		// A fresh inbox object whose from address is set to the chosen recipient's id below.
		inboxJsonObj = new MessageInboxJsonObj();

		String doctorNuid = profileRepository.getDocNuidByResourceId(
				appContext, resourceId);
		List<RecipientDisplayName> doctors = profileRepository
				.getRecepientsByNuid(appContext, doctorNuid);

		if (doctors != null && !doctors.isEmpty()) {
			toRecipientName = doctors.get(0).getRecipientName();
			recipientDisplayName = doctors.get(0).getRecipientName();
		} else {
			Logger.info("No Doctors Found while mapping NUID and RecipientId");
			if (recipients!=null&&!recipients.isEmpty()) {
				toRecipientName = recipients.get(0).getRecipientName();
				recipientDisplayName = recipients.get(0).getRecipientName();

			}
		}

		// The id is looked up by recipientDisplayName, which stays null if neither the doctor
		// mapping nor the recipient list gave a name.
		String toRecipientId = profileRepository.getRecepientIdByName(
				appContext, recipientDisplayName);

		inboxJsonObj.setFromAddress(toRecipientId);
		fillToField(toRecipientName);

		subjectEdit.requestFocus();

		// Counts the doctors listed for the member whose MRN matches; each map entry is compared
		// through its first provider, so every list is expected to hold at least one.
		Map<String, List<ProvdrJsonObj>> docList = profileRepository.getMyDoctorsList(appContext);
		int outPatientCount=0;
		for(Map.Entry<String, List<ProvdrJsonObj>> entry: docList.entrySet())
		{
			Logger.info("DOCT LIST KEY : "+entry.getKey());

			List<ProvdrJsonObj> doctorsList  = entry.getValue();
			if (doctorsMrn.equalsIgnoreCase(doctorsList.get(0).getMemberInfoObj().getMrn())) {

				outPatientCount = doctorsList.size();
			}
			Logger.info("DOCT LIST SIZE : "+doctorsList.size());

		}

		// With fewer than two doctors for that member there is no choice to make, so the From
		// field stays usable while the To field is greyed and locked.
		if (outPatientCount < 2 ) {
			setFromLabelsInactive();
			fromEdit.setEnabled(true);
			fromEdit.setClickable(true);
			setToFieldInactive();
			disableToEdit();
		}
		flushAttachments();

		showSoftKeyboard();
	}

	/**
	 * Prefill for an entry from the inbox list; it marks the landing-page flag and shares
	 * prefillRecipients.
	 */
	private void prefillFromInbox() {
		AppState.getInstance().setCommingFromLandingPage(true);

		prefillRecipients();
	}

	/**
	 * Either restores earlier choices when returning from the medical-emergency screen, or fills
	 * fields for a fresh compose: a single member is filled and checked for access, and several
	 * members open the picker.
	 */
	private void prefillRecipients() {
		// Makes sendMessage take the recipient id by the selected index instead of by name lookup.
		medicalEmergencyFlow = true;
		if (AppState.getInstance().isCmgFromMedicalEmergency()) {

			// A reset left pending by a call dialog wins over restoring the earlier selection.
			if (pendingHideAfterSend) {
				resetForField();
				pendingHideAfterSend = false;
			} else {
				fromEdit.setText(members.get(0).getFirstName());

				// A non-zero selection means a dependent was chosen, so the For row is shown again
				// with that member's name.
				if (getmSelectedItem() != 0) {
					forLayout.setVisibility(View.VISIBLE);
					forEdit.setText(members.get(
							getmSelectedItem()).getFirstName());
					if (recipients != null && recipients.size() == 1) {
						toEdit.setText(recipients.get(0)
								.getRecipientName());
						setToFieldInactive();
						disableToEdit();

					}
				} else {
					if (recipients != null && !recipients.isEmpty()) {
						toEdit.setText(recipients.get(
								getmToitemSelectedPos()).getRecipientName());
								setToFieldInactive();
						disableToEdit();
					}
				}

				// Focus goes to the subject if it is blank and to the body otherwise.
				String subject = null;
				if (subjectEdit.getText() == null) {
					subject = null;
				} else {
					subject = subjectEdit.getText().toString();
				}
				if (subject == null
						|| "".equalsIgnoreCase(subject.trim())) {

					subjectEdit.requestFocus();

				} else {
					bodyEdit.requestFocus();

				}

				flushAttachments();

			}
		} else {

			// Rows for attachments kept while the emergency note was open are rebuilt before the
			// member fields are filled.
			if (restoringAttachments) {
				flushAttachments();
			}
			if (members.size() == 1) {
				fromEdit.setText(members.get(0).getFirstName());
				disableFromEdit();
				setFromLabelsInactive();

				// When access is denied the call dialog opens, and accessDenied makes its buttons
				// finish the activity.
				if(checkForMemberAccess(0)){
					showCallDialog(
							getString(R.string.access_denied_title),
							getString(R.string.access_denied_msg));
					accessDenied = true;

				}else{

					recipients = profileRepository
							.getRecipientNamesForMrn(
									appContext, members.get(0).getMrnNumber());

					if (recipients == null || recipients.isEmpty()) {
						showCallDialog(
								getString(R.string.callfor_assist_title),
								getString(R.string.callfor_assist_msg));
					} else {
						updateRecipientUi(recipients);

					}
					accessDenied = true;

				}
			} else {
				// The member picker opens only when the user is not coming back from the
				// medical-emergency screen.
				if (!AppState.getInstance().isCmgFromMedicalEmergency()) {
					showMemberPicker(forItems, forTitle);

				}

			}

		}

	}

	/**
	 * Prefill for resending a failed message: From, For and To are locked to the stored values,
	 * subject and body are restored, and attachments are rebuilt once storage access is confirmed.
	 */
	private void prefillFromFailed() {
		// Marks the draft so addAttachmentView reuses the stored map keys as view ids and
		// sendMessage sends to doctorNameArg.
		attachmentsFromDraft = true;
		fromEdit.setText(members.get(0).getFirstName());
		// The For row appears only when the draft's MRN differs from the first member's.
		if (composeMrn != null && defaultMrn != null
				&& !composeMrn.equalsIgnoreCase(defaultMrn)) {
			forLayout.setVisibility(View.VISIBLE);
			forEdit.setText(profileRepository.getMemberFirstName(appContext,
					argumentMrn));
			setForLabelsInactive();
			disableForEdit();
		}

		setFromLabelsInactive();
		disableFromEdit();

		recipients = profileRepository.getRecipientNamesForMrn(appContext,
				composeMrn);
		// doctorNameArg here holds a recipient id: the name is looked up by id, and if the lookup
		// gives a blank name the recipientname argument is used instead.
		if (doctorNameArg != null
				&& !"".equalsIgnoreCase(doctorNameArg)) {
			toRecipientName = getRecipientNameById(doctorNameArg);
			if (toRecipientName.trim().isEmpty()) {
				toRecipientName = recipientNameArg;
				recipientDisplayName = recipientNameArg;
			} else {
				recipientDisplayName = doctorNameArg;
			}
			fillToField(toRecipientName);

			// A reply subject locks To unconditionally; a new-message subject locks it only when
			// there is at most one recipient.
			CharSequence subject = AppUtils.formatHtmlText(subjectArg.trim());
			if (subject.toString()
					.startsWith(
							appContext.getResources().getString(
									R.string.reply_keyword))) {
				setToLabelsInactive();
				forceDisableToEdit();
			} else {
				setToFieldInactive();
				disableToEdit();
			}
		} else {
			// With no recipient id the message's from address is used as the recipient and the
			// user is asked to call.
			toRecipientName = fromAddress;
			recipientDisplayName = fromAddress;
			showCallDialog(getString(R.string.callfor_assist_title),
					getString(R.string.callfor_assist_msg));
		}

		// subjectArg and bodyArg must be non-null here or trim throws.
		String subject = subjectArg.trim();

		if (subject == null || "".equalsIgnoreCase(subject.trim())) {

			subjectEdit.requestFocus();

		} else {

			bodyEdit.requestFocus();
		}

		bodyEdit.setText(AppUtils.formatHtmlText(bodyArg.trim()));
		subjectEdit.setText(AppUtils.formatHtmlText(subject));
		bodyEdit.requestFocus();

		// On versions that need runtime permission, this fragment is stored as the pending
		// listener and storage access is requested with code 112; onPermissionReceived then calls
		// restoreAttachments when access is granted.
		if (PermissionUtils.checkVersionCode()) {

			AppState.getInstance().pendingFragment = ComposeMessageFragment.this;
			if (PermissionUtils.checkRuntimePermission(
					112,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, appContext)) {
				restoreAttachments();
			}
		} else {
			restoreAttachments();
		}

	}

	/**
	 * Prefill for a reply from message details: sender and recipient are locked, the subject gets
	 * the reply prefix, and the original body is shown read-only in grey in the WebView.
	 */
	private void prefillFromDetails() {

		fromEdit.setText(members.get(0).getFirstName());
		// For shows the recipientname argument only when the message belongs to a member other
		// than the first one.
		if (composeMrn != null && defaultMrn != null
				&& !composeMrn.equalsIgnoreCase(defaultMrn)) {
			forLayout.setVisibility(View.VISIBLE);
			forEdit.setText(recipientNameArg);
			setForLabelsInactive();
			disableForEdit();
		}

		setFromLabelsInactive();
		disableFromEdit();

		recipients = profileRepository.getRecipientNamesForMrn(appContext,
				composeMrn);
		// A reply goes to the doctor named in the arguments; with no doctor the message's from
		// address stands in and the user is asked to call.
		if (doctorNameArg != null
				&& !"".equalsIgnoreCase(doctorNameArg)) {
			toRecipientName = doctorNameArg;
			recipientDisplayName = doctorNameArg;
			fillToField(toRecipientName);
			setToLabelsInactive();
			forceDisableToEdit();
		} else {
			toRecipientName = fromAddress;
			recipientDisplayName = fromAddress;
			showCallDialog(getString(R.string.callfor_assist_title),
					getString(R.string.callfor_assist_msg));
		}

		String subject = subjectArg.trim();

		if (subject == null || "".equalsIgnoreCase(subject.trim())) {

			subjectEdit.requestFocus();

		} else {

			bodyEdit.requestFocus();
		}

		// A subject that already starts with the reply keyword is kept as is, and any other
		// subject gets the reply prefix; an empty subject gets the prefix alone and focus stays on
		// it.
		if (subject.length() > 0 && !"".equalsIgnoreCase(subject)) {
			if (subject.startsWith(appContext.getResources().getString(
					R.string.reply_keyword))) {
				subjectEdit
						.setText(AppUtils
								.formatHtmlText(subject));
			} else {
				subjectEdit
						.setText(AppUtils
								.formatHtmlText(appContext
										.getResources()
										.getString(
												R.string.reply_keyword_eyd))
								+ subject);
			}
			bodyEdit.requestFocus();
		} else {
			subjectEdit.setText(appContext.getResources().getString(
					R.string.reply_keyword_eyd));
			subjectEdit.requestFocus();
		}

		// The original body is wrapped in a grey font tag and loaded as HTML; links in it go to
		// ComposeWebViewClient instead of loading in place.
		String text = "<font color='#999999'>"
				+ AppUtils.handleStrNull(bodyArg) + "</font>";

		bodyWebView.loadDataWithBaseURL(null, text, "text/html; charset=UTF-8",
				null, null);
		bodyWebView.setWebViewClient(new ComposeWebViewClient());
		bodyWebView.getSettings().setAllowContentAccess(true);
		bodyWebView.setClickable(true);
		flushAttachments();
	}

	/**
	 * Writes the HTML-formatted name as plain text, so tags in the stored name do not show in the
	 * field.
	 */
	private void fillToField(String mToRecipientName) {
		CharSequence toAddress = AppUtils.formatHtmlText(mToRecipientName);
		String toAddressStr = toAddress.toString();

		toEdit.setText(toAddressStr);

	}

	/**
	 * Handles links tapped in the quoted body by type instead of navigating the WebView: tel: asks
	 * to call, mailto: opens a mail client, http and www open a browser, and paths, file: and
	 * anything else show a content-unavailable dialog.
	 */
	public class ComposeWebViewClient extends WebViewClient {
		public String dialPhoneNumber;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The number dialed is the text after the last '='; for a URL with no '=', lastIndexOf
			// gives -1 and the whole URL is kept.
			if (url.startsWith("tel:")) {
				if (AppUtils.isCallOptionAvailable(appContext)) {
					dialPhoneNumber = url.substring(url.lastIndexOf('=') + 1);

					((KPBaseActivity)getActivity()).dialog = new AlertDialogWrapper(
							appContext,appContext.getString(R.string.call_kp),
							dialPhoneNumber,
							appContext.getString(R.string.call),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									if (AppUtils
											.isCallOptionAvailable(appContext)) {
										Intent intent = new Intent(
												Intent.ACTION_CALL,
												Uri.parse(dialPhoneNumber));
										// The call starts only if CALL_PHONE is already granted;
										// otherwise the button just closes the dialog.
										if (ContextCompat
												.checkSelfPermission(
														appContext,
														Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
											return;
										}
										appContext.startActivity(intent);
									}

								}
							},
							appContext.getString(R.string.cancel_text),new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					((KPBaseActivity)getActivity()).flag=false;
					((KPBaseActivity)getActivity()).dialog.showDialog();
				}
			} else if (url.startsWith("/") || url.startsWith("file:")) {
				((KPBaseActivity)getActivity()).dialog = new AlertDialogWrapper(
						appContext, "Content Unavailable",
						"Some health content cannot be accessed via this app. To view this content, please visit healthportal.example ", "OK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}, null, null);
				((KPBaseActivity)getActivity()).flag=false;
				((KPBaseActivity)getActivity()).dialog.showDialog();
			} else if (url.startsWith("mailto:")) {
				// The address is everything after the mailto: scheme, passed with an empty subject
				// and body.
				Intent emailIntent = MailUtils.callMailClient(url.replace("mailto:", ""), "", "");
                appContext.startActivity(emailIntent);

			} else if (url.startsWith("http") || url.startsWith("www")) {
				// URLs starting with www have no scheme, so Uri.parse gives a URI without one.
				Intent webIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				appContext.startActivity(webIntent);

			} else {
                ((KPBaseActivity)getActivity()).dialog = new AlertDialogWrapper(
                        appContext, "Content Unavailable",
                        "Some health content cannot be accessed via this app. To view this content, please visit healthportal.example ", "OK",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }, null, null);
                ((KPBaseActivity)getActivity()).flag=false;
                ((KPBaseActivity)getActivity()).dialog.showDialog();

			}
			// Returns true for every URL, so the WebView itself never navigates away from the
			// quoted body.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}

	/**
	 * Rejects an image whose resolved file path is already in the attachments map; otherwise it is
	 * added as a picked, not captured, image.
	 */
	void handleImagePicked(int resultcode, Intent intent) {
		fromCamera = false;
		if (resultcode == Activity.RESULT_OK) {
			pendingUri = intent.getData();
			if (attachments != null && attachments.size() > 0
					&& attachments.containsValue(getRealPathFromUri(pendingUri))) {
				showErrorDialog(getResources().getString(R.string.attachment_duplicate_file_title), getResources().getString(R.string.attachment_duplicate_file_description));
			} else {
				addAttachmentFromUri(fromCamera, intent, pendingUri, restoringAttachments, null ,attachmentsFromDraft);
			}
		}
	}

	/**
	 * The captured image is expected in the files directory, named from ServiceUrls.newImageTag
	 * plus ".jpg", the tag set when the camera was launched.
	 */
	void handleCameraResult(int resultcode) {
		fromCamera = true;
		if (resultcode == Activity.RESULT_OK) {
			pendingUri = Uri.parse(appContext.getFilesDir() + File.separator + ServiceUrls.newImageTag + ".jpg");
			addAttachmentFromUri(fromCamera, null, pendingUri, restoringAttachments, null, attachmentsFromDraft);

		}
	}

	/**
	 * Resolves a file path, checks that it is a JPEG of an allowed size, builds a rotated and
	 * scaled thumbnail, and hands the row to addAttachmentView; any failure shows an error dialog
	 * instead.
	 */
	private void addAttachmentFromUri(Boolean fromCamera, Intent intent, Uri pendingUri, boolean restoring, String hashKey, boolean restoreFromDraft) {

		String imagePath;

		// A captured or restored image's URI string is already a file path; a picked image is
		// resolved through MediaStore.
		if (this.fromCamera || restoring) {
			imagePath = pendingUri.toString();

		} else {

			imagePath = getRealPathFromUri(pendingUri);
			// When no real path exists, the image is copied into the files directory under a new
			// timestamp name and that copy is used.
			if(imagePath == null){
				ServiceUrls.newImageTag = String.valueOf(System.currentTimeMillis());
				imagePath = saveUriToFile(pendingUri);
			}
		}
		String namePortion;
		if (imagePath!=null){
			namePortion = imagePath.substring(imagePath.lastIndexOf("/") + 1);
		}else {
			showErrorDialog(getResources().getString(R.string.attachment_unable_to_attach), getResources().getString(R.string.attachment_missing_description));
			return;
		}


		// The extension is the text after the last dot; for a path with no dot the whole path is
		// compared and the type check fails.
		String extensionPortion = imagePath.substring(imagePath.lastIndexOf(".") + 1);

		if (extensionPortion!=null &&
				("jpg".equalsIgnoreCase(extensionPortion) ||
						"jpeg".equalsIgnoreCase(extensionPortion))) {
			File imageFile = new File(imagePath);
			// Size is passed in whole kilobytes; for example, a 1,536,000-byte file gives 1500.
			// computeImageFileSize returns "-1" for a size it rejects, "0" for a missing file, and
			// display text otherwise.
			long lengthInKb = imageFile.length() / 1024;
			String sizeStr = String.valueOf(lengthInKb);
			sizeStr = AppUtils.computeImageFileSize(Integer.parseInt(sizeStr));
			if ("-1".equalsIgnoreCase(sizeStr)) {
				showErrorDialog(getResources().getString(R.string.attachment_invalid_file_size_title), getResources().getString(R.string.attachment_invalid_file_size_description));
			} else if("0".equalsIgnoreCase(sizeStr)){
				Logger.info("File not Found");
			}else {
				// Decodes a reduced copy first, so full-size photos are never loaded into memory.
				Bitmap thumbnailImage = decodeSampledBitmapFromResource(imagePath, 200, 200);
				/*
			rotate and scale image
			 */
				Matrix mtx = new Matrix();
				// Applies the EXIF rotation so the thumbnail stands upright; an image with no
				// orientation tag is rotated by 0.
				int photoRotation = getImageOrientation(imagePath);
				mtx.postRotate(photoRotation);
				int width = thumbnailImage.getWidth();
				int height = thumbnailImage.getHeight();
				thumbnailImage = Bitmap
						.createBitmap(thumbnailImage, 0, 0, width, height, mtx,
								true);

				thumbnailImage = scaleBitmap(thumbnailImage);

				// a camera image is saved again under the cache dir
				if (fromCamera) {
					// A captured image is shown with a timestamp name, while the rotated and
					// scaled bitmap is saved in the cache under the original file name and the
					// original file is deleted.
					String fileName = String.valueOf(System.currentTimeMillis())
							.concat(".jpg");
					imageFile.delete();
					imagePath = saveBitmapToCache(thumbnailImage, appContext,
							namePortion);
					addAttachmentView(this.fromCamera, pendingUri, fileName, sizeStr, thumbnailImage, imagePath, restoring, hashKey, restoreFromDraft);
				} else {

					addAttachmentView(this.fromCamera, pendingUri, namePortion, sizeStr, thumbnailImage, imagePath, restoring, hashKey, restoreFromDraft);

				}
			}
		}else {
			showErrorDialog(getResources().getString(R.string
					.attachment_file_mismatch_title), getResources().getString(R.string
					.attachment_file_mismatch_description));
		}

	}

	/**
	 * Adds a row only while fewer than three are counted; a restored row may also be added at
	 * three, since restored rows are already counted. New rows are keyed by view id in the
	 * attachments map.
	 */
	void addAttachmentView(boolean fromCamera, Uri pendingUri, String imageDisplayText, String sizeStr, final Bitmap thumbnailImage, String imagePath, boolean restoring, String hashKey, boolean restoreFromDraft) {

		// get attachment layout and attach to activity
		//attachmentCount restricted to 3 attachments on one message
		if (attachmentCount < 3 || (restoring && attachmentCount <= 3)) {

			LayoutInflater linflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View v = linflater.inflate(R.layout.attachment_layout, null);
			// Restored and draft rows take their stored map key as view id, so deleting the row
			// removes the right map entry; a new row uses the current time truncated to an int.
			if (restoring) {
				v.setId(Integer.parseInt(hashKey));
			} else {
				if (restoreFromDraft) {
					try {
						v.setId(Integer.parseInt(hashKey));
					} catch (Exception e) {
						v.setId((int) System.currentTimeMillis());
					}
				} else {
					v.setId((int) System.currentTimeMillis());
				}

			}
			Logger.info("HASH MAP : view id" + (int) System.currentTimeMillis());

			// set title text to imagename and size
			TextView attachmentTxt = (TextView) v
					.findViewById(R.id.file_name_and_size);

			attachmentTxt.setText(imageDisplayText + " - " + sizeStr);

			final ImageView image = (ImageView) v
					.findViewById(R.id.attachment_image_tumbnail);

			image.setImageBitmap(thumbnailImage);

			image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clicked) {
					AppUtils.hideKeyboard(appContext, fromEdit);
					AppUtils.hideKeyboard(appContext, bodyEdit);
					AppUtils.hideKeyboard(appContext, forEdit);
					AppUtils.hideKeyboard(appContext, subjectEdit);
					hostActivity.onPreviewImageClicked(appContext, null,thumbnailImage);
				}
			});

			ImageView downloadCancel = (ImageView) v
					.findViewById(R.id.attachment_cancel_btn);
			downloadCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clicked) {

					removeAttachmentView(v, v.getId());

				}
			});

			attachmentContainer.addView(v);
			// Restored rows and paths already present are not added or counted again, which keeps
			// attachmentCount equal to the map size.
			if (!restoring && !attachments.containsValue(imagePath)) {
				attachments.put(v.getId(), imagePath);
				++attachmentCount;
				attachmentsDirty = true;
			}
			updateAttachmentState();

		}

	}

	/**
	 * Shows the header while any attachment exists and disables the add menu item at three.
	 */
	private void updateAttachmentState() {
		if (attachmentCount > 0) {
			attachmentHeader.setVisibility(View.VISIBLE);
		} else {
			attachmentHeader.setVisibility(View.GONE);
		}
		if (attachmentCount < 3) {
			enableAttachMenuItem();
		} else {
			disableAttachMenuItem();
		}
	}

	/**
	 * Scales the bitmap so its larger side equals 600 dp in pixels, keeping the aspect ratio;
	 * smaller images are scaled up.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap) {

		int width = bitmap.getWidth();

		int height = bitmap.getHeight();
		float newWidth = dpToPx(600);
		float hScale = newWidth / width;
		float heightScale = newWidth / height;
		float finalScale = 0;
		// Takes the smaller factor so the larger side fits; for example, at density 2 the target
		// is 1200 px, and a 200×150 bitmap gives factors 6 and 8, so 6 is used and the result is
		// 1200×900.
		float mScale = (hScale <= heightScale) ? hScale : heightScale;

		finalScale = mScale;
		Matrix mtx = new Matrix();
		mtx.postScale(finalScale, finalScale);
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				mtx, true);
		return scaledBitmap;
	}

	/**
	 * Rounds dp × density; for example, 600 dp at density 1.5 gives 900 px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = appContext.getResources()
				.getDisplayMetrics();
		int px = Math.round(dp * (displayMetrics.density));
		return px;
	}

	/**
	 * Asks before deleting; on yes, the map entry under the row's view id and the row itself are
	 * removed, the count drops, and the header and add menu are updated.
	 */
	private void removeAttachmentView(final View view, final int hashKey) {
		AppUtils.hideKeyboard(appContext, fromEdit);

		AlertDialogWrapper deleteConfirmDialog = new AlertDialogWrapper(
				appContext, getResources().getString(R.string.delete_attachment_title), getResources().getString(R.string.delete_attachment_description),
				getResources().getString(R.string.yes_text),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Cast to Integer so Map.remove is called with the key object.
						attachments.remove((Integer) hashKey);
						attachmentContainer.removeView(view);
						--attachmentCount;
						if(attachmentCount <= 0){
							attachmentHeader.setVisibility(View.GONE);
						}else{
							attachmentHeader.setVisibility(View.VISIBLE);
						}
						if(attachmentCount < 3) {
							enableAttachMenuItem();
						}else{
							disableAttachMenuItem();
						}
						dialog.dismiss();
					}
				}, getResources().getString(R.string.no_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();

					}
				});
		deleteConfirmDialog.showDialog();
	}

	/**
	 * Tries the helper's projection query first; on KitKat and later, when that returns null, the
	 * document id is split at ':' and MediaStore is queried by _ID.
	 */
	String getRealPathFromUri(Uri contentUri) {
		String[] projection = { Images.Media.DATA };
		String path = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			path = AppUtils.getRealPathFromUriParam(appContext, contentUri,
					projection);

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Cursor cursor = null;
			try {
				path = AppUtils.getRealPathFromUriParam(appContext, contentUri,
						projection);
				if (path == null) {
					// getDocumentId throws for a URI that is not a document URI; the outer catch
					// logs it and the method returns null.
					String wholeID = DocumentsContract.getDocumentId(contentUri);

					// Split at colon, use second item in the array
					String id = wholeID.split(":")[0];
					String[] column = { Images.Media.DATA };

					// where id is equal to
					String sel = Images.Media._ID + "=?";

					// The part after ':' is the id; for example, a document id of "image:42"
					// queries _ID = 42, and with no ':' the selection has no argument.
					CursorLoader loader = new CursorLoader(appContext,
							Images.Media.EXTERNAL_CONTENT_URI, column, sel,
							wholeID.split(":").length > 1 ? new String[] { wholeID
									.split(":")[1] } : null, null);
					cursor = loader.loadInBackground();
					if(cursor!=null){
						try {
							int columnIndex = cursor.getColumnIndexOrThrow(Images.Media.DATA);

							// A cursor with no rows makes getString throw, which is logged, and
							// path stays null.
							cursor.moveToFirst();
							path = cursor.getString(columnIndex);
						} catch (Exception ex) {
							Logger.info(ex.getMessage());
						}
					}
				}
			} catch (Exception e) {
				Logger.info(e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return path;

	}

	/**
	 * Dispatches taps by view id; the From, For and To fields open pickers instead of taking text.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.note_txt:
			onNoteClick();
			break;
		case R.id.to_edit_text:
			onToEditClick();
			break;
		case R.id.for_edit_text:
			attachmentsFromDraft = false;
			showMemberPicker(forItems, forTitle);
			break;
		case R.id.from_edit_text:
			onFromEditClick();
			break;
		case R.id.tips_for_taking_photo_btn:
			launchAttachPicker();
			break;
		default:
			break;
		}

	}

	/**
	 * Opens the picker activity with the current count, so it can respect the remaining room; the
	 * result arrives under request code 201.
	 */
	void launchAttachPicker(){
		Bundle mBundle = new Bundle();
		Intent mIntent = new Intent(getActivity(),
				ActivityWithoutActionBarForEmail.class);
		AppState.getInstance().setClickFlg(false);
		mBundle.putInt("fragment", 110);
		mBundle.putInt("attachmentCount", attachmentCount);
		mIntent.putExtras(mBundle);
		startActivityForResult(mIntent, 201);
	}
	/**
	 * The menu is stored in optionsMenu so the send and attach helpers can change their items
	 * later; with three attachments, attach starts disabled.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
			inflater.inflate(R.menu.kp_email_menu_send_disable, menu);
		optionsMenu=menu;

		if (attachmentCount == 3) {
			disableAttachMenuItem();
		}
	}

	/**
	 * Clears view and attachment references; the map becomes null, so nothing may touch
	 * attachments after this.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.info("In onDestroy View of Compose Message");
		attachmentContainer = null;
		attachmentHeader = null;
		pendingUri = null;
		attachments = null;

	}

	/**
	 * Returns true for every item, including ones passed on to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_msg_add_attachment:
			onAddAttachmentClick();
			break;
		case R.id.menu_msg_send_disable:
			onSendClick();
			break;
		default:
			super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Looks up the MediaStore row by file path and returns its content URI; when there is none and
	 * the file exists, a row is inserted and its URI returned. It returns null for a missing file
	 * or a failed insert.
	 */
	public Uri getMediaUriForFile(Context context, File file){
		String path = file.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI, new String[] {Images.Media._ID}, Images.Media.DATA+"=? ", new String[] {path}, null);
		try {
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(Images.Media._ID));
			Uri imageUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
			return imageUri;
		} else {
			if (file.exists()) {
				ContentValues values = new ContentValues();
				values.put(Images.Media.DATA, path);
				try {
					return context.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
				}catch (Exception e){
					Logger.exception(e.getMessage());
					return null;
				}

			} else {
				return null;
			}
		}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public Uri resolveImageUri(Context context, File file) {
		return getMediaUriForFile(context, file);
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100 into the cache directory under the given name and
	 * returns its absolute path, or null when writing fails.
	 */
	public String saveBitmapToCache(Bitmap bitmap, Context context, String fileName) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(context.getCacheDir(), fileName);
		FileOutputStream fo = null;
		try {
			fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.flush();
			return f.getAbsolutePath();
		} catch (Exception e) {
			Logger.info(e.getMessage());
		}finally {
			if(fo != null) {
				AppUtils.closeStreamSilently(fo);
			}
		}
		return null;
	}

	/**
	 * Uses request code 100, the same as the document picker, so both results are handled by
	 * handleImagePicked.
	 */
	void launchGalleryPicker(){
		fromCamera = false;
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);

		photoPickerIntent.setType("image/jpeg");
		startActivityForResult(
				Intent.createChooser(photoPickerIntent, "Attach"),
				100);
	}

	/**
	 * The capture time becomes newImageTag, which handleCameraResult uses to find the file; the
	 * output goes to the content provider URI built below.
	 */
	public void launchCamera() {
		fromCamera = true;
		captureTime = System.currentTimeMillis();
		ServiceUrls.newImageTag = String.valueOf(captureTime);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, createCaptureUri());
		startActivityForResult(intent, 101);
	}

	/**
	 * Stores the code in AppState and adds it as a query parameter, so the content provider can
	 * match the capture to this request.
	 */
	protected Uri createCaptureUri() {
		String code = "" + System.currentTimeMillis();
		AppState.getInstance().setCpCode(code);
		return ImageContentProvider.CONTENT_URI
				.buildUpon()
				.appendQueryParameter("code", code)
				.build();
	}
	/**
	 * Runs every time the menu is prepared: send is re-enabled, and attach is re-enabled only when
	 * no attachments exist.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);

		makeSendBtnEnable();
		if(attachmentCount<=0){
			enableAttachMenuItem();
		}
	}

	/**
	 * Returning false from onCreateActionMode keeps the selection action mode, with its copy and
	 * paste options, from starting on that field.
	 */
	private void disableActionMode(EditText et) {

		et.setCustomSelectionActionModeCallback(new Callback() {

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {

			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}
		});

	}

	// attach menu disable
	private void disableAttachMenuItem(){
		// No change before the menu exists, since optionsMenu is null until onCreateOptionsMenu
		// runs.
		if (optionsMenu != null) {

			MenuItem attachmentItem = optionsMenu
					.findItem(R.id.menu_msg_add_attachment);
			if(attachmentItem!=null) {
				attachmentItem.setIcon(R.drawable.add_attachment);
				// Alpha 50 greys the icon next to the fully opaque 255 used when enabled.
				attachmentItem.getIcon().setAlpha(50);
				attachmentItem.setEnabled(false);
			}

		}
	}

	//attach menu enable
	private void enableAttachMenuItem(){
		if (optionsMenu != null) {

			MenuItem attachmentItem = optionsMenu
					.findItem(R.id.menu_msg_add_attachment);
			if(attachmentItem!=null) {
				attachmentItem.setIcon(R.drawable.add_attachment);
				attachmentItem.getIcon().setAlpha(255);
				attachmentItem.setEnabled(true);
			}

		}
	}

	// shows the For row and clears the To field
	private void resetForField() {
		// Disables To after clearing it, so a new member choice must come first; enableFieldColors
		// runs when To was already disabled.
		forLayout.setVisibility(View.VISIBLE);
		toEdit.setText("");
		toEdit.setEnabled(false);

		enableFieldColors();

	}

	private void setForLabelsInactive(){
		forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
		forEdit.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
	}

	private void disableForEdit(){
		forEdit.setEnabled(false);
		forEdit.setClickable(false);
	}

	private void setToLabelsInactive(){

		toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
		toEdit.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
	}

	/**
	 * Greys and locks To only when there is at most one recipient, because more recipients still
	 * need the picker; recipients must not be null here.
	 */
	private void setToFieldInactive(){
		if(recipients.size()<=1) {
			toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
			toEdit.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
			toEdit.setMaxLines(1);
			toEdit.setEllipsize(TextUtils.TruncateAt.END);
			toEdit.setKeyListener(null);
		}
	}
	/**
	 * Same guard as setToFieldInactive, so a To field with several recipients stays tappable.
	 */
	private void disableToEdit(){
		if(recipients.size()<=1) {
			toEdit.setEnabled(false);
			toEdit.setClickable(false);
			toEdit.setMaxLines(1);
			toEdit.setEllipsize(TextUtils.TruncateAt.END);
			toEdit.setKeyListener(null);
		}
	}

	/**
	 * Locks To whatever the recipient count, for replies where the recipient is fixed.
	 */
	private void forceDisableToEdit(){
		toEdit.setEnabled(false);
		toEdit.setClickable(false);
		toEdit.setMaxLines(1);
		toEdit.setEllipsize(TextUtils.TruncateAt.END);
		toEdit.setKeyListener(null);
	}

	private void setFromLabelsInactive() {
		fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
		fromEdit.setTextColor(ContextCompat.getColor(appContext, R.color.lables_inactive_txt_color));
	}

	private void disableFromEdit() {
		fromEdit.setEnabled(false);
		fromEdit.setClickable(false);
	}

	/**
	 * Re-enables To and restores normal label colors only when To was disabled; an already-enabled
	 * field leaves the colors as they are.
	 */
	private void enableFieldColors(){

		if(!toEdit.isEnabled()) {
			toEdit.setEnabled(true);
			toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
			fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
			forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
			subjectLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
			bodyEdit.setHintTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
		}

	}
	/**
	 * Index of the member with the given MRN, or 0 if there is none.
	 */
	private int indexOfMember(List<MemberDisplayName> members, String mrn) {

		// Tests each member's MRN in order and stops at the first match; with a null mrn nothing
		// matches and 0 is returned.
		int index = 0;
		for (int i = 0; i < members.size(); i++) {
			if (members != null && members.get(i).getMrnNumber()!= null && members.get(i).getMrnNumber().equals( mrn)) {

				index = i;

				break;
			}
		}
		return index;
	}

	/**
	 * Leaves through the back stack when more than one entry exists, otherwise finishes the
	 * activity.
	 */
	public void loadBackActivity() {
		if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
			getActivity().getSupportFragmentManager().popBackStack();
		} else {
			getActivity().finish();
		}
	}

	// enables the send menu item
	public void makeSendBtnEnable(){
		if (optionsMenu != null) {

			MenuItem sendItem = optionsMenu
					.findItem(R.id.menu_msg_send_disable);
			if(sendItem!=null) {
				sendItem.setIcon(R.drawable.email_send);
				sendItem.getIcon().setAlpha(255);
				sendItem.setEnabled(true);
			}
		}
	}

	public String getmSubjectText() {
		return subjectText;
	}

	public void setmSubjectText(String mSubjectText) {
		this.subjectText = mSubjectText;
	}

	public String getmBodyText() {
		return bodyText;
	}

	public void setmBodyText(String mBodyText) {
		this.bodyText = mBodyText;
	}

	public int getmSelectedItem() {
		return selectedMemberIndex;
	}

	public int getmToitemSelectedPos() {
		return selectedRecipientIndex;
	}

	public void setmToitemSelectedPos(int selectedRecipientIndex) {
		this.selectedRecipientIndex = selectedRecipientIndex;
	}

	public void setmSelectedItem(int selectedItem) {
		this.selectedMemberIndex = selectedItem;
	}

	/**
	 * Copies the content at the URI as a JPEG at quality 100 into the files directory and returns
	 * the path; if the bitmap cannot be read the file is left empty, and the size check in
	 * addAttachmentFromUri then sees 0.
	 */
	private String saveUriToFile(Uri uri){
		Bitmap bitmap = null;
		try {
			bitmap = MediaStore.Images.Media.getBitmap(appContext.getContentResolver(), uri);
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		}
		// Uses newImageTag, which addAttachmentFromUri sets to the current time just before
		// calling here.
		String imageName = ServiceUrls.newImageTag + ".jpg";
		File filesDir = appContext.getFilesDir();
		File imageFile = new File(filesDir, imageName);
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				Logger.exception(e.getMessage());
			}
		}

		FileOutputStream os;
		try {
			os = new FileOutputStream(imageFile);
			if (bitmap != null){
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

			}
			os.close();
		} catch (Exception e) {
			Logger.exception(e.getMessage());

		}
		return imageFile.getAbsolutePath();
	}

	/**
	 * Maps granted request codes to their actions: 101 camera, 107 gallery, 111 document picker,
	 * and 112 restore draft attachments; a denial shows the message for that code.
	 */
	public void onPermissionReceived(int requestCode, boolean response) {

		// The pending fragment is cleared first so later permission results are not sent here.
		AppState.getInstance().pendingFragment = null;
		if (response) {

			if (requestCode == 101) {
				launchCamera();

			} else if(requestCode == 107){
				launchGalleryPicker();
			} else if(requestCode == 111){
				launchDocumentPicker();
			} else if(requestCode == 112){
				showSoftKeyboard();
				restoreAttachments();
			}

		} else {
			String message = PermissionUtils.permissionDeniedMessage(
					requestCode, appContext);
			PermissionUtils.permissionDeniedDailogue(appContext, message);
		}
	}
	/**
	 * A permanent denial only shows the never-ask-again message; no action runs.
	 */
	@Override
	public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean response) {

		AppState.getInstance().pendingFragment=null;
		String message = PermissionUtils.permissionDeniedMessage(
				requestCode, appContext);
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(appContext, message);
	}

	/**
	 * Rebuilds a row for each map entry, using the key as the view id; the restoring flag passed
	 * along decides whether the entries are counted again.
	 */
	private void flushAttachments(){

		if (attachments != null && attachments.size() > 0) {
			for (Map.Entry<Integer, String> entry : attachments.entrySet()) {
				addAttachmentFromUri(fromCamera, null, Uri.parse(entry.getValue()), restoringAttachments, String.valueOf(entry.getKey()) ,attachmentsFromDraft);

			}

		}
		// Cleared after one pass, so later picks are counted as new attachments.
		restoringAttachments = false;

	}

	/**
	 * When rows are being restored they come straight from the map; for a draft, each stored path
	 * is first turned into a MediaStore URI, and a file that cannot be resolved shows the
	 * missing-attachment error.
	 */
	private void restoreAttachments(){
		if (restoringAttachments) {
			for (Map.Entry<Integer, String> entry : attachments.entrySet()) {
				addAttachmentFromUri(fromCamera, null, Uri.parse(entry.getValue()), restoringAttachments, String.valueOf(entry.getKey()) ,attachmentsFromDraft);

			}
		} else {
			if (attachmentsFromDraft) {
				if (attachments != null && attachments.size()>0) {
					for (Map.Entry<Integer, String> entry : attachments.entrySet()) {

						// resolveImageUri may insert a MediaStore row on its first call; the
						// second call then finds that row.
						if(resolveImageUri(appContext, new File(entry.getValue()))!=null) {
							addAttachmentFromUri(fromCamera, null, resolveImageUri(appContext, new File(entry.getValue())), restoringAttachments, String.valueOf(entry.getKey()) ,attachmentsFromDraft);

						}else {
							showErrorDialog(getResources().getString(R.string.attachment_missing_title), getResources().getString(R.string.attachment_missing_description));
						}
					}
				}
			}


		}

		restoringAttachments = false;
	}

	/**
	 * Recolors the labels on each edit and mirrors the subject and body text into the fields that
	 * isFormFilled checks.
	 */
	public class ComposeTextWatcher implements TextWatcher {

		private View view;

		private ComposeTextWatcher(View view) {
			this.view = view;
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			getTextColorUnfilled();
		}

		/**
		 * Only subject and body are mirrored; the address fields are read directly when sending.
		 */
		public void afterTextChanged(Editable editable) {
			String text = editable.toString();
			switch (view.getId()) {

			case R.id.subject_edit_text:
				setmSubjectText(text);

				break;
			case R.id.message_body_edit_text:
				setmBodyText(text);
				break;

			}

		}
	}

	/**
	 * Colors each label normal when its field has text and with the unfilled color when it is
	 * empty; subject and body are trimmed first, so whitespace counts as empty.
	 */
	public void getTextColorUnfilled(){
		if (fromEdit.getText().toString() != null
				&& !"".equalsIgnoreCase(fromEdit.getText().toString())) {
			fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));

		}else{
			fromLabel.setTextColor(ContextCompat.getColor(appContext, R.color.email_text_unfilled_color));

		}

		if (forEdit.getText().toString() != null
				&& !"".equalsIgnoreCase(forEdit.getText().toString())) {
			forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
		}else{
			forLabel.setTextColor(ContextCompat.getColor(appContext, R.color.email_text_unfilled_color));

		}

		if (toEdit.getText().toString() != null
				&& !"".equalsIgnoreCase(toEdit.getText().toString())) {
			toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
		}else{
			toLabel.setTextColor(ContextCompat.getColor(appContext, R.color.email_text_unfilled_color));

		}

		if (subjectEdit.getText().toString().trim() != null
				&& !"".equalsIgnoreCase(subjectEdit.getText().toString().trim())) {
			subjectLabel.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
		}else{
			subjectLabel.setTextColor(ContextCompat.getColor(appContext, R.color.email_text_unfilled_color));

		}

		if (bodyEdit.getText().toString().trim() != null
				&& !"".equalsIgnoreCase(bodyEdit.getText().toString().trim())) {
			bodyEdit.setHintTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
		}else{
			bodyEdit.setHintTextColor(ContextCompat.getColor(appContext, R.color.email_text_unfilled_color));

		}

	}

	/**
	 * accessCheckInProgress is set on the first tap. It is cleared again when sending is refused
	 * or stopped before the message goes out.
	 */
	private void onSendClick(){

		// A second tap while a check is running does nothing, until a refusal or an incomplete
		// form clears the flag.
		if (!accessCheckInProgress ) {
			accessCheckInProgress = true;
			// One member: a value of exactly 0 refuses; any other value sends.
			if(members.size()==1) {
				int mMselectacces = Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(0).getMrnNumber()));
				if (mMselectacces ==0) {
					showCallDialog(
							getString(R.string.access_denied_title),
							getString(R.string.access_denied_msg));
				} else {
					sendMessage();
				}

			}else if(members.size()>1) {
				// With several members, sending is refused when the primary member is selected
				// with value 0, or when the selected member has value 0; for example, primary 1
				// and selected 0 hit the third check and show the dialog.
				if("primary".equalsIgnoreCase(members.get(getmSelectedItem()).getMemberType())
						&& Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(0).getMrnNumber()))==0){
					showCallDialog(
							getString(R.string.access_denied_title),
							getString(R.string.access_denied_msg));
				}else if(Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(0).getMrnNumber()))==0 &&
						Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(getmSelectedItem()).getMrnNumber()))==0){
					showCallDialog(
							getString(R.string.access_denied_title),
							getString(R.string.access_denied_msg));
				}else if(Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(0).getMrnNumber()))>0 &&
						Integer.parseInt(profileRepository.getUserAccessability(appContext, members.get(getmSelectedItem()).getMrnNumber()))==0){
					showCallDialog(
							getString(R.string.access_denied_title),
							getString(R.string.access_denied_msg));
				}
				else{
					sendMessage();
				}

			}else{
				sendMessage();

			}

		}

	}

	/**
	 * Before any attachment exists it opens the picker activity under request code 201; afterwards
	 * it shows the attach bottom sheet.
	 */
	private void onAddAttachmentClick(){
		if (!attachmentsDirty) {
			Bundle mBundle = new Bundle();
			Intent mIntent = new Intent(getActivity(),
					ActivityWithoutActionBarForEmail.class);
			AppState.getInstance().setClickFlg(false);
			mBundle.putInt("fragment", 110);
			mIntent.putExtras(mBundle);
			startActivityForResult(mIntent, 201);
		} else {
			AppUtils.hideKeyboard(appContext, subjectEdit);
			AppUtils.hideKeyboard(appContext, bodyEdit);
			FragmentTransaction fTransaction = getActivity()
					.getSupportFragmentManager().beginTransaction();
			attachmentSheet = AttachMediaSheet.getInstance(ComposeMessageFragment.this);
			attachmentSheet.show(fTransaction, "bottomsheet");
		}
	}

	/**
	 * Requires non-empty From and To fields and non-blank subject and body copies; when the form
	 * is incomplete it also clears accessCheckInProgress, so send can be tapped again.
	 */
	public boolean isFormFilled(){
		String fromFieldValue = this.fromEdit.getText().toString();
		String toFieldValue = this.toEdit.getText().toString();
		if (fromFieldValue != null
				&& toFieldValue != null
				&& this.getmSubjectText().trim().length() > 0
				&& (this.getmBodyText().trim().length() > 0)
				&& fromFieldValue != null && fromFieldValue.length() > 0
				&& toFieldValue != null && toFieldValue.length() > 0) {

			return true;

		}else{
			accessCheckInProgress = false;

			return false;

		}
	}
	/**
	 * Clears the send guard first, so the user may try again after the dialog. Both buttons finish
	 * the activity when accessDenied is set, and otherwise reset the For field.
	 */
	private void showCallDialog(String title, String message) {
		accessCheckInProgress = false;
		dialogBuilder = new AlertDialog.Builder(appContext,
				R.style.AppCompatAlertDialogStyle);

		AppUtils.hideKeyboard(appContext, fromEdit);
		dialogBuilder.setTitle(title);
		dialogBuilder.setMessage(message);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton(
				appContext.getString(R.string.call),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						AppState.getInstance().setClickFlg(false);
						// The number is stashed in AppState before the permission check, so it is
						// still there if permission has to be requested; it is cleared when
						// permission is already granted.
						AppState.getInstance().pendingCharSequence = appContext.getString(R.string.call_18004644000);
						if (PermissionUtils.checkCallPermission(appContext)) {
							AppState.getInstance().pendingCharSequence = null;
							if (AppUtils.isCallOptionAvailable(appContext)) {
								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:" + appContext.getString(R.string.call_18004644000)));
								appContext.startActivity(intent);
								if (ComposeMessageFragment.this.accessDenied) {
									getActivity().finish();
								} else {
									dialog.dismiss();
									resetForField();
								}
							}
						} else {
							// Without call permission the call is not placed; the For field is
							// reset and the reset is kept pending for prefillRecipients.
							resetForField();
							pendingHideAfterSend = true;
							ComposeMessageFragment.this.fromEdit.requestFocus();

						}
					}
				});

		dialogBuilder.setNegativeButton(
				appContext.getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						AppState.getInstance().setClickFlg(false);
						dialog.dismiss();
						if (ComposeMessageFragment.this.accessDenied) {
							getActivity().finish();
						} else {
							resetForField();
							pendingHideAfterSend = true;
							ComposeMessageFragment.this.fromEdit.requestFocus();

						}
					}

				});

		dialog = dialogBuilder.create();
		dialog.show();
	}

	/**
	 * Builds the outgoing message from the form, checks that every attachment file still exists,
	 * records it in AppState and the outbox, starts the sender service when online, and finishes
	 * the activity.
	 */
	void sendMessage() {

		if (isFormFilled()) {
			forFieldText = forEdit.getText() == null ? null : forEdit
					.getText().toString();
			subjectValue = subjectEdit.getText().toString().trim() == null ? null
					: subjectEdit.getText().toString().trim();
			bodyValue = bodyEdit.getText() == null ? null : bodyEdit
					.getText().toString();

			SendMessageObjectForEmail mSendMessageDetails = new SendMessageObjectForEmail();

			// resolveMrn reads forFieldText, which must be set above before this call.
			mSendMessageDetails.setMrn(resolveMrn());
			mSendMessageDetails.setRelId(resolveRelId() == null ? "" : resolveRelId());

			mSendMessageDetails.setSystemID("EPIC");
			String toId = null;
			// The recipient id comes from the selected list position in the medical-emergency
			// flow, from doctorNameArg for a draft, and otherwise from a lookup by display name; a
			// non-empty fromAddress replaces any of these.
			if (medicalEmergencyFlow) {
				if(recipients.size()==1){
					setmToitemSelectedPos(0);
				}
				toId = recipients.get(getmToitemSelectedPos()).getRecipientId();
			} else {
				if(attachmentsFromDraft){
					toId=doctorNameArg;
				}else {
					toId = getRecipientIdByName(recipientDisplayName);

				}
			}
			if (fromAddress != null
					&& !AppUtils.isEmpty(fromAddress)) {
				toId = fromAddress;
			}
			boolean attachmentMissing=false;
			// Stops at the first missing file, shows an error, and sends nothing, leaving the form
			// as it was.
			if (attachments != null && attachments.size() > 0) {
				for (Map.Entry<Integer, String> values : attachments.entrySet()) {
					File attachment = new File(values.getValue());
					if(!attachment.exists()){
						showErrorDialog(getResources().getString(R.string
								.attachment_missing_title), getResources().getString(R.string
								.attachment_missing_description));
						attachmentMissing = true;
						accessCheckInProgress = false;
						break;
					}
				}
			}
			if (!attachmentMissing) {
				mSendMessageDetails.setToAddress(toId);

				mSendMessageDetails
						.setSubjectLine(AppUtils.replaceSpecialSymbolsWithKPCode(subjectValue));
				mSendMessageDetails.setMessageBody(AppUtils
						.replaceSpecialSymbolsWithKPCode(bodyValue));

				// A reply from message details or with the reply title carries the original
				// message id, and the compose title sends an empty id.
				if (composeEntry != null
						&& composeEntry
						.equalsIgnoreCase("fromMessageDetails")) {
					mSendMessageDetails.setMessageID(messageId);

				} else if (getString(R.string.actionbar_title_email_compose)
						.equalsIgnoreCase(
								((AppCompatActivity) getActivity())
										.getSupportActionBar()
										.getTitle().toString())) {
					mSendMessageDetails.setMessageID("");
				} else if (getString(R.string.actionbar_title_email_reply)
						.equalsIgnoreCase(
								((AppCompatActivity) getActivity())
										.getSupportActionBar()
										.getTitle().toString())) {

					mSendMessageDetails.setMessageID(messageId);

				}
				mSendMessageDetails.setSentFlag("0");
				mSendMessageDetails.setTransactionType("");

				mSendMessageDetails.setNumberOfAttachments(Integer
						.toString(attachments.size()));

				mSendMessageDetails.setAttachments(attachments);

				MessageSentJsonObj sentJsonObj = new MessageSentJsonObj(
						mSendMessageDetails);
				sentJsonObj.setRecipient(toRecipientName);
				AppUtils.hideKeyboard(appContext, fromEdit);

				Map<Integer, MessageSentJsonObj> map = AppState
						.getInstance().getMessagesNotifications();

				// Message numbers start at 1 when no notifications are held and grow by one per
				// send.
				if (map.size() == 0) {

					AppState.getInstance().homeIndex = 1;
				} else {
					AppState.getInstance().homeIndex++;
				}

				sentJsonObj.setSendingInProgress(true);
				map.put(AppState.getInstance().homeIndex, sentJsonObj);
				sentJsonObj.setMessageNumber((AppState.getInstance().homeIndex)
						+ "");
				// The message is written to the outbox before the network check, so it is stored
				// in both cases.
				profileRepository.setSentMessageDataToOutboxDB(appContext,sentJsonObj);

				// Offline, or with no base URL configured, the entry is kept but marked not in
				// progress and a failure event is logged; otherwise the sender service is started
				// with the built service object.
				if (!AppUtils.isNetworkAvailable(appContext)
						|| AppUtils.getKeyValueFromConFigMapAppProfile("kpBaseUrl") == null) {
					sentJsonObj.setSendingInProgress(false);

					map.put(AppState.getInstance().homeIndex, sentJsonObj);

					CharSequence composeSubject =  AppUtils.formatHtmlText(
							subjectValue);
					CharSequence replyKeyword =  AppUtils.formatHtmlText(
							appContext.getResources().getString(
									R.string.reply_keyword));

					if (composeSubject.toString().startsWith(
							replyKeyword.toString())) {
						Analytics.getInstance().logEvent(appContext, "email", "Type", "Reply Fail");
					} else {
						Analytics.getInstance().logEvent(appContext, "email", "Type", "New Fail");
					}

				} else {

					ServiceObject serObj = profileRepository
							.buildMsgServiceObjectForEmail(appContext,
									(AppState.getInstance().homeIndex),
									mSendMessageDetails, attachments);

					MessageService.startService(
							appContext,
							ServiceUrls.ServiceClasses.messageSenderServiceClass,
							serObj);

				}
				if (attachments.size() > 0) {
					Analytics.getInstance().logEvent(appContext, "email", "Type", "With attachment");
				} else {
					Analytics.getInstance().logEvent(appContext, "email", "Type", "Without attachment");
				}
				// Clears the flow flags so a reused instance does not keep the recipient rules.
				medicalEmergencyFlow = false;
				attachmentsFromDraft = false;
				getActivity().setResult(Activity.RESULT_OK);
				AppState.getInstance().setMsgSendingProgress(true);

				// arguments must be non-null here; when the caller was the landing page, the main
				// activity is opened with its tab and row extras before finishing.
				if("landing page".equalsIgnoreCase(arguments.getString("activity"))){
					AppState.getInstance().setFromLandingPage(true);
					Intent intent = new Intent(getActivity(), KpUserMainActivity.class);
					intent.putExtra("KPLandingPageTabPosition", 7);
					intent.putExtra("KPLandingPageRowPosition",0);
					AppState.getInstance().setComingFromGetCareEmail(false);
					if (arguments != null && !AppUtils.isEmpty(arguments.getString("comingFromGetCare")) && arguments.getString("comingFromGetCare").equalsIgnoreCase(appContext.getString(R.string.get_care))) {
						AppState.getInstance().setComingFromGetCareEmail(true);

					}
					startActivity(intent);
				}

				getActivity().finish();
			}

		} else {

			// An incomplete form shows an error, and its OK recolors the empty field labels.
			new AlertDialogWrapper(
					appContext,
					appContext.getResources().getString(
							R.string.error_msg),
					appContext.getResources().getString(
							R.string.email_txt_unfilled),
					appContext.getResources().getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							dialog.dismiss();
							getTextColorUnfilled();

						}
					}, null, null).showDialog();
		}
	}

	/**
	 * One-button dialog that only closes itself.
	 */
	private void showErrorDialog(String title, String message){
		new AlertDialogWrapper(appContext, title, message, "OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, null, null).showDialog();
	}
	/**
	 * @return first member/affiliated MRN in case of action from Message Details
	 *         screen
	 */
	private String resolveMrn() {

		// The doctors-list entry uses the mrn argument, and message details and failed messages
		// use composeMrn; any other entry uses the first member when no For text was read, and the
		// selected member otherwise.
		if (composeEntry != null
				&& composeEntry
				.equalsIgnoreCase("fromDoctorsList")) {
			resolvedMrn = argumentMrn;
		} else if (composeEntry != null
				&& composeEntry
				.equalsIgnoreCase("fromMessageDetails")) {
			resolvedMrn = composeMrn;
		} else if (composeEntry != null
				&& composeEntry
				.equalsIgnoreCase("fromFailedMessageInboxList")) {
			resolvedMrn = composeMrn;
		} else {
			if (forFieldText == null) {
				resolvedMrn = defaultMrn;
			} else {
				resolvedMrn = members.get(getmSelectedItem())
						.getMrnNumber();
			}
		}
		return resolvedMrn;
	}

	/**
	 * @return first member/affiliated rel id in case of action from Message
	 *         Details screen
	 */
	private String resolveRelId() {
		// Calls resolveMrn again, which sets resolvedMrn once more from the same inputs.
		String relId = profileRepository.getRelIDForMrn(appContext, resolveMrn());
		return relId;
	}

	/**
	 * First reads only the image bounds, then decodes at the sample size they give, so the full
	 * image is never held in memory.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String  imagePath,
														 int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, options);
	}

	/**
	 * Returns 2 when the image is already within the requested size; otherwise it divides the
	 * shorter side by the requested size. For example, 4000×3000 against 200×200 gives round(3000
	 * / 200) = 15.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 2;
		if (height > reqHeight || width > reqWidth) {

			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}
	/**
	 * Turns the EXIF orientation into degrees: 90, 180 or 270 for the matching tags, and 0 for any
	 * other value or when the file cannot be read.
	 */
	public static int getImageOrientation(String imagePath){
		int rotate = 0;
		try {

			File imageFile = new File(imagePath);
			ExifInterface exif = new ExifInterface(
					imageFile.getAbsolutePath());
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
			}

		} catch (IOException e) {
			Logger.exception(e.getMessage());
		}
		return rotate;
	}

	/**
	 * Shares request code 100 with the gallery picker, so the result is handled the same way.
	 */
	private void launchDocumentPicker(){
		fromCamera = false;

		Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		photoPickerIntent.setType("image/jpeg");

		startActivityForResult(Intent.createChooser(photoPickerIntent, "Attach"), 100);

	}

	public interface ComposeListener {}
}
