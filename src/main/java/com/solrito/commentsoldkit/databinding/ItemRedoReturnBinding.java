/*
 * Wraps the returns card layout, exposing the card, two images, the toggle switch and two text
 * views. inflate builds the tree from R.layout.item_redo_return and passes it to bind. bind
 * verifies each required child in a fixed order and throws naming the first one missing. The card
 * is the layout's root, so rootView and cvRedoReturn refer to one object, and the binding is built
 * only when all five children are present.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemRedoReturnBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvRedoReturn;

  @NonNull
  public final ImageView ivPoweredByRedoLogo;

  @NonNull
  public final ImageView ivRedoInformation;

  @NonNull
  public final SwitchCompat switchRedoReturns;

  @NonNull
  public final MaterialTextView tvRedoDescription;

  @NonNull
  public final MaterialTextView tvRedoReturnsHeading;

  private ItemRedoReturnBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvRedoReturn, @NonNull ImageView ivPoweredByRedoLogo,
      @NonNull ImageView ivRedoInformation, @NonNull SwitchCompat switchRedoReturns,
      @NonNull MaterialTextView tvRedoDescription, @NonNull MaterialTextView tvRedoReturnsHeading) {
    this.rootView = rootView;
    this.cvRedoReturn = cvRedoReturn;
    this.ivPoweredByRedoLogo = ivPoweredByRedoLogo;
    this.ivRedoInformation = ivRedoInformation;
    this.switchRedoReturns = switchRedoReturns;
    this.tvRedoDescription = tvRedoDescription;
    this.tvRedoReturnsHeading = tvRedoReturnsHeading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the layout_* attributes on the inflated root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root and the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_redo_return, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedoReturnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      MaterialCardView cvRedoReturn = (MaterialCardView) rootView;

      // id is set before each lookup so that the message after the block names the first absent
      // child. A view found with the wrong class fails its assignment cast instead.
      id = R.id.iv_powered_by_redo_logo;
      ImageView ivPoweredByRedoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredByRedoLogo == null) {
        break missingId;
      }

      id = R.id.iv_redo_information;
      ImageView ivRedoInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoInformation == null) {
        break missingId;
      }

      id = R.id.switch_redo_returns;
      SwitchCompat switchRedoReturns = ViewBindings.findChildViewById(rootView, id);
      if (switchRedoReturns == null) {
        break missingId;
      }

      id = R.id.tv_redo_description;
      MaterialTextView tvRedoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoDescription == null) {
        break missingId;
      }

      id = R.id.tv_redo_returns_heading;
      MaterialTextView tvRedoReturnsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoReturnsHeading == null) {
        break missingId;
      }

      return new ItemRedoReturnBinding((MaterialCardView) rootView, cvRedoReturn,
          ivPoweredByRedoLogo, ivRedoInformation, switchRedoReturns, tvRedoDescription,
          tvRedoReturnsHeading);
    }
    // Turns the recorded id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
