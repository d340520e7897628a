/*
 * Wraps a layout whose only view is its CSTextView root, used as the message text. Both inflate
 * overloads build the tree from R.layout.item_shipment_message and pass it to bind. bind has no
 * children to look up, so the only checks are for a null root and for the root's type.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSTextView;

public final class ItemShipmentMessageBinding implements ViewBinding {
  /**
   * Same instance as itemDropShipOrderMessageText.
   */
  @NonNull
  private final CSTextView rootView;

  @NonNull
  public final CSTextView itemDropShipOrderMessageText;

  private ItemShipmentMessageBinding(@NonNull CSTextView rootView,
      @NonNull CSTextView itemDropShipOrderMessageText) {
    this.rootView = rootView;
    this.itemDropShipOrderMessageText = itemDropShipOrderMessageText;
  }

  @Override
  @NonNull
  public CSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without a parent to resolve LayoutParams
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the CSTextView root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_shipment_message, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentMessageBinding bind(@NonNull View rootView) {
    // This is the only failure besides the cast below. With no children, there is no missing-id
    // path here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the message text view.
    CSTextView itemDropShipOrderMessageText = (CSTextView) rootView;

    // The same view is passed for both constructor arguments. A root that is not a CSTextView
    // fails at the cast above with ClassCastException.
    return new ItemShipmentMessageBinding(itemDropShipOrderMessageText, itemDropShipOrderMessageText);
  }
}
