/*
 * Shows an archive screen with a horizontally paged set of health tips, a dot indicator under the
 * pager, and a card that opens a history page in an external browser. On view creation, initUI
 * binds the views and then takes one of two paths. If the arguments carry the flag "true" and a
 * network is available, it forwards straight to a tip detail screen. Otherwise it logs the screen
 * and calls loadHealthTips. Each loading path ends in populatePager, which installs
 * HealthTipsPagerAdapter with this fragment as its click listener. A tap on a page comes back to
 * onHealthTipItemClick, which packs that tip into a Bundle and replaces the container with
 * TimelyTipDetailFragment.
 */
package healthtips.archive;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.appointment.booking.ui.TimelyTipDetailFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.tips.TipsViewModel;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager;

public class HealthTipsArchiveFragment extends Fragment implements View.OnClickListener, HealthTipsPagerAdapter.OnHealthTipClickListener {


    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * across configuration changes of this fragment.
     */
    public TipsViewModel viewModel;

    public RecyclerViewPager tipsPager;
    public LinearLayout tipsLayout;
    public LinearLayout dotsLayout;
    public TextView tipTitle, ifydTitle, ifydReviewText, seasonalTipsLink;
    public Button ifydViewButton;
    /**
     * One indicator per pager page, filled in populatePager; index i belongs to pager position i.
     */
    public ImageView[] dotViews;

