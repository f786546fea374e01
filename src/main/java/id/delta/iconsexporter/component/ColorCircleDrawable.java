/*
 * Draws a color swatch as a circle, with a checkerboard disc under the fill color so that
 * transparent colors show the pattern, and a light gray ring around it. The stroke width and
 * radius are recomputed from the canvas width on every draw, so the same drawable scales to any
 * size. setColor invalidates the drawable so the new color is drawn.
 */
package id.delta.iconsexporter.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

public class ColorCircleDrawable extends ColorDrawable {
	private float strokeWidth;
	
	/**
	 * strokeWidth is still 0 when this initializer runs; draw sets the real width before each use.
	 */
	private Paint strokePaint = Patterns.newPaintBuilder()
			.setStyle(Paint.Style.STROKE)
			.setStrokeWidth(strokeWidth)
			.setColor(0xFFCCCCCC)
			.build();
	private Paint fillPaint = Patterns.newPaintBuilder()
			.setStyle(Paint.Style.FILL)
			.setColor(0)
			.build();
	private Paint checkerPaint = Patterns.newPaintBuilder()
			.setShader(Patterns.createCheckerShader(16))
			.build();
	
	public ColorCircleDrawable() {
		super();
	}
	
	public ColorCircleDrawable(int color) {
		super(color);
	}
	
	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(0);
		
		float width = canvas.getWidth();
		float centerX = width / 2;
		// Height is never read, so the circle is centered on half the width along both axes.
		float centerY = centerX;
		strokeWidth = centerX / 12;
		// For a 96 px wide canvas: center 48, stroke 4, radius 42. The ring is centered at 44 and
		// spans 42 to 46, so it leaves a 2 px margin and covers the fill's edge.
		float radius = centerX - strokeWidth * 1.5f;
		
		strokePaint.setStrokeWidth(strokeWidth);
		
		fillPaint.setColor(getColor());
		
		canvas.drawCircle(centerX, centerY, radius, checkerPaint);
		canvas.drawCircle(centerX, centerY, radius, fillPaint);
		canvas.drawCircle(centerX, centerY, radius + strokeWidth * .5f, strokePaint);
	}

	@Override
	public void setColor(int color) {
		super.setColor(color);
		invalidateSelf();
	}
}
