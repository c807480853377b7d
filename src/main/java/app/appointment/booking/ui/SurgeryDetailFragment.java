/*
 * Shows one member's surgery or procedure package: the member photo and name, the date, the
 * facility and its address, the care team, and up to two sorted sections of preparation steps and
 * additional information. onCreateView reads the PackageData and MRN from the arguments and first
 * tries detail JSON cached by DataServiceFacade. If there is none, it either refreshes the access
 * token (whose success callback fetches) or fetches directly. A fetch shows
 * TransparentFrameActivity under request code 0 and enqueues a Retrofit call. A usable body is
 * turned back into JSON, its statusCode is checked with org.json, and the product is stored and
 * passed to loadDetail, which binds every view. Most failures close that request-code-0 activity
 * and show an AlertDialogWrapper whose finishListener ends the host activity. Tapping the facility
 * asks for location permission under request code 104 and then opens a maps directions URL.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.download.ImageLoaderManager;
import app.download.NetworkClient;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.DateUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.view.surgery.models.ChildrenElements;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.model.json.Sections;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailProducts;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailsRootResponse;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * SurgeryDetailFragment
 *
 * Fragment for displaying surgery details
 */
public class SurgeryDetailFragment extends Fragment implements View.OnClickListener, KpUserMainActivity.ActivityMarker,EmailDoctorListener, TokenService.TokenRefreshListener{
	/**
	 * Root of the inflated layout; every view lookup in initUI and bindSurgeryInfo goes through
	 * it.
	 */
	private View rootView;
	/**
	 * MRN read from the "mrn" argument; used only as part of the key for the cached detail lookup
	 * in onCreateView.
	 */
	private String mrn;
	/**
	 * Package chosen by the caller, read from the "surgery_data" argument; it supplies the MRN,
	 * member name, product and package types used for titles, headers, caching and the photo
	 * cache.
	 */
	private PackageData packageData;
	private RelativeLayout surgeryLayout;
	private ImageView memberImage;
	private TextView memberNameText;
	private TextView infoTitleText;
	private TextView surgeryDayText;
	private TextView facilityText;
	private TextView address1Text;
	private TextView address2Text;
	private TextView instructionText;
	private RelativeLayout careTeamLayout;
	private TextView careTeamTitleText;
	private LinearLayout careTeamMemberLayout;
	/**
	 * Care team providers after sorting; the same list object as in surgeryDetail, sorted in
	 * place.
	 */
	private List<Providers> careTeamProviders;
	private RelativeLayout additionalInfoLayout;
	private TextView additionalInfoTitleText;
	private TextView subtitleText;
	/**
	 * Sections of the current detail, sorted in place by initSectionLayouts.
	 */
	private List<Sections> sections;
	/**
	 * Elements of the additional-info section after sorting; element 0 fills the first row and
	 * element 1 the second.
	 */
	private List<ChildrenElements> additionalInfoElements;
	private List<ChildrenElements> prepareElements;
	/**
	 * Host activity cast in onAttach; the email-doctor row clicks are sent to it, not to this
	 * fragment's own empty openEmailYourDoctor.
	 */
	private EmailDoctorListener actionInterface;
	private Context context;
	private Bundle arguments;
	private DataServiceFacade session;
	private Typeface regularFont;
	private Typeface mediumFont;
	/**
	 * Cached detail JSON for this MRN, package type and product type, or null or empty when
	 * nothing was stored yet.
	 */
	private String detailJson;
	/**
	 * Parsed detail model set by loadDetail; the bind methods, addPrepareItem and openDirections
	 * all read it, so none of them may run before loadDetail.
	 */
	private SurgeryDetailProducts surgeryDetail;
	/**
	 * Layout params of the instruction text, kept from initUI so initSectionLayouts can change
	 * only the bottom margin and keep the others.
	 */
	private RelativeLayout.LayoutParams instructionLayoutParams;
	private LocationTracker locationUtil;
	private AlertDialogWrapper dialog;

	/**
	 * Fallback toolbar title built from product title and package type when the service gives no
	 * title.
	 */
	private StringBuilder titleBuilder;

	private TextView element1Text;
	private TextView element2Text;

