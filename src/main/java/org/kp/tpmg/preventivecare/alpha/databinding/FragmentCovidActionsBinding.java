/*
 * Gives the covid actions screen typed access to its refresh container, content column, top card
 * holder, action list and spinner, all found by id in the constructor. The only state beyond those
 * views is the adapter: setCovidActionAdapter stores it and hands it straight to the list, and
 * getCovidActionAdapter returns whatever was last stored. The standard binding hooks do nothing,
 * because nothing here is bound from expressions.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.caremanagement.CovidActionAdapter;

/**
 * Data binding for fragment_covid_actions. The cards on top, the pull-to-refresh action list and the loading spinner.
 */
public class FragmentCovidActionsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout topViewContainer;

  @NonNull
  public final RecyclerView covidActionsList;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * The last adapter passed to setCovidActionAdapter. It is null until that call, or after null is
   * passed.
   */
  @Nullable
  protected CovidActionAdapter mCovidActionAdapter;

  public FragmentCovidActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
    // The field named content maps to the id covid_actions_content, not to an id named content.
    this.content = root.findViewById(R.id.covid_actions_content);
    this.topViewContainer = root.findViewById(R.id.top_view_container);
    this.covidActionsList = root.findViewById(R.id.covid_actions_list);
    this.progressCircular = root.findViewById(R.id.progress_circular);
  }

  /**
   * Sets the list's adapter at once rather than deferring to executeBindings, which does nothing
   * here. Passing null clears the adapter from both the list and the field.
   */
  public void setCovidActionAdapter(@Nullable CovidActionAdapter covidActionAdapter) {
    this.mCovidActionAdapter = covidActionAdapter;
    covidActionsList.setAdapter(covidActionAdapter);
  }

  @Nullable
  public CovidActionAdapter getCovidActionAdapter() {
    return mCovidActionAdapter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * attachToRoot true adds the inflated tree to root and so needs a non-null root.
   */
  @NonNull
  public static FragmentCovidActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_covid_actions, root, attachToRoot);
  }

  @NonNull
  public static FragmentCovidActionsBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
