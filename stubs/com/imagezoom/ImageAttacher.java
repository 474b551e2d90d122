// Replacement for the ImageAttacher pinch-zoom library, which no registry serves: written here from
// the calls the app makes. It fits the image in its view, zooms it with a pinch and reports taps.
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/** Draws an ImageView's image through a matrix: fitted and centred at zoom 1, pinched up to MAX_ZOOM. */
public class ImageAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {
	public float MAX_ZOOM = 3.0f;
	public float MIN_ZOOM = 1.0f;

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix fit = new Matrix(), zoom = new Matrix(), shown = new Matrix();
	private final ScaleGestureDetector scaler;
	private final GestureDetector tapper;
	private OnMatrixChangedListener matrixListener;
	private OnPhotoTapListener tapListener;
	private Drawable fitted;
	private int fittedWidth, fittedHeight;

	public ImageAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnPreDrawListener(this);
		scaler = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float[] values = new float[9];
				zoom.getValues(values);
				float now = values[Matrix.MSCALE_X];
				float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, now * detector.getScaleFactor()));
				zoom.postScale(next / now, next / now, detector.getFocusX(), detector.getFocusY());
				show();
				return true;
			}
		});
		tapper = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = displayRect();
				if (tapListener != null && rect != null && rect.contains(e.getX(), e.getY()))
					tapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
				return true;
			}
		});
		refit();
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		tapListener = listener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		scaler.onTouchEvent(event);
		tapper.onTouchEvent(event);
		return true;
	}

	/** Fits again, at zoom 1, once the view has another size or shows another image. */
	@Override
	public boolean onPreDraw() {
		if (imageView.getDrawable() != fitted || imageView.getWidth() != fittedWidth || imageView.getHeight() != fittedHeight)
			refit();
		return true;
	}

	private void refit() {
		fitted = imageView.getDrawable();
		fittedWidth = imageView.getWidth();
		fittedHeight = imageView.getHeight();
		fit.reset();
		zoom.reset();
		if (fitted != null)
			fit.setRectToRect(new RectF(0, 0, fitted.getIntrinsicWidth(), fitted.getIntrinsicHeight()), viewRect(), Matrix.ScaleToFit.CENTER);
		show();
	}

	private RectF viewRect() {
		return new RectF(imageView.getPaddingLeft(), imageView.getPaddingTop(),
				imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
	}

	/** Keeps the page centred where it is smaller than the view and the view covered where larger, then draws it. */
	private void show() {
		RectF rect = displayRect(), view = viewRect();
		if (rect != null) {
			zoom.postTranslate(shift(rect.left, rect.right, view.left, view.right), shift(rect.top, rect.bottom, view.top, view.bottom));
			rect = displayRect();
		}
		imageView.setImageMatrix(shown);
		if (matrixListener != null && rect != null)
			matrixListener.onMatrixChanged(rect);
	}

	private static float shift(float start, float end, float viewStart, float viewEnd) {
		if (end - start <= viewEnd - viewStart)
			return (viewStart + viewEnd - start - end) / 2;
		return start > viewStart ? viewStart - start : end < viewEnd ? viewEnd - end : 0;
	}

	private RectF displayRect() {
		shown.set(fit);
		shown.postConcat(zoom);
		if (fitted == null)
			return null;
		RectF rect = new RectF(0, 0, fitted.getIntrinsicWidth(), fitted.getIntrinsicHeight());
		shown.mapRect(rect);
		return rect;
	}
}
