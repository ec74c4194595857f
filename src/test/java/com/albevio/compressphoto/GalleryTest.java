/*
 * Robolectric tests of GalleryActivity's two ways to hand pictures to the compress screen. The
 * album tab reads pictures from an in-memory MediaStoreProvider, keeps one selection across albums
 * and sends ImageInfo items under "imageList"; the browse tab starts a document picker and sends
 * Image items under "images". Each path is followed into CompressImageActivity to check the count
 * it shows, with RxJava io work run on the calling thread.
 */
package com.albevio.compressphoto;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.activities.GalleryActivity;
import com.albevio.compressphoto.fragments.SAFFragment;
import com.albevio.compressphoto.host.FolderDocumentsProvider;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.model.ImageInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    GalleryActivity gallery;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Trampoline runs io-scheduled loading at once, so the lists are filled by the time open
        // returns; tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void open() {
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestSupport.idle();
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only after measure and layout, so the list gets a fixed 1080 by 1920 size
        // before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int id, int position) {
        row(gallery.findViewById(id), position).performClick();
        TestSupport.idle();
    }

    @Test
    public void selectionAcrossAlbumsGoesToCompress() throws IOException {
        MediaStoreProvider media = MediaStoreProvider.install();
        byte[] jpg = TestSupport.picture(40, 30, Bitmap.CompressFormat.JPEG);
        // Two pictures go under AlbumA and one under AlbumB; the album rows list AlbumA first,
        // with a count of 2.
        Uri a1 = media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/AlbumA/", "a1.jpg", "image/jpeg", 300, jpg);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/AlbumA/", "a2.jpg", "image/jpeg", 200, jpg);
        Uri b1 = media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/AlbumB/", "b1.jpg", "image/jpeg", 100, jpg);
        open();

        View albumA = row(gallery.findViewById(R.id.videoListAlbums), 0);
        assertEquals("AlbumA", ((TextView) albumA.findViewById(R.id.txtName)).getText().toString());
        assertEquals("2", ((TextView) albumA.findViewById(R.id.txtAlbumCount)).getText().toString());
        assertEquals("AlbumB", ((TextView) row(gallery.findViewById(R.id.videoListAlbums), 1).findViewById(R.id.txtName)).getText().toString());

        // Opening an album shows its pictures under a ".../ AlbumA" title; tapping row 0 selects
        // one, and the menu's action view counts it.
        tap(R.id.videoListAlbums, 0);
        assertEquals(".../ AlbumA", ((TextView) gallery.findViewById(R.id.folderName)).getText().toString());
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.videoList)).getAdapter().getItemCount());
        tap(R.id.videoList, 0);
        View next = gallery.binding.tools.toolBar.getMenu().findItem(R.id.next).getActionView();
        assertEquals("Count 1", ((TextView) next.findViewById(R.id.txtCount)).getText().toString());

        // Back returns to the album list without dropping the selection, so a pick in AlbumB
        // raises the count to 2.
        gallery.binding.tools.imgBack.performClick();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.relAlbimList).getVisibility());
        tap(R.id.videoListAlbums, 1);
        tap(R.id.videoList, 0);
        assertEquals("Count 2", ((TextView) next.findViewById(R.id.txtCount)).getText().toString());

        // The card in the action view finishes the gallery and starts the next screen with
        // "boolean" true and the picks in selection order, a1 then b1; following that intent shows
        // two photos.
        next.findViewById(R.id.card).performClick();
        assertTrue(gallery.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("boolean", false));
        ArrayList<ImageInfo> list = intent.getParcelableArrayListExtra("imageList");
        assertEquals(Arrays.asList(a1, b1), Arrays.asList(list.get(0).getUri(), list.get(1).getUri()));
        CompressImageActivity compress = TestSupport.follow();
        assertEquals("2  photos", ((TextView) compress.findViewById(R.id.txtLength)).getText().toString());
    }

    @Test
    public void browseHandsOneOrSeveralPicksToCompress() throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        // The provider serves this folder; three PNGs 60, 70 and 80 pixels wide by 30 high are
        // written into it and addressed by document uri.
        FolderDocumentsProvider.install(folder);
        Uri[] uris = new Uri[3];
        for (int i = 0; i < 3; i++) {
            File file = new File(folder, "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(TestSupport.picture(60 + i * 10, 30, Bitmap.CompressFormat.PNG));
            }
            uris[i] = FolderDocumentsProvider.documentUri(folder, file);
        }

        // A single pick comes back as the intent's data; several come back as ClipData, whose last
        // item is uris[2].
        Intent one = new Intent().setData(uris[0]).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals("1  photo", pick(one, 1, uris[0]));
        ClipData clip = ClipData.newRawUri("", uris[0]);
        clip.addItem(new ClipData.Item(uris[1]));
        clip.addItem(new ClipData.Item(uris[2]));
        Intent several = new Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        several.setClipData(clip);
        assertEquals("3  photos", pick(several, 3, uris[2]));
    }

    /** Picks through the BROWSE tab; returns the count text the compress screen shows. */
    private String pick(Intent result, int count, Uri last) {
        open();
        // Page 1 of the view pager is the browse tab; its SAFFragment is the last match among the
        // activity's fragments.
        gallery.binding.viewPager.setCurrentItem(1);
        TestSupport.idle();
        SAFFragment saf = null;
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SAFFragment) {
                saf = (SAFFragment) fragment;
            }
        }
        saf.getView().findViewById(R.id.cardBrowse).performClick();
        // Browse starts a chooser around an ACTION_OPEN_DOCUMENT intent; the result is delivered
        // against that chooser, after which the gallery finishes and the started intent carries
        // the picks in order.
        Intent chooser = shadowOf(gallery).peekNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(gallery).receiveResult(chooser, android.app.Activity.RESULT_OK, result);
        assertTrue(gallery.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ArrayList<Image> images = intent.getParcelableArrayListExtra("images");
        assertEquals(count, images.size());
        assertEquals(last, images.get(count - 1).getImageUri());
        CompressImageActivity compress = TestSupport.follow();
        return ((TextView) compress.findViewById(R.id.txtLength)).getText().toString();
    }
}
