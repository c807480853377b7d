/*
 * Lists backend environments as label and URL pairs from LookupMaps.nameToValue and lets the user
 * switch between them. The check mark comes from comparing each URL with the base URL in AppState,
 * but a tap compares the label with the one saved in EnvironmentPrefs. Tapping the current
 * environment only cancels. Tapping another one starts SwitchEnvironmentTask. That task stores the
 * URL, deactivates the device and resets app data off the main thread, then saves the label,
 * returns RESULT_OK and relaunches the app. The context field is assigned in onCreate before the
 * list is built, and the click handler and the task both read it.
 */
package org.kp.tpmg.preventivecare.alpha.envswitch;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.appointment.state.AppState;
import app.appointment.state.LookupMaps;
import app.shared.core.main.base.env.EnvironmentPrefs;
import app.shared.core.main.base.ui.LoadingDialog;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.envswitch.model.EnvironmentListItem;

/**
 * Lists the available backend environments. Picking a different one stores its base URL,
 * resets the app's data and relaunches the app.
 */
public class EnvironmentSwitchActivity extends AppCompatActivity {

  public RecyclerView recyclerView;
  public EnvironmentAdapter adapter;
  /**
   * Assigned in onCreate before setupRecyclerView, so the adapter's click handler and
   * SwitchEnvironmentTask see a non-null context through getActivityContext.
   */
  public Context context;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_environment_switch);
    Logger.info("ENV SWITCH - EnvironmentSwitchActivity - entering onCreate()");
    context = this;
    setupRecyclerView();
  }

  @Override
  public void onStop(){
    super.onStop();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(RESULT_CANCELED);
    finish();
  }

  public final void setupRecyclerView() {
    recyclerView = (RecyclerView) findViewById(R.id.select_environment_list_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new EnvironmentAdapter();
    recyclerView.setAdapter(adapter);
  }

  public class EnvironmentAdapter extends RecyclerView.Adapter<EnvironmentAdapter.EnvironmentViewHolder> {

    public List<EnvironmentListItem> items = new ArrayList<>();

    /**
     * The item list is filled once, when the adapter is built, and is never reloaded or re-sorted.
     * The rows show the map's contents and iteration order at that moment.
     */
    public EnvironmentAdapter() {
      loadEnvironments();
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public EnvironmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = (LayoutInflater) parent.getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      ViewGroup view = (ViewGroup) inflater
          .inflate(R.layout.activity_environment_switch_list_item, parent, false);
      EnvironmentViewHolder vh = new EnvironmentViewHolder(view);
      return vh;
    }

    @Override
    public void onBindViewHolder(EnvironmentViewHolder holder, final int position) {
      EnvironmentListItem item = items.get(position);
      holder.labelView.setText(item.getEnvironmentLabel());

      if(item.isSelected()) {
        holder.selectedIcon.setVisibility(View.VISIBLE);
      } else {
        holder.selectedIcon.setVisibility(View.GONE);
      }

      // Gives each known environment row a fixed view ID, and every unknown label shares the
      // default ID. For example, the label "QA1" is lowercased to "qa1" and gets
      // env_switch_item_qa1.
      holder.rootLayout.setId(getItemIdForLabel(item.getEnvironmentLabel()));

      // The listener keeps the position from bind time and reads items.get(position) when tapped,
      // so it relies on the list not changing after loadEnvironments.
      holder.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View item) {
          // The comparison ignores case and uses the label saved by onPostExecute. It does not use
          // the URL behind the check mark, so the two can disagree while no label has been saved
          // yet.
          if(items.get(position).getEnvironmentLabel().equalsIgnoreCase(
              EnvironmentPrefs.getCurrentEnvironmentFromSharedPrefs(getActivityContext()))) {
            setResult(RESULT_CANCELED);
            finish();
          } else {
            // The label goes to the constructor for onPostExecute, and the endpoint URL becomes
            // params[0] for doInBackground.
            new SwitchEnvironmentTask(items.get(position).getEnvironmentLabel()).execute(items.get(position).getEnvironmentEndpointUrl());
          }
        }
      });
    }

    public final int getItemIdForLabel(String label) {
      String ids = label.toLowerCase();
      switch(ids){
        case "gold":
          return R.id.env_switch_item_gold;
        case "qa1":
          return R.id.env_switch_item_qa1;
        case "qa2":
          return R.id.env_switch_item_qa2;
        case "qi1":
          return R.id.env_switch_item_qi1;
        case "qi2":
          return R.id.env_switch_item_qi2;
        case "beta":
          return R.id.env_switch_item_beta;
        case "dv1":
          return R.id.env_switch_item_dv1;
        case "dv2":
          return R.id.env_switch_item_dv2;
        default:
          return R.id.env_switch_item;
      }
    }

    public final void loadEnvironments() {
      Set<Entry<String, String>> envSet = LookupMaps.nameToValue.entrySet();
      Iterator<Entry<String, String>> it = envSet.iterator();
      while(it.hasNext()) {
        Map.Entry<String, String> me = (Map.Entry)it.next();
        EnvironmentListItem item = new EnvironmentListItem();
        item.setEnvironmentLabel(me.getKey());
        item.setEnvironmentEndpointUrl(me.getValue());

        // When AppState holds no switch URL, setSelected is never called, so every row keeps the
        // default false and no row shows the check mark.
        if(!AppUtils.isEmpty(AppState.getInstance().getEnvSwitchBaseUrl())) {
          // contentEquals needs an exact, case-sensitive match of the whole URL.
          item.setSelected(AppState.getInstance().getEnvSwitchBaseUrl().contentEquals(item.getEnvironmentEndpointUrl()));
        }
        items.add(item);
      }
    }

    public class EnvironmentViewHolder extends RecyclerView.ViewHolder {

      public ViewGroup rootLayout;
      public TextView labelView;
      public ImageView selectedIcon;

      public EnvironmentViewHolder(View view) {
        super(view);
        rootLayout = (ViewGroup) view.findViewById(R.id.environment_list_item_root_layout);
        labelView = (TextView) view.findViewById(R.id.environment_name_text_view);
        selectedIcon = (ImageView) view.findViewById(R.id.environment_selected_icon_image_view);
      }
    }
  }

  /**
   * Runs the switch as a background job: onPreExecute shows a loading dialog, doInBackground does
   * the data work, and onPostExecute finishes on the main thread.
   */
  public class SwitchEnvironmentTask extends AsyncTask<String, Void, Boolean> {

    public LoadingDialog progressDialog;
    public String targetLabel;

    public SwitchEnvironmentTask(String targetLabel) {
      this.targetLabel = targetLabel;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      progressDialog = new LoadingDialog(getActivityContext(), R.drawable.vidyo_progress);
      progressDialog.show();
    }

    @Override
    public Boolean doInBackground(String... params) {
      // Only the first parameter is read. The new URL is stored before the device is deactivated
      // and the app is reset, so those calls run after AppState already holds the target
      // environment.
      AppState.getInstance().setEnvSwitchBaseUrl(params[0]);
      DataServiceFacade.getInstance(getActivityContext()).deactivateDevice(getActivityContext());
      PreferenceStore.getInstance(getActivityContext(), "authcodePref").
          putBoolean("updatetosha", true, false);
      PreferenceStore.getInstance(getActivityContext(), "authcodePref").
          putString("appVersion", String.valueOf(AppUtils.getAppVersionCode(getActivityContext())),
              false);
      DataServiceFacade.getInstance(getActivityContext()).resetAppToNewVersion(getActivityContext());
      // Always returns true, and onPostExecute does not branch on the value.
      return true;
    }

    @Override
    public void onPostExecute(Boolean success) {
      super.onPostExecute(success);

      // The label is saved only after the background work ends. From then on the tap check at the
      // top of the list treats this environment as current.
      EnvironmentPrefs.setCurrentEnvironmentToSharedPrefs(getActivityContext(), targetLabel);

      progressDialog.dismiss();
      setResult(RESULT_OK);

      // Relaunch the app so it starts against the newly selected environment
      Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
      // CLEAR_TOP drops any copy of the launch activity that sits above it in the task.
      mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(mStartActivity);
    }
  }

  private Context getActivityContext() {
    return context;
  }
}
