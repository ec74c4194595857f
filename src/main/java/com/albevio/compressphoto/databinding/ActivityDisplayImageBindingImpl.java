/*
 * Binds the display-image screen's inflated layout to typed fields through a 27-slot array.
 * mapBindings fills that array using a static id-to-slot table, and the private constructor casts
 * each slot into the superclass fields. The included toolbar sits in slot 1 as a child binding and
 * is the one observed local field, so its changes, invalidation, pending state and lifecycle owner
 * are all routed through this class. The mDirtyFlags bits are raised by invalidateAll and
 * onChangeTools and reset by executeBindings, which then runs the toolbar's bindings.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.compressphoto.R;

public class ActivityDisplayImageBindingImpl extends ActivityDisplayImageBinding  {

    /**
     * The root at slot 0 includes one layout tagged "toolbar", and the binding for it goes to slot
     * 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot table. After the root and the toolbar, the mapped views take slots 2
     * through 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending bits: 0x1 means the toolbar changed and 0x2 means a full invalidate. The initial -1
     * marks everything as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // 27 must equal the size given to mapBindings below and cover slots 0 to 26.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.linMains, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.txtSize, 5);
        sViewsWithIds.put(R.id.txtLength, 6);
        sViewsWithIds.put(R.id.txtResolution, 7);
        sViewsWithIds.put(R.id.txtCompressedSize, 8);
        sViewsWithIds.put(R.id.txtCompressesLength, 9);
        sViewsWithIds.put(R.id.txtCompressedResolution, 10);
        sViewsWithIds.put(R.id.cardShare, 11);
        sViewsWithIds.put(R.id.linShare, 12);
        sViewsWithIds.put(R.id.linWhatsapp, 13);
        sViewsWithIds.put(R.id.linInsta, 14);
        sViewsWithIds.put(R.id.linFb, 15);
        sViewsWithIds.put(R.id.linMsg, 16);
        sViewsWithIds.put(R.id.btn, 17);
        sViewsWithIds.put(R.id.linReplace, 18);
        sViewsWithIds.put(R.id.imgReplace, 19);
        sViewsWithIds.put(R.id.linSave, 20);
        sViewsWithIds.put(R.id.progressBarCircle, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.imgAnim, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.txtIncreaseProgress, 25);
        // btnStop takes the last slot, 26. A new view would need slot 27 and both counts raised to
        // 28.
        sViewsWithIds.put(R.id.btnStop, 26);
    }

    /**
     * The array comes back with the root in slot 0, the toolbar binding in slot 1 and each mapped
     * view in its slot.
     */
    public ActivityDisplayImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's alphabetical parameter order, not slot order: btn is slot
     * 17 and btnStop is slot 26. The 1 is the number of observed local fields.
     */
    private ActivityDisplayImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.albevio.compressphoto.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, rlContainer. Its plain tag is cleared before setRootTag stores this
        // binding on it under a separate key.
        this.rlContainer.setTag(null);
        // Nests the toolbar binding under this one.
        setContainedBinding(this.tools);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first rebind, which also binds the toolbar.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, since a full rebind already covers a toolbar change, then
     * invalidates the toolbar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tools.invalidateAll();
        requestRebind();
    }

    /**
     * True when any of its own bits is set, checked under the lock, or when the toolbar has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes any variable, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Gives the toolbar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tools.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is known; every other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTools((com.albevio.compressphoto.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Toolbar field 0 ORs in 0x1 and returns true, so 0x2 becomes 0x3. Other field ids return
     * false.
     */
    private boolean onChangeTools(com.albevio.compressphoto.databinding.ToolbarBinding Tools, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 0 first so changes noted mid-pass are kept for the next pass, then binds
     * the toolbar; there is nothing else here to bind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
