/*
 * Fills ItemQualityBinding from an inflated item_quality row and keeps its text in step with the
 * row's Quality. setRowModel, or setVariable with BR.rowModel, stores the model, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock, then writes "width x height" into the unnamed TextView in slot 1 if either flag
 * was set. imgRadio is only collected and is never bound here.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.BR;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.model.Quality;

public class ItemQualityBindingImpl extends ItemQualityBinding {

    /**
     * 3 slots: 0 the root, 1 the rowModel text, 2 imgRadio.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only imgRadio is listed by id; the text view is not listed, yet mapBindings still places
        // it in slot 1.
        sViewsWithIds.put(R.id.imgRadio, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.rowModel == variableId) {
            setRowModel((Quality) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRowModel(@Nullable Quality RowModel) {
        // The model is stored before the flag is set, so a pass that sees 0x1 reads the new model.
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setRowModel during the pass sets the
            // flag again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Quality rowModel = mRowModel;
        int rowModelWidth = 0;
        int rowModelHeight = 0;
        String rowModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both sides at 0, so the text becomes "0 x 0"; a model of
                // 1920 by 1080 gives "1920 x 1080".
                if (rowModel != null) {
                    // read rowModel.width and rowModel.height
                    rowModelWidth = rowModel.getWidth();
                    rowModelHeight = rowModel.getHeight();
                }
                rowModelText = rowModelWidth + " x " + rowModelHeight;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(rowModelText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
