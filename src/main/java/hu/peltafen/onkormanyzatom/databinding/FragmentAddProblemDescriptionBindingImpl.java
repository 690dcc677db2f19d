/*
 * Keeps the description EditText and the view model's description ObservableField in step in both
 * directions, and shows the selected category's name. A variable setter, a change of the observed
 * field, or invalidateAll sets a bit in mDirtyFlags and schedules executeBindings. That method
 * reads and clears the bits and updates only the views those bits affect. The field is observed
 * through updateRegistration under local id 0, which routes its change callbacks to onFieldChange.
 * The text watcher installed on a full pass writes typed text back into that same field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAddProblemDescriptionBindingImpl extends FragmentAddProblemDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only title is found by id, in slot 3. Slots 0 to 2 are located by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDescription()
            androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
            // viewModel
            hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel viewModel = mViewModel;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();
                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    // Setting the field fires its change callback, which sets bit 0x1 and rebinds.
                    // On that pass setText receives text equal to what is already shown, and the
                    // adapter leaves the EditText untouched, so the edit does not loop back.
                    viewModelDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAddProblemDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the RelativeLayout root (0), the category name (1), description (2) and
        // title (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddProblemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed description field registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags once the views are held in fields.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.problemCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit included in both masks 0xb and 0xc and checked on its own before
                // installing the watcher. Setting it makes the next pass refresh every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routed here is the same id its setter passes to notifyPropertyChanged. Any other
        // id returns false with nothing stored.
        if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel) variable);
        }
        else if (49 == variableId) {
            setProblemCategory((hu.peltafen.onkormanyzatom.data.model.ProblemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the description path read the new view model's field and move the
            // registration to it on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setProblemCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.ProblemCategory ProblemCategory) {
        this.mProblemCategory = ProblemCategory;
        synchronized(this) {
            // Bit 0x4 refreshes only the category name, because 0x4 & 0xc is nonzero while 0x4 &
            // 0xb is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers viewModel.description under.
        // Changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // ObservableField.set reports a change with fieldId 0. Marking 0x1 and returning true
        // makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock so a bit set during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingInverseIntViewModelDescriptionGet = null;
        hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String problemCategoryName = null;
        hu.peltafen.onkormanyzatom.data.model.ProblemCategory problemCategory = mProblemCategory;

        // 0xb is 0x1 | 0x2 | 0x8: a changed field value, a new view model, or a full invalidate.
        // For example, after setViewModel the flags are 0x2 and 0x2 & 0xb = 0x2, so this branch
        // runs; after only setProblemCategory, 0x4 & 0xb = 0 and it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Registers whichever field is current under id 0. When it is null, the previous
                // registration is dropped, so the binding stops listening to an old view model's
                // field.
                updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }

                androidXDatabindingInverseIntViewModelDescriptionGet = viewModelDescriptionGet;
        }
        // 0xc is 0x4 | 0x8: a new category or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null category the name stays null, and the view's text is cleared.
                if (problemCategory != null) {
                    // read problemCategory.name
                    problemCategoryName = problemCategory.getName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, androidXDatabindingInverseIntViewModelDescriptionGet);
        }
        // Runs only on passes that carry 0x8, which comes from invalidateAll or the initial
        // all-ones value. Setter and field changes therefore never install the watcher again.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemCategoryName, problemCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): problemCategory
        flag 3 (0x8L): null
    flag mapping end*/
}
