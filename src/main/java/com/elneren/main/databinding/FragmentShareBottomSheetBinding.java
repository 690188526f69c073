/*
 * Binds the four views of the fragment_share_bottom_sheet layout. inflate builds the view tree and
 * passes it to bind, which finds imageView11 and the three share text views by id in turn. bind
 * either constructs the holder or throws an error naming the first missing id.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * A view binding class for the fragment_share_bottom_sheet layout file.
 */
public final class FragmentShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id satisfies bind. Callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View imageView11;

  @NonNull
  public final TextView shareDiary;

  @NonNull
  public final TextView sharePdf;

  @NonNull
  public final TextView shareText;

  private FragmentShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageView11, @NonNull TextView shareDiary, @NonNull TextView sharePdf,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.shareDiary = shareDiary;
    this.sharePdf = sharePdf;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to the failing resource, which the message after the
    // block then names.
    missingId: {
      id = R.id.imageView11;
      View imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.shareDiary;
      TextView shareDiary = ViewBindings.findChildViewById(rootView, id);
      if (shareDiary == null) {
        break missingId;
      }

      id = R.id.sharePdf;
      TextView sharePdf = ViewBindings.findChildViewById(rootView, id);
      if (sharePdf == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here even though every lookup passed.
      return new FragmentShareBottomSheetBinding((ConstraintLayout) rootView, imageView11,
          shareDiary, sharePdf, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
