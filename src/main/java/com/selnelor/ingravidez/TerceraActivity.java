/*
 * Shows a comparison table for one body and lets the user share the weight computed on the
 * previous screen. onCreate reads the body's name id, the ids of three string arrays, a comparison
 * image and the weight text from the Intent. It then builds one three-cell row for each entry: the
 * label, the value and the unit. Sharing and the consent-then-ads sequence work the same way as in
 * SegundaActivity: ads load only when canRequestAds is true, and the adsInitialized flag keeps
 * initAds to a single run.
 */
package com.selnelor.ingravidez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class TerceraActivity extends Activity {
    private ConsentInformation consentInformation;
    /**
     * Flipped by initAds so that the immediate check and the consent callback cannot both load the
     * banner.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    private void initAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Called after the consent form closes or when no form is needed. A form error is logged, and
     * ads still start if consent allows them.
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            Log.w("ContentValues", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Called only when the consent info update succeeds.
     */
    private void loadConsentForm() {

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentUpdated);

    }

    private static void logFormError(FormError formError) {

        Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * elementos, the name resource id, is passed on under "key2". The weight text is forwarded as
     * it was received.
     */
    public void irCuarta(View view) {
        Intent irCuarta = new Intent(this, CuartaActivity.class);
        irCuarta.putExtra("key2", elementos);
        irCuarta.putExtra("nuevopeso", String.valueOf(nuevopeso));
        irCuarta.putExtra("gravedad", gravedad);
        irCuarta.putExtra("imagen", imagen);
        startActivity(irCuarta);
        overridePendingTransition(R.anim.izquierda, R.anim.izquierda2);

    }
    int key, gravedad, literales, valores, unidades, elementos, imagencompara;
    /**
     * A row cursor that starts at 0 and advances once per row, after the third cell.
     */
    int contador = 0;
    int imagen;
    TextView celda;
    String nuevopeso;
    String shareSubject, shareVia, shareBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tercera);

        //Получаем значение ключа из активити
        Intent intent = getIntent();
        // key and elementos are both read from the same "key2" extra.
        key = intent.getIntExtra("key2", 0);
        elementos = intent.getIntExtra("key2", 0);
        literales = intent.getIntExtra("literales", 0);
        valores = intent.getIntExtra("valores", 0);
        unidades = intent.getIntExtra("unidades", 0);
        imagencompara = intent.getIntExtra("imagencompara", 0);
        nuevopeso = intent.getStringExtra("nuevopeso");
        gravedad = intent.getIntExtra("gravedad", 0);
        imagen = intent.getIntExtra("imagen", 0);

        //Получаем строку и массивы из ресурсов
        String nombre = getResources().getString(elementos);
        String[] lit = getResources().getStringArray(literales);
        String[] val = getResources().getStringArray(valores);
        String[] uni = getResources().getStringArray(unidades);

       TextView titulo = findViewById(R.id.comparados);
       // Appends the body name to the heading text already set in the layout.
       titulo.setText(titulo.getText() + " " + nombre);

        TextView elementos = findViewById(R.id.elementos);
        elementos.setText(nombre);

        ImageView imagenCompara = findViewById(R.id.imageViewCompara);
        imagenCompara.setImageResource(imagencompara);

        //Обращаемся к контейнеру
        ViewGroup linear = findViewById(R.id.contenedor);
        //Создаем строки
        for (int i = 0; i < lit.length; i++) {
            // One row is added for each entry in lit. val and uni must have at least as many
            // entries, because they are read with the same index.
            TableRow fila = new TableRow(this);
            linear.addView(fila);
            fila.setGravity(Gravity.CENTER_HORIZONTAL);
           //Создаем ячейки в строке
            for (int j = 0; j < 3; j++) {
                // celda is a field that is reassigned for every cell. Each new TextView is added
                // to the row before the next one is made.
                celda = new TextView(this);
                celda.setTextColor(getResources().getColor(R.color.Snow));
                //первый столбец
                if (j == 0){
                    celda.setText(String.valueOf(lit[contador]));}
                //второй столбец
                if (j == 1) {
                    celda.setText(String.valueOf(val[contador]));
                    // The 28 px left padding separates the value from its label, and right gravity
                    // aligns the numbers.
                    celda.setPadding(28, 0, 0, 0);
                    celda.setGravity(Gravity.RIGHT);
                }
                //третий столбец
                    if (j == 2) {
                        celda.setText(String.valueOf(uni[contador]));
                        celda.setGravity(Gravity.RIGHT);
                        // Incremented only in the last column, so contador equals i for all three
                        // cells of a row.
                        contador++;
                    }
                  //расстояние между элементами таблицы
                  TableRow.LayoutParams params = new TableRow.LayoutParams();
                  // Each cell gets a 2 px margin on every side, which spaces the table cells
                  // apart.
                  params.setMargins(2, 2, 2,
                          2);
                celda.setLayoutParams(params);
                //устанавливаем в таблицу
                fila.addView(celda);
            }
        }
         //Compartir
        shareBody = getResources().getString(R.string.sharebody);
        shareSubject = getResources().getString(R.string.subject);
        shareVia = getResources().getString(R.string.sharevia);
        String cuerpo1 = getResources().getString(R.string.sharebody1);
        String cuerpo2 = getResources().getString(R.string.sharebody2);
        String cuerpo3 = getResources().getString(R.string.sharebody3);

        // The message is built like the one in SegundaActivity, but it uses the weight text
        // unchanged.
        final String shareVar = cuerpo1 + " " + nombre + " " + cuerpo2
                + " " + nuevopeso + " " + cuerpo3;
        final String shareText = shareVar + "\n" + shareBody;

        ImageButton shareButton2 = findViewById(R.id.buttonShare2);
        shareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(sharingIntent, shareVia));
            }

        });
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the flow goes to loadConsentForm; on failure it only logs. The canRequestAds
        // check that follows can still start ads from consent stored earlier.
        consentInformation.requestConsentInfoUpdate(
                this,
                requestParameters,
                this::loadConsentForm,
                TerceraActivity::logFormError);
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }
    /**
     * Closes this screen and plays the reverse slide animations.
     */
    public void patras(View view) {
        finish();
        overridePendingTransition(R.anim.izquierda0, R.anim.izquierda3);
    }
}
