/*
 * Gives typed access to the five TextViews of item_delivery_product under a LinearLayout root:
 * product name, price and variant, shipment status and tracking link. inflate creates the layout
 * and passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * binding holding all five or throws naming the first one missing.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class ItemDeliveryProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductVariant;

  @NonNull
  public final TextView tvShipmentStatus;

  @NonNull
  public final TextView tvTrackingLink;

  private ItemDeliveryProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductVariant, @NonNull TextView tvShipmentStatus,
      @NonNull TextView tvTrackingLink) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductVariant = tvProductVariant;
    this.tvShipmentStatus = tvShipmentStatus;
    this.tvTrackingLink = tvTrackingLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the row layout params from that parent without
    // adding it. It is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go from tv_product_name through tv_product_price, tv_product_variant and
    // tv_shipment_status to tv_tracking_link. Each sets id first, so if the last two are missing,
    // the exception names tv_shipment_status.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_variant;
      TextView tvProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVariant == null) {
        break missingId;
      }

      id = R.id.tv_shipment_status;
      TextView tvShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_tracking_link;
      TextView tvTrackingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingLink == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException after all five children were found.
      return new ItemDeliveryProductBinding((LinearLayout) rootView, tvProductName, tvProductPrice,
          tvProductVariant, tvShipmentStatus, tvTrackingLink);
    }
    // Only a break reaches here. getResourceName turns the stored id into a full name, for example
    // com.solrito.commentsoldkit:id/tv_tracking_link, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