    public Context hostContext;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Set from the adapter in populatePager and read by the page-change listener to know how many
     * dots to reset.
     */
    public int pageCount;
    public CardView ifydCard;
    /**
     * Set when a tip is tapped; the next populatePager marks this dot as selected instead of the
     * first.
     */
    public int selectedPosition=0;
    public AlertDialogWrapper networkErrorDialog;
    /**
     * Holds the fragment's own arguments object, which initUI changes in place.
     */
    public Bundle argumentBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TipsViewModel.class);
        // The host activity serves as the Context for fonts, preferences, dialogs and analytics
        // for the whole fragment.
        hostContext = getActivity();
        // Fonts are loaded here because onCreate runs before onCreateView, so initUI can apply
        // them right away.
        regularFont = AppUtils.setFontStyle(hostContext, "Roboto-Regular.ttf");
        boldFont = AppUtils.setFontStyle(hostContext, "Roboto-Bold.ttf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.healths_tips_layout, container,false);
        initUI(rootView);
        return rootView;
    }

    /**
     * Binds views, styles them and wires clicks before any early return, so they are ready even
     * when the screen forwards to the detail view.
     */
    public final void initUI(View rootView){

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.archive));
        ifydCard = (CardView) rootView.findViewById(R.id.card_ifyd_past_resource);
        ifydTitle = rootView.findViewById(R.id.archive_ifyd_past_title_identifier);
        ifydReviewText = rootView.findViewById(R.id.archive_ifyd_past_review_txt_identifier);
        ifydViewButton = rootView.findViewById(R.id.archive_ifyd_past_view_identifier);

        tipsPager = (RecyclerViewPager) rootView.findViewById(R.id.viewPager);
        dotsLayout = rootView.findViewById(R.id.archive_health_tips_list_dots_identifier);
        tipTitle = rootView.findViewById(R.id.archive_health_tip_title_identifier);
        seasonalTipsLink = rootView.findViewById(R.id.archive_read_seasonal_tips_identifier);
        tipsLayout = rootView.findViewById(R.id.layout_healthTips);

        ifydCard.setOnClickListener(this);
        ifydViewButton.setOnClickListener(this);

        ifydTitle.setTypeface(regularFont);
        ifydReviewText.setTypeface(regularFont);
        ifydViewButton.setTypeface(boldFont);
        tipTitle.setTypeface(regularFont);
        seasonalTipsLink.setTypeface(regularFont);

        // Opens a health tips fragment details Screen
        this.argumentBundle = getArguments();
        // The flag is read as a string, and equalsIgnoreCase means "TRUE" or "True" also trigger
        // the forward.
        if(argumentBundle != null && argumentBundle.getString("tip_detail_fragment") != null &&
                argumentBundle.getString("tip_detail_fragment").equalsIgnoreCase("true")){
            // The flag is reset in the same arguments Bundle. When the view is created again, for
            // example when the user comes back from the detail screen, it loads the list instead
            // of forwarding a second time.
            argumentBundle.putString("tip_detail_fragment","false");
            // Offline, the list is shown instead of the detail.
            if(AppUtils.isNetworkAvailable(hostContext)){
                // The archive's own arguments become the detail fragment's arguments. The return
                // skips the screen analytics and the list loading.
                openTipFragment(argumentBundle);
                return;
            }
        }
        Analytics.getInstance().logScreenEvent(hostContext,"Archive");
        loadHealthTips();
    }

    /**
     * Chooses a source from two AppState flags and the network. If either flag is set and the
     * device is online, it calls getHealthTipsDataIfNotDownloaded. If either flag is set and the
     * device is offline, it shows an error dialog and loads stored tips only after OK. If neither
     * flag is set, it loads stored tips directly.
     */
    public final void loadHealthTips(){

        // The preference comes back as a string. parseBoolean gives true only for "true" (any
        // case) and false for null or any other text.
        setIfydCardVisible(Boolean.parseBoolean(DataServiceFacade.getInstance(hostContext).getIFYDHasHistoryFromSharedPreference(hostContext)));
        if((AppState.getInstance().tipsDownloadPending) || (AppState.getInstance().isRefreshTipList())){
            if(AppUtils.isNetworkAvailable(hostContext)){
                // Observed with the view lifecycle owner, so updates stop when this fragment's
                // view is destroyed.
                viewModel.getHealthTipsDataIfNotDownloaded(hostContext,getActivity())
                        .observe(getViewLifecycleOwner(), new Observer<List<TipsJsonObj>>() {

                            @Override
                            public void onChanged(List<TipsJsonObj> tipsJsonObjList) {
                                // A null or empty list hides the whole tips section rather than
                                // showing an empty pager.
                                if(tipsJsonObjList != null && tipsJsonObjList.size() > 0){
                                    populatePager(tipsJsonObjList);
                                    tipsLayout.setVisibility(View.VISIBLE);
                                }else{
                                    tipsLayout.setVisibility(View.GONE);
                                }

                            }
                        });
            }else{
                // The stored-tips request is made only inside the OK button's listener, so nothing
                // loads until the user taps it.
                networkErrorDialog = new AlertDialogWrapper(hostContext, hostContext.getString(R.string.data_unavailable_title),
                        hostContext.getString(R.string.alert_network_error),
                        hostContext.getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                viewModel.getDownloadedHealthTips(hostContext,getActivity())
                                        .observe(getViewLifecycleOwner(), new Observer<List<TipsJsonObj>>() {

                                            @Override
                                            public void onChanged(List<TipsJsonObj> tipsJsonObjList) {
                                                if(tipsJsonObjList != null && tipsJsonObjList.size() > 0){
                                                    populatePager(tipsJsonObjList);
                                                    tipsLayout.setVisibility(View.VISIBLE);
                                                }else{
                                                    tipsLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        },
                        null, null);
                networkErrorDialog.showDialog();
            }
        }else{
            // Neither flag is set, so only the already stored tips are read.
            viewModel.getDownloadedHealthTips(hostContext,getActivity())
                    .observe(getViewLifecycleOwner(), new Observer<List<TipsJsonObj>>() {

                        @Override
                        public void onChanged(List<TipsJsonObj> tipsJsonObjList) {
                            if(tipsJsonObjList != null && tipsJsonObjList.size() > 0){
                                populatePager(tipsJsonObjList);
                                tipsLayout.setVisibility(View.VISIBLE);
                            }else{
                                tipsLayout.setVisibility(View.GONE);
                            }

                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {

        // The card and its button share this handler, and both open the same page.
        int id = view.getId();
        if (id == R.id.archive_ifyd_past_view_identifier
                || id == R.id.card_ifyd_past_resource) {
            openIfydArchive();
        }
    }

    public final void openIfydArchive(){
        // The URL comes from the app profile config. When the value is empty after handleStrNull,
        // an error dialog is shown instead of a browser.
        String ifydHistoryURL = AppUtils.getKeyValueFromConFigMapAppProfile("kpIfydHistoryUrl");
        if(AppUtils.handleStrNull(ifydHistoryURL).isEmpty()){
            AppUtils.showErrorDialog(hostContext);
        }else {
            // Analytics Start
            Analytics.getInstance().logEvent(hostContext, "ifyd", "Action", "Launch IFYD Archive");
            // Three analytics events are logged before the browser opens.
            Analytics.getInstance().logEvent(hostContext, "archive", "Action", "IFYD");
            Analytics.getInstance().logEvent(hostContext, "ifyd_history", "Source", "Archive");
            AppUtils.loadExternalBrowser(getActivity(),ifydHistoryURL,"");
        }
    }

    public final void setIfydCardVisible(boolean visible){

        if(visible){
            ifydCard.setVisibility(View.VISIBLE);
        }else{
            ifydCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHealthTipItemClick(int position, TipsJsonObj tipData) {

        // Offline, the tap does nothing further: no analytics event and no navigation.
        if (!AppUtils.checkNetworkAvailablity(getActivity())) {
            return;
        }

        // Analytics Start
        Analytics.getInstance().logEvent(hostContext, "archive", "Action", "Timely Tips");
        // Remembered so that a pager rebuilt after returning highlights this tip's dot.
        selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putLong("timelytips_sentdate",tipData.getSentDate());
        bundle.putLong("timelytips_publishdate",tipData.getPublishDate());
        bundle.putString("timelytips_title",tipData.getTitle());
        bundle.putString("timelytips_contenturl",tipData.getContentUrl());
        bundle.putInt("timelytips_tipid",tipData.getTipId());
        bundle.putString("timelytips_tipmrn",tipData.getMrn());
        bundle.putBoolean("timelytips_isread",tipData.isRead());
        bundle.putBoolean("timelytips_isdeletable",tipData.isDeletable());
        // Only the first image is used. The value stays "" when the image list is null or empty,
        // or when the first image's URL is null.
        String imgURL = "";
        if(tipData.getTipImages() != null && tipData.getTipImages().size() > 0 &&
                tipData.getTipImages().get(0).getImageUrl() != null){
            imgURL = tipData.getTipImages().get(0).getImageUrl();
        }
        bundle.putString("timelytips_imageurl",imgURL);
        Logger.info("IsRead field for tipid " + tipData.getTipId() + "is " + tipData.isRead());

        // The transaction replaces the container and is added to the back stack, so Back returns
        // to this archive and runs initUI again.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        TimelyTipDetailFragment tipDetailFragment = new TimelyTipDetailFragment();
        tipDetailFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, tipDetailFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Runs each time an observer receives a non-empty list. It installs a new adapter, sizes the
     * dot array to the page count and adds a page-change listener.
     */
    public final void populatePager(List<TipsJsonObj> tipsJsonObjList){


        // Card visibility is checked again with each data delivery.
        setIfydCardVisible(Boolean.parseBoolean(DataServiceFacade.getInstance(hostContext).getIFYDHasHistoryFromSharedPreference(hostContext)));
        HealthTipsPagerAdapter adapter = new HealthTipsPagerAdapter(getActivity(), tipsJsonObjList, this);
        tipsPager.setAdapter(adapter);

        // Animation and fade are turned off on the pager; the fade factor is still set to 0.6.
        tipsPager.setAnimationEnabled(false);
        tipsPager.setFadeEnabled(false);
        tipsPager.setFadeFactor(0.6F);

        pageCount = adapter.getCount();
        dotViews = new ImageView[pageCount];

        // Removing Slider Dots if only a single slide is present
        if(pageCount <= 1){
            dotsLayout.setVisibility(View.GONE);
        }else {
            dotsLayout.setVisibility(View.VISIBLE);

            // Add dots to linear layouts
            for (int i = 0; i < pageCount; i++) {
                dotViews[i] = new ImageView(getActivity());
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.unselected_page_indicator));


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixel values, so the spacing is 8 px on each side whatever the
                // screen density.
                params.setMargins(8, 0, 8, 0);
                dotsLayout.addView(dotViews[i], params);
            }


            // The dot at selectedPosition is marked. For example, 4 pages with selectedPosition 2
            // leave dots 0, 1 and 3 unselected and dot 2 selected.
            if(selectedPosition == 0) {
                dotViews[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_page_indicator));
            }else{
                dotViews[selectedPosition].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_page_indicator));
            }
        }


        // This is to handle Dot indicator changes as per the pager slide.

        tipsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Resets all pageCount dots and then marks the new position. Moving to page 1 of 3
            // leaves dots 0 and 2 unselected and dot 1 selected.
            @Override
            public void onPageSelected(int position) {
                // To unselect all ImageViews simultaneously.
                for (int i = 0; i < pageCount; i++) {
                    dotViews[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.unselected_page_indicator));
                }
                // To select the ImageView corresponding to the current position on the view pager.
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_page_indicator));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Uses the same offline guard and back-stack replace as a tap, but passes the given Bundle
     * through unchanged.
     */
    public final void openTipFragment(Bundle bundle){

        if (!AppUtils.checkNetworkAvailablity(getActivity())) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        TimelyTipDetailFragment tipDetailFragment = new TimelyTipDetailFragment();
        tipDetailFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, tipDetailFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }
}
