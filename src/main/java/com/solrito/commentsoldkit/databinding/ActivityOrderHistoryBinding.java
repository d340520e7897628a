/*
 * Gives typed access to the views of the activity_order_history layout. inflate builds the layout
 * and passes its root to bind. bind finds every required child by id in a fixed order, wraps the
 * two included layouts in their own binding classes, and throws on the first child it cannot find.
 * The root is a SwipeRefreshLayout; getRoot returns it, and it is also exposed as swipeRefresh.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Binding for the included layout with id cl_deliveries, made from that child view by
   * LayoutDeliveriesBinding.bind.
   */
  @NonNull
  public final LayoutDeliveriesBinding clDeliveries;

  @NonNull
  public final LayoutOrderHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView rvDeliveries;

  @NonNull
  public final RecyclerView rvLineItem;

  @NonNull
  public final RecyclerView rvPickups;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInitiateReturn;

  private ActivityOrderHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutDeliveriesBinding clDeliveries, @NonNull LayoutOrderHeaderBinding layoutHeader,
      @NonNull RecyclerView rvDeliveries, @NonNull RecyclerView rvLineItem,
      @NonNull RecyclerView rvPickups, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvInitiateReturn) {
    this.rootView = rootView;
    this.clDeliveries = clDeliveries;
    this.layoutHeader = layoutHeader;
    this.rvDeliveries = rvDeliveries;
    this.rvLineItem = rvLineItem;
    this.rvPickups = rvPickups;
    this.swipeRefresh = swipeRefresh;
    this.tvInitiateReturn = tvInitiateReturn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent still supply layout params, and the view is
    // added here only when asked. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if only rv_pickups is missing, both included bindings and the first two lists are
    // already made when the break skips the constructor.
    missingId: {
      id = R.id.cl_deliveries;
      View clDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveries == null) {
        break missingId;
      }
      LayoutDeliveriesBinding binding_clDeliveries = LayoutDeliveriesBinding.bind(clDeliveries);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutOrderHeaderBinding binding_layoutHeader = LayoutOrderHeaderBinding.bind(layoutHeader);

      id = R.id.rv_deliveries;
      RecyclerView rvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveries == null) {
        break missingId;
      }

      id = R.id.rv_line_item;
      RecyclerView rvLineItem = ViewBindings.findChildViewById(rootView, id);
      if (rvLineItem == null) {
        break missingId;
      }

      id = R.id.rv_pickups;
      RecyclerView rvPickups = ViewBindings.findChildViewById(rootView, id);
      if (rvPickups == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged. A layout whose root is
      // not a SwipeRefreshLayout fails here with a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_initiate_return;
      TextView tvInitiateReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiateReturn == null) {
        break missingId;
      }

      return new ActivityOrderHistoryBinding((SwipeRefreshLayout) rootView, binding_clDeliveries,
          binding_layoutHeader, rvDeliveries, rvLineItem, rvPickups, swipeRefresh, tvInitiateReturn);
    }
    // getResourceName gives the full name, such as
    // com.solrito.commentsoldkit:id/tv_initiate_return, and that name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
