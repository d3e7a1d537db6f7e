/*
 * Data-binding class for a writing-question layout that exposes its views as public final fields.
 * A subclass supplies the views through the constructor, which hands the binding component, root
 * view and local field count to ViewDataBinding and then stores some of the views it receives.
 * Callers read the views directly from the fields; nothing else happens here after construction.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CambridgeWritingQuestionBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView titleText;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;
  /**
   * The six edit texts are separate fields, assigned from the constructor parameters of the same
   * names, first through sixth.
   */
  @NonNull
  public final EditText firstEditText;
  @NonNull
  public final EditText secondEditText;
  @NonNull
  public final EditText thirdEditText;
  @NonNull
  public final EditText fourthEditText;
  @NonNull
  public final EditText fifthEditText;
  @NonNull
  public final EditText sixthEditText;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * This field holds another binding object rather than a view, so its views are reached through
   * it.
   */
  @NonNull
  public final IncludedBinding includedLayout;
  @NonNull
  public final RobotoMediumTextView firstLabel;
  @NonNull
  public final RobotoMediumTextView secondLabel;

  /**
   * The constructor takes more views than it keeps: appBarLayout, headerLayout, innerLayout and
   * the label1 to label3 and label6 to label8 views are accepted but not assigned to any field, so
   * this class gives no access to them.
   */
  public CambridgeWritingQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppBarLayout appBarLayout, RobotoMediumTextView titleText, CheckBox checkBox, ConstraintLayout topLayout,
                                            ConstraintLayout bottomLayout, ConstraintLayout footerLayout, ConstraintLayout headerLayout,
                                            CollapsingToolbarLayout toolbarLayout, EditText firstEditText, EditText secondEditText, EditText thirdEditText,
                                            EditText fourthEditText, EditText fifthEditText, EditText sixthEditText, FrameLayout frameContainer,
                                            ConstraintLayout contentLayout, IncludedBinding includedLayout, ConstraintLayout innerLayout, RobotoMediumTextView label1,
                                            RobotoMediumTextView label2, RobotoMediumTextView label3, RobotoMediumTextView firstLabel, RobotoMediumTextView secondLabel,
                                            RobotoMediumTextView label6, RobotoMediumTextView label7, RobotoMediumTextView label8) {
    // ViewDataBinding keeps the root view and the count of observable local fields; each final
    // view field below is assigned exactly once after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.includedLayout = includedLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
