/*
 * Binds one row of the language_item layout: a flag image, a name text, a radio button, and the
 * root exposed again as layoutBackground. bind checks flag, languageName and languageRadio in that
 * order and throws an error naming the first missing id. layoutBackground comes from the root
 * without a lookup.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * A view binding class for the language_item layout file.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView languageName;

  /**
   * Typed as RadioButton, so the layout element at this id must be that class or a subclass, or
   * bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final RadioButton languageRadio;

  /**
   * The same object as rootView, so changing its background or listeners affects the whole row.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flag,
      @NonNull TextView languageName, @NonNull RadioButton languageRadio,
      @NonNull ConstraintLayout layoutBackground) {
    this.rootView = rootView;
    this.flag = flag;
    this.languageName = languageName;
    this.languageRadio = languageRadio;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageRadio;
      RadioButton languageRadio = ViewBindings.findChildViewById(rootView, id);
      if (languageRadio == null) {
        break missingId;
      }

      // Taken from the root, so it is never null and never causes the missing-id error.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      return new LanguageItemBinding((ConstraintLayout) rootView, flag, languageName, languageRadio,
          layoutBackground);
    }
    // For example, if languageRadio is absent while flag and languageName exist, id holds the
    // languageRadio resource and the message ends in id/languageRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
