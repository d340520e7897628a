/*
 * Gives typed access to fragment_order_notes under a LinearLayout root: its save button and a
 * single notes field. inflate creates the layout and hands it to bind. bind looks up btn_save and
 * then et_order_notes, and throws naming the first one it cannot find.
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

public final class FragmentOrderNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etOrderNotes;

  private FragmentOrderNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etOrderNotes) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOrderNotes = etOrderNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_order_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup. If both views are missing, the message names btn_save, because
    // the search breaks at the first failure.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_order_notes;
      EditText etOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNotes == null) {
        break missingId;
      }

      return new FragmentOrderNotesBinding((LinearLayout) rootView, btnSave, etOrderNotes);
    }
    // For example, a missing notes field yields "Missing required view with ID:
    // com.solrito.commentsoldkit:id/et_order_notes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
