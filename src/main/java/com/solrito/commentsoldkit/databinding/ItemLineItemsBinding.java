/*
 * Wraps the line-item row layout, exposing a logo image and a header and value text pair under a
 * ConstraintLayout root. inflate builds the tree from R.layout.item_line_items and passes it to
 * bind. bind resolves the three children in order and returns a binding, or throws naming the
 * first child that is absent.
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

public final class ItemLineItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeelOrRedoLogo;

  @NonNull
  public final TextView lineItemHeader;

  @NonNull
  public final TextView lineItemValue;

  private ItemLineItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSeelOrRedoLogo, @NonNull TextView lineItemHeader,
      @NonNull TextView lineItemValue) {
    this.rootView = rootView;
    this.ivSeelOrRedoLogo = ivSeelOrRedoLogo;
    this.lineItemHeader = lineItemHeader;
    this.lineItemValue = lineItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself, and any
    // attaching happens in the explicit addView.
    View root = inflater.inflate(R.layout.item_line_items, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing child. A view
    // found under the id but of another class fails its assignment cast with ClassCastException.
    missingId: {
      id = R.id.iv_seel_or_redo_logo;
      ImageView ivSeelOrRedoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeelOrRedoLogo == null) {
        break missingId;
      }

      id = R.id.line_item_header;
      TextView lineItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemHeader == null) {
        break missingId;
      }

      id = R.id.line_item_value;
      TextView lineItemValue = ViewBindings.findChildViewById(rootView, id);
      if (lineItemValue == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found. A wrong root type is
      // therefore reported as ClassCastException only when every child exists.
      return new ItemLineItemsBinding((ConstraintLayout) rootView, ivSeelOrRedoLogo,
          lineItemHeader, lineItemValue);
    }
    // Converts the recorded id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
