/*
 * Abstract activity base that runs three subclass hooks in a fixed order inside onCreate: binding
 * first, then toolbar, then the remaining setup. It owns a CompositeDisposable for collecting Rx
 * subscriptions. That container is disposed in onDestroy rather than onStop, so subscriptions stay
 * alive while the activity is merely stopped.
 */
package com.albevio.compressphoto.baseClass;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {
    public CompositeDisposable disposable = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding();
        setToolBar();
        initMethods();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("Thread1234 ", "disposable !!!!!");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("Thread1234 ", "onStop !!!!!");
        // Once disposed, a CompositeDisposable disposes anything added to it later, so nothing
        // should be added after this point.
        disposable.dispose();
    }

    protected abstract void setBinding();
    protected abstract void setToolBar();
    protected abstract void initMethods();

}
