/*
 * Keeps the questionnaire screen's views in step with four bound variables (a progress flag, a
 * pager adapter, a view model and a questionnaire) and with six observable fields read from the
 * view model. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits, reads only the values whose bits are
 * set, and pushes them into the views. The view model's observables are registered again under
 * local ids 0 to 5 each time they are read, so their later changes come back through
 * onFieldChange. Bit 0x400 marks a full pass, which the constructor starts through invalidateAll.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * The views passed to the superclass become its public fields; the five views kept in the private
 * fields below are bound here but never exposed.
 */
public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expression, and each is mapped to its slot in the bindings
     * array. The toolbar, image container and guide land in slots 13, 14 and 15, which the private
     * constructor casts and hands to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.image_container, 14);
        sViewsWithIds.put(R.id.half_guide, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView8;

    /**
     * Maps the inflated tree into an array of 16 slots, indices 0 to 15, one for each view the
     * layout binds or names, then continues in the private constructor.
     */
    public ActivityQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can listen to, matching local ids
        // 0 to 5 in onFieldChange. The order of the views that follow must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Each bound view's tag is reset to null once mapBindings has found that view and placed
        // it in the bindings array.
        this.back.setTag(null);
        this.groupIndicator.setTag(null);
        this.innerToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.next.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.navigationContainer.setTag(null);
        this.mboundView2 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.pageIndicator.setTag(null);
        this.previous.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until
        // some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. Every guard in executeBindings
                // includes 0x400, so this single bit still refreshes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, that is, while executeBindings has not yet consumed
            // a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel) variable);
        }
        else if (54 == variableId) {
            setQuestionnaire((hu.peltafen.onkormanyzatom.data.model.Questionnaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, notifies under the id
     * that setVariable accepts for it, and schedules a rebind. No comparison is made, so setting
     * the same value again still causes a pass.
     */
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel ViewModel) {
        // Bit 0x100 is part of every view-model guard in executeBindings, so a new view model
        // makes all six observables and the page callback be read and registered again from the
        // new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setQuestionnaire(@Nullable hu.peltafen.onkormanyzatom.data.model.Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelGroupText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelNextIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPreviousVisibility((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorText(androidx.databinding.ObservableField<java.lang.String> ViewModelIndicatorText, int fieldId) {
        // Only field id 0, the notification for a change of the whole held value, sets the bit;
        // any other id returns false and causes no rebind. The five handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextText(androidx.databinding.ObservableInt ViewModelNextText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupText(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorAlpha(androidx.databinding.ObservableFloat ViewModelIndicatorAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextIcon(androidx.databinding.ObservableInt ViewModelNextIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousVisibility(androidx.databinding.ObservableFloat ViewModelPreviousVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals are the values written when a source is null: with no view model the texts
        // stay null, ints 0 and floats 0f, and these defaults still reach the views.
        java.lang.Boolean progress = mProgress;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndicatorText = null;
        androidx.databinding.ObservableInt viewModelNextText = null;
        java.lang.String viewModelIndicatorTextGet = null;
        int viewModelNextIconGet = 0;
        java.lang.String viewModelGroupText = null;
        boolean progressNot = false;
        float viewModelIndicatorAlphaGet = 0f;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelPageChangeCallback = null;
        androidx.databinding.ObservableFloat viewModelIndicatorAlpha = null;
        androidx.databinding.ObservableInt viewModelNextIcon = null;
        float viewModelPreviousVisibilityGet = 0f;
        int viewModelNextTextGet = 0;
        float progressField4 = 0f;
        java.lang.String questionnaireImageUrl = null;
        java.lang.String viewModelGroupTextGet = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupText1 = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelPreviousVisibility = null;
        hu.peltafen.onkormanyzatom.data.model.Questionnaire questionnaire = mQuestionnaire;

        // 0x440 is the progress bit 0x40 plus the full-pass bit 0x400. safeUnbox turns a null
        // progress into false, so null or false gives alpha 1.0 and enabled controls, while true
        // gives 0.4 and disabled controls.
        if ((dirtyFlags & 0x440L) != 0) {

            // read safeUnbox(progress)
            boolean progressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(progress);
            if((dirtyFlags & 0x440L) != 0) {
                if(progressBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read safeUnbox(progress) ? 0.4f : 1f
            progressField4 = ((progressBoolean) ? (0.4f) : (1.0f));
            // read !safeUnbox(progress)
            progressNot = !progressBoolean;
                progressNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(progressNot));

        }
        // 0x53f covers the six observable bits 0x1 to 0x20, the view-model bit 0x100 and the full
        // pass 0x400. Each inner guard narrows this to one observable plus 0x500, for example
        // 0x501 for the indicator text.
        if ((dirtyFlags & 0x53fL) != 0) {


                if ((dirtyFlags & 0x501L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.indicatorText
                            viewModelIndicatorText = viewModel.getIndicatorText();
                        }
                        // Registers the current field under slot 0, replacing any field held there
                        // from an earlier view model. This runs even when the field is null, so
                        // the old listener is dropped.
                        updateRegistration(0, viewModelIndicatorText);


                        if (viewModelIndicatorText != null) {
                            // read viewModel.indicatorText.get()
                            viewModelIndicatorTextGet = viewModelIndicatorText.get();
                        }
                }
                if ((dirtyFlags & 0x502L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.nextText
                            viewModelNextText = viewModel.getNextText();
                        }
                        updateRegistration(1, viewModelNextText);


                        if (viewModelNextText != null) {
                            // read viewModel.nextText.get()
                            viewModelNextTextGet = viewModelNextText.get();
                        }
                }
                if ((dirtyFlags & 0x504L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.groupText
                            viewModelGroupText1 = viewModel.getGroupText();
                        }
                        updateRegistration(2, viewModelGroupText1);


                        if (viewModelGroupText1 != null) {
                            // read viewModel.groupText.get()
                            viewModelGroupText = viewModelGroupText1.get();
                        }
                }
                // The page callback is not observable, so it is read again only when the view
                // model changes or on a full pass.
                if ((dirtyFlags & 0x500L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.pageChangeCallback
                            viewModelPageChangeCallback = viewModel.getPageChangeCallback();
                        }
                }
                if ((dirtyFlags & 0x508L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.indicatorAlpha
                            viewModelIndicatorAlpha = viewModel.getIndicatorAlpha();
                        }
                        updateRegistration(3, viewModelIndicatorAlpha);


                        if (viewModelIndicatorAlpha != null) {
                            // read viewModel.indicatorAlpha.get()
                            viewModelIndicatorAlphaGet = viewModelIndicatorAlpha.get();
                        }
                }
                if ((dirtyFlags & 0x510L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.nextIcon
                            viewModelNextIcon = viewModel.getNextIcon();
                        }
                        updateRegistration(4, viewModelNextIcon);


                        if (viewModelNextIcon != null) {
                            // read viewModel.nextIcon.get()
                            viewModelNextIconGet = viewModelNextIcon.get();
                        }
                }
                if ((dirtyFlags & 0x520L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.previousVisibility
                            viewModelPreviousVisibility = viewModel.getPreviousVisibility();
                        }
                        updateRegistration(5, viewModelPreviousVisibility);


                        if (viewModelPreviousVisibility != null) {
                            // read viewModel.previousVisibility.get()
                            viewModelPreviousVisibilityGet = viewModelPreviousVisibility.get();
                        }
                }
        }
        if ((dirtyFlags & 0x600L) != 0) {



                if (questionnaire != null) {
                    // read questionnaire.imageUrl
                    questionnaireImageUrl = questionnaire.getImageUrl();
                }
        }
        // Elevations depend on no variable and are applied only on a full pass, using the same
        // default_elevation dimension for six views.
        if ((dirtyFlags & 0x400L) != 0) {

                // api target 1

                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.groupIndicator, this.groupIndicator.getResources().getDimension(R.dimen.default_elevation));
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.innerToolbar, this.innerToolbar.getResources().getDimension(R.dimen.default_elevation));
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.next, this.next.getResources().getDimension(R.dimen.default_elevation));
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.pageIndicator, this.pageIndicator.getResources().getDimension(R.dimen.default_elevation));
        }
        // Both indicators share the single alpha read from the view model, applied behind the
        // build-level check.
        if ((dirtyFlags & 0x508L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.groupIndicator.setAlpha(viewModelIndicatorAlphaGet);
                this.pageIndicator.setAlpha(viewModelIndicatorAlphaGet);
            }
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupIndicator, viewModelGroupText);
        }
        // nextText is an int passed to TextView.setText, so it is used as a string resource id and
        // not shown as a number.
        if ((dirtyFlags & 0x502L) != 0) {
            // api target 1

            this.mboundView12.setText(viewModelNextTextGet);
        }
        // Only the end drawable position receives the icon value; the other three positions get
        // null.
        if ((dirtyFlags & 0x510L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDrawableEndBinding(this.mboundView12, null, null, viewModelNextIconGet, null);
        }
        // 0x600 is the questionnaire bit or a full pass. A null questionnaire passes a null url to
        // load.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView2, questionnaireImageUrl);
        }
        // While progress is true, the loading frame is shown through the flag; next, previous and
        // the pager are disabled; previous is made non-clickable; and the navigation area and
        // pager are dimmed to 0.4.
        if ((dirtyFlags & 0x440L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView8, progress);
            this.next.setEnabled(progressNot);
            this.previous.setClickable(progressNot);
            this.previous.setEnabled(progressNot);
            this.viewPager.setEnabled(progressNot);
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.navigationContainer.setAlpha(((float) progressField4));
                this.viewPager.setAlpha(((float) progressField4));
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, viewModelIndicatorTextGet);
        }
        // The previous button's alpha is animated toward the observable value instead of set at
        // once; the last argument is null.
        if ((dirtyFlags & 0x520L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.previous, viewModelPreviousVisibilityGet, null);
        }
        // 0x480 is the adapter bit or a full pass; a null adapter is passed through unchanged.
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.viewPager, adapter);
        }
        // Runs whenever the view model changes and passes a null callback when there is no view
        // model.
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.registerOnPageChangeCallbackBinding(this.viewPager, viewModelPageChangeCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorText
        flag 1 (0x2L): viewModel.nextText
        flag 2 (0x4L): viewModel.groupText
        flag 3 (0x8L): viewModel.indicatorAlpha
        flag 4 (0x10L): viewModel.nextIcon
        flag 5 (0x20L): viewModel.previousVisibility
        flag 6 (0x40L): progress
        flag 7 (0x80L): adapter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): questionnaire
        flag 10 (0x400L): null
        flag 11 (0x800L): progress ? 0.4f : 1f
        flag 12 (0x1000L): progress ? 0.4f : 1f
    flag mapping end*/
}
