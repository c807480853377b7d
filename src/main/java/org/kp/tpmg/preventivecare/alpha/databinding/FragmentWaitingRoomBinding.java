/*
 * Gives the waiting room screen typed fields for its message, queue position, waiting time and
 * spinner, each looked up once by id in the constructor. There are no variables and no
 * expressions, so callers set text and visibility directly through these fields, and the binding
 * hooks stay empty.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Data binding for fragment_waiting_room. The in-line message, the queue position and waiting time, and the loading spinner.
 */
public class FragmentWaitingRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView waitingRoomMsg;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView waitingTimeTv;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * If two views shared one of these ids, the lookup would return only the first match in the
   * tree.
   */
  public FragmentWaitingRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.waitingRoomMsg = root.findViewById(R.id.waiting_room_msg);
    this.positionTv = root.findViewById(R.id.position_tv);
    this.waitingTimeTv = root.findViewById(R.id.waiting_time_tv);
    this.progressCircular = root.findViewById(R.id.progress_circular);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Empty because the layout has no expressions, so a rebind requested by the base class changes
   * nothing on screen.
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
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_room, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from fragment_waiting_room; the view must come from that layout
   * for this type to be returned.
   */
  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
