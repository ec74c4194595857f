/*
 * Binds a layout that is two included layouts under a root LinearLayout: the toolbar and the
 * pro-version layout, each with its own nested binding. No variables are bound. invalidateAll,
 * setLifecycleOwner and executeBindings are passed to both nested bindings, toolbar first.
 * hasPendingBindings checks this binding's own flags first, then each child in turn.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.albevio.compressphoto.R;

public class ActivityProVersionBindingImpl
  extends ActivityProVersionBinding
{
  /**
   * Three slots: 0 the root LinearLayout, 1 the toolbar and 2 layout_pro_version, included in
   * that order under the root.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 marks a toolbar change, 0x2 a pro layout change and 0x4 a full invalidate.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    // Parallel arrays pair each layout name with its slot and id: "toolbar" goes to slot 1 and
    // "layout_pro_version" to slot 2.
    sIncludes.setIncludes(0, new String[] { "toolbar", "layout_pro_version" }, new int[] { 1, 2 }, new int[] { R.layout.toolbar, R.layout.layout_pro_version });
  }

  public ActivityProVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 3 slots: root, toolbar and pro layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityProVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Two observed fields: 0 is tools and 1 is layoutPro.
    super(bindingComponent, root, 2, (LayoutProVersionBinding)bindings[2], (ToolbarBinding)bindings[1]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.tools);
    // Both includes are registered as children, so rebinding this binding runs their pending work.
    setContainedBinding(this.layoutPro);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 4L sets only the invalidate-all bit 0x4 and drops the other bits.
      this.mDirtyFlags = 4L;
    }
    this.tools.invalidateAll();
    this.layoutPro.invalidateAll();
    // Queued after both children are invalidated, so one pass covers all three.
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
    if (this.tools.hasPendingBindings()) {
      return true;
    }
    // Either child with pending work makes the whole binding pending.
    if (this.layoutPro.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.tools.setLifecycleOwner(lifecycleOwner);
    // Both includes observe the same owner.
    this.layoutPro.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 is tools and 1 is layoutPro. Only fieldId 0, a change to the whole object,
    // marks the binding dirty.
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
      // For example a localFieldId of 2, or a fieldId of 5, is rejected here.
      return false;
    }
    synchronized (this)
    {
      // For example localFieldId 1 with fieldId 0 sets bit 0x2, and the return of true requests a
      // rebind.
      this.mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
    }
    return true;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No bound expression reads these bits, so they are simply cleared.
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.tools);
    // The pro layout runs after the toolbar, in the same order used elsewhere in this class.
    executeBindingsOn(this.layoutPro);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // No variables are declared, so every id is reported as set.
    return true;
  }
}
