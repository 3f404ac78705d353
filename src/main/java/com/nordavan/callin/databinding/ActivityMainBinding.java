/*
 * Binds the main activity layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up three required child views by id and wraps them
 * together with the root. The fields are final and set once in the private constructor, so a
 * binding exists only when every required view was found; otherwise bind throws before any object
 * is built.
 */
package com.nordavan.callin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordavan.callin.R;

public final class ActivityMainBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNavView;

  public final ComposeView feedbackPopUp;

  public final FragmentContainerView navHostFragmentActivityMain;

  private ActivityMainBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNavView, ComposeView feedbackPopUp,
      FragmentContainerView navHostFragmentActivityMain) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.feedbackPopUp = feedbackPopUp;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can still supply layout parameters for the
    // root, then attaches by hand below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, which skips the constructor, so only three
    // successful lookups in a row reach the return.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.feedback_pop_up;
      ComposeView feedbackPopUp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPopUp == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavView, feedbackPopUp,
          navHostFragmentActivityMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
