/*
 * Turns the premium-offer layout into typed references to its views. inflate builds the view tree
 * from R.layout.activity_premium and passes it to bind. bind looks up the continue button, the
 * close image and three text views by id, then hands them to the private constructor. A failed
 * lookup ends in a NullPointerException that names the resource, so a returned binding never holds
 * a null view.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it was given to ConstraintLayout, so getRoot
   * returns that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMaybeLater;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtdiaryAppterms;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView imgClose,
      @NonNull TextView txtMaybeLater, @NonNull TextView txtPrice,
      @NonNull TextView txtdiaryAppterms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.txtMaybeLater = txtMaybeLater;
    this.txtPrice = txtPrice;
    this.txtdiaryAppterms = txtdiaryAppterms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout parameters while the
    // layout root stays the returned view. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing the error names the first
      // one here.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtMaybeLater;
      TextView txtMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (txtMaybeLater == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtdiaryAppterms;
      TextView txtdiaryAppterms = ViewBindings.findChildViewById(rootView, id);
      if (txtdiaryAppterms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all five lookups succeed.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnContinue, imgClose,
          txtMaybeLater, txtPrice, txtdiaryAppterms);
    }
    // Reached only through a break. id still holds the failed lookup, for example R.id.imgClose
    // when the button was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
