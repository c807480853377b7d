/*
 * Shows the result of a placed prescription refill order. It reads the place-order response from
 * PharmacySession, picks a success, partial or failure message from a bundled content.json, and
 * lists the cart's medications with failed ones ahead of successful ones. onCreateView runs
 * initUI, setupToolbar, initViewModel, loadData and applyTypefaces in that order, because loadData
 * writes the bound views and reads the cart view model. The fields failedRxNumbers and hasFailures
 * are set while loadData reads the response, and they decide how populateMedicationLists splits
 * the items. A link in the accessibility text dials the last long digit run, and the done button
 * resets session and cart state.
 */
package app.drug.webview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.FileUtils;
import app.common.PharmacyUtils;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.PharmacySession;
import app.resources.ColorIds;

import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.model.RxConfirmationScreenMedicationItem;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;

public class RxOrderConfirmationFragment extends PharmacyCheckoutFragment implements View.OnClickListener {
	/**
	 * Set to the hosting activity in onCreateView; setupToolbar casts it to AppCompatActivity and
	 * the link span uses it to place calls.
	 */
	public Context context;
	public TextView orderStatusTitle;
	public TextView confirmationMessage;
	public TextView warningText;
	public RecyclerView medicationsList;
	public Button doneButton;
	public TextView talkingBottleText;
	public PlaceOrderResponseData placeOrderResponse;

	public ImageView statusImage;
	public ShoppingCartItemsViewModel shoppingCartItemsViewModel;
	/**
	 * Filled by parseFailedRxNumbers, which appends trimmed entries to this same list and returns
	 * it; loadData and populateMedicationLists then read it.
	 */
	public List<String> failedRxNumbers = new ArrayList<>();
	public List<RxConfirmationScreenMedicationItem> successItems = new ArrayList<>();
	public List<RxConfirmationScreenMedicationItem> failureItems = new ArrayList<>();
	/**
	 * Holds the last run of 10 or more digits found in the accessibility text, which the link span
	 * passes to PharmacyUtils.makeCall; stays null when no such run exists.
	 */
	public String orderNumber;
	/**
	 * Set by loadData when every cart item failed, or when a partial order yields no parsed failed
	 * numbers; when true, populateMedicationLists lists every item as a failure.
	 */
	public boolean hasFailures = false;

	/**
	 * Runs when the done button is pressed: it pops one back-stack entry per counted entry, clears
	 * the session's runtime prescription data, and empties the cart list in place when that list
	 * exists.
	 */
	private void resetOrderState() {
		FragmentManager fragmentManager = getFragmentManager();
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
			fragmentManager.popBackStack();
		}
		fragmentManager.getFragments().clear();

