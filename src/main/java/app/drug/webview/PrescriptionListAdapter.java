/*
 * Shows a list of prescriptions in a RecyclerView and lets the user put refillable ones into a
 * cart. Each PrescriptionData supplies its own view type. onCreateViewHolder inflates the layout
 * for that type and tags the root view with it, so PrescriptionViewHolder knows which child views
 * to look up. onBindViewHolder fills only types 1 and 4: it turns tagged parts of the status
 * message into tappable phone, pickup or tracking links, and routes check box changes and taps to
 * the PrescriptionActionListener. A session flag, cleared by each link tap, gates the status
 * text's own click that opens the item.
 */
package app.drug.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.AlertDialogHelper;
import app.common.DateUtils;
import app.common.PharmacyUtils;
import app.image.loader.DrugImageLoader;
import app.resources.ColorIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.RxShippingDetails;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

public class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.PrescriptionViewHolder> {

	public List<PrescriptionData> prescriptions;
	public Typeface mediumTypeface;
	public Typeface regularTypeface;
	/**
	 * clickSpan and spannableText are rebuilt on every bind of a row that has a link, so they only
	 * hold the span of the row bound most recently.
	 */
	public ClickableSpan clickSpan;
	public SpannableStringBuilder spannableText;
	public Context context;
	public PrescriptionActionListener listener;
	public String drugImageUrl;
	/**
	 * Stays empty until onCreateViewHolder loads the session's unable-to-retrieve text;
	 * onBindViewHolder compares converted refill dates against it.
	 */
	public String unableToRetrieveText = "";

	public PrescriptionListAdapter(Context context, List<PrescriptionData> prescriptionList, PrescriptionActionListener listener) {
		this.context = context;
		this.prescriptions = prescriptionList;
		this.listener = listener;
		// Both typefaces are loaded once here and applied by the view holder when it is created.
		regularTypeface = PharmacyUtils.setFontStyle(context, "Roboto-Regular.ttf");
		mediumTypeface = PharmacyUtils.setFontStyle(context, "Roboto-Medium.ttf");
	}

	@Override
	public int getItemCount() {
		return prescriptions.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The item's list type doubles as the view type, so it selects the layout in
		// onCreateViewHolder and the branch that runs in the holder constructor.
		return prescriptions.get(position).getListItemType();
	}

