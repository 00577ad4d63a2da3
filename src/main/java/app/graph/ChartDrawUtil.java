/*
 * Builds smooth Android Paths for weather charts and supplies the lookups those charts use.
 * buildSmoothPath reads the positions of hourly items, while buildScaledSmoothPath reads pixel
 * points and redraws into a Path the caller passes in; both run the same four-point window and set
 * each cubic segment's control points from its neighbouring points. The group methods return where
 * a run of equal wind or sky-type values starts or ends around an index. The rest pick the highest
 * or lowest temperature and map an AQI number or a sky code to colors. The class has no fields, so
 * calls share no state.
 */
package app.graph;

import ui.view.DimensionUtils;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import com.sollevik.calendar.module.weather.model.HourlyDataItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import weather.dto.HourRange;
import weather.dto.LevelSegmentKey;

public class ChartDrawUtil
{
    /**
     * Draws one cubic segment for each item after the first, in list order, with control-point
     * offsets scaled by 0.2. An empty list gives an empty Path and a single item gives only the
     * starting move; each item's position must be non-null.
     */
    public static Path buildSmoothPath(List<HourlyDataItem> data) // 构建平滑的Path
    {
        Path path = new Path();
        float prev = Float.NaN;
        float current = Float.NaN;
        float before = Float.NaN;
        float next = Float.NaN;
        float prevY = Float.NaN;
        float currentY = Float.NaN;
        float beforeY = Float.NaN;
        float nextY = Float.NaN;
        // The NaN starting values mark window slots not yet filled. After the first pass the shift
        // at the bottom of the loop fills them, so the list lookups in the branches below run only
        // at i = 0 or when a coordinate is itself NaN.
        for (int i = 0; i < data.size(); i++)
        {
            if (Float.isNaN(current))
            {
                current = data.get(i).position.x; // x
                currentY = data.get(i).position.y; // y
            }
            if (Float.isNaN(prev))
            {
                if (i > 0)
                {
                    prev = data.get(i - 1).position.x; // prev x
                    prevY = data.get(i - 1).position.y; // prev y
                }
                else
                {
                    // With no earlier neighbour, prev and before collapse onto the first point, so
                    // the first segment's opening tangent points straight at the second point.
                    prev = current;
                    prevY = currentY;
                }
            }
            if (Float.isNaN(before))
            {
                if (i > 1)
                {
                    before = data.get(i - 2).position.x; // before x
                    beforeY = data.get(i - 2).position.y;  // before y
                }
                else
                {
                    before = prev;
                    beforeY = prevY;
                }
            }
            if (i < data.size() - 1)
            {
                next = data.get(i + 1).position.x; // next x
                nextY = data.get(i + 1).position.y; // next y
            }
            else
            {
                // At the last point next falls back to current, so the final control point sits
                // 20% of the way back along the line toward prev.
                next = current;
                nextY = currentY;
            }
            // Example with points (0,0), (10,10), (20,0): at i = 1 the segment ends at (10,10)
            // with control points (2,2) and (6,10); at i = 2 it ends at (20,0) with control points
            // (14,10) and (18,2).
            if (i == 0)
            {
                // The starting point is moved left by DimensionUtils.dpToPxInt(1f), so the curve
                // begins just before the first data point.
                path.moveTo(current - DimensionUtils.dpToPxInt(1f), currentY);
            }
            else
            {
                // 第1控制点 x = prev + (current - before) * factor
                // 第1控制点 y = prevY + (currentY - beforeY) * factor
                // 第2控制点 x = current - (next - prev) * factor, current
                // 第2控制点 y = currentY - (nextY - prevY) * factor, currentY
                path.cubicTo(
                        prev + (current - before) * 0.2f,
                        prevY + (currentY - beforeY) * 0.2f,
                        current - (next - prev) * 0.2f,
                        currentY - (nextY - prevY) * 0.2f,
                        current,
                        currentY);
            }
            // The shift has to follow the drawing; done earlier, each segment would end at the
            // next point instead of the current one.
            before = prev;
            beforeY = prevY;
            prev = current;
            prevY = currentY;
            current = next;
            currentY = nextY;
        }
        return path;
    }

