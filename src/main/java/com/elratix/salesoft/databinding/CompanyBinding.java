/*
 * Typed holder for the company layout: a LinearLayout root with a submit button and two edit
 * fields, txtCompany and txtEmail. inflate builds the tree and passes its root to bind. bind finds
 * each child by ID in that order and fails with a NullPointerException naming the first ID it
 * cannot resolve, so every field of a built instance is non-null.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class CompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtEmail;

  private CompanyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText txtCompany, @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the new root, which bind needs. Manual attachment below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the lookup and breaks on null. Example: btnSubmit and
    // txtCompany found but txtEmail absent leaves id equal to R.id.txtEmail for the message.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      EditText txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new CompanyBinding((LinearLayout) rootView, btnSubmit, txtCompany, txtEmail);
    }
    // Only reached through a break; getResourceName turns the failed id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
