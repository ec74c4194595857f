/*
 * Binds fragment_gallery, which declares no variables, by locating its root and seven id-bearing
 * views at construction. The static map assigns ids to slots 1 to 7, mapBindings fills an
 * eight-slot array from the inflated tree, and the private constructor casts each slot into a base
 * field, with slot 0 becoming rlContainer. After that only mDirtyFlags changes, set to 1 by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reads it under the same
 * lock.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    /**
     * 8 slots: 0 the root, 1 relAlbimList, 2 videoListAlbums, 3 relGalleryList, 4 linMain, 5 folderName, 6 videoList, 7 progressBar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay below the 8 passed to mapBindings; adding an id means a new slot,
        // a higher count and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relAlbimList, 1);
        sViewsWithIds.put(R.id.videoListAlbums, 2);
        sViewsWithIds.put(R.id.relGalleryList, 3);
        sViewsWithIds.put(R.id.linMain, 4);
        sViewsWithIds.put(R.id.folderName, 5);
        sViewsWithIds.put(R.id.videoList, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: relAlbimList takes slot 1, relGalleryList
        // slot 3 and rlContainer slot 0, so each pairing must be kept when views are added or
        // reordered.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[2]
            );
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
