/*
 * Binds permanent_delete_dialog, whose root is a CardView holding two buttons and an inner
 * ConstraintLayout. bind checks the three children in declaration order and builds the binding
 * only when all are present; otherwise it throws naming the absent ID.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * View binding for permanent_delete_dialog.
 */
public final class PermanentDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancelsS;

  @NonNull
  public final AppCompatButton btnExitS;

  @NonNull
  public final ConstraintLayout maindialog;

  /**
   * Reached only through bind, so every field is non-null.
   */
  private PermanentDeleteDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancelsS, @NonNull AppCompatButton btnExitS,
      @NonNull ConstraintLayout maindialog) {
    this.rootView = rootView;
    this.btnCancelsS = btnCancelsS;
    this.btnExitS = btnExitS;
    this.maindialog = maindialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Short form of the three-argument inflate with no parent.
   */
  @NonNull
  public static PermanentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermanentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root is always the card and never
    // the parent.
    View root = inflater.inflate(R.layout.permanent_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanentDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any break jumps past the return to the throw below, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.btn_cancels_s;
      AppCompatButton btnCancelsS = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelsS == null) {
        break missingId;
      }

      id = R.id.btn_exit_s;
      AppCompatButton btnExitS = ViewBindings.findChildViewById(rootView, id);
      if (btnExitS == null) {
        break missingId;
      }

      id = R.id.maindialog;
      ConstraintLayout maindialog = ViewBindings.findChildViewById(rootView, id);
      if (maindialog == null) {
        break missingId;
      }

      // rootView is cast to CardView; a differently rooted layout would throw ClassCastException
      // here.
      return new PermanentDeleteDialogBinding((CardView) rootView, btnCancelsS, btnExitS,
          maindialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example one ending in
    // id/maindialog, rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
