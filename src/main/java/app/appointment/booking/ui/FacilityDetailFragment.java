/*
 * Shows one facility's details, taking its id and favourite flag from the fragment arguments.
 * onCreateView wires the views in initUI. loadData then reads the name, aliases, sites and
 * departments through DataServiceFacade and appends one block per site to detailLayout.
 * populateDepartments builds a DeptAdapter over each department's details and hours, and the
 * expandable department list gets an explicit height summed from its measured rows. The support
 * action bar is hidden in initUI and shown again in onDestroy, and tapping the star flips the
 * favourite flag, stores it and syncs saved favourites.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetailWithHours;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacList;

/**
 *  FacilityDetailFragment is fragment class.
 * 
 */
public class FacilityDetailFragment extends Fragment implements OnClickListener {
	/**
	 * Facility id.
	 */
	public String facilityId;
	/**
	 * Context of the hosting activity.
	 */
	public Context appContext;
	/**
	 * Dismiss image.
	 */
	public ImageView dismissImage;
	/**
	 * Favourite image.
	 */
	public ImageView favouriteImage;
	/**
	 * Facility name text view.
	 */
	public TextView facNameText;
	/**
	 * Facility detail linear layout.
	 */
	public LinearLayout detailLayout;
	
	/**
	 *  Facility data service facade instance.
	 */ 
	public DataServiceFacade facilityRepository;
	
	/**
	 * FacDetails List.
	 */
	public List<FacDetails> facDetailsList;
	/**
	 * FacilityDetails Actionbar Layout.
	 */
	public RelativeLayout actionBarLayout;
	/**
	 * Location helper instance.
	 */
	public LocationTracker locationHelper;
	/**
	 * Current location.
	 */
	public Location currentLocation;
	
	/**
	 * Favourite facility flag.
	 */
	public String favouriteFlag;
	

	/**
	 * Department details List.
	 */
	public List<DeptDetails> deptDetailsList;
	
	/**
	 * Department list.
	 */
	public List<DeptList> deptList;
	
	/**
	 * Department expandable list.
	 */
	public ExpandableListView deptListView;
	
	/**
	 * Department hours list.
	 */
	public List<DeptHRDetails> deptHrDetailsList;
	
	/**
	 *  GroupNames Array.
	 */
	public List<String> groupNames;
	
	/**
	 *  Department details Hash map.
	 */
	public HashMap<String, DeptDetailWithHours> deptDetailsMap;
	
	/**
	 *  DeptDetailWithHours object.
	 */
	public DeptDetailWithHours deptDetailWithHours;
	
	/**
	 * Aliases name textview.
	 */
	public TextView aliasesTxtView;
	
	/**
	 * Selected Dept text view.
	 */
	public TextView selectedDeptTxtView;
	
	
	
