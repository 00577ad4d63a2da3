/*
 * Binds a title bar made of a back icon, a title, a right-side text and a right-side icon.
 * inflate() inflates the layout straight into the given parent, then bind() searches that parent's
 * subtree for the four views. bind() fails on the first view it cannot find. The resulting
 * binding's root is the parent itself.
 */
package com.sollevik.calendar.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.lib.R;

public final class SimpleTitleBarViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final ImageView ivTitleBarBack;

    @NonNull
    public final TextView tvRightText;

    @NonNull
    public final TextView tvTitleBarTitle;

    public SimpleTitleBarViewBinding(@NonNull final View rootView, @NonNull final ImageView ivRightIcon, @NonNull final ImageView ivTitleBarBack, @NonNull final TextView tvRightText, @NonNull final TextView tvTitleBarTitle) {
        this.rootView = rootView;
        this.ivRightIcon = ivRightIcon;
        this.ivTitleBarBack = ivTitleBarBack;
        this.tvRightText = tvRightText;
        this.tvTitleBarTitle = tvTitleBarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SimpleTitleBarViewBinding bind(@NonNull final View rootView) {
        // n always holds the ID being looked up, so when a lookup returns null the error message
        // can name exactly that view.
        int n = R.id.iv_right_icon;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, n);
        if (imageView != null) {
            n = R.id.iv_title_bar_back;
            final ImageView imageView2 = ViewBindings.findChildViewById(rootView, n);
            if (imageView2 != null) {
                n = R.id.tv_right_text;
                final TextView textView = ViewBindings.findChildViewById(rootView, n);
                if (textView != null) {
                    n = R.id.tv_title_bar_title;
                    final TextView textView2 = ViewBindings.findChildViewById(rootView, n);
                    if (textView2 != null) {
                        // All four lookups succeeded; any null result drops through to the shared
                        // error path below instead.
                        return new SimpleTitleBarViewBinding(rootView, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name so the exception names the missing view,
        // such as its package-qualified id entry.
        final String missingId = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SimpleTitleBarViewBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so the children are
        // searched from parent and the binding's rootView is parent, not a new view.
        inflater.inflate(R.layout.simple_title_bar_view, parent);
        return bind(parent);
    }
}
