/*
 * Binds the activity_color_style layout, which pairs a TabLayout with a ViewPager2 under a
 * ConstraintLayout and includes a toolbar layout bound through ColorStyleBarBinding. inflate
 * builds the tree and can attach it. bind then checks each required child in field order and
 * either returns a binding holding them all or throws NullPointerException naming the first
 * missing one.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elneren.main.R;

public final class ActivityColorStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colorStyleRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout themeConst;

  /**
   * Holds the include's own binding rather than its root view; bind finds the include's view and
   * wraps it before storing it.
   */
  @NonNull
  public final ColorStyleBarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityColorStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorStyleRoot, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout themeConst, @NonNull ColorStyleBarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.colorStyleRoot = colorStyleRoot;
    this.tabLayout = tabLayout;
    this.themeConst = themeConst;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Done before any lookup, so a wrong root type fails with ClassCastException before any id
      // is checked. colorStyleRoot and rootView are the same object.
      ConstraintLayout colorStyleRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.theme_const;
      ConstraintLayout themeConst = ViewBindings.findChildViewById(rootView, id);
      if (themeConst == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View because what gets stored is its binding class, not a
      // widget type.
      ColorStyleBarBinding binding_toolbar = ColorStyleBarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityColorStyleBinding((ConstraintLayout) rootView, colorStyleRoot, tabLayout,
          themeConst, binding_toolbar, viewPager);
    }
    // For example, if viewPager is absent, the earlier three lookups pass, id is R.id.viewPager,
    // and the message carries its package:id/viewPager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
