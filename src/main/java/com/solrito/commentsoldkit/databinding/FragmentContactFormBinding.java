/*
 * Gives typed access to the save button and the email and phone fields of fragment_contact_form
 * under a LinearLayout root. inflate creates the layout and calls bind. bind finds the three
 * children by id in order and throws naming the first missing one, so a caller never receives a
 * binding with an absent view.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrito.commentsoldkit.R;

public final class FragmentContactFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  private FragmentContactFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etEmail, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; it is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each search, so a break leaves it on the missing view. If only et_phone
    // is missing, btnSave and etEmail are found but dropped when the break skips the constructor.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of another
      // type.
      return new FragmentContactFormBinding((LinearLayout) rootView, btnSave, etEmail, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
