/*
 * Binds custom_notification_layout_month, a LinearLayout holding three text views: a notification
 * title, a quote title and quote content. inflate builds the tree and calls bind. bind finds each
 * text view by id and returns a binding, or throws naming the first id not found.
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

public final class CustomNotificationLayoutMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView quoteContent;

  @NonNull
  public final TextView quoteTitle;

  /**
   * Private, so bind is the only way to get an instance, and then every field is non-null.
   */
  private CustomNotificationLayoutMonthBinding(@NonNull LinearLayout rootView,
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
  public static CustomNotificationLayoutMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done after inflation, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notification_layout_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutMonthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go notificationTitle, quoteContent, quoteTitle. If quoteContent is absent, the block
    // is left with id equal to R.id.quoteContent, quoteTitle is never searched, and the exception
    // names quoteContent.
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

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException.
      return new CustomNotificationLayoutMonthBinding((LinearLayout) rootView, notificationTitle,
          quoteContent, quoteTitle);
    }
    // The numeric id that failed is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
