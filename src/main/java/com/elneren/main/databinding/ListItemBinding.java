/*
 * Binds one note row of the list_item layout: a calendar block with day, month and year texts, the
 * note title and content, an option image, and the root card exposed again as itemRoot. bind
 * resolves each child by id in field order and takes itemRoot from the root without a lookup. It
 * throws an error naming the first missing id. On a built instance every field is non-null, and
 * itemRoot and getRoot() refer to the same CardView.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * A view binding class for the list_item layout file.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id below the card. day, month and year are also searched from the root, so they are
   * found whether or not they sit inside this block.
   */
  @NonNull
  public final ConstraintLayout calendarConstraint;

  @NonNull
  public final TextView day;

  /**
   * The same object as rootView, so listeners or styling set on it apply to the whole row.
   */
  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView noteTitle;

  /**
   * The element at option_btn must be an ImageView or a subclass, or bind fails at the assignment
   * with ClassCastException.
   */
  @NonNull
  public final ImageView optionBtn;

  @NonNull
  public final TextView year;

  private ListItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout calendarConstraint, @NonNull TextView day,
      @NonNull CardView itemRoot, @NonNull TextView month, @NonNull TextView noteContent,
      @NonNull TextView noteTitle, @NonNull ImageView optionBtn, @NonNull TextView year) {
    this.rootView = rootView;
    this.calendarConstraint = calendarConstraint;
    this.day = day;
    this.itemRoot = itemRoot;
    this.month = month;
    this.noteContent = noteContent;
    this.noteTitle = noteTitle;
    this.optionBtn = optionBtn;
    this.year = year;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_constraint;
      ConstraintLayout calendarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (calendarConstraint == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Placed between the day and month lookups, but it comes from the root and cannot fail. The
      // missing-id check order is calendar_constraint, day, month, note_content, note_title,
      // option_btn, year.
      CardView itemRoot = (CardView) rootView;

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.note_content;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.option_btn;
      ImageView optionBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView and itemRoot are passed as the same card, each cast from the root once.
      return new ListItemBinding((CardView) rootView, calendarConstraint, day, itemRoot, month,
          noteContent, noteTitle, optionBtn, year);
    }
    // For example, a layout lacking note_title but holding every earlier id leaves id at
    // note_title, and the message ends in id/note_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
