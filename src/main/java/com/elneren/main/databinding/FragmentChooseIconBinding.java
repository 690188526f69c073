/*
 * Binds the fragment_choose_icon layout: an apply card with its text, plus four color-named icon
 * cards each followed by an ImageView, all below a ConstraintLayout root. inflate turns the layout
 * into views and hands the root to bind. bind resolves the ten children by ID in a fixed order and
 * throws on the first one missing. The private constructor runs only when all ten are found, so
 * every public field of a returned binding refers to a view in the tree under getRoot.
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

public final class FragmentChooseIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView applyCard;

  @NonNull
  public final TextView applyText;

  /**
   * Each of the four color cards has an ImageView field with the same color name, and bind looks
   * up each card just before its image.
   */
  @NonNull
  public final CardView iconBlue;

  @NonNull
  public final ImageView iconBlueImage;

  @NonNull
  public final CardView iconGreen;

  @NonNull
  public final ImageView iconGreenImage;

  @NonNull
  public final CardView iconPink;

  @NonNull
  public final ImageView iconPinkImage;

  @NonNull
  public final CardView iconPurple;

  @NonNull
  public final ImageView iconPurpleImage;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private FragmentChooseIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView applyCard, @NonNull TextView applyText, @NonNull CardView iconBlue,
      @NonNull ImageView iconBlueImage, @NonNull CardView iconGreen,
      @NonNull ImageView iconGreenImage, @NonNull CardView iconPink,
      @NonNull ImageView iconPinkImage, @NonNull CardView iconPurple,
      @NonNull ImageView iconPurpleImage) {
    this.rootView = rootView;
    this.applyCard = applyCard;
    this.applyText = applyText;
    this.iconBlue = iconBlue;
    this.iconBlueImage = iconBlueImage;
    this.iconGreen = iconGreen;
    this.iconGreenImage = iconGreenImage;
    this.iconPink = iconPink;
    this.iconPinkImage = iconPinkImage;
    this.iconPurple = iconPurple;
    this.iconPurpleImage = iconPurpleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the flag alone controls it. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; "id" then holds the ID to report.
    int id;
    // Ten lookups run in a fixed order. The first one that returns null breaks out with id set to
    // that view's ID, so later views are never searched.
    missingId: {
      id = R.id.applyCard;
      CardView applyCard = ViewBindings.findChildViewById(rootView, id);
      if (applyCard == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.iconBlue;
      CardView iconBlue = ViewBindings.findChildViewById(rootView, id);
      if (iconBlue == null) {
        break missingId;
      }

      id = R.id.iconBlueImage;
      ImageView iconBlueImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBlueImage == null) {
        break missingId;
      }

      id = R.id.iconGreen;
      CardView iconGreen = ViewBindings.findChildViewById(rootView, id);
      if (iconGreen == null) {
        break missingId;
      }

      id = R.id.iconGreenImage;
      ImageView iconGreenImage = ViewBindings.findChildViewById(rootView, id);
      if (iconGreenImage == null) {
        break missingId;
      }

      id = R.id.iconPink;
      CardView iconPink = ViewBindings.findChildViewById(rootView, id);
      if (iconPink == null) {
        break missingId;
      }

      id = R.id.iconPinkImage;
      ImageView iconPinkImage = ViewBindings.findChildViewById(rootView, id);
      if (iconPinkImage == null) {
        break missingId;
      }

      id = R.id.iconPurple;
      CardView iconPurple = ViewBindings.findChildViewById(rootView, id);
      if (iconPurple == null) {
        break missingId;
      }

      id = R.id.iconPurpleImage;
      ImageView iconPurpleImage = ViewBindings.findChildViewById(rootView, id);
      if (iconPurpleImage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new FragmentChooseIconBinding((ConstraintLayout) rootView, applyCard, applyText,
          iconBlue, iconBlueImage, iconGreen, iconGreenImage, iconPink, iconPinkImage, iconPurple,
          iconPurpleImage);
    }
    // For example, if only iconPinkImage is absent, seven lookups succeed, id is
    // R.id.iconPinkImage, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
