/*
 * Screen that lets a patient request a share token, shows the token in a child fragment, and
 * returns to the request button when the token is dismissed or expires. The patient context
 * travels in the fragment arguments and is read back by getPatientContext whenever a request or
 * child fragment needs it. Pressing the button disables it and opens a confirmation dialog;
 * confirming starts a token request behind a loading indicator, and the result either hides the
 * button and adds the token fragment, or reports an error and re-enables the button. A view model
 * shared at activity scope feeds an optional how-to video card.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.LoadingIndicator;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.VideoCardView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AnimationHelper;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;

import java.util.Date;

/**
 * Create instances through getInstance so the arguments bundle carries the patient context that
 * getPatientContext reads back.
 */
@Keep
public class ShareEverywhereFragment extends Fragment implements
        ShareTokenRequestDialog.ShareTokenRequestListener,
        ShareTokenFragment.ShareTokenFragmentListener,
        Observer<VideoResponse> {

    /**
     * Bundle key for the patient context parcelable; getInstance writes it and getPatientContext
     * reads the same key.
     */
    private static final String KEY_PATIENT_CONTEXT = "ShareEverywhereFragment_PatientContext";
    private static final String TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT = ".shareeverywhere.ShareEverywhereFragment#TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT";
    /**
     * Tag under which the token fragment is added, so removeShareTokenFragment can find it again
     * by this tag.
     */
    private static final String TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN = ".shareeverywhere.ShareEverywhereFragment#TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN";

    /**
     * Set in onAttach only when the hosting context implements ComponentHost, otherwise it stays
     * null; error handling and toolbar collapse check it before use.
     */
    private ComponentHost _componentHost;

    private CoreButton _requestShareTokenButton;
    private NestedScrollView _scrollView;
    private LinearLayout _scrollViewContent;
    private VideoCardView _videoCardView;


    /**
     * The context is stored as a parcelable argument rather than a field, so it is restored along
     * with the fragment's arguments.
     */
    public static Fragment getInstance(@NonNull PatientContext patientContext) {
        Fragment fragment = new ShareEverywhereFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title;
        // The title comes from the organization of the session manager's current context, not from
        // the patient context in the arguments.
        if(getContext() != null && SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            title = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SHARE_EVERYWHERE);
        } else {
            title = "";
        }
        // Falls back to the bundled title when the custom string is null or whitespace, which
        // includes the case where no organization was found and the title was set to empty.
        if (getContext() != null && StringUtils2.isNullOrWhiteSpace(title)) {
            title = getContext().getString(R.string.wp_share_everywhere_title);
        }
        getActivity().setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_sew2_fragment, container, false);
        _videoCardView = view.findViewById(R.id.wp_video_card_container);
        _videoCardView.setComponentHost(_componentHost);
        // Scoped to the activity, so the view model and its loaded link are shared with other
        // fragments of that activity and outlive this view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        VideoLinkViewModel viewModel = viewModelProvider.get(VideoLinkViewModel.class);
        // Observed with the view lifecycle owner, so onChanged stops being delivered once this
        // view is destroyed.
        viewModel.loadVideoLink(getPatientContext(), "ShareEverywhereHowToMobile").observe(getViewLifecycleOwner(), this);

        MyChartTextView descriptionText = (MyChartTextView)view.findViewById(R.id.wp_share_everywhere_description_text);
        PatientContext patientContext = getPatientContext();
        IPEOrganization organization = patientContext != null ? patientContext.getOrganization() : null;
        // Branding and the brand name in the description apply only when an organization exists;
        // otherwise the layout defaults stay.
        if (organization != null) {
            view.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            descriptionText.setText(getContext().getString(R.string.wp_share_everywhere_description_text, organization.getMyChartBrandName()));
        }

        // Display custom disclaimer if needed
        MyChartTextView disclaimerText = view.findViewById(R.id.wp_custom_disclaimer_text);
        String disclaimer = organization != null
                ? organization.getCustomString(getActivity(), IPEOrganization.OrganizationCustomString.SHARE_EVERYWHERE_ADDITIONAL_TEXT)
                : null;
        // The disclaimer is hidden when null or whitespace, which includes having no organization.
        if (StringUtils2.isNullOrWhiteSpace(disclaimer)) {
            disclaimerText.setVisibility(View.GONE);
        } else {
            disclaimerText.setVisibility(View.VISIBLE);
            disclaimerText.setText(disclaimer);
        }

        _scrollView = (NestedScrollView) view.findViewById(R.id.wp_share_everywhere_scroll_view);
        _scrollViewContent = (LinearLayout) view.findViewById(R.id.wp_share_everywhere_scroll_view_content);
        _requestShareTokenButton = (CoreButton) view.findViewById(R.id.wp_share_everywhere_request_token_button);
        _requestShareTokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickRequestShareTokenButton();
            }
        });
        // Posted so it runs after layout, when the button has a measured height; before layout
        // getHeight would give 0 and only the default padding would be added.
        _scrollViewContent.post(new Runnable() {
            @Override
            public void run() {
                updateScrollViewContentPadding(true);
            }
        });
        return view;
    }

    @Override
    public void onChanged(VideoResponse response) {
        // Visibility follows whether setupContext accepted the response, so an unusable response
        // hides the card.
        if (_videoCardView.setupContext(response)) {
            _videoCardView.setVisibility(View.VISIBLE);
        } else {
            _videoCardView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement ComponentHost are tolerated; the field simply stays null.
        if (context instanceof ComponentHost) {
            _componentHost = (ComponentHost) context;
        }
    }

    //---FRAGMENT LISTENERS AND INTERFACES---//

    // ShareTokenRequestDialog.ShareTokenRequestListener
    @Override
    public void onConfirmTokenRequest(final String reason) {
        // Shown before the request starts; both the success and failure handlers dismiss it.
        LoadingIndicator.showLoadingIndicator(this);
        ShareTokenService
                .getInstance()
                .requestToken(getPatientContext(), reason)
                .setCompleteListener(new WebServiceCompleteListener() {
                    @Override
                    public void onWebServiceComplete(Object object) {
                        // The cast relies on the token service completing with a
                        // ShareTokenResponse.
                        ShareTokenResponse response = (ShareTokenResponse) object;
                        onObtainedShareToken(response.getShareTokenUrl(), response.getExpirationDate(), reason);
                    }
                })
                .setErrorListener(new WebServiceErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceError webServiceError) {
                        onFailedToObtainShareToken(webServiceError);
                    }
                })
                .run();
    }

    @Override
    public void onCancelTokenRequest() {
        // The click handler disabled the button, so cancelling must re-enable it or the user could
        // not try again.
        _requestShareTokenButton.setEnabled(true);
    }

    // ShareTokenFragment.ShareTokenFragmentListener
    @Override
    public void onShareTokenDismissed(String shareTokenURL) {
        // Dismissal and expiry reset the screen the same way: token fragment out, button back and
        // enabled.
        removeShareTokenFragment();
        setRequestShareTokenButtonVisible(true);
        _requestShareTokenButton.setEnabled(true);
    }

    @Override
    public void onShareTokenExpired(String shareTokenURL) {
        removeShareTokenFragment();
        setRequestShareTokenButtonVisible(true);
        _requestShareTokenButton.setEnabled(true);
    }
    //---END OF FRAGMENT LISTENERS & INTERFACES---//


    // BUTTON LISTENERS
    private void onClickRequestShareTokenButton() {
        // Disable the button until the request is confirmed or cancelled
        _requestShareTokenButton.setEnabled(false);

        // Ask for confirmation before requesting the token
        FragmentManager fm = getChildFragmentManager();
        // Shown in the child fragment manager with this fragment as listener, so confirm and
        // cancel come back to onConfirmTokenRequest and onCancelTokenRequest.
        ShareTokenRequestDialog requestDialog = ShareTokenRequestDialog.newInstance();
        requestDialog.setListener(ShareEverywhereFragment.this);
        requestDialog.show(fm, TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT);
    }

    // NETWORK REQUEST CALLBACK HANDLERS
    public void onObtainedShareToken(String shareTokenURL, Date expirationDate, String reason) {
        LoadingIndicator.dismissLoadingIndicator(this);
        // If the fragment is no longer resumed when the token arrives, the token is not shown and
        // only the button is re-enabled.
        if (!this.isResumed()) {
            _requestShareTokenButton.setEnabled(true);
            return;
        }

        setRequestShareTokenButtonVisible(false);
        addShareTokenFragment(shareTokenURL, expirationDate, reason);
    }

    public void onFailedToObtainShareToken(WebServiceError error) {
        LoadingIndicator.dismissLoadingIndicator(this);
        if (_componentHost != null) {
            // The host gets the first chance to handle the failure; the generic toast appears only
            // if it reports the error unhandled, or if there is no host.
            if (!_componentHost.handleWebServiceTaskFailed(error)) {
                showGenericErrorAlert();
            }
        } else {
            showGenericErrorAlert();
        }
        _requestShareTokenButton.setEnabled(true);
    }

    //---UI HELPERS AND ANIMATIONS---//
    private void setRequestShareTokenButtonVisible(boolean visible) {
        if (visible) {
            AnimationHelper.doFadeIn(getContext(), _requestShareTokenButton, -1);
        } else {
            AnimationHelper.doFadeOut(getContext(), _requestShareTokenButton, -1);
        }
        // Padding tracks the button: added while the button is visible so content can scroll above
        // it, removed when it is hidden.
        updateScrollViewContentPadding(visible);
    }

    private void showGenericErrorAlert() {
        ToastUtil.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
    }

    private void addShareTokenFragment(String shareTokenURL, Date expirationDate, String reason) {

        // Adds the share token fragment
        FragmentTransaction removalFT = getChildFragmentManager().beginTransaction();
        // Only an enter animation is set; the exit is 0 because removal is animated by hand in
        // removeShareTokenFragment.
        removalFT.setCustomAnimations(R.anim.wp_in_bottom, 0);
        ShareTokenFragment shareTokenFragment = ShareTokenFragment
                .newInstance(shareTokenURL, expirationDate, reason, getPatientContext());
        // When newInstance returns null nothing is added, the transaction stays empty and is not
        // committed, but the scroll below is still posted.
        if (shareTokenFragment
                != null) {
            shareTokenFragment.setListener(this);
            removalFT.add(R.id.wp_share_everywhere_token_fragment_container, shareTokenFragment, TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN);
        }
        if (!removalFT.isEmpty()) {
            // commitNow adds the fragment synchronously, so its view is in the layout before the
            // posted scroll runs.
            removalFT.commitNow();
        }

        // Finally, scroll to the bottom
        _scrollView.post(new Runnable() {
            @Override
            public void run() {
                _scrollView.fullScroll(View.FOCUS_DOWN);
                if(_scrollView.getChildAt(0) != null) {
                    // Collapse the top app bar only when the content is taller than the viewport.
                    int leftOverHeight = _scrollView.getMeasuredHeight() - _scrollView.getChildAt(0).getHeight();
                    if (leftOverHeight < 0 && _componentHost != null) {
                        _componentHost.setToolBarExpanded(false);
                    }
                }
            }
        });


    }

    private void removeShareTokenFragment() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment shareTokenFragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN);
        // With no token fragment present there is nothing to animate, so the method returns before
        // scrolling.
        if(shareTokenFragment == null) {
            return;
        }

        // Scroll to the top
        _scrollView.post(new Runnable() {
            @Override
            public void run() {
                _scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        // Animate the ShareTokenFragment out, then remove it
        Animation removalAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.wp_out_bottom);
        // Removal waits for the animation to end so the fragment's view stays attached while it
        // slides out.
        removalAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FragmentTransaction removalFT = fragmentManager.beginTransaction();
                removalFT.remove(shareTokenFragment);
                // Guarded like addShareTokenFragment so an empty transaction is never committed.
                if(!removalFT.isEmpty()) {
                    removalFT.commitNow();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Relies on the token fragment having a view; the removal above runs only once this
        // animation ends.
        shareTokenFragment.getView().startAnimation(removalAnimation);
    }

    private void updateScrollViewContentPadding(boolean shouldAddBottomPadding) {
        int bottomPadding = 0;
        if (shouldAddBottomPadding) {
            // Need to pad the button's height + a default padding so the token option will always be in view
            bottomPadding += _requestShareTokenButton.getHeight();
            bottomPadding += (int) getContext().getResources().getDimension(R.dimen.wp_general_padding);

        }
        // Only the bottom edge is set; the other three paddings are reset to 0 on every call.
        _scrollViewContent.setPadding(0, 0, 0, bottomPadding);
    }
    //---END OF UI HELPERS AND ANIMATIONS---//


    //---GETTERS AND SETTERS---//
    private PatientContext getPatientContext() {
        // Returns null when there are no arguments or the key is absent; onCreateView copes with
        // that by skipping the organization-specific setup.
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }
    //---END OF GETTERS AND SETTERS---//

}
