/*
 * Gives typed access to the four children of the layout_order_header layout. inflate creates the
 * layout unattached and adds it to parent only on request, and bind looks up date_value,
 * divider_top, order_number and status_value in that order. The first id not found aborts the
 * binding with a NullPointerException naming it, and the root is cast to LinearLayout.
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

public final class LayoutOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateValue;

  /**
   * Typed as a plain View, so bind accepts any view class under divider_top.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView statusValue;

  private LayoutOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateValue,
      @NonNull View dividerTop, @NonNull TextView orderNumber, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.dividerTop = dividerTop;
    this.orderNumber = orderNumber;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; parent only supplies its layout params
    // here.
    View root = inflater.inflate(R.layout.layout_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup leaves id set to the view just searched, which is the name the message
    // after the block reports.
    missingId: {
      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      return new LayoutOrderHeaderBinding((LinearLayout) rootView, dateValue, dividerTop,
          orderNumber, statusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
