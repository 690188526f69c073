/*
 * Binds the views of the activity_write_note layout to typed fields, so callers reach each view
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which end in bind, or passes an existing root view straight to bind. bind finds each
 * required child by its resource id in a fixed order, fails on the first one absent, and only then
 * builds the instance, so every field of a returned binding is non-null. The instance holds no
 * state beyond these view references, each set once in the constructor.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elneren.main.R;
import com.elneren.main.data.customViews.LineEditText;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * assigned once.
 */
public final class ActivityWriteNoteBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same object is also exposed as the public
   * writeRootConstraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView barTitle1;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final CardView c4;

  /**
   * Typed as the app's LineEditText rather than EditText, so callers get that subclass without a
   * cast.
   */
  @NonNull
  public final LineEditText contentInput;

  @NonNull
  public final AppCompatImageView cross1;

  @NonNull
  public final AppCompatImageView cross2;

  @NonNull
  public final AppCompatImageView cross3;

  @NonNull
  public final AppCompatImageView cross4;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ConstraintLayout imageConst;

  @NonNull
  public final ImageView imagePickerNotes;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final ConstraintLayout itemsConstraint;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RecyclerView recyclerViewImagesNotes;

  @NonNull
  public final ImageView reminderBtn;

  @NonNull
  public final FloatingActionButton saveFab;

  @NonNull
  public final ConstraintLayout scrollableModule;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ConstraintLayout toolbar1;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind fills both from the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout writeRootConstraint;

  /**
   * Takes views already resolved by bind and does no checks of its own, so the non-null guarantee
   * rests entirely on bind.
   */
  private ActivityWriteNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView backButton, @NonNull TextView barTitle1, @NonNull CardView c1,
      @NonNull CardView c2, @NonNull CardView c3, @NonNull CardView c4,
      @NonNull LineEditText contentInput, @NonNull AppCompatImageView cross1,
      @NonNull AppCompatImageView cross2, @NonNull AppCompatImageView cross3,
      @NonNull AppCompatImageView cross4, @NonNull TextView datePicker,
      @NonNull ImageView emojiButton, @NonNull ConstraintLayout imageConst,
      @NonNull ImageView imagePickerNotes, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull ConstraintLayout itemsConstraint,
      @NonNull ImageView menuButton, @NonNull RecyclerView recyclerViewImagesNotes,
      @NonNull ImageView reminderBtn, @NonNull FloatingActionButton saveFab,
      @NonNull ConstraintLayout scrollableModule, @NonNull EditText titleInput,
      @NonNull ConstraintLayout toolbar1, @NonNull ConstraintLayout writeRootConstraint) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.backButton = backButton;
    this.barTitle1 = barTitle1;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.contentInput = contentInput;
    this.cross1 = cross1;
    this.cross2 = cross2;
    this.cross3 = cross3;
    this.cross4 = cross4;
    this.datePicker = datePicker;
    this.emojiButton = emojiButton;
    this.imageConst = imageConst;
    this.imagePickerNotes = imagePickerNotes;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.itemsConstraint = itemsConstraint;
    this.menuButton = menuButton;
    this.recyclerViewImagesNotes = recyclerViewImagesNotes;
    this.reminderBtn = reminderBtn;
    this.saveFab = saveFab;
    this.scrollableModule = scrollableModule;
    this.titleInput = titleInput;
    this.toolbar1 = toolbar1;
    this.writeRootConstraint = writeRootConstraint;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is not attached
   * anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root itself when asked, and binds
   * it in both cases; with attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build layout params that
    // fit parent while the view stays unattached.
    View root = inflater.inflate(R.layout.activity_write_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and returns a binding holding them all, or
   * throws if any is absent; rootView must be a ConstraintLayout, as it is cast to one for
   * rootView and writeRootConstraint.
   */
  @NonNull
  public static ActivityWriteNoteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id names the view not found; checks
    // run top to bottom, so with both c2 and cross1 absent, c2 is checked first and is the one
    // reported.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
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

      id = R.id.c1;
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      CardView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      CardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      CardView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      // The generic lookup hands back the view under the declared type, so a view of another class
      // with this id fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      id = R.id.content_input;
      LineEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.cross1;
      AppCompatImageView cross1 = ViewBindings.findChildViewById(rootView, id);
      if (cross1 == null) {
        break missingId;
      }

      id = R.id.cross2;
      AppCompatImageView cross2 = ViewBindings.findChildViewById(rootView, id);
      if (cross2 == null) {
        break missingId;
      }

      id = R.id.cross3;
      AppCompatImageView cross3 = ViewBindings.findChildViewById(rootView, id);
      if (cross3 == null) {
        break missingId;
      }

      id = R.id.cross4;
      AppCompatImageView cross4 = ViewBindings.findChildViewById(rootView, id);
      if (cross4 == null) {
        break missingId;
      }

      id = R.id.date_picker;
      TextView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.image_const;
      ConstraintLayout imageConst = ViewBindings.findChildViewById(rootView, id);
      if (imageConst == null) {
        break missingId;
      }

      id = R.id.image_picker_notes;
      ImageView imagePickerNotes = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerNotes == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.recyclerViewImagesNotes;
      RecyclerView recyclerViewImagesNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImagesNotes == null) {
        break missingId;
      }

      id = R.id.reminder_btn;
      ImageView reminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (reminderBtn == null) {
        break missingId;
      }

      id = R.id.save_fab;
      FloatingActionButton saveFab = ViewBindings.findChildViewById(rootView, id);
      if (saveFab == null) {
        break missingId;
      }

      id = R.id.scrollable_module;
      ConstraintLayout scrollableModule = ViewBindings.findChildViewById(rootView, id);
      if (scrollableModule == null) {
        break missingId;
      }

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      ConstraintLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      // The root is not looked up by id; the root itself becomes this field, and the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, which can happen only
      // after all 28 lookups succeed.
      ConstraintLayout writeRootConstraint = (ConstraintLayout) rootView;

      // rootView is cast again here, giving the same object already held in writeRootConstraint.
      return new ActivityWriteNoteBinding((ConstraintLayout) rootView, addImage, backButton,
          barTitle1, c1, c2, c3, c4, contentInput, cross1, cross2, cross3, cross4, datePicker,
          emojiButton, imageConst, imagePickerNotes, imageView1, imageView2, imageView3, imageView4,
          itemsConstraint, menuButton, recyclerViewImagesNotes, reminderBtn, saveFab,
          scrollableModule, titleInput, toolbar1, writeRootConstraint);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // name, so with save_fab absent the message ends in a name of the form package:id/save_fab.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that resource name, so the failure points at the exact
    // layout entry that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
