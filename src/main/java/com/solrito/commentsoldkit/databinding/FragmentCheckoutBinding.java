/*
 * Binds the fragment_checkout layout, whose root is itself the RecyclerView. bind performs no
 * child lookups: it casts the root and passes that one object as both rootView and checkoutList.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrito.commentsoldkit.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView checkoutList;

  private FragmentCheckoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView checkoutList) {
    this.rootView = rootView;
    this.checkoutList = checkoutList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView, so this explicit check is what rejects null, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RecyclerView checkoutList = (RecyclerView) rootView;

    return new FragmentCheckoutBinding(checkoutList, checkoutList);
  }
}
