/*
 * Binds the exit_dialog layout, whose root is a CardView, to an object holding its two buttons,
 * image, inner ConstraintLayout and text view. The static inflate methods build the layout and
 * route its root through bind. bind resolves the five views by ID in declaration order and raises
 * NullPointerException naming the first ID it cannot find. All fields are final and are set once,
 * in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancelsS;

  @NonNull
  public final AppCompatButton btnExitS;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout maindialog;

  @NonNull
  public final TextView tvExit;

  private ExitDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCancelsS,
      @NonNull AppCompatButton btnExitS, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout maindialog, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.btnCancelsS = btnCancelsS;
    this.btnExitS = btnExitS;
    this.imageView5 = imageView5;
    this.maindialog = maindialog;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, which is the one combination of the three-argument
    // form that cannot reach addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only shapes the root's layout parameters. addView below
    // attaches the root only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; "id" then holds the ID to report.
    int id;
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

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.maindialog;
      ConstraintLayout maindialog = ViewBindings.findChildViewById(rootView, id);
      if (maindialog == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Casting to CardView ties this binding to a layout whose root is a CardView; a different
      // root throws ClassCastException.
      return new ExitDialogBinding((CardView) rootView, btnCancelsS, btnExitS, imageView5,
          maindialog, tvExit);
    }
    // For example, with both buttons found but imageView5 absent, id holds R.id.imageView5 and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
