/*
 * Turns the image preview layout into typed references to its delete and share cards, two text
 * views, the preview image and a nested TrashToolbarBinding for the included toolbar. inflate
 * builds the tree from R.layout.activity_image_preview and passes it to bind. bind looks up each
 * id in a fixed order, builds the binding through the private constructor, or throws naming the
 * first id that is missing.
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

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView deleteCard;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView replaceText;

  @NonNull
  public final CardView shareCard;

  /**
   * A nested binding rather than a View; the toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final TrashToolbarBinding toolbar;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView deleteCard, @NonNull TextView deleteText,
      @NonNull ImageView previewImage, @NonNull TextView replaceText,
      @NonNull CardView shareCard, @NonNull TrashToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
    this.deleteText = deleteText;
    this.previewImage = previewImage;
    this.replaceText = replaceText;
    this.shareCard = shareCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break here with id still set to the id that failed, so the message after the
    // block names exactly that view.
    missingId: {
      id = R.id.deleteCard;
      CardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.preview_Image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.replaceText;
      TextView replaceText = ViewBindings.findChildViewById(rootView, id);
      if (replaceText == null) {
        break missingId;
      }

      id = R.id.shareCard;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      // Fetched as a plain View, then wrapped by TrashToolbarBinding.bind, which resolves the
      // included layout's own views before the binding is built.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TrashToolbarBinding binding_toolbar = TrashToolbarBinding.bind(toolbar);

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, deleteCard, deleteText,
          previewImage, replaceText, shareCard, binding_toolbar);
    }
    // Example: if deleteCard and deleteText are found but preview_Image is not, id holds
    // R.id.preview_Image and the message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
