/*
 * Binding for the image check box answer layout that fills only the title text, from
 * Question.getDisplayQuestion(). setQuestion sets dirty bit 0x4 and requests a rebind.
 * setItemSpace and setAdapter only store their values and set no bit, so changing only them starts
 * no binding pass here. executeBindings takes and clears the bits under the lock, and writes the
 * title when the question bit or the invalidate-all bit 0x8 is present.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class LayoutAnswerImageCheckBoxBindingImpl extends LayoutAnswerImageCheckBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two containers have view ids and are placed through this map into slots 2 and 3. The
        // title in slot 1 and the root in slot 0 are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_container, 2);
        sViewsWithIds.put(R.id.right_container, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutAnswerImageCheckBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the title and the two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAnswerImageCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-located root and title are cleared here; the containers, matched by id, are
        // not touched.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask, so the first pass after construction writes the
                // title even while no question is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31, 3 and 53 route to setItemSpace, setAdapter and setQuestion; 53 is also the id
        // setQuestion notifies. Unknown ids return false.
        if (31 == variableId) {
            setItemSpace((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter) variable);
        }
        else if (53 == variableId) {
            setQuestion((hu.peltafen.onkormanyzatom.data.model.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSpace(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemSpace) {
        // Stores the decoration without marking a dirty bit, notifying or requesting a rebind.
        this.mItemSpace = ItemSpace;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    public void setQuestion(@Nullable hu.peltafen.onkormanyzatom.data.model.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x4 is the question bit in the flag mapping below.
            mDirtyFlags |= 0x4L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionDisplayQuestion = null;
        hu.peltafen.onkormanyzatom.data.model.Question question = mQuestion;

        // Mask 0xc combines the question bit 0x4 and the invalidate-all bit 0x8; bits 0x1 and 0x2
        // are never set by the setters. Example: after only setQuestion the snapshot is 0x4, and
        // 0x4 & 0xc is nonzero, so the title is rewritten. A null question writes null text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (question != null) {
                    // read question.displayQuestion
                    questionDisplayQuestion = question.getDisplayQuestion();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionDisplayQuestion);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSpace
        flag 1 (0x2L): adapter
        flag 2 (0x4L): question
        flag 3 (0x8L): null
    flag mapping end*/
}
