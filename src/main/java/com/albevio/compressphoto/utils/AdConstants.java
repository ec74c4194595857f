/*
 * Holds ad unit strings read from a native library, shared ad counters, and helpers for the ad
 * consent flow. The static block loads the library before the field initialisers call the native
 * getters. showPersonalizeDialog builds a consent dialog the user cannot dismiss by tapping
 * outside or pressing back. It presets the radio buttons from the stored consent status and
 * reports the choice through AdsTwoButtonDialogListener. privacyuriparse opens the privacy page
 * from that dialog, and setnpa maps the stored consent status onto npaflag.
 */
package com.albevio.compressphoto.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.albevio.compressphoto.R;

public class AdConstants {

    public static native String strADFULL();

    private static native String strADVideo();

    private static native String strAdAppOpen();

    private static native String strAdNative();

    private static native String strPublisherId();

    static {
        // Static initialisers run in textual order, so this block must stay above the field
        // initialisers. If it moved below them, the native getters would run before the library
        // loads and fail with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }


    /**
     * Each string is read once, when the class is initialised, and kept for the life of the
     * process.
     */
    public static String Ad_Full = strADFULL();
    public static String AD_VIDEO = strADVideo();
    public static String Ad_AppOpen = strAdAppOpen();
    public static String Ad_Native = strAdNative();
    public static String[] publisherIds = {strPublisherId()};

    /**
     * Only setnpa writes this flag; it stays false until a stored NON_PERSONALIZED status is seen.
     */
    public static boolean npaflag = false;
    public static int adCount = 0;
    public static int adLimit = 2;


    public static void showPersonalizeDialog(boolean isPersonalize, Context context, String txtTitle, String txtdesc1, String txtDesc2, String txtDesc3,
                                             AdsTwoButtonDialogListener twoButtonDialogListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_addmob);
        // Because the dialog is not cancelable, back presses and outside taps do nothing, and it
        // closes only through Cancel or OK.
        dialog.setCancelable(false);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitled = dialog.findViewById(R.id.txtTitle);
        TextView txtdesc1d = dialog.findViewById(R.id.txtDesc1);
        TextView txtdesc2d = dialog.findViewById(R.id.txtDesc2);
        TextView txtdesc3d = dialog.findViewById(R.id.txtDesc3);
        RadioButton radioPersonalized = dialog.findViewById(R.id.radioPersonalized);
        RadioButton radioNonPersonalized = dialog.findViewById(R.id.radioNonPersonalized);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOK = dialog.findViewById(R.id.btnOk);

        txtTitled.setText(txtTitle);
        txtdesc1d.setText(txtdesc1);
        txtdesc2d.setText(txtDesc2);
        txtdesc3d.setText(txtDesc3);


        TextView ip = dialog.findViewById(R.id.txtprivacy);
        // The app name is read from resources, so the sentence follows the localised name.
        ip.setText("Learn how " + context.getResources().getString(R.string.app_name) + " and our partners collect and use data.");
        ip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyuriparse(AppConstants.PRIVACY_POLICY_URL, context);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the listener runs. The listener is invoked
                // without a null check, so it must be non-null.
                twoButtonDialogListener.onCancel();
            }
        });
        // With isPersonalize false, the buttons are preset from the stored consent status, and for
        // any other status, such as UNKNOWN, neither is checked. With true, the layout's own
        // default state is kept.
        if (!isPersonalize) {
            radioNonPersonalized.setChecked(ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED);
            radioPersonalized.setChecked(ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED);
        }
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the personalized button yields true; choosing non-personalized or leaving
                // both unchecked reports false.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioPersonalized) {
                    twoButtonDialogListener.onOk(true);
                } else {
                    twoButtonDialogListener.onOk(false);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Opens the URL in a viewer app. If no activity accepts the flagged intent, it retries once
     * with a plain view intent for AppConstants.PRIVACY_POLICY_URL. With no viewer at all, nothing
     * opens.
     */
    public static void privacyuriparse(String privacyPolicyUrl, Context context) {
        Uri webpage = Uri.parse(privacyPolicyUrl);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            context.startActivity(myIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PRIVACY_POLICY_URL)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An UNKNOWN status matches neither branch and leaves npaflag at its previous value. The
     * status is read afresh for each check and for the log line.
     */
    public static void setnpa(Context context) {
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
            npaflag=false;
        }
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            npaflag=true;
        }
        Log.d("consentStatus setting", "" + ConsentInformation.getInstance(context).getConsentStatus());
    }

}
