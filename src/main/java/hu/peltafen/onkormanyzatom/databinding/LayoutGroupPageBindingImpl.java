/*
 * Concrete binding for layout_group_page that fills two text views from the bound QuestionGroup.
 * One is a title built from a string resource and the group name; the other is a description that
 * falls back to a resource string when it is empty. setGroup and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * lock, computes both texts when bit 0x1 or 0x2 is set, then writes them through the text-view
 * adapter.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.QuestionGroup;

public class LayoutGroupPageBindingImpl extends LayoutGroupPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because every non-root view here carries a binding expression and is found by its tag
    // instead of its id.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public LayoutGroupPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root layout at 0 and the two text views at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutGroupPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with the invalidate-all bit set, so the first pass writes both texts before any group
    // is set.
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
    // id of the group variable
    if (22 == variableId) {
      setGroup((QuestionGroup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGroup(@Nullable QuestionGroup Group) {
    this.mGroup = Group;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Flag 0x1 is set on each call, even for the same group or a null one, so a rebind always
    // follows.
    notifyPropertyChanged(22);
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
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags together under the lock lets a setGroup made during this
      // pass trigger its own later pass.
      mDirtyFlags = 0;
    }
    java.lang.String groupName = null;
    java.lang.String groupGetDescription = null;
    java.lang.String stringFormatQuestionnaireGroupTitleGroupName = null;
    boolean groupDescriptionNotNull = false;
    java.lang.String groupDescriptionNotNullGroupGetDescriptionGroupDescriptionMboundView2AndroidStringQuestionnaireDescriptionDummy = null;
    hu.peltafen.onkormanyzatom.data.model.QuestionGroup group = mGroup;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null group, both name and description stay null: the title is formatted with a
        // null name, and the description falls back to the dummy string.
        if (group != null) {
          // read group.name
          groupName = group.getName();
          // read group.description
          groupGetDescription = group.getDescription();
        }


        // read @string/questionnaire_group_title
        stringFormatQuestionnaireGroupTitleGroupName = mboundView1.getResources().getString(R.string.questionnaire_group_title, groupName);



        // read !TextUtils.isEmpty(group.description)
        groupDescriptionNotNull = !android.text.TextUtils.isEmpty(groupGetDescription);
        // These bits only record, in the local copy, which branch of the description choice was
        // taken; mDirtyFlags itself is untouched.
        if((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty treats null and the empty string alike. A description of "" sets
            // 0x4 and shows questionnaire_description_dummy, while "Parks" sets 0x8 and is shown
            // unchanged.
            if(groupDescriptionNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read !TextUtils.isEmpty(group.description) ? group.description : @string/questionnaire_description_dummy
        groupDescriptionNotNullGroupGetDescriptionGroupDescriptionMboundView2AndroidStringQuestionnaireDescriptionDummy = ((groupDescriptionNotNull) ? (groupGetDescription) : (mboundView2.getResources().getString(R.string.questionnaire_description_dummy)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both texts are written in the same pass under the same 0x3 test, each from the values
      // computed above.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatQuestionnaireGroupTitleGroupName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupDescriptionNotNullGroupGetDescriptionGroupDescriptionMboundView2AndroidStringQuestionnaireDescriptionDummy);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): group
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): group.description is empty
      flag 3 (0x8L): group.description is not empty
    flag mapping end*/
}
