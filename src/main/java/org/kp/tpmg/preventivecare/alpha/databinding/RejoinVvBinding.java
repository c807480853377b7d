/*
 * Holds the four views of the rejoin prompt and applies two typefaces and one handler to them.
 * Each setter stores its value, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings then takes and clears the bits. It reapplies only the groups whose own bit or
 * the full-rebind bit is set.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.view.PromoteAppSignInActivity;

/**
 * Binding for rejoin_vv: the rejoin and sign-in texts take the two typefaces; tapping rejoin,
 * sign in or close calls the handler. The masks: 1 bold typeface, 2 regular typeface, 4 handler,
 * 8 full rebind.
 */
public class RejoinVvBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rejoin_text, 1);
        sViewsWithIds.put(R.id.rejoin_video_visit_text, 2);
        sViewsWithIds.put(R.id.sign_in_text, 3);
        sViewsWithIds.put(R.id.rejoin_close_img, 4);
    }

    @NonNull
    public final TextView rejoinText;
    @NonNull
    public final TextView rejoinVideoVisitText;
    @NonNull
    public final TextView signInText;
    @NonNull
    public final ImageView closeImage;

    @Nullable
    public Typeface mRobotoBold;
    @Nullable
    public Typeface mRobotoRegular;
    @Nullable
    public PromoteAppSignInActivity mMyHandler;

    /**
     * Public and starting at -1, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public RejoinVvBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, one more than the highest slot 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RejoinVvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rejoinText = (TextView) bindings[1];
        this.rejoinVideoVisitText = (TextView) bindings[2];
        this.signInText = (TextView) bindings[3];
        this.closeImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Typeface getRobotoBold() {
        return mRobotoBold;
    }

    public void setRobotoBold(@Nullable Typeface robotoBold) {
        this.mRobotoBold = robotoBold;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Typeface getRobotoRegular() {
        return mRobotoRegular;
    }

    public void setRobotoRegular(@Nullable Typeface robotoRegular) {
        this.mRobotoRegular = robotoRegular;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Nullable
    public PromoteAppSignInActivity getMyHandler() {
        return mMyHandler;
    }

    public void setMyHandler(@Nullable PromoteAppSignInActivity myHandler) {
        this.mMyHandler = myHandler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 9 is bit 1 or bit 8. Example: after construction the flags are 8, and setRobotoBold
        // makes them 9. Since 9 & 9 is non-zero, the bold face is applied. 9 & 10 and 9 & 12 are
        // also non-zero, so every group runs on that first pass.
        if ((dirtyFlags & 9L) != 0) {
            rejoinText.setTypeface(mRobotoBold);
        }
        // Mask 10 is bit 2 or bit 8; only the two regular-face texts change here, and rejoinText
        // is untouched.
        if ((dirtyFlags & 10L) != 0) {
            rejoinVideoVisitText.setTypeface(mRobotoRegular);
            signInText.setTypeface(mRobotoRegular);
        }
        if ((dirtyFlags & 12L) != 0) {
            // The handler is copied to a final local, so each lambda calls the handler present at
            // this bind. A later setMyHandler sets bit 4 and replaces all three listeners;
            // rejoinText gets no listener.
            final PromoteAppSignInActivity handler = mMyHandler;
            // With no handler the taps do nothing.
            rejoinVideoVisitText.setOnClickListener(handler == null ? null : v -> handler.rejoinVideoVisit());
            signInText.setOnClickListener(handler == null ? null : v -> handler.launchSignInActivity());
            closeImage.setOnClickListener(handler == null ? null : v -> handler.closeActivity());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
