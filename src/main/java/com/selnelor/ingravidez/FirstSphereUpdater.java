/*
 * Shows the first sphere's final time, speed and distance in the activity's views, then marks that
 * fall as finished.
 */
package com.selnelor.ingravidez;

class FirstSphereUpdater implements Runnable {

    final FirstSphereListener listener;

    FirstSphereUpdater(FirstSphereListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.tiempo1Texto.setText(listener.activity.formatearTiempo(listener.duracion));
        listener.activity.velocidad1View.setText(listener.velocidad);
        listener.activity.distancia1View.setText(listener.distancia);
        listener.activity.primerFin = true;
        listener.activity.transicion1Terminada = true;
        // This call comes after both flags are set, so reset turns on only once the second updater
        // has also run.
        listener.activity.comprobarFinCaidas();
    }

}
