/*
 * Binds the subscription form to a SubscriptionDataObject and applies the regular typeface on each
 * pass. From the object's readonly, isSubscribed and clinicalDueDate strings, each pass derives
 * the subscribe button's text and which of unsubscribeTv, estimatedDateEt and updatedDate are
 * shown. Setters store their value, OR a bit into mDirtyFlags (0x1 typeface, 0x2 data, 0x4
 * handler), notify observers and request a rebind. executeBindings then snapshots and clears the
 * flags and runs only the blocks whose mask matches. invalidateAll sets 0x20, which every block
 * tests, so it forces a full pass.
 */
package app.pregnancy.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pregnancy.subscription.ui.PregnancySubscriptionFragment;
import app.ui.click.IndexedClickListener;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;

public class SubscriptionFormBindingImpl extends SubscriptionFormBinding
        implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions, placed in slots 7 to 11. Slots 0 to 6 hold the
     * root and the six views the layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nestedScroll, 7);
        sViewsWithIds.put(R.id.ll_container, 8);
        sViewsWithIds.put(R.id.estimatedDate_ll, 9);
        sViewsWithIds.put(R.id.estimated_date_tv, 10);
        sViewsWithIds.put(R.id.email_et, 11);
    }

    // listeners
    @Nullable
    public final View.OnClickListener subscribeClickListener;

    public SubscriptionFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SubscriptionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots per field: baseLayout 0, titleView 1, updatedDate 2, estimatedDateEt 3,
        // estimatedDateText 4, subscribeTxt 5, unsubscribeTv 6, estimatedDateTv 10 and emailEt 11.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[11]
                , (TextView) bindings[4]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[7]
                , (TextView) bindings[1]
                , (Button) bindings[5]
                , (Button) bindings[6]
				, (TextView) bindings[2]
        );
        // Clears the binding tags on the seven views in slots 0 to 6, then setRootTag ties this
        // binding to the root view.
        this.baseLayout.setTag(null);
        this.estimatedDateText.setTag(null);
        this.estimatedDateEt.setTag(null);
        this.titleView.setTag(null);
        this.subscribeTxt.setTag(null);
        this.unsubscribeTv.setTag(null);
        this.updatedDate.setTag(null);
        setRootTag(root);
        // listeners
        subscribeClickListener = new IndexedClickListener(this, 1);
        // The mDirtyFlags initializer, which sets all bits, runs before this body, so this call
        // narrows it to 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits from earlier setters are dropped. Nothing is
            // lost, because 0x20 matches all three masks in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMyhandler(@Nullable PregnancySubscriptionFragment Myhandler) {
        this.handler = Myhandler;
        synchronized (this) {
            // The handler is read only when a click arrives. Bit 0x4 matches none of the masks in
            // executeBindings, so the pass requested here changes no views.
            mDirtyFlags |= 0x4L;
        }
        // The same number, 21, maps back to this setter in setVariable.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionObject(@Nullable SubscriptionDataObject subscriptionObject) {
        this.subscriptionData = subscriptionObject;
        synchronized (this) {
            // 0x2 matches only the 0x22 mask, so the pass recomputes text and visibility but
            // leaves typefaces and the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setRobotoRegular(@Nullable Typeface robotoRegular) {
        this.typeface = robotoRegular;
        synchronized (this) {
            // 0x1 matches only the 0x21 mask, so the pass reapplies the typeface to titleView,
            // estimatedDateText and both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setRobotoMedium(@Nullable Typeface robotoMedium) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind. executeBindings never reads robotoMedium, and no id in setVariable reaches this
        // setter.
        this.robotoMedium = robotoMedium;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones the setters notify.
        if (variableId == 21) {
            // A value of the wrong type fails the cast with ClassCastException. For example,
            // setVariable(23, data) stores data, sets bit 0x2 and returns true.
            setMyhandler((PregnancySubscriptionFragment) variable);
        } else if (variableId == 23) {
            setSubscriptionObject((SubscriptionDataObject) variable);
        } else if (variableId == 13) {
            setRobotoRegular((Typeface) variable);
        } else {
            // Any other id changes nothing and is declined with false.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits a setter sets during this pass stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subscribeButtonText = null;
        Typeface typeface = this.typeface;
        SubscriptionDataObject subscriptionObject = subscriptionData;
        // These defaults matter only if the 0x22 block is skipped, and then the views that would
        // use them are skipped too.
        boolean editable = false;
        boolean clinicalDueDateEmpty = false;
        int noteVisibility = 0;
        int updateButtonVisibility = 0;
        int estimatedDateLabelVisibility = 0;

        if ((dirtyFlags & 0x22L) != 0) {
            String readonly = null;
            String subscribed = null;
            // A null subscriptionObject leaves both strings null. That reads as not editable and
            // not subscribed, giving subscribe_text and a hidden unsubscribeTv.
            if (subscriptionObject != null) {
                readonly = subscriptionObject.getReadonly();
                subscribed = subscriptionObject.isSubscribed();
            }

            // editable when readonly is "false"
            if (readonly != null) {
                // Case is ignored, so "FALSE" also makes the form editable, while null or any
                // other text leaves it read-only.
                editable = readonly.equalsIgnoreCase("false");
            }
            if (editable) {
                // These bits exist only in the local copy, and 0x8000 is what lets the next block
                // read the clinical due date.
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }

            boolean isSubscribed = false;
            if (subscribed != null) {
                // Only "yes", in any case, counts as subscribed; null, "no" or "true" do not.
                isSubscribed = subscribed.equalsIgnoreCase("yes");
            }
            if (isSubscribed) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
            }

            // read subscribed ? update_pregnancy_text : subscribe_text
            subscribeButtonText = ((isSubscribed) ? (subscribeTxt.getResources().getString(R.string.update_pregnancy_text)) : (subscribeTxt.getResources().getString(R.string.subscribe_text)));
            // read (subscribed) ? (View.VISIBLE) : (View.GONE)
            updateButtonVisibility = (isSubscribed) ? View.VISIBLE : View.GONE;
        }

        // the clinical due date is only read when the subscription is editable
        if ((dirtyFlags & 0x8000L) != 0) {
            String clinicalDueDate = null;
            if (subscriptionObject != null) {
                clinicalDueDate = subscriptionObject.getClinicalDueDate();
            }

            // A null date leaves clinicalDueDateEmpty false, so it is treated like a filled-in
            // date.
            if (clinicalDueDate != null) {
                clinicalDueDateEmpty = clinicalDueDate.isEmpty();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Forces the result to false whenever the form is not editable, so the date affects
            // visibility only for editable data.
            if (!editable) {
                clinicalDueDateEmpty = false;
            }

            // For example, readonly "false" with clinicalDueDate "" gives true, so estimatedDateEt
            // is VISIBLE and updatedDate is GONE. Readonly "true" gives estimatedDateEt GONE and
            // updatedDate VISIBLE, whatever the date.
            if (clinicalDueDateEmpty) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            }
            // read (clinicalDueDate.isEmpty()) ? (View.GONE) : (View.VISIBLE)
            estimatedDateLabelVisibility = (clinicalDueDateEmpty) ? View.GONE : View.VISIBLE;
            noteVisibility = (clinicalDueDateEmpty) ? View.VISIBLE : View.GONE;
        }

        // Runs on a typeface change (0x1) or a full pass (0x20), but not after a data-only change
        // (0x2).
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleView.setTypeface(typeface);
            this.estimatedDateText.setTypeface(typeface);
            this.subscribeTxt.setTypeface(typeface);
            this.unsubscribeTv.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // subscribeClickListener is the only listener this class creates, and it is attached
            // only on a full pass.
            subscribeTxt.setOnClickListener(subscribeClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.estimatedDateEt.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.subscribeTxt, subscribeButtonText);
            this.unsubscribeTv.setVisibility(updateButtonVisibility);
            this.updatedDate.setVisibility(estimatedDateLabelVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, so any call with a non-null handler runs
        // onClickOfSubscribeOrUpdate, and a null handler drops the click.
        PregnancySubscriptionFragment handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClickOfSubscribeOrUpdate();
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
