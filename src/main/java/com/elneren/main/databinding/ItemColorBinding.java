/*
 * Gives typed access to the color card and the selection image of the item_color layout. inflate
 * builds the tree and hands it to bind, which resolves colorCard and then isSelected. It throws an
 * error naming the first absent id.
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
 * A view binding class for the item_color layout file.
 */
public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorCard;

  /**
   * Holds an ImageView reference, not a boolean flag. This holder does not manage its visibility
   * or content.
   */
  @NonNull
  public final ImageView isSelected;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView colorCard,
      @NonNull ImageView isSelected) {
    this.rootView = rootView;
    this.colorCard = colorCard;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's resource, so the message
    // below reports it.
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

      // Only reached when both lookups succeeded. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ItemColorBinding((ConstraintLayout) rootView, colorCard, isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
