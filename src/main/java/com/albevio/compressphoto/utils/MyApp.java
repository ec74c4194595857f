/*
 * Application subclass that stores itself and its context in static fields at startup and starts
 * the Mobile Ads SDK. It also keeps lists and a bitmap as shared in-memory state. getBillingClient
 * builds one billing client on its first call, from the stored context, and reuses it afterwards.
 */
package com.albevio.compressphoto.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    /**
     * These fields live on the application object, so every component that reaches this instance
     * shares the same lists and bitmap; nothing here is persisted across process restarts.
     */
    public List<CompressImageModel> list = new ArrayList<>();
    private static MyApp mInstance;
    static Context context;
    Bitmap bitmap;
    public List<Image> imageList;
    static BillingClient billingClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext and getBillingClient both rely on this static being set, so they give a
        // usable result only after onCreate has run.
        context = this;
        mInstance = this;
        // Initialisation runs asynchronously, and its completion callback is empty, so no code
        // here waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public List<CompressImageModel> getList() {
        return list;
    }

    public void setList(List<CompressImageModel> list) {
        this.list = list;
    }

    public static Context getContext() {
        return context;
    }

    public static BillingClient getBillingClient() {
        // The client is built once and cached, and later calls return the same instance whatever
        // its connection state.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                        }
                    }).enablePendingPurchases().build();
        }

        return billingClient;
    }
}
