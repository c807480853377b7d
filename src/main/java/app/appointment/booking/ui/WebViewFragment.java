/*
 * Shows a web page described by a TTGWebviewModel inside GenericWebActivity. It shares its web
 * view, error view, banner layout, menu and load state with that activity through direct field
 * writes, so any other host fails on the casts. onCreateView reads the model and the refill flag
 * from the arguments. onActivityCreated then either shows an error dialog and finishes when the
 * model is missing, or sets up the web view and loads the URL, starting TransparentFrameActivity
 * first and marking transparentFrameShown. In refill mode a banner offers the package found by
 * AppUtils.checkMyMedsAppPackage. Its texts are refreshed on each resume, it hides while the soft
 * keyboard is open, and a click opens a promo screen, launches the installed app or opens its
 * store page.
 */
package app.appointment.booking.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.TTGWebviewModel;
import org.kp.tpmg.preventivecare.alpha.view.GenericWebActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.MyMedsPromoScreenActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class WebViewFragment extends Fragment implements View.OnClickListener {


    public Context context;
    public View rootView;
    public Menu optionsMenu;
    public TTGWebviewModel webViewModel;
    public WebView webView;
    public Activity hostActivity;
    public TextView titleText;
    public TextView infoText;
    public TextView viewText;
    /**
     * Set only by updateMyMedsButtons; null means no matching package was found, and onClick then
     * opens the promo screen.
     */
    public PackageInfo myMedsPackage;
    /**
     * Read from the "refill prescription" argument, false when absent; it decides whether the
     * banner is shown and watched for the keyboard.
     */
    public boolean isRefillPrescription;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // A non-zero id in the model switches each item on; with both ids zero the menu gets
        // neither item.
        if (webViewModel.getCloseImageViewId() != 0)
            menuInflater.inflate(R.menu.close, menu);
        if (webViewModel.getRefreshImageViewId() != 0)
            menuInflater.inflate(R.menu.refresh, menu);

        // The activity's menu field is set to this same Menu object.
        optionsMenu = menu;
        ((GenericWebActivity) getActivity()).menu = optionsMenu;

    }

    /*
     * onCreateView of fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_layout_webview, container, false);
        context = getActivity();
        hostActivity = getActivity();
        // Read here because onCreateOptionsMenu and onActivityCreated both rely on the model being
        // set.
        webViewModel = (TTGWebviewModel) getArguments().getSerializable("webViewModel");
        isRefillPrescription = getArguments().getBoolean("refill prescription",false);
        return rootView;
    }


    /**
     * This method is used to display my med message layout
     */
    public final void updateMyMedsButtons() {
        // The result decides both texts below and the branch taken by onClick, so this must run
        // before the banner is clicked.
        myMedsPackage = null;
        myMedsPackage = AppUtils.checkMyMedsAppPackage(context);

        if (myMedsPackage != null) {
            titleText.setText(getString(R.string.view_my_kpmeds));
            viewText.setText(getString(R.string.my_kpmeds_launch));
        } else {
            titleText.setText(getString(R.string.download_my_kpmeds));
            viewText.setText(getString(R.string.my_kpmeds_view));

        }
    }


    /**
     * This method is used to set initial values to webview.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initUI() {
        webView = (WebView) rootView.findViewById(R.id.lib_webview);
        // No-cache mode, together with clearCache(true) below, makes every load go to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        ((GenericWebActivity) getActivity()).errorView = (TextView) rootView.findViewById(R.id.lib_error);
        ((GenericWebActivity) getActivity()).webView = webView;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(webViewModel.getTitle());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(android.R.color.transparent);
        setHasOptionsMenu(true);

        // The web view starts hidden.
        webView.setVisibility(View.GONE);
        // Page events go to the activity's shared client rather than to one owned by the fragment.
        webView.setWebViewClient(((GenericWebActivity) getActivity()).webClient);

        /* Include JavaScript execution */
        if (getArguments().getBoolean("shouldEnableJavaScript", true)) {
            // JavaScript is on unless the caller passes false; a missing argument counts as true.
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.clearCache(true);
        ((GenericWebActivity) getActivity()).layoutContainer = (RelativeLayout) rootView.findViewById(R.id.rl_kp_mymed_login);
        ((GenericWebActivity) getActivity()).layoutContainer.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.txt_kp_mymed_title);
        titleText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));
        infoText = (TextView) rootView.findViewById(R.id.txt_kp_mymed_info);
        infoText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        viewText = (TextView) rootView.findViewById(R.id.txt_kp_mymed_view);
        viewText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));

      // In refill mode the banner follows the keyboard state; otherwise it is hidden outright.
      if (isRefillPrescription) {
          // Runs on every layout pass while the view is attached.
          rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {

                  Rect r = new Rect();
                  rootView.getWindowVisibleDisplayFrame(r);
                  int screenHeight = rootView.getRootView().getHeight();

                  // Root height minus the visible frame height is taken as the keyboard height.
                  // For example, a 2000px root with a frame from 80 to 1200 gives 880, which is
                  // above 500, so the banner hides. A frame from 80 to 2000 gives 80, so the
                  // banner shows.
                  int keypadHeight = screenHeight - (r.bottom - r.top);


                  if (keypadHeight > 500) {
                      // keyboard is opened
                      ((GenericWebActivity) getActivity()).layoutContainer.setVisibility(View.GONE);
                  } else {
                      // keyboard is closed
                      ((GenericWebActivity) getActivity()).layoutContainer.setVisibility(View.VISIBLE);
                  }
              }
          });
      } else {
          ((GenericWebActivity) getActivity()).layoutContainer.setVisibility(View.GONE);
      }

    }

    /**
     * This method is used to load data in the webview based on provided data.
     *
     * @param webViewModel a Model object containing webview params
     */
    public void loadData(TTGWebviewModel webViewModel) {
        String url = webViewModel.getUrl();
        // A null URL loads nothing and starts no frame activity.
        if (url != null) {
            // Show the transparent frame activity before loading the URL
            Intent progressReplacementIntent = new Intent(context, TransparentFrameActivity.class);
            // Started for result with request code 0 on the host activity, so the host's
            // onActivityResult receives the frame's result; the flag is set in the same step.
            hostActivity.startActivityForResult(progressReplacementIntent, 0);
            ((GenericWebActivity) hostActivity).transparentFrameShown = true;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a model the page cannot be set up, so the user gets only a dialog whose OK
        // finishes the activity.
        if (webViewModel == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setMessage("Unable to load the webview.").setTitle("Error");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // initUI must run before loadData, which needs webView to be assigned.
            initUI();
            loadData(webViewModel);
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // When AppState says the screen came from test results or refill, up goes to the
            // landing page with SINGLE_TOP, reusing an instance already on top, and the flag is
            // reset; otherwise the activity just finishes.
            if (AppState.getInstance().isFromTestResultOrRefill()) {
                Intent intent = new Intent(getActivity(), KpLandingPage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                AppState.getInstance().setFromTestResultOrRefill(false);
            } else {
                getActivity().finish();
            }
        } else if (item.getItemId()== R.id.refresh_icon) {
            // Refresh repeats loadData's steps with the model's URL when the network is up.
            if (AppUtils.isNetworkAvailable(context)) {
                Intent progressReplacementIntent = new Intent(context, TransparentFrameActivity.class);
                hostActivity.startActivityForResult(progressReplacementIntent, 0);
                ((GenericWebActivity) hostActivity).transparentFrameShown = true;
                webView.loadUrl(webViewModel.getUrl());
            } else {
                // Offline, a dialog shows if the activity has back-stack entries and a toast shows
                // otherwise; the Refresh toast then shows in both cases.
                if (getActivity().getSupportFragmentManager() != null
                        && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    new AlertDialogWrapper(context, "Data Unavailable",
                            "A network connection cannot be established. Please try again later.", "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, null).showDialog();
                } else {
                    Toast.makeText(context, "Previous action aborted", Toast.LENGTH_LONG).show();

                }
                Toast.makeText(getActivity().getApplicationContext(), "Refresh.....", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == (R.menu.close)) {
            Toast.makeText(getActivity().getApplicationContext(), "Close...", Toast.LENGTH_SHORT).show();
        }

        // Returns the superclass result, so items are not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles onClick actions.
     *
     * @param v View elements for hookup to click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_kp_mymed_login:

                // No package found: the promo screen is opened and the event is logged.
                if (myMedsPackage == null) {
                    Intent promoScreenIntent = new Intent(context, MyMedsPromoScreenActivity.class);
                    startActivity(promoScreenIntent);

                    Analytics.getInstance().logEvent(context, "my_kp_meds_promo", "Action", "Open Promo");

                } else {
                    int versionCode = 0;
                    // getLongVersionCode exists from API 28, and the cast keeps only its low 32
                    // bits; older releases read the deprecated int field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = (int) myMedsPackage.getLongVersionCode();
                    } else {
                        versionCode = myMedsPackage.versionCode;
                    }

                    // Versions at or above 30300 are launched directly at a fixed activity of that
                    // package; lower versions get the store page instead.
                    if (versionCode >= 30300) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(myMedsPackage.packageName, "com.montunosoftware.pillpopper.android.AutoSignInSplashActivity"));
                        // Passes this app's package name to the launched app, and sets the
                        // deep-link sharing flag in AppState before starting it.
                        intent.putExtra("MDO_PACKAGE_NAME",context.getPackageName());
                        // NEW_TASK and CLEAR_TOP start it in its own task, clearing activities
                        // above an existing instance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AppState.getInstance().setAllowDeepLinkDataSharing(true);
                        startActivity(intent);
                        Analytics.getInstance().logEvent(context, "my_kp_meds_promo", "Action", "Launch app");
                    } else {
                        Intent playServicesIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.kp.tpmg.android.mykpmeds"));
                        startActivity(playServicesIntent);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the package on every resume, so installing or updating it elsewhere changes the
        // banner when the user returns.
        if (isRefillPrescription) {
            ((GenericWebActivity) getActivity()).layoutContainer.setVisibility(View.VISIBLE);
            updateMyMedsButtons();
        } else {
            ((GenericWebActivity) getActivity()).layoutContainer.setVisibility(View.GONE);
        }
    }


}
