/*
 * Declares the typed view references and bindable variables of the dashboard layout,
 * R.layout.fragment_dashboard, together with the static entry points that create them. Callers get
 * an instance through inflate or bind. Each of these ends in the data binding library's
 * inflateInternal or bind with that layout id, which returns an instance of a concrete subclass,
 * because this class is abstract. That subclass fills the final view fields through the
 * constructor. The view fields stay fixed for the life of the binding. The protected m-prefixed
 * variables hold the values handed to the abstract setters, and each getter returns its field as
 * stored, so a getter shows the last value set even before the views are redrawn.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.data.model.Weather;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailHolder;

  /**
   * Not a plain view but the binding of a separately laid out article item embedded in this
   * layout, with its own variables and pending work. It sits inside firstArticleContainer.
   */
  @NonNull
  public final ListItemArticleOddBinding firstArticle;

  @NonNull
  public final FrameLayout firstArticleContainer;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final Space offsetView;

  @NonNull
  public final RecyclerView pinnedModules;

  @NonNull
  public final TextView realFeelText;

  /**
   * The layout's top view, at binding index 0 in the subclass, and therefore the object that
   * getRoot() returns. It is distinct from the optional ViewGroup parameter of inflate.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ModuleView settings;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ConstraintLayout temperatureContainer;

  @NonNull
  public final ModuleView topLeftModule;

  @NonNull
  public final LinearLayout topModulesContainer;

  @NonNull
  public final ModuleView topRightModule;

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
   * Storage behind the bindable variables. They start null and are written only by the concrete
   * setters, so every getter below may return null until its setter has run.
   */
  @Bindable
  protected MenuAdapter mMenuAdapter;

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
  protected MenuModule mTopLeftModule;

  @Bindable
  protected MenuModule mTopRightModule;

  @Bindable
  protected PinnedModulesAdapter mPinnedModulesAdapter;

  @Bindable
  protected ModulesAdapter mModulesAdapter;

  @Bindable
  protected SpaceItemDecoration mPinnedModulesSpace;

  /**
   * _localFieldCount tells the base class how many observable objects this binding watches; the
   * subclass passes 1, for the embedded article binding. The view arguments arrive already cast
   * from the mapped view array and are stored as they are, so they are never null for a correctly
   * inflated layout.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailHolder, ListItemArticleOddBinding firstArticle,
      FrameLayout firstArticleContainer, RecyclerView menu, Space offsetView,
      RecyclerView pinnedModules, TextView realFeelText, RelativeLayout root,
      ConstraintLayout scrollContent, NestedScrollView scrollView, ModuleView settings,
      SwipeRefreshLayout swipeRefresh, TextView temperature,
      ConstraintLayout temperatureContainer, ModuleView topLeftModule,
      LinearLayout topModulesContainer, ModuleView topRightModule,
      ConstraintLayout weatherContainer, TextView weatherDescription, TextView weatherHumidity,
      ImageView weatherIcon, TextView weatherWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailHolder = detailHolder;
    this.firstArticle = firstArticle;
    this.firstArticleContainer = firstArticleContainer;
    this.menu = menu;
    this.offsetView = offsetView;
    this.pinnedModules = pinnedModules;
    this.realFeelText = realFeelText;
    this.root = root;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.settings = settings;
    this.swipeRefresh = swipeRefresh;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
    this.topLeftModule = topLeftModule;
    this.topModulesContainer = topModulesContainer;
    this.topRightModule = topRightModule;
    this.weatherContainer = weatherContainer;
    this.weatherDescription = weatherDescription;
    this.weatherHumidity = weatherHumidity;
    this.weatherIcon = weatherIcon;
    this.weatherWindSpeed = weatherWindSpeed;
  }

  /**
   * Each variable pairs an abstract setter with a getter that returns the stored field. The
   * subclass implements the setter to record the value and, for most variables, to schedule a
   * rebind. Null is accepted by every setter.
   */
  public abstract void setMenuAdapter(@Nullable MenuAdapter menuAdapter);

  @Nullable
  public MenuAdapter getMenuAdapter() {
    return mMenuAdapter;
  }

  public abstract void setMenuItemDecoration(@Nullable SpaceItemDecoration menuItemDecoration);

  @Nullable
  public SpaceItemDecoration getMenuItemDecoration() {
    return mMenuItemDecoration;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  public abstract void setRealFeel(@Nullable Spanned realFeel);

  @Nullable
  public Spanned getRealFeel() {
    return mRealFeel;
  }

  public abstract void setHumidity(@Nullable Spanned humidity);

  @Nullable
  public Spanned getHumidity() {
    return mHumidity;
  }

  public abstract void setWindSpeed(@Nullable Spanned windSpeed);

  @Nullable
  public Spanned getWindSpeed() {
    return mWindSpeed;
  }

  public abstract void setTopLeftModule(@Nullable MenuModule topLeftModule);

  @Nullable
  public MenuModule getTopLeftModule() {
    return mTopLeftModule;
  }

  public abstract void setTopRightModule(@Nullable MenuModule topRightModule);

  @Nullable
  public MenuModule getTopRightModule() {
    return mTopRightModule;
  }

  public abstract void setPinnedModulesAdapter(@Nullable PinnedModulesAdapter pinnedModulesAdapter);

  @Nullable
  public PinnedModulesAdapter getPinnedModulesAdapter() {
    return mPinnedModulesAdapter;
  }

  public abstract void setModulesAdapter(@Nullable ModulesAdapter modulesAdapter);

  @Nullable
  public ModulesAdapter getModulesAdapter() {
    return mModulesAdapter;
  }

  public abstract void setPinnedModulesSpace(@Nullable SpaceItemDecoration pinnedModulesSpace);

  @Nullable
  public SpaceItemDecoration getPinnedModulesSpace() {
    return mPinnedModulesSpace;
  }

  /**
   * Uses the component registered as default in DataBindingUtil. The root and attachToRoot
   * arguments follow LayoutInflater rules: with attachToRoot true the inflated tree is added to
   * root, and with a null root the top view's layout params are not resolved against any parent.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component in place of the default one. The library
   * builds the binding from the layout id and the inflated tree.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart taking a component. The null parent and false attach flag are fixed
   * here, so the result is always a detached tree.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
