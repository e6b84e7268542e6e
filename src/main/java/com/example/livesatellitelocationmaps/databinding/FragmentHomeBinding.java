package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds typed references to the views of fragment_home: the drawer root with its navigation view,
 * the two-page pager with its tab dots, and the menu and language buttons.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivChangeLng;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final ImageView ivTabOne;

  @NonNull
  public final ImageView ivTabTwo;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivChangeLng, @NonNull ImageView ivDrawerMenu, @NonNull ImageView ivTabOne,
      @NonNull ImageView ivTabTwo, @NonNull NavigationView navView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivChangeLng = ivChangeLng;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivTabOne = ivTabOne;
    this.ivTabTwo = ivTabTwo;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind looks up children of this layout's root. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in this fixed order. If two are missing, the message names the earlier one,
    // because the first null breaks out while id still holds its id.
    missingId: {
      // The root carries this id, so it is taken by a cast rather than a child search. Because this
      // step never breaks out, id is still unset here, and the next lookup writes it before any
      // break.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_changeLng;
      ImageView ivChangeLng = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLng == null) {
        break missingId;
      }

      id = R.id.iv_drawerMenu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.iv_tabOne;
      ImageView ivTabOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTabOne == null) {
        break missingId;
      }

      id = R.id.iv_tabTwo;
      ImageView ivTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTwo == null) {
        break missingId;
      }

      // The drawer's NavigationView must sit directly under the root with a gravity, or
      // openDrawer(navView) throws.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here. If the root is not a DrawerLayout, the earlier cast has
      // already thrown ClassCastException.
      return new FragmentHomeBinding((DrawerLayout) rootView, drawerLayout, ivChangeLng,
          ivDrawerMenu, ivTabOne, ivTabTwo, navView, viewPager);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
