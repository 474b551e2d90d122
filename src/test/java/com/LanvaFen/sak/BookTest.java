/*
 * Robolectric tests drive the viewer the way a user reaches it: open() runs the launcher, takes
 * the intent it fired and builds the viewer from that, so the chapter extra is covered too. The
 * helpers click buttons or set the spinner and then drain the main looper, so work posted there,
 * such as the interstitial's load callback, has run before anything is checked. A page is checked
 * twice: by the drawable resource the image came from, and by the spinner's label, which is the
 * page number, one above the spinner position.
 */
package com.LanvaFen.sak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	/** Opens the app as a person does: the launcher, then the viewer it starts. */
	private static ActivityController<book> open() {
		start launcher = Robolectric.buildActivity(start.class).setup().get();
		// The intent comes back with its extras, so the viewer gets the same chapter number it
		// would on a device.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(book.class, intent).setup();
	}

	private static void idle() {
		// Runs everything queued on the main looper, including the stub interstitial's posted
		// onReceiveAd.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int pageShown(book viewer) {
		ImageView image = viewer.findViewById(R.id.imageView1);
		// Identifies the page image by the resource it was loaded from, without comparing pixels.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private static void pick(book viewer, int position) {
		((Spinner) viewer.findViewById(R.id.spinner1)).setSelection(position);
		idle();
	}

	/**
	 * The clicks run back to back, and the looper is drained only once, after the last one.
	 */
	private static void press(book viewer, int button, int times) {
		for (int i = 0; i < times; i++)
			viewer.findViewById(button).performClick();
		idle();
	}

	private static void assertPage(book viewer, int page, int drawable) {
		assertEquals(drawable, pageShown(viewer));
		assertEquals(String.valueOf(page), ((Spinner) viewer.findViewById(R.id.spinner1)).getSelectedItem());
	}

	@Test
	public void launcherOpensChapterOneFullScreenAtPageOne() {
		book viewer = open().get();
		assertEquals(1, viewer.chapter_num);
		assertPage(viewer, 1, R.drawable.cert001);
		// One entry per page, cert001 to cert456.
		assertEquals(456, ((Spinner) viewer.findViewById(R.id.spinner1)).getCount());
		assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void nextStepsForwardAndStopsOnTheLastPage() {
		book viewer = open().get();
		press(viewer, R.id.next, 1);
		assertPage(viewer, 2, R.drawable.cert002);
		// Position 455 is page 456, the last, so a further Next must leave it there.
		pick(viewer, 455);
		press(viewer, R.id.next, 1);
		assertPage(viewer, 456, R.drawable.cert456);
	}

	@Test
	public void backStepsBackAndStopsOnTheFirstPage() {
		book viewer = open().get();
		press(viewer, R.id.back, 1);
		assertPage(viewer, 1, R.drawable.cert001);
		// Position 9 is page 10, and Back from it lands on page 9.
		pick(viewer, 9);
		press(viewer, R.id.back, 1);
		assertPage(viewer, 9, R.drawable.cert009);
	}

	@Test
	public void spinnerShowsThePickedPage() {
		book viewer = open().get();
		// Position 299 is page 300.
		pick(viewer, 299);
		assertPage(viewer, 300, R.drawable.cert300);
	}

	@Test
	public void everyFifthNextShowsAnInterstitial() {
		book viewer = open().get();
		press(viewer, R.id.next, 4);
		// getLatestDialog stays null until some dialog has been shown in this test, so four clicks
		// must open nothing.
		assertNull(ShadowDialog.getLatestDialog());
		press(viewer, R.id.next, 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void everyFifthBackShowsAnInterstitial() {
		book viewer = open().get();
		// Starting on page 10 leaves room for five steps back before page 1 is reached.
		pick(viewer, 9);
		press(viewer, R.id.back, 4);
		assertNull(ShadowDialog.getLatestDialog());
		press(viewer, R.id.back, 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void closingTheViewerTakesTheBannerOut() {
		ActivityController<book> controller = open();
		LinearLayout row = controller.get().findViewById(R.id.Row3);
		assertEquals(1, row.getChildCount());
		// The test expects destroying the viewer to empty Row3; the stub AdView's destroy does
		// this by taking itself out of its parent.
		controller.pause().stop().destroy();
		assertEquals(0, row.getChildCount());
	}

	@Test
	public void pinchZoomsBetweenOneAndTwoAndAHalfTimesTheFit() {
		ImageView image = open().get().findViewById(R.id.imageView1);
		float fit = scale(image);
		// A scale of zero would mean the image was never fitted to a laid-out view.
		assertNotEquals(0f, fit, 0f);
		// The fingers spread from 100 to 600 pixels, which asks for 6 times; the zoom is expected
		// to stop at 2.5 times the fit. Pinching back divides by 6 and is expected to stop at the
		// fit.
		pinch(image, 100, 600);
		assertEquals(2.5f, scale(image) / fit, 0.001f);
		pinch(image, 600, 100);
		assertEquals(1f, scale(image) / fit, 0.001f);
	}

	private static float scale(ImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// The image matrix only scales and translates, so MSCALE_X is the whole horizontal scale.
		return values[Matrix.MSCALE_X];
	}

	/** Two fingers on a line through the view's centre move from one distance apart to another. */
	private static void pinch(View view, float from, float to) {
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 1, from);
		// The pointer index 1 goes in the action's index bits, which tell which pointer joined.
		touch(view, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from);
		// The fingers move in ten equal steps; from 100 to 600 the distances are 150, 200 and so
		// on up to 600.
		for (int step = 1; step <= 10; step++)
			touch(view, down, MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 10);
		touch(view, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to);
		touch(view, down, MotionEvent.ACTION_UP, 1, to);
	}

	private static void touch(View view, long down, int action, int fingers, float apart) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// Pointer 0 sits apart/2 left of the centre and pointer 1 apart/2 right of it, so
			// their distance is exactly apart.
			coords[i].x = view.getWidth() / 2f + (i == 0 ? -apart : apart) / 2;
			coords[i].y = view.getHeight() / 2f;
		}
		// Every event shares the gesture's down time. The arguments after the coordinates set meta
		// state, buttons, device and flags to 0, with both precisions at 1.
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
