/*
 * Binds the countries screen: inflate builds fragment_countries_list, and bind looks up the
 * included app bar and the rvList RecyclerView, then wraps them with the ConstraintLayout root. No
 * adapter or layout manager is set here, so the list shows nothing until the code holding the
 * binding sets them.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

/**
 * Typed references to the app bar and the list of fragment_countries_list. Once bind returns,
 * every field is non-null.
 */
public final class FragmentCountriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCountriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here means bind receives this layout's root; a requested attach is done
    // just after by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_countries_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.applayout;
      // Found by the include tag's id, which replaces the app bar root's own id.
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Throws from the nested call if the app bar lacks iv_back or tv_appbarTitle, so rv_list is
      // not looked up.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentCountriesListBinding((ConstraintLayout) rootView, binding_applayout,
          rvList);
    }
    // id still holds R.id.rv_list when only the list is missing, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
