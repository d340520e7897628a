/*
 * Gives typed access to the views of the item_drop_ship_shipment layout. inflate builds the layout
 * and hands its root to bind, which looks up each required child by resource id and passes them
 * all to the private constructor. The fields are final and set only there, so a binding exists
 * only when every listed child was found. bind checks the ids in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names that id. The root must be a
 * LinearLayout, since bind casts it to that type.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class ItemDropShipShipmentBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDropShipShipmentEditText;

  @NonNull
  public final LinearLayout itemDropShipShipmentFreeShippingGroup;

  @NonNull
  public final TextView itemDropShipShipmentFreeShippingText;

  @NonNull
  public final TextView itemDropShipShipmentFulfilledText;

  @NonNull
  public final LinearLayout itemDropShipShipmentGroup;

  @NonNull
  public final TextView itemDropShipShipmentPriceText;

  /**
   * A nested RecyclerView for the shipment's products; this binding only looks it up and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemDropShipShipmentProductList;

  @NonNull
  public final TextView itemDropShipShipmentTitleText;

  @NonNull
  public final TextView itemDropShipShipmentTotalText;

  @NonNull
  public final TextView itemDropShipShipmentTypeText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   */
  private ItemDropShipShipmentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDropShipShipmentEditText, @NonNull LinearLayout itemDropShipShipmentFreeShippingGroup, @NonNull TextView itemDropShipShipmentFreeShippingText, @NonNull TextView itemDropShipShipmentFulfilledText, @NonNull LinearLayout itemDropShipShipmentGroup, @NonNull TextView itemDropShipShipmentPriceText, @NonNull RecyclerView itemDropShipShipmentProductList, @NonNull TextView itemDropShipShipmentTitleText, @NonNull TextView itemDropShipShipmentTotalText, @NonNull TextView itemDropShipShipmentTypeText) {
    this.rootView = rootView;
    this.itemDropShipShipmentEditText = itemDropShipShipmentEditText;
    this.itemDropShipShipmentFreeShippingGroup = itemDropShipShipmentFreeShippingGroup;
    this.itemDropShipShipmentFreeShippingText = itemDropShipShipmentFreeShippingText;
    this.itemDropShipShipmentFulfilledText = itemDropShipShipmentFulfilledText;
    this.itemDropShipShipmentGroup = itemDropShipShipmentGroup;
    this.itemDropShipShipmentPriceText = itemDropShipShipmentPriceText;
    this.itemDropShipShipmentProductList = itemDropShipShipmentProductList;
    this.itemDropShipShipmentTitleText = itemDropShipShipmentTitleText;
    this.itemDropShipShipmentTotalText = itemDropShipShipmentTotalText;
    this.itemDropShipShipmentTypeText = itemDropShipShipmentTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropShipShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_drop_ship_shipment, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after inflation, and only when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropShipShipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block runs the lookups in order; a failed lookup breaks out with id still
    // holding the id just searched, and only full success reaches the return inside the block.
    missingId: {
      id = R.id.item_drop_ship_shipment_edit_text;
      // findChildViewById searches the children of rootView, so a view carrying this id on the
      // root itself would not be found.
      TextView itemDropShipShipmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentEditText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_free_shipping_group;
      LinearLayout itemDropShipShipmentFreeShippingGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentFreeShippingGroup == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_free_shipping_text;
      TextView itemDropShipShipmentFreeShippingText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentFreeShippingText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_fulfilled_text;
      TextView itemDropShipShipmentFulfilledText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentFulfilledText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_group;
      LinearLayout itemDropShipShipmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentGroup == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_price_text;
      TextView itemDropShipShipmentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentPriceText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_product_list;
      RecyclerView itemDropShipShipmentProductList = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentProductList == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_title_text;
      TextView itemDropShipShipmentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentTitleText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_total_text;
      TextView itemDropShipShipmentTotalText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentTotalText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_shipment_type_text;
      TextView itemDropShipShipmentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipShipmentTypeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // such as the root of a different layout.
      return new ItemDropShipShipmentBinding((LinearLayout) rootView, itemDropShipShipmentEditText, itemDropShipShipmentFreeShippingGroup, itemDropShipShipmentFreeShippingText, itemDropShipShipmentFulfilledText, itemDropShipShipmentGroup, itemDropShipShipmentPriceText, itemDropShipShipmentProductList, itemDropShipShipmentTitleText, itemDropShipShipmentTotalText, itemDropShipShipmentTypeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing price
    // text gives a message ending in id/item_drop_ship_shipment_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
