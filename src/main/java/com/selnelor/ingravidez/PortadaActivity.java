/*
 * Cover screen whose only job is to open MainActivity with a slide-in animation when the screen is
 * touched.
 */
package com.selnelor.ingravidez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class PortadaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.portada);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		switch (action) {
		// Only ACTION_DOWN starts MainActivity, so each touch launches it at most once. ACTION_UP
		// and every other action do nothing.
		case MotionEvent.ACTION_DOWN:
			
			Intent myIntent = new Intent(PortadaActivity.this, MainActivity.class);
			PortadaActivity.this.startActivity(myIntent);
			//ANIMATION BETWEEN ACTIVITIES
			overridePendingTransition(R.anim.izquierda, R.anim.izquierda2);
			
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		// Returning true for every event consumes the whole gesture.
		return true;

	}
}