	private RelativeLayout prepareSurgeryLayout;
	private LinearLayout prepareSurgeryContainer;
	private TextView prepareSurgeryTitle;
	/**
	 * Title views of the prepare rows whose titles matched one of the three known phases, in the
	 * order they were added.
	 */
	private ArrayList<TextView> prepareTitles=new ArrayList<TextView>();
	/**
	 * Running count of prepare rows actually added to the container; each matched row's title view
	 * takes the current count as its view id, so the first added row gets id 0, the second id 1
	 * and so on.
	 */
	private int prepareCount=0;
	/**
	 * Device location taken in openDirections, used as the route start.
	 */
	private Location currentLocation;
	private LinearLayout facilityLocationLayout;
	/**
	 * Lowercased title of the row being built by addPrepareItem; overwritten for each row.
	 */
	private String lowerTitle;
	/**
	 * Shared dismiss action for dialogs that end the screen: it clears the click flag in AppState
	 * and finishes the host activity, so the user returns to where they came from.
	 */
	private final DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			arg0.dismiss();
			AppState.getInstance().setClickFlg(false);
			getActivity().finish();
		}
	} ;


	/**
	* onCreateView method
	* @param inflater object for layout inflater
	* @param container the parent that this fragment's UI should be attached to
	* @param savedInstanceState a Bundle for reconstructing the fragment
	* @return View view will return root view of the fragment
	*/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Clears the shared click flag so a tap that led here does not block later taps.
		AppState.getInstance().setClickFlg(false);
		// Inflate the layout for the fragment
		rootView = inflater.inflate(R.layout.layout_surgery_detail, container,
				false);
		// The host activity doubles as the context for resources, dialogs and session calls, so
		// the fragment must be attached at this point.
		context = getActivity();
		session = DataServiceFacade.getInstance(context);

		// Arguments must carry a PackageData under "surgery_data"; its product title is used
		// without a null check in the next lines.
		arguments = getArguments();
		setHasOptionsMenu(true);

		// Get the surgery data from key-value pair
		packageData = (PackageData) arguments.getSerializable("surgery_data");
		// Two launch events are logged: one naming the product title and one plain, so launches
		// can be counted both per product and in total.
		Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch app"+" "+packageData.getProductTitle());
		Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch app");
		
		// Views are looked up before any data arrives; the surgery layout stays hidden until
		// loadDetail runs.
		initUI();

		mrn = arguments.getString("mrn");

		// Rebuilds the options menu since this fragment declared it has one.
		getActivity().invalidateOptionsMenu();
		
		regularFont = AppUtils.setFontStyle(getActivity(),
				"Roboto-Regular.ttf");
		mediumFont = AppUtils.setFontStyle(getActivity(),
				"Roboto-Medium.ttf");

		// Looks up stored detail JSON keyed by MRN, package type and product type; a hit avoids
		// the network completely.
		detailJson = session.getSurgeryDetailData(context, mrn, packageData.getPackageType(), packageData.getProductType());
		// Three start paths: cached JSON is shown at once; with no access token the token service
		// is started with this fragment as listener, and its success callback fetches; otherwise
		// the fetch starts right away.
		if(detailJson != null && !detailJson.isEmpty()){
			loadDetail(detailJson); 
		}else if(TextUtils.isEmpty(DataServiceFacade.getInstance(context).getAccessToken(context))){
			TokenService.startGetAccessTokenService( context, 0,true,this);				     
		} else{
			fetchSurgeryDetail();
		}

		return rootView;
	}


	/**
	 * initUI method
	 * 
	 * method to intialize the UI components
	 */
	private void initUI() {
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(null);
		// Hidden until loadDetail has data, so an empty screen is never shown while loading or
		// after an error.
		surgeryLayout = (RelativeLayout) rootView
				.findViewById(R.id.surgery_layout);
		surgeryLayout.setVisibility(View.GONE);
		memberImage = (ImageView) rootView
				.findViewById(R.id.surgery_member_img);
		memberNameText = (TextView) rootView
				.findViewById(R.id.surgery_membername);
		infoTitleText = (TextView) rootView
				.findViewById(R.id.txt_surgery_information);
		infoTitleText.setTypeface(mediumFont);
	
		// For a product title containing "colonoscopy" in any letter case, the heading reads as
		// procedure details; context is already set by onCreateView, so getString works here.
		if(packageData != null && !AppUtils.isEmpty(packageData.getProductTitle()) && packageData.getProductTitle().toLowerCase().contains("colonoscopy"))
		{
			infoTitleText.setText(context.getString(R.string.procedure_details));
		}
		surgeryDayText = (TextView) rootView
				.findViewById(R.id.txt_surgery_day);
		facilityText = (TextView) rootView.findViewById(R.id.txt_facility);
		
		// Taps on the facility address row go to onClick(View), which starts the directions flow.
		facilityLocationLayout = (LinearLayout) rootView.findViewById(R.id.fac_location_layout);
		facilityLocationLayout.setOnClickListener(this);
		address1Text = (TextView) rootView
				.findViewById(R.id.txt_facility_address1);
		address2Text = (TextView) rootView
				.findViewById(R.id.txt_facility_address2);

		instructionText = (TextView) rootView
				.findViewById(R.id.txt_surgery_instruction);
		
		instructionText.setTypeface(regularFont);
		
		careTeamLayout = (RelativeLayout) rootView
				.findViewById(R.id.care_team_layout);

		careTeamTitleText = (TextView) rootView
				.findViewById(R.id.txt_surgery_team);
		careTeamTitleText.setTypeface(mediumFont);
		careTeamMemberLayout = (LinearLayout) rootView
				.findViewById(R.id.care_team_member_layout);
		
		additionalInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.addinfo_layout);

		additionalInfoTitleText = (TextView) rootView
				.findViewById(R.id.txt_additionalinformation);
		additionalInfoTitleText.setTypeface(mediumFont);

		subtitleText = (TextView) rootView.findViewById(R.id.txt_subtitle);
		subtitleText.setTypeface(regularFont);

		element1Text = (TextView) rootView.findViewById(R.id.txt_element_1);
		element1Text.setTypeface(regularFont);
		element2Text = (TextView) rootView.findViewById(R.id.txt_element_2);
		element2Text.setTypeface(regularFont);
		
		prepareSurgeryLayout = (RelativeLayout) rootView
				.findViewById(R.id.prepare_surgery_layout);
		prepareSurgeryContainer = (LinearLayout) rootView
				.findViewById(R.id.prepare_surgery_lyt);
		prepareSurgeryTitle = (TextView) rootView
				.findViewById(R.id.txt_prepare_surgery);
		
		// Keeps the instruction params so a later bottom-margin change can reuse the existing
		// left, top and right margins.
		instructionLayoutParams = (RelativeLayout.LayoutParams) instructionText.getLayoutParams();
		
		prepareSurgeryTitle.setTypeface(mediumFont);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * loadDetail(details) method
	 * 
	 * @param details
	 *            method to show the surgery details on screen
	 */
	private void loadDetail(String details) {
		// Parses the JSON string, which is either the cached copy or the freshly stored response,
		// into the model every bind method reads.
		surgeryDetail = session.parseSurgeryDetailData(context, details);
		// The directions row is hidden when there is no facility, or when both coordinates are
		// empty and a non-null address has all four fields empty. A null address with empty
		// coordinates does not match here; bindSurgeryInfo hides the same row in that case.
		if (surgeryDetail.getFacility() == null || (AppUtils.isEmpty(surgeryDetail.getFacility().getLatitude()) && AppUtils.isEmpty(surgeryDetail.getFacility().getLongitude()) 
				&& surgeryDetail.getFacility().getAddress() != null && AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getAddressLine1()) 
				&& AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getCity()) && AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getState())
				&& AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getZip())))
		{
			facilityLocationLayout.setVisibility(View.GONE);
			}
			// Closes the overlay activity that fetchSurgeryDetail started with request code 0; on
			// the cached path nothing was started from here under that code.
			getActivity().finishActivity(0);
			surgeryLayout.setVisibility(View.VISIBLE);

		//Show content title provided by service if available, otherwise build it from product title and package type
		if(surgeryDetail != null && surgeryDetail.getTitle() != null && surgeryDetail.getTitle().length() > 0){
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(surgeryDetail.getTitle());
		}else{
			titleBuilder = new StringBuilder();
			titleBuilder.append(AppUtils.capitalizeFirstIndexString(packageData.getProductTitle()));
			titleBuilder.append(" ");
			titleBuilder.append(AppUtils.capitalizeFirstIndexString(packageData.getPackageType()));
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleBuilder.toString());	
		}

		// Member, surgery info and care team are bound first, because initSectionLayouts positions
		// its layouts below the care team layout.
		bindMemberPhoto();
		bindSurgeryInfo();
		bindCareTeam();

		initSectionLayouts();

	}
	/**
	 * initSectionLayouts method
	 * 
	 * method to initialize the sections Layout
	 */
	private void initSectionLayouts()
	{	
		
		// Runs only with at least one section; with none, both section layouts are hidden in the
		// final else.
		if(surgeryDetail!=null && surgeryDetail.getSections()!=null && surgeryDetail.getSections().size()>0){
			
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		    	    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
			sections = surgeryDetail.getSections();
			// Sorted in place by the natural order of Sections, so which section counts as first
			// depends on that ordering.
			Collections.sort(sections);
			// When the first sorted section is of type "additionalinfo", the additional-info block
			// goes directly under the care team and the prepare block under it. Only indexes 0 and
			// 1 are used, and any further sections are ignored.
			if(sections.get(0).getSectionType()!=null && sections.get(0).getSectionType().equalsIgnoreCase("additionalinfo"))
			{		    	   
		    	   params.addRule(RelativeLayout.BELOW, R.id.care_team_layout);
		    	   additionalInfoLayout.setLayoutParams(params);
		    	   
		    	   RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
		    	    		    	   RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    	   params1.addRule(RelativeLayout.BELOW, R.id.addinfo_layout);
			    	    prepareSurgeryLayout.setLayoutParams(params1);
			    	    
			for(int i=0;i<surgeryDetail.getSections().size();i++)
			{
				// Index 0 is the additional-info section here: with elements it is bound; without
				// them its block is hidden and the instruction text gets an 8 bottom margin from
				// convertPXtoDP in place of the spacing that block gave.
				if(i==(0))
				{

					if(sections.get((i))
							.getChildren()!=null && sections.get((i)).getChildren().getElements()!=null
							&& sections.get(i).getChildren().getElements().size()>0)
					{
						
						bindAdditionalInfo(sections.get(i));
					}
					else
					{
						
						instructionLayoutParams.setMargins(Math.round(instructionLayoutParams.leftMargin), Math.round(instructionLayoutParams.topMargin),
								Math.round(instructionLayoutParams.rightMargin),AppUtils.convertPXtoDP(context,8));
						
						instructionText.setLayoutParams((instructionLayoutParams));
						additionalInfoLayout.setVisibility(View.GONE);
					}
					
				}
	    	    else if(i==1)
				{
					if((sections.get(i))!=null && sections.get(i).getChildren()!=null && 
							sections.get(i).getChildren().getElements()!=null && 
							sections.get(i).getChildren().getElements().size()>0) 
					{
					
					addPrepareElements(sections.get(i));
					}
		    	    else
					{
						prepareSurgeryLayout.setVisibility(View.GONE);
					}
					
				}
				
	    	    
			}
			}
			else
			{
				
				// First section is not additional info, so the order flips: the prepare block sits
				// under the care team and additional info sits under the prepare block.
				params.addRule(RelativeLayout.BELOW, R.id.care_team_layout);
	    	    prepareSurgeryLayout.setLayoutParams(params);
	    	    
	    	    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
	    	    		    	   RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	    params1.addRule(RelativeLayout.BELOW, R.id.prepare_surgery_layout);
	    	    additionalInfoLayout.setLayoutParams(params1);
	    	    
				for(int i=0;i<surgeryDetail.getSections().size();i++)
				{
					//Only one section is available
					if(surgeryDetail.getSections().size()==1)
					{
						if(sections.get(0)
								.getChildren()!=null && sections.get((0)).getChildren().getElements()!=null
								&& sections.get(0).getChildren().getElements().size()>0
								&& "additionalinfo".equalsIgnoreCase(sections.get(0).getSectionType()))
						{
							bindAdditionalInfo(sections.get(0));
						}
						else if((sections.get(0))!=null && sections.get(0).getChildren()!=null && 
								sections.get(0).getChildren().getElements()!=null && 
								sections.get(0).getChildren().getElements().size()>0) 
						{
							addPrepareElements(sections.get(0));
						}
						else
						{
							additionalInfoLayout.setVisibility(View.GONE);
						}
						
					}
					//Prepare your info and additional info both are available
					else
					{
						// With two or more sections, index 0 fills the prepare rows when it has
						// elements, and index 1 fills additional info or hides that block when it
						// has none.
						if(i==(0))
						{

							if(sections.get((i))
									.getChildren()!=null && sections.get((i)).getChildren().getElements()!=null
									&& sections.get(i).getChildren().getElements().size()>0)
							{
								addPrepareElements(sections.get(i));
							}
							
						}
			    	    else if(i==1)
						{
							if((sections.get(i))!=null && sections.get(i).getChildren()!=null && 
									sections.get(i).getChildren().getElements()!=null && 
									sections.get(i).getChildren().getElements().size()>0) 
							{
							
							bindAdditionalInfo(sections.get(i));
							}
			    	    else
						{
								additionalInfoLayout.setVisibility(View.GONE);
						}
			    	    }
					
			    	    }
	    	    
					}
			}
		}
		else
		{
			// No sections at all: both optional blocks are removed so the screen ends after the
			// care team.
			prepareSurgeryLayout.setVisibility(View.GONE);
			additionalInfoLayout.setVisibility(View.GONE);
		}
	}
	
	
	/**	
	 * bindCareTeam method
	 * 
	 * method to add the Care Team Layout
	 */
	private void bindCareTeam() {
		// The care team block needs at least one provider; otherwise the whole block is hidden.
		if(surgeryDetail != null && surgeryDetail.getCareTeam() != null && surgeryDetail.getCareTeam().getProviders() != null && surgeryDetail.getCareTeam().getProviders().size() > 0){
					
			careTeamTitleText.setText(AppUtils.handleStrNull(surgeryDetail.getCareTeam()
					.getTitle()));

			careTeamProviders = surgeryDetail.getCareTeam().getProviders();
			// Providers are sorted in place by their natural order, which decides the row order in
			// the container.
			Collections.sort(careTeamProviders);
			for (Providers careTeamProvider : careTeamProviders) {
				// One inflated row per provider; rows with incomplete data are still added but
				// hidden by addCareTeamMember.
				addCareTeamMember(careTeamProvider);
			}
		}else{
			careTeamLayout.setVisibility(View.GONE);
		}
	}

	/**	
	 * bindAdditionalInfo method
	 * 
	 * method to add the Additional Information layout
	 */	
	private void bindAdditionalInfo(final Sections sectionsChildList) {

		// handleStrNull guards title and subtitle, so missing values do not reach setText as null.
		additionalInfoTitleText.setText(AppUtils.handleStrNull(sectionsChildList.getTitle()));
		subtitleText.setText(AppUtils.handleStrNull(sectionsChildList.getSubTitle()));

		// Callers pass this method only sections whose element list is non-empty, so element 0
		// below always exists.
		additionalInfoElements = sectionsChildList.getChildren()
				.getElements();
		// Sorting is in place, so the listeners below that read the section's element list see the
		// same sorted order.
		Collections.sort(additionalInfoElements);
		// With a single element the second row is hidden, so its listener below is never tapped.
		element1Text.setText(AppUtils.handleStrNull(additionalInfoElements.get(0).getTitle()));
		if (additionalInfoElements.size() > 1) {
			element2Text.setText(AppUtils.handleStrNull(additionalInfoElements.get(1).getTitle()));
		} else {
			element2Text.setVisibility(View.GONE);
		}
   		// The row for element 0 decides the wiring. If its url is "emailyourdoctor" in any case,
   		// row 1 emails the doctor and row 2 opens the past visit summary for element 1. Otherwise
   		// row 2 emails the doctor and row 1 opens the summary for element 0. Element 0 must have a
   		// non-null url here.
   		if(((ChildrenElements) sectionsChildList.getChildren().getElements().get(0)).getUrl().equalsIgnoreCase("emailyourdoctor")){
			element1Text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The email action is carried out by the host activity set in onAttach.
					actionInterface.openEmailYourDoctor();
				}
			});
			
			element2Text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					openPastVisitSummary((ChildrenElements) sectionsChildList.getChildren().getElements().get(1));
					
				}
			});
		}else{
			element2Text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					actionInterface.openEmailYourDoctor();
					
				}
			});
			
			element1Text.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View arg0) {
					openPastVisitSummary((ChildrenElements) sectionsChildList.getChildren().getElements().get(0));
				}
			});
		}	

	}

	/**
	 * Part of EmailDoctorListener but left empty; this screen's email rows call the host activity
	 * instead.
	 */
	@Override
	public void openEmailYourDoctor() {

	}

	
	/**	
	 * addPrepareElements method
	 * 
	 * method to add the prepare list elements
	 */	
	private void addPrepareElements(final Sections sectionsChildList) {


		// Sorted in place, so prepare rows appear in the elements' natural order.
		prepareElements=sectionsChildList.getChildren()
				.getElements();
		Collections.sort(prepareElements);
		for(final ChildrenElements element:prepareElements)
		{
			// The section is passed along only so each added row can set the section title as the
			// prepare header.
			addPrepareItem(element,sectionsChildList);
		}
		
	}
	
	/**	
	 * addPrepareItem method
	 * 
	 * method to add a single prepare list element; once the surgery date has passed only
	 * the "after surgery" elements are shown
	 */	
	
	private void addPrepareItem(final ChildrenElements element, Sections sectionsChildList) {
		
		// Once the surgery date is before the current date, only elements whose lowercased title
		// starts with the surgery_after string get a row; before that, every element gets one.
		if(DateUtils.getSurgeryDueDateInDateFormat(surgeryDetail.getDate()).before(DateUtils.getCurrentDateInDateFormat()))
		{
			// Any element that is not an after-surgery element hides the prepare header and adds
			// no row.
			if(!element.getTitle().toLowerCase().startsWith(getResources().getString(R.string.surgery_after)))
			{
				
				prepareSurgeryTitle.setVisibility(View.GONE);
			}else
			{
				
				// Each added row sets the header text again, so the header always holds this
				// section's title.
				prepareSurgeryTitle.setText(AppUtils.handleStrNull(sectionsChildList.getTitle()));
				// Inflated without a parent; it is attached by addView at the end of this branch.
				View child = LayoutInflater.from(context).inflate(R.layout.prepare_for_your_surgery_layout, null);
				ImageView memberImage= (ImageView) child.findViewById(R.id.member_image);
				LinearLayout mainContainerLayout = (LinearLayout) child.findViewById(R.id.main_container);
				TextView id= (TextView) child.findViewById(R.id.surgery_title);
				TextView id1= (TextView) child.findViewById(R.id.surgery_subtitle);
				id.setTypeface(regularFont);
				id1.setTypeface(regularFont);
				id.setText(AppUtils.handleStrNull(element.getTitle()));
				id1.setText(AppUtils.handleStrNull(element.getDescription()));
			 	// The phase is chosen from the lowercased title: it must start with the preparing,
			 	// day or after string and also contain the surgery or procedure string. These
			 	// resources are compared against lowercase text, so they match only if they are
			 	// lowercase themselves.
			 	lowerTitle =id.getText().toString().toLowerCase();  
				if(lowerTitle.startsWith(getResources().getString(R.string.surgery_preparing)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				{
					// The title view takes the running row count as its id, and the subtitle gets
					// a fixed id per phase along with the phase icon.
					id.setId(prepareCount);
					id1.setId(R.id.prepare_for_surgery_subtitle);
					memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepare));
					prepareTitles.add(id);
				}else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_day)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				{
					id.setId(prepareCount);
					id1.setId(R.id.day_of_surgery_subtitle);
					memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.day_ofsurgery));
					prepareTitles.add(id);
				}else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_after)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				{
					id.setId(prepareCount);
					id1.setId(R.id.after_surgery_subtitle);
					memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_surgery));
					prepareTitles.add(id);
				}
				// A row is clickable only when its element has a non-empty URL; otherwise it is
				// shown as plain text.
				if(element.getElementUrl()!=null && element.getElementUrl().length()>0){
					mainContainerLayout.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View arg0) {
							// Repeats the phase match at click time so the analytics event names
							// the phase that was opened.
							String lowerTitle =AppUtils.handleStrNull(element.getTitle().toLowerCase());
					        //Log which surgery link was opened
					        if(lowerTitle.startsWith(getResources().getString(R.string.surgery_preparing)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
						        {
						        Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_prepare_for_firebase));
						        }
					        else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_day)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
						        {
						        Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_day_of_firebase));
						        }
					        else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_after)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
						        {
					        	Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_after_firebase));
						        }
							// When checkNetworkAvailablity returns false, no browser is started
							// from here.
							if (AppUtils.checkNetworkAvailablity(context) ) {
								
									Uri uri = Uri.parse(element.getElementUrl());
									Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
									// Opens the URL with ACTION_VIEW. An IllegalStateException is
									// retried once on KitKat and later, and any other exception is
									// only logged, so a failed launch never crashes the screen.
									try {
										context.startActivity(intentUrl);
									} catch (IllegalStateException ISE) {
										if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT ) {
											context.startActivity(intentUrl);
										}
									} catch (Exception ex) {
										Logger.exception("Can't load the view");
									}
								}
						}
					});
				}
				// The counter grows only when a row is actually added, keeping the view ids
				// consecutive across calls.
				prepareSurgeryContainer.addView(child);
				prepareCount++;
			}
			
		}
		else
		{	
		// Before the surgery date every element is shown; this branch builds the row exactly as
		// the after-surgery branch above does.
		prepareSurgeryTitle.setText(AppUtils.handleStrNull(sectionsChildList.getTitle()));
		View child = LayoutInflater.from(context).inflate(R.layout.prepare_for_your_surgery_layout, null);
		ImageView memberImage= (ImageView) child.findViewById(R.id.member_image);
		LinearLayout mainContainerLayout = (LinearLayout) child.findViewById(R.id.main_container);
		TextView id= (TextView) child.findViewById(R.id.surgery_title);
		TextView id1= (TextView) child.findViewById(R.id.surgery_subtitle);
		id.setTypeface(regularFont);
		id1.setTypeface(regularFont);
		id.setText(AppUtils.handleStrNull(element.getTitle()));
		id1.setText(AppUtils.handleStrNull(element.getDescription()));
	 	// Same phase rule as above: a start-of-title match plus a surgery or procedure word picks
	 	// the icon and the subtitle id.
	 	lowerTitle =id.getText().toString().toLowerCase();  
		if(lowerTitle.startsWith(getResources().getString(R.string.surgery_preparing)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
		{
			id.setId(prepareCount);
			id1.setId(R.id.prepare_for_surgery_subtitle);
			memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepare));
			prepareTitles.add(id);
		}else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_day)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
		{
			id.setId(prepareCount);
			id1.setId(R.id.day_of_surgery_subtitle);
			memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.day_ofsurgery));
			prepareTitles.add(id);
		}else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_after)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
		{
			id.setId(prepareCount);
			id1.setId(R.id.after_surgery_subtitle);
			memberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_surgery));
			prepareTitles.add(id);
		}
		// Rows without an element URL get no click handler.
		if(element.getElementUrl()!=null && element.getElementUrl().length()>0){
			mainContainerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String lowerTitle =AppUtils.handleStrNull(element.getTitle().toLowerCase());
			        //Log which surgery link was opened
			        if(lowerTitle.startsWith(getResources().getString(R.string.surgery_preparing)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				        {
				        Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_prepare_for_firebase));
				        }
			        else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_day)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				        {
				        Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_day_of_firebase));
				        }
			        else if(lowerTitle.startsWith(getResources().getString(R.string.surgery_after)) && (lowerTitle.contains(getResources().getString(R.string.surgery))||lowerTitle.contains(getResources().getString(R.string.procedure))))
				        {
			        	Analytics.getInstance().logEvent(context, "surgery", "Action", "Launch web"+" "+context.getResources().getString(R.string.surgery_after_firebase));
				        }
					if (AppUtils.checkNetworkAvailablity(context) ) {
						
							Uri uri = Uri.parse(element.getElementUrl());
							Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
							// Same launch guard as above: retry on IllegalStateException for
							// KitKat and later, and log anything else.
							try {
								context.startActivity(intentUrl);
							} catch (IllegalStateException ISE) {
								if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT ) {
									context.startActivity(intentUrl);
								}
							} catch (Exception ex) {
								Logger.exception("Can't load the view");
							}
						}
				}
			});
		}

		// Adds the row and advances the id counter used for the next matched title.
		prepareSurgeryContainer.addView(child);
		prepareCount++;
		}
	}
	
	/**
	 * bindMemberPhoto method
	 * 
	 * method to show member photo on screen
	 */
	private void bindMemberPhoto() {
		// AppState keeps one photo per MRN for the whole app, so the session is asked for the
		// photo, or a default, only the first time an MRN is seen.
		if (AppState.getInstance().getUserImg().containsKey(packageData.getMrn())) {

		} else {
			AppState.getInstance().getUserImg()
					.put(packageData.getMrn(),session.getUserPhotoOrDefault(context, packageData.getMrn()));
		}

		// The cached value is cast to Bitmap and shown with rounded corners.
		memberImage
				.setImageBitmap(
						AppUtils.getRoundedRectBitmap(
								(Bitmap) AppState.getInstance().getUserImg().get(packageData.getMrn())));
		memberNameText.setText(packageData.getMemberName());
		memberNameText.setTypeface(mediumFont);
	}

	/**
	 * bindSurgeryInfo method
	 * 
	 * method to show surgery date, facility and instructions on screen
	 */
	private void bindSurgeryInfo() {
		// The date row is shown only when DateUtils formats the date to a non-empty string;
		// otherwise the row is removed.
		if(surgeryDetail != null && surgeryDetail.getDate() != null && !"".equalsIgnoreCase(DateUtils.getSurgeryDueDate(surgeryDetail.getDate()))){
			surgeryDayText.setText(DateUtils.getSurgeryDueDate(surgeryDetail.getDate()));
			surgeryDayText.setTypeface(regularFont);
		}else{
			surgeryDayText.setVisibility(View.GONE);
		}

		// handleStrNull turns a null name into a string compared with "", so both a null and an
		// empty name hide the row.
		if(surgeryDetail != null && surgeryDetail.getFacility() != null && !"".equalsIgnoreCase(AppUtils.handleStrNull(surgeryDetail.getFacility().getFacilityName()))){
			facilityText.setText(surgeryDetail.getFacility().getFacilityName());
		}else{
			facilityText.setVisibility(View.GONE);
		}

		if(surgeryDetail != null && surgeryDetail.getFacility() != null && surgeryDetail.getFacility().getAddress() != null){
			String addressLine1 = trimTrailingComma(surgeryDetail.getFacility().getAddress().getAddressLine1());
			String addressLine2 = formatAddress(surgeryDetail.getFacility().getAddress().getCity(), surgeryDetail.getFacility().getAddress().getState(),
					surgeryDetail.getFacility().getAddress().getZip());
			address1Text.setText(AppUtils.handleStrNull(addressLine1));
			address2Text.setText(AppUtils.handleStrNull(addressLine2));
			address1Text.setTypeface(regularFont);
			address2Text.setTypeface(regularFont);
		}else{
			((LinearLayout) rootView.findViewById(R.id.fac_location_layout)).setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, AppUtils.convertToDp(16, context));
			facilityText.setLayoutParams(params);
		}

		// The care team subtitle becomes the instruction text only when non-empty; otherwise the
		// layout's own text stays.
		if(surgeryDetail != null && surgeryDetail.getCareTeam() != null && !AppUtils.isEmpty(surgeryDetail.getCareTeam().getSubTitle())){
			instructionText.setText(surgeryDetail.getCareTeam().getSubTitle());
		}
	}



	/**
	 * fetchSurgeryDetail method
	 * 
	 * method to fetch surgery details from service
	 */
	private void fetchSurgeryDetail() {
		// Offline, no request is made; a network error dialog is shown and closing it ends the
		// screen through finishListener.
		if (AppUtils.isNetworkAvailable(context)) {
			// Starts the overlay under request code 0; loadDetail and the error paths close it
			// with finishActivity(0).
			getActivity().startActivityForResult(
					new Intent(context, TransparentFrameActivity.class),
					0);
			// Builds the call from the configured detail URL and the headers carrying device,
			// member, token and package info.
			Call<SurgeryDetailsRootResponse> call = NetworkClient.getNetworkServiceInstance().getAPI().getSurgeryDetail(ServiceUrls.getSurgeryDetailsUrl(), buildRequestHeaders());
			// Retrofit runs the call in the background and delivers these callbacks on the Android
			// main thread, so views can be touched directly in them.
			call.enqueue(new Callback<SurgeryDetailsRootResponse>() {
				@Override
				public void onResponse(Call<SurgeryDetailsRootResponse> call, Response<SurgeryDetailsRootResponse> response) {
					if (response != null) {
						// HTTP 200 goes on to body checks. A 401 starts a token refresh whose
						// success callback runs fetchSurgeryDetail again, which shows a new
						// overlay. Every other code closes the overlay and shows a server error
						// that ends the screen.
						switch (response.code()) {
							case 200:
								processResponseFor(response);
								break;
							case 401:
								TokenService.startGetAccessTokenService(context, 0, true, SurgeryDetailFragment.this);
								break;
							default:
								getActivity().finishActivity(0);
								dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
								dialog.showDialog();
								break;
						}
					} else {
						// A null response is treated like an unexpected status code.
						getActivity().finishActivity(0);
						dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
						dialog.showDialog();
					}
				}

				@Override
				public void onFailure(Call<SurgeryDetailsRootResponse> call, Throwable throwable) {
					// Transport failures, such as no connection or a timeout, show the generic
					// server error.
					showServerError();
				}
			});

		}else{
			dialog = new AlertDialogWrapper(context,context.getString(R.string.network_error),context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),finishListener,null,null);

			dialog.showDialog();
		}
	}


	/**
	 * Continues only when the body, its response object and its product are all present; otherwise
	 * a server error ends the screen.
	 */
	public void processResponseFor(Response<SurgeryDetailsRootResponse> response) {
		
		if (response.body() != null && response.body().getResponse() != null
				&& response.body().getResponse().getProduct() != null) {

			// The typed body is turned back into JSON with Gson, because the JSON string is what
			// gets stored in the database and then parsed by loadDetail, the same path as cached
			// data.
			Gson gson = new Gson();
			String json = gson.toJson(response.body());
			handleDetailResponse(json); 
		} else {
			getActivity().finishActivity(0);
			dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
			dialog.showDialog();
		}
	}

	private void handleDetailResponse(String json) {
		// An empty or null string is handled like a bad response: close the overlay and show the
		// error that ends the screen.
		if (json != null && json.length() != 0 && !json.equalsIgnoreCase("") ) {
			try {
				JSONObject jsonRoot = new JSONObject(json);
				// getJSONObject and getInt throw JSONException when "response" or "statusCode" is
				// missing, which lands in the catch below; optJSONObject instead gives null for a
				// missing product.
				JSONObject response = jsonRoot.getJSONObject("response");
				int statusCode = response.getInt("statusCode");
				JSONObject product = response.optJSONObject("product");
				// Status 0 means data to show; 10, 20 and 125 each have their own error handler;
				// any other value shows the generic server error.
				switch (statusCode) {
				case 0:
					handleProductJson(product, json);
					break;
				case 10:
					showErrorStatus10();
					break;
				case 20:
					showErrorStatus20();
					break;
				case 125:
					showSignOffError();
					break;
				default:
					showServerError();
				}

			} catch (JSONException e) {
				// Malformed JSON is logged and then handled like any other bad response.
				Logger.exception(e.getMessage());
				getActivity().finishActivity(0);
				dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
				dialog.showDialog();
			}
		} else {
			getActivity().finishActivity(0);
			dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
			dialog.showDialog();
		}
	}

	/**
	 * openPastVisitSummary method
	 * 
	 * method to open past visit summary homepage
	 */
	private void openPastVisitSummary(final ChildrenElements element ) {

		// Offline, a network error dialog is shown that only dismisses itself and leaves this
		// screen open.
		if (AppUtils.isNetworkAvailable(context)) {

			// Sets AppState's JavaScript setting to 3 before the web view is launched.
			AppState.getInstance().setEnableJavaScript(3); 
			// The URL comes from the app profile config under "kpPastVisitSummaryUrl"; when it is
			// missing an error dialog is shown and no page opens.
			String pastVisitSummaryUrl = AppUtils
					.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl");

			if (pastVisitSummaryUrl == null) {
				AppUtils.showErrorDialog(context);
			} else {
		        Analytics.getInstance().logEvent(context, "past_visits", "Source", "Surgery Package");
				// Opens the page in the app's web view with the past visits title and the package
				// member's MRN.
				AppUtils.launchAEMPageInAppWebView(context, getActivity(),
						context.getString(R.string.past_visits),
						pastVisitSummaryUrl, packageData.getMrn(),
						true);
			}
		} else {
			dialog = new AlertDialogWrapper(context,context.getString(R.string.network_error),context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}

			},null,null);
			dialog.showDialog();
			
		}
	}
	/**
	 * Generic server error: closes the overlay, then shows a dialog whose OK ends the screen.
	 */
	private void showServerError() {
		getActivity().finishActivity(0);
		dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),context.getString(R.string.ok_text),finishListener,null,null);
		
		dialog.showDialog();
	}
	
	/**
	 * Title comes from ErrorMapper for code 10 and the message from a string resource; the dialog
	 * is shown only when isFragmentManagerNull returns false.
	 */
	private void showErrorStatus10() {
		getActivity().finishActivity(0);
		KPError error = new ErrorMapper().getErrorDetails(10);

		if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {

			dialog = new AlertDialogWrapper(context,error.getTitle(),context.getString(R.string.error_statuscode_10),context.getString(R.string.ok_text),finishListener,null,null);
		
			dialog.showDialog();
		}
	}

	/**
	 * Same pattern as status 10: ErrorMapper title, string-resource message, and the same fragment
	 * manager guard.
	 */
	private void showErrorStatus20() {
		getActivity().finishActivity(0);
		KPError error = new ErrorMapper().getErrorDetails(20);
		if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {

			dialog = new AlertDialogWrapper(context,error.getTitle(),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
		
			dialog.showDialog();
		}

	}
	/**
	 * Both the title and the message come from ErrorMapper for code 125. OK signs the user off
	 * through the session instead of just closing this screen, so the context must be an Activity.
	 */
	private void showSignOffError() {
		getActivity().finishActivity(0);
		KPError error = new ErrorMapper()
				.getErrorDetails(125);
		
		dialog = new AlertDialogWrapper(context,error.getTitle(),error.getMessage(),
				getString(R.string.ok_text),new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int arg1) {

						dialog.dismiss();
						AppState.getInstance().setClickFlg(false);
						session.signOff((Activity)context);
					}
				},null,null);
		
		dialog.showDialog();
	}
	
	/**
	 * onPermissionReceived method
	 * 
	 * captures the user's response on permission request
	 * 
	 * @param requestCode
	 * @param result
	 */
	public void onPermissionReceived(final int requestCode, boolean result) {
		// Clears the fragment that requestLocationAndDirections registered, so later permission
		// results are not sent here.
		AppState.getInstance().currentFragment = null;
		if (result) {
			// Only request code 104, the location request from requestLocationAndDirections, leads
			// to directions; any other granted code does nothing.
			switch (requestCode) {
				
			case 104:
				openDirections();
					
				break;
			
			}
		} else {
			// A denial shows PermissionUtils' message for that code, and the screen stays open.
			String CustomMessage = PermissionUtils.permissionDeniedMessage(requestCode, context);
			
			dialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied), CustomMessage, context.getString(R.string.ok_text), permissionDeniedListener, null, null);
			dialog.showDialog();
		}
	}

	
	
	/**
	 * onPermissionCheckWithNeverAskAgain method
	 * 
	 * take actions when user chooses to check "never ask again" checkbox
	 * 
	 * @param requestCode
	 * @param neverAskAgain
	 */
	public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean neverAskAgain) {
		// Like a plain denial, but the message also points the user to settings, since the system
		// will not ask again.
		AppState.getInstance().currentFragment = null;
		String CustomMessage = PermissionUtils.permissionDeniedMessage(requestCode, context);
		
		dialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied), CustomMessage+" "+context.getResources().getString(R.string.permission_denied_settings), context.getString(R.string.ok_text), permissionDeniedListener, null, null);
		dialog.showDialog();
	}
	
	/**
	 * Shared by both denial dialogs: clears the registered fragment and the click flag so another
	 * tap can start the flow again.
	 */
	private final DialogInterface.OnClickListener permissionDeniedListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			AppState.getInstance().currentFragment = null;
			AppState.getInstance().setClickFlg(false);
			dialog.dismiss();
			
		}
	};
	
	/**
	 * onClick(View) method
	 * 
	 * method to implement the click Listener
	 */
	@Override
	public void onClick(View view) {
		// Only the facility address row has this fragment as its click listener; other ids are
		// ignored.
		switch(view.getId()){
		case R.id.fac_location_layout:
			 requestLocationAndDirections();
			break;
		}
	}
	
	
	/**
	 * requestLocationAndDirections() method
	 * 
	 * This method request permission for ACCESS_FINE_LOCATION and opens in map
	 * 
	 */
	private void requestLocationAndDirections() {
		
		// When checkVersionCode returns true, this fragment is registered so the permission result
		// can be sent back. Directions open at once only if checkRuntimePermission reports the
		// permission as already held; otherwise they wait for onPermissionReceived with code 104.
		// When checkVersionCode returns false, directions open without a check.
		if (PermissionUtils.checkVersionCode()) {
			
			AppState.getInstance().currentFragment = this; 

			if (PermissionUtils.checkRuntimePermission(104,Manifest.permission.ACCESS_FINE_LOCATION , context)) {
				openDirections();
				
			}

		} else {
			openDirections();
		}
		
	}
	
	/**
	 * openDirections() method
	 * 
	 * open device's preferred map from the source location to the facility location by composing a string.
	 */
	private void openDirections() {
		// The locator comes from the session and must be initialized before GPS availability and
		// the current location are read.
		locationUtil = session.getLocationUtilInstance(context);
		locationUtil.initializeLocator(context);
		// When isGpsAndDataAvailable fails, the click flag is cleared and no map opens.
		if (!AppUtils.isGpsAndDataAvailable(context, locationUtil))
		{

			AppState.getInstance().setClickFlg(false);
			return;
		}
		currentLocation = locationUtil.getCurrentLocation();
				String urlStr;
		// Only when both facility coordinates are empty is the route built from the address text;
		// if either coordinate is present the coordinate form below is used.
		if(AppUtils.isEmpty(surgeryDetail.getFacility().getLatitude()) && AppUtils.isEmpty(surgeryDetail.getFacility().getLongitude()))
		{
			
			// Tries to turn the device coordinates into an address for the start point. When that
			// gives an empty string, the raw "lat,lon" start is used instead.
			String addresses = AppUtils.getAddresses(context,currentLocation.getLatitude(),currentLocation.getLongitude());
			
			if(!AppUtils.isEmpty(addresses))
			{
			StringBuffer url = new StringBuffer();
			// Route from the resolved current address to the facility address
			url.append("https://maps.google.com/maps?saddr=").
			append(Uri.encode(addresses)).append("&daddr=").append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getAddressLine1())).
			append((!AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getAddressLine1()))?" ":"").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getCity())).
			append(AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getCity())?"":",").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getState())).
			append(AppUtils.isEmpty((surgeryDetail.getFacility().getAddress().getState()))?"":" ").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getZip())).toString()));
			 urlStr = url.toString();
			}
			else
			{
			StringBuffer sbh = new StringBuffer();
			// Route from the current coordinates to the facility address
			sbh.append("https://maps.google.com/maps?saddr=").
			append(currentLocation.getLatitude()).append(",").
			append(currentLocation.getLongitude()).append("&daddr=").append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getAddressLine1())).
			append((!AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getAddressLine1()))?" ":"").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getCity())).
			append(AppUtils.isEmpty(surgeryDetail.getFacility().getAddress().getCity())?"":",").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getState())).
			append(AppUtils.isEmpty((surgeryDetail.getFacility().getAddress().getState()))?"":" ").append(AppUtils.handleStrNull(surgeryDetail.getFacility().getAddress().getZip())).toString()));
			
			 urlStr= sbh.toString();
			}}
		else
		{
			// Coordinate form: both start and destination are plain "lat,lon" pairs, so no
			// encoding is needed.
			StringBuffer sbh = new StringBuffer();
			// Route from the current coordinates to the facility coordinates
			sbh.append("https://maps.google.com/maps?saddr=").
			append(currentLocation.getLatitude()).append(",").
			append(currentLocation.getLongitude()).append("&daddr=").append(surgeryDetail.getFacility().getLatitude())
			.append(",").append(surgeryDetail.getFacility().getLongitude());
			
			 urlStr= sbh.toString();
		}
		
		// Passes the finished URL to AppUtils.getDirection and clears the click flag so the row
		// can be tapped again.
		AppUtils.getDirection(context, urlStr);
		AppState.getInstance().setClickFlg(false);

	}
	
	/**
	 * formatAddress method
	 * 
	 * @param city
	 * @param state
	 * @param zip
	 * 
	 * format facility city, state and zip
	 */
	private String formatAddress(String city, String state, String zip) {
		// Each part is added only when non-null and non-empty: the city with ", " and the state
		// with " ". For example C, S, Z give "C, S Z", and a missing zip gives "C, S " with a
		// trailing space.
		StringBuilder address = new StringBuilder();

		if ( city != null && city.length() > 0) {
			address.append(city);
			address.append(", ");
		}

		if ( state != null && state.length() > 0) {
			address.append(state);
			address.append(" ");
		}

		if ( zip != null && zip.length() > 0) {
			address.append(zip);

		}

		String addr = address.toString();
		if(addr.endsWith(","))
		{
			addr=addr.substring(0,addr.length()-2);
		}
		return addr;
	}
	
	/**
	 * trimTrailingComma method
	 * 
	 * @param addressLine1
	 * 
	 * Remove trailing comma
	 */
	
	private String trimTrailingComma(String addressLine1) {
		// A null or empty line gives "", so the caller never sees null.
		StringBuilder address = new StringBuilder();
		
		if ( addressLine1 != null && addressLine1.length() > 0) {
			address.append(addressLine1);
			
		}
		String addr = address.toString();
		// Removes only one trailing comma: "X,," becomes "X,".
		if(addr.endsWith(","))
		{
			addr=addr.substring(0,addr.length()-1);
		}
		return addr;
	}
	
	private void addCareTeamMember(final Providers provider) {
		// One row per provider, inflated without a parent and added to the care team container at
		// the end.
		View child = LayoutInflater.from(context).inflate(R.layout.care_team_layout, null);
		final ImageView imageView = (ImageView) child.findViewById(R.id.careteam_member_img);
		TextView doctorNametTextView=(TextView) child.findViewById(R.id.careteam_doctorname);
		TextView doctorSpecialityTextView=(TextView) child.findViewById(R.id.careteam_speciality);
		// The name opens the provider's home page only when a URL exists; otherwise it is grayed
		// to show it is not a link.
		if(provider.getHomePageUrl()!=null && provider.getHomePageUrl().length()>0){
			doctorNametTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Same launch guard as the prepare rows: no browser offline, one retry on
				// IllegalStateException for KitKat and later, and other errors only logged.
				if (AppUtils.checkNetworkAvailablity(context) )
				{
					Uri uri = Uri.parse(provider.getHomePageUrl());
					Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
					try {
						context.startActivity(intentUrl);
					} catch (IllegalStateException ISE) {
						if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT ) {
							context.startActivity(intentUrl);
						}
					} catch (Exception ex) {
						Logger.exception("Can't load the view");
					}
				}
			}
		});
	}else{
		doctorNametTextView.setTextColor(ContextCompat.getColor(context, R.color.kp_gray_text_color));
	}
		// A row is filled only when display name, title and specialty are all non-empty; otherwise
		// it is added but hidden, so it takes no space.
		if(provider.getDisplayName()!=null && provider.getDisplayName().length()>0
				&& provider.getTitle() != null && provider.getTitle().length() > 0
				&& provider.getDisplaySpecialty() != null && provider.getDisplaySpecialty().length() > 0) {
			ImageRequest request=null;
			String photoURL = provider.getPhoto();
			if(provider.getPhoto()!=null && (!provider.getPhoto().contains("https")))
			{
				photoURL = provider.getPhoto().replace("http", "https");
			}
			if(photoURL != null)
			{
				// Volley loads the photo asynchronously with max width and height 0, so it is not
				// scaled down. Success shows it cropped to a circle and failure shows a
				// placeholder drawable.
				request = new ImageRequest(photoURL,new com.android.volley.Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap response) {
						imageView.setImageBitmap(AppUtils.getCircleBitmap(response));
					}
				}, 0, 0, ImageView.ScaleType.CENTER_CROP, null, new com.android.volley.Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError error) {
						imageView.setImageResource(R.drawable.choose_doctor_card_image_background);
					}
				});
				ImageLoaderManager.getInstance(context).getRequestQueue().add(request);
			}
			else
			{
				// With no photo URL, the bundled profile image is shown with rounded corners.
				Bitmap b = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.profile_image);
				imageView.setImageBitmap(AppUtils.getRoundedRectBitmap(b));
			}
			// The name line is display name, a space, then title.
			doctorNametTextView.setText(AppUtils.handleStrNull(provider.getDisplayName())+" "+AppUtils.handleStrNull(provider.getTitle()));
			doctorNametTextView.setTypeface(regularFont);
			doctorSpecialityTextView.setText(AppUtils.handleStrNull(provider.getDisplaySpecialty()));
			doctorSpecialityTextView.setTypeface(regularFont);
		}
		else{
			child.setVisibility(View.GONE);
		}

		careTeamMemberLayout.addView(child);
	}
	
	private void handleProductJson(JSONObject product,String responseJson) {
		
		// An empty product object, one with no keys, is not stored and shows an error instead.
		if ( product.length() > 0) {
			// Stores the full response JSON for this member and package so the next launch loads
			// it from onCreateView without a network call.
			AppUtils.updateSurgeryDetailDB(packageData.getMrn(), 
					packageData.getProductType(), packageData.getPackageType(), responseJson, context);
			
			loadDetail(responseJson);
		}
		else {

			// If isFragmentManagerNull returns true, the method returns here with no dialog.
			if(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)){
				return;
			}
			getActivity().finishActivity(0);

			// Empty-product error: no title, the status-20 message, and OK ends the screen.
			dialog = new AlertDialogWrapper(context,"",context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);

			dialog.showDialog();
		}
	}


	private String buildMemberInfo(){
		StringBuilder memberDetails = new StringBuilder();

		// Builds "mrn <session MRN>;targetMrn <package MRN>;guid <session GUID>;", with each key
		// and value separated by a space and each pair ending in a semicolon.
		memberDetails.append("mrn").append(" ")
		.append(session.getMRN(context)).append(";")
		.append("targetMrn").append(" ")
		.append(packageData.getMrn())
		.append(";")
		.append("guid").append(" ")
		.append(session.getGuid(context)).append(";");

		return memberDetails.toString();

	}


	@Override
	public void tokenRefreshSuccess(int requestCode, boolean runOnUiThread) {
		fetchSurgeryDetail();
	}

	@Override
	public void tokenRefreshError(int requestCode, boolean runOnUiThread) {
		getActivity().finishActivity(0);
		dialog = new AlertDialogWrapper(context,context.getString(R.string.server_error_title),context.getString(R.string.error_status_20),context.getString(R.string.ok_text),finishListener,null,null);
		dialog.showDialog();
	}
	/**
	 * buildRequestHeaders method
	 * 
	 * method to prepare request header parameters
	 */
	private Map<String, String> buildRequestHeaders() {
		// Headers carry device info, member info, session token, package and product types, and an
		// Authorization value of token type, a space, and access token.
		Map<String, String> header = new HashMap<String, String>();

		header.put("X-deviceInfo", AppUtils.getDeviceInfoHeader());
		header.put("X-memberInfo", buildMemberInfo());
		header.put("X-token", session.getToken(context));
		header.put("X-packageType", packageData.getPackageType());
		header.put("X-productType", packageData.getProductType());
		header.put("Authorization", session.getTokenType(context)+" "+session.getAccessToken(context));

		// A Cookie header is added only when AppUtils returns cookies for the detail URL.
		String cookie = AppUtils.getCookies(ServiceUrls.getSurgeryDetailsUrl());
		if(cookie != null)
		{	
			header.put("Cookie", cookie);
		}

		return header;
	}
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The host must implement EmailDoctorListener because the additional-info rows call it;
		// any other host fails at attach time with a ClassCastException.
		if (activity instanceof EmailDoctorListener) {
			actionInterface = (EmailDoctorListener) activity;
		} else {
			throw new ClassCastException(activity.toString()
					+ " Must implemenet SurgeryActionInterface");
		}
	}

}
