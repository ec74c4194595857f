/*
 * Concrete binding for activity_viewer: it maps the inflated tree into the parent's fields and
 * keeps the included toolbar binding in step. The constructor resolves views with mapBindings from
 * the static include and id tables, then calls invalidateAll to schedule a first bind.
 * mDirtyFlags, guarded by synchronized(this), uses bit 0x1 for a change reported by the toolbar
 * and bit 0x2 for a full invalidation. With no variables in the layout, executeBindings only
 * clears the flags and rebinds the toolbar.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.albevio.compressphoto.R;

public class ActivityViewerBindingImpl
  extends ActivityViewerBinding
{
  /**
   * Five slots; the root at index 0 holds the toolbar include at index 1, inflated from
   * R.layout.toolbar.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  /**
   * Indexes 2 to 4 cover the pager, the image and the PDF view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L until the constructor's invalidateAll narrows it to 2L.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fullView, 2);
    sViewsWithIds.put(R.id.ivImage, 3);
    sViewsWithIds.put(R.id.pdfView, 4);
  }

  public ActivityViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 5 counts the root, the toolbar include and the three id-mapped views; it must match the
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The casts follow the index tables: 1 is the toolbar, 2 the pager, 3 the image and 4 the PDF
    // view.
    super(bindingComponent, root, 1, (ViewPager)bindings[2], (ImageView)bindings[3], (PDFView)bindings[4], (ToolbarBinding)bindings[1]);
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
    // The toolbar is invalidated too, so pending work is reported until both bindings have run.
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
    // Checked outside the lock, so pending work in the toolbar alone makes the result true.
    if (this.tools.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the toolbar binding uses the same lifecycle owner as this one.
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
          // Only fieldId 0 sets bit 0x1, and returning true marks the change as one that needs a
          // rebind.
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
      // The flags are cleared first, so a change made during the toolbar rebind is recorded again
      // rather than lost.
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.tools);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // No variables exist here; every id is reported as set and the value is discarded.
    return true;
  }
}
