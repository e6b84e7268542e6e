/*
 * Binds the currency converter layout's fourteen required views, one of them an included layout
 * wrapped in its own nested binding, to public final fields. inflate creates the view tree and
 * hands it to bind; bind can also be called alone on a view that already holds this layout. bind
 * resolves the ids in a fixed order and either builds the instance or throws naming the first id
 * it could not find, so every instance that exists has all fields non-null. The binding keeps no
 * other state and neither reads nor writes the views' contents.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCurrencyConvertorBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view with id applayout, not that view itself.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final AutoCompleteTextView atvFrom;

  @NonNull
  public final AutoCompleteTextView atvTo;

  @NonNull
  public final MaterialCardView cvCountryInfo;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llOutput;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvOneFromTo;

  @NonNull
  public final TextView tvOneToFrom;

  @NonNull
  public final TextView tvTotal;

  private FragmentCurrencyConvertorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull AutoCompleteTextView atvFrom,
      @NonNull AutoCompleteTextView atvTo, @NonNull MaterialCardView cvCountryInfo,
      @NonNull EditText etAmount, @NonNull LinearLayout llOutput,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull TextView textView, @NonNull TextView textView30, @NonNull TextView tvConvert,
      @NonNull TextView tvOneFromTo, @NonNull TextView tvOneToFrom, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.atvFrom = atvFrom;
    this.atvTo = atvTo;
    this.cvCountryInfo = cvCountryInfo;
    this.etAmount = etAmount;
    this.llOutput = llOutput;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textView = textView;
    this.textView30 = textView30;
    this.tvConvert = tvConvert;
    this.tvOneFromTo = tvOneFromTo;
    this.tvOneToFrom = tvOneToFrom;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyConvertorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyConvertorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters; attaching is
    // done separately below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_currency_convertor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyConvertorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Ids are tried in declaration order and each lookup overwrites id first, so after a break id
    // names exactly the lookup that failed.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before atv_from is checked,
      // so its own checks run first.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.atv_from;
      AutoCompleteTextView atvFrom = ViewBindings.findChildViewById(rootView, id);
      if (atvFrom == null) {
        break missingId;
      }

      id = R.id.atv_to;
      AutoCompleteTextView atvTo = ViewBindings.findChildViewById(rootView, id);
      if (atvTo == null) {
        break missingId;
      }

      id = R.id.cv_countryInfo;
      MaterialCardView cvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryInfo == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The lookup is generic and the assignment casts, so if the layout declares a view under
      // et_amount that is not an EditText this line throws ClassCastException rather than breaking
      // to the missing-view error.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_output;
      LinearLayout llOutput = ViewBindings.findChildViewById(rootView, id);
      if (llOutput == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tvOneFromTo;
      TextView tvOneFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneFromTo == null) {
        break missingId;
      }

      id = R.id.tvOneToFrom;
      TextView tvOneToFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOneToFrom == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed; rootView must itself be a
      // ConstraintLayout or this cast throws.
      return new FragmentCurrencyConvertorBinding((ConstraintLayout) rootView, binding_applayout,
          atvFrom, atvTo, cvCountryInfo, etAmount, llOutput, textInputLayout2, textInputLayout3,
          textView, textView30, tvConvert, tvOneFromTo, tvOneToFrom, tvTotal);
    }
    // For example, with atv_to absent, id still holds R.id.atv_to after the break, and
    // getResourceName turns it into the full resource name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
