/*
 * Holds typed references to the fragment_change_payment_info layout under a ScrollView root: the
 * btn_add_card button, four EditTexts and three TextViews. inflate builds the layout and hands its
 * root to bind. bind looks up all eight children by id and either returns a complete binding or
 * throws for the first id not present.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class FragmentChangePaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etCvc;

  @NonNull
  public final EditText etExpMonth;

  @NonNull
  public final EditText etExpYear;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCards;

  @NonNull
  public final TextView tvError;

  private FragmentChangePaymentInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnAddCard,
      @NonNull EditText etCardNumber, @NonNull EditText etCvc, @NonNull EditText etExpMonth,
      @NonNull EditText etExpYear, @NonNull TextView tvAmount, @NonNull TextView tvCards,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.etCardNumber = etCardNumber;
    this.etCvc = etCvc;
    this.etExpMonth = etExpMonth;
    this.etExpYear = etExpYear;
    this.tvAmount = tvAmount;
    this.tvCards = tvCards;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view joins the parent only when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePaymentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run from btn_add_card through the four et_ fields to tv_amount, tv_cards and
    // tv_error. The search stops at the first break, so if tv_amount and tv_error are both
    // missing, only tv_amount is reported.
    missingId: {
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_cvc;
      EditText etCvc = ViewBindings.findChildViewById(rootView, id);
      if (etCvc == null) {
        break missingId;
      }

      id = R.id.et_exp_month;
      EditText etExpMonth = ViewBindings.findChildViewById(rootView, id);
      if (etExpMonth == null) {
        break missingId;
      }

      id = R.id.et_exp_year;
      EditText etExpYear = ViewBindings.findChildViewById(rootView, id);
      if (etExpYear == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      TextView tvCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCards == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root reaches the constructor by a cast, so a root of another type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentChangePaymentInfoBinding((ScrollView) rootView, btnAddCard, etCardNumber,
          etCvc, etExpMonth, etExpYear, tvAmount, tvCards, tvError);
    }
    // Only a break reaches this point, with id still set to the failed lookup. That id becomes a
    // package:id/entry name such as com.solrito.commentsoldkit:id/tv_cards in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
