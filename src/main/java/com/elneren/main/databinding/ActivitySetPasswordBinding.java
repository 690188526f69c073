/*
 * Binds the set-password layout to typed fields: two password inputs in their TextInputLayouts,
 * skip and next buttons, a title image, a prompt text, a container and an included toolbar.
 * inflate builds the tree from R.layout.activity_set_password and calls bind. bind looks each view
 * up by id in a fixed order, wraps the toolbar through ToolbarBinding.bind, and then builds the
 * binding. The first missing view stops the sequence with a NullPointerException naming its
 * resource. setPasswordRoot and getRoot both yield the cast root.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elneren.main.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * The root view from bind, cast to ConstraintLayout. setPasswordRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text field found under R.id.Confirm_pasd. loConfirm is looked up separately under its own id.
   */
  @NonNull
  public final TextInputEditText ConfirmPasd;

  /**
   * Text field found under R.id.Password. loPasd is looked up separately under its own id.
   */
  @NonNull
  public final TextInputEditText Password;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ConstraintLayout constPass;

  @NonNull
  public final ImageView diaryTitle;

  @NonNull
  public final TextView enterNew;

  @NonNull
  public final TextInputLayout loConfirm;

  @NonNull
  public final TextInputLayout loPasd;

  @NonNull
  public final Button nextPassword;

  @NonNull
  public final ConstraintLayout setPasswordRoot;

  /**
   * Nested binding for the toolbar, built from the view under R.id.toolbar after that lookup
   * succeeds.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText ConfirmPasd, @NonNull TextInputEditText Password,
      @NonNull Button btnSkip, @NonNull ConstraintLayout constPass, @NonNull ImageView diaryTitle,
      @NonNull TextView enterNew, @NonNull TextInputLayout loConfirm,
      @NonNull TextInputLayout loPasd, @NonNull Button nextPassword,
      @NonNull ConstraintLayout setPasswordRoot, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ConfirmPasd = ConfirmPasd;
    this.Password = Password;
    this.btnSkip = btnSkip;
    this.constPass = constPass;
    this.diaryTitle = diaryTitle;
    this.enterNew = enterNew;
    this.loConfirm = loConfirm;
    this.loPasd = loPasd;
    this.nextPassword = nextPassword;
    this.setPasswordRoot = setPasswordRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attachment is done by hand so the layout root stays
    // the bound view. attachToParent true requires a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when more than one view is
      // missing.
      id = R.id.Confirm_pasd;
      TextInputEditText ConfirmPasd = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPasd == null) {
        break missingId;
      }

      id = R.id.Password;
      TextInputEditText Password = ViewBindings.findChildViewById(rootView, id);
      if (Password == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.constPass;
      ConstraintLayout constPass = ViewBindings.findChildViewById(rootView, id);
      if (constPass == null) {
        break missingId;
      }

      id = R.id.diary_title;
      ImageView diaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitle == null) {
        break missingId;
      }

      id = R.id.enter_new;
      TextView enterNew = ViewBindings.findChildViewById(rootView, id);
      if (enterNew == null) {
        break missingId;
      }

      id = R.id.lo_confirm;
      TextInputLayout loConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loConfirm == null) {
        break missingId;
      }

      id = R.id.lo_pasd;
      TextInputLayout loPasd = ViewBindings.findChildViewById(rootView, id);
      if (loPasd == null) {
        break missingId;
      }

      id = R.id.nextPassword;
      Button nextPassword = ViewBindings.findChildViewById(rootView, id);
      if (nextPassword == null) {
        break missingId;
      }

      // The cast needs no lookup, but it throws ClassCastException when the root is not a
      // ConstraintLayout. Because it runs before the toolbar lookup, that exception wins over a
      // missing toolbar.
      ConstraintLayout setPasswordRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes straight out and skips the missingId message
      // below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, ConfirmPasd, Password,
          btnSkip, constPass, diaryTitle, enterNew, loConfirm, loPasd, nextPassword, setPasswordRoot,
          binding_toolbar);
    }
    // id holds the lookup that failed. For example, if every view up to nextPassword is found but
    // the toolbar is absent, the message names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
