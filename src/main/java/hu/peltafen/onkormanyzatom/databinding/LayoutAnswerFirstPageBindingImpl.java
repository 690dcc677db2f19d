/*
 * Binds a Questionnaire to a page with two text views, one for the name and one for the
 * description. Each view falls back to the questionnaire_description_dummy string resource when
 * its value is null or empty. Setting the questionnaire through setQuestionnaire or setVariable
 * marks dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits under
 * the object lock, and writes both texts only when the questionnaire bit or the invalidate-all bit
 * 0x2 is set. The constructor maps the inflated views, clears their binding tags and calls
 * invalidateAll, so the first pass fills both texts.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class LayoutAnswerFirstPageBindingImpl extends LayoutAnswerFirstPageBinding  {

    /**
     * No included layouts and no id map are supplied, so mapBindings finds all three views by
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the bindings array is the root RelativeLayout, slot 1 the name view and slot 2 the
     * description view.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView nameView;

    public LayoutAnswerFirstPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root plus the two bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAnswerFirstPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.descriptionView = (android.widget.TextView) bindings[2];
        // Each tag is cleared once its view is captured in a field.
        this.descriptionView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidate-all bit 0x2. That bit lies inside
                // the 0x3 mask tested in executeBindings, so the next pass rewrites both texts
                // even when no questionnaire is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts as all ones and is zeroed only
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the same id that setQuestionnaire passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (54 == variableId) {
            setQuestionnaire((hu.peltafen.onkormanyzatom.data.model.Questionnaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionnaire(@Nullable hu.peltafen.onkormanyzatom.data.model.Questionnaire Questionnaire) {
        // The field is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // questionnaire. Null is accepted and makes both views show the fallback string.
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
            // Reading and zeroing under the lock means a setter running during this pass sets bits
            // for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionnaireDescription = null;
        boolean questionnaireDescriptionIsEmptyIfCondition = false;
        boolean questionnaireDescriptionIsEmpty = false;
        java.lang.String descriptionViewAndroidStringQuestionnaireDescriptionDummyDescriptionViewResourcesGetStringQuestionnaireName = null;
        hu.peltafen.onkormanyzatom.data.model.Questionnaire questionnaire = mQuestionnaire;
        java.lang.String questionnaireName = null;
        boolean nameIsEmptyIfCondition = false;
        java.lang.String nameViewAndroidStringQuestionnaireDescriptionDummyNameViewResourcesGetStringQuestionnaireDescription = null;
        boolean nameIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null questionnaire leaves both strings null, which TextUtils.isEmpty treats as
                // empty, so both views get the fallback.
                if (questionnaire != null) {
                    // read questionnaire.description
                    questionnaireDescription = questionnaire.getDescription();
                    // read questionnaire.name
                    questionnaireName = questionnaire.getName();
                }


                // read TextUtils.isEmpty(questionnaire.description)
                questionnaireDescriptionIsEmpty = android.text.TextUtils.isEmpty(questionnaireDescription);
                // read TextUtils.isEmpty(questionnaire.name)
                nameIsEmpty = android.text.TextUtils.isEmpty(questionnaireName);


                // read !TextUtils.isEmpty(questionnaire.description)
                questionnaireDescriptionIsEmptyIfCondition = !questionnaireDescriptionIsEmpty;
                // read !TextUtils.isEmpty(questionnaire.name)
                nameIsEmptyIfCondition = !nameIsEmpty;
            // Bits 0x4 to 0x20 are added only to the local copy to record which branch was chosen;
            // nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(questionnaireDescriptionIsEmptyIfCondition) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nameIsEmptyIfCondition) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !TextUtils.isEmpty(questionnaire.name) ? questionnaire.name : @string/questionnaire_description_dummy
                nameViewAndroidStringQuestionnaireDescriptionDummyNameViewResourcesGetStringQuestionnaireDescription = ((nameIsEmptyIfCondition) ? (questionnaireName)  : (nameView.getResources().getString(R.string.questionnaire_description_dummy)));
                // read !TextUtils.isEmpty(questionnaire.description) ? questionnaire.description : @string/questionnaire_description_dummy
                descriptionViewAndroidStringQuestionnaireDescriptionDummyDescriptionViewResourcesGetStringQuestionnaireName = ((questionnaireDescriptionIsEmptyIfCondition) ? (questionnaireDescription)  : (descriptionView.getResources().getString(R.string.questionnaire_description_dummy)));
        }
        // Example: name "Budget" with an empty description gives nameView "Budget" and gives
        // descriptionView the questionnaire_description_dummy text. Both views use that same
        // resource as their fallback.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionViewAndroidStringQuestionnaireDescriptionDummyDescriptionViewResourcesGetStringQuestionnaireName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameViewAndroidStringQuestionnaireDescriptionDummyNameViewResourcesGetStringQuestionnaireDescription);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionnaire
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(questionnaire.description) == false
        flag 3 (0x8L): !TextUtils.isEmpty(questionnaire.description) == true
        flag 4 (0x10L): !TextUtils.isEmpty(questionnaire.name) == false
        flag 5 (0x20L): !TextUtils.isEmpty(questionnaire.name) == true
    flag mapping end*/
}
