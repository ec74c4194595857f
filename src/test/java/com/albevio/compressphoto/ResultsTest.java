/*
 * Robolectric tests of the results screen reached by a real run: two JPEG pictures are stored in
 * an in-memory MediaStoreProvider, CompressImageActivity compresses them in the chosen format, and
 * TestSupport.follow opens DisplayImageActivity from the started intent. Each test then taps one
 * action and checks its effect on screen texts, toasts, MediaStore rows, written files, the app
 * database or the intents sent. RxJava io work runs on the calling thread so each action completes
 * before its assertions.
 */
package com.albevio.compressphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompareImageActivity;
import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.activities.DisplayImageActivity;
import com.albevio.compressphoto.activities.ImageDetailsActivity;
import com.albevio.compressphoto.helper.AppDatabase;
import com.albevio.compressphoto.host.FolderDocumentsProvider;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Results of a make-smaller run on two pictures: show, compare, save, replace and share. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * Filled by results with the stored uris, index for index with originalBytes.
     */
    private final Uri[] originals = new Uri[2];
    /**
     * Encoded once per test instance: 600 by 450 and 900 by 300, so a third of each side gives 200
     * by 150 and 300 by 100.
     */
    private final byte[][] originalBytes = {TestSupport.picture(600, 450, Bitmap.CompressFormat.JPEG),
            TestSupport.picture(900, 300, Bitmap.CompressFormat.JPEG)};

    @Before
    public void setUp() {
        TestSupport.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Picks two pictures, chooses the output format and runs make-smaller (small: a third of each side). */
    private DisplayImageActivity results(int formatRadio) throws Exception {
        MediaStoreProvider media = MediaStoreProvider.install();
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            originals[i] = media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Camera/", "p" + i + ".jpg",
                    "image/jpeg", 1000 + i, originalBytes[i]);
            images.add(new Image(originals[i]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressImageActivity.class).putExtra("images", images);
        CompressImageActivity compress = Robolectric.buildActivity(CompressImageActivity.class, intent).setup().get();
        TestSupport.idle();
        // linFormat reveals the formats and the radio picks one; the first card tap shows the
        // options and the second runs with the size choice left as it is.
        compress.findViewById(R.id.linFormat).performClick();
        compress.findViewById(formatRadio).performClick();
        compress.findViewById(R.id.card).performClick();
        compress.findViewById(R.id.card).performClick();
        TestSupport.idle();
        return TestSupport.follow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the screen's own, not of a list item that shares its id. */
    private static String header(Activity activity, int id) {
        ViewGroup lines = activity.findViewById(R.id.linMains);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (lines.getChildAt(i).getId() == id) {
                return ((TextView) lines.getChildAt(i)).getText().toString();
            }
        }
        // Fails with the id when no direct child of linMains carries it, instead of returning a
        // list item's text.
        throw new AssertionError(id);
    }

    private static List<CompressImageModel> compressed() {
        return ((MyApp) RuntimeEnvironment.getApplication()).getList();
    }

    @Test
    public void showsBothWithTotalsAndComparesEach() throws Exception {
        DisplayImageActivity display = results(R.id.rdJpg);
        RecyclerView recycler = display.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("2  photos", header(display, R.id.txtLength));
        // The original totals sum both stored byte arrays; the resolution shown is 900 X 300 and
        // the compressed one 300 X 100, a third of each side.
        assertEquals(AppConstants.getSize(originalBytes[0].length + originalBytes[1].length), header(display, R.id.txtSize));
        assertEquals("900 X 300", header(display, R.id.txtResolution));
        long size = compressed().get(0).getFile().length() + compressed().get(1).getFile().length();
        // The compressed total must be above zero and below the originals' total.
        assertTrue(size > 0 && size < originalBytes[0].length + originalBytes[1].length);
        assertEquals("2  photos", header(display, R.id.txtCompressesLength));
        assertEquals(AppConstants.getSize(size), header(display, R.id.txtCompressedSize));
        assertEquals("300 X 100", header(display, R.id.txtCompressedResolution));

        // Row 1 opens CompareImageActivity for the second picture; the compressed size text has no
        // space after "Size:", while the original's has one.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        CompareImageActivity compare = TestSupport.follow();
        assertEquals("Size:" + AppConstants.getSize(compressed().get(1).getFile().length()), text(compare, R.id.txtCompressedSize));
        assertEquals("300 X 100", text(compare, R.id.txtResolution));
        assertEquals("Size: " + AppConstants.getSize(originalBytes[1].length), text(compare, R.id.txtOriginalSize));
        assertEquals("900 X 300", text(compare, R.id.txtOriginalResolution));
        // Tapping the compressed image shows the zoom view; the first back only returns to the
        // scroll view and leaves the activity open.
        compare.findViewById(R.id.imgCompressed).performClick();
        assertTrue(compare.findViewById(R.id.photoView).isShown());
        compare.onBackPressed();
        assertTrue(compare.findViewById(R.id.scrollView).isShown());
        assertFalse(compare.isFinishing());
    }

    @Test
    public void jpgSaveGoesToPicturesAndJpgTabListsThem() throws Exception {
        DisplayImageActivity display = results(R.id.rdJpg);
        display.findViewById(R.id.linSave).performClick();
        TestSupport.idle();
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // A JPG save inserts one row per picture with relative_path Pictures/Compress Photo/.
        try (Cursor c = display.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.MIME_TYPE}, "relative_path=?", new String[]{"Pictures/Compress Photo/"}, null)) {
            assertEquals(2, c.getCount());
        }
        // After saving, the home screen is followed; its saved card opens ImageDetailsActivity,
        // whose first fragment's grid lists the two saved pictures.
        MainActivity home = TestSupport.follow();
        home.findViewById(R.id.cvSaved).performClick();
        FragmentActivity saved = TestSupport.follow();
        assertEquals(ImageDetailsActivity.class, saved.getClass());
        RecyclerView grid = saved.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvImage);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void pdfSaveNeedsANameAndWritesOnePageEach() throws Exception {
        DisplayImageActivity display = results(R.id.rdPdf);
        display.findViewById(R.id.linSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etName);
        // OK with an empty name sets an error on the field and keeps the dialog open.
        dialog.findViewById(R.id.txtOk).performClick();
        assertNotNull(name.getError());
        assertTrue(dialog.isShowing());
        name.setText("album");
        dialog.findViewById(R.id.txtOk).performClick();
        TestSupport.idle();
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/CompressPhoto/album.pdf");
        String body = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // The lookahead skips "/Type /Pages", so only page objects match; split with limit -1
        // keeps trailing pieces, so two matches give three pieces and the count is 2.
        assertEquals(2, body.split("/Type\\s*/Page(?!s)", -1).length - 1);
    }

    @Test
    public void gifSaveAsksForAFolderThenWritesFilesAndRows() throws Exception {
        DisplayImageActivity display = results(R.id.rdGif);
        display.findViewById(R.id.linSave).performClick();
        // A GIF save starts a tree picker; the test answers with the tree uri of a provider-served
        // folder.
        Intent picker = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        File folder = new File(display.getFilesDir(), "gifs");
        Uri tree = FolderDocumentsProvider.install(folder);
        shadowOf(display).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        TestSupport.idle();
        // The chosen tree uri is stored in AppPref, two files land in the folder, and two rows of
        // type gif go into the database.
        assertEquals(tree.toString(), AppPref.getSavedUri(display));
        assertEquals(2, folder.listFiles().length);
        assertEquals(2, AppDatabase.getAppDataBase(display).imageModelDao().getImageModel("gif").size());
    }

    @Test
    public void replaceWritesTheSmallerFilesOverTheOriginals() throws Exception {
        DisplayImageActivity display = results(R.id.rdJpg);
        display.findViewById(R.id.linReplace).performClick();
        TestSupport.idle();
        // Each original uri now returns its compressed file byte for byte, and that content must
        // be smaller than the stored original.
        assertEquals("2 images replaced", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = display.getContentResolver().openInputStream(originals[i])) {
                byte[] now = in.readAllBytes();
                assertArrayEquals(Files.readAllBytes(compressed().get(i).getFile().toPath()), now);
                assertTrue(now.length < originalBytes[i].length);
            }
        }
    }

    @Test
    public void shareSendsBothToAnyAppOrANamedOne() throws Exception {
        DisplayImageActivity display = results(R.id.rdJpg);
        display.findViewById(R.id.cardShare).performClick();
        // cardShare starts a chooser around ACTION_SEND_MULTIPLE with both uris under the app's
        // FileProvider authority.
        Intent send = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.albevio.compressphoto.provider", uris.get(0).getAuthority());

        // With the first named app missing a toast reports it; once a package is installed, linMsg
        // sends straight to it with both uris.
        display.findViewById(R.id.linWhatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(display.getPackageManager()).installPackage(packageInfo("com.facebook.orca"));
        display.findViewById(R.id.linMsg).performClick();
        send = TestSupport.nextStarted();
        assertEquals("com.facebook.orca", send.getPackage());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    private static PackageInfo packageInfo(String name) {
        // Only packageName is set, which is enough for the shadow package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
