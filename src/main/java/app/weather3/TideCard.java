/*
 * Shows tide data for several ports: a tab strip of port names, a TideView chart for one day, and
 * prev/next controls that step between that port's days. setData stores a TideInfo and calls
 * rebuild, which resets to the first port and the default day, rebuilds the tabs, and draws
 * through shiftDay(0). Every redraw goes through shiftDay, which checks the port and day indices,
 * records the new day, and updates the chart, the optional tide-time texts and the arrows. Views
 * must be found (via inflate or attachView) before data is bound, otherwise rebuild returns
 * without drawing.
 */
package app.weather3;

import android.graphics.Color;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.model.TideDaysInfo;
import com.sollevik.calendar.module.weather.model.TideHoursInfo;
import com.sollevik.calendar.module.weather.model.TideInfo;
import com.sollevik.calendar.module.weather.model.TidePortInfo;
import com.sollevik.calendar.module.weather.model.TidePortsTitleInfo;
import com.sollevik.calendar.module.weather.view.TideView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import ui.view.DimensionUtils;

public class TideCard extends BaseCard<TideInfo> implements View.OnClickListener {

    public LinearLayout leftPortLayout;
    public LinearLayout rightPortLayout;
    public ImageView leftPortImage;
    public TextView leftPortText;
    public ImageView rightPortImage;
    public TextView rightPortText;
    public TideView tideView;
    public FrameLayout portHolder;
    public MagicIndicator tabIndicator;
    public TextView lowTideText;
    public TextView highTideText;
    public TextView titleView;
    public LinearLayout bottomLayout;
    public TextView leftLine;

    /**
     * Tab titles, one per port in data.ports order, with id set to the list position; refilled on
     * each rebuild.
     */
    public List<TidePortsTitleInfo> ports = new ArrayList<>();
    /**
     * Index into data.ports of the port being shown; selectPort changes it.
     */
    public int selectedPort = 0;
    /**
     * Index into the selected port's days list; it starts from defaultIndex and is moved by
     * shiftDay.
     */
    public int selectedDay = 0;
    /**
     * When true, the prev/next controls stay invisible whatever the day's flags say.
     */
    public boolean hideArrows = false;

    public TideCard(String title, Context context, boolean showDetail, int defaultIndex) {
        super(title, context, showDetail, defaultIndex);
    }

    @Override
    public void setListeners() {
        // Both side controls route to onClick, which tells them apart by view id.
        leftPortLayout.setOnClickListener(this);
        rightPortLayout.setOnClickListener(this);
    }

    @Override
    public void findViews() {
        this.titleView = rootView.findViewById(R.id.weather_tide_title_tv);
        this.portHolder = rootView.findViewById(R.id.weather_tide_port_holder);
        this.leftPortLayout = rootView.findViewById(R.id.weather_tide_ports_left_hot);
        this.leftPortImage = rootView.findViewById(R.id.weather_tide_ports_left_img);
        this.leftPortText = rootView.findViewById(R.id.weather_tide_ports_left_tv);
        this.rightPortLayout = rootView.findViewById(R.id.weather_tide_ports_right_hot);
        this.rightPortImage = rootView.findViewById(R.id.weather_tide_ports_right_img);
        this.rightPortText = rootView.findViewById(R.id.weather_tide_ports_right_tv);

        this.tideView = rootView.findViewById(R.id.weather_tide_view);
        this.tabIndicator = rootView.findViewById(R.id.weather_tide_tabLayout);

        this.lowTideText = rootView.findViewById(R.id.low_tide_tv);
        this.highTideText = rootView.findViewById(R.id.high_tide_tv);
        bottomLayout = rootView.findViewById(R.id.ll_Bottom);
        leftLine = rootView.findViewById(R.id.left_line);

    }

    /**
     * Accepts only non-null data with at least one port, and on success also stores it in
     * this.data, which rebuild relies on.
     */
    @Override
    public boolean isValidData(TideInfo data) {
        // Validate data
        if (data == null || data.ports == null || data.ports.size() == 0) {
            return false;
        }

        this.data = data;
        return true;
    }

