/*
 * Binds custom_notification_layout_quotation, a LinearLayout with three text views for a
 * notification title, a quote title and quote content. inflate creates the tree and delegates to
 * bind. bind resolves each view by id and either returns a complete binding or throws for the
 * first id it cannot find.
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

public final class CustomNotificationLayoutQuotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView quoteContent;

  @NonNull
  public final TextView quoteTitle;

  /**
   * Private constructor; bind supplies arguments it has already checked for null.
   */
  private CustomNotificationLayoutQuotationBinding(@NonNull LinearLayout rootView,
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
  public static CustomNotificationLayoutQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. The explicit addView below does the attaching,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification_layout_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutQuotationBinding bind(@NonNull View rootView) {
    int id;
    // The three views are sought in a fixed order. A null result breaks out of the block with id
    // left at the view that failed, for example R.id.quoteTitle when only that view is absent.
    missingId: {
      id = R.id.notificationTitle;
      // The result is cast to TextView through the assignment, so a view of another type under
      // this id throws ClassCastException.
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

      // The root is cast only after all three children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new CustomNotificationLayoutQuotationBinding((LinearLayout) rootView, notificationTitle,
          quoteContent, quoteTitle);
    }
    // id is the failed lookup's id, turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
