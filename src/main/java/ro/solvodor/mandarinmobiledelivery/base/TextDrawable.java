/*
 * Draws a filled oval in one colour, an optional darker ring and white text centred on it. The
 * builder only collects width, height, font size, border and bold, and buildRound hands them to
 * the private constructor, which sets up all the paints. When no font size was set, draw sizes the
 * text each time from the current bounds.
 */
package ro.solvodor.mandarinmobiledelivery.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round drawable of one colour with a short text (e.g. initials) drawn in its centre, built
 * through builder().beginConfig()...endConfig().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    /**
     * The builder's default of -1, like any value of zero or less, means the size comes from the
     * bounds in draw.
     */
    private final int fontSize;
    private final int borderThickness;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        this.text = text;
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;
        getPaint().setColor(color);
        // A width or height of -1 from the builder means no intrinsic size, so the drawable takes
        // whatever bounds its view gives it.
        setIntrinsicWidth(builder.width);
        setIntrinsicHeight(builder.height);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The border is a darker shade of the fill.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        // Each channel is scaled by 0.9 and truncated, so red 200 becomes 180. Color.rgb sets full
        // alpha, so the ring is opaque even for a translucent fill.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(bounds);
            // A stroke is centred on its path, so insetting by half the thickness keeps the whole
            // ring inside the bounds; a thickness of 4 insets 2 on each side.
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(rect, borderPaint);
        }
        // Without a font size the text takes half of the smaller side.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        // Ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyphs vertically: ascent -30 and descent 8 put the baseline 11 below the centre.
        canvas.drawText(text, bounds.exactCenterX(),
                bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public static class Builder {
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        /**
         * Zero by default, which means draw paints no ring.
         */
        private int borderThickness;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
