/*
 * Fills ToolbarBinding from an inflated toolbar layout. Its root is the Toolbar itself, so slot 0
 * becomes the toolBar field and no separate root field is kept; the other five views come from the
 * id table. No variables exist, so a pass only clears the dirty flag that invalidateAll set.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * 6 slots: 0 the root, 1 imgBack, 2 title, 3 imgAdd, 4 txtRight, 5 card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this table, and the constructor must cast each slot to the type of
        // the view with that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imgAdd, 3);
        sViewsWithIds.put(R.id.txtRight, 4);
        sViewsWithIds.put(R.id.card, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in field order (card, imgAdd, imgBack, title,
        // toolBar, txtRight), so the slots are passed out of numeric order: 5, 3, 1, 2, 0, 4.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared through the toolBar field because it is the same view as
        // bindings[0].
        this.toolBar.setTag(null);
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
