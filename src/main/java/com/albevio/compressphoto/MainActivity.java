/*
 * Home screen that opens the app's other screens from five cards and settles ad consent on start,
 * before any ad is requested. checkConsent runs from initMethods and updates AdConstants.npaflag
 * through setnpa, and BackPressedAd reads that flag when it builds an interstitial request.
 * BackPressedAd is static so other screens can call it with their own activity. It shares
 * AdConstants.adCount with every caller, so ads are spaced by calls from any screen. Pressing back
 * here asks for confirmation and then closes every activity of the task.
 */
package com.albevio.compressphoto;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.activities.GalleryActivity;
import com.albevio.compressphoto.activities.ImageDetailsActivity;
import com.albevio.compressphoto.activities.ProHelpActivity;
import com.albevio.compressphoto.activities.ProVersionActivity;
import com.albevio.compressphoto.activities.SettingsActivity;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityMainBinding;
import com.albevio.compressphoto.databinding.DialogBackBinding;
import com.albevio.compressphoto.utils.AdConstants;
import com.albevio.compressphoto.utils.AdsTwoButtonDialogListener;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.MyApp;
import com.albevio.compressphoto.utils.adBackScreenListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Home screen. Also holds the compressed-bytes total and the shared back-screen interstitial.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sum of the compressed file sizes of the last run, filled by CompressImageActivity.
     */
    public static long allbitmapsize = 0;
    /**
     * Set in setBinding; setToolBar and initMethods read its views, so they depend on setBinding
     * having run first.
     */
    ActivityMainBinding binding;
    /**
     * Rebuilt with dialogBack on every back press, so each press shows a new dialog.
     */
    DialogBackBinding backBinding;
    Dialog dialogBack;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.app_name));
        // The back arrow is hidden on the home screen; leaving goes through onBackPressed instead.
        binding.tools.imgBack.setVisibility(View.GONE);
    }

    @Override
    protected void initMethods() {
        binding.cvCompress.setOnClickListener(this);
        binding.cvSaved.setOnClickListener(this);
        binding.cvSettings.setOnClickListener(this);
        binding.cvPro.setOnClickListener(this);
        binding.cvHelp.setOnClickListener(this);
        // Runs each time this screen initialises, so npaflag follows the stored consent status on
        // every start.
        checkConsent();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding's cards, and a click on any other view
        // does nothing.
        if (view == binding.cvCompress) {
            startActivity(new Intent(this, GalleryActivity.class));
        } else if (view == binding.cvSaved) {
            startActivity(new Intent(this, ImageDetailsActivity.class));
        } else if (view == binding.cvSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (view == binding.cvPro) {
            startActivity(new Intent(this, ProVersionActivity.class));
        } else if (view == binding.cvHelp) {
            startActivity(new Intent(this, ProHelpActivity.class));
        }
    }

    /**
     * Asks for the stored consent. While it is unknown the personalize dialog asks for it, and
     * the answer is stored and applied to npaflag.
     */
    private void checkConsent() {
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(AdConstants.publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only an UNKNOWN status asks the user; any stored answer goes straight to setnpa.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    AdConstants.showPersonalizeDialog(true, MainActivity.this, "Your privacy",
                            "We keep this app free by showing ads.",
                            "Can we use your data to show you ads that suit you?",
                            "You can change this choice later in Settings.",
                            new AdsTwoButtonDialogListener() {
                                @Override
                                public void onOk(boolean personalized) {
                                    // The answer is stored first and setnpa is called next, so
                                    // setnpa runs after the new status is in place.
                                    ConsentInformation.getInstance(MainActivity.this).setConsentStatus(personalized ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
                                    AdConstants.setnpa(MainActivity.this);
                                }

                                // Cancelling stores nothing and leaves npaflag as it was.
                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    AdConstants.setnpa(MainActivity.this);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update is only logged, and npaflag keeps the value it already had.
                Log.d("consentStatus", errorDescription);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Inflated without a parent because its root is handed to the Dialog as the content view.
        backBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_back, null, false);
        dialogBack = new Dialog(this);
        dialogBack.setContentView(backBinding.getRoot());
        // The transparent window background lets the layout's own shape show, and the window then
        // spans the screen's width with a height that fits the content.
        dialogBack.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBack.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();
            }
        });
        backBinding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();
                // finishAffinity closes this activity and every activity below it in the task, so
                // the app leaves in one step even when other screens are still stacked.
                finishAffinity();
            }
        });
        dialogBack.show();
    }

    /**
     * Calls BackScreen at once when ad-free or below adLimit calls since the last ad; otherwise
     * after an interstitial closes or fails.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        // The counter is shared by all screens and counts every call, including calls from ad-free
        // users.
        AdConstants.adCount++;
        // With adLimit 3, the first two calls since the last ad run BackScreen at once and the
        // third goes on to load an interstitial; an ad-free user always stops here.
        if (AppPref.IsAdsFree(activity) || AdConstants.adCount < AdConstants.adLimit) {
            listener.BackScreen();
            return;
        }
        // Reset before loading, so a failed load still starts a new round of adLimit calls.
        AdConstants.adCount = 0;
        AdManagerAdRequest adManagerAdRequest;
        // With npaflag set, the npa=1 extra on the AdMob adapter requests non-personalized ads.
        if (AdConstants.npaflag) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adManagerAdRequest = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adManagerAdRequest = new AdManagerAdRequest.Builder()
                    .build();
        }
        // Loads with the application context; the calling activity is only needed later, to show
        // the ad.
        AdManagerInterstitialAd.load(MyApp.getContext(),
                AdConstants.Ad_Full,
                adManagerAdRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                listener.BackScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                listener.BackScreen();
                            }
                        });
                        // Once the ad is shown, both outcomes, dismissal and failure to show, end
                        // in BackScreen.
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load skips the ad but still runs BackScreen, so the caller's
                        // next step always happens.
                        listener.BackScreen();
                    }
                });
    }
}
