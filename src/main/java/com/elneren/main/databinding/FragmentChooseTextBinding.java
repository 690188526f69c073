/*
 * Holds direct references to the views of the fragment_choose_text layout so callers can reach
 * them without repeated lookups. An instance comes either from one of the inflate overloads or
 * from passing an already inflated root to bind. Both paths end in bind, which finds each required
 * child by id in a fixed order. It either builds the instance or throws an error naming the first
 * id that is absent. The private constructor only stores what bind found, so every public field is
 * non-null once an instance exists, and the root is reached through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elneren.main.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view binding class for the fragment_choose_text layout file.
 */
public final class FragmentChooseTextBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is ConstraintLayout because bind casts the
   * passed root to that class, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView applyCard;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chipAbhaya;

  @NonNull
  public final Chip chipAgua;

  @NonNull
  public final Chip chipAref;

  @NonNull
  public final Chip chipBold;

  @NonNull
  public final Chip chipGreatVibes;

  /**
   * Stored apart from the individual chips: bind finds each chip by id below the root, whether or
   * not it is nested inside this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipKaushan;

  @NonNull
  public final TextView currentText;

  /**
   * Typed as the IndicatorSeekBar widget from the imported library, so the layout element at this
   * id must be that class or a subclass, or bind fails at the assignment.
   */
  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView zoomInImage;

  @NonNull
  public final ImageView zoomOutImage;

  /**
   * Only stores references. Being private, it leaves bind as the only way to create an instance,
   * and bind calls it only after every lookup has succeeded.
   */
  private FragmentChooseTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView applyCard, @NonNull TextView applyText, @NonNull Chip chip,
      @NonNull Chip chipAbhaya, @NonNull Chip chipAgua, @NonNull Chip chipAref,
      @NonNull Chip chipBold, @NonNull Chip chipGreatVibes, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipKaushan, @NonNull TextView currentText, @NonNull IndicatorSeekBar seekbar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ImageView zoomInImage, @NonNull ImageView zoomOutImage) {
    this.rootView = rootView;
    this.applyCard = applyCard;
    this.applyText = applyText;
    this.chip = chip;
    this.chipAbhaya = chipAbhaya;
    this.chipAgua = chipAgua;
    this.chipAref = chipAref;
    this.chipBold = chipBold;
    this.chipGreatVibes = chipGreatVibes;
    this.chipGroup = chipGroup;
    this.chipKaushan = chipKaushan;
    this.currentText = currentText;
    this.seekbar = seekbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   * The result is detached, and the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentChooseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself rather than the parent.
    // Passing the parent still lets the inflater build layout params for the root from that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_choose_text, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTextBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the message below can name it.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor call. The return at
    // the end of the block is the only success path.
    missingId: {
      id = R.id.applyCard;
      // findChildViewById returns null when no view with this id exists below the root. A view of
      // the wrong class instead fails at this assignment with ClassCastException.
      CardView applyCard = ViewBindings.findChildViewById(rootView, id);
      if (applyCard == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chipAbhaya;
      Chip chipAbhaya = ViewBindings.findChildViewById(rootView, id);
      if (chipAbhaya == null) {
        break missingId;
      }

      id = R.id.chipAgua;
      Chip chipAgua = ViewBindings.findChildViewById(rootView, id);
      if (chipAgua == null) {
        break missingId;
      }

      id = R.id.chipAref;
      Chip chipAref = ViewBindings.findChildViewById(rootView, id);
      if (chipAref == null) {
        break missingId;
      }

      id = R.id.chipBold;
      Chip chipBold = ViewBindings.findChildViewById(rootView, id);
      if (chipBold == null) {
        break missingId;
      }

      id = R.id.chipGreatVibes;
      Chip chipGreatVibes = ViewBindings.findChildViewById(rootView, id);
      if (chipGreatVibes == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipKaushan;
      Chip chipKaushan = ViewBindings.findChildViewById(rootView, id);
      if (chipKaushan == null) {
        break missingId;
      }

      id = R.id.currentText;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.zoomInImage;
      ImageView zoomInImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomInImage == null) {
        break missingId;
      }

      id = R.id.zoomOutImage;
      ImageView zoomOutImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A root of another
      // class would fail here even if all seventeen children were found.
      return new FragmentChooseTextBinding((ConstraintLayout) rootView, applyCard, applyText, chip,
          chipAbhaya, chipAgua, chipAref, chipBold, chipGreatVibes, chipGroup, chipKaushan,
          currentText, seekbar, textView1, textView2, textView3, zoomInImage, zoomOutImage);
    }
    // getResourceName turns the numeric id into its readable resource name. For example, an absent
    // seekbar yields a message ending in id/seekbar. Because the checks run in order, only the
    // first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
