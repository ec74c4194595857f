/*
 * Concrete binding for dialog_custom_resolution, with no includes and no variables. The
 * constructor maps the six tagged views with mapBindings and the id table, hands them to the
 * parent in its parameter order, then calls invalidateAll. executeBindings only clears mDirtyFlags
 * under the lock, so rebinding does no view work.
 */
package com.albevio.compressphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public class DialogCustomResolutionBindingImpl
  extends DialogCustomResolutionBinding
{
  /**
   * Null because the layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Indexes follow this table: imgClose is 1, etHeight 2, etWidth 3, linRatio 4, imgSwitch 5 and
   * txtOk 6.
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
    sViewsWithIds.put(R.id.imgClose, 1);
    sViewsWithIds.put(R.id.etHeight, 2);
    sViewsWithIds.put(R.id.etWidth, 3);
    sViewsWithIds.put(R.id.linRatio, 4);
    sViewsWithIds.put(R.id.imgSwitch, 5);
    sViewsWithIds.put(R.id.txtOk, 6);
  }

  public DialogCustomResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Seven slots: the root at 0 plus six views, the highest index being 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogCustomResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // etHeight comes from bindings[2] and etWidth from bindings[3]; the casts must stay paired
    // with the table entries above.
    super(bindingComponent, root, 0, (EditText)bindings[2], (EditText)bindings[3], (ImageView)bindings[1], (ImageView)bindings[5], (LinearLayout)bindings[4], (TextView)bindings[6]);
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
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed here, so every field change reports no effect.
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
    // Accepts every variable id without storing anything.
    return true;
  }
}
