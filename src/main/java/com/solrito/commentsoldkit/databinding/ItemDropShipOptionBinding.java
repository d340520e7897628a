/*
 * Gives typed access to the item_drop_ship_option row under a LinearLayout root: a title TextView
 * and three content TextViews. inflate builds the layout and passes it to bind. bind looks up the
 * four children by id in a fixed order, and a binding exists only when all of them are present;
 * otherwise it throws naming the first id not found.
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

public final class ItemDropShipOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDropShipOptionContentText;

  @NonNull
  public final TextView itemDropShipOptionContentTextSecond;

  @NonNull
  public final TextView itemDropShipOptionContentTextThird;

  @NonNull
  public final TextView itemDropShipOptionTitleText;

  private ItemDropShipOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDropShipOptionContentText,
      @NonNull TextView itemDropShipOptionContentTextSecond,
      @NonNull TextView itemDropShipOptionContentTextThird,
      @NonNull TextView itemDropShipOptionTitleText) {
    this.rootView = rootView;
    this.itemDropShipOptionContentText = itemDropShipOptionContentText;
    this.itemDropShipOptionContentTextSecond = itemDropShipOptionContentTextSecond;
    this.itemDropShipOptionContentTextThird = itemDropShipOptionContentTextThird;
    this.itemDropShipOptionTitleText = itemDropShipOptionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropShipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; the row is added to parent just when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drop_ship_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropShipOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The three content texts are checked before the title. If the title and the third content
    // text are both absent, only item_drop_ship_option_content_text_third is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.item_drop_ship_option_content_text;
      TextView itemDropShipOptionContentText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipOptionContentText == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_option_content_text_second;
      TextView itemDropShipOptionContentTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipOptionContentTextSecond == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_option_content_text_third;
      TextView itemDropShipOptionContentTextThird = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipOptionContentTextThird == null) {
        break missingId;
      }

      id = R.id.item_drop_ship_option_title_text;
      TextView itemDropShipOptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropShipOptionTitleText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, even when
      // every child was found.
      return new ItemDropShipOptionBinding((LinearLayout) rootView, itemDropShipOptionContentText,
          itemDropShipOptionContentTextSecond, itemDropShipOptionContentTextThird,
          itemDropShipOptionTitleText);
    }
    // id still holds the failed lookup here. getResourceName expands it to a name such as
    // com.solrito.commentsoldkit:id/item_drop_ship_option_title_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
