/*
 * Binds the compass screen: inflate creates the layout, attaching it only on request, and bind
 * resolves the app bar include, ivCompass and textView3 in that order before building the binding.
 * Found views stay in locals until all three succeed, so a partial binding is never returned; a
 * missing view ends in a NullPointerException naming its id.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

/**
 * Typed references to the views of fragment_compass: the app bar, the compass image and the
 * degrees text. Once bind returns, every field is non-null.
 */
public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final TextView textView3;

  private FragmentCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView ivCompass,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.ivCompass = ivCompass;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params, and bind then receives this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The nested bind throws on its own if iv_back or tv_appbarTitle is missing, before
      // ivCompass is looked up.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      // textView3 is required like the others; a layout without it makes bind throw.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentCompassBinding((ConstraintLayout) rootView, binding_applayout, ivCompass,
          textView3);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
