/*
 * Holds typed references to the dashboard layout's views and its bindable variables: weather data,
 * formatted text, two list adapters and two spacing decorations. The static inflate and bind
 * methods pass the fragment_dashboard_v2 layout to the data binding library, which builds the
 * concrete subclass and hands the located views to the constructor. Callers push values through
 * the abstract setters, and the subclass copies them into the views on its next binding pass. The
 * getters only return the stored fields, which start as null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Weather;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter;

public abstract class FragmentDashboardV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailHolder;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final ImageView menuBg;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final ImageView notificationMore;

  @NonNull
  public final Space offsetView;

  @NonNull
  public final RecyclerView pinnedModules;

  @NonNull
  public final TextView realFeelText;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ConstraintLayout temperatureContainer;

  @NonNull
  public final ConstraintLayout weatherContainer;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView weatherHumidity;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherWindSpeed;

  /**
   * Protected so the implementing subclass can read them during its binding pass; each is written
   * by the matching setter, never by the views.
   */
  @Bindable
  protected SpaceItemDecoration mMenuItemDecoration;

  @Bindable
  protected Weather mWeather;

  @Bindable
  protected Spanned mRealFeel;

  @Bindable
  protected Spanned mHumidity;

  @Bindable
  protected Spanned mWindSpeed;

  @Bindable
  protected DashboardNotificationAdapter mNotiAdapter;

  @Bindable
  protected ModulesAdapter mModulesAdapter;

  @Bindable
  protected SpaceItemDecoration mPinnedModulesSpace;

  /**
   * Stores views already located in the inflated hierarchy, in the order
   * FragmentDashboardV2BindingImpl passes them; _localFieldCount is the number of observable
   * fields the base class tracks, and that subclass passes 0.
   */
  protected FragmentDashboardV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailHolder, RecyclerView menu, ImageView menuBg,
      RelativeLayout menuContainer, ImageView notificationMore, Space offsetView,
      RecyclerView pinnedModules, TextView realFeelText, RelativeLayout root,
      ConstraintLayout scrollContent, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      TextView temperature, ConstraintLayout temperatureContainer,
      ConstraintLayout weatherContainer, TextView weatherDescription, TextView weatherHumidity,
      ImageView weatherIcon, TextView weatherWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailHolder = detailHolder;
    this.menu = menu;
    this.menuBg = menuBg;
    this.menuContainer = menuContainer;
    this.notificationMore = notificationMore;
    this.offsetView = offsetView;
    this.pinnedModules = pinnedModules;
    this.realFeelText = realFeelText;
    this.root = root;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
    this.weatherContainer = weatherContainer;
    this.weatherDescription = weatherDescription;
    this.weatherHumidity = weatherHumidity;
    this.weatherIcon = weatherIcon;
    this.weatherWindSpeed = weatherWindSpeed;
  }

  /**
   * Returns the stored value without touching the views, so it reflects the last setter call even
   * before the binding pass has run.
   */
  public SpaceItemDecoration getMenuItemDecoration() {
    return mMenuItemDecoration;
  }

  public Weather getWeather() {
    return mWeather;
  }

  public Spanned getRealFeel() {
    return mRealFeel;
  }

  public Spanned getHumidity() {
    return mHumidity;
  }

  public Spanned getWindSpeed() {
    return mWindSpeed;
  }

  public DashboardNotificationAdapter getNotiAdapter() {
    return mNotiAdapter;
  }

  public ModulesAdapter getModulesAdapter() {
    return mModulesAdapter;
  }

  public SpaceItemDecoration getPinnedModulesSpace() {
    return mPinnedModulesSpace;
  }

  /**
   * Abstract so the implementation can also mark its dirty bit and schedule a rebind; null is
   * accepted and reaches the views on the next pass.
   */
  public abstract void setMenuItemDecoration(@Nullable SpaceItemDecoration menuItemDecoration);

  public abstract void setWeather(@Nullable Weather weather);

  public abstract void setRealFeel(@Nullable Spanned realFeel);

  public abstract void setHumidity(@Nullable Spanned humidity);

  public abstract void setWindSpeed(@Nullable Spanned windSpeed);

  public abstract void setNotiAdapter(@Nullable DashboardNotificationAdapter notiAdapter);

  public abstract void setModulesAdapter(@Nullable ModulesAdapter modulesAdapter);

  public abstract void setPinnedModulesSpace(@Nullable SpaceItemDecoration pinnedModulesSpace);

  @NonNull
  public static FragmentDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default binding component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentDashboardV2Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view's layout_ attributes are not resolved against any container,
    // as with LayoutInflater and a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardV2Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v2, null, false, component);
  }

  public static FragmentDashboardV2Binding bind(@NonNull View view) {
    // For a view already inflated from fragment_dashboard_v2; binding a view from any other layout
    // breaks the cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library returns the binding registered for this layout id.
    return (FragmentDashboardV2Binding)bind(component, view, R.layout.fragment_dashboard_v2);
  }
}
