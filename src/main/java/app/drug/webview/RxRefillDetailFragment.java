/*
 * Shows one prescription's refill details from the fragment arguments and lets the user add it to
 * or remove it from a shared refill cart, with a toolbar cart badge kept in step with that cart.
 * onCreateView inflates the binding and sets up the toolbar. loadData then reads the arguments,
 * fills the text fields and starts observing the cart LiveData, and bindDrugInfo fills the
 * prescribed date and the drug image. The status message may carry a tagged phone number, tracking
 * id or pickup link, which setMessageWithLinks turns into a tappable span. A Timer, cancelled in
 * onDestroyView, hides the added-to-cart alert.
 */
package app.drug.webview;

import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.meds.pharmacy.refill.MenuIds;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.meds.pharmacy.refill.ViewIds;
import app.binding.refill.RxRefillDetailBinding;
import app.common.AlertDialogHelper;
import app.common.DateUtils;
import app.common.EnlargeImageFragment;
import app.common.PharmacyUtils;
import app.image.loader.DrugImageLoader;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;

public class RxRefillDetailFragment extends PharmacyCheckoutFragment {

    /**
     * Layout binding created in onCreateView; every text, flag and click target here goes through
     * it, so it must exist before loadData or bindDrugInfo run.
     */
    public RxRefillDetailBinding binding;
    /**
     * Prescription read from the "prescriptionData" argument; most methods dereference it without
     * a null check, so the fragment relies on that argument being supplied.
     */
    public PrescriptionData prescriptionData;
    /**
     * Shared cart view model set in loadData; the menu callbacks, addToCart and removeFromCart all
     * read it, so loadData must run first.
     */
    public ShoppingCartItemsViewModel cartViewModel3;
    /**
     * memberName and memberPosition come from the arguments and are only used to stamp cart items
     * in createCartItem.
     */
    public String memberName;
    /**
     * Menu kept from onCreateOptionsMenu so updateCartBadge can redraw the badge later; it stays
     * null until the menu has been created.
     */
    public Menu optionsMenu;
    public int memberPosition;
    /**
     * Holds the one pending task that hides the added-to-cart alert; null when nothing is
     * scheduled.
     */
    public Timer cartTimer;
    /**
     * spannableText and clickableSpan hold the span built by the latest setMessageWithLinks call
     * and are replaced on each call.
     */
    public SpannableStringBuilder spannableText;
    public ClickableSpan clickableSpan;
    /**
     * The observer is kept in a final field, so one instance is registered and it forwards every
     * cart list change to updateCartBadge.
     */
    public final Observer<List<RxRefillShoppingCartItem>> cartItemsObserver = RxRefillDetailFragment.this::updateCartBadge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // The pending hide task is cancelled before the view goes away; nulling the field also
        // makes a task that is already running skip its work, since it checks cartTimer first.
        if (cartTimer != null) {
            cartTimer.cancel();
            cartTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.rx_refill_drug_details_new, container, false);
        binding.setRefillDetail(this);
        setupToolbar(binding.getRoot());
        // Order matters: loadData sets prescriptionData, which bindDrugInfo reads.
        loadData();
        bindDrugInfo();
        return binding.getRoot();
    }

    public final void setupToolbar(View root) {
        // The title and up arrow are set on the activity's action bar, so the host must be an
        // AppCompatActivity or the cast throws.
        Toolbar toolbar = root.findViewById(ViewIds.app_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Details");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            prescriptionData = ((PrescriptionData) bundle.getSerializable("prescriptionData"));
            memberName = bundle.getString("username");
            memberPosition = bundle.getInt("userPosition");
            binding.setPresData(prescriptionData);
        }
        // This is the text DateUtils returns when a date can't be parsed; the formatted refill
        // date is compared with it, ignoring case.
        String stringRetriveError = PharmacySession.getInstance().getContentMappingModelObj().getUnableToRetriveText();
        String lastRefillText = DateUtils.getDateFromISODateOnly(prescriptionData.getLastRefillDate());
        // Fall back to the last sold date when the refill date can't be read
        if (!lastRefillText.equalsIgnoreCase(stringRetriveError))
            binding.memberNameText.setText(getString(StringResources.last_refill_label).concat(lastRefillText));
        else
            binding.memberNameText.setText(getString(StringResources.last_refill_label).concat(DateUtils.getDateFromISODateOnly(prescriptionData.getLastSoldDate())));

        binding.setIsAddedToCart(prescriptionData.isAddedToCart());
        // The font values are fields of the parent class, handed to the layout through the
        // binding.
        binding.setRobotoMedium(mediumFont);
        binding.setRobotoRegular(regularFont);
        setMessageWithLinks(prescriptionData.getConsumerResponseCodeMessage());
        // An Rx number of "12345" shows "Rx# 12345"; an empty one shows "Rx# N/A".
        binding.doctorText.setText("Rx# ".concat(PharmacyUtils.isEmptyString(prescriptionData.getRxNumber()) ? "N/A" : prescriptionData.getRxNumber()));

        cartViewModel3 = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        // This fragment is the lifecycle owner, so updateCartBadge runs on each cart change while
        // the fragment is started, including once with the current list when it becomes active.
        cartViewModel3.getRxRefillShoppingCartItems().observe(this, cartItemsObserver);
    }

    /**
     * Checks three markups in priority order: a <tel> tag, then a tracking tag (only when the
     * tracking filter flag is the string "false"), then a <pickupLink> tag; anything else is shown
     * as plain text. In each branch every tag is stripped and the captured text becomes a tappable
     * span. Example: "Call <tel>123</tel>" captures "123", the stripped text is "Call 123", start
     * is 5 and end is 8.
     */
    public final void setMessageWithLinks(String message) {
        if (PharmacyUtils.isContainTelString(message)) {
            // The lazy group captures only the content of the first tag pair that find reaches.
            Pattern pattern = Pattern.compile("<tel>(.+?)</tel>");
            Matcher matcher = pattern.matcher(message);
            matcher.find();
            final String telNumber = matcher.group(1);
            if (telNumber == null) {
                binding.refillText.setText(message);
            } else {
                // Tags are removed before indexOf, so the span offsets refer to the text the user
                // actually sees.
                message = message.replaceAll("\\<.*?>", "");
                int start = message.indexOf(telNumber);
                int end = start + telNumber.length();
                clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The number dialled is the one captured from the tag, not the displayed
                        // text around it.
                        PharmacyUtils.makeCall(telNumber, getActivity(), "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Theme blue, bold and no underline override the default link look; the
                        // three link branches style their spans the same way.
                        ds.setColor(PharmacyUtils.getColorWrapper(getActivity(), ColorIds.kp_theme_blue));
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        ds.setUnderlineText(false);
                    }
                };
                spannableText = new SpannableStringBuilder(message);
                // indexOf returns -1 when the captured text is not found, which makes start
                // negative.
                if (start < 0 || end < 0) {
                    spannableText.append(message);
                } else {
                    // The span covers the match, so 5..12 in the example above.
                    spannableText.setSpan(clickableSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.refillText.setText(spannableText);
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                binding.refillText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (prescriptionData.getRxTrackingFilterApplied() != null && "false".equals(prescriptionData.getRxTrackingFilterApplied())) {
            // fetchTrackingLinkStatus may rewrite the message using the last sold date; the
            // rewritten text is then searched for the <trl> tag.
            message = PharmacyUtils.fetchTrackingLinkStatus(getActivity(), message, prescriptionData.getLastSoldDate());
            if (PharmacyUtils.isContainTrackingLinkString(message)) {
                Pattern pattern = Pattern.compile("<trl>(.+?)</trl>");
                Matcher matcher = pattern.matcher(message);
                matcher.find();
                final String packageId = matcher.group(1);
                if (packageId == null) {
                    binding.refillText.setText(message);
                } else {
                    message = message.replaceAll("\\<.*?>", "");  //Remove html tags
                    int start = message.indexOf(packageId);
                    int end = start + packageId.length();
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // The URL is read when the span is tapped, and no browser opens while
                            // the shipping details hold a null tracking URL.
                            if (prescriptionData.getrxShippingDetails().getRxTrackingURL() != null) {
                                PharmacyUtils.launchExternalBrowser(getActivity(), prescriptionData.getrxShippingDetails().getRxTrackingURL());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(PharmacyUtils.getColorWrapper(getActivity(), ColorIds.kp_theme_blue));
                            ds.setTypeface(Typeface.DEFAULT_BOLD);
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableText = new SpannableStringBuilder(message);
                    if (start < 0 || end < 0) {
                        spannableText.append(message);
                    } else {
                        spannableText.setSpan(clickableSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.refillText.setText(spannableText);
                    binding.refillText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // The rewritten message is shown as plain text when it has no tracking tag.
                binding.refillText.setText(message);
            }

        } else if (PharmacyUtils.isContainPickupLinkString(message)) {
            Pattern pickupLinkPattern = Pattern.compile("<pickupLink>(.+?)</pickupLink>");
            Matcher pickupLinkMatch = pickupLinkPattern.matcher(message);
            // Unlike the other two branches, find is checked here; with no match refillText is
            // left unchanged.
            if (pickupLinkMatch.find()) {
                final String pharmacyLinkName = pickupLinkMatch.group(1);
                if (pharmacyLinkName == null) {
                    binding.refillText.setText(message);
                } else {
                    message = message.replaceAll("\\<.*?>", "");
                    int start = message.indexOf(pharmacyLinkName);
                    int end = start + pharmacyLinkName.length();
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Tapping opens the pharmacy details screen for this prescription's
                            // dispense location code.
                            navigateToPharmacyDetails(prescriptionData.getDispenseLocationCode());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(PharmacyUtils.getColorWrapper(getActivity(), ColorIds.kp_theme_blue));
                            ds.setTypeface(Typeface.DEFAULT_BOLD);
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableText = new SpannableStringBuilder(message);
                    if (start < 0 || end < 0) {
                        spannableText.append(message);
                    } else {
                        spannableText.setSpan(clickableSpan, start, Math.min(end, spannableText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.refillText.setText(spannableText);
                    binding.refillText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } else {
            binding.refillText.setText(message);
        }
    }

    /**
     * Entitlement is checked per user id before anything else. An entitled user whose cart is full
     * gets nothing further from this method; otherwise the item is built, added to the shared
     * cart, flagged on both the binding and the prescription, and the alert animation runs.
     */
    public void addToCart() {
        PrescriptionRepository prescriptionRepository = PrescriptionRepository.getInstance(getActivity());
        final boolean isEntitledForRefill = prescriptionRepository.isEntitledForRefill(prescriptionData.getUserId());
        if (isEntitledForRefill) {
            if (!PharmacyUtils.isCartLimitReached(getActivity())) {
                final RxRefillShoppingCartItem rxRefillShoppingCartItem = createCartItem();
                cartViewModel3.addCartItem(rxRefillShoppingCartItem);
                // The binding flag and the prescription's own flag are set together, so a later
                // rebind from prescriptionData shows the same state.
                binding.setIsAddedToCart(true);
                prescriptionData.setAddedToCart(true);
                showAddedToCartAnimation();
            }
        } else {
            showNotEntitledDialog();
        }
    }

    /**
     * The title and subtitle come from the session's content mapping, and the single OK button
     * only dismisses the dialog.
     */
    public final void showNotEntitledDialog() {
        AlertDialogHelper dialogHelper = new AlertDialogHelper(getActivity(),
                PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillTitle(), PharmacySession.getInstance().getContentMappingModelObj()
                .getProxyPrescriptionNotEntitledRefillSubTitle(), getString(StringResources.rx_refill_dialog_ok_button), (dialog, which) -> dialog.dismiss(), null, null);
        // showDialog is only called when this helper does not report a dialog already showing, so
        // repeated taps don't stack dialogs.
        if (!dialogHelper.isDialogShowing()) {
            dialogHelper.showDialog();
        }
    }

    /**
     * addedToCartAnimating is a static flag in PharmacyUtils. The first add starts the alert on
     * the separator view. Adds made while it is still animating mark the alert as shown and
     * schedule its end 1000 ms later.
     */
    public final void showAddedToCartAnimation() {
        if (!PharmacyUtils.addedToCartAnimating) {
            PharmacyUtils.addedToCartAnimating = true;
            PharmacyUtils.startAddedToCartAlertAnimation(getActivity(), binding.separator);
        } else {
            PharmacyUtils.addedToCartAlertShown = true;
            // Restart the hide timer so the alert stays visible for another second
            if (cartTimer == null) {
                cartTimer = new Timer();
                cartTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, so the end animation is posted
                        // to the UI thread, and only while the fragment is still attached.
                        if (getActivity() != null && cartTimer != null) {
                            getActivity().runOnUiThread(() -> PharmacyUtils.endAddedToCartAnimation(getActivity(), binding.separator));
                        }
                    }
                }, 1000L);
            } else {
                // A cancelled Timer cannot schedule again, so a new one replaces it.
                cartTimer.cancel();
                cartTimer = new Timer();
                cartTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null && cartTimer != null) {
                            getActivity().runOnUiThread(() -> PharmacyUtils.endAddedToCartAnimation(getActivity(), binding.separator));
                        }
                    }
                }, 1000L);
            }
        }
    }

    public void removeFromCart() {
        // Cart items are removed by Rx number, the same value createCartItem stores.
        cartViewModel3.removeCartItem(prescriptionData.getRxNumber());
        binding.setIsAddedToCart(false);
        prescriptionData.setAddedToCart(false);
    }

    public void ondrugInfoClicked() {
        // navigateToFragment passes the prescription's fdbCode to the drug info screen.
        navigateToFragment(new DrugInfoFragment());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        PharmacyUtils.hideSoftKeyboard(getActivity());
        // The empty-cart icon opens the cart screen, while the badge icon calls initVelvoBexAPI
        // instead.
        if (id == ViewIds.empty_cart) {
            navigateToFragment(new RefillCartFragment());
        } else if (id == ViewIds.cart_with_badge) {
            initVelvoBexAPI();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        // The menu is cleared first so items inflated earlier are not added twice.
        menu.clear();
        MenuInflater pharmacyMenuInflater = inflater;
        pharmacyMenuInflater.inflate(MenuIds.cart_menu, menu);
        // The icon is chosen from the current cart size; storing the menu afterwards lets later
        // badge updates target it.
        PharmacyUtils.setCartIcon(menu, cartViewModel3.getRxRefillShoppingCartItems().getValue().size());
        optionsMenu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            List<RxRefillShoppingCartItem> cartItems = cartViewModel3.getRxRefillShoppingCartItems().getValue();
            // The badge is refreshed each time the menu is prepared, so it matches the cart even
            // without a LiveData change.
            updateCartBadge(cartItems);
        }
    }

    /**
     * The cart icon is set from the item count. For a non-empty list the count is also drawn into
     * the badge icon, so 3 items show "3".
     */
    public final void updateCartBadge(List<RxRefillShoppingCartItem> rxRefillShoppingCartItems) {
        PharmacyUtils.setCartIcon(optionsMenu, rxRefillShoppingCartItems.size());
        if (optionsMenu != null && rxRefillShoppingCartItems.size() > 0) {
            MenuItem menuItem = optionsMenu.findItem(ViewIds.cart_with_badge);
            if (menuItem != null) {
                // The badge item's icon must be a LayerDrawable or this cast throws.
                LayerDrawable icon = (LayerDrawable) menuItem.getIcon();
                PharmacyUtils.setBadgeCount(getActivity(), icon, String.valueOf(rxRefillShoppingCartItems.size()));
            }
        }
    }

    public void onImageClicked() {
        EnlargeImageFragment enlargeImageFragment = new EnlargeImageFragment();
        // installFragment hands the enlarged-image screen the NDC code and the drug name.
        installFragment(enlargeImageFragment);
    }

    /**
     * Uses the activity's fragment manager and replaces the main container. DrugInfoFragment
     * slides up and fades, and any other fragment slides sideways. The back stack entry is named
     * after PrescriptionListFragment, and a newly created fragment has no tag, so it is added
     * without one.
     */
    private void navigateToFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        String fdbCode = prescriptionData.getFdbCode();
        bundle.putString("fdbCode", fdbCode);
        fragment.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        if (fragment instanceof DrugInfoFragment) {
            ft.setCustomAnimations(AnimIds.slide_in_up, AnimIds.fade_out, AnimIds.fade_in, AnimIds.slide_out_down);
        } else
            ft.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out, AnimIds.slide_left_in, AnimIds.slide_right_out);
        ft.replace(ViewIds.fragment_container, fragment, fragment.getTag());
        ft.addToBackStack(PrescriptionListFragment.class.getName());
        ft.commit();
    }

    public void installFragment(Fragment fragment) {
        // Unlike navigateToFragment, this uses a fade transition and this fragment's own manager,
        // and its back stack entry is named after this class.
        int transition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        Bundle bundle = new Bundle();
        bundle.putString("ndcCode", prescriptionData.getNdcCode());
        bundle.putString("medName", prescriptionData.getPrescriptionName());
        fragment.setArguments(bundle);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(ViewIds.fragment_container, fragment, fragment.getTag());
        ft.setTransition(transition);
        ft.addToBackStack(RxRefillDetailFragment.class.getName());
        ft.commit();
    }

    public final void bindDrugInfo() {
        // A null prescribed date, or "N/A" in any case, shows "N/A" after the label.
        if (prescriptionData.getPrescribedOn() != null && !"N/A".equalsIgnoreCase(prescriptionData.getPrescribedOn())) {
            String prescribedDate = DateUtils.getDateFromISODateOnly(prescriptionData.getPrescribedOn());
            binding.addressText.setText(getString(StringResources.prescribed_on).concat(prescribedDate));
        } else {
            binding.addressText.setText(getString(StringResources.prescribed_on).concat("N/A"));
        }
        // An image key is looked up from the NDC code, and the loader receives both the NDC code
        // and that key.
        String fdbCode = PrescriptionRepository.getInstance(getActivity()).getFdbImageByNDCCode(prescriptionData.getNdcCode());
        DrugImageLoader.getInstance().loadDrugImage(getActivity(), prescriptionData.getNdcCode(), binding.drugImage, fdbCode);
    }

    /**
     * Copies prescription fields into a new cart item; the mailable value fills both canBeShipped
     * and mailable, and the status is the consumer response message.
     */
    public final RxRefillShoppingCartItem createCartItem() {
        RxRefillShoppingCartItem shoppingCartItem = new RxRefillShoppingCartItem();
        shoppingCartItem.setRxNumber(prescriptionData.getRxNumber());
        shoppingCartItem.setNdcCode(prescriptionData.getNdcCode());
        shoppingCartItem.setDrugName(prescriptionData.getPrescriptionName());
        shoppingCartItem.setMemberName(memberName);
        shoppingCartItem.setQuantity(prescriptionData.getQuantity());
        shoppingCartItem.setCanBeShipped(prescriptionData.getMailable());
        shoppingCartItem.setMemberPosition(memberPosition);
        shoppingCartItem.setStatus(prescriptionData.getConsumerResponseCodeMessage());
        shoppingCartItem.setMrnForTrialClaim(prescriptionData.getMrnForTrialClaim());
        shoppingCartItem.setMrn(prescriptionData.getmMrn());
        shoppingCartItem.setnHinId(prescriptionData.getnHinId());
        shoppingCartItem.setMailable(prescriptionData.getMailable());
        shoppingCartItem.setFirstFill(prescriptionData.getFirstFill());
        shoppingCartItem.setConsumerResponseCode(prescriptionData.getConsumerResponseCode());
        shoppingCartItem.setRxDetailResponseCode(prescriptionData.getRxDetailResponseCode());
        shoppingCartItem.setDispenseLocationCode(prescriptionData.getDispenseLocationCode());
        return shoppingCartItem;
    }
}
