/*
 * Turns the fragment_s_t_d_codes layout into an object with typed references to its app bar, two
 * AutoCompleteTextViews, two TextInputLayouts, a MaterialCardView, copy and share icons, four text
 * views and a TemplateView. bind checks all thirteen children in a fixed order, starting with the
 * app bar, and builds the object only when every one was found. Both inflate overloads end in
 * bind, so each path yields either the same fully filled object or the same missing-view error.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSTDCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final AutoCompleteTextView atvCityCode;

  @NonNull
  public final AutoCompleteTextView atvCountryCode;

  @NonNull
  public final MaterialCardView cvStdInfo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvStdCode;

  private FragmentSTDCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull AutoCompleteTextView atvCityCode,
      @NonNull AutoCompleteTextView atvCountryCode, @NonNull MaterialCardView cvStdInfo,
      @NonNull ImageView ivCopy, @NonNull ImageView ivShare, @NonNull TemplateView nativeTemplate,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4,
      @NonNull TextView tvCityName, @NonNull TextView tvCountryName, @NonNull TextView tvProceed,
      @NonNull TextView tvStdCode) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.atvCityCode = atvCityCode;
    this.atvCountryCode = atvCountryCode;
    this.cvStdInfo = cvStdInfo;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.nativeTemplate = nativeTemplate;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.tvCityName = tvCityName;
    this.tvCountryName = tvCountryName;
    this.tvProceed = tvProceed;
    this.tvStdCode = tvStdCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSTDCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. Callers that need them
    // should use the three-argument form with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSTDCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Asking the
    // inflater to attach would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_s_t_d_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSTDCodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding right away, so if AppbarLayoutBinding.bind
      // throws, none of the later twelve lookups run.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.atv_cityCode;
      // The generic lookup casts to AutoCompleteTextView on assignment. If the layout gave this id
      // to another widget type, a ClassCastException is thrown here instead of the missing-view
      // message.
      AutoCompleteTextView atvCityCode = ViewBindings.findChildViewById(rootView, id);
      if (atvCityCode == null) {
        break missingId;
      }

      id = R.id.atv_countryCode;
      AutoCompleteTextView atvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (atvCountryCode == null) {
        break missingId;
      }

      id = R.id.cv_stdInfo;
      MaterialCardView cvStdInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvStdInfo == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_cityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_countryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_stdCode;
      // As the last lookup, a missing tv_stdCode is reported only when all twelve earlier children
      // were found. If an earlier view is also absent, the message names that earlier one.
      TextView tvStdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStdCode == null) {
        break missingId;
      }

      return new FragmentSTDCodesBinding((ConstraintLayout) rootView, binding_applayout,
          atvCityCode, atvCountryCode, cvStdInfo, ivCopy, ivShare, nativeTemplate, textInputLayout3,
          textInputLayout4, tvCityName, tvCountryName, tvProceed, tvStdCode);
    }
    // id still holds whichever id failed, so getResourceName turns it into the package:id/name
    // form shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
