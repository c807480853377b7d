/*
 * Exposes the vaccine screen's close button, title and manufacturer list as fields found by id
 * when the binding is built. The adapter is kept in a field and pushed to the list by the same
 * setter, so getCovidVaccinesAdapter returns what the list was last given through that setter.
 * inflate and bind are the two ways to create the binding; the framework hooks are empty because
 * the layout binds no expressions.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.caremanagement.CovidVaccinesAdapter;

/**
 * Data binding for fragment_vaccine_layout. The vaccine manufacturers screen: close button, title and the manufacturer list.
 */
public class FragmentVaccineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView vaccinesList;

  /**
   * Backs getCovidVaccinesAdapter. It is null until the setter is called.
   */
  @Nullable
  protected CovidVaccinesAdapter mCovidVaccinesAdapter;

  public FragmentVaccineLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.btnClose = root.findViewById(R.id.btn_close);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.vaccinesList = root.findViewById(R.id.vaccines_list);
  }

  /**
   * Assigns the adapter immediately. Passing null clears it from the list and from the field
   * alike.
   */
  public void setCovidVaccinesAdapter(@Nullable CovidVaccinesAdapter covidVaccinesAdapter) {
    this.mCovidVaccinesAdapter = covidVaccinesAdapter;
    vaccinesList.setAdapter(covidVaccinesAdapter);
  }

  @Nullable
  public CovidVaccinesAdapter getCovidVaccinesAdapter() {
    return mCovidVaccinesAdapter;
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

  @NonNull
  public static FragmentVaccineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true needs a non-null root, because the inflated tree is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_vaccine_layout, root, attachToRoot);
  }

  @NonNull
  public static FragmentVaccineLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
