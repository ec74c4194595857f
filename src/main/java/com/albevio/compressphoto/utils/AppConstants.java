/*
 * Static helpers used across screens: byte counts become size texts, a temp folder under the app's
 * files dir holds a run's output, and the type choices are built fresh on each call. Send, view
 * and scan intents are built from uris or paths. The four public share helpers funnel into two
 * private builders that add a read grant and wrap the intent in a chooser, and shareMultiple picks
 * the uri form by OS level.
 */
package com.albevio.compressphoto.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.model.DisplayData;
import com.albevio.compressphoto.model.ImageModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: size texts, the temp folder, the type choices, the delete dialog, sharing and
 * opening saved files.
 */
public class AppConstants {

    public static final String PRIVACY_POLICY_URL = "https://www.example.com/privacy-policy";
    /**
     * Must equal the authority of the app's declared FileProvider, since getUriForFile in
     * shareMultiple builds content uris for paths with it.
     */
    static final String AUTHORITY = "com.albevio.compressphoto.provider";

    /**
     * Same text as the fragments' own: above 1 MB "1.50 MB", else whole kilobytes, "500 KB".
     */
    public static String getSize(long size) {
        // Worked example: 1572864 bytes gives kb 1536 and mb 1.5, so "1.50 MB"; exactly 1048576
        // gives mb 1, which is not above 1, so it falls through to "1024 KB".
        double kb = size / 1024.0;
        double mb = kb / 1024;
        if (mb > 1) {
            // The separator is forced to '.', so locales that write a decimal comma still give
            // "1.50".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            return new DecimalFormat("0.00", symbols).format(mb) + " MB";
        }
        return Math.round(kb) + " KB";
    }

    public static String formatSize(long size) {
        // Returns exactly what getSize returns for the same count.
        return getSize(size);
    }

    /**
     * App-private folder for the compressed files of the current run, created when missing.
     */
    public static File getTemp(Context context) {
        File file = new File(context.getFilesDir(), "temp");
        // The mkdirs result is not checked, and if a plain file already holds the name, exists()
        // is true and that file is returned as is.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void deleteTempFile(Context context) {
        // listFiles returns null when the path is not a directory or cannot be read, and the null
        // check turns that into doing nothing; only direct entries are removed.
        File[] files = getTemp(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * The type choices in the order of ImageDetailsActivity's positions.
     */
    public static List<DisplayData> getList() {
        // A new list on each call, so a caller may change it without affecting others; index 0 is
        // JPG through index 4, GIF.
        List<DisplayData> list = new ArrayList<>();
        list.add(new DisplayData("JPG"));
        list.add(new DisplayData("PNG"));
        list.add(new DisplayData("WEBP"));
        list.add(new DisplayData("PDF"));
        list.add(new DisplayData("GIF"));
        return list;
    }

    /**
     * Not cancelable, so only OK (dismisses, then onOk) or Cancel (onCancel with the dialog) ends it.
     */
    public static void showDeleteDialog(Context context, TwoButtonDialogListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View txtCancel = dialog.findViewById(R.id.txtCancel);
        View txtOk = dialog.findViewById(R.id.txtOk);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the dialog on screen; the listener receives it so it can dismiss
                // it itself.
                listener.onCancel(dialog);
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before onOk means the dialog is already gone when the listener acts.
                dialog.dismiss();
                listener.onOk();
            }
        });
        dialog.show();
    }

    public static void shareImage(Activity activity, Uri uri) {
        share(activity, uri, "image/*", "Share Image");
    }

    public static void sharePDF(Activity activity, Uri uri) {
        share(activity, uri, "application/pdf", "Share PDF");
    }

    public static void shareMultipleImage(Activity activity, List<ImageModel> list) {
        shareMultiple(activity, list, "image/*", "Share Images");
    }

    public static void shareMultiplePDF(Activity activity, List<ImageModel> list) {
        shareMultiple(activity, list, "application/pdf", "Share PDF");
    }

    private static void share(Activity activity, Uri uri, String type, String title) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content uri for this
        // send, and the chooser lets the user pick the receiver each time under the given title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * A stored string is a content uri from Android 10 (Q) on and a file path below it, as the
     * fragments list them.
     */
    private static void shareMultiple(Activity activity, List<ImageModel> list, String type, String title) {
        // Uris keep the list's order; an empty list still starts the chooser, with no streams.
        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageModel imageModel : list) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uris.add(Uri.parse(imageModel.getImageUri()));
            } else {
                // getUriForFile throws IllegalArgumentException when the path lies outside the
                // folders the provider is configured to share.
                uris.add(FileProvider.getUriForFile(activity, AUTHORITY, new File(imageModel.getImageUri())));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void openPDF(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no PDF viewer installed startActivity throws ActivityNotFoundException; catching it
        // shows a short toast instead of ending the activity.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the media scanner to add, update or drop the file's entry.
     */
    public static void refreshGallery(Context context, File file) {
        // Null mime types let the scanner infer the type from the file, and the null callback
        // means the caller is not told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static void applyFontToMenuItem(MenuItem item, Context context) {
        // The whole title, index 0 to its length, gets the sans-serif-medium family;
        // SPAN_INCLUSIVE_INCLUSIVE also extends the span over text later inserted at either end.
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new TypefaceSpan("sans-serif-medium"), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(title);
    }
}
