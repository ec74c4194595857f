/*
 * Binds the fragment layout, which declares no variables, by locating its root and four id-bearing
 * views when constructed. mapBindings fills a five-slot array from the inflated tree using the
 * static id-to-slot map, and the private constructor casts each slot into a base field. Unlike
 * bindings that keep a separate root field, slot 0 here becomes rlContainer itself. mDirtyFlags
 * alone tracks pending work: -1 at creation, 1 after invalidateAll, 0 after executeBindings.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

public class FragmentBindingImpl extends FragmentBinding {

    /**
     * 5 slots: 0 the root, 1 rvImage, 2 txtNoImage, 3 imgNoDataIcon, 4 progressBar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvImage, 1);
        sViewsWithIds.put(R.id.txtNoImage, 2);
        sViewsWithIds.put(R.id.imgNoDataIcon, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not slot order: imgNoDataIcon comes from slot 3
        // and rlContainer from slot 0, so each cast must match the view in that slot or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // rlContainer is the root, so its binding tag is cleared through the base field instead of
        // a separate root field.
        this.rlContainer.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
