/*
 * Applies the add-contact state to its views. The constructor maps sixteen views out of the root,
 * wires two click listeners and calls invalidateAll, which sets dirty bit 16 and asks for a
 * rebind. executeBindings then takes and clears the dirty bits under the object lock. Bit 16 falls
 * inside every mask it tests, so one pass pushes the visibilities, typefaces and listeners. Clicks
 * come back through _internalCallbackOnClick, which forwards them to the handler fragment set by
 * setVariable.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.drug.webview.AddContactFragment;
import app.resources.BR;
import n.a.b.b.v.click.BindingClickListener;

public class AddContactBindingImpl extends AddContactBinding implements BindingClickListener.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public final View.OnClickListener addContactListener;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final LinearLayout secondaryLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView boldTypeface;
    @NonNull
    public final LinearLayout thirdLayout;
    @Nullable
    public final android.view.View.OnClickListener nextClickListener;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View secondDivider;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    public AddContactBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a sixteen-slot array from the root: tagged views go in at their tag
        // index, and the two views listed in sViewsWithIds go in at slots 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, AddContactBindingImpl.sIncludes, AddContactBindingImpl.sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public AddContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must match the layout's tags; a wrong index produces a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (View) bindings[14], (Button) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[15], (Button) bindings[13], (RecyclerView) bindings[6], (TextView) bindings[11], (TextView) bindings[9]);

        // Clears the layout tags that mapBindings used to locate each bound view.
        this.addContactButton.setTag(null);
        this.contactsLayout.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[7];
        this.thirdLayout.setTag(null);
        this.boldTypeface = (TextView) bindings[8];
        this.boldTypeface.setTag(null);
        this.nextButton.setTag(null);
        this.contactsList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);

        // Id 2 matches the next-button case of _internalCallbackOnClick and id 1 the add-contact
        // case.
        this.nextClickListener = new BindingClickListener(this, 2);
        this.addContactListener = (new BindingClickListener(this, 1));
        // Sets bit 16 and requests a rebind, so the listeners, typefaces and visibilities are
        // applied once that rebind runs.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, @Nullable View view) {

        boolean hasBindingHandler;
        switch (viewId) {
            case 2: {
                // With no handler set, the click is dropped rather than throwing.
                hasBindingHandler = mHandler != null;
                if (hasBindingHandler) {
                    mHandler.onNextClick();
                }
                break;
            }
            case 1: {
                hasBindingHandler = mHandler != null;

                if (hasBindingHandler) {
                    mHandler.onAddContact();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so an invalidateAll running meanwhile leaves
        // a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isAddingContact = mIsAddingContact;
        Typeface regularTypeface = mRegularTypeface;
        Typeface boldTypeface = mBoldTypeface;
        int contactsLayoutVisibility = 0;
        int layoutRootVisibilityFlags = 0;
        // Mask 17 is bits 1 and 16; after invalidateAll the flags are 16, and 16 & 17 = 16, so the
        // visibility branch runs.
        long dirtyFlagsSubFlag = (dirtyFlags & 17L);
        if (dirtyFlagsSubFlag != 0) {

            if (dirtyFlagsSubFlag != 0) {
                if (isAddingContact) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // The two values are always opposites. With isAddingContact true, contactsLayout,
            // divider, secondText, secondDivider and contactsList become VISIBLE while
            // secondaryLayout, firstText and thirdLayout become GONE; false swaps them.
            contactsLayoutVisibility = isAddingContact ? View.VISIBLE : View.GONE;
            layoutRootVisibilityFlags = isAddingContact ? View.GONE : View.VISIBLE;
        }
        // Mask 18 (bits 2 and 16) gates the regular typeface; it is computed here but tested only
        // after the bold typeface and listener steps.
        dirtyFlagsSubFlag = (dirtyFlags & 18L);

        // Mask 24 is bits 8 and 16; the bold typeface goes to both buttons and to the boldTypeface
        // text view.
        if ((24L & dirtyFlags) != 0) {
            this.addContactButton.setTypeface(boldTypeface);
            this.boldTypeface.setTypeface(boldTypeface);
            this.nextButton.setTypeface(boldTypeface);
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidate (bit 16).
        if ((16L & dirtyFlags) != 0) {

            this.addContactButton.setOnClickListener(this.addContactListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        // If this mask were clear, both visibility values would still be 0, which is View.VISIBLE,
        // but then this branch does not run.
        if ((17L & dirtyFlags) != 0) {

            this.contactsLayout.setVisibility(contactsLayoutVisibility);

            this.secondaryLayout.setVisibility(layoutRootVisibilityFlags);

            this.divider.setVisibility(contactsLayoutVisibility);

            this.firstText.setVisibility(layoutRootVisibilityFlags);

            this.secondText.setVisibility(contactsLayoutVisibility);

            this.secondDivider.setVisibility(contactsLayoutVisibility);

            this.thirdLayout.setVisibility(layoutRootVisibilityFlags);

            this.contactsList.setVisibility(contactsLayoutVisibility);
        }
        // Only the title and subtitle take the regular typeface.
        if (dirtyFlagsSubFlag != 0) {

            this.titleText.setTypeface(regularTypeface);

            this.subtitleText.setTypeface(regularTypeface);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler is read at click time only. The typefaces and the adding-contact flag are
        // the public fields of AddContactBinding, which the caller assigns before invalidateAll.
        if (BR.handler == variableId) {
            // The cast throws ClassCastException if the value is not an AddContactFragment; a null
            // value clears the handler.
            mHandler = (AddContactFragment) variable;
            return true;
        }
        // False tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable objects (local field count 0), so no change can need
        // a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 16 left by invalidateAll before the
        // first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 16 alone already runs every branch of executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of the two views that carry no binding tag to their slots in the bindings
        // array: the app bar to 14 and the email field to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.lrEmailField, 15);
    }


}
