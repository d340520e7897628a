/*
 * Gives typed access to the fragment_address_change form under a ScrollView root: a save button,
 * six text fields and a title. inflate creates the layout and passes it to bind. bind checks the
 * children in a fixed order and throws naming the first one absent, so it returns a binding only
 * once all eight are found.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class FragmentAddressChangeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etLine1;

  @NonNull
  public final EditText etLine2;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddressChangeBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull EditText etCity, @NonNull EditText etCountryCode, @NonNull EditText etLine1,
      @NonNull EditText etLine2, @NonNull EditText etPostalCode, @NonNull EditText etRegion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCity = etCity;
    this.etCountryCode = etCountryCode;
    this.etLine1 = etLine1;
    this.etLine2 = etLine2;
    this.etPostalCode = etPostalCode;
    this.etRegion = etRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // The view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run btn_save, et_city, et_country_code, et_line1, et_line2, et_postal_code,
    // et_region, then tv_title. id holds the one being searched, so if both et_city and tv_title
    // are missing, the exception names et_city only.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country_code;
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_line1;
      EditText etLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etLine1 == null) {
        break missingId;
      }

      id = R.id.et_line2;
      EditText etLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etLine2 == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      EditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a ScrollView, this throws
      // ClassCastException even though all eight children were found.
      return new FragmentAddressChangeBinding((ScrollView) rootView, btnSave, etCity, etCountryCode,
          etLine1, etLine2, etPostalCode, etRegion, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name for
    // the message, for example com.solrito.commentsoldkit:id/et_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
