/*
 * Holds the views of the layout_remove_dialog layout, whose root is a CardView rather than a
 * ConstraintLayout. Callers inflate the layout or bind an existing root. bind resolves areyou,
 * btn_no_remove, btn_yes_remove, maindialog and txt_exit in that order and throws on the first one
 * missing. Otherwise it builds the holder with every field non-null.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * A view binding class for the layout_remove_dialog layout file.
 */
public final class LayoutRemoveDialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns CardView and bind casts the root to it. A layout whose
   * root is another class fails at that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView areyou;

  @NonNull
  public final Button btnNoRemove;

  @NonNull
  public final Button btnYesRemove;

  /**
   * A ConstraintLayout found by id below the card. Unlike the other bindings here, it is a
   * separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout maindialog;

  @NonNull
  public final TextView txtExit;

  private LayoutRemoveDialogBinding(@NonNull CardView rootView, @NonNull TextView areyou,
      @NonNull Button btnNoRemove, @NonNull Button btnYesRemove,
      @NonNull ConstraintLayout maindialog, @NonNull TextView txtExit) {
    this.rootView = rootView;
    this.areyou = areyou;
    this.btnNoRemove = btnNoRemove;
    this.btnYesRemove = btnYesRemove;
    this.maindialog = maindialog;
    this.txtExit = txtExit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.areyou;
      TextView areyou = ViewBindings.findChildViewById(rootView, id);
      if (areyou == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so btn_no_remove becomes
      // btnNoRemove. The lookup must use the id exactly as declared in the layout.
      id = R.id.btn_no_remove;
      Button btnNoRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRemove == null) {
        break missingId;
      }

      id = R.id.btn_yes_remove;
      Button btnYesRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnYesRemove == null) {
        break missingId;
      }

      id = R.id.maindialog;
      ConstraintLayout maindialog = ViewBindings.findChildViewById(rootView, id);
      if (maindialog == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutRemoveDialogBinding((CardView) rootView, areyou, btnNoRemove, btnYesRemove,
          maindialog, txtExit);
    }
    // Resolving the name uses the root's Resources, so the error shows a readable id such as one
    // ending in id/txt_exit instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
