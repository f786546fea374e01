/*
 * Builds paints, and a checkerboard shader that serves as a transparency background.
 * createCheckerShader draws one 2×2 tile in white and light gray and repeats it in both
 * directions. PaintBuilder wraps a single anti-aliased Paint: each setter changes it and build
 * returns that same instance.
 */
package id.delta.iconsexporter.component;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class Patterns {

	public static Shader createCheckerShader(int size) {
		// Rounds down to an even size of at least 8: 16 stays 16, 17 becomes 16, and 7 becomes 6
		// and then 8.
		size = Math.max(8, (size / 2) * 2);
		return new BitmapShader(
				createCheckerBitmap(size),
				Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
	}
	
	public static PaintBuilder newPaintBuilder() {
		return new PaintBuilder();
	}
	
	private static Bitmap createCheckerBitmap(int size) {
		Paint paint = Patterns.newPaintBuilder().build();
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		// Because the size is even here, offset is exactly half, so the four squares fill the
		// bitmap with no gap.
		int offset = Math.round(size / 2f);
		int color0 = 0xFFFFFFFF;
		int color1 = 0xFFD0D0D0;
		
		for (int x = 0; x < 2; x++) {
			for (int y = 0; y < 2; y++) {
				// Squares on the diagonal where x equals y are white, and the other two are gray.
				if ((x + y) % 2 == 0)
					paint.setColor(color0);
				else
					paint.setColor(color1);
				
				canvas.drawRect(
						x * offset,
						y * offset,
						(x + 1) * offset,
						(y + 1) * offset,
						paint);
			}
		}
		
		return bitmap;
	}
	
	public static class PaintBuilder {
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		private PaintBuilder() { }
		
		public Paint build() {
			return paint;
		}
		
		public PaintBuilder setStrokeWidth(float width) {
			paint.setStrokeWidth(width);
			return this;
		}

		public PaintBuilder setColor(int color) {
			paint.setColor(color);
			return this;
		}
		
		public PaintBuilder setStyle(Paint.Style style) {
			paint.setStyle(style);
			return this;
		}

		public PaintBuilder setShader(Shader shader) {
			paint.setShader(shader);
			return this;
		}
	}
}
