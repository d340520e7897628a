/*
 * Wraps the deliveries section layout, exposing its root container, an info container, an icon, a
 * link text, five other text views and a separator. inflate builds the tree from
 * R.layout.layout_deliveries and passes it to bind. bind casts the root and then resolves seven
 * children in a fixed order, throwing with the name of the first absent one. rootView and
 * clDeliveriesParent hold the same ConstraintLayout, so either can be used as the section's
 * container.
 */
package com.solrito.commentsoldkit.databinding;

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

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSTextView;

public final class LayoutDeliveriesBinding implements ViewBinding {
  /**
   * Same object as clDeliveriesParent, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveriesParent;

  @NonNull
  public final ConstraintLayout clSeelInfo;

  @NonNull
  public final ImageView ivDeliveries;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvPickupHeading;

  @NonNull
  public final TextView tvSeelHeader;

  @NonNull
  public final CSTextView tvSeelLink;

  @NonNull
  public final TextView tvShipments;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vDeliverySeparator;

  private LayoutDeliveriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveriesParent, @NonNull ConstraintLayout clSeelInfo,
      @NonNull ImageView ivDeliveries, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvPickupHeading, @NonNull TextView tvSeelHeader,
      @NonNull CSTextView tvSeelLink, @NonNull TextView tvShipments,
      @NonNull View vDeliverySeparator) {
    this.rootView = rootView;
    this.clDeliveriesParent = clDeliveriesParent;
    this.clSeelInfo = clSeelInfo;
    this.ivDeliveries = ivDeliveries;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvPickupHeading = tvPickupHeading;
    this.tvSeelHeader = tvSeelHeader;
    this.tvSeelLink = tvSeelLink;
    this.tvShipments = tvShipments;
    this.vDeliverySeparator = vDeliverySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_* attributes produce no LayoutParams until
    // the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, which keeps the returned view as the layout root and
    // leaves attaching to addView below.
    View root = inflater.inflate(R.layout.layout_deliveries, parent, false);
    if (attachToParent) {
      // addView throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout clDeliveriesParent = (ConstraintLayout) rootView;

      // id is set before each of the seven lookups. A break therefore leaves the id of the first
      // missing child, for example cl_seel_info if that one and a later one are both absent.
      id = R.id.cl_seel_info;
      ConstraintLayout clSeelInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSeelInfo == null) {
        break missingId;
      }

      id = R.id.iv_deliveries;
      ImageView ivDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveries == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_heading;
      TextView tvPickupHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupHeading == null) {
        break missingId;
      }

      id = R.id.tv_seel_header;
      TextView tvSeelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSeelHeader == null) {
        break missingId;
      }

      id = R.id.tv_seel_link;
      // The found view is cast to CSTextView on assignment. A plain TextView under this id throws
      // ClassCastException instead of reaching the missing-id path.
      CSTextView tvSeelLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSeelLink == null) {
        break missingId;
      }

      id = R.id.tv_shipments;
      TextView tvShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvShipments == null) {
        break missingId;
      }

      id = R.id.v_delivery_separator;
      View vDeliverySeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDeliverySeparator == null) {
        break missingId;
      }

      return new LayoutDeliveriesBinding((ConstraintLayout) rootView, clDeliveriesParent, clSeelInfo,
          ivDeliveries, tvDeliveryAddress, tvPickupHeading, tvSeelHeader, tvSeelLink, tvShipments,
          vDeliverySeparator);
    }
    // Converts the recorded id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException even though the cause is a layout lacking a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
