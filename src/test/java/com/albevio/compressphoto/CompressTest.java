/*
 * Robolectric tests that drive the compress screen only through taps on its views, with pictures
 * stored in an in-memory MediaStoreProvider installed before each test. Each test opens
 * CompressImageActivity with an "images" list, makes its choices and taps the card twice: the
 * first tap shows the option card or a dialog, the second runs the work. RxJava io work is swapped
 * for the trampoline scheduler so a run completes inside the tap. Results are read from MyApp's
 * list, from the written files' leading bytes and bounds, and from the intent that starts
 * DisplayImageActivity.
 */
package com.albevio.compressphoto;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.activities.DisplayImageActivity;
import com.albevio.compressphoto.activities.ProVersionActivity;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.Constants;
import com.albevio.compressphoto.utils.MyApp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    /**
     * A fresh store installed by setUp; put adds encoded pictures to it under one album path.
     */
    MediaStoreProvider media;
    CompressImageActivity screen;

    @Before
    public void setUp() {
        TestSupport.reset();
        media = MediaStoreProvider.install();
        // Trampoline runs io-scheduled work at once on the calling thread, so assertions right
        // after a tap see the finished run; tearDown resets the plugins so later tests get the
        // normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Uri put(String name, int width, int height, Bitmap.CompressFormat format) throws IOException {
        // The mime type follows the format: PNG gets image/png, any other format image/jpeg.
        return media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/AlbumA/", name,
                format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg", 100,
                TestSupport.picture(width, height, format));
    }

    /** Opens the compress screen as the browse tab does. */
    private void open(Uri... uris) {
        ArrayList<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            images.add(new Image(uri));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressImageActivity.class)
                .putParcelableArrayListExtra("images", images);
        // setup() takes the activity through create, start and resume before any of its views are
        // read.
        screen = Robolectric.buildActivity(CompressImageActivity.class, intent).setup().get();
        TestSupport.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void tapRow(int id, int position) {
        RecyclerView list = screen.findViewById(id);
        // A RecyclerView creates no rows until it is measured and laid out, so it gets an exact
        // 1080 by 1920 size first; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    private static void tapIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** The files the last run wrote, each checked for its extension and the encoding's magic bytes. */
    private static List<CompressImageModel> written(String extension, String magic) throws IOException {
        List<CompressImageModel> list = ((MyApp) RuntimeEnvironment.getApplication()).getList();
        for (CompressImageModel model : list) {
            assertTrue(model.getFile().getName().endsWith("." + extension));
            byte[] bytes = Files.readAllBytes(model.getFile().toPath());
            // ISO_8859_1 maps each byte to one char, so the regex can match raw bytes; 12 bytes
            // cover every magic used here, and a shorter file makes this constructor throw.
            String head = new String(bytes, 0, 12, StandardCharsets.ISO_8859_1);
            assertTrue(extension + " starts " + head, head.matches(magic));
        }
        return list;
    }

    private static String bounds(CompressImageModel model) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header and fills outWidth and outHeight without
        // building a bitmap; a file that cannot be decoded leaves both at -1, giving "-1x-1".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(model.getFile().getPath(), options);
        return options.outWidth + "x" + options.outHeight;
    }

    /** The results screen the finished run started. */
    private static Intent results() {
        Intent next = TestSupport.nextStarted();
        assertEquals(DisplayImageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * (?s) lets . cross line-break bytes; the pattern requires the three-byte JPEG start-of-image
     * marker at the front.
     */
    private static final String JPEG = "(?s)\u00ff\u00d8\u00ff.*";

    @Test
    public void totalsFollowAddAndDelete() throws IOException {
        // Only tall is opened; wide is stored now so the picker result can hand it back later.
        Uri wide = put("wide.jpg", 1200, 900, Bitmap.CompressFormat.JPEG);
        Uri tall = put("tall.png", 800, 1000, Bitmap.CompressFormat.PNG);
        long wideSize = TestSupport.picture(1200, 900, Bitmap.CompressFormat.JPEG).length;
        long tallSize = TestSupport.picture(800, 1000, Bitmap.CompressFormat.PNG).length;
        open(tall);
        assertEquals("1  photo", text(R.id.txtLength));
        assertEquals("800 X 1000", text(R.id.txtResolution));

        tap(R.id.imgAdd);
        // Tapping add first asks for storage permissions under REQUEST_PERM_FILE; the test grants
        // both and calls onRequestPermissionsResult itself, after which the screen starts a picker
        // for REQUEST_CODE_GALLERY.
        assertEquals(Constants.REQUEST_PERM_FILE, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        screen.onRequestPermissionsResult(Constants.REQUEST_PERM_FILE, both, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Constants.REQUEST_CODE_GALLERY, shadowOf(screen).peekNextStartedActivityForResult().requestCode);
        // Returning wide as the picker's data adds it: the size becomes the sum of both files, and
        // the resolution texts follow the added 1200 by 900 picture, whose third is 400 by 300.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(wide));
        TestSupport.idle();
        assertEquals("2  photos", text(R.id.txtLength));
        assertEquals(AppConstants.getSize(wideSize + tallSize), text(R.id.txtSize));
        assertEquals("1200 X 900", text(R.id.txtResolution));
        assertEquals("Acceptable quality (400 x 300)", text(R.id.txtSmallSize));

        // Row 1 is the added picture; tapping it shows the delete dialog, and OK drops it,
        // bringing every total back to tall alone.
        tapRow(R.id.recycler, 1);
        tapIn(ShadowDialog.getLatestDialog(), R.id.txtOk);
        assertEquals("1  photo", text(R.id.txtLength));
        assertEquals(AppConstants.getSize(tallSize), text(R.id.txtSize));
        assertEquals("800 X 1000", text(R.id.txtResolution));
    }

    @Test
    public void makeSmallerSmallMediumLarge() throws IOException {
        Uri picture = put("a.jpg", 1200, 900, Bitmap.CompressFormat.JPEG);
        int[] choices = {R.id.linSmall, R.id.linMedium, R.id.linLarge};
        String[] sizes = {"400x300", "600x450", "900x675"};
        // Each pass reopens the screen on the same stored picture; the expected bounds are a
        // third, a half and three quarters of 1200 by 900, and each choice sends quality 90 to the
        // results screen and finishes this one.
        for (int i = 0; i < 3; i++) {
            open(picture);
            tap(R.id.card);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.cardCompress).getVisibility());
            tap(choices[i]);
            tap(R.id.card);
            List<CompressImageModel> out = written("jpg", JPEG);
            assertEquals(1, out.size());
            assertEquals(sizes[i], bounds(out.get(0)));
            assertEquals(90, results().getIntExtra("quality", 0));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void fileThatCannotBeWrittenIsLeftOut() throws IOException {
        open(put("a.jpg", 1200, 900, Bitmap.CompressFormat.JPEG));
        // A plain file where the temp folder belongs makes each write fail.
        File temp = AppConstants.getTemp(screen);
        AppConstants.deleteTempFile(screen);
        assertTrue(temp.delete() && temp.createNewFile());
        tap(R.id.card);
        tap(R.id.card);
        // An empty list means the picture whose write failed is dropped, not listed with a missing
        // file.
        assertTrue(((MyApp) RuntimeEnvironment.getApplication()).getList().isEmpty());
    }

    @Test
    public void resolutionPresetFitsEachImage() throws IOException {
        // The expected bounds match fitting each picture into 1024 by 768 with its ratio kept:
        // 1200 by 900 scales by min(1024/1200, 768/900) to 1024 by 768, and 900 by 1200 scales by
        // min(1024/900, 768/1200) = 0.64 to 576 by 768.
        open(put("a.jpg", 1200, 900, Bitmap.CompressFormat.JPEG), put("b.png", 900, 1200, Bitmap.CompressFormat.PNG));
        tap(R.id.cardResolution);
        tap(R.id.card);
        tapRow(R.id.recyclerQuality, 3);
        tap(R.id.card);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardQuality).getVisibility());
        // The quality card appears after the resolution step; medium sends quality 80.
        tap(R.id.rdMedium);
        tap(R.id.card);
        List<CompressImageModel> out = written("jpg", JPEG);
        assertEquals("1024x768", bounds(out.get(0)));
        assertEquals("576x768", bounds(out.get(1)));
        assertEquals(80, results().getIntExtra("quality", 0));
    }

    @Test
    public void customResolutionChecksValuesAndKeepsRatio() throws IOException {
        open(put("a.jpg", 1200, 900, Bitmap.CompressFormat.JPEG));
        tap(R.id.cardResolution);
        tap(R.id.card);
        tap(R.id.rdCustomResolution);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.etWidth);
        EditText height = dialog.findViewById(R.id.etHeight);
        // Empty, 99 and 7002 are each refused: the dialog stays and the width field gets an error;
        // clearing the error first makes sure the assertion sees a new one.
        for (String refused : new String[]{"", "99", "7002"}) {
            width.setText(refused);
            width.setError(null);
            tapIn(dialog, R.id.txtOk);
            assertTrue(refused, dialog.isShowing());
            assertTrue(width.getError() != null);
        }
        // With the ratio kept, width 800 gives height 800 × 900 / 1200 = 600, and height 300 gives
        // width 300 × 1200 / 900 = 400.
        width.setText("800");
        assertEquals("600", height.getText().toString());
        height.setText("300");
        assertEquals("400", width.getText().toString());
        // Tapping linRatio unlinks the fields, so width 1000 leaves the height at 300.
        tapIn(dialog, R.id.linRatio);
        width.setText("1000");
        assertEquals("300", height.getText().toString());
        width.setText("800");
        height.setText("600");
        // 800 by 600 passes, closes the dialog and shows in txtCustomResolution.
        tapIn(dialog, R.id.txtOk);
        assertFalse(dialog.isShowing());
        assertEquals("800 X 600", text(R.id.txtCustomResolution));

        tap(R.id.card);
        tap(R.id.customQuality);
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(4);
        assertEquals("10%", text(R.id.txtProgress));
        tap(R.id.card);
        assertEquals("800x600", bounds(written("jpg", JPEG).get(0)));
        assertEquals(10, results().getIntExtra("quality", 0));
    }

    @Test
    public void noCompressKeepsSizeInEachFormat() throws IOException {
        // A 300 by 200 PNG is written unscaled in each format; the GIF and PDF choices still leave
        // files that begin with the JPEG marker, while the imageType extra names the chosen
        // extension.
        Uri picture = put("a.png", 300, 200, Bitmap.CompressFormat.PNG);
        int[] choices = {R.id.rdJpg, R.id.rdpng, R.id.rdWebp, R.id.rdGif, R.id.rdPdf};
        String[] extensions = {"jpg", "png", "webp", "gif", "pdf"};
        String[] magics = {JPEG, "(?s)\u0089PNG.*", "(?s)RIFF....WEBP", JPEG, JPEG};
        for (int i = 0; i < 5; i++) {
            open(picture);
            tap(choices[i]);
            tap(R.id.cardNoCompress);
            tap(R.id.card);
            assertEquals("300x200", bounds(written(extensions[i], magics[i]).get(0)));
            assertEquals(extensions[i], results().getStringExtra("imageType"));
        }
    }

    @Test
    public void overFiveImagesNeedAnAdOrAdFree() throws IOException {
        Uri[] six = new Uri[6];
        for (int i = 0; i < 6; i++) {
            six[i] = put("p" + i + ".jpg", 120, 90, Bitmap.CompressFormat.JPEG);
        }
        open(six);
        // With six pictures and ads not turned off, the card tap shows a dialog; buying opens
        // ProVersionActivity and leaves this screen as it was, so the next tap shows the dialog
        // again.
        tap(R.id.card);
        tapIn(ShadowDialog.getLatestDialog(), R.id.linBuyPremium);
        assertEquals(ProVersionActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        tap(R.id.card);
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        // Watching the ad closes the dialog and shows the options, after which all six are
        // written.
        tapIn(premium, R.id.linWatchAd);
        assertFalse(premium.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardCompress).getVisibility());
        tap(R.id.card);
        assertEquals(6, written("jpg", JPEG).size());
        results();

        // With the ads-free flag stored, a tap on the reopened screen shows no new dialog, so the
        // latest dialog is still the earlier one, and the options appear at once.
        AppPref.setIsAdsFree(RuntimeEnvironment.getApplication(), true);
        open(six);
        Dialog last = ShadowDialog.getLatestDialog();
        tap(R.id.card);
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardCompress).getVisibility());
    }

    @Test
    public void stopEndsRunEarly() throws IOException {
        Uri picture = put("a.jpg", 120, 90, Bitmap.CompressFormat.JPEG);
        // Four entries for one uri give four work items from one stored file.
        open(picture, picture, picture, picture);
        tap(R.id.card);
        TextView title = screen.findViewById(R.id.txtProgresstitle);
        // The watcher taps stop the moment the progress title starts with "Please wait", so the
        // run halts after one file is written.
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("Please wait")) {
                    screen.findViewById(R.id.btnStop).performClick();
                }
            }
        });
        tap(R.id.card);
        // After a stop, exactly one file is listed, the card is enabled again, the progress bar is
        // gone, no results screen is started and the screen stays open.
        assertEquals(1, ((MyApp) RuntimeEnvironment.getApplication()).getList().size());
        assertTrue(screen.findViewById(R.id.card).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertNull(TestSupport.nextStarted());
        assertFalse(screen.isFinishing());
    }
}
