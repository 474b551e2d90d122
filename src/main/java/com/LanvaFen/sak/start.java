/*
 * The chapter goes as the int extra "chap"; finish() drops the launcher from the back stack, so
 * Back from the viewer leaves the app.
 */
package com.LanvaFen.sak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the page viewer at chapter 1, the only chapter with pages, and finishes.
 */
public class start extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, book.class);
		intent.putExtra("chap", 1);
		startActivity(intent);
		finish();
	}
}
