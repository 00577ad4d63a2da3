/*
 * Wraps the views of weather_address_item_normal as typed fields: an ImageView, an address block,
 * and name, description and temperature range text. inflate builds the tree and passes it to bind,
 * which looks up five child ids in order and throws with the resource name of the first one
 * missing. The root is reused as contentLayout and must be a ShapeConstraintLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.sollevik.calendar.R;

public final class WeatherAddressItemNormalBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivSkycon;

    /**
     * The view under rl_addr_info must be a LinearLayout, since the assignment in bind casts to
     * that type.
     */
    @NonNull
    public final LinearLayout rlAddrInfo;

    /**
     * Filled from tv_address_desc, as in the edit row binding, so both row bindings expose the
     * description under the same field name.
     */
    @NonNull
    public final TextView addressDescText;

    @NonNull
    public final TextView tvAddressName;

    @NonNull
    public final TextView tvTemperatureRange;

    /**
     * bind passes the same object as both rootView and contentLayout.
     */
    public WeatherAddressItemNormalBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout contentLayout, @NonNull ImageView ivSkycon,
            @NonNull LinearLayout rlAddrInfo, @NonNull TextView tvAddressDesc,
            @NonNull TextView tvAddressName, @NonNull TextView tvTemperatureRange) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivSkycon = ivSkycon;
        this.rlAddrInfo = rlAddrInfo;
        this.addressDescText = tvAddressDesc;
        this.tvAddressName = tvAddressName;
        this.tvTemperatureRange = tvTemperatureRange;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAddressItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation never attaches directly, so the
     * parent's layout parameters apply, and addView runs here only on request.
     */
    @NonNull
    public static WeatherAddressItemNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_address_item_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherAddressItemNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before the lookups, so a root of the wrong type fails with
            // ClassCastException even when every child is present.
            ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

            id = R.id.iv_skycon;
            ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
            if (ivSkycon == null) {
                break missingId;
            }

            id = R.id.rl_addr_info;
            LinearLayout rlAddrInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlAddrInfo == null) {
                break missingId;
            }

            id = R.id.tv_address_desc;
            TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDesc == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.tv_temperature_range;
            TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureRange == null) {
                break missingId;
            }

            return new WeatherAddressItemNormalBinding((ShapeConstraintLayout) rootView,
                    contentLayout, ivSkycon, rlAddrInfo, tvAddressDesc, tvAddressName,
                    tvTemperatureRange);
        }
        // A row missing iv_skycon, for instance, yields "Missing required view with ID:
        // com.sollevik.calendar:id/iv_skycon", since the lookups stop at the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
