/*
 * Binds the activity_check_list layout, which holds an EditText, two RecyclerViews, a ScrollView,
 * a FloatingActionButton and several image, text and ConstraintLayout views. inflate creates the
 * view tree and can attach it. bind then finds sixteen child views by id in alphabetical field
 * order and passes them, with the root, to the private constructor. No partial binding is
 * produced: the first absent view stops the lookups, and its resource name goes into a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elneren.main.R;

public final class ActivityCheckListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView barTitle1;

  @NonNull
  public final RecyclerView checkListRecyclerView;

  /**
   * Holds the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout checkListRoot;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView datePickerC;

  @NonNull
  public final ImageView imagePickerCheckList;

  @NonNull
  public final ConstraintLayout itemsConstraint;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final RecyclerView recyclerViewImageschecklist;

  @NonNull
  public final ImageView reminderBtn;

  @NonNull
  public final FloatingActionButton saveFab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText titleInputC;

  @NonNull
  public final ConstraintLayout toolbar1;

  /**
   * Callers reach this only through bind, after every view has been found, so no field is ever
   * null.
   */
  private ActivityCheckListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addItem,
      @NonNull ImageView backButton, @NonNull TextView barTitle1,
      @NonNull RecyclerView checkListRecyclerView, @NonNull ConstraintLayout checkListRoot,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView datePickerC,
      @NonNull ImageView imagePickerCheckList, @NonNull ConstraintLayout itemsConstraint,
      @NonNull ImageView menuButton, @NonNull ConstraintLayout parentConstraint,
      @NonNull RecyclerView recyclerViewImageschecklist, @NonNull ImageView reminderBtn,
      @NonNull FloatingActionButton saveFab, @NonNull ScrollView scrollView,
      @NonNull EditText titleInputC, @NonNull ConstraintLayout toolbar1) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.backButton = backButton;
    this.barTitle1 = barTitle1;
    this.checkListRecyclerView = checkListRecyclerView;
    this.checkListRoot = checkListRoot;
    this.constraintLayout2 = constraintLayout2;
    this.datePickerC = datePickerC;
    this.imagePickerCheckList = imagePickerCheckList;
    this.itemsConstraint = itemsConstraint;
    this.menuButton = menuButton;
    this.parentConstraint = parentConstraint;
    this.recyclerViewImageschecklist = recyclerViewImageschecklist;
    this.reminderBtn = reminderBtn;
    this.saveFab = saveFab;
    this.scrollView = scrollView;
    this.titleInputC = titleInputC;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating unattached. This keeps bind's input the
    // layout's own root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first and breaks on null. Reaching the code after the block means id
    // holds the missing view's resource id; reaching the return means all sixteen were found.
    missingId: {
      id = R.id.addItem;
      TextView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bar_title1;
      TextView barTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (barTitle1 == null) {
        break missingId;
      }

      id = R.id.check_list_recycler_view;
      RecyclerView checkListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkListRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout checkListRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.date_picker_c;
      TextView datePickerC = ViewBindings.findChildViewById(rootView, id);
      if (datePickerC == null) {
        break missingId;
      }

      id = R.id.image_picker_check_list;
      ImageView imagePickerCheckList = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerCheckList == null) {
        break missingId;
      }

      id = R.id.items_constraint;
      ConstraintLayout itemsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemsConstraint == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.parent_Constraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.recyclerViewImageschecklist;
      RecyclerView recyclerViewImageschecklist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageschecklist == null) {
        break missingId;
      }

      id = R.id.reminder_btn;
      ImageView reminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (reminderBtn == null) {
        break missingId;
      }

      id = R.id.save_fab;
      // The typed local assignment casts the found view, so a view with this id but of another
      // class would fail with ClassCastException rather than the missing-view error.
      FloatingActionButton saveFab = ViewBindings.findChildViewById(rootView, id);
      if (saveFab == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_input_c;
      EditText titleInputC = ViewBindings.findChildViewById(rootView, id);
      if (titleInputC == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      ConstraintLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      // Passing the cast root twice, as rootView and checkListRoot, keeps both fields pointing at
      // the same ConstraintLayout.
      return new ActivityCheckListBinding((ConstraintLayout) rootView, addItem, backButton,
          barTitle1, checkListRecyclerView, checkListRoot, constraintLayout2, datePickerC,
          imagePickerCheckList, itemsConstraint, menuButton, parentConstraint,
          recyclerViewImageschecklist, reminderBtn, saveFab, scrollView, titleInputC, toolbar1);
    }
    // For example, with scroll_view absent, the lookups before it succeed, id stays
    // R.id.scroll_view, and the message ends with that id's package:id/scroll_view name. Lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // always get a complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
