/*
 * Wraps a layout whose root view is itself the navigation fragment container, so the binding's two
 * fields point at one view. inflate() inflates the layout and passes the result to bind(), which
 * casts the root and builds the binding.
 */
package com.sollevik.calendar.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.lib.R;

public final class NavigationContainerBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navigationContainer;

    public NavigationContainerBinding(@NonNull final FragmentContainerView rootView, @NonNull final FragmentContainerView navigationContainer) {
        this.rootView = rootView;
        this.navigationContainer = navigationContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavigationContainerBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast directly rather than looked up by ID, so bind() throws
        // ClassCastException if the view given is not a FragmentContainerView.
        final FragmentContainerView navigationContainer = (FragmentContainerView)rootView;
        return new NavigationContainerBinding((FragmentContainerView)rootView, navigationContainer);
    }

    @NonNull
    public static NavigationContainerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here, so the parent only supplies layout params; when
        // attachToParent is true the view is added explicitly in the next step.
        final View root = inflater.inflate(R.layout.navigation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
