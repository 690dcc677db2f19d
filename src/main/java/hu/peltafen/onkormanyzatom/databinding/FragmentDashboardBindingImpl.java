/*
 * Connects the dashboard's bindable variables to its views through a bit set of dirty flags. Most
 * setters store their value, set one bit in mDirtyFlags under the object's lock, notify listeners
 * with the variable's id, and ask for a rebind. executeBindings later takes and clears the bits,
 * then reapplies only the views whose bit, or the full-refresh bit 0x1000, is set. The embedded
 * article binding is watched as local field 0. It shares the lifecycle owner and is invalidated,
 * checked for pending work, and executed together with this binding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.data.model.Weather;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Layout description for mapBindings with 22 slots in all. Slot 8, the article container,
     * hosts the included list_item_article_odd layout, and that layout's binding lands in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(8, 
            new String[] {"list_item_article_odd"},
            new int[] {14},
            new int[] {R.layout.list_item_article_odd});
        // Views that carry an id but no binding expression, each mapped from its id to one of
        // slots 15 to 21. This lets mapBindings still place them in the array that the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.scroll_content, 16);
        sViewsWithIds.put(R.id.offset_view, 17);
        sViewsWithIds.put(R.id.weather_container, 18);
        sViewsWithIds.put(R.id.temperature_container, 19);
        sViewsWithIds.put(R.id.detail_holder, 20);
        sViewsWithIds.put(R.id.top_modules_container, 21);
    }
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 22-entry array that the private
        // constructor unpacks. The slot count here must match the highest index used there, 21,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root, @NonNull Object[] bindings) {
        // Each array slot is cast to the type of the matching parameter, so a change to the
        // layout's view types or slot numbers must be mirrored in these casts and indices. The 1
        // is the number of watched local fields, the article binding.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (ListItemArticleOddBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Space) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.core.widget.NestedScrollView) bindings[15]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[11], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[9], (android.widget.LinearLayout) bindings[21]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[7]
            );
        // Registers the included binding as a child, so changes it reports reach onFieldChange and
        // its rebinds are tied to this binding.
        setContainedBinding(this.firstArticle);
        // Clears the tags that mapBindings used to locate the views with binding expressions, so
        // those views carry no leftover binding markers.
        this.firstArticleContainer.setTag(null);
        this.menu.setTag(null);
        this.pinnedModules.setTag(null);
        this.realFeelText.setTag(null);
        this.root.setTag(null);
        this.settings.setTag(null);
        this.swipeRefresh.setTag(null);
        this.temperature.setTag(null);
        this.topLeftModule.setTag(null);
        this.topRightModule.setTag(null);
        this.weatherDescription.setTag(null);
        this.weatherHumidity.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherWindSpeed.setTag(null);
        // Stores this binding on the root view, which is where bind and DataBindingUtil.getBinding
        // look for it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every view at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x1000, so this
                // one bit makes each block run, and the all-ones starting value is discarded.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its dirty state in its own object, so it must be invalidated
        // separately.
        firstArticle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true when either this binding or the included article has work queued. The lock
        // guards only the read of this object's flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setRealFeel((Spanned) variable);
        }
        else if (34 == variableId) {
            setMenuAdapter((MenuAdapter) variable);
        }
        else if (35 == variableId) {
            setMenuItemDecoration((SpaceItemDecoration) variable);
        }
        else if (80 == variableId) {
            setWeather((Weather) variable);
        }
        else if (68 == variableId) {
            setTopRightModule((MenuModule) variable);
        }
        else if (24 == variableId) {
            setHumidity((Spanned) variable);
        }
        else if (81 == variableId) {
            setWindSpeed((Spanned) variable);
        }
        else if (44 == variableId) {
            setPinnedModulesSpace((SpaceItemDecoration) variable);
        }
        else if (67 == variableId) {
            setTopLeftModule((MenuModule) variable);
        }
        else if (37 == variableId) {
            setModulesAdapter((ModulesAdapter) variable);
        }
        else if (43 == variableId) {
            setPinnedModulesAdapter((PinnedModulesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealFeel(@Nullable Spanned RealFeel) {
        // Setter order matters: the field is assigned before the bit is set. Otherwise
        // executeBindings could clear the bit and then read the old field, and the new value would
        // never be shown. The setter then notifies observers with id 55 and schedules a rebind
        // instead of touching the view now.
        this.mRealFeel = RealFeel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMenuAdapter(@Nullable MenuAdapter menuAdapter) {
        this.mMenuAdapter = menuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setMenuItemDecoration(@Nullable SpaceItemDecoration menuItemDecoration) {
        this.mMenuItemDecoration = menuItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable Weather weather) {
        this.mWeather = weather;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setTopRightModule(@Nullable MenuModule topRightModule) {
        this.mTopRightModule = topRightModule;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHumidity(@Nullable Spanned Humidity) {
        this.mHumidity = Humidity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setWindSpeed(@Nullable Spanned WindSpeed) {
        this.mWindSpeed = WindSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesSpace(@Nullable SpaceItemDecoration pinnedModulesSpace) {
        this.mPinnedModulesSpace = pinnedModulesSpace;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setTopLeftModule(@Nullable MenuModule topLeftModule) {
        this.mTopLeftModule = topLeftModule;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setModulesAdapter(@Nullable ModulesAdapter modulesAdapter) {
        this.mModulesAdapter = modulesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesAdapter(@Nullable PinnedModulesAdapter pinnedModulesAdapter) {
        this.mPinnedModulesAdapter = pinnedModulesAdapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstArticle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstArticle((ListItemArticleOddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstArticle(ListItemArticleOddBinding FirstArticle, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1 and returns true; other field ids
        // from the article return false. No block below tests 0x1, because the article's own views
        // are refreshed by executeBindingsOn at the end.
        if (fieldId == BR._all) {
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
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // view updates sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weatherTemperature = null;
        // Each field is read into a local once, so every block in this pass works with the same
        // value even if a setter replaces the field meanwhile.
        android.text.Spanned realFeel = mRealFeel;
        hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter menuAdapter = mMenuAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration menuItemDecoration = mMenuItemDecoration;
        java.lang.String weatherIcon1 = null;
        java.lang.String weatherDescription = null;
        android.content.res.Resources temperatureResources = null;
        hu.peltafen.onkormanyzatom.data.model.Weather weather = mWeather;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topRightModule = mTopRightModule;
        android.text.Spanned humidity = mHumidity;
        android.text.Spanned windSpeed = mWindSpeed;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration pinnedModulesSpace = mPinnedModulesSpace;
        int temperature = 0;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topLeftModule = mTopLeftModule;
        hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter modulesAdapter = mModulesAdapter;

        // Each test masks its variable's bit plus 0x1000. For example, after only setWeather,
        // dirtyFlags is 0x10. Then 0x10 & 0x1004 is 0, so the menu adapter is not reapplied, while
        // 0x10 & 0x1010 is 0x10, so the weather block runs.
        if ((dirtyFlags & 0x1004L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.menu, menuAdapter);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.menu, menuItemDecoration);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pinnedModules, modulesAdapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.pinnedModules, pinnedModulesSpace);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realFeelText, realFeel);
        }
        // Constant values are applied only on a full refresh. This covers the default elevation
        // dimension for the three module views, the fixed SETTINGS module with selection turned
        // off, and the refreshing state set to true on swipeRefresh.
        if ((dirtyFlags & 0x1000L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.settings, this.settings.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.settings, hu.peltafen.onkormanyzatom.data.model.MenuModule.SETTINGS);
            this.settings.setSelectionEnabled(false);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topLeftModule, this.topLeftModule.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topRightModule, this.topRightModule.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // When weather is null, the description and icon stay null and the temperature stays
            // 0. The temperature text then becomes dashboard_temperature formatted with 0, rather
            // than being cleared.
            if(weather != null) {
                // read weather.displayDesciption
                weatherDescription = weather.getDisplayDesciption();
                // read weather.icon
                weatherIcon1 = weather.getIcon();
                // read weather.temperature
                temperature = weather.getTemperature();
            }
            temperatureResources = this.temperature.getResources();
            // The int temperature is passed as the format argument of the dashboard_temperature
            // string, so the string resource decides the unit and layout of the number.
            weatherTemperature = temperatureResources.getString(R.string.dashboard_temperature, temperature);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, weatherTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, weatherDescription);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setWeatherSourceBinding(this.weatherIcon, weatherIcon1);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Top-left uses bit 0x200 and top-right uses 0x20. Each module view receives its
            // MenuModule through setMenuItemBinding, null included.
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topLeftModule, topLeftModule);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topRightModule, topRightModule);
        }
        // Humidity (0x40) and wind speed (0x80) are Spanned values passed straight to their
        // TextViews, so any styling spans set by the caller are kept.
        if ((dirtyFlags & 0x1040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherHumidity, humidity);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherWindSpeed, windSpeed);
        }
        // The included article binding is executed on every pass, whatever flags were set here, so
        // its own pending changes are applied along with this binding's.
        executeBindingsOn(firstArticle);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1000.
     * Setters only OR bits in, and only executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstArticle
        flag 1 (0x2L): realFeel
        flag 2 (0x4L): menuAdapter
        flag 3 (0x8L): menuItemDecoration
        flag 4 (0x10L): weather
        flag 5 (0x20L): topRightModule
        flag 6 (0x40L): humidity
        flag 7 (0x80L): windSpeed
        flag 8 (0x100L): pinnedModulesSpace
        flag 9 (0x200L): topLeftModule
        flag 10 (0x400L): modulesAdapter
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
