/*
 * Wraps a layout whose whole content is a single TextView, so binding needs no child lookups and
 * getRoot returns that TextView directly.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.livesatellitelocationmaps.R;

public final class CustomSpinnerCountryCodeTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerCountryCodeTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerCountryCodeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerCountryCodeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the TextView itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_country_code_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerCountryCodeTextviewBinding bind(@NonNull View rootView) {
    // The only check here, since there are no children to resolve; a null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any view other than a TextView.
    return new CustomSpinnerCountryCodeTextviewBinding((TextView) rootView);
  }
}