	@Override
	public void onBindViewHolder(PrescriptionViewHolder holder, int position) {

		final PrescriptionData prescription = prescriptions.get(position);

		// Types 2 and 3 are a button and a header whose content is set up when the holder is
		// created, so binding leaves them untouched.
		if(prescription.getListItemType() == 1
				|| prescription.getListItemType() == 4){

			// Falls back to the medicine name when the prescription name is null.
			holder.prescriptionNameView.setText((prescription.getPrescriptionName() != null ? prescription.getPrescriptionName() : prescription.getMedicineName()));

			// If the refill date converts to the unable-to-retrieve text, the last sold date is
			// shown instead; before any holder has been created, that text is empty.
			String lastRefill = DateUtils.getDateFromISODateOnly(prescription.getLastRefillDate());
			if(!lastRefill.equalsIgnoreCase(unableToRetrieveText)) {
				holder.lastRefilledView.setText(lastRefill);
			} else {
				lastRefill = DateUtils.getDateFromISODateOnly(prescription.getLastSoldDate());
				holder.lastRefilledView.setText(lastRefill);
			}
			// The remaining count is appended directly to the label string.
			holder.refillsRemainingView.setText(context.getString(StringResources.refills_remaining_text).concat(prescription.getRefillsRemaining()));
			
			String responseCodeMsg = prescription.getConsumerResponseCodeMessage();
			// Cleared first because holders are reused; an empty message leaves the text blank.
			holder.rarTextView.setText("");

			if (!PharmacyUtils.isEmptyString(responseCodeMsg)) {
				if (PharmacyUtils.isContainTelString(responseCodeMsg)) {
					// The text between the tel tags is taken as the phone number.
					Pattern pattern = Pattern.compile("<tel>(.+?)</tel>");
					Matcher matcher = pattern.matcher(responseCodeMsg);
					matcher.find();
					final String phoneNumber = matcher.group(1);
					if (phoneNumber == null) {
						holder.rarTextView.setText(responseCodeMsg);
					} else {
						// All angle-bracket tags are stripped lazily before the span is placed, so
						// the offsets refer to the visible text: "Call <tel>123</tel> now" becomes
						// "Call 123 now", giving start 5 and end 8.
						String tempStr = responseCodeMsg.replaceAll("\\<.*?>", "");
						int start = tempStr.indexOf(phoneNumber);
						int end = start + phoneNumber.length();

						// Tapping the number first clears the session flag that the status text's
						// click listener checks, then hands the number to makeCall.
						clickSpan = new ClickableSpan() {
							@Override
							public void onClick(View view) {
								PharmacySession.getInstance().setAllowedPrescriptionListClick(false);
								PharmacyUtils.makeCall(phoneNumber, context, "");
							}

							@Override
							public void updateDrawState(TextPaint ds) {
								// Draws the link in the theme blue, bold and without underline.
								ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
								ds.setTypeface(Typeface.DEFAULT_BOLD);
								ds.setUnderlineText(false);
							}
						};
						spannableText = new SpannableStringBuilder(tempStr);
						if (start >=0 && end>=0) {
							// The span is added only when the number is found in the stripped
							// text, and end is clamped to the text length.
							spannableText.setSpan(clickSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else {
							spannableText.append(tempStr);
						}
						holder.rarTextView.setText(spannableText);
						// Without LinkMovementMethod the ClickableSpan never receives taps.
						holder.rarTextView.setMovementMethod(LinkMovementMethod.getInstance());
					}
				} else if (PharmacyUtils.isContainPickupLinkString(responseCodeMsg)) {
					// Works like the phone link, but the tagged text reports the row's dispense
					// location code to the listener; when the pattern does not match, the text
					// view stays blank.
					Pattern pattern = Pattern.compile("<pickupLink>(.+?)</pickupLink>");
					Matcher matcher = pattern.matcher(responseCodeMsg);
					if (matcher.find()) {
						final String linkStr = matcher.group(1);
						if (linkStr == null) {
							holder.rarTextView.setText(responseCodeMsg);
						} else {
							String tempStr = responseCodeMsg.replaceAll("\\<.*?>", "");
							int start = tempStr.indexOf(linkStr);
							int end = start + linkStr.length();

							clickSpan = new ClickableSpan() {
								@Override
								public void onClick(View view) {
									PharmacySession.getInstance().setAllowedPrescriptionListClick(false);
									listener.onPickupLinkClicked(prescription.getDispenseLocationCode());
								}

								@Override
								public void updateDrawState(TextPaint ds) {
									ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
									ds.setTypeface(Typeface.DEFAULT_BOLD);
									ds.setUnderlineText(false);
								}
							};
							spannableText = new SpannableStringBuilder(tempStr);
							if (start >=0 && end>=0) {
								spannableText.setSpan(clickSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							} else {
								spannableText.append(tempStr);
							}
							holder.rarTextView.setText(spannableText);
							holder.rarTextView.setMovementMethod(LinkMovementMethod.getInstance());
						}
					}
				} else if ((prescriptions.get(position).getRxTrackingFilterApplied() != null) && "false".equals(prescriptions.get(position).getRxTrackingFilterApplied())) {
					String trackingMessage = PharmacyUtils.fetchTrackingLinkStatus(context, responseCodeMsg, prescriptions.get(position).getLastSoldDate());
					if (PharmacyUtils.isContainTrackingLinkString(trackingMessage)) {
						// Captured before the click so the span opens this row's tracking URL;
						// when the item has no shipping details, a tap only clears the session
						// flag.
						final RxShippingDetails shippingDetails = prescriptions.get(position).getrxShippingDetails();
						Pattern pattern = Pattern.compile("<trl>(.+?)</trl>");
						Matcher matcher = pattern.matcher(trackingMessage);
						matcher.find();
						final String trackingLink = matcher.group(1);
						if (trackingLink == null) {
							holder.rarTextView.setText(trackingMessage);
						} else {
							String tempStr = trackingMessage.replaceAll("\\<.*?>", "");
							int start = tempStr.indexOf(trackingLink);
							int end = start + trackingLink.length();

							clickSpan = new ClickableSpan() {
								@Override
								public void onClick(View view) {
									PharmacySession.getInstance().setAllowedPrescriptionListClick(false);
									if (shippingDetails != null) {
										PharmacyUtils.launchExternalBrowser(context, shippingDetails.getRxTrackingURL());
									}
								}

								@Override
								public void updateDrawState(TextPaint ds) {
									ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
									ds.setTypeface(Typeface.DEFAULT_BOLD);
									ds.setUnderlineText(false); // set to false to remove underline
								}
							};

							spannableText = new SpannableStringBuilder(tempStr);
							if (start >=0 && end>=0) {
								spannableText.setSpan(clickSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							} else {
								spannableText.append(tempStr);
							}
							holder.rarTextView.setText(spannableText);
							holder.rarTextView.setMovementMethod(LinkMovementMethod.getInstance());
						}
					} else {
						// Without a tracking tag, the returned message is shown as plain text.
						holder.rarTextView.setText(trackingMessage);
					}
				} else {
					// Messages without any recognised tag are shown unchanged.
					holder.rarTextView.setText(responseCodeMsg);
				}
			}

			// The status text has its own click listener, so a tap outside a link opens the item
			// only while the session flag is set; the check box state is copied into the item
			// first so the listener sees it.
			holder.rarTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(PharmacySession.getInstance().isAllowedPrescriptionListClick()) {
						prescription.setAddedToCart(holder.checkBox.isChecked());
						listener.onItemClick(prescription, position);
					}
				}
			});

			// Type 1 keeps a 70 dp right margin for the check box; type 4 hides the check box and
			// adds a 24 dp left margin.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if(prescription.getListItemType() == 1) {
				holder.checkBox.setVisibility(View.VISIBLE);

				// The old listener is removed before setChecked, so restoring a recycled holder's
				// state does not fire the listener of the row it showed before.
				holder.checkBox.setOnCheckedChangeListener(null);
				holder.checkBox.setChecked(prescription.isAddedToCart());
				holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

						// The content description switches to match the new checked state.
						holder.checkBox.setContentDescription(context.getString(isChecked ? StringResources.prescription_list_check_uncheck : StringResources.prescription_list_check));
						// Cart changes go through only when the repository reports the item's user
						// as entitled to refills; otherwise the item is taken out of the cart and
						// a dialog is shown.
						if(PrescriptionRepository.getInstance(context).isEntitledForRefill(prescription.getUserId())) {
							RxRefillShoppingCartItem item = createCartItem(prescription);
							prescription.setChecked(isChecked);
							if (prescription.isChecked()) {
								// When the cart limit is reached the item is not added, and the
								// setChecked call below clears the box.
								if (!PharmacyUtils.isCartLimitReached((FragmentActivity) context)) {
									prescription.setAddedToCart(true);
									listener.addPrescriptionToCart(item);
								} else {
									prescription.setAddedToCart(false);
								}
							} else {
								prescription.setAddedToCart(false);
								listener.removePrescriptionFromCart(prescription.getRxNumber());
							}
						} else {
							prescription.setAddedToCart(false);
							listener.removePrescriptionFromCart(prescription.getRxNumber());
							showNotEntitledDialog();
						}

						// Syncs the box with the outcome; because the listener is still attached,
						// a changed value fires it once more, so a refused check comes back as an
						// uncheck that calls removePrescriptionFromCart.
						holder.checkBox.setChecked(prescription.isAddedToCart());
					}
				});

