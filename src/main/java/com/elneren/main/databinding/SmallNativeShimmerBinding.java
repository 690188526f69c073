/*
 * Binds the small_native_shimmer layout: a ConstraintLayout root holding three TextViews, an
 * AppCompatButton and an ImageView, each stored in a final public field. Both inflate paths end in
 * bind, which checks the five children one by one and builds the holder only when all are present.
 * A missing child raises a NullPointerException whose message carries that child's resource name,
 * such as com.elneren.main:id/ad_txt.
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

public final class SmallNativeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adTxt;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final ImageView mediaIcon;

  private SmallNativeShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adBody,
      @NonNull TextView adHeadline, @NonNull TextView adTxt,
      @NonNull AppCompatButton appCompatButton, @NonNull ImageView mediaIcon) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adTxt = adTxt;
    this.appCompatButton = appCompatButton;
    this.mediaIcon = mediaIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ width and height attributes have no container to
    // produce LayoutParams, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_native_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeShimmerBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // Checks run in the order ad_body, ad_headline, ad_txt, appCompatButton, media_icon, and only
    // the first missing one is reported.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_txt;
      TextView adTxt = ViewBindings.findChildViewById(rootView, id);
      if (adTxt == null) {
        break missingId;
      }

      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      // A child that is found by ID but is of another view class fails with ClassCastException at
      // its assignment, since the generic result is cast to the declared type there. The root's
      // type is checked only by this cast.
      return new SmallNativeShimmerBinding((ConstraintLayout) rootView, adBody, adHeadline, adTxt,
          appCompatButton, mediaIcon);
    }
    // id is the last value assigned before the break, so it matches the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
