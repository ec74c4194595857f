/*
 * Checks four app rules under Robolectric: the size label from AppConstants.getSize, ImageModel
 * equality after a parcel round trip, the image DAO's add, query, duplicate and delete behaviour,
 * and the fit that CompressImageActivity.customWidth computes. Every test starts with
 * TestSupport.reset(), and the DAO test's exact-list checks depend on starting from that same
 * state.
 */
package com.albevio.compressphoto;

import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

import com.albevio.compressphoto.Interface.ImageModelDao;
import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.helper.AppDatabase;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void sizeTurnsToMegabytesAboveOneMegabyte() {
        // 512000 / 1024 gives "500 KB". Exactly 1024 * 1024 bytes still reads "1024 KB", so the
        // switch happens only above one megabyte.
        assertEquals("500 KB", AppConstants.getSize(512000));
        assertEquals("1024 KB", AppConstants.getSize(1024 * 1024));
        // One byte over the boundary prints megabytes with two decimals. 1536 KB is 1.5 MB, shown
        // as "1.50 MB".
        assertEquals("1.00 MB", AppConstants.getSize(1024 * 1024 + 1));
        assertEquals("1.50 MB", AppConstants.getSize(1536 * 1024));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void imageModelEqualByUriAfterIntentRoundTrip() {
        ImageModel model = new ImageModel("content://x/1", "a.gif", 5L, "GIF", "1 KB");
        // Uses the same extra key that the saved-photos grid uses for its viewer request.
        Intent sent = new Intent().putExtra("imageModelList", new ArrayList<>(Arrays.asList(model)));
        Parcel parcel = Parcel.obtain();
        // Writing and reading the Intent through a Parcel serializes the list, so the element that
        // comes back is a new object.
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        List<ImageModel> list = (List<ImageModel>) received.getSerializableExtra("imageModelList");
        // Because the copy is a distinct instance, the next two checks can pass only through
        // ImageModel.equals. indexOf relies on the same equals.
        assertNotSame(model, list.get(0));
        assertEquals(model, list.get(0));
        assertEquals(0, list.indexOf(model));
        // Differs from the model only in its URI.
        assertNotEquals(model, new ImageModel("content://x/2", "a.gif", 5L, "GIF", "1 KB"));
    }

    @Test
    public void daoAddsGetsByTypeDeletesAndRefusesSecondAdd() {
        ImageModelDao dao = AppDatabase.getAppDataBase(RuntimeEnvironment.getApplication()).imageModelDao();
        ImageModel gif = new ImageModel("content://x/1", "a.gif", 5L, "GIF", "1 KB");
        // Two rows of different types. The query by "GIF" must return only the first one.
        dao.addImageModel(gif);
        dao.addImageModel(new ImageModel("content://x/2", "b.jpg", 6L, "JPG", "2 KB"));
        assertEquals(Arrays.asList(gif), dao.getImageModel("GIF"));
        // Adding an equal row again is refused by a database constraint rather than silently
        // replaced.
        assertThrows(SQLiteConstraintException.class, () -> dao.addImageModel(gif));
        // Deleting the GIF row leaves the JPG row in place.
        dao.deleteImageModel(gif);
        assertTrue(dao.getImageModel("GIF").isEmpty());
        assertEquals(1, dao.getImageModel("JPG").size());
    }

    @Test
    public void customWidthFitsTargetKeepingAspectRatio() throws Exception {
        // A real 40x30 JPEG in the media provider gives the activity an image to open during
        // setup.
        Uri picture = MediaStoreProvider.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/",
                "a.jpg", "image/jpeg", 1L, TestSupport.picture(40, 30, Bitmap.CompressFormat.JPEG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressImageActivity.class)
                .putParcelableArrayListExtra("images", new ArrayList<>(Arrays.asList(new Image(picture))));
        CompressImageActivity activity = Robolectric.buildActivity(CompressImageActivity.class, intent).setup().get();
        // Lets work posted during setup finish before the method is called directly.
        TestSupport.idle();
        // 4000x3000 has the same 4:3 ratio as 1024x768, so both target sides are used unchanged.
        activity.customWidth(1024, 768, 4000, 3000);
        // The method keeps its result in the private fields tempwidth and tempheight, so they are
        // read by reflection.
        assertEquals(1024, (int) ReflectionHelpers.getField(activity, "tempwidth"));
        assertEquals(768, (int) ReflectionHelpers.getField(activity, "tempheight"));
        // In portrait the height is the limit: 768 * 3000 / 4000 = 576 wide, 768 high.
        activity.customWidth(1024, 768, 3000, 4000);
        assertEquals(576, (int) ReflectionHelpers.getField(activity, "tempwidth"));
        assertEquals(768, (int) ReflectionHelpers.getField(activity, "tempheight"));
    }
}
