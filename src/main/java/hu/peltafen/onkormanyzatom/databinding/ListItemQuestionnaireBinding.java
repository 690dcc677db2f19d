/*
 * Base type for a questionnaire list row: it holds the card, checkmark, end-date and title views
 * as final fields and the bindable Questionnaire, and leaves the setter to a subclass. Every
 * inflate overload ends in inflateInternal with R.layout.list_item_questionnaire, and the
 * overloads without a component pass DataBindingUtil's default one; bind attaches to a view
 * already inflated from that layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;

public abstract class ListItemQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setQuestionnaire and read back unchanged by getQuestionnaire.
   */
  @Bindable
  protected Questionnaire mQuestionnaire;

  protected ListItemQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView checkmark, TextView endDate, TextView title) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.checkmark = checkmark;
    this.endDate = endDate;
    this.title = title;
  }

  /**
   * Implementations must store the model and schedule a rebind; the views change only on the next
   * binding pass.
   */
  public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

  @Nullable
  public Questionnaire getQuestionnaire() {
    return mQuestionnaire;
  }

  @NonNull
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_questionnaire, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemQuestionnaireBinding>inflateInternal(inflater, R.layout.list_item_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_questionnaire, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ListItemQuestionnaireBinding>inflateInternal(inflater, R.layout.list_item_questionnaire, null, false, component);
  }

  public static ListItemQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view, checked against this layout's id.
    return (ListItemQuestionnaireBinding)bind(component, view, R.layout.list_item_questionnaire);
  }
}
