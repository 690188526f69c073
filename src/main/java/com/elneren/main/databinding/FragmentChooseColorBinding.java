/*
 * Maps the fragment_choose_color layout onto one object holding a card, an image, a RecyclerView
 * and two text views below a ConstraintLayout root. inflate creates the views and passes the root
 * to bind. bind looks up each child by ID, continues only while each is found, and then builds the
 * binding through the private constructor. Passing a container with attachToParent false gives the
 * root that container's layout parameters without adding it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class FragmentChooseColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView defaultColorCard;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private FragmentChooseColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView defaultColorCard, @NonNull ImageView isSelected,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.defaultColorCard = defaultColorCard;
    this.isSelected = isSelected;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container to supply layout parameters and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided only by the flag below. There, a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; "id" then holds the ID to report.
    int id;
    // Lookups run in field order. A break leaves this block with id naming the failed view, and
    // the constructor below is skipped.
    missingId: {
      id = R.id.defaultColorCard;
      CardView defaultColorCard = ViewBindings.findChildViewById(rootView, id);
      if (defaultColorCard == null) {
        break missingId;
      }

      id = R.id.isSelected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new FragmentChooseColorBinding((ConstraintLayout) rootView, defaultColorCard,
          isSelected, recyclerView, textView2, textView3);
    }
    // If the card and image are found but recyclerView is absent, id is R.id.recyclerView and the
    // message names it; textView2 and textView3 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
