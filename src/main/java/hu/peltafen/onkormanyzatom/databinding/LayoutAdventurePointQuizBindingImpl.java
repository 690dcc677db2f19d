/*
 * Binds the adventure quiz layout. The title text view shows the text of the Question given to
 * setQuestion, while radioButtonContainer is only looked up by id. A question change sets flag 0x1
 * and a full invalidation sets 0x2. executeBindings redraws the title whenever either bit is
 * pending, and it reads the question after releasing the lock. setVariable routes variable id 53
 * to setQuestion, which also fires notifyPropertyChanged with that id.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Shows the quiz question as the title; the answers are added to radioButtonContainer by the
 * adapter.
 */
public class LayoutAdventurePointQuizBindingImpl extends LayoutAdventurePointQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by id, in slot 2. The title in slot 1 is found through its
        // binding tag, which is why it has no entry here.
        sViewsWithIds.put(R.id.radio_button_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public LayoutAdventurePointQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAdventurePointQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag the title carried for mapping, now that the view is held in a
        // field.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 (0x2) stands for the whole layout, kept apart from the question's own flag
            // 0x1.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        if (53 == variableId) {
            setQuestion((hu.peltafen.onkormanyzatom.data.model.adventure.Question) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Question Question) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // question.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        hu.peltafen.onkormanyzatom.data.model.adventure.Question question = mQuestion;
        // Mask 0x3 covers both flags. After invalidateAll alone the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the title is refreshed even when no question was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String questionQuestion = null;
            // A null question leaves questionQuestion null, and the adapter receives null as the
            // title text.
            if (question != null) {
                questionQuestion = question.getQuestion();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionQuestion);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