		PharmacySession.getInstance().clearRuntimePrescriptionData();
		if (shoppingCartItemsViewModel.getRxRefillShoppingCartItems().getValue() != null)
			shoppingCartItemsViewModel.getRxRefillShoppingCartItems().getValue().clear();
	}

	@Override
	public void onClick(View currentView) {

		switch (currentView.getId()) {
		// Only the done button is handled; clicks from any other id fall through with no effect.
		case IdRes.done_btn:
			resetOrderState();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.rx_order_confirmation_layout, container, false);

		context = getActivity();
		AnalyticsTracker.getInstance().logScreenEvent(context, "Order Confirmation");

		// Order matters: initUI binds the views that loadData writes, setupToolbar needs the
		// context set above, and initViewModel must come before loadData because
		// populateMedicationLists reads the cart.
		initUI(view);
		setupToolbar(view);
		initViewModel();
		loadData();
		applyTypefaces(view);

		return view;
	}

	@Override
	public void onDestroy() {
		// Undoes the flag that loadData sets, so the session no longer reports this screen as
		// shown.
		PharmacySession.getInstance().setAppInOrderConfirmationScreen(false);
		super.onDestroy();
	}

	public final void initViewModel() {
		shoppingCartItemsViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
	}

	public final void applyTypefaces(View view) {
		((TextView) view.findViewById(IdRes.order_screen_status_title)).setTypeface(mediumFont);
		((TextView) view.findViewById(IdRes.tv_confirmation_screen_msg)).setTypeface(regularFont);
		((TextView) view.findViewById(IdRes.tv_talking_bottle_confirmation)).setTypeface(regularFont);
		((TextView) view.findViewById(IdRes.tv_confirmation_screen_warning)).setTypeface(regularFont);
		((Button) view.findViewById(IdRes.done_btn)).setTypeface(regularFont);

	}

	public final void initUI(View view) {
		orderStatusTitle = (TextView) view.findViewById(IdRes.order_screen_status_title);
		confirmationMessage = (TextView) view.findViewById(IdRes.tv_confirmation_screen_msg);
		warningText = (TextView) view.findViewById(IdRes.tv_confirmation_screen_warning);
		medicationsList = (RecyclerView) view.findViewById(IdRes.rv_medications_list);
		talkingBottleText = (TextView) view.findViewById(IdRes.tv_talking_bottle_confirmation);
		doneButton = (Button) view.findViewById(IdRes.done_btn);
		doneButton.setOnClickListener(this);
		statusImage = (ImageView) view.findViewById(IdRes.order_status_image);

	}

	public final void loadData() {

		String data = PharmacySession.getInstance().getContentMappingModelObj().getAccessibilityOrderConfirmation();

		// Keep the last run of at least 10 digits as the number to call
		Matcher matcher = Pattern.compile("\\d+").matcher(data);
		// Each run of 10 or more digits overwrites the previous one, and shorter runs are ignored.
		// Example: with runs of 4, 12 and 11 digits, the 11-digit run is kept.
		while (matcher.find()) {
			if (matcher.group().length() >= 10)
				orderNumber = matcher.group();
		}

		// Renders the same text as HTML, with its links rewired to dial orderNumber.
		setTextViewHTML(talkingBottleText, data);

		PharmacySession.getInstance().setAppInOrderConfirmationScreen(true);

		placeOrderResponse = PharmacySession.getPlaceOrderResponse();
		// Full success needs a non-null exec-context list and a non-partial order. When the list
		// is null and the order is not partial, neither branch runs, no message is set, and every
		// cart item is later listed as a success.
		if (placeOrderResponse.getPlaceOrder().getExecContextList() != null
				&& !placeOrderResponse.getPlaceOrder().isPartialOrder()) {
			// showContentMessage must run first, because it replaces the message text that the
			// order number is then appended to.
			showContentMessage("submitOrderSuccessText");
			// The order's number, as the pharmacy gave it.
			confirmationMessage.append(" " + getString(R.string.label_order_number,
					placeOrderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getOrderNumber()));
			if (PharmacySession.getInstance().isTalkingButtonActivated())
				talkingBottleText.setVisibility(View.VISIBLE);

		} else if (placeOrderResponse.getPlaceOrder().isPartialOrder()) {

			// Failed prescription numbers come from warnings.detail.description; a missing object
			// at either level leaves failedRxNumbers empty.
			JSONObject warnings = placeOrderResponse.getPlaceOrder().getExecutionContextJson()
					.optJSONObject("warnings");

			if (warnings != null) {
				JSONObject detail = warnings.optJSONObject("detail");

				if (detail != null) {
					failedRxNumbers = parseFailedRxNumbers(detail.optString("description"));
				}
			}

			if (!failedRxNumbers.isEmpty()) {
				// Only counts are compared: when as many numbers failed as there are cart items,
				// the whole order is treated as failed.
				if (failedRxNumbers.size() == shoppingCartItemsViewModel.getRxRefillShoppingCartItems().getValue()
						.size()) {
					// all failed
					statusImage.setImageResource(DrawableRes.error_round);
					showContentMessage("submitOrderFailureText");
					hasFailures = true;
				} else {
					// some failed
					if (PharmacySession.getInstance().isTalkingButtonActivated())
						talkingBottleText.setVisibility(View.VISIBLE);
					statusImage.setImageResource(DrawableRes.order_warning);
					showContentMessage("submitOrderPartialText");
				}
			} else {
				// no failed numbers parsed: treat as a failed order
				showContentMessage("submitOrderFailureText");
				hasFailures = true;
			}

		}
		List<RxConfirmationScreenMedicationItem> listDataItem = new ArrayList<>();
		// Passes the field itself; populateMedicationLists reads it together with hasFailures.
		populateMedicationLists(failedRxNumbers);
		// Failures come first, then successes, and the first item of each group carries that
		// group's header.
		listDataItem.addAll(failureItems);
		listDataItem.addAll(successItems);

		ConfirmedMedicationsAdapter cAdapter = new ConfirmedMedicationsAdapter(getActivity(), listDataItem);
		medicationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		medicationsList.setHasFixedSize(true);
		medicationsList.setAdapter(cAdapter);

	}

	/**
	 * Builds one confirmation item per cart item, copying its drug name, dosage and rx number. The
	 * first item added to each list gets setShowHeader(true), so each group shows one header.
	 * Items are appended to the successItems and failureItems fields.
	 */
	public final void populateMedicationLists(final List<String> failedRxNumbers) {
		// no failed numbers and no failure flagged: list every item as a success
		if (failedRxNumbers.isEmpty() && !hasFailures) {

			for (final RxRefillShoppingCartItem model : shoppingCartItemsViewModel.getRxRefillShoppingCartItems()
					.getValue()) {
				final RxConfirmationScreenMedicationItem item = new RxConfirmationScreenMedicationItem();
				item.setDrugName(model.getDrugName());
				item.setDosage(model.getDosage());
				item.setRxNumber(model.getRxNumber());
				item.setHeaderType(getString(StringResources.order_success_title));
				if (successItems.isEmpty())
					item.setShowHeader(true);
				successItems.add(item);
			}

		} else {
			// split items into successes and failures
			for (final RxRefillShoppingCartItem model : shoppingCartItemsViewModel.getRxRefillShoppingCartItems()
					.getValue()) {
				final RxConfirmationScreenMedicationItem item = new RxConfirmationScreenMedicationItem();
				item.setDrugName(model.getDrugName());
				item.setDosage(model.getDosage());
				item.setRxNumber(model.getRxNumber());

				// An item counts as a success only when its rx number is absent from the failed
				// list and hasFailures is false. Example: cart numbers A, B, C with failed list
				// [B] give successes A and C and failure B; with hasFailures true, all three are
				// failures.
				if (!failedRxNumbers.contains(model.getRxNumber()) && !hasFailures) {
					// success
					item.setHeaderType(getString(StringResources.order_success_title));
					if (successItems.isEmpty())
						item.setShowHeader(true);
					successItems.add(item);
				} else {
					// failures
					item.setHeaderType(getString(StringResources.order_failure_title));
					if (failureItems.isEmpty())
						item.setShowHeader(true);
					failureItems.add(item);
				}

			}
		}
	}

	/**
	 * Takes the text after the first colon, splits it on commas, appends each trimmed piece to the
	 * failedRxNumbers field and returns that same list. Example: "Failed: 111, 222" yields "111"
	 * and "222". On null or without a colon nothing is added, and a colon with nothing after it
	 * adds one empty string.
	 */
	public final List<String> parseFailedRxNumbers(String failedRxNumbersString) {

		List<String> failedRxNumbers = new ArrayList<>();

		if (failedRxNumbersString != null && failedRxNumbersString.contains(":"))
			failedRxNumbers = Arrays.asList(failedRxNumbersString.substring(failedRxNumbersString.indexOf(":") + 1)
					.split(","));

		for (String rxNum : failedRxNumbers) {
			this.failedRxNumbers.add(rxNum.trim());
		}

		return this.failedRxNumbers;
	}

	/**
	 * Looks up pharmacyContent.<msgTitle> in the bundled content.json and sets the status title
	 * and message from its title and message fields; only the partial-order key also shows the
	 * HTML warning. A missing key leaves the views unchanged. Any exception, such as an unreadable
	 * file, a missing pharmacyContent object or a missing field, is logged and swallowed.
	 */
	public final void showContentMessage(final String msgTitle) {
		try {
			String contentJsonDataString = FileUtils.getContentDataFromLocalFile(getActivity(), "content.json");
			JSONObject centerJson = new JSONObject(contentJsonDataString);
			JSONObject pharmacyJson = centerJson.optJSONObject("pharmacyContent");
			JSONObject confirmationJson = pharmacyJson.optJSONObject(msgTitle);
			if (confirmationJson != null) {
				orderStatusTitle.setText(confirmationJson.getString("title"));
				confirmationMessage.setText(confirmationJson.getString("message"));
				if (msgTitle.equalsIgnoreCase("submitOrderPartialText")) {
					warningText.setText(Html.fromHtml(confirmationJson.getString("warning")));
					warningText.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
	}

	/**
	 * Each URLSpan from the parsed HTML is replaced by a ClickableSpan, and LinkMovementMethod is
	 * set so that taps on those spans reach their onClick.
	 */
	public void setTextViewHTML(final TextView text, final String html) {
		CharSequence sequence = Html.fromHtml(html);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		final URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
		for (final URLSpan span : urls) {
			makeLinkClickable(strBuilder, span);
		}
		text.setText(strBuilder);
		text.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * Copies the span's start, end and flags onto a new ClickableSpan, then removes the original
	 * so a tap runs only the dialing handler and not the URL's own action.
	 */
	public void makeLinkClickable(final SpannableStringBuilder strBuilder, final URLSpan span) {
		final int start = strBuilder.getSpanStart(span);
		final int end = strBuilder.getSpanEnd(span);
		final int flags = strBuilder.getSpanFlags(span);
		final ClickableSpan clickable = new ClickableSpan() {
			@Override
			public void onClick(final View view) {
				// A tapped link does nothing when loadData found no run of 10 or more digits.
				if (orderNumber != null)
					PharmacyUtils.makeCall(orderNumber, context, "");
			}

			@Override
			public void updateDrawState(final TextPaint p_DrawState) {
				// set any styling you want to apply, here
				p_DrawState.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
				p_DrawState.setTypeface(Typeface.DEFAULT_BOLD);
				p_DrawState.setUnderlineText(false);
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

	/**
	 * Needs context to be already set, since it casts context to AppCompatActivity; the toolbar
	 * becomes the support action bar, with a title, an up indicator and a navigation listener
	 * attached.
	 */
	public final void setupToolbar(View v) {
		Toolbar toolbar = (Toolbar) v.findViewById(IdRes.app_bar);
		((AppCompatActivity) context).setSupportActionBar(toolbar);
		((AppCompatActivity) context).getSupportActionBar().setTitle(StringResources.order_confirmation);
		((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) context).getSupportActionBar().setHomeButtonEnabled(false);
		((AppCompatActivity) context).getSupportActionBar().setHomeAsUpIndicator(ColorIds.colorPrimary);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
}
