/*
 * Checks the home screen and the smaller screens: each home card starts its screen, the exit and
 * consent dialogs, the ad preference in settings, the back-press ad callback, the save-folder
 * picker, and the pro screen when buying is unavailable. setUp installs MediaStoreProvider for
 * screens that query media. Dialog clicks go by view id and then idle the main looper, so posted
 * work has run before each assertion.
 */
package com.albevio.compressphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albevio.compressphoto.activities.GalleryActivity;
import com.albevio.compressphoto.activities.ImageDetailsActivity;
import com.albevio.compressphoto.activities.NewActivity;
import com.albevio.compressphoto.activities.ProHelpActivity;
import com.albevio.compressphoto.activities.ProVersionActivity;
import com.albevio.compressphoto.activities.SettingsActivity;
import com.albevio.compressphoto.host.FolderDocumentsProvider;
import com.albevio.compressphoto.host.MediaStoreProvider;
import com.albevio.compressphoto.utils.AdConstants;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.Constants;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        TestSupport.reset();
        MediaStoreProvider.install();
    }

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the start-up work, including the first-start consent dialog, appear before
        // the test continues.
        TestSupport.idle();
        return main;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = home();
        int[] entries = {R.id.cvCompress, R.id.cvSaved, R.id.cvSettings, R.id.cvPro, R.id.cvHelp};
        Class<?>[] screens = {GalleryActivity.class, ImageDetailsActivity.class, SettingsActivity.class,
                ProVersionActivity.class, ProHelpActivity.class};
        Activity screen = null;
        for (int i = 0; i < entries.length; i++) {
            // All cards are clicked on the same home screen. follow() yields the screen each click
            // started.
            main.findViewById(entries[i]).performClick();
            screen = TestSupport.follow();
            assertEquals(screens[i], screen.getClass());
        }
        // The last screen opened is the help screen, whose WebView must have loaded the bundled
        // help page.
        WebView help = screen.findViewById(R.id.webViewHelp);
        assertEquals("file:///android_asset/help.html", shadowOf(help).getLastLoadedUrl());
    }

    @Test
    public void newActivityShowsItsLayout() {
        NewActivity activity = Robolectric.buildActivity(NewActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content root of this screen's layout is a RelativeLayout.
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
    }

    @Test
    public void exitDialogCancelStaysOkLeaves() {
        MainActivity main = home();
        // The back press shows an exit dialog instead of leaving. Cancel only closes it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.txtCancel);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second back press shows a new dialog, and OK finishes the home screen.
        click(ShadowDialog.getLatestDialog(), R.id.txtOk);
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartAsksConsentAndStoresChoice() {
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a first start with no stored consent, the consent dialog is shown.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.radioNonPersonalized);
        click(dialog, R.id.btnOk);
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).getConsentStatus());
        // Choosing non-personalized stores that status and sets the global flag for
        // non-personalized ads.
        assertTrue(AdConstants.npaflag);
        // Known status: no dialog on the next start.
        home();
        // With the status now known, the second start shows no new dialog, so the latest dialog is
        // still the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsAdPreferencesPreselectStoredChoice() {
        // A stored choice is set before the screen opens, so the dialog must come up with it
        // already checked.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.cvSettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioNonPersonalized)).isChecked());
        click(dialog, R.id.radioPersonalized);
        click(dialog, R.id.btnOk);
        // Switching to personalized updates the stored status and clears the flag.
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
        assertFalse(AdConstants.npaflag);
    }

    @Test
    public void backPressedAdEveryAdLimitCallsUnlessAdsFree() {
        MainActivity main = home();
        int[] calls = {0};
        // The first call runs the callback at once.
        MainActivity.BackPressedAd(main, () -> calls[0]++);
        assertEquals(1, calls[0]);
        MainActivity.BackPressedAd(main, () -> calls[0]++);
        // The second call does not run it right away; it runs only after the main looper is idled.
        assertEquals(1, calls[0]);
        TestSupport.idle();
        assertEquals(2, calls[0]);
        AppPref.setIsAdsFree(main, true);
        // Once ads-free is set, every call runs the callback at once, adLimit times, with no
        // idling.
        for (int i = 0; i < AdConstants.adLimit; i++) {
            MainActivity.BackPressedAd(main, () -> calls[0]++);
        }
        assertEquals(2 + AdConstants.adLimit, calls[0]);
    }

    @Test
    public void settingsStoresAndShowsPickedFolder() {
        // install returns the tree URI that the picker result hands back.
        Uri tree = FolderDocumentsProvider.install(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gif"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView path = settings.findViewById(R.id.txtPath);
        assertEquals("No folder chosen yet", path.getText().toString());
        settings.findViewById(R.id.cvSavePath).performClick();
        // The save-path card starts a document-tree picker for result with the OPEN_DIRECTORY
        // request code.
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(Constants.OPEN_DIRECTORY, picker.requestCode);
        // The result carries read, write and persistable grant flags along with the tree URI.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        assertEquals(tree.toString(), AppPref.getSavedUri(settings));
        // The URI is stored as a string, and the label shows its last path segment.
        assertEquals(tree.getLastPathSegment(), path.getText().toString());
        // A fresh settings screen reads the stored folder back from AppPref.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(tree.getLastPathSegment(), ((TextView) again.findViewById(R.id.txtPath)).getText().toString());
    }

    @Test
    public void proScreenWithoutStoreStaysUnpaid() {
        ProVersionActivity pro = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        // Runs delayed work posted during setup, up to five seconds ahead, before the buy click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        pro.findViewById(R.id.btnBuy).performClick();
        TestSupport.idle();
        // The purchase does not go through, so the app stays with ads, the buy button is disabled
        // and the status text explains why.
        assertFalse(AppPref.IsAdsFree(pro));
        assertFalse(pro.findViewById(R.id.btnBuy).isEnabled());
        assertEquals("Buying is unavailable right now.", ((TextView) pro.findViewById(R.id.txtStatus)).getText().toString());
    }
}
