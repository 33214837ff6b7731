// A stand-in for com.appyvet.materialrangebar (MaterialRangeBar), not served by the registry.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A bar of ticks from tickStart to tickEnd, every tickInterval, with two pins (range mode) or one
 * right pin (seek mode, the left pin staying on the first tick). The pins are dragged along the
 * ticks or set by value; each change is reported with the pins' tick indexes and values. The
 * layout may give tickStart, tickEnd, tickInterval and rangeBar (optionally prefixed mrb_).
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    /** Turns a tick value into the text shown for it. */
    public interface IRangeBarFormatter {
        String format(String value);
    }

    /** Turns the (formatted) value of a pin into the text drawn on it. */
    public interface PinTextFormatter {
        String getText(String value);
    }

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private boolean rangeBar = true;
    private int leftIndex;
    private int rightIndex;
    private int selectorColor = Color.rgb(0x33, 0x99, 0xCC);
    private OnRangeBarChangeListener listener;
    private IRangeBarFormatter formatter;
    private PinTextFormatter pinTextFormatter;
    private boolean draggingLeft;
    private boolean dragging;

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only tickStart, tickEnd, tickInterval and rangeBar are read here, with or
                // without the mrb_ prefix. MaterialRangeBar's other layout attributes, such as its
                // pin, tick and connecting line colors, have no effect in this stub.
                String name = attrs.getAttributeName(i).replaceFirst("^mrb_", "");
                String value = attrs.getAttributeValue(i);
                try {
                    switch (name) {
                        case "tickStart": tickStart = Float.parseFloat(value); break;
                        case "tickEnd": tickEnd = Float.parseFloat(value); break;
                        case "tickInterval": tickInterval = Float.parseFloat(value); break;
                        case "rangeBar": rangeBar = Boolean.parseBoolean(value); break;
                        default: break;
                    }
                } catch (NumberFormatException ignored) {
                    // a value given through a resource reference keeps the default
                }
            }
        }
        rightIndex = tickCount() - 1;
        barPaint.setStrokeWidth(2 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setPinTextFormatter(PinTextFormatter pinTextFormatter) {
        this.pinTextFormatter = pinTextFormatter;
        invalidate();
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        setPins(leftIndex, rightIndex);
    }

    public int getSelectorColor() {
        return selectorColor;
    }

    public void setSelectorColor(int color) {
        selectorColor = color;
        invalidate();
    }

    public String getLeftPinValue() {
        return valueAt(leftIndex);
    }

    public String getRightPinValue() {
        return valueAt(rightIndex);
    }

    /** Places both pins on the ticks nearest the values; in seek mode only the right pin moves. */
    public void setRangePinsByValue(float leftValue, float rightValue) {
        // This method and setSeekPinByValue put a value past either end on the first or last tick,
        // with no error. MaterialRangeBar throws IllegalArgumentException for a value outside
        // tickStart to tickEnd.
        setPins(rangeBar ? indexOf(leftValue) : 0, indexOf(rightValue));
    }

    /** Places the right pin on the tick nearest the value. */
    public void setSeekPinByValue(float value) {
        setPins(leftIndex, indexOf(value));
    }

    private int tickCount() {
        return Math.max(1, (int) Math.floor((tickEnd - tickStart) / tickInterval + 1e-4f) + 1);
    }

    private int indexOf(float value) {
        return Math.round((value - tickStart) / tickInterval);
    }

    private String valueAt(int index) {
        float value = tickStart + index * tickInterval;
        return value == Math.rint(value) ? String.format(Locale.US, "%d", (long) value) : String.valueOf(value);
    }

    private void setPins(int left, int right) {
        int last = tickCount() - 1;
        left = Math.max(0, Math.min(left, last));
        right = Math.max(left, Math.min(right, last));
        boolean changed = left != leftIndex || right != rightIndex;
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (changed && listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float pinRadius() {
        return 12 * density;
    }

    private float xOf(int index) {
        float left = getPaddingLeft() + pinRadius();
        float width = getWidth() - getPaddingRight() - pinRadius() - left;
        int last = tickCount() - 1;
        return last == 0 ? left : left + width * index / last;
    }

    private int indexAtX(float x) {
        float left = getPaddingLeft() + pinRadius();
        float width = getWidth() - getPaddingRight() - pinRadius() - left;
        int last = tickCount() - 1;
        return width <= 0 ? 0 : Math.round((x - left) / width * last);
    }

    private String pinText(int index) {
        String text = valueAt(index);
        if (formatter != null) text = formatter.format(text);
        if (pinTextFormatter != null) text = pinTextFormatter.getText(text);
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + (int) (4 * pinRadius());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = isEnabled() ? selectorColor : Color.GRAY;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        barPaint.setColor(Color.LTGRAY);
        // Only the bar, its selected part and the pins are drawn. MaterialRangeBar also draws a
        // mark at each tick.
        canvas.drawLine(xOf(0), y, xOf(tickCount() - 1), y, barPaint);
        barPaint.setColor(color);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, barPaint);
        pinPaint.setColor(color);
        if (rangeBar) drawPin(canvas, leftIndex, y);
        drawPin(canvas, rightIndex, y);
    }

    private void drawPin(Canvas canvas, int index, float y) {
        float x = xOf(index);
        canvas.drawCircle(x, y, pinRadius() / 2, pinPaint);
        float labelY = y - 1.6f * pinRadius();
        canvas.drawCircle(x, labelY, pinRadius(), pinPaint);
        canvas.drawText(pinText(index), x, labelY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int index = indexAtX(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                draggingLeft = rangeBar
                        && (Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                        || (index <= leftIndex && leftIndex == rightIndex));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onTouchStarted(this);
                movePin(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) movePin(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) listener.onTouchEnded(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void movePin(int index) {
        if (draggingLeft) {
            setPins(Math.min(index, rightIndex), rightIndex);
        } else {
            setPins(leftIndex, Math.max(index, leftIndex));
        }
    }
}
