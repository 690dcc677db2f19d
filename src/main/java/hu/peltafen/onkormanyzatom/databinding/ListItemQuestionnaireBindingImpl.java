/*
 * Binds one Questionnaire to a list row: its name to the title, its image URL to the placeholder
 * image, its result flag to the checkmark's visibility, and its display date to a formatted
 * "fillable till" text. The constructor maps five bound views, with no id-only views so
 * sViewsWithIds is null, and marks everything dirty. setQuestionnaire raises bit 0x1 and
 * invalidateAll raises bit 0x2. executeBindings copies and clears the mask, writes the model's
 * values when either bit is set, and sets the card elevation only on full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public class ListItemQuestionnaireBindingImpl extends ListItemQuestionnaireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final PlaceholderImageView mboundView1;

    public ListItemQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: card 0, image 1, checkmark 2, title 3 and end date 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's order (card, checkmark, endDate, title), which
        // is why the indices run 0, 2, 4, 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.checkmark.setTag(null);
        this.endDate.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit; because the model views are tested against
                // 0x3, this also refreshes them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 54 is routed to setQuestionnaire; any other id returns false and changes
        // nothing.
        if (54 == variableId) {
            setQuestionnaire((hu.peltafen.onkormanyzatom.data.model.Questionnaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1, notifies listeners of property 54, and schedules a pass; the views are not
     * touched here.
     */
    public void setQuestionnaire(@Nullable hu.peltafen.onkormanyzatom.data.model.Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            // The mask is copied and zeroed under the lock, so a change made during binding raises
            // a new bit rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.Questionnaire questionnaire = mQuestionnaire;
        java.lang.String questionnaireDisplayDate = null;
        boolean questionnaireIsResult = false;
        java.lang.String questionnaireImageUrl = null;
        java.lang.String endDateAndroidStringQuestionnairesFillableTillQuestionnaireDisplayDate = null;
        java.lang.String questionnaireName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null questionnaire leaves the strings null and the result flag false. The
                // end-date text is still formatted after this check, using a null display date as
                // its argument.
                if (questionnaire != null) {
                    // read Questionnaire.displayDate
                    questionnaireDisplayDate = questionnaire.getDisplayDate();
                    // read Questionnaire.isResult
                    questionnaireIsResult = questionnaire.isResult();
                    // read Questionnaire.imageUrl
                    questionnaireImageUrl = questionnaire.getImageUrl();
                    // read Questionnaire.name
                    questionnaireName = questionnaire.getName();
                }


                // read @string/questionnaires_fillable_till
                endDateAndroidStringQuestionnairesFillableTillQuestionnaireDisplayDate = endDate.getResources().getString(R.string.questionnaires_fillable_till, questionnaireDisplayDate);
        }
        // The elevation depends on no variable, so it is applied only when the full-invalidation
        // bit is set.
        if ((dirtyFlags & 0x2L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checkmark's visibility follows isResult: with a null model the flag is false.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.checkmark, questionnaireIsResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, endDateAndroidStringQuestionnairesFillableTillQuestionnaireDisplayDate);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, questionnaireImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionnaireName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionnaire
        flag 1 (0x2L): null
    flag mapping end*/
}
