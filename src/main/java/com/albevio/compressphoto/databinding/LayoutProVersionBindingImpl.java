/*
 * Fills LayoutProVersionBinding. mapBindings places the root, btnBuy and txtStatus into three
 * slots, and the constructor casts them and marks the binding dirty. The layout binds nothing, so
 * executeBindings only clears the flag and setVariable accepts any id.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public class LayoutProVersionBindingImpl
  extends LayoutProVersionBinding
{
  /**
   * No included layouts. Three slots: 0 the root LinearLayout, 1 btnBuy and 2 txtStatus.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    sViewsWithIds.put(R.id.btnBuy, 1);
    sViewsWithIds.put(R.id.txtStatus, 2);
  }

  public LayoutProVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 3 is the slot count and must exceed the highest slot in sViewsWithIds, which is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutProVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // btnBuy and txtStatus are cast from slots 1 and 2, the numbers the static table gives them.
    super(bindingComponent, root, 0, (Button)bindings[1], (TextView)bindings[2]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value counts as pending, so 1 is enough to keep hasPendingBindings true until
      // the next pass.
      this.mDirtyFlags = 1L;
    }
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
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
