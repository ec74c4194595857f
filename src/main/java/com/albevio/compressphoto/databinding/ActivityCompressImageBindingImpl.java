/*
 * Binds the compress-image screen's inflated layout to typed fields. A static table assigns each
 * view with an id to a slot. The public constructor lets mapBindings fill a 77-slot array from the
 * view tree, and the private one casts every slot into the superclass fields. The included toolbar
 * is held as a child binding in slot 1 and is the one observed local field, so its change notices,
 * invalidation, pending state and lifecycle owner all pass through this class. mDirtyFlags records
 * pending work: invalidateAll sets it, onChangeTools adds to it, and executeBindings clears it and
 * then runs the toolbar's own bindings.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.compressphoto.R;

public class ActivityCompressImageBindingImpl extends ActivityCompressImageBinding  {

    /**
     * Records the include inside the root: the element at slot 0 contains a layout tagged
     * "toolbar", and the binding for that layout lands in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots. Slots 0 and 1 are taken by the root and the toolbar,
     * so the mapped views run from slot 2 to slot 76, one below the array size of 77.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 means the toolbar changed and 0x2 means a full invalidate.
     * Starting at -1 sets every bit, so the binding counts as pending before any rebind has run.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 77 here must equal the size passed to mapBindings in the public constructor and must
        // cover every slot from 0 to 76.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(77);
        // The four arguments are the index of the containing element (0, the root), then parallel
        // arrays of include tags, target slots and layout ids, with one entry per include.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.txtLength, 3);
        sViewsWithIds.put(R.id.txtSize, 4);
        sViewsWithIds.put(R.id.txtResolution, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.linRadioButtons, 7);
        sViewsWithIds.put(R.id.linResQuality, 8);
        sViewsWithIds.put(R.id.imgResolution, 9);
        sViewsWithIds.put(R.id.linRes, 10);
        sViewsWithIds.put(R.id.recyclerQuality, 11);
        sViewsWithIds.put(R.id.rdCustomResolution, 12);
        sViewsWithIds.put(R.id.txtCustomResolution, 13);
        sViewsWithIds.put(R.id.imgCustomResolution, 14);
        sViewsWithIds.put(R.id.cardQuality, 15);
        sViewsWithIds.put(R.id.linQuality, 16);
        sViewsWithIds.put(R.id.linCompressQuality, 17);
        sViewsWithIds.put(R.id.imgCustomQuality, 18);
        sViewsWithIds.put(R.id.linCustomQuality, 19);
        sViewsWithIds.put(R.id.rdOptimize, 20);
        sViewsWithIds.put(R.id.imgOptimize, 21);
        sViewsWithIds.put(R.id.rdMax, 22);
        sViewsWithIds.put(R.id.imgMax, 23);
        sViewsWithIds.put(R.id.rdHigh, 24);
        sViewsWithIds.put(R.id.imgHigh, 25);
        sViewsWithIds.put(R.id.rdMedium, 26);
        sViewsWithIds.put(R.id.imgMediums, 27);
        sViewsWithIds.put(R.id.customQuality, 28);
        sViewsWithIds.put(R.id.txtProgress, 29);
        sViewsWithIds.put(R.id.imgSwitchQuality, 30);
        sViewsWithIds.put(R.id.seekBar, 31);
        sViewsWithIds.put(R.id.radios, 32);
        sViewsWithIds.put(R.id.cardMain, 33);
        sViewsWithIds.put(R.id.linOpenCloseQuality, 34);
        sViewsWithIds.put(R.id.imgLin, 35);
        sViewsWithIds.put(R.id.linMain, 36);
        sViewsWithIds.put(R.id.cardSmaller, 37);
        sViewsWithIds.put(R.id.imgCardSmall, 38);
        sViewsWithIds.put(R.id.cardResolution, 39);
        sViewsWithIds.put(R.id.imgCardQuality, 40);
        sViewsWithIds.put(R.id.cardNoCompress, 41);
        sViewsWithIds.put(R.id.imgNo, 42);
        sViewsWithIds.put(R.id.rdMain, 43);
        sViewsWithIds.put(R.id.linFormat, 44);
        sViewsWithIds.put(R.id.imgFormat, 45);
        sViewsWithIds.put(R.id.format, 46);
        sViewsWithIds.put(R.id.rdJpg, 47);
        sViewsWithIds.put(R.id.imgJpg, 48);
        sViewsWithIds.put(R.id.rdpng, 49);
        sViewsWithIds.put(R.id.imgPng, 50);
        sViewsWithIds.put(R.id.rdWebp, 51);
        sViewsWithIds.put(R.id.imgWebp, 52);
        sViewsWithIds.put(R.id.rdPdf, 53);
        sViewsWithIds.put(R.id.imgPdf, 54);
        sViewsWithIds.put(R.id.rdGif, 55);
        sViewsWithIds.put(R.id.imgGif, 56);
        sViewsWithIds.put(R.id.cardCompress, 57);
        sViewsWithIds.put(R.id.linMakeSmaller, 58);
        sViewsWithIds.put(R.id.imgOpenClose, 59);
        sViewsWithIds.put(R.id.linCompress, 60);
        sViewsWithIds.put(R.id.linSmall, 61);
        sViewsWithIds.put(R.id.imgSmall, 62);
        sViewsWithIds.put(R.id.txtSmallSize, 63);
        sViewsWithIds.put(R.id.linMedium, 64);
        sViewsWithIds.put(R.id.imgMedium, 65);
        sViewsWithIds.put(R.id.txtMediumSize, 66);
        sViewsWithIds.put(R.id.linLarge, 67);
        sViewsWithIds.put(R.id.imgLarge, 68);
        sViewsWithIds.put(R.id.txtLargeSize, 69);
        sViewsWithIds.put(R.id.progressBar, 70);
        sViewsWithIds.put(R.id.txtProgresstitle, 71);
        sViewsWithIds.put(R.id.imgAnim, 72);
        sViewsWithIds.put(R.id.progress, 73);
        sViewsWithIds.put(R.id.txtIncreaseProgress, 74);
        // btnStop takes slot 75 and progressBarCircle takes the last slot, 76. A new view would
        // need slot 77, and both counts of 77 would have to grow to 78.
        sViewsWithIds.put(R.id.btnStop, 75);
        sViewsWithIds.put(R.id.progressBarCircle, 76);
    }

    /**
     * mapBindings walks the inflated tree and fills a 77-entry array: the root goes to slot 0, the
     * toolbar binding to slot 1, and each view listed in sViewsWithIds to its mapped slot.
     */
    public ActivityCompressImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: the first
     * view argument is slot 75 and the second is slot 57. The 1 tells the base class there is one
     * observed local field, the toolbar. A slot cast to the wrong widget type fails here with a
     * ClassCastException.
     */
    private ActivityCompressImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ProgressBar) bindings[73]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.ProgressBar) bindings[76]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.SeekBar) bindings[31]
            , (com.albevio.compressphoto.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[63]
            );
        // rlContainer is slot 0, the root itself. Its plain tag is cleared once mapping has read
        // it, while setRootTag below stores this binding on the root under a separate key.
        this.rlContainer.setTag(null);
        // Registers the toolbar binding as nested under this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.tools);
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first rebind, so the toolbar is bound once right
        // after construction.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing it in, because a full rebind already covers
     * a pending 0x1. It then invalidates the toolbar as well and schedules executeBindings through
     * requestRebind.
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
     * Reports pending work if any bit of its own is set or the toolbar has pending bindings. Only
     * its own flags are read under the lock; the toolbar is asked after the lock is released.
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
     * Accepts any variable id and value, ignores both and returns true; nothing in this class
     * reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the same owner on to the toolbar, so both bindings observe with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tools.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar, matching the count of 1 given to the base class. Any other id
     * returns false, which asks for no rebind.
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
     * Only toolbar field id 0 is handled: it ORs in 0x1 and returns true to ask for a rebind. For
     * example, flags of 0x2 become 0x3. Any other field id returns false and leaves the flags as
     * they are.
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
     * Clears every flag under the lock before doing the work, so a change noted during this pass
     * sets a fresh bit for the next pass. It then runs the toolbar's pending bindings; this class
     * has no expressions of its own to evaluate.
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
