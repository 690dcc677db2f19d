/*
 * Gives typed access to the three id-matched views of the list_item_point row and holds the Point
 * that the row displays. Every inflate overload and the bind overloads reach ViewDataBinding with
 * R.layout.list_item_point, and the result is cast to this type. Callers then pass data through
 * setPoint. ListItemPointBindingImpl implements setPoint and refreshes the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;

/**
 * Typed access to the views of list_item_point, plus the point it shows.
 */
public abstract class ListItemPointBinding extends ViewDataBinding {
    @NonNull
    public final TextView pointName;
    @NonNull
    public final ImageView taskIconBottom;
    @NonNull
    public final ImageView taskIconTop;

    @Bindable
    protected Point mPoint;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ListItemPointBindingImpl passes 0 because it tracks none.
     */
    protected ListItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pointName, ImageView taskIconBottom, ImageView taskIconTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointName = pointName;
        this.taskIconBottom = taskIconBottom;
        this.taskIconTop = taskIconTop;
    }

    /**
     * The implementation stores the point, marks it dirty and requests a rebind. A null point is
     * accepted and renders the row as if the point were not completed.
     */
    public abstract void setPoint(@Nullable Point point);

    @Nullable
    public Point getPoint() {
        return mPoint;
    }

    @NonNull
    public static ListItemPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemPointBinding>inflateInternal(inflater, R.layout.list_item_point, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemPointBinding>inflateInternal(inflater, R.layout.list_item_point, null, false, _bindingComponent);
    }

    /**
     * Wraps a view that was already inflated. The cast in the other overload assumes the view came
     * from list_item_point.
     */
    public static ListItemPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPointBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ListItemPointBinding) bind(_bindingComponent, view, R.layout.list_item_point);
    }
}
