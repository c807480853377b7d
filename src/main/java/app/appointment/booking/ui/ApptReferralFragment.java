/*
 * Displays a member's referral list. On each resume it reads referral records from the data
 * facade, inserts a header record before each run of records that share an mrn, and binds the
 * result to a RecyclerView. The RecyclerView sits inside a NestedScrollView that does all the
 * scrolling. Creating the fragment hides the action bar, logs a screen event, colors the status
 * bar and sets AppState.referralScreenShown. The dismiss image goes back, first clearing
 * AppState's referral-from-landing flag when it is set.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import app.data.facade.DataServiceFacade;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import analytics.Analytics;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;

/**
 * ApptReferralFragment class displays the  referral list for associated member
 */
public class ApptReferralFragment extends Fragment implements
		View.OnClickListener {


	/**
	 * Activity taken in onCreate, which runs before onCreateView, so the facade, fonts and colors
	 * used later can rely on it.
	 */
	public Context context;
	public ImageView dismissImage;
	public RecyclerView referralList;
	public DataServiceFacade dataRepository;
	public List<ApptSpecialityReferralData> referralItems;

	public TextView titleText;
	public Typeface titleFont;

	public Window window;
	public NestedScrollView scrollView;
	public ApptSpecialityReferralAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((AppCompatActivity) getActivity()).getSupportActionBar().hide();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.appt_dismiss_imageview) {
			goBack();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * androidx.fragment.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Analytics analytics = Analytics.getInstance();
		analytics.logScreenEvent(context, "Referral Screen");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.appt_speciality_referral, container, false);
		dataRepository = DataServiceFacade.getInstance(context);


		dismissImage = (ImageView) view.findViewById(R.id.appt_dismiss_imageview);
		referralList = (RecyclerView) view.findViewById(R.id.referral_list);
		// Turning off vertical scrolling and nested scrolling makes the RecyclerView lay out every
		// row at full height, so only the outer NestedScrollView scrolls.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};

		referralList.setLayoutManager(layoutManager);
		referralList.setNestedScrollingEnabled(false);
		scrollView = (NestedScrollView) view.findViewById(R.id.ns_view);
		// Posting waits until the views are attached and laid out, so the scroll back to the top
		// is not undone by the first layout of the list.
		scrollView.post(new Runnable() {
		public void run() {
                getScrollView(ApptReferralFragment.this).scrollTo(0,0);
            }
	    });

		// initUI replaces this listener with one that behaves the same as goBack, so onClick is
		// only reached if that later listener is removed.
		dismissImage.setOnClickListener(this);
		titleText = (TextView) view.findViewById(R.id.appt_title_textview);
		titleFont = Utils.setFontStyle(context,"Roboto-Bold.ttf");
		initUI();

		return view;
	}

	/**
	 * Method to initialize UI with specified text and click listener
	 */
	public final void initUI() {

		/** Setting the Status Bar Color **/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Clears translucency and asks the window to draw the system bar background, which
			// setStatusBarColor needs to take effect.
			window = getActivity().getWindow();

			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
		}
		titleText.setTypeface(titleFont);
        // Set every time the view is built, including when the fragment is recreated.
        AppState.getInstance().referralScreenShown=true;
		dismissImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppState.getInstance().isReferralFromLanding()) {
					AppState.getInstance().setReferralFromLanding(false);
					getActivity().onBackPressed();
				} else {
				getActivity().onBackPressed();
				}
			}

		});

	}

	/**
	 * Method used to finish referral fragment back to landing screen
	 */
	public final void goBack() {
		// Both branches press back; the only difference is that the referral-from-landing flag is
		// reset first when it was set.
		if (AppState.getInstance().isReferralFromLanding()) {
			AppState.getInstance().setReferralFromLanding(false);
			getActivity().onBackPressed();
		} else {
		getActivity().onBackPressed();
		}
	}


	public final void loadData() {
		referralItems = null;
		String mrn = "";
		// A null result becomes an empty list, so the adapter always gets a list; an empty one
		// shows no rows and no header.
		referralItems = dataRepository.getAppointmentSpecialityReferralData(context);
		if(referralItems==null) {
			referralItems = new ArrayList<ApptSpecialityReferralData>();
		}
		// The first record's mrn seeds the grouping, and its header goes in at index 0.
		if (!referralItems.isEmpty()) {
			mrn = referralItems.get(0).getMrn();
			ApptSpecialityReferralData profileItem = new ApptSpecialityReferralData();
			profileItem.setHeader(true);
			profileItem.setMrn(mrn);
			profileItem.setMemberName(referralItems.get(0).getMemberName());
			referralItems.add(0,profileItem);

		}

		// The list grows while it is walked, and an inserted header always shares the next
		// record's mrn. For [A(m1), B(m1), C(m2)], the list becomes [H1, A, B, C] before the loop.
		// At i=3, C differs, so H2 is inserted there. C then moves to i=4 and matches, giving [H1,
		// A, B, H2, C].
		for (int i = 0; i < referralItems.size(); i++) {
			if (mrn.equalsIgnoreCase(referralItems.get(i).getMrn())){
				// Index 0 is the header just inserted, so its header flag is kept; every other
				// matching record is marked as a plain row.
				if(i!=0) {
				referralItems.get(i).setHeader(false);
				}
			} else {
				mrn = referralItems.get(i).getMrn();
				ApptSpecialityReferralData profileItem = new ApptSpecialityReferralData();
				profileItem.setHeader(true);
				profileItem.setMrn(mrn);
				profileItem.setMemberName(referralItems.get(i).getMemberName());
				referralItems.add(i,profileItem);
			}
		}

		// A new adapter is built on every load, so rows reflect the facade's current data after
		// each resume.
		adapter = new ApptSpecialityReferralAdapter(context,referralItems);
		referralList.setAdapter(adapter);
	}

	public static NestedScrollView getScrollView(ApptReferralFragment fragment){
		return fragment.scrollView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from another screen shows fresh referral data.
		loadData();

	}
}
