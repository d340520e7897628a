/*
 * Wraps the drop-ship cart row layout, holding typed references to its delete icon, divider, two
 * containers, product image, four text views and a nested RecyclerView. inflate builds the tree
 * from R.layout.item_drop_ship_cart_item and passes it to bind. bind resolves all ten children in
 * a fixed order and throws on the first one missing, naming its resource. None of the exposed
 * views is the root itself, so the root is cast only when the binding is constructed. Callers
 * reach each view through these fields after one successful bind.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDropShipCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemDropShipDeleteImage;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup without risking a
   * cast failure.
   */
  @NonNull
  public final View itemDropShipDivider;

  @NonNull
  public final ConstraintLayout itemDropShipItemInfoGroup;

  @NonNull
  public final ShapeableImageView itemDropShipProductImage;

  @NonNull
  public final MaterialTextView itemDropShipProductNameText;

  @NonNull
  public final MaterialTextView itemDropShipProductPriceText;

  @NonNull
  public final MaterialTextView itemDropShipProductTimeLeftText;

  @NonNull
  public final MaterialTextView itemDropShipProductVariantText;

  @NonNull
  public final ConstraintLayout itemProductInfoContainer;

  /**
   * This is only the view reference. Its adapter and layout manager are not set here and must be
   * attached by the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView rvMessages;

  private ItemDropShipCartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemDropShipDeleteImage, @NonNull View itemDropShipDivider,
      @NonNull ConstraintLayout itemDropShipItemInfoGroup,
      @NonNull ShapeableImageView itemDropShipProductImage,
      @NonNull MaterialTextView itemDropShipProductNameText,
      @NonNull MaterialTextView itemDropShipProductPriceText,
      @NonNull MaterialTextView itemDropShipProductTimeLeftText,
      @NonNull MaterialTextView itemDropShipProductVariantText,
      @NonNull ConstraintLayout itemProductInfoContainer, @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.itemDropShipDeleteImage = itemDropShipDeleteImage;
    this.itemDropShipDivider = itemDropShipDivider;
    this.itemDropShipItemInfoGroup = itemDropShipItemInfoGroup;
    this.itemDropShipProductImage = itemDropShipProductImage;
    this.itemDropShipProductNameText = itemDropShipProductNameText;
    this.itemDropShipProductPriceText = itemDropShipProductPriceText;
    this.itemDropShipProductTimeLeftText = itemDropShipProductTimeLeftText;
    this.itemDropShipProductVariantText = itemDropShipProductVariantText;
    this.itemProductInfoContainer = itemProductInfoContainer;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropShipCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout_* attributes then have no
    // parent to resolve against, which matters when the row is later added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropShipCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root instead of the
    // parent. The parent is still passed so that it can build proper LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_drop_ship_cart_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropShipCartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each field is a child lookup. id records the current target so that a break leaves the name
    // of the first missing view for the message below.
    missingId: {
      // Lookups run in this fixed order. If two views are missing, only the first one checked is
      // reported, for example the delete image before the divider.
      id = R.id.item_drop_ship_delete_image;
      // The result is cast to the declared type on assignment. A view that carries this id but is
      // not an AppCompatImageView throws ClassCastException rather than being treated as missing.
      AppCompatImageView itemDropShipDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipDeleteImage == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_divider;
      View itemDropShipDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipDivider == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_item_info_group;
      ConstraintLayout itemDropShipItemInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipItemInfoGroup == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_product_image;
      ShapeableImageView itemDropShipProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipProductImage == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_product_name_text;
      MaterialTextView itemDropShipProductNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipProductNameText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_product_price_text;
      MaterialTextView itemDropShipProductPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipProductPriceText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_product_time_left_text;
      MaterialTextView itemDropShipProductTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipProductTimeLeftText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_product_variant_text;
      MaterialTextView itemDropShipProductVariantText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipProductVariantText == null) {
        break missingId;
      }

      id = R.id.item_product_info_container;
      ConstraintLayout itemProductInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemProductInfoContainer == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      // The tenth and last required child. Reaching the return below means all ten lookups
      // returned non-null views.
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // The root cast happens only after all ten children have been found. A root that is not a
      // ConstraintLayout therefore surfaces here as ClassCastException, not as a missing-id error.
      return new ItemDropShipCartItemBinding((ConstraintLayout) rootView,
          itemDropShipDeleteImage, itemDropShipDivider, itemDropShipItemInfoGroup,
          itemDropShipProductImage, itemDropShipProductNameText, itemDropShipProductPriceText,
          itemDropShipProductTimeLeftText, itemDropShipProductVariantText,
          itemProductInfoContainer, rvMessages);
    }
    // Resolves the id recorded before the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a missing view, so callers
    // catching this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
