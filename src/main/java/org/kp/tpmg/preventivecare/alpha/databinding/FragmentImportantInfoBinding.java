/*
 * Lets the important information screen reach its title, web view and okay text by field, and
 * sends taps on the okay text to a handler object. Setting the handler is the only thing that
 * changes behaviour. It replaces the click listener on each call, so a later call overrides an
 * earlier one.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;
import android.widget.TextView;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.view.ImportantInformationActivity;

/**
 * Data binding for fragment_important_info: the views its screen reads, and its handler, whose
 * closeActivity the okay text runs.
 */
public class FragmentImportantInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView importantInfoWebView;

  @NonNull
  public final TextView okayText;

  /**
   * Read back by getMyhandler. It is only written by setMyhandler.
   */
  @Nullable
  protected ImportantInformationActivity mMyhandler;

  public FragmentImportantInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.importantInfoWebView = root.findViewById(R.id.important_info_web_view);
    this.okayText = root.findViewById(R.id.okay_text);
  }

  @Nullable
  public ImportantInformationActivity getMyhandler() {
    return mMyhandler;
  }

  /**
   * Passing null removes the click listener, so taps on the okay text then do nothing. The lambda
   * captures the handler passed here, not the field, so assigning mMyhandler by itself would not
   * redirect taps.
   */
  public void setMyhandler(@Nullable ImportantInformationActivity myhandler) {
    this.mMyhandler = myhandler;
    okayText.setOnClickListener(myhandler == null ? null : v -> myhandler.closeActivity());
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
}
