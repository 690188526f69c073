/*
 * Turns an inflated row_item_expenses tree into a holder of nine view references. These are the
 * root, a ConstraintLayout child, a CardView, an ImageView and four TextViews, plus
 * mainconsrowHou, which is the root itself. inflate creates the tree and defers to bind, which
 * finds seven children by ID and reuses the root object for mainconsrowHou. Construction happens
 * only after every lookup succeeds, so none of the looked-up fields is null on a returned binding;
 * a failed lookup throws naming the missing ID.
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

import com.elneren.main.R;

public final class RowItemExpensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardmainrowitemH;

  @NonNull
  public final ImageView imgExpenseList;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for it. This field and getRoot() therefore return one view.
   */
  @NonNull
  public final ConstraintLayout mainconsrowHou;

  @NonNull
  public final CardView recyclercardH;

  @NonNull
  public final TextView txtGoalRemainingD;

  @NonNull
  public final TextView txtRetAmountDd;

  @NonNull
  public final TextView txtRetAmounttypeD;

  @NonNull
  public final TextView txtRetNameD;

  private RowItemExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardmainrowitemH, @NonNull ImageView imgExpenseList,
      @NonNull ConstraintLayout mainconsrowHou, @NonNull CardView recyclercardH,
      @NonNull TextView txtGoalRemainingD, @NonNull TextView txtRetAmountDd,
      @NonNull TextView txtRetAmounttypeD, @NonNull TextView txtRetNameD) {
    this.rootView = rootView;
    this.cardmainrowitemH = cardmainrowitemH;
    this.imgExpenseList = imgExpenseList;
    this.mainconsrowHou = mainconsrowHou;
    this.recyclercardH = recyclercardH;
    this.txtGoalRemainingD = txtGoalRemainingD;
    this.txtRetAmountDd = txtRetAmountDd;
    this.txtRetAmounttypeD = txtRetAmounttypeD;
    this.txtRetNameD = txtRetNameD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, then added by addView only if
    // attachToParent is set. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemExpensesBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // Lookups stop at the first absent view. With recyclercard_h missing, the four text views are
    // not searched and the message names recyclercard_h.
    missingId: {
      id = R.id.cardmainrowitem_h;
      ConstraintLayout cardmainrowitemH = ViewBindings.findChildViewById(rootView, id);
      if (cardmainrowitemH == null) {
        break missingId;
      }

      id = R.id.img_expense_list;
      ImageView imgExpenseList = ViewBindings.findChildViewById(rootView, id);
      if (imgExpenseList == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps img_expense_list. Any error raised after this point
      // names a later lookup and never mainconsrowHou.
      ConstraintLayout mainconsrowHou = (ConstraintLayout) rootView;

      id = R.id.recyclercard_h;
      CardView recyclercardH = ViewBindings.findChildViewById(rootView, id);
      if (recyclercardH == null) {
        break missingId;
      }

      id = R.id.txt_goal_remaining_d;
      TextView txtGoalRemainingD = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalRemainingD == null) {
        break missingId;
      }

      id = R.id.txt_ret_amount_dd;
      TextView txtRetAmountDd = ViewBindings.findChildViewById(rootView, id);
      if (txtRetAmountDd == null) {
        break missingId;
      }

      id = R.id.txt_ret_amounttype_d;
      TextView txtRetAmounttypeD = ViewBindings.findChildViewById(rootView, id);
      if (txtRetAmounttypeD == null) {
        break missingId;
      }

      id = R.id.txt_ret_name_d;
      TextView txtRetNameD = ViewBindings.findChildViewById(rootView, id);
      if (txtRetNameD == null) {
        break missingId;
      }

      // The root passed here is the same one already cast for mainconsrowHou. A root of another
      // type has by then failed at that earlier cast.
      return new RowItemExpensesBinding((ConstraintLayout) rootView, cardmainrowitemH, imgExpenseList,
          mainconsrowHou, recyclercardH, txtGoalRemainingD, txtRetAmountDd, txtRetAmounttypeD,
          txtRetNameD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
