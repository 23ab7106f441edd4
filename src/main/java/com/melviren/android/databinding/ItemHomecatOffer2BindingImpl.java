/*
 * Concrete binding for the second offer item layout that fills the parent class's view fields from
 * the library's view map. A static table maps each view id to a slot. The constructor maps the
 * root's views into a nine-slot array and passes those slots to the parent. One dirty-flag word,
 * shared by invalidateAll, hasPendingBindings and executeBindings, records whether a rebind is
 * pending.
 */
package com.melviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemHomecatOffer2BindingImpl extends ItemHomecatOffer2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids take slots 1 to 8; the array size of 9 passed to
        // mapBindings must cover the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.toplayout, 2);
        sViewsWithIds.put(R.id.offer_name, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.offer_desc, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.code_icon, 7);
        sViewsWithIds.put(R.id.offer_image, 8);
    }

    public ItemHomecatOffer2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomecatOffer2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type in the order the constructor expects; slot 0, the
        // root, becomes layout12, and the zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RoundedImageView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.layout12.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit under the lock; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for any id.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with a single
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
