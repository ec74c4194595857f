/*
 * Lets the user buy the ad-free upgrade and records it in AppPref once the store reports it as
 * purchased. initMethods stops early for users who are already ad-free. Otherwise it connects the
 * shared BillingClient from MyApp, enables the buy button after a successful setup and checks for
 * existing purchases. buy looks up the product's details and opens the store's purchase screen,
 * and queryPurchases, which runs again in onResume, picks up the result.
 */
package com.albevio.compressphoto.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityProVersionBinding;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.MyApp;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

/**
 * Sells the ad-free upgrade through the store. Until the store answers, buying is unavailable.
 */
public class ProVersionActivity extends BaseActivity {

    /**
     * The app's own in-app product id for the ad-free upgrade.
     */
    static final String SKU_ADS_FREE = "ads_free";
    ActivityProVersionBinding binding;
    /**
     * Stays null for a user who was already ad-free, since initMethods returns before assigning
     * it; onResume checks for that.
     */
    BillingClient billingClient;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText("Pro version");
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {
        // An ad-free user sees the status at once, and no connection to the store is made.
        if (AppPref.IsAdsFree(this)) {
            showAdsFree();
            return;
        }
        binding.layoutPro.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        billingClient = MyApp.getBillingClient();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup enables buying and checks earlier purchases, so an
                // upgrade bought before switches this screen to ad-free without pressing buy.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    binding.layoutPro.txtStatus.setText("Remove all ads for good.");
                    binding.layoutPro.btnBuy.setEnabled(true);
                    queryPurchases();
                } else {
                    showUnavailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection disables the button again.
                showUnavailable();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApp's purchase listener is empty, so a finished purchase is picked up here when the
        // store's screen closes.
        if (billingClient != null && billingClient.isReady()) {
            queryPurchases();
        }
    }

    private void buy() {
        // Checks again because the connection can drop after setup succeeded.
        if (!billingClient.isReady()) {
            showUnavailable();
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SKU_ADS_FREE))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Only the first details entry is used, since the query asks for the single ads_free
            // product; an error or an empty list shows the unavailable status.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
            } else {
                showUnavailable();
            }
        });
    }

    private void queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            // Any purchase that lists ads_free in the PURCHASED state turns the flag on; pending
            // purchases and other states are ignored.
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(SKU_ADS_FREE) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    AppPref.setIsAdsFree(this, true);
                    // A purchase not yet acknowledged is acknowledged here with an empty callback;
                    // one already acknowledged is skipped.
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                        });
                    }
                    showAdsFree();
                }
            }
        });
    }

    private void showAdsFree() {
        binding.layoutPro.txtStatus.setText("You have the ad-free version.");
        // Also used before billing is set up, so the button stays off for users who already own
        // the upgrade.
        binding.layoutPro.btnBuy.setEnabled(false);
    }

    private void showUnavailable() {
        binding.layoutPro.txtStatus.setText("Buying is unavailable right now.");
        binding.layoutPro.btnBuy.setEnabled(false);
    }
}
