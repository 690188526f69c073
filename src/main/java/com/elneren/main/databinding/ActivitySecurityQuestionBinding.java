/*
 * Binds the security-question layout to typed view fields. The layout holds two question texts
 * with answer fields in separate containers, a title image inside its own container, a scroll
 * view, a description and a next button. inflate builds the tree from
 * R.layout.activity_security_question and calls bind. bind looks each view up by id in a fixed
 * order and passes them all to the private constructor. The first view it cannot find stops the
 * lookups and raises a NullPointerException that names that view's resource. The root is reused as
 * securityRoot.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivitySecurityQuestionBinding implements ViewBinding {
  /**
   * The root view, stored as the cast ConstraintLayout passed to bind. getRoot returns it, and
   * securityRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Editable answer field for the first question, shown by q1.
   */
  @NonNull
  public final EditText ans1;

  /**
   * Editable answer field for the second question, shown by q2.
   */
  @NonNull
  public final EditText ans2;

  @NonNull
  public final ImageView diaryTitle;

  /**
   * Container looked up under R.id.first_q. It is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout firstQ;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final TextView q1;

  @NonNull
  public final TextView q2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout secondQ;

  /**
   * Not looked up by id; it is the cast root itself.
   */
  @NonNull
  public final ConstraintLayout securityRoot;

  @NonNull
  public final ConstraintLayout titleConst;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private so that bind is the only way to build a binding, which guarantees that all twelve
   * views exist.
   */
  private ActivitySecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ans1, @NonNull EditText ans2, @NonNull ImageView diaryTitle,
      @NonNull ConstraintLayout firstQ, @NonNull AppCompatButton next, @NonNull TextView q1,
      @NonNull TextView q2, @NonNull ScrollView scrollView, @NonNull ConstraintLayout secondQ,
      @NonNull ConstraintLayout securityRoot, @NonNull ConstraintLayout titleConst,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.diaryTitle = diaryTitle;
    this.firstQ = firstQ;
    this.next = next;
    this.q1 = q1;
    this.q2 = q2;
    this.scrollView = scrollView;
    this.secondQ = secondQ;
    this.securityRoot = securityRoot;
    this.titleConst = titleConst;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that the layout root, not parent, is what gets
    // bound. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Views are searched in alphabetical order of their ids. If several are missing, only the
      // first in this sequence is reported.
      id = R.id.ans1;
      EditText ans1 = ViewBindings.findChildViewById(rootView, id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.ans2;
      EditText ans2 = ViewBindings.findChildViewById(rootView, id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.diary_title;
      ImageView diaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitle == null) {
        break missingId;
      }

      id = R.id.first_q;
      ConstraintLayout firstQ = ViewBindings.findChildViewById(rootView, id);
      if (firstQ == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_q;
      ConstraintLayout secondQ = ViewBindings.findChildViewById(rootView, id);
      if (secondQ == null) {
        break missingId;
      }

      // The cast runs before the title_const lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when the remaining ids would be missing.
      ConstraintLayout securityRoot = (ConstraintLayout) rootView;

      id = R.id.title_const;
      ConstraintLayout titleConst = ViewBindings.findChildViewById(rootView, id);
      if (titleConst == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivitySecurityQuestionBinding((ConstraintLayout) rootView, ans1, ans2,
          diaryTitle, firstQ, next, q1, q2, scrollView, secondQ, securityRoot, titleConst,
          tvDescription);
    }
    // id keeps the value of the lookup that broke out. For example, if ans1 and ans2 are found but
    // diary_title is not, the message names diary_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
