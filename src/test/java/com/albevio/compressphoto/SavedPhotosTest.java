/*
 * Puts pictures in MediaStoreProvider and GIF files plus database rows in a
 * FolderDocumentsProvider folder, opens ImageDetailsActivity from the home card, then works
 * through its type cards. For each tab it checks the grid, the item popup, multi-select and the
 * ViewerActivity it starts. The helpers pick the single visible fragment in R.id.frame, lay out
 * its RecyclerView at a fixed size so item views exist, and derive counts from the empty-state
 * views. Deletes are checked both on screen and in storage: a content query for media, and the
 * folder file plus DAO rows for GIFs. A viewer's result is handed back through receiveResult,
 * because a started intent is only recorded and not run.
 */
package com.albevio.compressphoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albevio.compressphoto.activities.ImageDetailsActivity;
import com.albevio.compressphoto.activities.ViewerActivity;
import com.albevio.compressphoto.fragments.GIFFragment;
import com.albevio.compressphoto.fragments.JPGFragment;
import com.albevio.compressphoto.fragments.PDFFragment;
import com.albevio.compressphoto.fragments.PNGFragment;
import com.albevio.compressphoto.fragments.WEBPFragment;
import com.albevio.compressphoto.helper.AppDatabase;
import com.albevio.compressphoto.host.FolderDocumentsProvider;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.model.ImageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved photos and the viewer: files in the media stand-in and the GIF folder. */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {
    /**
     * Relative path where saved pictures are listed. Images under another folder such as
     * "Pictures/Other" must not appear in any tab.
     */
    private static final String PICTURES = "Pictures/Compress Photo";
    /**
     * Handle returned by install, used to add media rows with a chosen folder, name, type, date
     * and content.
     */
    private MediaStoreProvider media;
    /**
     * Folder under the app's files dir, registered as a document tree. The GIF tab reads its files
     * from here.
     */
    private File gifFolder;

    @Before
    public void setUp() {
        TestSupport.reset();
        media = MediaStoreProvider.install();
        // The folder is installed before any test writes to it, so documentUri can resolve files
        // inside it.
        gifFolder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gif");
        FolderDocumentsProvider.install(gifFolder);
        // The lists load on the io scheduler; run that part in place so idle() finishes it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Clears the io scheduler override so the trampoline does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    private Uri image(String dir, String name, long date) throws Exception {
        // The extension is taken after the first dot, so "old.jpg" gives "jpg". A name with
        // several dots would give everything after the first one.
        String ext = name.substring(name.indexOf('.') + 1);
        // png and webp are encoded in their own format and everything else as JPEG.
        Bitmap.CompressFormat format = ext.equals("png") ? Bitmap.CompressFormat.PNG
                : ext.equals("webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        // "jpg" maps to "image/jpeg"; other extensions become "image/" plus the extension, e.g.
        // "image/png". The date decides order, and tabs list the newest first.
        return media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dir, name,
                ext.equals("jpg") ? "image/jpeg" : "image/" + ext, date, TestSupport.picture(40, 30, format));
    }

    /** A GIF saved as the results screen does: the file in the chosen folder and a database row. */
    private ImageModel gif(String name, long date, boolean file) throws Exception {
        // With file false only the database row is written. This is the "gone.gif" case, which the
        // GIF tab is expected not to count.
        File gif = new File(gifFolder, name);
        if (file) {
            try (FileOutputStream out = new FileOutputStream(gif)) {
                // Only a GIF header is written; it is enough for the file to exist and be deleted.
                out.write("GIF89a".getBytes());
            }
        }
        // The row stores the document URI of the file, lowercase type "gif" and a fixed size
        // label.
        ImageModel row = new ImageModel(FolderDocumentsProvider.documentUri(gifFolder, gif).toString(), name, date, "gif", "1 KB");
        AppDatabase.getAppDataBase(RuntimeEnvironment.getApplication()).imageModelDao().addImageModel(row);
        return row;
    }

    private static List<ImageModel> gifRows() {
        // Queries the same lowercase "gif" type that gif() writes.
        return AppDatabase.getAppDataBase(RuntimeEnvironment.getApplication()).imageModelDao().getImageModel("gif");
    }

    private static boolean stored(Uri uri) {
        // One row means the item still exists; a deleted URI returns none. The cursor is closed by
        // try-with-resources.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount() == 1;
        }
    }

    private static ImageDetailsActivity open() {
        // Goes through the home screen's saved card so the real launch path is used. follow()
        // yields the screen the click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cvSaved).performClick();
        return TestSupport.follow();
    }

    /** Taps the type card at pos; returns the fragment then shown. */
    private static Fragment tab(ImageDetailsActivity activity, int pos) {
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(pos).performClick();
        // Idles the main looper so the fragment transaction from the card click has run before
        // fragments are inspected.
        TestSupport.idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Several tab fragments can sit in the frame at once. Exactly one may be visible, and
            // a second visible one fails the assertion.
            if (fragment.getId() == R.id.frame && !fragment.isHidden()) {
                assertTrue(shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. The fixed 1080x1800
     * size leaves room for the several items the tests tap by position.
     */
    private static RecyclerView grid(Fragment fragment) {
        RecyclerView grid = fragment.getView().findViewById(R.id.rvImage);
        // Called again before every use, so the children reflect the adapter's current data after
        // deletes.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1800);
        return grid;
    }

    private static int count(Fragment fragment) {
        // The empty state must be consistent: the message visible, the grid hidden and the icon
        // shown. Only then is 0 returned; otherwise the adapter's item count is used.
        boolean empty = fragment.getView().findViewById(R.id.txtNoImage).getVisibility() == View.VISIBLE;
        assertEquals(empty, fragment.getView().findViewById(R.id.rvImage).getVisibility() != View.VISIBLE);
        assertEquals(empty, fragment.getView().findViewById(R.id.imgNoDataIcon).isShown());
        return empty ? 0 : grid(fragment).getAdapter().getItemCount();
    }

    /** Opens the item's popup (image_menu) and picks the entry at index (0 delete, 1 share). */
    private static void popup(Fragment fragment, int item, int index) {
        grid(fragment).getChildAt(item).findViewById(R.id.ivMenu).performClick();
        TestSupport.idle();
        // The popup opens in its own window, so the last view registered with WindowManagerGlobal
        // is taken as its root.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView list = find(windows.get(windows.size() - 1), ListView.class, null);
        // Index is passed as both position and id.
        list.performItemClick(null, index, index);
        TestSupport.idle();
    }

    private static void deleteDialog(boolean ok) {
        // Uses the custom confirm dialog's txtOk and txtCancel views. The GIF popup's AlertDialog
        // uses buttons instead.
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.txtOk : R.id.txtCancel).performClick();
        TestSupport.idle();
    }

    /**
     * Depth-first search that returns the first match in pre-order, or null. With text given, the
     * match is cast to TextView, so type must be TextView or a subclass.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent shared() {
        // Sharing goes through a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachTabListsOnlyItsOwnTypeOrTheEmptyState() throws Exception {
        image(PICTURES, "old.jpg", 100);
        image(PICTURES, "new.jpg", 300);
        image("Pictures/Other", "elsewhere.jpg", 200);
        image(PICTURES, "one.png", 200);
        // The PDF goes into the Files collection under its own folder, not into Images.
        Uri pdf = media.add(MediaStore.Files.getContentUri("external"), "Documents/CompressPhoto", "doc.pdf",
                "application/pdf", 150, "%PDF-1.4".getBytes());
        gif("kept.gif", 100, true);
        gif("gone.gif", 200, false);
        // Expected counts: two JPGs (elsewhere.jpg excluded), one PNG, no WEBP so the empty state
        // shows, one PDF, and one GIF because gone.gif has no file.
        ImageDetailsActivity activity = open();

        // Arrays are indexed by card position: 0 JPG, 1 PNG, 2 WEBP, 3 PDF, 4 GIF.
        Class<?>[] types = {JPGFragment.class, PNGFragment.class, WEBPFragment.class, PDFFragment.class, GIFFragment.class};
        int[] counts = {2, 1, 0, 1, 1};
        // JPG is visited last, so switching back to it from another tab is also checked.
        for (int pos : new int[]{1, 2, 3, 4, 0}) {
            Fragment fragment = tab(activity, pos);
            assertSame(types[pos], fragment.getClass());
            // The fragment's simple name is the assertion message.
            assertEquals(types[pos].getSimpleName(), counts[pos], count(fragment));
        }

        // A PDF opens in the device's viewer.
        grid(tab(activity, 3)).getChildAt(0).performClick();
        // The PDF tap starts ACTION_VIEW with the stored URI and an explicit type.
        Intent view = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pdf, view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void recreatedScreenHoldsEachTabOnce() throws Exception {
        image(PICTURES, "one.png", 100);
        // Builds the screen directly, without the home card.
        ActivityController<ImageDetailsActivity> controller = Robolectric.buildActivity(ImageDetailsActivity.class).setup();
        TestSupport.idle();
        tab(controller.get(), 1);
        // After recreation the fragment manager restores the tab fragments. Five in the frame
        // means one per card, with none added twice by onCreate.
        controller.recreate();
        TestSupport.idle();
        int inFrame = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            inFrame += fragment.getId() == R.id.frame ? 1 : 0;
        }
        assertEquals(5, inFrame);
        // The restored screen still switches tabs and loads its list.
        assertSame(JPGFragment.class, tab(controller.get(), 0).getClass());
        assertEquals(1, count(tab(controller.get(), 1)));
    }

    @Test
    public void viewerOpensAtTheTappedItemAndItsDeleteRemovesIt() throws Exception {
        // With dates 100 and 300 the grid shows new.webp first, so position 1 is old.webp.
        Uri old = image(PICTURES, "old.webp", 100);
        Uri newer = image(PICTURES, "new.webp", 300);
        ImageDetailsActivity activity = open();
        Fragment webp = tab(activity, 2);
        grid(webp).getChildAt(1).performClick();
        Intent request = TestSupport.nextStarted();
        assertEquals(ViewerActivity.class.getName(), request.getComponent().getClassName());
        List<String> listed = new ArrayList<>();
        for (ImageModel model : (ArrayList<ImageModel>) request.getSerializableExtra("imageModelList")) {
            listed.add(model.getImageUri());
        }
        // The viewer receives the whole list, newest first, not only the tapped item.
        assertEquals(Arrays.asList(newer.toString(), old.toString()), listed);

        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, request).setup().get();
        // The pager opens at the tapped position.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.fullView)).getCurrentItem());
        viewer.findViewById(R.id.imgBack).performClick();
        assertTrue(viewer.isFinishing());
        // Back finishes the viewer without deleting, and the list still holds two items.
        shadowOf(activity).receiveResult(request, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(2, count(webp));

        grid(webp).getChildAt(1).performClick();
        request = TestSupport.nextStarted();
        viewer = Robolectric.buildActivity(ViewerActivity.class, request).setup().get();
        // Deletes the current page, old.webp, from the viewer's menu.
        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        deleteDialog(true);
        assertTrue(viewer.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // The returned result makes the grid reload, and only the deleted item leaves storage.
        TestSupport.idle();
        assertFalse(stored(old));
        assertTrue(stored(newer));
        assertEquals(1, count(webp));
    }

    @Test
    public void popupSharesAndDeletesOnlyAfterOk() throws Exception {
        Uri png = image(PICTURES, "one.png", 100);
        Fragment fragment = tab(open(), 1);
        // Popup index 1 is share. It sends the item's own URI as EXTRA_STREAM.
        popup(fragment, 0, 1);
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(png, send.getParcelableExtra(Intent.EXTRA_STREAM));

        popup(fragment, 0, 0);
        // Cancel leaves both storage and the grid unchanged.
        deleteDialog(false);
        assertTrue(stored(png));
        assertEquals(1, count(fragment));

        popup(fragment, 0, 0);
        deleteDialog(true);
        assertFalse(stored(png));
        // After the last item is deleted, count reads the empty state.
        assertEquals(0, count(fragment));
    }

    @Test
    public void multiSelectSharesAndDeletesTheSelection() throws Exception {
        // Dates 300, 200, 100 order the grid a, b, c.
        Uri a = image(PICTURES, "a.jpg", 300);
        Uri b = image(PICTURES, "b.jpg", 200);
        Uri c = image(PICTURES, "c.jpg", 100);
        ImageDetailsActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        Fragment jpg = tab(activity, 0);

        // A long click starts selection mode with a. Tapping position 2 adds c, and the title
        // counts them.
        grid(jpg).getChildAt(0).performLongClick();
        assertNotNull(find(screen, TextView.class, "1 selected"));
        grid(jpg).getChildAt(2).performClick();
        assertNotNull(find(screen, TextView.class, "2 selected"));
        find(screen, TextView.class, "Share").performClick();
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Shares both picked items with SEND_MULTIPLE, in the order they were picked.
        assertEquals(Arrays.asList(a, c), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Selects a and b this time; only c survives the delete.
        grid(jpg).getChildAt(0).performLongClick();
        grid(jpg).getChildAt(1).performClick();
        assertNotNull(find(screen, TextView.class, "2 selected"));
        find(screen, TextView.class, "Delete").performClick();
        deleteDialog(true);
        assertFalse(stored(a));
        assertFalse(stored(b));
        assertTrue(stored(c));
        assertEquals(1, count(jpg));
    }

    @Test
    public void gifTabDeletesFileAndRowFromPopupAndViewer() throws Exception {
        ImageModel older = gif("older.gif", 100, true);
        // The newer GIF is listed first, so position 1 is older.gif.
        ImageModel newer = gif("newer.gif", 200, true);
        ImageDetailsActivity activity = open();
        Fragment fragment = tab(activity, 4);

        // The GIF popup confirms with an AlertDialog. Its negative button keeps both the file and
        // the row.
        popup(fragment, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, count(fragment));
        popup(fragment, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(new File(gifFolder, "older.gif").exists());
        assertEquals(Arrays.asList(newer), gifRows());
        assertEquals(1, count(fragment));

        // The remaining item is deleted from the viewer, which must also remove the file and the
        // row, leaving the empty state.
        grid(fragment).getChildAt(0).performClick();
        Intent request = TestSupport.nextStarted();
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, request).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        deleteDialog(true);
        shadowOf(activity).receiveResult(request, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        TestSupport.idle();
        assertFalse(new File(gifFolder, "newer.gif").exists());
        assertTrue(gifRows().isEmpty());
        assertEquals(0, count(fragment));
    }
}
