/*
 * Holds direct references to the eight views of one action card, each found by id once in the
 * constructor, so callers reach them as fields instead of searching the tree every time. The
 * binding has no variables and no expressions, so its rebinding hooks do nothing and report
 * nothing pending. Instances come from inflate, which builds the layout, or from bind, which wraps
 * a view already inflated from it.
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
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Data binding for covid_action_item. One action card: its title table, subtitles, action text and resource rows.
 */
public class CovidActionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView covidTitle;

  @NonNull
  public final ImageView navType;

  @NonNull
  public final LinearLayout llsubTitleList;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout clOptions;

  /**
   * Each lookup searches the whole tree under root and takes the first match, so every id must be
   * unique within this layout for each field to reach the view it is meant to.
   */
  public CovidActionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.boxLayout = root.findViewById(R.id.box_layout);
    this.tableLayout = root.findViewById(R.id.table_layout);
    this.covidTitle = root.findViewById(R.id.covid_title);
    this.navType = root.findViewById(R.id.nav_type);
    this.llsubTitleList = root.findViewById(R.id.ll_sub_title_list);
    this.actionTxt = root.findViewById(R.id.action_txt);
    this.divider2 = root.findViewById(R.id.divider2);
    this.clOptions = root.findViewById(R.id.cl_options);
  }

  /**
   * Returns false for every id, which tells the framework that no variable with that id exists
   * here.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Left empty because nothing in the layout is bound from expressions; callers set view state
   * through the fields.
   */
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
  public static CovidActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root, which must then be non-null; with
    // false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.covid_action_item, root, attachToRoot);
  }

  @NonNull
  public static CovidActionItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