	/**
	 * Override on create view method.
	 * @param inflater
	 * 		LayoutInflater
	 * @param container
	 * 		ViewGroup
	 * @param savedInstanceState
	 * 		Bundle
	 * @return View
	 * 		View instance.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fac_detail_layout, container, false);
		// appContext must be set before initUI, which passes it to AppUtils for fonts, and before
		// every repository call that follows.
		appContext = getActivity();
		Analytics.getInstance().logScreenEvent(appContext, "Facility Details");
		Bundle bundle = this.getArguments();
		facilityId = bundle.getString("facid");
		// The bundle must carry "facid" and "facfav". The flag read here is replaced in
		// loadFacilityInfo whenever the facility record is found.
		favouriteFlag = bundle.getString("facfav");
		facilityRepository = DataServiceFacade.getInstance(appContext);
		initUI(rootView);
		// loadData fills deptList, which populateDepartments reads, so these two calls must stay
		// in this order.
		loadData();
		populateDepartments();
		return rootView;

	}

	/**
	 * Method for setting Departments.
	 */
	public final void populateDepartments() {
		// Both collections are rebuilt on every call, so a repeated call does not stack groups.
		// The map is keyed by department name, so two departments with the same name add two group
		// names but keep only the later entry.
		groupNames = new ArrayList<String>();
		deptDetailsMap = new HashMap<String, DeptDetailWithHours>();
		// With no departments the header label is hidden and no adapter is set, so the later
		// resize calls return early on a null adapter.
		if (deptList != null && !deptList.isEmpty()) {
			selectedDeptTxtView.setVisibility(View.VISIBLE);
			for (int i = 0; i < deptList.size(); i++) {
				deptDetailsList = null;
				deptHrDetailsList = null;
				// A fresh DeptDetailWithHours per department gives each map entry its own details
				// and hours lists, both fetched for the pair of department id and facility id.
				deptDetailWithHours = new DeptDetailWithHours();
				groupNames.add(deptList.get(i).getDeptName());
				deptDetailsList = facilityRepository.getDeptDetails(appContext, deptList.get(i).getDeptId(), facilityId);
				deptHrDetailsList = facilityRepository.getDeptHRDetails(appContext, deptList.get(i).getDeptId(), facilityId);
				deptDetailWithHours.setDeptDetailsArrList(deptDetailsList);
				deptDetailWithHours.setDeptHoursArrList(deptHrDetailsList);
				deptDetailsMap.put(deptList.get(i).getDeptName(), deptDetailWithHours);
			}
			DeptAdapter adapter = new DeptAdapter(appContext, groupNames, deptDetailsMap);
			deptListView.setAdapter(adapter);
			// All groups start collapsed, so this first height counts only group rows.
			getExpandableListViewSize(deptListView);
			 // Expanding a group closes the others
	        deptListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				@Override
	            public void onGroupExpand(int groupPosition) {
					// Expanding a group collapses every other group, so at most one department is
					// open once a group expands.
					DeptAdapter delistAdapter = (DeptAdapter) deptListView.getExpandableListAdapter();
					if (delistAdapter == null) {
						return;
					}
					// Collapse all other groups but leave the one that just got
		            // clicked open.
					for (int i = 0; i < delistAdapter.getGroupCount(); i++) {
					    if (i != groupPosition) {
					        deptListView.collapseGroup(i);
					    }
					}
	            }
	        });
		} else {
			selectedDeptTxtView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Method for getting Totalheight of ExpandableListView.
	 * @param expandablelistView
	 * 		ExpandableListView
	 */
	public static void getExpandableListViewSize(final ExpandableListView expandablelistView) {
		DeptAdapter adapter = (DeptAdapter) expandablelistView.getExpandableListAdapter();
		if (adapter == null) {
			return;
		}
		// Each group view is measured with measure(0, 0), and a spec of 0 is UNSPECIFIED. Each row
		// therefore reports its natural height, with no width constraint.
		int totalHeight = 0;
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			View listItem = adapter.getGroupView(i, false, null, expandablelistView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = expandablelistView.getLayoutParams();
		// Dividers sit only between groups, hence groupCount - 1 of them. For example, three 60 px
		// groups with a 2 px divider give 180 + 2 * 2 = 184 px.
		params.height = totalHeight + (expandablelistView.getDividerHeight()
				* (adapter.getGroupCount() - 1));
		expandablelistView.setLayoutParams(params);
	}
	
	/**
	 * Override method for onStart lifecycle method.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Override method for onDestroy lifecycle method.
	 */
	@Override
	public void onDestroy() {
		// Restores the support action bar that initUI hid while this screen was showing.
		super.onDestroy();
		((AppCompatActivity) getActivity()).getSupportActionBar().show();
	}

	/**
	 * initialize ui.
	 * @param rootView
	 * 		view
	 */
	public final void initUI(View rootView) {
		((AppCompatActivity) getActivity()).getSupportActionBar().hide();
		// Setting even a null listener makes a View clickable, so taps on the custom bar are
		// consumed by it.
		actionBarLayout = (RelativeLayout) rootView.findViewById(R.id.lyt_actionbar);
		actionBarLayout.setOnClickListener(null);
		facNameText = (TextView) rootView.findViewById(R.id.txt_facname);
		selectedDeptTxtView = (TextView) rootView.findViewById(R.id.txt_selected_dept);
		selectedDeptTxtView.setTypeface(AppUtils.setFontStyle(appContext,
				"Roboto-Medium.ttf"));
		detailLayout = (LinearLayout) rootView.findViewById(R.id.fac_dtl_lyt_linearLayout);
		dismissImage = (ImageView) rootView.findViewById(R.id.img_dismiss);
		dismissImage.setOnClickListener(this);
		// The star starts with the id img_unfavourite. loadFacilityInfo and toggleFavourite swap
		// its id to match the state, and onClick routes both ids to toggleFavourite.
		favouriteImage = (ImageView) rootView.findViewById(R.id.img_unfavourite);
		favouriteImage.setOnClickListener(this);
		aliasesTxtView = (TextView) rootView.findViewById(R.id.txt_fac_dtl_aliases_name);
		deptListView = (ExpandableListView) rootView.findViewById(R.id.fac_dep_dtl_expn_listview);
		// Returning false leaves the expand or collapse to the list itself. The resize therefore
		// runs before the group changes state and has to predict the state after the click.
		deptListView.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				resizeListOnGroupClick(parent, groupPosition);
				return false;
			}
		});
	}

	/**
	 * load data for screen.
	 */
	public final void loadData() {
		// The facility header and star are filled before the site blocks are appended.
		loadFacilityInfo();
		// locationHelper must be set here because the address click handler reads it later.
		locationHelper = facilityRepository.getLocationUtilInstance(appContext);
		facDetailsList = facilityRepository.getFacDetails(appContext, facilityId);
		deptList = facilityRepository.getFacDeptDetails(appContext, facilityId);
	
		// indexOf returns the position of the first equal element. The address handler uses that
		// index to look up the site's coordinates in facDetailsList.
		for (FacDetails facDetails : facDetailsList) {
			addFacilityView(facDetails.getSiteName(), facDetails.getSiteAddress(),
					facDetails.getSitePhoneNo(), facDetailsList.indexOf(facDetails), detailLayout);
		}
	}

	/**
	 *  Load facility information.
	 */
	public final void loadFacilityInfo() {

		FacList facilityNameDetails = facilityRepository.getFacilityName(appContext, facilityId);
		String aliasesName = facilityRepository.getFacilityAliasesName(appContext, facilityId);

		// With no record, the name is blank and favouriteFlag keeps the value from the arguments,
		// with the star left unfilled.
		if (facilityNameDetails == null) {
			facNameText.setText("");    
		} else {
			facNameText.setText(facilityNameDetails.getFacName());
			favouriteFlag = facilityNameDetails.getFacFavourite();
			// Only "1" fills the star and swaps the id; any other value keeps the outline star and
			// the img_unfavourite id.
			if (facilityNameDetails.getFacFavourite().equals("1")) {
				favouriteImage.setImageResource(R.drawable.icon_star_filled);
				favouriteImage.setId(R.id.img_favourite);
			}
		}
		
		// Aliases are shown only when present.
		if (aliasesName != null && aliasesName.length() > 0) {
			// The alias text is appended to a prefix taken from a string resource.
			aliasesTxtView.setText(getString(R.string.including_facaliases) + aliasesName);
			aliasesTxtView.setVisibility(View.VISIBLE);
		} else {
			aliasesTxtView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * method to resize list on group click.
	 * @param parent
	 * 		list view
	 * @param groupPosition
	 * 		position
	 */
	public final void resizeListOnGroupClick(final ExpandableListView parent, final int groupPosition) {
		DeptAdapter adapter = (DeptAdapter) parent.getExpandableListAdapter();	    
		if (adapter == null) {
            return;
        }
 	    int totalHeightofListView = 0;
        // Rows are measured at exactly the list's width, so text that wraps is measured at its
        // real height, while the height stays UNSPECIFIED.
        int desiredWidth = MeasureSpec.makeMeasureSpec(parent.getWidth(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View groupItem = adapter.getGroupView(i, false, null, parent);
            groupItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
            totalHeightofListView += groupItem.getMeasuredHeight();
            
            // A group's children are counted when it will be open after this click: either already
            // expanded and not the one clicked, or collapsed and the one clicked. For example,
            // clicking the expanded group 0 while group 1 is collapsed counts neither group's
            // children, so the list shrinks to the group rows.
            if(((parent.isGroupExpanded(i)) && (i != groupPosition))
                    || (!(parent.isGroupExpanded(i)) && (i == groupPosition))){
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View listItem = adapter.getChildView(i, j, false, null, parent);
                    listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);

                    totalHeightofListView += listItem.getMeasuredHeight();
                }
            }
        }
        
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        int height = totalHeightofListView
                + (parent.getDividerHeight() * (adapter.getGroupCount() - 1));
        params.height = height;
        parent.setLayoutParams(params);
        // The layout pass is requested so the new height takes effect at once.
        parent.requestLayout();
	}

	/**
	 * Add Facility details.
	 * @param siteName
	 * 		site name
	 * @param addressStr
	 * 		address
	 * @param phoneNumber
	 * 		phone number
	 * @param index
	 * 		index
	 * @param layout
	 * 		linear layout
	 */
	public final void addFacilityView(String siteName, final String addressStr,
			String phoneNumber, final int index, LinearLayout layout) {
		// All three views are created for every site, but only those with non-empty text are added
		// to the layout.
		TextView siteNameTxt = new TextView(appContext);
		final TextView siteAddressTxt = new TextView(appContext);
		final TextView sitePhoneTxt = new TextView(appContext);
		siteAddressTxt.setPadding(0, 
				AppUtils.convertPXtoDP(appContext, 4),
				0,
				AppUtils.convertPXtoDP(appContext, 4));
		siteAddressTxt.setMinHeight(AppUtils.convertToDp(48, appContext));

		sitePhoneTxt.setPadding(0,
				AppUtils.convertPXtoDP(appContext, 13),
				0,
				AppUtils.convertPXtoDP(appContext, 13));
		sitePhoneTxt.setMinHeight(AppUtils.convertToDp(48, appContext));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// These params get 16 dp left, top and bottom margins and are used only for the site name.
		params.setMargins(AppUtils.convertToDp(16, appContext),
				AppUtils.convertToDp(16, appContext), 0,
				AppUtils.convertToDp(16, appContext));

		if (siteName != null && siteName.length() > 0) {
			siteNameTxt.setTypeface(AppUtils.setFontStyle(appContext,
					"Roboto-Regular.ttf"), Typeface.BOLD);
			siteNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
			siteNameTxt.setText(siteName);
			siteNameTxt.setTextColor(ContextCompat.getColor(appContext, R.color.lables_txt_color));
			layout.addView(siteNameTxt, params);
		}

		// A new params object is needed because the first one is already attached to siteNameTxt.
		if (addressStr != null && addressStr.length() > 0) {
			// Use a separate layout params object with its own margins for the address
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.setMargins(AppUtils.convertToDp(16, appContext),
					AppUtils.convertToDp(8, appContext), 0, 0);

			siteAddressTxt.setTypeface(AppUtils.setFontStyle(appContext,
					"Roboto-Regular.ttf"), Typeface.NORMAL);
			siteAddressTxt.setText(addressStr);
			// appended hint along with facility address
			siteAddressTxt.setContentDescription(String.format(getString(R.string.fac_address),addressStr));
			siteAddressTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
			siteAddressTxt.setTextColor(ContextCompat.getColor(appContext, R.color.appt_textview_calendar));
			// addView with params below replaces this WRAP_CONTENT setting, so the address takes
			// the full width with 16 dp left and 8 dp top margins.
			siteAddressTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			layout.addView(siteAddressTxt, params);

			siteAddressTxt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The tap does nothing unless AppUtils reports both GPS and data as available.
					if (!AppUtils.isGpsAndDataAvailable(appContext, locationHelper)) {
						return;
					}
					if (getFacDetailsListOf(FacilityDetailFragment.this) != null
							&& getFacDetailsListOf(FacilityDetailFragment.this).size() > 0) {
						// The current location is re-read on each tap, and the URL is built from
						// this stored value.
						setCurrentLocation(FacilityDetailFragment.this, locationHelper.getCurrentLocation());
						String url = null;
						// Coordinates of exactly 0.0 and 0.0 are treated as unknown, so the
						// destination becomes the encoded address text. The source is the
						// reverse-geocoded current address, or raw coordinates when that lookup
						// comes back empty. For example, at 1.5,2.5 with no geocoded address the
						// URL becomes saddr=1.5,2.5&daddr=<encoded site address>.
						if (0.0F == ((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteLat()
								&& 0.0F == ((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteLong()) {
							String currAddress = AppUtils.getAddresses(getAppContextOf(FacilityDetailFragment.this),
									getCurrentLocationOf(FacilityDetailFragment.this).getLatitude(),
									getCurrentLocationOf(FacilityDetailFragment.this).getLongitude());
							if (!AppUtils.isEmpty(currAddress)) {
								url = new StringBuffer("https://maps.google.com/maps?saddr=").append(Uri.encode(currAddress))
										.append("&daddr=")
										.append(Uri.encode(AppUtils.handleStrNull(((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteAddress())))
										.toString();
							} else {
								// Account for situations where we get null
								// address from reverse geocoding.
								url = new StringBuffer("https://maps.google.com/maps?saddr=")
										.append(getCurrentLocationOf(FacilityDetailFragment.this).getLatitude()).append(",")
										.append(getCurrentLocationOf(FacilityDetailFragment.this).getLongitude())
										.append("&daddr=")
										.append(Uri.encode(AppUtils.handleStrNull(((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteAddress())))
										.toString();
							} // end else
						} else {
							// With known site coordinates, both ends are sent as "lat,long" pairs
							// and the address text is not used.
							url = new StringBuffer("https://maps.google.com/maps?saddr=")
									.append(getCurrentLocationOf(FacilityDetailFragment.this).getLatitude()).append(",")
									.append(getCurrentLocationOf(FacilityDetailFragment.this).getLongitude()).append("&daddr=")
									.append(((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteLat()).append(",")
									.append(((FacDetails) getFacDetailsListOf(FacilityDetailFragment.this).get(index)).getSiteLong()).toString();
						}
						AppUtils.getDirection(getAppContextOf(FacilityDetailFragment.this), url);
					}

				}
			});
		}

			if (phoneNumber != null && phoneNumber.length() > 0) {
				
					// The formatted number serves as both the link target and the visible text,
					// and bold tags wrap the link.
					String phnNumStr = new StringBuffer("<b><a href=\"")
							.append(AppUtils.formatPhoneNumber(phoneNumber)).append("\">")
							.append(AppUtils.formatPhoneNumber(phoneNumber)).append("</a></b>").toString();
					
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					params2.setMargins(0, AppUtils.convertToDp(16, appContext), 0, 0);
					// The link markup is wrapped in a fixed font colour before
					// AppUtils.formatHtmlText turns it into styled text.
					sitePhoneTxt.setText(AppUtils.formatHtmlText("<font color='#006BA6'>"
							+ phnNumStr + "</font>"));
					sitePhoneTxt.setContentDescription(getString(R.string.fac_call));
					sitePhoneTxt.setTextSize(16.0F);
					sitePhoneTxt.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
					sitePhoneTxt.setTextColor(ContextCompat.getColor(appContext, R.color.facility_details_pn_color));
					sitePhoneTxt.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							//shows dialog on call
							AppUtils.showCallDialog(getAppContextOf(FacilityDetailFragment.this), sitePhoneTxt.getText());
						}
					});
					// LinearLayout is horizontal by default, so the label and the number sit in
					// one row. The 16 dp right margin on the number and END gravity align them to
					// the end.
					LinearLayout contentLayout = new LinearLayout(appContext);
					// Margins for the phone number view
					LayoutParams layoutParams = new LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 0, AppUtils.convertToDp(16, appContext), 0);
					
					TextView label = new TextView(appContext);
					label.setTypeface(AppUtils.setFontStyle(appContext,
							"Roboto-Regular.ttf"));
					label.setTextColor(ContextCompat.getColor(appContext, R.color.sign_in_edttxt_darker_gray));
					label.setText(getString(R.string.fac_operator) + " ");
					label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
					contentLayout.addView(label);
					contentLayout.addView(sitePhoneTxt, layoutParams);
					contentLayout.setGravity(Gravity.END);
					layout.addView(contentLayout);
				
			}
			
			// A blank spacer and a 2 px gray rule close every site block, and both are added even
			// when the name, address and phone are all empty.
			TextView emtyTxtView = new TextView(appContext);
			emtyTxtView.setText(" ");
			layout.addView(emtyTxtView);
		View view = new View(appContext);
		// The height 2 is in raw pixels, not dp.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				2));
		view.setBackgroundColor(ContextCompat.getColor(appContext, R.color.view_line_gray));
		layout.addView(view);
	}
	
	/**
	 * method to return location helper.
	 * @param favDetFrag FacilityDetailFragment object
	 * @return object of LocationTracker
	 */
	public static LocationTracker getLocationHelperOf(final FacilityDetailFragment favDetFrag) {
		// The static accessors return the given fragment's fields as they stand at call time. The
		// address handler reads the list, location and context through them.
		return favDetFrag.locationHelper;
	}

	/**
	 * method to return facility details list.
	 * @param favDetFrag FacilityDetailFragment object
	 * @return list of FacDetails
	 */
	public static List getFacDetailsListOf(final FacilityDetailFragment favDetFrag) {
		// The list comes back untyped, which is why the address handler casts each element to
		// FacDetails.
		return favDetFrag.facDetailsList;
	}
	
	/**
	 * method to return department list view.
	 * @param facility FacilityDetailFragment object
	 * @return department list view
	 */
	public static ExpandableListView getDeptListViewOf(final FacilityDetailFragment facility){
		return facility.deptListView;
	}

	/**
	 * method to resize the department list of a fragment on group click.
	 * @param facility FacilityDetailFragment object
	 * @param parent list view
	 * @param groupPosition position
	 */
	public static void resizeListOnGroupClickOf(final FacilityDetailFragment facility,
			final ExpandableListView parent, final int groupPosition) {
		facility.resizeListOnGroupClick(parent, groupPosition);
	}

	/**
	 * methood to return current location.
	 * @param favDetFrag FacilityDetailFragment object
	 * @return currentLocation
	 */
	public static Location getCurrentLocationOf(final FacilityDetailFragment favDetFrag) {
		return favDetFrag.currentLocation;
	}

	/**
	 * method to return app context.
	 * @param favDetFrag FacilityDetailFragment object
	 * @return object of appContext
	 */
	public static Context getAppContextOf(final FacilityDetailFragment favDetFrag) {
		return favDetFrag.appContext;
	}

	/**
	 * method to set current location.
	 * @param favDetFrag FacilityDetailFragment object
	 * @param location current location
	 * @return the location set
	 */
	public static Location setCurrentLocation(final FacilityDetailFragment favDetFrag, Location location) {
		// The assignment expression both stores the location and returns it.
		return favDetFrag.currentLocation = location;
	}

	/**
	 * Override onClick method for dismissing and for favorite and unfavorite facilities.
	 * @param v
	 * 		View
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_dismiss:
			// Dismiss pops the top back-stack entry of the host activity's fragment manager.
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		// The star's id is swapped with its state, so both ids must reach toggleFavourite.
		case R.id.img_favourite:
		case R.id.img_unfavourite:
			toggleFavourite();
			break;
		default:
			break;
		}
	
	}
	
	/**
	 * Method for toggling favourite facility image/unfavourite facility image.
	 */
	public final void toggleFavourite() {
		// "1" becomes "0"; any other value, including "0", becomes "1". The icon and id are
		// updated to match.
		if (favouriteFlag.equals("1")) {
			favouriteFlag = "0";
			favouriteImage.setImageResource(R.drawable.icon_star);
			favouriteImage.setId(R.id.img_unfavourite);
		} else {
			favouriteFlag = "1";
			favouriteImage.setImageResource(R.drawable.icon_star_filled);
			favouriteImage.setId(R.id.img_favourite);
		}
		// The local update runs before the server sync call.
		facilityRepository.updateFavourite(appContext, favouriteFlag, facilityId);
		AppUtils.updateSavedFavFacToServer(appContext);
	}
}
