/*
 * Runs either as a plain program or under a test runner: main hands the class to JUnit, whose
 * Robolectric runner calls abrirLanzador, and that resolves the launcher intent, starts the
 * activity it names and walks the window's view tree.
 */
package com.selnelor.ingravidez;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the device. It opens the launcher activity that
 * AndroidManifest.xml names and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Arranque.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void abrirLanzador() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the package declares no launcher activity, and the next line then throws.
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> clase =
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and shown before they are walked.
        Activity activity = Robolectric.buildActivity(clase, lanzador).setup().get();
        System.out.println("[" + clase.getSimpleName() + "]");
        imprimirTextos(activity.getWindow().getDecorView());
    }

    private static void imprimirTextos(View view) {
        // isShown also fails when an ancestor is hidden, so a hidden subtree prints nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                imprimirTextos(grupo.getChildAt(i));
            }
        }
    }
}
