/*
 * Binds the views of the activity_writer_new layout to typed fields, including one child that it
 * wraps in its own AppBarMainBinding. The inflate methods inflate the layout and hand the root to
 * bind; bind looks up each required child by id in a fixed order, stops at the first one missing,
 * and otherwise builds the binding with every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.main.R;

/**
 * Created only through bind via the private constructor; holds final view references and no other
 * state.
 */
public final class ActivityWriterNewBinding implements ViewBinding {
  /**
   * Root view, the same object as the public diaryRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageNew;

  @NonNull
  public final CardView btnChecklistNew;

  @NonNull
  public final CardView btnQuotesNew;

  @NonNull
  public final CardView btnTextNew;

  @NonNull
  public final TextView createFirstNew;

  @NonNull
  public final TextView diaryNoteNew;

  @NonNull
  public final ConstraintLayout diaryRoot;

  @NonNull
  public final ImageView emptyPlaceholder;

  @NonNull
  public final ConstraintLayout emptyPlaceholderLoNew;

  @NonNull
  public final LottieAnimationView fabBtnNew;

  @NonNull
  public final RecyclerView listRecyclerViewNew;

  @NonNull
  public final ConstraintLayout mainConst;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final ConstraintLayout popupConstNew;

  /**
   * Not a view but a binding of the child with id toolbar, built by AppBarMainBinding.bind, so its
   * views are reached through it.
   */
  @NonNull
  public final AppBarMainBinding toolbar;

  private ActivityWriterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageNew, @NonNull CardView btnChecklistNew,
      @NonNull CardView btnQuotesNew, @NonNull CardView btnTextNew, @NonNull TextView createFirstNew,
      @NonNull TextView diaryNoteNew, @NonNull ConstraintLayout diaryRoot,
      @NonNull ImageView emptyPlaceholder, @NonNull ConstraintLayout emptyPlaceholderLoNew,
      @NonNull LottieAnimationView fabBtnNew, @NonNull RecyclerView listRecyclerViewNew,
      @NonNull ConstraintLayout mainConst, @NonNull TextView noSearchResults,
      @NonNull ConstraintLayout popupConstNew, @NonNull AppBarMainBinding toolbar) {
    this.rootView = rootView;
    this.bgImageNew = bgImageNew;
    this.btnChecklistNew = btnChecklistNew;
    this.btnQuotesNew = btnQuotesNew;
    this.btnTextNew = btnTextNew;
    this.createFirstNew = createFirstNew;
    this.diaryNoteNew = diaryNoteNew;
    this.diaryRoot = diaryRoot;
    this.emptyPlaceholder = emptyPlaceholder;
    this.emptyPlaceholderLoNew = emptyPlaceholderLoNew;
    this.fabBtnNew = fabBtnNew;
    this.listRecyclerViewNew = listRecyclerViewNew;
    this.mainConst = mainConst;
    this.noSearchResults = noSearchResults;
    this.popupConstNew = popupConstNew;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params, and the root is added before bind runs,
   * so a missing view still leaves it added; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityWriterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_writer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required child exists; rootView must be a ConstraintLayout and
   * the view with id toolbar must satisfy AppBarMainBinding.bind.
   */
  @NonNull
  public static ActivityWriterNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each lookup first stores its id, so after a break id is the id of the view that was not
    // found.
    missingId: {
      id = R.id.bg_image_new;
      ImageView bgImageNew = ViewBindings.findChildViewById(rootView, id);
      if (bgImageNew == null) {
        break missingId;
      }

      id = R.id.btn_checklist_new;
      CardView btnChecklistNew = ViewBindings.findChildViewById(rootView, id);
      if (btnChecklistNew == null) {
        break missingId;
      }

      id = R.id.btn_QuotesNew;
      CardView btnQuotesNew = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotesNew == null) {
        break missingId;
      }

      id = R.id.btn_text_new;
      CardView btnTextNew = ViewBindings.findChildViewById(rootView, id);
      if (btnTextNew == null) {
        break missingId;
      }

      id = R.id.create_first_new;
      TextView createFirstNew = ViewBindings.findChildViewById(rootView, id);
      if (createFirstNew == null) {
        break missingId;
      }

      id = R.id.diary_note_new;
      TextView diaryNoteNew = ViewBindings.findChildViewById(rootView, id);
      if (diaryNoteNew == null) {
        break missingId;
      }

      // Set from the root itself rather than a lookup; the cast sits mid-sequence, so a root of
      // another type fails here with ClassCastException after the first six lookups and before
      // empty_placeholder is checked.
      ConstraintLayout diaryRoot = (ConstraintLayout) rootView;

      id = R.id.empty_placeholder;
      ImageView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.empty_placeholder_lo_new;
      ConstraintLayout emptyPlaceholderLoNew = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderLoNew == null) {
        break missingId;
      }

      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view message.
      id = R.id.fabBtn_new;
      LottieAnimationView fabBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnNew == null) {
        break missingId;
      }

      id = R.id.list_recycler_view_new;
      RecyclerView listRecyclerViewNew = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerViewNew == null) {
        break missingId;
      }

      id = R.id.main_const;
      ConstraintLayout mainConst = ViewBindings.findChildViewById(rootView, id);
      if (mainConst == null) {
        break missingId;
      }

      id = R.id.no_search_results;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.popup_const_new;
      ConstraintLayout popupConstNew = ViewBindings.findChildViewById(rootView, id);
      if (popupConstNew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its typed children are reached through the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside AppBarMainBinding.bind throws from there with one of its own ids, such as
      // back_arrow, and that method also casts this view to ConstraintLayout.
      AppBarMainBinding binding_toolbar = AppBarMainBinding.bind(toolbar);

      return new ActivityWriterNewBinding((ConstraintLayout) rootView, bgImageNew, btnChecklistNew,
          btnQuotesNew, btnTextNew, createFirstNew, diaryNoteNew, diaryRoot, emptyPlaceholder,
          emptyPlaceholderLoNew, fabBtnNew, listRecyclerViewNew, mainConst, noSearchResults,
          popupConstNew, binding_toolbar);
    }
    // Reached only after a break; with list_recycler_view_new absent, the resolved name and so the
    // message end in id/list_recycler_view_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
