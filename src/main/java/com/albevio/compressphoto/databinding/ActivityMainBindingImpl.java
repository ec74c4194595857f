/*
 * Binds the home layout: a root LinearLayout holding an included toolbar and five CardViews, found
 * by id and handed to ActivityMainBinding. No variables are bound. invalidateAll, toolbar change
 * notices and executeBindings only set, mark and clear mDirtyFlags, and each passes the call on to
 * the toolbar binding. hasPendingBindings is true while either binding has work left.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.albevio.compressphoto.R;

public class ActivityMainBindingImpl
  extends ActivityMainBinding
{
  /**
   * Seven slots: 0 the root LinearLayout, 1 the included toolbar, 2 to 6 the home entries.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidate.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    // The include named "toolbar" goes from the root, slot 0, into slot 1.
    sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 2 to 6 in this order, not in the constructor's parameter order.
    sViewsWithIds.put(R.id.cvCompress, 2);
    sViewsWithIds.put(R.id.cvSaved, 3);
    sViewsWithIds.put(R.id.cvSettings, 4);
    sViewsWithIds.put(R.id.cvPro, 5);
    sViewsWithIds.put(R.id.cvHelp, 6);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 7 slots, the same count as sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The casts follow the alphabetical parameter order, so for example cvHelp comes from
    // bindings[6] because R.id.cvHelp was put in slot 6. The 1 is the one observed field, the
    // toolbar.
    super(bindingComponent, root, 1, (CardView)bindings[2], (CardView)bindings[6], (CardView)bindings[5], (CardView)bindings[3], (CardView)bindings[4], (ToolbarBinding)bindings[1]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding, so it is executed with this one.
    setContainedBinding(this.tools);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 2L is the invalidate-all bit 0x2 alone; earlier bits are dropped.
      this.mDirtyFlags = 2L;
    }
    this.tools.invalidateAll();
    // Schedules the pass that runs executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the toolbar also counts as pending here.
    if (this.tools.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar observes the same lifecycle owner.
    this.tools.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the toolbar.
        return onChangeTools((ToolbarBinding)object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeTools(ToolbarBinding tools, int fieldId)
  {
    switch (fieldId) {
      // Only fieldId 0, a whole-object change, marks bit 0x1 and returns true to request a rebind.
      case 0:
        synchronized (this)
        {
          this.mDirtyFlags |= 0x1L;
          return true;
        }
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing reads the flags, so clearing them before running the child is enough.
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.tools);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // No variables are declared, so every id is reported as set.
    return true;
  }
}
