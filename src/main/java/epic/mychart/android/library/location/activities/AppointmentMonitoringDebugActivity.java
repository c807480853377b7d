/*
 * Debug screen that lists the appointments AppointmentArrivalMonitoringManager reports as actively
 * monitored. setupViews reads that list once, binds it to a RecyclerView and shows the empty-state
 * view when the list has no items. The list is not reloaded in onResume, so later changes appear
 * only when the views are set up again.
 */
package epic.mychart.android.library.location.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentMonitoringAdapter;

public class AppointmentMonitoringDebugActivity extends TitledMyChartActivity{
    private ViewGroup emptyStateView;
    private RecyclerView recyclerView;
    private AppointmentMonitoringAdapter adapter;

    @Override
    public int getLayoutResourceId(){
        // This layout must contain the empty-state and RecyclerView ids that setupViews looks up.
        return R.layout.wp_apt_monitoring_debug_activity;
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState){

    }

    @Override
    public void saveState(Bundle savedInstanceState){

    }

    @Override
    public void setupHeader(){

    }

    @Override
    public boolean shouldFinishOnCancel(){
        return false;
    }

    @Override
    public boolean shouldSyncOnOpen(){
        return false;
    }

    @Override
    public void loadContent(){

    }

    @Override
    public Object getRetainedState(){
        return null;
    }

    @Override
    public void setupTitle(){
        // The title is a fixed string, not a string resource.
        setTitle("Monitored Appointments");
    }

    @Override
    public void setupViews(){
        super.setupViews();

        //Empty state text
        emptyStateView = findViewById(R.id.wp_apt_monitoring_activity_emptystate);
        // monitoring appointments list
        recyclerView = findViewById(R.id.wp_apt_monitoring_activity_recyclerview);
        // Tells the RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager dl = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(dl);
        // The active appointments are read once at this point; the adapter holds what was
        // returned.
        adapter = new AppointmentMonitoringAdapter(AppointmentArrivalMonitoringManager.getActiveAppointments(this));
        recyclerView.setAdapter(adapter);

        // INVISIBLE hides the empty-state view but keeps its space in the layout.
        if (adapter.getItemCount() > 0) { // We have appointments listed
            emptyStateView.setVisibility(View.INVISIBLE);
        } else { // No appointments listed
            emptyStateView.setVisibility(View.VISIBLE);
        }
        // The last view passed here is the content container; the arrival activities pass their
        // fragment frame instead.
        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar), findViewById(R.id.wp_sudo_action_bar), findViewById(R.id.wp_root_component_view), findViewById(R.id.wp_main_layout_view), findViewById(R.id.wp_content_container));

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Don't show options menu
        return false;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean validateResult(Object object){
        return false;
    }
}
