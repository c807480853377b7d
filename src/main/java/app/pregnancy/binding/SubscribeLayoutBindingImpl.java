/*
 * Binds the subscription layout. Each rebind pass applies the shared typeface to the title, detail
 * and both buttons. It then switches between a not-subscribed look (subscribe text, updateButton
 * gone, emailEditText shown) and a subscribed look (update text, updateButton shown, emailEditText
 * gone). Clicks on emailEditText and subscribeButton come back through _internalCallbackOnClick,
 * which forwards them to the handler field. The caller assigns the base-class fields and then
 * calls invalidateAll, which schedules executeBindings. Apart from the all-ones starting value,
 * 0x20 is the only flag value this class stores.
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

public class SubscribeLayoutBindingImpl extends SubscribeLayoutBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions, placed in slots 6 to 11. Slots 0 to 5 hold the
     * root and the views the layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nestedScroll, 6);
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.estimatedDate_ll, 8);
        sViewsWithIds.put(R.id.estimated_dateTxt, 9);
        sViewsWithIds.put(R.id.updated_date, 10);
        sViewsWithIds.put(R.id.email_et, 11);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;

    public SubscribeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SubscribeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots jump around: detailView is
        // 1, emailEditText 2, titleView 3, subscribeButton 4 and updateButton 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[11]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[10]
            );
        // Clears the binding tags the inflated layout put on the six tagged views; setRootTag then
        // ties this binding to the root view.
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.emailEditText.setTag(null);
        this.detailView.setTag(null);
        this.subscribeButton.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new IndexedClickListener(this, 1);
        // mCallback10 is attached to emailEditText and mCallback11 to subscribeButton in
        // executeBindings. Their indexes, 1 and 2, match the sourceId cases in
        // _internalCallbackOnClick.
        mCallback11 = new IndexedClickListener(this, 2);
        // The mDirtyFlags initializer, which sets all bits, runs before this body. This call
        // narrows it to 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches the 0x22, 0x21 and 0x20 masks in executeBindings, so this forces a
                // full pass over typefaces, listeners, text and visibility.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Its variables are the public fields of SubscribeLayoutBinding, which the caller assigns
        // before invalidateAll; none is set through a variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock. A request made while this pass runs then
            // sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subscribeButtonText = null;
        // Reading the fields once keeps every view in this pass consistent with a single pair of
        // values.
        Typeface typeface = this.typeface;
        boolean subscribed = this.subscribed;
        // These locals start at 0, which is View.VISIBLE, but they are applied only under the same
        // 0x22 test that computes them.
        int emailEditTextVisibility = 0;
        int updateButtonVisibility = 0;

        // After invalidateAll, 0x20 & 0x22 is non-zero, so this block runs. With subscribed false,
        // the button reads subscribe_text, updateButton is GONE and emailEditText is VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
                if (subscribed) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }

                // once subscribed the update button is shown and the date field hidden
                updateButtonVisibility = (subscribed) ? View.VISIBLE : View.GONE;
                emailEditTextVisibility = (subscribed) ? View.GONE : View.VISIBLE;

                // read subscribed ? update_pregnancy_text : subscribe_text
                subscribeButtonText = ((subscribed) ? (subscribeButton.getResources().getString(R.string.update_pregnancy_text)) : (subscribeButton.getResources().getString(R.string.subscribe_text)));
        }

        // Typefaces go on the title, detail and both buttons, but not on emailEditText.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleView.setTypeface(typeface);
            this.detailView.setTypeface(typeface);
            this.subscribeButton.setTypeface(typeface);
            this.updateButton.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a pass with bit 0x20, which after construction means
            // one following invalidateAll.
            this.emailEditText.setOnClickListener(mCallback10);
            this.subscribeButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.emailEditText.setVisibility(emailEditTextVisibility);
            TextViewBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
            this.updateButton.setVisibility(updateButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any other sourceId does nothing, and in both cases a null handler drops the click.
        switch(sourceId) {
            // sourceId 1 comes from mCallback10 on emailEditText and calls the handler's
            // dateSelectionCalender.
            case 1: {
                // localize variables for thread safety
                PregnancySubscriptionFragment handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.dateSelectionCalender();
                }
                break;
            }
            // sourceId 2 comes from mCallback11 on subscribeButton. The same handler method serves
            // both the subscribe and update labels.
            case 2: {
                // localize variables for thread safety
                PregnancySubscriptionFragment handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickOfSubscribeOrUpdate();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
