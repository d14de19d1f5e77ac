package com.selnelor.ingravidez;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class CuartaActivity extends Activity {


    //EXTRA with the name of the selected planet/moon from previous Activity
    int nombreResId;
    //EXTRA with the gravity of the selected planet/moon from previous Activity
    int gravedadResId;
    //EXTRA with the id of the image of the selected planet/moon from previous Activity
    int imagenResId;
    //EXTRA con el peso de tierra en el planeta/luna
    String nuevoPeso;

    //TEXT VIEWS
    TextView tiempo1Texto;
    TextView tiempo2Texto;


    String velocidad1Texto;
    String velocidad2Texto;
    TextView velocidad1View;
    TextView velocidad2View;

    String distancia1Texto;
    TextView distancia1View;
    String distancia2Texto;
    TextView distancia2View;


    //String with the name of the object from previous Activity
    String nombreObjeto;

    //ANIMATION
    private Transition transicion1 = null;
    private Transition transicion2 = null;
    // shared between transitions
    private ViewGroup contenedorRaiz = null;
    private ImageView esfera1 = null;
    private ImageView esfera2 = null;
    private Button botonSoltar = null;
    private Button botonReiniciar = null;
    int gravedadAnterior;
    LinearLayout.LayoutParams parametrosDiseñoEsfera;
    ViewGroup.LayoutParams parametrosDiseñoOriginal;
    LinearLayout.LayoutParams parametrosDiseñoActuales;

    //planet's gravity
    private float gravedadPlaneta = 3.71f;
    //Earth's gravity
    private float gravedadTierra = 9.807f;

    //SHARING
    //the shared text
    String textoCompartir;
    //the subject of shared text
    String asuntoCompartir;
    //share via title
    String tituloCompartir;

    //listeners
    Boolean transicion1Terminada = false;
    Boolean transicion2Terminada = false;

    //time that has passed since pressing soltar
    long tiempoTranscurrido = 0;
    //starting time
    long tiempoInicio;

    //flags for both falls
    boolean primerFin = false;
    boolean segundoFin = false;

    //THE IMAGE OF THE PLANET
    ImageView imagenFondo;

    //ADS
    //consent
    private ConsentInformation consentInformation;
    private final AtomicBoolean adsIniciados = new AtomicBoolean(false);

    /**
     * Computes both fall results up front and looks up the views and transitions. The transitions
     * are created only once, but each call adds another listener to both.
     */
    private void inicializarVistas() {
        //CALCULATE DURATION
        long duracion1 = (long) (1000 * Math.sqrt(20 / gravedadPlaneta));
        long duracion2 = (long) (1000 * Math.sqrt(20 / gravedadTierra));


        //velocity and distance of the fall

        String velocidad1 = String.format("%.2f", (gravedadPlaneta / 1000) * duracion1);

        // Half g t², with t in ms scaled by 1e-6. It comes back to about 10 m for any gravity, so
        // it prints "10".
        String distancia1 = String.format("%.0f", (gravedadPlaneta / 1000000f) * 0.5 * (float) duracion1 * (float) duracion1);

        String velocidad2 = String.format("%.2f", (gravedadTierra / 1000) * duracion2);

        String distancia2 = String.format("%.0f", (gravedadTierra / 1000000f) * 0.5 * (float) duracion2 * (float) duracion2);


        //WRITE THE PLANET NAME ON A TEXT VIEW
        TextView comparados = findViewById(R.id.comparados);
        comparados.setText(comparados.getText() + " " + nombreObjeto);

        //the image on the background
        imagenFondo = findViewById(R.id.imageView);
        imagenFondo.setBackground(ContextCompat.getDrawable(this, imagenResId));

        //TEXTVIEWS with time and velocity
        tiempo1Texto = findViewById(R.id.tiempo1);
        tiempo2Texto = findViewById(R.id.tiempo2);

        velocidad1View = findViewById(R.id.velocidad1);

        velocidad2View = findViewById(R.id.velocidad2);

        distancia1View = findViewById(R.id.distancia1);

        distancia2View = findViewById(R.id.distancia2);

        //SETTING THE ANIMATION DURATION WITH THE DURATION CALCULATED BEFORE
        if (transicion1 == null) {
            transicion1 = new ChangeBounds();
            transicion1.setDuration(duracion1);
        }

        if (transicion2 == null) {
            transicion2 = new ChangeBounds();
            transicion2.setDuration(duracion2);
        }
        // Each listener keeps the final values and writes them once its transition ends.
        transicion1.addListener(new FirstSphereListener(this, duracion1, velocidad1, distancia1));
        transicion2.addListener(new SecondSphereListener(this, duracion2, velocidad2, distancia2));

        //CALCULATING VALUES OF THE ANIMATED VIEWS
        if (contenedorRaiz == null) {
            contenedorRaiz = findViewById(R.id.root_container_relative_layout);
        }
        if (esfera1 == null) {
            esfera1 = findViewById(R.id.esferaImage1);
        }
        if (esfera2 == null) {
            esfera2 = findViewById(R.id.esferaImage2);
        }
        if (botonSoltar == null) {
            botonSoltar = findViewById(R.id.soltar_button);
        }
        if (botonReiniciar == null) {
            botonReiniciar = findViewById(R.id.reset_button);
        }
        // Reset stays off until both falls have finished; comprobarFinCaidas turns it back on.
        if (botonReiniciar.isEnabled()) {
            botonReiniciar.setEnabled(false);
        }
    }

    private void cargarAnuncio() {
        // getAndSet makes the banner load only once, even though onCreate and the consent callback
        // both call this.
        if (adsIniciados.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(CuartaActivity.this);
        AdView anuncioBanner = findViewById(R.id.adView);
        AdRequest peticionAnuncio = new AdRequest.Builder().build();
        anuncioBanner.loadAd(peticionAnuncio);
    }

    /**
     * Runs after the consent form. A null result logs nothing, and the banner loads only when
     * consentInformation.canRequestAds() returns true.
     */
    private void alActualizarConsentimiento(FormError formResult) {
        if (formResult != null) {
            Log.w("ContentValues", String.format("%s: %s", formResult.getErrorCode(), formResult.getMessage()));
        }

        if (consentInformation.canRequestAds()) {
            cargarAnuncio();
        }
    }

    private void solicitarConsentimiento() {

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError ->
                alActualizarConsentimiento(formError));
    }
    private static void registrarErrorConsentimiento(FormError consentError) {
        Log.w("ContentValues", String.format("%s: %s", consentError.getErrorCode(),
                consentError.getMessage()));
    }

    /**
     * Flips the sphere between the top and bottom of its parent. The cast requires a LinearLayout
     * parent, or it throws ClassCastException. Any gravity other than TOP or unset moves the
     * sphere to TOP.
     */
    private void ajustarGravedadVista(ImageView view) {
        // A new params object is made on each call, so after a drop the two spheres hold different
        // objects; reset then gives both the latest one.
        parametrosDiseñoEsfera = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parametrosDiseñoOriginal = view.getLayoutParams();
        parametrosDiseñoActuales = (LinearLayout.LayoutParams) parametrosDiseñoOriginal;
        gravedadAnterior = parametrosDiseñoActuales.gravity;
        // -1 is the default (unset) gravity of LinearLayout.LayoutParams
        if (gravedadAnterior == Gravity.TOP || gravedadAnterior == -1) {
            parametrosDiseñoEsfera.gravity = Gravity.BOTTOM;
        } else {
            parametrosDiseñoEsfera.gravity = (Gravity.TOP);
        }
        view.setLayoutParams(parametrosDiseñoEsfera);
    }

    /**
     * The transition must begin before the layout change below so ChangeBounds can record the
     * starting bounds. With the two lines swapped, the sphere jumps without animating.
     */
    private void animarEsfera(ImageView view, BaseInterpolator interpolador) {
        ViewGroup root;
        Transition transition;
        switch (view.getId()) {
            case R.id.esferaImage1:
                transicion1.setInterpolator(interpolador);
                root = contenedorRaiz;
                transition = transicion1;
                break;
            case R.id.esferaImage2:
                transicion2.setInterpolator(interpolador);
                root = contenedorRaiz;
                transition = transicion2;
                break;
            default:
                // Only the two sphere views can be animated; any other id fails here.
                throw new RuntimeException("Unknow button ID");
        }
        TransitionManager.beginDelayedTransition(root, transition);
        ajustarGravedadVista(view);
    }

    /**
     * Method to format the time on timers. Pretty obvious.
     *
     * @param milliseconds time in milliseconds.
     * @return time in a nice format.
     */
    final String formatearTiempo(long milliseconds) {
        NumberFormat f = new DecimalFormat("00");

        int horas = (int) (milliseconds / 3600000L);
        int minutos = (int) ((milliseconds % 3600000L)) / 60000;
        int segundos = (int) (milliseconds % 60000L) / 1000;
        int centesimas = (int) milliseconds % 1000 / 10;

        return ((horas > 0 ? f.format(horas) + ":" : "") + f.format(minutos) + ":" + f.format(segundos) + ":" + f.format(centesimas));
    }

    /**
     * Enables reset once both falls have ended.
     */
    public void comprobarFinCaidas() {
        if (transicion1Terminada && transicion2Terminada) {
            if (!botonReiniciar.isEnabled()) {
                botonReiniciar.setEnabled(true);
            }
        }
    }

    public void mostrarDialogo(View v) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Info");
        alertDialog
                .setMessage(getString(R.string.infoCaida));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cuarta);

        //GET INTENT AND EXTRAS TO RECEIVE NEW WEIGHT AND POSITION OF OBJECT AND PLANET

        Intent previousIntent = getIntent();
        //KEY: key to obtain the name of the selected object
        nombreResId = previousIntent.getIntExtra("key2", 0);
        //GRAVEDAD: key to obtain the value of planet's gravity
        gravedadResId = previousIntent.getIntExtra("gravedad", 0);
        //IMAGEN: key to obtain the image of the planet for the background of the animation
        imagenResId = previousIntent.getIntExtra("imagen", 0);
        //NUEVOPESO: key to obtain the new weight of the object
        nuevoPeso = previousIntent.getStringExtra("nuevopeso");
        //get the planet name
        nombreObjeto = getResources().getString(nombreResId);


        // The "key2", "gravedad" and "imagen" extras must be resource ids, because a missing one
        // defaults to 0, which getString and getDrawable reject. The "gravedad" string must hold
        // plain float text or parseFloat throws. It replaces 3.71 before any durations are
        // computed.
        gravedadPlaneta = Float.parseFloat(getResources().getString(gravedadResId));


        // Must run after gravedadPlaneta is set and before the listeners below, which use the
        // buttons and spheres it looks up.
        inicializarVistas();


        botonReiniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //here we set the flags to false since we will make the rocks fall again
                if (!isFinishing()) {
                    // Clearing both end flags lets the next drop's timer run. The transition flags
                    // are reset by onTransitionStart instead.
                    primerFin = false;
                    segundoFin = false;
                    if (!botonSoltar.isEnabled()) {
                        botonSoltar.setEnabled(true);
                    }
                    if (botonReiniciar.isEnabled()) {
                        botonReiniciar.setEnabled(false);
                    }

                    // Remove all text from TextViews
                    tiempo1Texto.setText("");
                    velocidad1View.setText("");
                    distancia1View.setText("");
                    tiempo2Texto.setText("");
                    velocidad2View.setText("");
                    distancia2View.setText("");
                    //Here we set the gravity of the image back to top so we get ready to drop again.
                    parametrosDiseñoEsfera.gravity = (Gravity.TOP);
                    // From here on, both spheres share one params object, set to TOP.
                    esfera1.setLayoutParams(parametrosDiseñoEsfera);
                    esfera2.setLayoutParams(parametrosDiseñoEsfera);
                }
            }
        });

        // The onClick listeners that will drop the rocks
        esfera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //here we call the animation of the first fall/rock
                animarEsfera((ImageView) v, new AccelerateInterpolator());
            }
        });
        // The 10 ms delay keeps the second drop out of the pass that starts the first.
        // TransitionManager ignores beginDelayedTransition on a root that still has a transition
        // pending.
        esfera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //here we call the animation of the second fall/rock
                esfera2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animarEsfera((ImageView) v, new AccelerateInterpolator());
                    }
                }, 10);
            }
        });

        //SHARING
        //get the strings for sharing
        textoCompartir = getResources().getString(R.string.sharebody);
        asuntoCompartir = getResources().getString(R.string.subject);
        tituloCompartir = getResources().getString(R.string.sharevia);
        //create the text for sharing
        String sharebody1 = getResources().getString(R.string.sharebody1);
        String sharebody2 = getResources().getString(R.string.sharebody2);
        String sharebody3 = getResources().getString(R.string.sharebody3);
        //text for sharing
        String textoParaCompartir = sharebody1 + " " + nombreObjeto + " " + sharebody2 + " " + nuevoPeso + " " + sharebody3;
        //add source of info at the end of the text
        final String textoCompartirCompleto = textoParaCompartir + "\n" + textoCompartir;

        //AL PULSAR EL BOTÓN COMPARTIR
        ImageButton buttonShare = findViewById(R.id.buttonShare2);
        // The text is fixed in onCreate, so every share sends the same message. A missing
        // "nuevopeso" extra shows up as the word "null".
        buttonShare.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg) {

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asuntoCompartir);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, textoCompartirCompleto);
                startActivity(Intent.createChooser(sharingIntent, tituloCompartir));

            }
        });

        //ADS
        ConsentRequestParameters parametrosConsentimiento = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The first callback leads on to the consent form; the second only logs the FormError it
        // receives.
        consentInformation.requestConsentInfoUpdate(
                this,
                parametrosConsentimiento,
                () -> CuartaActivity.this.solicitarConsentimiento(),
                formError -> CuartaActivity.registrarErrorConsentimiento(formError));

        // Also checked right away. adsIniciados stops a second load if the consent callback gets
        // here too.
        if (consentInformation.canRequestAds()) {
            cargarAnuncio();
        }

    }

    //BACK BUTTON
    public void patras(View view) {
        // overridePendingTransition must come directly after finish to replace the exit animation.
        finish();
        overridePendingTransition(R.anim.izquierda0, R.anim.izquierda3);
    }

    //DROP THE WEIGHT
    public void soltarPeso(View view) {

        // The button stays disabled until reset, so a second tap cannot start another timer during
        // a fall.
        if (botonSoltar.isEnabled()) {
            botonSoltar.setEnabled(false);
        }
        // Both spheres' times are measured from this instant, even though the second sphere starts
        // about 10 ms later.
        tiempoInicio = SystemClock.uptimeMillis();
        animarEsfera(esfera1, new AccelerateInterpolator());

        // here we make a cronometer work to show the time on the time views
        final Handler handler = new Handler();

        // Ticks every 100 ms using the same formulas as inicializarVistas; after 1000 ms on Earth
        // it shows 9.81 m/s and 5 m. It stops rescheduling only once primerFin and segundoFin are
        // both true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!primerFin || !segundoFin) {

                    handler.postDelayed(this, 100);
                    tiempoTranscurrido = SystemClock.uptimeMillis() - tiempoInicio;
                    // A finished sphere's views are left alone, so the final values from its
                    // updater stay on screen.
                    if (!transicion1Terminada) {
                        //calculate velocity of the object
                        velocidad1Texto = String.format("%.2f", (gravedadPlaneta / 1000) * tiempoTranscurrido);
                        //calculate distance
                        distancia1Texto = String.format("%.0f", (gravedadPlaneta / 1000000f) * 0.5 * (float) tiempoTranscurrido * (float) tiempoTranscurrido);
                        //text views to show those texts
                        tiempo1Texto.setText(formatearTiempo(tiempoTranscurrido));
                        velocidad1View.setText(velocidad1Texto);
                        distancia1View.setText(distancia1Texto);
                    }

                    if (!transicion2Terminada) {
                        velocidad2Texto = String.format("%.2f", (gravedadTierra / 1000) * tiempoTranscurrido);
                        distancia2Texto = String.format("%.0f", (gravedadTierra / 1000000f) * 0.5 * (float) tiempoTranscurrido * (float) tiempoTranscurrido);
                        tiempo2Texto.setText(formatearTiempo(tiempoTranscurrido));
                        velocidad2View.setText(velocidad2Texto);
                        distancia2View.setText(distancia2Texto);
                    }
                }
            }
        }, 100);

        // here we call the method of clicking the second sphere to make it drop after a tiny bit
        esfera2.performClick();


    }

}
