/*
 * Exposes the card and selection image of the item_theme_color layout, plus the root a second time
 * under the name rootThemeColor. bind looks up colorCard and isSelected, then reuses the root view
 * for rootThemeColor rather than searching for it. It throws an error naming the first missing id
 * if either lookup fails.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * A view binding class for the item_theme_color layout file.
 */
public final class ItemThemeColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorCard;

  @NonNull
  public final ImageView isSelected;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootThemeColor;

  private ItemThemeColorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView colorCard,
      @NonNull ImageView isSelected, @NonNull ConstraintLayout rootThemeColor) {
    this.rootView = rootView;
    this.colorCard = colorCard;
    this.isSelected = isSelected;
    this.rootThemeColor = rootThemeColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorCard;
      CardView colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
        break missingId;
      }

      id = R.id.isSelected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      // Taken from the root itself instead of being looked up. It needs no null check and can
      // never trigger the missing-id error.
      ConstraintLayout rootThemeColor = (ConstraintLayout) rootView;

      // The root is cast twice to the same type, so both arguments end up as one object.
      return new ItemThemeColorBinding((ConstraintLayout) rootView, colorCard, isSelected,
          rootThemeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
