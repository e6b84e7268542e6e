/*
 * Connects the views of the country screen's layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind on a view that already holds this layout. bind checks that
 * every required child id is present and throws naming the first missing one; the constructor is
 * private, so each instance comes from bind with all ten fields set. The applayout field holds a
 * nested binding for an included layout rather than a plain view.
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

public final class FragmentCountryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view with id applayout, so the views inside that
   * included layout are reached through its own fields.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final MaterialCardView cvCountryInfo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvCountryDialCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvProceed;

  private FragmentCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull MaterialCardView cvCountryInfo, @NonNull ImageView ivCopy,
      @NonNull ImageView ivShare, @NonNull TemplateView nativeTemplate,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvCountryDialCode,
      @NonNull TextView tvCountryName, @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cvCountryInfo = cvCountryInfo;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.nativeTemplate = nativeTemplate;
    this.textInputLayout = textInputLayout;
    this.tvCountryDialCode = tvCountryDialCode;
    this.tvCountryName = tvCountryName;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing the parent still lets the inflater
    // build layout parameters that suit that parent type.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first one reached is
    // reported.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it throws propagates
      // before the later ids are checked.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cv_countryInfo;
      MaterialCardView cvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryInfo == null) {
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

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_countryDialCode;
      TextView tvCountryDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDialCode == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentCountryBinding((ConstraintLayout) rootView, binding_applayout,
          autoCompleteTextView, cvCountryInfo, ivCopy, ivShare, nativeTemplate, textInputLayout,
          tvCountryDialCode, tvCountryName, tvProceed);
    }
    // Example: if applayout through ivCopy are found but iv_share is not, id still holds
    // R.id.iv_share, and getResourceName turns it into a full name of the form package:id/iv_share
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
