/*
 * Wraps the delivery guarantee card layout, holding typed references to the card, its two images,
 * the switch and its two text views. Callers reach these through fields instead of repeated
 * lookups. Both inflate overloads build the tree from R.layout.item_delivery_guarantee and pass it
 * to bind. bind checks that each required child is present and either returns a filled binding or
 * throws with the name of the first missing id. The card is the layout's root, so rootView and
 * cvDeliveryGuarantee hold the same object.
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

public final class ItemDeliveryGuaranteeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvDeliveryGuarantee;

  @NonNull
  public final ImageView ivPoweredBySeelLogo;

  @NonNull
  public final ImageView ivSeelInformation;

  @NonNull
  public final SwitchCompat switchDeliveryGuarantee;

  @NonNull
  public final MaterialTextView tvDeliveryGuaranteeHeading;

  @NonNull
  public final MaterialTextView tvGuaranteeDescription;

  private ItemDeliveryGuaranteeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvDeliveryGuarantee, @NonNull ImageView ivPoweredBySeelLogo,
      @NonNull ImageView ivSeelInformation, @NonNull SwitchCompat switchDeliveryGuarantee,
      @NonNull MaterialTextView tvDeliveryGuaranteeHeading,
      @NonNull MaterialTextView tvGuaranteeDescription) {
    this.rootView = rootView;
    this.cvDeliveryGuarantee = cvDeliveryGuarantee;
    this.ivPoweredBySeelLogo = ivPoweredBySeelLogo;
    this.ivSeelInformation = ivSeelInformation;
    this.switchDeliveryGuarantee = switchDeliveryGuarantee;
    this.tvDeliveryGuaranteeHeading = tvDeliveryGuaranteeHeading;
    this.tvGuaranteeDescription = tvGuaranteeDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams, so the
    // layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so it can supply LayoutParams, but always with attachToRoot
    // false. Because of this the returned view is the layout root itself, and attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_delivery_guarantee, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryGuaranteeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any child is looked up, so a root of another type fails with
      // ClassCastException rather than with the missing-id message.
      MaterialCardView cvDeliveryGuarantee = (MaterialCardView) rootView;

      // Children are looked up in a fixed order, and id is set before each lookup so the code
      // after the block can report the one that was absent. A view found under the id but of a
      // different class fails its implicit cast with ClassCastException.
      id = R.id.iv_powered_by_seel_logo;
      ImageView ivPoweredBySeelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBySeelLogo == null) {
        break missingId;
      }

      id = R.id.iv_seel_information;
      ImageView ivSeelInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivSeelInformation == null) {
        break missingId;
      }

      id = R.id.switch_delivery_guarantee;
      SwitchCompat switchDeliveryGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (switchDeliveryGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_guarantee_heading;
      MaterialTextView tvDeliveryGuaranteeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryGuaranteeHeading == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_description;
      MaterialTextView tvGuaranteeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDescription == null) {
        break missingId;
      }

      return new ItemDeliveryGuaranteeBinding((MaterialCardView) rootView, cvDeliveryGuarantee,
          ivPoweredBySeelLogo, ivSeelInformation, switchDeliveryGuarantee,
          tvDeliveryGuaranteeHeading, tvGuaranteeDescription);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
