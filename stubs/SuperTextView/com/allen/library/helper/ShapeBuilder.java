// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: collects the
// shape of a view (type, solid colour, stroke, corners, size) and draws it as the view's background.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private ShapeType shapeType = ShapeType.RECTANGLE;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private int sizeWidth = -1;
    private int sizeHeight = -1;

    public ShapeBuilder setShapeType(ShapeType type) {
        shapeType = type;
        return this;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /** One radius for all four corners; a corner radius set on its own is dropped. */
    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = 0f;
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeSizeWidth(int width) {
        sizeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeSizeHeight(int height) {
        sizeHeight = height;
        return this;
    }

    /** Draws the collected shape as the background of {@code view}. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType.shape);
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            drawable.setCornerRadius(cornersRadius);
        }
        if (sizeWidth > 0 || sizeHeight > 0) {
            drawable.setSize(sizeWidth, sizeHeight);
        }
        view.setBackground(drawable);
    }
}