    /**
     * Same window and formulas as buildSmoothPath, but with PointF input, offsets scaled by 0.1,
     * and the caller's Path returned after being redrawn. With (0,0), (10,10), (20,0) the first
     * segment's control points become (1,1) and (8,10), so the curve stays nearer the straight
     * lines between points.
     */
    public static Path buildScaledSmoothPath(Path path, List<PointF> pixelPoints) // 其实和上面可以合并
    {
        // Without the reset the new curve would be appended to whatever the Path held from an
        // earlier build.
        path.reset();
        float prev = Float.NaN;
        float current = Float.NaN;
        float before = Float.NaN;
        float next = Float.NaN;

        float prevY = Float.NaN;
        float currentY = Float.NaN;
        float beforeY = Float.NaN;
        float nextY = Float.NaN;
        for (int i = 0; i < pixelPoints.size(); i++)
        {
            if (Float.isNaN(current))
            {
                current = pixelPoints.get(i).x;
                currentY = pixelPoints.get(i).y;
            }
            if (Float.isNaN(prev))
            {
                if (i > 0)
                {
                    prev = pixelPoints.get(i - 1).x;
                    prevY = pixelPoints.get(i - 1).y;
                }
                else
                {
                    prev = current;
                    prevY = currentY;
                }
            }
            if (Float.isNaN(before))
            {
                if (i > 1)
                {
                    before = pixelPoints.get(i - 2).x;
                    beforeY = pixelPoints.get(i - 2).y;
                }
                else
                {
                    before = prev;
                    beforeY = prevY;
                }
            }
            if (i < pixelPoints.size() - 1)
            {
                next = pixelPoints.get(i + 1).x;
                nextY = pixelPoints.get(i + 1).y;
            }
            else
            {
                next = current;
                nextY = currentY;
            }
            if (i == 0)
            {
                path.moveTo(current - DimensionUtils.dpToPxInt(1f), currentY);
            }
            else
            {
                // 第1控制点 x = prev + (current - before) * factor
                // 第1控制点 y = prevY + (currentY - beforeY) * factor
                // 第2控制点 x = current - (next - prev) * factor, current
                // 第2控制点 y = currentY - (nextY - prevY) * factor, currentY
                path.cubicTo(
                        prev + (current - before) * 0.1f,
                        prevY + (currentY - beforeY) * 0.1f,
                        current - (next - prev) * 0.1f,
                        currentY - (nextY - prevY) * 0.1f,
                        current,
                        currentY);
            }
            before = prev;
            beforeY = prevY;
            prev = current;
            prevY = currentY;
            current = next;
            currentY = nextY;
        }
        return path;
    }

    /**
     * Each bound is exclusive, so a value on a threshold takes the next band: 49 gets the first
     * color, 50 the second, 299 the fifth and 300 or more the last; negative values get the first.
     * parseColor turns each six-digit hex string into an opaque ARGB int on every call.
     */
    public static int getAqiColor(int aqi)
    {
        if (aqi < 50)
        {
            return Color.parseColor("#5FC057");
        }
        else if (aqi < 100)
        {
            return Color.parseColor("#F6DF70");
        }
        else if (aqi < 150)
        {
            return Color.parseColor("#FFAD00");
        }
        else if (aqi < 200)
        {
            return Color.parseColor("#D84432");
        }
        else if (aqi < 300)
        {
            return Color.parseColor("#A33123");
        }
        else
        {
            return Color.parseColor("#551D8D");
        }
    }

    // 获取分组起始idx(通过等级)
    public static int findGroupStartByLevel(int index, List<HourlyDataItem> data)
    {
        // Walks back from index while the wind name and level both equal those at index,
        // and returns the first index of that contiguous run. Example: styles A1, A1, B2, B2, B2
        // with index 3 give 2. wind and its name must be non-null across the run.
        if (index == 0)
        {
            return 0;
        }
        // The first step compares the item at index with itself, so firstIndex is set to index
        // before any earlier item is checked.
        int firstIndex = 0;
        LevelSegmentKey key = data.get(index).wind;
        // The walk stops at the first mismatch, so an equal run further back, cut off by a
        // different item, is not joined.
        for (int i = index; i >= 0; i--)
        {
            if (data.get(i).wind.name.equals(key.name) && data.get(i).wind.level == key.level)
            {
                firstIndex = i;
            }
            else
            {
                break;
            }
        }
        return firstIndex;
    }

    // 获取分组尾部idx(通过等级)
    public static int findGroupEndByLevel(int index, List<HourlyDataItem> data)
    {
        // Forward mirror of findGroupStartByLevel, returning the last index of the run. Example:
        // styles A1, A1, B2, B2, B2 with index 2 give 4, and with index 1 give 1. index must lie
        // within the list.
        LevelSegmentKey key = data.get(index).wind;
        // Overwritten on the first step, since the item at index matches itself, so the result is
        // never below index.
        int lastIndex = 0;
        for (int i = index; i < data.size(); i++)
        {
            if (data.get(i).wind.name.equals(key.name) && data.get(i).wind.level == key.level)
            {
                lastIndex = i;
            }
            else
            {
                break;
            }
        }
        return lastIndex;
    }

