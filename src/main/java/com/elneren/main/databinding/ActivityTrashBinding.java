/*
 * Binds activity_trash: inflate builds the tree and bind looks up the empty-trash text, the
 * included toolbar and the list in that order, throwing for the first one not found. The toolbar
 * field is itself a binding, so its children are reached through it.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * View binding for activity_trash.
 */
public final class ActivityTrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTrash;

  @NonNull
  public final TrashToolbarBinding toolbar;

  @NonNull
  public final RecyclerView trashRecyclerView;

  /**
   * Only bind calls this, once each required view has been found.
   */
  private ActivityTrashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTrash,
      @NonNull TrashToolbarBinding toolbar, @NonNull RecyclerView trashRecyclerView) {
    this.rootView = rootView;
    this.emptyTrash = emptyTrash;
    this.toolbar = toolbar;
    this.trashRecyclerView = trashRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that add the root themselves, as
    // setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so that inflate returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_trash;
      TextView emptyTrash = ViewBindings.findChildViewById(rootView, id);
      if (emptyTrash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout is found as a plain View and checked before it is wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the include is found, before the list lookup.
      TrashToolbarBinding binding_toolbar = TrashToolbarBinding.bind(toolbar);

      id = R.id.trash_recycler_view;
      RecyclerView trashRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trashRecyclerView == null) {
        break missingId;
      }

      return new ActivityTrashBinding((ConstraintLayout) rootView, emptyTrash, binding_toolbar,
          trashRecyclerView);
    }
    // id still holds the last ID looked up, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
