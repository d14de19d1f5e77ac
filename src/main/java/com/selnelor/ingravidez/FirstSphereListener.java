/*
 * Reacts to the first sphere's fall transition on the activity. Starting the transition clears the
 * activity's finished flag for that sphere. Ending it hands the final values, computed when the
 * transition was built, to a FirstSphereUpdater. Cancel, pause and resume do nothing.
 */
package com.selnelor.ingravidez;

import android.os.Handler;
import android.transition.Transition;

class FirstSphereListener implements Transition.TransitionListener {

    final CuartaActivity activity;
    final long duracion;
    final String velocidad;
    final String distancia;

    FirstSphereListener(CuartaActivity cuartaActivity, long duration, String velocity, String distance) {
        activity = cuartaActivity;
        duracion = duration;
        velocidad = velocity;
        distancia = distance;

    }

    @Override
    public void onTransitionStart(Transition transition) {
        activity.transicion1Terminada = false;
    }
    @Override
    public void onTransitionEnd(Transition transition) {
        // The updater is posted to the current thread's looper rather than run here, so the views
        // and flags change on a later turn of that looper.
        new Handler().post(new FirstSphereUpdater(this));
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }


    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
