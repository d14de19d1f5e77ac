/*
 * Shows how much a weight would be on a chosen body and lets the user share that result. It reads
 * the weight text and several resource ids from the launching Intent, divides by 9.81 and
 * multiplies by the body's gravity, and draws the body's image as a square sized to the screen.
 * The button handlers forward the same ids, plus the rounded weight, to TerceraActivity or close
 * this screen. onCreate starts a consent check, and ads load only once consent allows them; the
 * adsInitialized flag keeps that load to a single run.
 */
package com.selnelor.ingravidez;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class SegundaActivity extends Activity {

    /**
     * Set in onCreate before the consent update is requested, then read again by onConsentUpdated
     * once the consent form finishes.
     */
    private ConsentInformation consentInformation;
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * getAndSet returns the old flag and sets it to true in one step, so only the first caller
     * loads the banner. Both the check at the end of onCreate and the consent callback can reach
     * this method for the same activity.
     */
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
     * A form error is only logged. Ads still start whenever canRequestAds reports that consent
     * allows them.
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
     * Runs when the consent info update succeeds. The library shows the form only when it decides
     * one is required, and calls onConsentUpdated in either case.
     */
    private void loadConsentForm() {

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentUpdated);
    }
    private static void logFormError(FormError formError) {
        Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
    /**
     * All of these ints are resource ids taken from the Intent: string, drawable, string-array or
     * image ids.
     */
    int gravedad, imagen, valores, imagencompara, literales, unidades;
    int key;
    String shareSubject, shareVia, shareBody, pesoTexto;
    float nuevopeso;
    double pesoCalculado;
    /**
     * key goes out under the name "key2", which is the name TerceraActivity reads. The weight goes
     * out as text, so the receiver reads it with getStringExtra.
     */
    public void irTercera(View view) {
        Intent irTercera = new Intent(this, TerceraActivity.class);
        irTercera.putExtra("key2", key);
        irTercera.putExtra("literales", literales);
        irTercera.putExtra("valores", valores);
        irTercera.putExtra("unidades", unidades);
        irTercera.putExtra("imagencompara", imagencompara);
        irTercera.putExtra("nuevopeso", String.valueOf(nuevopeso));
        irTercera.putExtra("gravedad", gravedad);
        irTercera.putExtra("imagen", imagen);
        startActivity(irTercera);
        overridePendingTransition(R.anim.izquierda, R.anim.izquierda2);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segunda);

        Intent intent = getIntent();
        pesoTexto = intent.getStringExtra("pesoT");
        key = intent.getIntExtra("key", 0);
        imagen = intent.getIntExtra("imagen", 0);
        gravedad = intent.getIntExtra("gravedad", 0);
        literales = intent.getIntExtra("literales", 0);
        valores = intent.getIntExtra("valores", 0);
        unidades = intent.getIntExtra("unidades", 0);
        imagencompara = intent.getIntExtra("imagencompara", 0);

        ImageView imagenAstro = findViewById(R.id.imageView);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // A 50 px margin is kept on each axis. For example, a 1080x1920 screen gives 1030x1870, so
        // the image becomes 1030x1030.
        int width = size.x - 50;
        int height = size.y - 50;
        //если ширина экрана меньше высоты
        if (width < height) {
            //то размер изображения по ширине экрана
            imagenAstro.getLayoutParams().height = width;
            imagenAstro.getLayoutParams().width = width;
        } else { //иначе
            //размер изображения по высоте экрана
            imagenAstro.getLayoutParams().width = height;
            imagenAstro.getLayoutParams().height = height;
        }
        TextView textillo = findViewById(R.id.textillo);

        String tupesoen = getResources().getString(R.string.tupesoen);
        String nombre = getResources().getString(key);
        String gravedadTexto = getResources().getString(gravedad);
        String unida = getResources().getString(R.string.unidadPeso);

        float peso = 0;
        float gravedadAstro = 0;
        // An empty or all-blank weight leaves peso at 0, so the result shown is 0.0. Any other
        // text must parse as a float, or parseFloat throws.
        pesoTexto = pesoTexto.trim();
        if (!pesoTexto.equals("")) {
            peso = Float.parseFloat(pesoTexto);
        }
        // The gravity value is the text of the string resource whose id came in the Intent. It is
        // parsed the same way as the weight.
        gravedadTexto = gravedadTexto.trim();
        if (!gravedadTexto.equals("")) {
            gravedadAstro = Float.parseFloat(gravedadTexto);
        }
        //вес при данной гравитации, округлённый до сотых
        pesoCalculado = (peso * gravedadAstro / 9.81);
        // Worked example: a weight of 70 and a gravity of 3.71 give 26.473…, which times 100 is
        // 2647.3. That rounds to 2647, so both fields become 26.47.
        pesoCalculado = pesoCalculado * 100.0;
        // Math.round of the double gives a long. Dividing by 100.0F keeps nuevopeso a float, and
        // dividing by 100.0 keeps pesoCalculado a double, both with two decimals.
        nuevopeso = Math.round(pesoCalculado) / 100.0F;
        pesoCalculado = Math.round(pesoCalculado) / 100.0;

        // The text is assembled as the prefix, the body name, the rounded weight and the unit,
        // each separated by spaces.
        textillo.setText(tupesoen
                + " " + nombre
                + "  " + nuevopeso
                + " " + unida);

        imagenAstro.setBackground(ContextCompat.getDrawable(this, imagen));

        //Compartir
        shareBody = getResources().getString(R.string.sharebody);
        shareSubject = getResources().getString(R.string.subject);
        shareVia = getResources().getString(R.string.sharevia);

        //Создаём строку для тела сообщения
        String cuerpo1 = getResources().getString(R.string.sharebody1);
        String cuerpo2 = getResources().getString(R.string.sharebody2);
        String cuerpo3 = getResources().getString(R.string.sharebody3);
        // The share message repeats the body name and the rounded weight between three localized
        // fragments. shareBody is then appended on its own line.
        final String shareVar = cuerpo1 + " " + nombre + " " +
                cuerpo2 + " " + nuevopeso + " " + cuerpo3;
        final String shareText = shareVar + "\n" + shareBody;

        ImageButton shareButton = findViewById(R.id.buttonShare);
        // The listener captures the final shareText. The subject and the chooser title are read
        // from fields that were set just above.
        shareButton.setOnClickListener(new View.OnClickListener() {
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
        // The request runs asynchronously. On success it goes to loadConsentForm; on failure it
        // only logs the error.
        consentInformation.requestConsentInfoUpdate(
                this,
                requestParameters,
                this::loadConsentForm,
                SegundaActivity::logFormError);
        // canRequestAds can already be true from consent stored in an earlier session. In that
        // case ads start at once instead of waiting for the callback.
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }
    /**
     * Closes this screen and plays the reverse pair of slide animations.
     */
    public void patras(View view) {
        finish();
        overridePendingTransition(R.anim.izquierda0, R.anim.izquierda3);
    }
}
