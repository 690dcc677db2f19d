/*
 * Binding for the slider answer layout. It writes the question text to the title and the answer's
 * display minimum and maximum to two side labels, and sets the SeekBar max to the answer's maximum
 * minus its minimum. setAnswer and setQuestion each set their own dirty bit, notify the property
 * and request a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the views whose input bit, or the invalidate-all bit 0x4, is set. The value view and the two
 * display label/value pairs are captured but receive no bound data here.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class LayoutAnswerSliderBindingImpl extends LayoutAnswerSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views with ids are placed through this map into slots 5 to 9. Slots 0 to 4 (root,
        // title, slider, min label, max label) are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 5);
        sViewsWithIds.put(R.id.display_value_label, 6);
        sViewsWithIds.put(R.id.display_value, 7);
        sViewsWithIds.put(R.id.display__average_value_label, 8);
        sViewsWithIds.put(R.id.display_average_value, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView minValueView;
    @NonNull
    private final android.widget.TextView maxValueView;

    public LayoutAnswerSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover every view the layout exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAnswerSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-located views are cleared here; the id-located ones are not touched.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxValueView = (android.widget.TextView) bindings[4];
        this.maxValueView.setTag(null);
        this.minValueView = (android.widget.TextView) bindings[3];
        this.minValueView.setTag(null);
        this.slider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so the first pass fills the slider, its
                // labels and the title.
                mDirtyFlags = 0x4L;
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
        // 7 selects the answer and 53 the question, matching the ids each setter notifies; any
        // other id returns false.
        if (7 == variableId) {
            setAnswer((hu.peltafen.onkormanyzatom.data.model.Answer) variable);
        }
        else if (53 == variableId) {
            setQuestion((hu.peltafen.onkormanyzatom.data.model.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable hu.peltafen.onkormanyzatom.data.model.Answer Answer) {
        // Sets bit 0x1, so only the slider and its min and max labels are refreshed, not the
        // title.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setQuestion(@Nullable hu.peltafen.onkormanyzatom.data.model.Question Question) {
        // Sets bit 0x2, which refreshes only the title.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        java.lang.Integer answerMinValue = null;
        java.lang.Integer answerMaxValue = null;
        int sliderMaxNew0 = 0;
        hu.peltafen.onkormanyzatom.data.model.Answer answer = mAnswer;
        java.lang.String answerDisplayMinValue = null;
        java.lang.String answerDisplayMaxValue = null;
        hu.peltafen.onkormanyzatom.data.model.Question question = mQuestion;
        java.lang.String questionDisplayQuestion = null;

        // Mask 0x5 is the answer bit plus the invalidate-all bit. safeUnbox turns a null bound
        // into 0. Example: min 1 and max 10 give a slider max of 9; with a null answer both bounds
        // become 0 and the max is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null answer leaves both bounds and both display strings null.
                if (answer != null) {
                    // read answer.minValue
                    answerMinValue = answer.getMinValue();
                    // read answer.maxValue
                    answerMaxValue = answer.getMaxValue();
                    // read answer.displayMinValue
                    answerDisplayMinValue = answer.getDisplayMinValue();
                    // read answer.displayMaxValue
                    answerDisplayMaxValue = answer.getDisplayMaxValue();
                }


                // read safeUnbox(answer.maxValue) - safeUnbox(answer.minValue)
                sliderMaxNew0 = androidx.databinding.ViewDataBinding.safeUnbox(answerMaxValue) - androidx.databinding.ViewDataBinding.safeUnbox(answerMinValue);
        }
        // Mask 0x6 pairs the question bit with the invalidate-all bit; a null question gives the
        // title null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (question != null) {
                    // read question.displayQuestion
                    questionDisplayQuestion = question.getDisplayQuestion();
                }
        }
        // The SeekBar's minimum is not set here, only its max from the derived difference.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxValueView, answerDisplayMaxValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minValueView, answerDisplayMinValue);
            this.slider.setMax(sliderMaxNew0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionDisplayQuestion);
        }
    }
    /**
     * All ones at declaration; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
