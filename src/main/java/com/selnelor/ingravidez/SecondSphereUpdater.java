/*
 * Shows the second sphere's final time, speed and distance in the activity's views, then marks
 * that fall as finished.
 */
package com.selnelor.ingravidez;

class SecondSphereUpdater implements Runnable {

    final SecondSphereListener listener;

    SecondSphereUpdater(SecondSphereListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.tiempo2Texto.setText(listener.activity.formatearTiempo(listener.duracion));
        listener.activity.velocidad2View.setText(listener.velocidad);
        listener.activity.distancia2View.setText(listener.distancia);
        listener.activity.segundoFin = true;
        listener.activity.transicion2Terminada = true;
        // This call comes after both flags are set, so reset turns on only once the first updater
        // has also run.
        listener.activity.comprobarFinCaidas();
    }

}