    // 获取分组尾部idx(通过类型)
    public static int findGroupEndByType(int index, List<HourlyDataItem> data)
    {
        // Groups by skyconRange.type alone, and the run ends at the first differing type.
        // skyconRange and its type must be non-null.
        HourRange range = data.get(index).skyconRange;
        // Example: types X, Y, Y, Z with index 1 give 2; as in the level version, the result is
        // never below index.
        int lastIndex = 0;
        for (int i = index; i < data.size(); i++)
        {
            if (data.get(i).skyconRange.type.equals(range.type))
            {
                lastIndex = i;
            }
            else
            {
                break;
            }
        }
        return lastIndex;
    }

    // 获取分组起始idx(通过类型)
    public static int findGroupStartByType(int index, List<HourlyDataItem> data)
    {
        // Index 0 returns at once. Otherwise the walk back stops at the first item with a
        // different skyconRange.type.
        if (index == 0)
        {
            return 0;
        }
        // Example: types X, Y, Y, Z with index 2 give 1.
        HourRange range = data.get(index).skyconRange;
        int firstIndex = 0;
        for (int i = index; i >= 0; i--)
        {
            if (data.get(i).skyconRange.type.equals(range.type))
            {
                firstIndex = i;
            }
            else
            {
                break;
            }
        }
        return firstIndex;
    }

    // 获取数组最大值
    public static int findMaxAqi(List<HourlyDataItem> data)
    {
        // Items are ordered by temperature. Null or empty data gives 0, which cannot be told apart
        // from a real value of 0.
        if (data == null || data.isEmpty())
        {
            return 0;
        }
        // Only the chosen item's temperature is returned, so which of several equal items wins
        // does not change the result.
        HourlyDataItem max = Collections.max(data, new Comparator<HourlyDataItem>()
        {
            @Override
            public int compare(HourlyDataItem o1, HourlyDataItem o2)
            {
                return o1.temperature-o2.temperature;
            }
        });
        return max.temperature;
    }

    // 获取数组最小值
    public static int findMinAqi(List<HourlyDataItem> data)
    {
        // Same ordering by temperature as findMaxAqi, and the same 0 for null or empty data.
        if (data == null || data.isEmpty())
        {
            return 0;
        }
        HourlyDataItem min = Collections.min(data, new Comparator<HourlyDataItem>()
        {
            @Override
            public int compare(HourlyDataItem o1, HourlyDataItem o2)
            {
                return o1.temperature-o2.temperature;
            }
        });
        return min.temperature;
    }

    // 获取天气对应背景渐变色
    public static int[] getSkyBackgroundColors(String skycon)
    {
        // A new two-element array is returned on each call; its entries are the two gradient
        // colors, with alpha from 10 to 76 of 255, so the background stays translucent. CLEAR_DAY,
        // for example, gives white at alpha 10 and then white at alpha 40.
        int[] colors = new int[2];
        // Matching is exact and case-sensitive, and any code not listed takes the default pair; a
        // null skycon throws NullPointerException, as a switch on a null String does.
        switch (skycon)
        {
            case "CLEAR_DAY": // 晴(白天)
            case "CLEAR_NIGHT": // 晴(夜晚)
                colors[0] = Color.argb(10, 255, 255, 255);
                colors[1] = Color.argb(40, 255, 255, 255);
                break;
            case "LIGHT_RAIN": // 小雨 -
            case "LIGHT_SNOW": //小雪 -
            case "MODERATE_RAIN": // 中雨
            case "MODERATE_SNOW": // 中雪
            case "HEAVY_RAIN": // 大雨 -
            case "STORM_RAIN": // 暴雨 -
            case "HEAVY_SNOW": // 大雪
            case "STORM_SNOW": // 暴雪
                colors[0] = Color.argb(30, 72, 255, 49);
                colors[1] = Color.argb(10, 72, 255, 49);
                break;
            case "HEAVY_HAZE": // 重度霾 -
            case "MODERATE_HAZE": // 中度霾 -
            case "LIGHT_HAZE": // 轻度霾 -
            case "WIND": // 风
            case "SAND": // 沙尘暴
            case "DUST": // 浮尘
                colors[0] = Color.argb(76, 255, 197, 0);
                colors[1] = Color.argb(10, 255, 255, 255);
                break;
            default:
                colors[0] = Color.argb(30, 145, 145, 145);
                colors[1] = Color.argb(18, 237, 238, 240);
                break;

        }
        return colors;
    }
}
