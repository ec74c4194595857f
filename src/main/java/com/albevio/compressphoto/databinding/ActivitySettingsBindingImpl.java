/*
 * Concrete binding for activity_settings: it maps the inflated view tree into the parent's fields
 * and keeps the included toolbar binding in step. The constructor resolves views through
 * mapBindings using static tables of include slots and view ids, then calls invalidateAll so that
 * a first bind is scheduled. mDirtyFlags is guarded by synchronized(this) and records pending
 * work: bit 0x1 marks a change reported by the toolbar, and bit 0x2 marks a full invalidation. The
 * layout declares no variables, so executeBindings only clears the flags and forwards to the
 * toolbar.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.albevio.compressphoto.R;

public class ActivitySettingsBindingImpl
  extends ActivitySettingsBinding
{
  /**
   * The array has seven slots. The root at slot 0 hosts the toolbar include at index 1, inflated
   * from R.layout.toolbar.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  /**
   * Maps each view id to its index in the bindings array. Indexes 2 to 6 cover the two cards, the
   * relative layout, the icon and the path text.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L starts with every bit set, until the constructor's invalidateAll narrows it to 2L.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvSavePath, 2);
    sViewsWithIds.put(R.id.rlSavePath, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.txtPath, 5);
    sViewsWithIds.put(R.id.cvSettings, 6);
  }

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The size 7 must equal the highest index used in the tables (6) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The casts follow the index tables: 1 is the toolbar binding, 2 to 6 are the id-mapped views,
    // and 0 is the root.
    super(bindingComponent, root, 1, (CardView)bindings[2], (CardView)bindings[6], (ImageView)bindings[4], (RelativeLayout)bindings[3], (ToolbarBinding)bindings[1], (TextView)bindings[5]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.tools);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    // The toolbar is invalidated as well, so hasPendingBindings stays true until both bindings
    // have run.
    this.tools.invalidateAll();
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
    // The toolbar is checked outside the lock, so a pending rebind in either binding alone makes
    // the result true.
    if (this.tools.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.tools.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only local field 0, the toolbar, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeTools((ToolbarBinding)object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeTools(ToolbarBinding tools, int fieldId)
  {
    switch (fieldId) {
      case 0:
        synchronized (this)
        {
          // Only fieldId 0 counts. Setting bit 0x1 marks a rebind as needed, and returning true
          // tells the caller that the change mattered.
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
      // The flags are cleared before the toolbar runs, so a change that arrives during that rebind
      // sets them again and is not lost.
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.tools);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // The layout has no variables, yet every id is reported as set and the value is dropped.
    return true;
  }
}