				params.setMargins(0,0,PharmacyUtils.convertToDp(70, context),0);
				holder.drugDetailsLayout.setLayoutParams(params);
			}
			else if(prescription.getListItemType() == 4) {
				params.setMargins(PharmacyUtils.convertToDp(24, context),0,PharmacyUtils.convertToDp(70, context),0);
				holder.drugDetailsLayout.setLayoutParams(params);
				holder.checkBox.setVisibility(View.GONE);
			}

			// Taps on the row itself open the item without checking the session flag.
			holder.rootLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					prescription.setAddedToCart(holder.checkBox.isChecked());
					listener.onItemClick(prescription, position);
				}
			});
			
			// The image URL is looked up by NDC code; an empty code or a null URL shows the
			// default pill image.
			if (!TextUtils.isEmpty(prescription.getNdcCode())) {
				drugImageUrl = PrescriptionRepository.getInstance(context).getFdbImageByNDCCode(prescription.getNdcCode());
				if(drugImageUrl != null){
					DrugImageLoader.getInstance().loadDrugImage(context, prescription.getNdcCode(), holder.drugImageView, drugImageUrl);
				}
				else
					holder.drugImageView.setDefaultImage(DrawableRes.pill_default);
			} else {
				holder.drugImageView.setDefaultImage(DrawableRes.pill_default);
			}
		}
	}

	// View types: 1 and 4 are prescription rows (4 without check box), 2 the find-by-Rx button, 3 the header
	@Override
	public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view types 1 to 4 get a layout, and types 1 and 4 share the prescription row
		// layout.
		View rootView = null;
		if (viewType == 1)
			rootView = LayoutInflater.from(context).inflate(LayoutIds.prescriptions_recycler_list_view, parent, false);
		else if (viewType == 2)
			rootView = LayoutInflater.from(context).inflate(LayoutIds.find_rx_by_number_btn_layout, parent, false);
		else if (viewType == 3)
			rootView = LayoutInflater.from(context).inflate(LayoutIds.non_refillable_header, parent, false);
		else if (viewType == 4)
			rootView = LayoutInflater.from(context).inflate(LayoutIds.prescriptions_recycler_list_view, parent, false);

		// The holder constructor reads this tag to know which views the layout contains.
		rootView.setTag(viewType);

		PrescriptionViewHolder viewHolder = new PrescriptionViewHolder(rootView);
		// Reloaded on every holder creation, so binds that follow compare dates against the
		// current session text.
		unableToRetrieveText = PharmacySession.getInstance().getContentMappingModelObj().getUnableToRetriveText();
		return viewHolder;
	}

	/**
	 * Copies the fields a cart entry needs from one prescription; a null quantity becomes an empty
	 * string, and the drug name comes from the prescription name alone, without the medicine name
	 * fallback that the row title uses.
	 */
	public final RxRefillShoppingCartItem createCartItem(PrescriptionData mdlRprPrescription) {
		RxRefillShoppingCartItem cartItem = new RxRefillShoppingCartItem();
		cartItem.setMemberName(mdlRprPrescription.getConsumerName());
		cartItem.setCanBeShipped(mdlRprPrescription.getMailable());
		cartItem.setDosage(mdlRprPrescription.getDosage());
		cartItem.setNdcCode(mdlRprPrescription.getNdcCode());
		cartItem.setDrugName(mdlRprPrescription.getPrescriptionName());
		cartItem.setQuantity(((mdlRprPrescription.getQuantity() != null) ? mdlRprPrescription.getQuantity() : ""));
		cartItem.setStatus(mdlRprPrescription.getConsumerResponseCodeMessage());
		cartItem.setRxNumber(mdlRprPrescription.getRxNumber());
		cartItem.setMrn(mdlRprPrescription.getmMrn());
		cartItem.setMrnForTrialClaim(mdlRprPrescription.getMrnForTrialClaim());
		cartItem.setnHinId(mdlRprPrescription.getnHinId());
		cartItem.setMailable(mdlRprPrescription.getMailable());
		cartItem.setFirstFill(mdlRprPrescription.getFirstFill());
		cartItem.setConsumerResponseCode(mdlRprPrescription.getConsumerResponseCode());
		cartItem.setRxDetailResponseCode(mdlRprPrescription.getRxDetailResponseCode());
		cartItem.setDispenseLocationCode(mdlRprPrescription.getDispenseLocationCode());
		return cartItem;
	}

	/*
	 * ViewHolder class used to cache views from xml layout file to reduce view creation at runtime
	 */
	public class PrescriptionViewHolder extends RecyclerView.ViewHolder {


		public TextView prescriptionNameView;
		public TextView lastRefilledView;
		public TextView refillsRemainingView;
		public LinearLayout rootLayout;
		public RxRefillDrugRoundedImageView drugImageView;
		public TextView rarTextView;
		public CheckBox checkBox;
		public LinearLayout drugDetailsLayout;
		public Button findRxButton;

		public PrescriptionViewHolder(View view) {

			super(view);

			// Reads back the view type set as the tag in onCreateViewHolder to decide which child
			// views exist in this layout.
			int viewType = (int) view.getTag();

			switch (viewType) {
				case 1:
				case 4:

					prescriptionNameView = (TextView) view.findViewById(IdRes.prescription_name);
					lastRefilledView = (TextView) view.findViewById(IdRes.last_refilled_date);
					refillsRemainingView = (TextView) view.findViewById(IdRes.refills_remaining_text);
					rarTextView = (TextView) view.findViewById(IdRes.tv_refill_rar_text);
					checkBox = (CheckBox) view.findViewById(IdRes.refill_check_box);
					rootLayout = (LinearLayout) view.findViewById(IdRes.root_layout);
					drugImageView = (RxRefillDrugRoundedImageView) view.findViewById(IdRes.fdb_image);
					drugDetailsLayout = (LinearLayout) view.findViewById(IdRes.ll_drug_details);

					prescriptionNameView.setTypeface(mediumTypeface);
					lastRefilledView.setTypeface(regularTypeface);
					refillsRemainingView.setTypeface(regularTypeface);
					break;

				case 2 :
					findRxButton = (Button)view.findViewById(IdRes.btn_find_pres_by_rx);
					findRxButton.setTypeface(mediumTypeface);
					// The find-by-Rx button reports straight to the listener, since it has no
					// per-item data.
					findRxButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onFindPrescriptionByRxClicked();
						}
					});
					break;

				case 3:
					// The header only needs its typeface; its text comes from the layout.
					TextView notRefillableHeaderView = (TextView)view.findViewById(IdRes.all_other_prescriptions_label);
					notRefillableHeaderView.setTypeface(mediumTypeface);
					break;

				
			}

		}
	}

	/**
	 * Callbacks the host supplies for cart changes, item taps, the find-by-Rx button and pickup
	 * links.
	 */
	public interface PrescriptionActionListener {
		public void addPrescriptionToCart(RxRefillShoppingCartItem prescription);
		public void removePrescriptionFromCart(String rxNumber);
		public void onItemClick(PrescriptionData prescription, int position);
		public void onFindPrescriptionByRxClicked();
		public void onPickupLinkClicked(String dispenseLocationCode);
	}
	
	/**
	 * Builds the not-entitled dialog from the session's content mapping texts; its OK button only
	 * dismisses it.
	 */
	public final void showNotEntitledDialog() {
		AlertDialogHelper alertDialog = new AlertDialogHelper(
				context,
				PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillTitle(),
				PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillSubTitle(),
				context.getString(StringResources.rx_refill_dialog_ok_button),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, null, null);
		// The dialog is shown only if the helper does not report it as already showing.
		if (!alertDialog.isDialogShowing())
			alertDialog.showDialog();
	}
}
