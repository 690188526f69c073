/*
 * Wraps the storage_permission_dialog layout, whose root is a CardView, exposing one Button, one
 * ImageView and four TextViews as final public fields. The inflate overloads inflate the layout,
 * optionally attach it, and pass it to bind. bind checks the six children in turn and either
 * returns a complete holder or throws naming the first absent ID, and getRoot returns the
 * CardView.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class StoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAllowAccess;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondDesc;

  private StoragePermissionDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnAllowAccess, @NonNull ImageView imgPermission, @NonNull TextView tvDesc,
      @NonNull TextView tvHeading, @NonNull TextView tvSecond, @NonNull TextView tvSecondDesc) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.imgPermission = imgPermission;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvSecond = tvSecond;
    this.tvSecondDesc = tvSecondDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which bind needs. The optional addView below then attaches that root.
    View root = inflater.inflate(R.layout.storage_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // The six lookups run in a fixed order: btn_allow_access, img_permission, tv_desc, tv_heading,
    // tv_second, tv_second_desc. If, say, tv_desc and tv_second are both absent, the break happens
    // at tv_desc and the later ones are never searched.
    missingId: {
      id = R.id.btn_allow_access;
      Button btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.img_permission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_desc;
      TextView tvSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root's type, so any other root throws
      // ClassCastException here, after all six lookups succeed.
      return new StoragePermissionDialogBinding((CardView) rootView, btnAllowAccess, imgPermission,
          tvDesc, tvHeading, tvSecond, tvSecondDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
