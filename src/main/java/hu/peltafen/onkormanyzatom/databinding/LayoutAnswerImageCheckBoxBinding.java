/*
 * Declares the bindable surface of the image check box answer layout. The left and right container
 * layouts and the title view are public fields. Three variables, an item decoration, a
 * GalleriesAdapter and a Question, each have a getter here and a setter that a subclass supplies.
 * The static inflate and bind methods create or attach an instance for
 * R.layout.layout_answer_image_check_box, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter;

public abstract class LayoutAnswerImageCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView title;

  @Bindable
  protected RecyclerView.ItemDecoration mItemSpace;

  @Bindable
  protected GalleriesAdapter mAdapter;

  @Bindable
  protected Question mQuestion;

  /**
   * The subclass hands in the views already resolved, and _localFieldCount is forwarded to
   * ViewDataBinding for observed fields.
   */
  protected LayoutAnswerImageCheckBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftContainer, LinearLayout rightContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.title = title;
  }

  public abstract void setItemSpace(@Nullable RecyclerView.ItemDecoration itemSpace);

  @Nullable
  public RecyclerView.ItemDecoration getItemSpace() {
    return mItemSpace;
  }

  public abstract void setAdapter(@Nullable GalleriesAdapter adapter);

  @Nullable
  public GalleriesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutAnswerImageCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_image_check_box, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerImageCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerImageCheckBoxBinding>inflateInternal(inflater, R.layout.layout_answer_image_check_box, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no layout parameters from a parent are applied.
   */
  @NonNull
  public static LayoutAnswerImageCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_image_check_box, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerImageCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerImageCheckBoxBinding>inflateInternal(inflater, R.layout.layout_answer_image_check_box, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout; the result is cast to this binding type.
   */
  public static LayoutAnswerImageCheckBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAnswerImageCheckBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAnswerImageCheckBoxBinding)bind(component, view, R.layout.layout_answer_image_check_box);
  }
}
