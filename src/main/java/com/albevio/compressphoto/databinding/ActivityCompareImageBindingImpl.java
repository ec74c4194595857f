/*
 * Concrete binding for activity_compare_image. Its static tables tell mapBindings where each view
 * lands in a ten-slot array: slot 0 holds the root RelativeLayout, slot 1 the included toolbar
 * binding, and slots 2 to 9 the views with ids. The private constructor reads those slots into the
 * parent's fields. The layout declares no variables, so the only state here is a dirty-flag word,
 * and a rebind just forwards to the nested toolbar binding.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public class ActivityCompareImageBindingImpl extends ActivityCompareImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. The view at index 0, the root, contains the toolbar include; its
        // binding goes to slot 1 and is inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. The constructor's casts use these
        // same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.txtResolution, 3);
        sViewsWithIds.put(R.id.txtCompressedSize, 4);
        sViewsWithIds.put(R.id.imgCompressed, 5);
        sViewsWithIds.put(R.id.txtOriginalResolution, 6);
        sViewsWithIds.put(R.id.txtOriginalSize, 7);
        sViewsWithIds.put(R.id.imgOriginal, 8);
        sViewsWithIds.put(R.id.photoView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCompareImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCompareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, the toolbar binding, tracked as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (com.albevio.compressphoto.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so that this binding's rebind passes also
        // execute it.
        setContainedBinding(this.tools);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and then invalidates the toolbar as well, so the next pass rebinds
                // both.
                mDirtyFlags = 0x2L;
        }
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own flags are nonzero or the toolbar still
            // has work. For example, right after invalidateAll mDirtyFlags is 0x2, so this returns
            // true at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because this binding has no variable fields
        // to assign.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar follows the same lifecycle.
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTools((com.albevio.compressphoto.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(com.albevio.compressphoto.databinding.ToolbarBinding Tools, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as a change; any other property id on the
        // toolbar is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
