package com.selnelor.ingravidez;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends Activity {

	//Start
	EditText pesoEditText;
	
	//AlertDialogs
	AlertDialog.Builder dialogBuilder;

    //ADS
    //consent
    private ConsentInformation consentInformation;
    private final AtomicBoolean adsIniciados = new AtomicBoolean(false);

    private void cargarAnuncio() {
        // getAndSet lets both onCreate and the consent callback call this while the banner still
        // loads only once.
        if (adsIniciados.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        AdView anuncioBanner = findViewById(R.id.adView);
        AdRequest peticionAnuncio = new AdRequest.Builder().build();
        anuncioBanner.loadAd(peticionAnuncio);
    }

    /**
     * A null result logs nothing, and the banner loads only when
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

	//BUTTON PRESS
    public void buttonPress(View view) {

        String weight = pesoEditText.getText().toString();

        // Accepts an optional minus, then digits, then an optional decimal part. "70" and "-3.5"
        // pass, while ".5", "70." and "70,5" fail. Empty text already fails the pattern.
        if (!weight.matches("-?\\d+(\\.\\d+)?") || pesoEditText.getText().length() == 0) {
            // dialogBuilder is reused, so each failure replaces the previous message. The null
            // listener still closes the dialog on OK.
            dialogBuilder.setMessage(getString(R.string.alerta_peso_nulo));
            dialogBuilder.setPositiveButton("OK", null);
            dialogBuilder.create().show();
        } else {
            //Here we obtain the id of the image.
            int imageResId = getResources().getIdentifier(view.getTag().toString(), "drawable",
                    getPackageName());
            // Every lookup is built from the tapped view's tag, which must be set. Tag "x" reads
            // string "xg", the arrays "xliterales", "xvalores" and "xunidades", and drawable
            // "tierrax". getIdentifier returns 0 for a name it does not find.
            int nombreResId = getResources().getIdentifier(view.getTag().toString(), "string",
                    getPackageName());
            //id of the gravity of the planet
            int gravity = getResources().getIdentifier(view.getTag().toString() + "g", "string",
                    getPackageName());
            //id for the literals of that planet/moon
            int literales = getResources().getIdentifier(view.getTag().toString() + "literales", "array",
                    getPackageName());
            //values
            int valores = getResources().getIdentifier(view.getTag().toString() + "valores", "array",
                    getPackageName());
            //units
            int unidades = getResources().getIdentifier(view.getTag().toString() + "unidades", "array",
                    getPackageName());

            //the id of the comparison image
            int imagenComparada = getResources().getIdentifier("tierra" + view.getTag().toString(), "drawable",
                    getPackageName());

            // These keys must match what SegundaActivity reads; ids of 0 are passed along
            // unchecked.
            Intent intent = new Intent(MainActivity.this, SegundaActivity.class);
            //TEXTO: key pointing to the weight of the object/planet in Earth
            intent.putExtra("pesoT", pesoEditText.getText().toString());
            //KEY: key pointing to the name of the planet in the array of strings
            intent.putExtra("key", nombreResId);
            //IMAGEN: key pointing to the id of the image of that planet
            intent.putExtra("imagen", imageResId);
            //GRAVEDAD: key pointing to the gravity of the planet in new Activity
            intent.putExtra("gravedad", gravity);
            //LITERALES: key pointing to the literal of the characterisitics of the planet
            intent.putExtra("literales", literales);
            //VALORES: key pointing to the id of the values of those characteristics
            intent.putExtra("valores", valores);
            //UNIDADES: key pointing to the id of the array of value units of those charac.
            intent.putExtra("unidades", unidades);
            //IMAGENCOMPARADA: key pointing to the id of the comparison image
            intent.putExtra("imagencompara", imagenComparada);
            // The overridePendingTransition call must stay directly after startActivity to take
            // effect.
            startActivity(intent);
            //transition between activities
            overridePendingTransition(R.anim.izquierda, R.anim.izquierda2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pesoEditText = findViewById(R.id.editTextPeso);

        // cursor on the text field EditText
        pesoEditText.requestFocus();

        //AlertDialog
        dialogBuilder = new AlertDialog.Builder(this);

        //ADS
        ConsentRequestParameters parametrosConsentimiento = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The first callback leads on to the consent form and the second only logs; the check
        // below can load the banner at once.
        consentInformation.requestConsentInfoUpdate(
                this,
                parametrosConsentimiento,
                () -> MainActivity.this.solicitarConsentimiento(),
                formError -> MainActivity.registrarErrorConsentimiento(formError));

        if (consentInformation.canRequestAds()) {
            cargarAnuncio();
        }
    }


}
