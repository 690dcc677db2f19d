/*
 * Concrete binding for layout_answer_text that copies the bound Question's display text into the
 * title view. Calls to setQuestion or invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits under the instance lock, and writes the
 * title only if one of them was set. The answer field is located by id and is never written here.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public class LayoutAnswerTextBindingImpl extends LayoutAnswerTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression are listed here with their slot in the
    // bindings array; answer goes to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutAnswerTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 3 views (root, title and answer) into an array before the private constructor casts
    // them into their fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAnswerTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The marker tags used to find bound views are cleared once the views have been located.
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills the title even if setQuestion is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // id of the question variable
    if (53 == variableId) {
      setQuestion((Question) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setQuestion(@Nullable Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Flag 0x1 is set even when the same Question is passed again, so every call leads to a
    // rebind.
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Taking and zeroing the flags in one locked step means a setQuestion that arrives
          // during this pass sets fresh bits and gets its own later pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
    java.lang.String questionDisplayQuestion = null;
    hu.peltafen.onkormanyzatom.data.model.Question question = mQuestion;

    // 0x3 covers both the question flag and the invalidate-all flag; with a null question the
    // title receives null text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (question != null) {
          // read question.displayQuestion
          questionDisplayQuestion = question.getDisplayQuestion();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionDisplayQuestion);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): question
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
