/*
 * Declares the typed view fields and the two bindable variables for the
 * fragment_youtube_video_dodor layout, and leaves the setters to
 * FragmentYoutubeVideoDodorBindingImpl. All of the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The instance returned therefore
 * had its seven views passed to the constructor in a fixed order. Adapter and item-decoration
 * values are written by the implementation's setters into the protected fields and read back
 * through the getters.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentYoutubeVideoDodorBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so it keeps the view the
     * binding was built with for its whole life.
     */
    @NonNull
    public final android.widget.RelativeLayout peltafenContainer;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.RelativeLayout headerPremium;
    @NonNull
    public final android.widget.ImageView logoPeltafen;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat premiumSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Protected so the implementation's setter can write it directly. getAdapter returns whatever
     * was last set, or null before any set.
     */
    @Bindable
    protected hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter mAdapter;
    @Bindable
    protected hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration mItemDecoration;

    /**
     * Each argument is assigned to the field of the same name, so callers must pass the views in
     * exactly this order. The implementation supplies them from its slot array.
     */
    protected FragmentYoutubeVideoDodorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout peltafenContainer
        , android.widget.TextView emptyText
        , android.widget.RelativeLayout headerPremium
        , android.widget.ImageView logoPeltafen
        , androidx.appcompat.widget.SwitchCompat premiumSwitch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peltafenContainer = peltafenContainer;
        this.emptyText = emptyText;
        this.headerPremium = headerPremium;
        this.logoPeltafen = logoPeltafen;
        this.premiumSwitch = premiumSwitch;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Abstract so the implementation can pair the field write with raising its dirty bit and
     * requesting a rebind.
     */
    public abstract void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter Adapter);
    @Nullable
    public hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration);
    @Nullable
    public hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    @NonNull
    public static FragmentYoutubeVideoDodorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentYoutubeVideoDodorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root,
        // and with false root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentYoutubeVideoDodorBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_youtube_video_dodor, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentYoutubeVideoDodorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the tree is inflated unattached and without layout parameters
        // from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentYoutubeVideoDodorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentYoutubeVideoDodorBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_youtube_video_dodor, null, false, component);
    }
    @NonNull
    public static FragmentYoutubeVideoDodorBinding bind(@NonNull View view) {
        // The view passed in must be the root of a tree inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentYoutubeVideoDodorBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id. The cast holds only if the
        // view really came from fragment_youtube_video_dodor.
        return (FragmentYoutubeVideoDodorBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.fragment_youtube_video_dodor);
    }
}
