/*
 * Concrete binding for dialog_back, with no includes and no variables. The constructor fills the
 * parent's two fields from mapBindings using the id table, then calls invalidateAll.
 * executeBindings only resets mDirtyFlags under the lock, so the binding cycle just records
 * whether a rebind is pending.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public class DialogBackBindingImpl
  extends DialogBackBinding
{
  /**
   * Null because the layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the two ids to indexes 1 and 2; index 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1L until the constructor's invalidateAll sets it to 1L.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    sViewsWithIds.put(R.id.txtCancel, 1);
    sViewsWithIds.put(R.id.txtOk, 2);
  }

  public DialogBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Three slots: the root plus the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 0 observable fields, consistent with onFieldChange returning false.
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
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
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit means a rebind is still outstanding.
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
    // Reports every id as set but keeps no value.
    return true;
  }
}
