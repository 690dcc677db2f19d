/*
 * Implements the dashboard binding by tracking changed variables in a bit mask and updating only
 * the views tied to them. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock, notifies property listeners and requests a rebind. executeBindings later copies and
 * clears the mask under the same lock, then writes just the views whose bits are set. Bit 0x100 is
 * part of every mask tested there, so invalidateAll, which the constructor calls, makes the first
 * pass write every view and is the only path that turns on the swipe-refresh indicator.
 * setVariable maps numeric variable ids onto the typed setters for callers that only hold an id.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentDashboardV2BindingImpl extends FragmentDashboardV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves nothing from sIncludes.
        sIncludes = null;
        // Puts the views located by id into slots 10 to 18 of the bindings array; slots 0 to 9
        // belong to the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.scroll_content, 11);
        sViewsWithIds.put(R.id.offset_view, 12);
        sViewsWithIds.put(R.id.weather_container, 13);
        sViewsWithIds.put(R.id.temperature_container, 14);
        sViewsWithIds.put(R.id.detail_holder, 15);
        sViewsWithIds.put(R.id.menu_container, 16);
        sViewsWithIds.put(R.id.menu_bg, 17);
        sViewsWithIds.put(R.id.notification_more, 18);
    }

    public FragmentDashboardV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, slots 0 to 18, one for each view field of the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed on means no observable fields are registered; each slot is cast to the
     * parameter type, so a slot holding a different view type fails with ClassCastException.
     */
    private FragmentDashboardV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Space) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, leaving the tag free for other
        // code.
        this.menu.setTag(null);
        this.pinnedModules.setTag(null);
        this.realFeelText.setTag(null);
        this.root.setTag(null);
        this.swipeRefresh.setTag(null);
        this.temperature.setTag(null);
        this.weatherDescription.setTag(null);
        this.weatherHumidity.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherWindSpeed.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return this
        // instance rather than build another.
        setRootTag(root);
        // Schedules the first full pass; without it every view would keep its layout default until
        // some setter ran.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x100 is in every mask executeBindings tests, so this single bit
     * updates all views, e.g. 0x100 & 0x108 is nonzero and the weather views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for unknown ids so callers can tell the variable isn't part of this layout; a
     * value of the wrong type throws ClassCastException in the cast. Each id equals the one its
     * setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids of the layout's bindable variables
        if (55 == variableId) {
            setRealFeel((android.text.Spanned) variable);
        }
        else if (35 == variableId) {
            setMenuItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (38 == variableId) {
            setNotiAdapter((hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter) variable);
        }
        else if (80 == variableId) {
            setWeather((hu.peltafen.onkormanyzatom.data.model.Weather) variable);
        }
        else if (24 == variableId) {
            setHumidity((android.text.Spanned) variable);
        }
        else if (81 == variableId) {
            setWindSpeed((android.text.Spanned) variable);
        }
        else if (44 == variableId) {
            setPinnedModulesSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (37 == variableId) {
            setModulesAdapter((hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same four steps with its own bit: store the value, mark the
     * bit under the lock shared with executeBindings, notify listeners, then schedule a pass;
     * realFeel uses 0x1.
     */
    @Override
    public void setRealFeel(@Nullable android.text.Spanned RealFeel) {
        this.mRealFeel = RealFeel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is read only for the menu list's item decoration.
     */
    @Override
    public void setMenuItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration MenuItemDecoration) {
        this.mMenuItemDecoration = MenuItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the adapter of the menu list.
     */
    @Override
    public void setNotiAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter NotiAdapter) {
        this.mNotiAdapter = NotiAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the pass re-read icon, description and temperature from the new Weather.
     */
    @Override
    public void setWeather(@Nullable hu.peltafen.onkormanyzatom.data.model.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes only the humidity text.
     */
    @Override
    public void setHumidity(@Nullable android.text.Spanned Humidity) {
        this.mHumidity = Humidity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x20 refreshes only the wind speed text.
     */
    @Override
    public void setWindSpeed(@Nullable android.text.Spanned WindSpeed) {
        this.mWindSpeed = WindSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x40 changes only the decoration of the pinned modules list.
     */
    @Override
    public void setPinnedModulesSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration PinnedModulesSpace) {
        this.mPinnedModulesSpace = PinnedModulesSpace;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x80 changes only the adapter of the pinned modules list.
     */
    @Override
    public void setModulesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter ModulesAdapter) {
        this.mModulesAdapter = ModulesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to report and no rebind is
     * requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside the lock, so a setter running during the pass sets a
        // fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views in this pass see the same value.
        android.text.Spanned realFeel = mRealFeel;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration menuItemDecoration = mMenuItemDecoration;
        hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter notiAdapter = mNotiAdapter;
        java.lang.String weatherIcon = null;
        hu.peltafen.onkormanyzatom.data.model.Weather weather = mWeather;
        java.lang.String weatherDisplayDesciption = null;
        java.lang.String temperatureAndroidResourcesGetStringTemperatureInt = null;
        android.text.Spanned humidity = mHumidity;
        android.text.Spanned windSpeed = mWindSpeed;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration pinnedModulesSpace = mPinnedModulesSpace;
        int weatherTemperature = 0;
        hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter modulesAdapter = mModulesAdapter;

        // Mask 0x108 means the weather changed or a full pass is running.
        if ((dirtyFlags & 0x108L) != 0) {



                // A null weather leaves icon and description null and the temperature at 0, so the
                // text becomes getString(dashboard_temperature, 0); a Weather with temperature 21
                // gives getString(dashboard_temperature, 21).
                if (weather != null) {
                    // read weather.icon
                    weatherIcon = weather.getIcon();
                    // read weather.displayDesciption
                    weatherDisplayDesciption = weather.getDisplayDesciption();
                    // read weather.temperature
                    weatherTemperature = weather.getTemperature();
                }


                // read @{temperature.resources.getString(@string/dashboard_temperature, weather.temperature)}
                temperatureAndroidResourcesGetStringTemperatureInt = temperature.getResources().getString(R.string.dashboard_temperature, weatherTemperature);
        }
        // The menu list gets the notification adapter (bit 0x4) and menuItemDecoration (0x2), the
        // pinned modules list gets the modules adapter (0x80) and pinnedModulesSpace (0x40), each
        // updated independently.
        if ((dirtyFlags & 0x104L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.menu, notiAdapter);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.menu, menuItemDecoration);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pinnedModules, modulesAdapter);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.pinnedModules, pinnedModulesSpace);
        }
        // Humidity and wind speed below follow the same pattern, passing the Spanned values
        // straight to setText.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realFeelText, realFeel);
        }
        // Only a full pass reaches this, so the refresh indicator is switched on at first bind;
        // nothing in this class sets it back to false.
        if ((dirtyFlags & 0x100L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
        // Uses the same 0x108 test as the computation above, so these views only change in a pass
        // where their values were recomputed.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, temperatureAndroidResourcesGetStringTemperatureInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, weatherDisplayDesciption);
            // The icon string goes to setWeatherSourceBinding as read, including null when there
            // is no weather.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setWeatherSourceBinding(this.weatherIcon, weatherIcon);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherHumidity, humidity);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherWindSpeed, windSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): realFeel
        flag 1 (0x2L): menuItemDecoration
        flag 2 (0x4L): notiAdapter
        flag 3 (0x8L): weather
        flag 4 (0x10L): humidity
        flag 5 (0x20L): windSpeed
        flag 6 (0x40L): pinnedModulesSpace
        flag 7 (0x80L): modulesAdapter
        flag 8 (0x100L): null
    flag mapping end*/
}