    public void rebuild() {
        // Rebuilds the whole card; bindData calls it. Without found views, or with no ports, it
        // draws nothing.
        if (rootView == null || !isValidData(data)) {
            return;
        }

        // Reset the position so a rebuild always starts at the first port and the configured
        // default day.
        selectedDay = defaultIndex;
        selectedPort = 0;
        // Detail mode hides the left line and compact mode shows it; shiftDay makes a matching
        // choice for the bottom tide-times row.
        if (showDetail) {
            titleView.setText("主港潮汐");
            leftLine.setVisibility(View.GONE);

        } else {
            titleView.setText("主港潮汐");
            leftLine.setVisibility(View.VISIBLE);

        }
        if (hideArrows) {
            hideArrowViews();
        }

        if (data.ports != null) {
            ports.clear();
            // The adapter reads port names from this list, so it is cleared and refilled before
            // the navigator is created.
            for (int i = 0; i < data.ports.size(); i++) {
                TidePortsTitleInfo info = new TidePortsTitleInfo();
                info.port_name = data.ports.get(i).port_name;
                info.id = i;
                ports.add(info);
            }

            //===定制港口===
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return ports.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(15.0F));

                    simplePagerTitleView.setText(ports.get(index).port_name);
                    // index is the final adapter position, so each title opens its own port.
                    simplePagerTitleView.setOnClickListener(view -> {
                        onPortClick(index, view);
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(TideCard.this.context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(DimensionUtils.dpToPx(2.0F));
                    indicator.setColors(Color.parseColor("#4294EA"));
                    return indicator;
                }

                private void onPortClick(int index, View view) {
                    // No pager is bound to the indicator here, so the tab position is pushed to it
                    // by hand before the port is switched.
                    tabIndicator.onPageScrolled(index, 0f, 0);
                    selectPort(index);
                }
            });
            tabIndicator.setNavigator(commonNavigator);
            // Draws the current day; if defaultIndex is past the first port's days, nothing is
            // drawn and earlier content stays.
            shiftDay(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Left steps back one day and right steps forward one; shiftDay refuses steps that fall
        // outside the port's days.
        int id = v.getId();
        if (id == R.id.weather_tide_ports_left_hot) {
            shiftDay(-1);
        } else if (id == R.id.weather_tide_ports_right_hot) {
            shiftDay(1);
        }
    }

    /**
     * Sets each arrow from the day's flags. A null or "0" flag makes the control invisible while
     * keeping its space, and any other integer shows it with the day's label or an empty one. A
     * flag that is not an integer string makes parseInt throw.
     */
    public final void updateArrows(TideDaysInfo day) {
        if (day == null) return;

        if (hideArrows) {
            hideArrowViews();
            return;
        }

        String hasNext = day.has_next;
        if (hasNext == null || Integer.parseInt(hasNext) == 0) {
            rightPortLayout.setVisibility(View.INVISIBLE);
        } else {
            rightPortLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(day.next_text)) {
                rightPortText.setText(day.next_text);
            } else {
                rightPortText.setText("");
            }
        }

        String hasPrev = day.has_prev;
        if (hasPrev == null || Integer.parseInt(hasPrev) == 0) {
            leftPortLayout.setVisibility(View.INVISIBLE);
        } else {
            leftPortLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(day.prev_text)) {
                leftPortText.setText(day.prev_text);
            } else {
                leftPortText.setText("");
            }
        }
    }

    /**
     * True only when the port has a non-null day at that offset; for example, with 3 days, offset
     * 3 is false. Negative offsets are rejected by shiftDay before this is called.
     */
    public final boolean hasDay(TidePortInfo port, int offset) {
        return port != null && port.days != null && port.days.size() > offset && port.days.get(offset) != null;
    }

    /**
     * The null checks let this run before findViews has set the views.
     */
    public final void hideArrowViews() {
        if (leftPortLayout != null) {
            leftPortLayout.setVisibility(View.INVISIBLE);
        }
        if (rightPortLayout != null) {
            rightPortLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Collects the day's low and full tide times into two separate lists, replacing a fixed word
     * in each label with "- ". Each entry adds a two-character separator, so the last two
     * characters are cut: a single entry "X" becomes "X， " and is shown as "X". If a kind has no
     * entries, its TextView keeps its previous text.
     */
    public final void updateTideTexts(TideDaysInfo day) {
        if (day == null) return;

        if (day.xVals != null && day.xVals.size() > 0) {
            StringBuffer  lowTides = new StringBuffer();
            StringBuffer  fullTides = new StringBuffer();
            for (int i = 0; i < day.xVals.size(); i++) {
                TideHoursInfo hour = day.xVals.get(i);
                if (TextUtils.equals(hour.line_show_style, "low_tide")) {
                    lowTides.append(hour.line_glide_text.trim().replace("干潮", "- "));
                    lowTides.append("，"+" ");
                }
                if (TextUtils.equals(hour.line_show_style, "full_tide")) {
                    fullTides.append(hour.line_glide_text.trim().replace("满潮", "- "));
                    fullTides.append("，"+" ");
                }
            }

            // drop the trailing separator
            if (!TextUtils.isEmpty(lowTides.toString()) && lowTides.toString().length() > 2) {
                lowTideText.setText(lowTides.toString().substring(0, lowTides.toString().length() - 2));
            }

            if (!TextUtils.isEmpty(fullTides.toString()) && fullTides.toString().length() > 2) {
                highTideText.setText(fullTides.toString().substring(0, fullTides.toString().length() - 2));
            }
        }
    }

    /**
     * Moves the selected day by offset within the selected port and redraws; offset 0 redraws the
     * current day. With selectedDay 2 and offset -1, shift is 1 and that day is drawn if the port
     * has a non-null entry there. From day 0, an offset of -1 gives -1 and nothing changes.
     */
    public final void shiftDay(int offset) {
        if (!isPortValid(selectedPort)) return;

        int shift = selectedDay + offset;
        if (shift < 0) return;


        TidePortInfo port = data.ports.get(selectedPort);
        if (!hasDay(port, shift)) {
            return;
        }

        // selectedDay only changes once the target day is known to exist, so a rejected step
        // leaves the card as it was.
        selectedDay = shift;
        TideDaysInfo day = port.days.get(shift);
        // Tide-time texts are filled in only in detail mode; otherwise the row holding them is
        // removed from the layout.
        if (showDetail) {
            bottomLayout.setVisibility(View.VISIBLE);
            updateTideTexts(day);

        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        tideView.setData(day);
        updateArrows(day);
    }

    public final void selectPort(int port) {
        // Ports past the end of the list are ignored. A valid choice changes the selection and
        // restarts at the default day, and if that day does not exist for the port, shiftDay draws
        // nothing.
        if (this.data == null || this.data.ports == null || this.data.ports.size() <= port) {
            return;
        }
        this.selectedPort = port;
        selectedDay = defaultIndex;
        shiftDay(0);


    }

    public final boolean isPortValid(int port) {
        if (this.data == null || this.data.ports == null || port >= this.data.ports.size()) {
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_card_tide;
    }

    /**
     * The flag is read only when the arrows are next updated or the card is rebuilt; setting it
     * does not change visibility by itself.
     */
    public void setHideArrows(boolean hideArrows) {
        this.hideArrows = hideArrows;
    }

    @Override
    public void bindData(TideInfo data) {
        // setData has already stored the argument, so rebuild redraws from the field.
        this.rebuild();
    }
}
