/*
 * Wraps the quote_item layout: a ConstraintLayout root holding two image views and two text views,
 * which bind looks up by ID and stores as final public fields. The inflate overloads create the
 * tree and delegate to bind, so both paths to an instance pass the same checks. A missing child
 * stops construction with an exception naming that child.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class QuoteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView tvQuoteAuthor;

  @NonNull
  public final TextView tvQuoteText;

  private QuoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCopy,
      @NonNull ImageView imageShare, @NonNull TextView tvQuoteAuthor,
      @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.imageCopy = imageCopy;
    this.imageShare = imageShare;
    this.tvQuoteAuthor = tvQuoteAuthor;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params, and the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // failed. For instance, if image_copy and image_share exist but tv_quote_author does not, the
    // message names tv_quote_author and tv_quote_text is never looked up.
    missingId: {
      id = R.id.image_copy;
      ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.tv_quote_author;
      TextView tvQuoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAuthor == null) {
        break missingId;
      }

      id = R.id.tv_quote_text;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      return new QuoteItemBinding((ConstraintLayout) rootView, imageCopy, imageShare,
          tvQuoteAuthor, tvQuoteText);
    }
    // Converts the numeric ID to its resource name so the message is readable, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
