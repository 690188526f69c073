/*
 * Binds custom_notification_layout_time, a LinearLayout with text views for a notification title,
 * a quote title and quote content. inflate builds the views and passes them to bind. bind looks up
 * the three children by id and returns a binding holding them, or throws when one is absent.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class CustomNotificationLayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView quoteContent;

  @NonNull
  public final TextView quoteTitle;

  /**
   * Private: instances exist only after bind has found all three children.
   */
  private CustomNotificationLayoutTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationTitle, @NonNull TextView quoteContent,
      @NonNull TextView quoteTitle) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
    this.quoteContent = quoteContent;
    this.quoteTitle = quoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent yields matching layout params without attaching. The attach, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notification_layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the view not found. With
    // notificationTitle absent, nothing else is searched and the message names notificationTitle.
    missingId: {
      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.quoteContent;
      TextView quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      // The root is cast after the children are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CustomNotificationLayoutTimeBinding((LinearLayout) rootView, notificationTitle,
          quoteContent, quoteTitle);
    }
    // The failing id becomes a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
