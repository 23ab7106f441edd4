/*
 * Concrete binding for item_review_image with no variables and no observed fields. Construction
 * maps the layout's views into slots, passes them to the parent constructor, tags the root and
 * marks the binding dirty. executeBindings only clears that mark.
 */
package com.melviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemReviewImageBindingImpl extends ItemReviewImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the view with R.id.image. Slot 0 is the one passed as itemParentLayout,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.image, 1);
    }

    public ItemReviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java runs field initializers right after this super call. mDirtyFlags is therefore all
        // ones until invalidateAll below replaces it with 0x1.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.itemParentLayout.setTag(null);
        // setRootTag records this binding on the root view after the parent layout's tag is
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones pattern, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and every variableId gets the same true result.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so executing only resets the flag, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
