/*
 * Wraps the dialog_emoji layout so that its picker list, image and text view are reached through
 * typed final fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by ID and throws before construction if any is absent, so a returned binding never holds a
 * null view, and getRoot hands back the LinearLayout to display.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class DialogEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojiPicker;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView2;

  private DialogEmojiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView emojiPicker,
      @NonNull ImageView imageView7, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
    this.imageView7 = imageView7;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; "id" then holds the ID to report.
    int id;
    missingId: {
      id = R.id.emoji_picker;
      RecyclerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogEmojiBinding((LinearLayout) rootView, emojiPicker, imageView7, textView2);
    }
    // Reached only through a break. If just the image is absent, id holds R.id.imageView7 and the
    // message ends in that ID's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
