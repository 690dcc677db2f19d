/*
 * Declares the binding for the sub-information layout around two bindable values, an
 * InformationDataAdapter and a SpaceItemDecoration, and it holds no view fields. Callers set the
 * values through the abstract setters, which a subclass implements to store the value and schedule
 * a rebind. The getters just read back the protected fields. The static inflate and bind overloads
 * resolve the layout through DataBindingUtil's default component when none is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.information.InformationDataAdapter;

public abstract class FragmentSubInformationBinding extends ViewDataBinding {
    @Bindable
    protected InformationDataAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    protected FragmentSubInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the local field count is passed on, since this layout exposes no views as fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAdapter(@Nullable InformationDataAdapter adapter);
    @Nullable
    public InformationDataAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);
    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @NonNull
    public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating by layout id lets ViewDataBinding return the binding type registered for
        // fragment_sub_information.
        return ViewDataBinding.<FragmentSubInformationBinding>inflateInternal(inflater, R.layout.fragment_sub_information, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the result is a detached view tree.
        return ViewDataBinding.<FragmentSubInformationBinding>inflateInternal(inflater, R.layout.fragment_sub_information, null, false, component);
    }
    public static FragmentSubInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSubInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from fragment_sub_information, because the library looks up
        // the binding by this layout id.
        return (FragmentSubInformationBinding)bind(component, view, R.layout.fragment_sub_information);
    }
}
