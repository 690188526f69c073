/*
 * Turns the expense goal entry layout into typed references to its save button, images, spinner,
 * three text inputs and a nested ToolbarBinding for the included layout. inflate builds the tree
 * from R.layout.activity_expense_goal_entry_testing and passes it to bind. bind looks up each id
 * in order and builds the binding through the private constructor, or throws on the first id it
 * cannot find. The layout's root view is exposed twice, as the private root and as
 * colorStyleEntry.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivityExpenseGoalEntryTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout colorStyleEntry;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewG;

  /**
   * A nested binding over the included layout; its inner views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding includeLay;

  @NonNull
  public final Spinner spinnerId;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtRemaining;

  /**
   * Private, so every instance comes from bind with all of its references already checked as
   * non-null.
   */
  private ActivityExpenseGoalEntryTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout colorStyleEntry,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewG,
      @NonNull ToolbarBinding includeLay, @NonNull Spinner spinnerId, @NonNull EditText txtAmount,
      @NonNull EditText txtName, @NonNull EditText txtRemaining) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.colorStyleEntry = colorStyleEntry;
    this.imageView6 = imageView6;
    this.imageViewG = imageViewG;
    this.includeLay = includeLay;
    this.spinnerId = spinnerId;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtRemaining = txtRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseGoalEntryTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; passing
   * parent with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static ActivityExpenseGoalEntryTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expense_goal_entry_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseGoalEntryTestingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if it fails, the error message names btn_save.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only beneath the root, so the
      // root is cast instead of looked up; the cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it leaves id unchanged.
      ConstraintLayout colorStyleEntry = (ConstraintLayout) rootView;

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_g;
      ImageView imageViewG = ViewBindings.findChildViewById(rootView, id);
      if (imageViewG == null) {
        break missingId;
      }

      // Fetched as a plain View because the include's root type comes from the included layout;
      // ToolbarBinding.bind then resolves its inner views.
      id = R.id.include_lay;
      View includeLay = ViewBindings.findChildViewById(rootView, id);
      if (includeLay == null) {
        break missingId;
      }
      ToolbarBinding binding_includeLay = ToolbarBinding.bind(includeLay);

      id = R.id.spinnerId;
      Spinner spinnerId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerId == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remaining;
      EditText txtRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRemaining == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once through colorStyleEntry, so
      // both refer to the same view.
      return new ActivityExpenseGoalEntryTestingBinding((ConstraintLayout) rootView, btnSave,
          colorStyleEntry, imageView6, imageViewG, binding_includeLay, spinnerId, txtAmount, txtName,
          txtRemaining);
    }
    // id holds the last id assigned before the break; the trailing text inputs are checked last,
    // so their absence is reported only if everything before them was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
