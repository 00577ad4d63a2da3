/*
 * Maps layout resource IDs and root-view tags to the generated data-binding classes for eleven
 * item layouts. A layout ID is first turned into a local constant from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other
 * way, from tag to layout ID, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies supplies three library mappers alongside this one.
 */
package com.sollevik.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.databinding.AlitudePressureRecordItemBindingImpl;
import com.sollevik.calendar.databinding.AlmanacToolsItemLayoutBindingImpl;
import com.sollevik.calendar.databinding.PerpetualCardToolsAlmanacItemBindingImpl;
import com.sollevik.calendar.databinding.PerpetualCardToolsItemBindingImpl;
import com.sollevik.calendar.databinding.ShareItemBindingImpl;
import com.sollevik.calendar.databinding.ShareItemTransparentBindingImpl;
import com.sollevik.calendar.databinding.UserHomeTodoDateBindingImpl;
import com.sollevik.calendar.databinding.UserHomeTodoItemBindingImpl;
import com.sollevik.calendar.databinding.UserHomeToolsRecycleItemBindingImpl;
import com.sollevik.calendar.databinding.WeatherLifeTipsItemLayoutBindingImpl;
import com.sollevik.calendar.databinding.WeatherProfessionalDataItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean "not a layout of this mapper".
   */
  public static final int LAYOUT_ALITUDEPRESSURERECORDITEM = 1;

  public static final int LAYOUT_ALMANACTOOLSITEMLAYOUT = 2;

  public static final int LAYOUT_PERPETUALCARDTOOLSALMANACITEM = 3;

  public static final int LAYOUT_PERPETUALCARDTOOLSITEM = 4;

  public static final int LAYOUT_SHAREITEM = 5;

  public static final int LAYOUT_SHAREITEMTRANSPARENT = 6;

  public static final int LAYOUT_USERHOMETODODATE = 7;

  public static final int LAYOUT_USERHOMETODOITEM = 8;

  public static final int LAYOUT_USERHOMETOOLSRECYCLEITEM = 9;

  public static final int LAYOUT_WEATHERLIFETIPSITEMLAYOUT = 10;

  public static final int LAYOUT_WEATHERPROFESSIONALDATAITEMLAYOUT = 11;

  /**
   * The keys are R.layout resource IDs and the values are the local constants above; the capacity
   * of 11 matches the entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alitude_pressure_record_item, LAYOUT_ALITUDEPRESSURERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_tools_item_layout, LAYOUT_ALMANACTOOLSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perpetual_card_tools_almanac_item, LAYOUT_PERPETUALCARDTOOLSALMANACITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perpetual_card_tools_item, LAYOUT_PERPETUALCARDTOOLSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_item, LAYOUT_SHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_item_transparent, LAYOUT_SHAREITEMTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_todo_date, LAYOUT_USERHOMETODODATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_todo_item, LAYOUT_USERHOMETODOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_tools_recycle_item, LAYOUT_USERHOMETOOLSRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_life_tips_item_layout, LAYOUT_WEATHERLIFETIPSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_professional_data_item_layout, LAYOUT_WEATHERPROFESSIONALDATAITEMLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the lookup yields 0, fails the > 0 check and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout known here but missing its tag is an error (RuntimeException), not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALITUDEPRESSURERECORDITEM: {
          // Each case accepts only its "_0" tag and throws IllegalArgumentException, naming the
          // layout and the tag it received, for anything else; e.g. R.layout.share_item maps to 5,
          // case LAYOUT_SHAREITEM, then tag "layout/share_item_0" yields ShareItemBindingImpl.
          if ("layout/alitude_pressure_record_item_0".equals(tag)) {
            return new AlitudePressureRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alitude_pressure_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACTOOLSITEMLAYOUT: {
          if ("layout/almanac_tools_item_layout_0".equals(tag)) {
            return new AlmanacToolsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for almanac_tools_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERPETUALCARDTOOLSALMANACITEM: {
          if ("layout/perpetual_card_tools_almanac_item_0".equals(tag)) {
            return new PerpetualCardToolsAlmanacItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for perpetual_card_tools_almanac_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERPETUALCARDTOOLSITEM: {
          if ("layout/perpetual_card_tools_item_0".equals(tag)) {
            return new PerpetualCardToolsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for perpetual_card_tools_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREITEM: {
          if ("layout/share_item_0".equals(tag)) {
            return new ShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREITEMTRANSPARENT: {
          if ("layout/share_item_transparent_0".equals(tag)) {
            return new ShareItemTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_item_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHOMETODODATE: {
          if ("layout/user_home_todo_date_0".equals(tag)) {
            return new UserHomeTodoDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_home_todo_date is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHOMETODOITEM: {
          if ("layout/user_home_todo_item_0".equals(tag)) {
            return new UserHomeTodoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_home_todo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHOMETOOLSRECYCLEITEM: {
          if ("layout/user_home_tools_recycle_item_0".equals(tag)) {
            return new UserHomeToolsRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_home_tools_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERLIFETIPSITEMLAYOUT: {
          if ("layout/weather_life_tips_item_layout_0".equals(tag)) {
            return new WeatherLifeTipsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_life_tips_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERPROFESSIONALDATAITEMLAYOUT: {
          if ("layout/weather_professional_data_item_layout_0".equals(tag)) {
            return new WeatherProfessionalDataItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_professional_data_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId is not one of the eleven layouts in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry would throw NullPointerException;
    // a tag not in the map yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two keys stored in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each accepted tag string maps to its
   * R.layout ID. Adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP, the constants
   * and the switch together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/alitude_pressure_record_item_0", R.layout.alitude_pressure_record_item);
      sKeys.put("layout/almanac_tools_item_layout_0", R.layout.almanac_tools_item_layout);
      sKeys.put("layout/perpetual_card_tools_almanac_item_0", R.layout.perpetual_card_tools_almanac_item);
      sKeys.put("layout/perpetual_card_tools_item_0", R.layout.perpetual_card_tools_item);
      sKeys.put("layout/share_item_0", R.layout.share_item);
      sKeys.put("layout/share_item_transparent_0", R.layout.share_item_transparent);
      sKeys.put("layout/user_home_todo_date_0", R.layout.user_home_todo_date);
      sKeys.put("layout/user_home_todo_item_0", R.layout.user_home_todo_item);
      sKeys.put("layout/user_home_tools_recycle_item_0", R.layout.user_home_tools_recycle_item);
      sKeys.put("layout/weather_life_tips_item_layout_0", R.layout.weather_life_tips_item_layout);
      sKeys.put("layout/weather_professional_data_item_layout_0", R.layout.weather_professional_data_item_layout);
    }
  }

  public static class InnerBrLookup {
    /**
     * Holds binding-variable names indexed by BR id; the capacity of 2 matches the two entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }
}
