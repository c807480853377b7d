/*
 * Shows the member's doctors in a panel that slides up from the bottom. It returns to
 * KpLandingPage when the user taps the panel or chevron, or flings the list hard enough. onCreate
 * fills doctorItems from DataServiceFacade before calling startEntryAnimation, whose delayed
 * runnable builds the adapter from that list. animateToLanding replays the same runnable with the
 * down animation and then opens the landing page. The adapter calls back changeBottomText to set
 * the bottom link text or close the screen.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.Analytics;
import app.appointment.booking.ui.DividerItemDecoration;
import app.appointment.booking.ui.DoctorsListAdapter;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;

/**
 * Loading doctors view
 *
 */
public class PersonalDoctors extends KPBaseActivity implements DoctorsListAdapter.BottomTextListener, View.OnClickListener
{
	/**
	 * Holds one entry per doctor, or a single placeholder for a member whose first doctor has no
	 * display name.
	 */
	public List<ProvdrJsonObj> doctorItems;
	public RecyclerView doctorRecyclerView;
	public RelativeLayout detailsContainer,chevronContainer;
	public TextView changeDoctorText ;
	public Animation bottomUpAnimation, bottomDownAnimation;
	public DoctorsListAdapter doctorAdapter;
	public  DataServiceFacade doctorManager ;
	public NestedScrollView scrollView;

	/**
	 * Method to change bottom text of view
	 */
	@Override
	public void changeBottomText(final int position)
	{
		// The adapter passes a code here. 1 shows the change-doctor text, 2 shows the
		// choose-a-doctor text, and any other value finishes the activity.
		if(position == 1)
		{
			changeDoctorText.setText(R.string.text_change_your_doctor);
		}
		else if(position == 2)
		{
			changeDoctorText.setText(R.string.text_choose_a_doctor);
		}
		else
		{
			this.finish();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Passing 0, 0 removes the transition animation when the screen closes.
		overridePendingTransition(0, 0);
        this.finish();
	}
	
	@Override
	public void onClick(final View v)
	{
		switch (v.getId())
		{
		// The details panel and the chevron both lead back to the landing page.
		case R.id.rl_personal_doctor_details:
		case R.id.rl_chevron_container:
		{
			animateToLanding();
			break;
		}
		case R.id.tv_change_doctor:
		{
			// Tapping the bottom text hands this activity to AppUtils and changes no state here.
			AppUtils.callAPIForChooseDoctor(this);
			break;
		}
		}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.personal_doctors);
        Analytics.getInstance().logScreenEvent(this, "Personal Doctors");

        detailsContainer = (RelativeLayout) findViewById(R.id.rl_personal_doctor_details);
        changeDoctorText = (TextView) findViewById(R.id.tv_change_doctor);
        changeDoctorText.setTypeface(AppUtils.setFontStyle(this,"Roboto-Regular.ttf"));
        doctorRecyclerView = (RecyclerView) findViewById(R.id.personal_doctor_recycler_view);
        chevronContainer = (RelativeLayout)findViewById(R.id.rl_chevron_container);
        scrollView = (NestedScrollView) findViewById(R.id.sv_personal_doctor);
        doctorManager = DataServiceFacade.getInstance(this);

        // This must run before startEntryAnimation, so doctorItems is filled when the delayed
        // runnable builds the adapter.
        loadMyDoctors();

        chevronContainer.setOnClickListener(this);
        changeDoctorText.setOnClickListener(this);
        detailsContainer.setOnClickListener(this);

        bottomUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        startEntryAnimation(bottomUpAnimation);
	}

    @Override
    public void onResume() {
        super.onResume();

		// Clearing FLAG_NOT_TOUCHABLE makes sure the window accepts touch input whenever the
		// screen resumes.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Posting the scroll defers it until after the pending layout pass, so the panel starts at
        // the top on each resume.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        doctorRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener()
        {
            @Override
            public boolean onFling(int velocityX, int velocityY)
            {
                // Only a vertical velocity below -500 counts. For example, -800 triggers the exit
                // and returns true to consume the fling, while -300 or +800 return false and
                // scroll normally.
                if(Math.abs(velocityY)>500 && velocityY<0)
                {
                    animateToLanding();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Method to load all doctors
     */
	public final void loadMyDoctors() {
        doctorItems = new ArrayList<>();

        // The map is keyed by member id, and each value is that member's list of doctors.
        Set<Map.Entry<String, List<ProvdrJsonObj>>> entrySet = doctorManager.getMyDoctorsList(this).entrySet();
        for (Map.Entry<String, List<ProvdrJsonObj>> entry : entrySet) {
            Logger.info("Memberid = " + entry.getKey() + ": ");

            // Only the first doctor's name is checked. If it is null or empty, the member
            // collapses into one item with a null name that carries that member's info.
            if(entry.getValue().get(0).getDisplayName() ==null || entry.getValue().get(0).getDisplayName().length() == 0) {
                ProvdrJsonObj item = new ProvdrJsonObj();
                item.setDisplayName(null);
                item.setMemberInfoObj(entry.getValue().get(0).getMemberInfoObj());
                doctorItems.add(item);
            }else {
                // Otherwise every doctor in the list is appended in order.
                for (int i = 0; i < entry.getValue().size(); i++) {

                    ((List<ProvdrJsonObj>) doctorItems).add(entry.getValue().get(i));
                }
            }

        }
    }
    
    /**
     * Method to perform exit animation
     */
    public final void animateToLanding()
    {
        // This reuses startEntryAnimation, so the down animation begins after 200 ms.
        startEntryAnimation(bottomDownAnimation);
        // The landing page opens 550 ms after this call, which is about 350 ms after the down
        // animation starts. finish then removes this screen from the back stack.
        new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				startActivity(new Intent(PersonalDoctors.this, KpLandingPage.class));
				overridePendingTransition(0, 0);
				finish();
			}
		}, 550L);
        
    }

	/**
	 * A general method to start the given animation with proper delay
	 * @param animation the animation to start on the details container
	 */
	public final void startEntryAnimation(final Animation animation ){
		// The first call builds the adapter from doctorItems; each call shows the container.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				detailsContainer.startAnimation(animation);

				if (doctorAdapter == null) {
					doctorAdapter = new DoctorsListAdapter(PersonalDoctors.this,doctorItems,PersonalDoctors.this);
					doctorRecyclerView.setLayoutManager(new LinearLayoutManager(PersonalDoctors.this,LinearLayoutManager.VERTICAL, false));
					// Because this sits inside the null check, the divider decoration is added
					// only once and does not stack up on later calls.
					doctorRecyclerView.addItemDecoration(new DividerItemDecoration(PersonalDoctors.this, R.drawable.recycler_divider));
					doctorRecyclerView.setAdapter(doctorAdapter);
				}
				detailsContainer.setVisibility(View.VISIBLE);
			}
		},200L);
	}

}
