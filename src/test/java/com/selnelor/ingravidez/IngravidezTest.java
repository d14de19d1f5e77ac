/*
 * Drives the app screen by screen under Robolectric. Helpers build an activity, take the next
 * intent it started and open that intent's target, so tercera and cuarta reach their screens by
 * tapping through every earlier one as a user would. pulsar taps the one view showing a given
 * string, and esperar runs the main looper's queued work for a span of time. Tests then read
 * texts, drawable ids, dialogs and pending transitions from the resulting screens.
 */
package com.selnelor.ingravidez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's jobs from the cover on, through the intents each screen starts. */
@RunWith(RobolectricTestRunner.class)
public class IngravidezTest {

    private static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // Fails unless the intent targets the expected class, so each hop checks where the
        // previous screen sends the user; a null intent, meaning nothing was started, throws here.
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private static Intent siguiente(Activity activity) {
        // Removes and returns the oldest start Robolectric recorded for this activity, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view that shows the given string, as a user taps it. */
    private static void pulsar(Activity activity, int texto) {
        ArrayList<View> vistas = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(vistas, activity.getString(texto),
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // findViewsWithText matches any view whose text or description contains the string,
        // ignoring case, so this guards against tapping the wrong one of several.
        assertEquals(1, vistas.size());
        vistas.get(0).performClick();
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int creadoDesde(Drawable drawable) {
        // The resource id the drawable was created from, so images are compared by id rather than
        // by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void esperar(long milisegundos) {
        // Moves the main looper's clock forward and runs every task posted for that span, with no
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    /** MainActivity with the weight typed and the body's button tapped. */
    private static MainActivity pesar(String peso, String astro) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.editTextPeso)).setText(peso);
        // Body buttons are found by tag, so astro must be a tag in the layout such as marte, luna
        // or venus; an unknown tag gives null and a NullPointerException.
        main.getWindow().getDecorView().findViewWithTag(astro).performClick();
        return main;
    }

    private static SegundaActivity segunda(String peso, String astro) {
        return abrir(SegundaActivity.class, siguiente(pesar(peso, astro)));
    }

    private static TerceraActivity tercera(String peso, String astro) {
        // Each call rebuilds the whole chain from a new MainActivity, so every screen a test uses
        // is separate.
        SegundaActivity segunda = segunda(peso, astro);
        pulsar(segunda, R.string.comparar);
        return abrir(TerceraActivity.class, siguiente(segunda));
    }

    private static CuartaActivity cuarta(String peso, String astro) {
        TerceraActivity tercera = tercera(peso, astro);
        pulsar(tercera, R.string.simular);
        return abrir(CuartaActivity.class, siguiente(tercera));
    }

    @Test
    public void portadaAbreMainAlTocar() {
        PortadaActivity portada = Robolectric.buildActivity(PortadaActivity.class).setup().get();
        long ahora = SystemClock.uptimeMillis();
        // Only a down event at x 100, y 300 is sent, and that alone is expected to start
        // MainActivity.
        portada.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, 100, 300, 0));
        abrir(MainActivity.class, siguiente(portada));
        assertEquals(R.anim.izquierda, shadowOf(portada).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void pesoEnMarte() {
        SegundaActivity segunda = segunda("70", "marte");
        // The expected line has two spaces after the body's name and the weight with two decimals,
        // 26.47 for 70 on Marte.
        assertEquals(segunda.getString(R.string.tupesoen) + " Marte  26.47 "
                + segunda.getString(R.string.unidadPeso), texto(segunda, R.id.textillo));
        assertEquals(R.drawable.marte,
                creadoDesde(segunda.findViewById(R.id.imageView).getBackground()));
    }

    @Test
    public void pesoVacioOMalEscritoMuestraAlerta() {
        // An empty weight and one with a decimal comma both stop at MainActivity with the
        // null-weight alert.
        for (String peso : new String[] {"", "70,5"}) {
            MainActivity main = pesar(peso, "marte");
            assertNull(siguiente(main));
            assertEquals(main.getString(R.string.alerta_peso_nulo),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void compartirDesdeLasTresPantallas() {
        Activity[] pantallas = {segunda("70", "marte"), tercera("70", "marte"), cuarta("70", "marte")};
        for (Activity pantalla : pantallas) {
            pulsar(pantalla, R.string.compartir);
            Intent selector = siguiente(pantalla);
            assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
            // The chooser carries the send intent under EXTRA_INTENT, so subject and body are read
            // from that inner intent.
            Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, envio.getAction());
            assertEquals(pantalla.getString(R.string.subject), envio.getStringExtra(Intent.EXTRA_SUBJECT));
            // The same text on every screen, since all three come from 70 and Marte.
            assertEquals("Mi peso en Marte sería de 26.47 kg\n"
                    + pantalla.getString(R.string.sharebody), envio.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void terceraComparaConLaTierra() {
        TerceraActivity tercera = tercera("70", "marte");
        assertEquals("Tierra y Marte", texto(tercera, R.id.comparados));
        assertEquals(R.drawable.tierramarte,
                creadoDesde(((ImageView) tercera.findViewById(R.id.imageViewCompara)).getDrawable()));
        TableLayout tabla = tercera.findViewById(R.id.contenedor);
        String[][] filas = {{"Diámetro", "6779", "km"}, {"Masa", "0.107", "Tierras"},
                {"Gravedad", "3.71", "m/s²"}};
        // The table must hold exactly these three rows, each of three cells in name, value, unit
        // order.
        assertEquals(filas.length, tabla.getChildCount());
        for (int i = 0; i < filas.length; i++) {
            TableRow fila = (TableRow) tabla.getChildAt(i);
            assertEquals(3, fila.getChildCount());
            for (int j = 0; j < 3; j++) {
                assertEquals(filas[i][j], ((TextView) fila.getChildAt(j)).getText().toString());
            }
        }
        // CuartaActivity uses the comparados id for its own heading, checked here against a fresh
        // chain.
        assertEquals("Caída de 10 m: Tierra y Marte", texto(cuarta("70", "marte"), R.id.comparados));
    }

    @Test
    public void patrasCierraLaPantalla() {
        Activity[] pantallas = {segunda("70", "luna"), tercera("70", "luna"), cuarta("70", "luna")};
        for (Activity pantalla : pantallas) {
            pulsar(pantalla, R.string.atras);
            assertTrue(pantalla.isFinishing());
            // The exit animation given to overridePendingTransition when the screen closes.
            assertEquals(R.anim.izquierda3, shadowOf(pantalla).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void cadaPantallaCargaElAnuncioUnaVez() {
        Activity[] pantallas = {pesar("70", "venus"), segunda("70", "venus"), tercera("70", "venus"),
                cuarta("70", "venus")};
        for (Activity pantalla : pantallas) {
            // requests holds one entry per loadAd call, so each screen must load its banner
            // exactly once.
            assertEquals(1, ((AdView) pantalla.findViewById(R.id.adView)).requests.size());
        }
    }

    private static void assertCaidas(CuartaActivity cuarta, String... textos) {
        // textos pair with these ids in order, the three ...1 views then the three ...2 views;
        // fewer than six texts throws.
        int[] ids = {R.id.tiempo1, R.id.velocidad1, R.id.distancia1, R.id.tiempo2, R.id.velocidad2,
                R.id.distancia2};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(textos[i], texto(cuarta, ids[i]));
        }
    }

    @Test
    public void soltarDejaCaerAmbasEsferas() {
        CuartaActivity cuarta = cuarta("70", "marte");
        pulsar(cuarta, R.string.soltar);
        // The drop runs on the main looper's clock, which this advances by 3000 ms.
        esperar(3000);
        assertCaidas(cuarta, "00:02:32", "8.61", "10", "00:01:42", "14.00", "10");
        assertTrue(cuarta.findViewById(R.id.reset_button).isEnabled());
        assertFalse(cuarta.findViewById(R.id.soltar_button).isEnabled());
    }

    @Test
    public void reiniciarVuelveAlPrincipio() {
        CuartaActivity cuarta = cuarta("70", "marte");
        pulsar(cuarta, R.string.soltar);
        esperar(3000);
        pulsar(cuarta, R.string.reiniciar);
        assertCaidas(cuarta, "", "", "", "", "", "");
        assertTrue(cuarta.findViewById(R.id.soltar_button).isEnabled());
        assertFalse(cuarta.findViewById(R.id.reset_button).isEnabled());
        for (int esfera : new int[] {R.id.esferaImage1, R.id.esferaImage2}) {
            // Both spheres sit at the top of their layouts again.
            assertEquals(Gravity.TOP, ((LinearLayout.LayoutParams)
                    cuarta.findViewById(esfera).getLayoutParams()).gravity);
        }
    }

    @Test
    public void tocarUnaEsferaLaSueltaSola() {
        CuartaActivity cuarta = cuarta("70", "marte");
        cuarta.findViewById(R.id.esferaImage1).performClick();
        esperar(3000);
        // Only sphere 1 falls, so the ...2 texts stay empty; reset also stays disabled with one
        // sphere dropped.
        assertCaidas(cuarta, "00:02:32", "8.61", "10", "", "", "");
        assertFalse(cuarta.findViewById(R.id.reset_button).isEnabled());
    }

    @Test
    public void infoMuestraLaCaida() {
        CuartaActivity cuarta = cuarta("70", "marte");
        pulsar(cuarta, R.string.info);
        assertEquals(cuarta.getString(R.string.infoCaida),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
