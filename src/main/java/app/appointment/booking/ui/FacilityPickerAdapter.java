/*
 * Lists facilities as tappable names and, on a tap, replaces the fragment container with a new
 * ApptReasonFragment that receives that facility's code. onBindViewHolder sets each row's text and
 * a click listener that passes the row's facility code to openSchedule. openSchedule builds the
 * fragment's arguments from a copy of the caller's bundle plus FACILITY_ID, then commits the
 * replacement onto the back stack.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;

public class FacilityPickerAdapter extends RecyclerView.Adapter<FacilityPickerAdapter.FacilityViewHolder> {
    public Context context;
    public List<MbrFacJsonObj.MemberFac> facilities;
    /**
     * This bundle belongs to the caller and is not written to. Each tap hands a copy of it to the
     * new fragment.
     */
    public Bundle arguments;
    public Typeface typeface;
    /**
     * Used for every transaction in openSchedule, so it must still be able to commit when a row is
     * tapped.
     */
    public FragmentManager fragmentManager;

    public FacilityPickerAdapter(Context context, List<MbrFacJsonObj.MemberFac> facilities, FragmentManager fragmentManager, Bundle arguments) {
        this.context    = context;
        this.facilities = facilities;
        // Loaded once and applied to every row on bind.
        typeface  = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        this.fragmentManager = fragmentManager;
        this.arguments  = arguments;
    }

    public class FacilityViewHolder extends RecyclerView.ViewHolder {

        public TextView facilityNameView;

        public FacilityViewHolder(View v) {
            super(v);
            facilityNameView = v.findViewById(R.id.txt_schedule_appointment_memeber);
        }
    }


    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.schedule_appt_fac_adapter, viewGroup, false);

        return new FacilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacilityViewHolder viewHolder, final int i) {
        viewHolder.facilityNameView.setText(facilities.get(i).getFacName());
        viewHolder.facilityNameView.setTypeface(typeface);
        // The listener is replaced on each bind, so a recycled row opens the facility it currently
        // shows.
        viewHolder.facilityNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSchedule(facilities.get(i).getFacCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return facilities.size();
    }

    public final void openSchedule(String facCode) {
        Fragment scheduleFragment =    new ApptReasonFragment();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Each tap sets FACILITY_ID on its own copy of the bundle, so every fragment keeps its
        // own facility code.
        Bundle fragmentArgs = new Bundle(arguments);
        fragmentArgs.putString("FACILITY_ID", facCode);
        scheduleFragment.setArguments(fragmentArgs);

        // replace removes whatever fragment is in fragment_container and tags the new one
        // schedule.
        fragmentTransaction.replace(R.id.fragment_container, scheduleFragment, "schedule");
        // Adding to the back stack lets back navigation reverse the replacement and return to the
        // facility list.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction to run later rather than running it immediately.
        fragmentTransaction.commit();

    }
}
