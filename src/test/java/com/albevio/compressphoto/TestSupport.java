package com.albevio.compressphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.albevio.compressphoto.helper.AppDatabase;
import com.bumptech.glide.Glide;
import com.albevio.compressphoto.utils.AdConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app's static state reset, pictures, and the system's part in starting screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Static state outlives one test's application; the next test starts as a fresh process would. */
    public static void reset() {
        Glide.tearDown();
        ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        AdConstants.adCount = 0;
        AdConstants.npaflag = false;
        MainActivity.allbitmapsize = 0;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A real picture of the given size in the given format. */
    public static byte[] picture(int width, int height, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    /** The intent of the screen the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        Intent next = nextStarted();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
