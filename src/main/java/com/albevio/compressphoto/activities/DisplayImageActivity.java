/*
 * Shows the results of a compress run and lets the user save the compressed files, write them over
 * the originals, or share them. initMethods reads the run's settings from the intent and the
 * compressed list from MyApp, then fills the grid and the before-and-after summary. Save and
 * replace run on an io thread behind the progress views. Each loop checks isRunning before every
 * file, so the Stop button, which clears that flag from the UI thread, ends the loop after the
 * current file. Sharing runs on the UI thread and builds content URIs for the compressed files
 * through the app's FileProvider.
 */
package com.albevio.compressphoto.activities;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.MainActivity;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.CompressImageAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityDisplayImageBinding;
import com.albevio.compressphoto.databinding.DialogPdfNameBinding;
import com.albevio.compressphoto.helper.AppDatabase;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.Constants;
import com.albevio.compressphoto.utils.MyApp;
import com.albevio.compressphoto.utils.RecyclerItemClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Results of a compress run: the originals from the "list" extra and the compressed files held by
 * MyApp, in the same order. Save, replace and share work on the compressed files.
 */
public class DisplayImageActivity extends BaseActivity implements RecyclerItemClick, View.OnClickListener {

    ActivityDisplayImageBinding binding;
    CompressImageAdapter adapter;
    DialogPdfNameBinding pdfNameBinding;
    Dialog dialog;
    List<Image> imageList;
    List<CompressImageModel> compressImageModelList;
    /**
     * Used until initMethods overwrites it from the intent; onClick and the save methods compare
     * it against "pdf", "gif", "png" and "webp".
     */
    String imageType = "jpg";
    Bitmap.CompressFormat format;
    /**
     * Falls back to Constants.QUALITY when the intent has no quality extra, and is only passed on
     * to the compare screen.
     */
    int quality;
    String resolution;
    /**
     * count is the divisor for the progress percentage, progressPer is the last percentage shown,
     * and replaced counts the originals overwritten in the current replace run.
     */
    int count, progressPer, replaced;
    /**
     * Written and read on both the io thread and the UI thread; access it only through isRunning
     * and setRunning.
     */
    public boolean isTaskRunning;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_image);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText("Compressed Photos");
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {
        // The originals and the compressed list are matched by index, so item pos in one is the
        // same photo as item pos in the other.
        imageList = getIntent().getParcelableArrayListExtra("list");
        imageType = getIntent().getStringExtra("imageType");
        format = (Bitmap.CompressFormat) getIntent().getSerializableExtra("format");
        quality = getIntent().getIntExtra("quality", Constants.QUALITY);
        resolution = getIntent().getStringExtra("resolution");
        // Held by the application object rather than passed in the intent; this screen reads the
        // list but does not rebuild it.
        compressImageModelList = ((MyApp) getApplication()).getList();
        setAdapter();
        setTexts();
        clickListener();
    }

    private void setAdapter() {
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CompressImageAdapter(this, compressImageModelList, this);
        binding.recycler.setAdapter(adapter);
    }

    private void setTexts() {
        long size = 0;
        // Sums the originals' sizes through their content URIs; an original that cannot be opened
        // adds 0.
        for (int i = 0; i < imageList.size(); i++) {
            size += getFileSize(imageList.get(i).getImageUri());
        }
        // One photo gives "1  photo"; two or more give "2  photos" and so on.
        binding.txtLength.setText(imageList.size() + (imageList.size() > 1 ? "  photos" : "  photo"));
        binding.txtSize.setText(AppConstants.getSize(size));
        binding.txtResolution.setText(resolution);

        // Like the originals' resolution, the widest compressed image is shown.
        int width = 0, height = 0;
        // Width and height are taken from the same image. With 800x600 and 1200x400 the widest is
        // 1200, so the text reads 1200 X 400 even though 600 is taller.
        for (int i = 0; i < compressImageModelList.size(); i++) {
            if (compressImageModelList.get(i).getWidth() > width) {
                width = compressImageModelList.get(i).getWidth();
                height = compressImageModelList.get(i).getHeight();
            }
        }
        binding.txtCompressesLength.setText(compressImageModelList.size() + (compressImageModelList.size() > 1 ? "  photos" : "  photo"));
        // The compressed size comes from the total that CompressImageActivity left in
        // MainActivity, not from summing the files here.
        binding.txtCompressedSize.setText(AppConstants.getSize(MainActivity.allbitmapsize));
        binding.txtCompressedResolution.setText(width + " X " + height);
    }

    private long getFileSize(Uri uri) {
        try {
            // openFileDescriptor can return null; the NullPointerException branch turns that into
            // 0, as it does for a missing file.
            return getContentResolver().openFileDescriptor(uri, "r").getStatSize();
        } catch (FileNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void clickListener() {
        binding.linSave.setOnClickListener(this);
        binding.linReplace.setOnClickListener(this);
        binding.cardShare.setOnClickListener(this);
        binding.linShare.setOnClickListener(this);
        binding.linWhatsapp.setOnClickListener(this);
        binding.linInsta.setOnClickListener(this);
        binding.linFb.setOnClickListener(this);
        binding.linMsg.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
    }

    @Override
    public void onItemClicked(int pos) {
        Intent intent = new Intent(this, CompareImageActivity.class);
        intent.putExtra("format", format);
        // pos indexes the originals list, and the compare screen gets that original together with
        // this run's format and quality.
        intent.putExtra("uriModel", imageList.get(pos));
        intent.putExtra("quality", quality);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linSave:
                // PDF asks for a file name first and saves from the dialog; the other types save
                // at once unless a GIF folder still has to be chosen.
                if (imageType.equals("pdf")) {
                    openPdfNameDialog();
                } else if (imageType.equals("gif") && AppPref.getSavedUri(this) == null) {
                    // The GIF folder is chosen first; the save starts from onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    startActivityForResult(intent, Constants.OPEN_DIRECTORY);
                } else {
                    saveImages(null);
                }
                break;
            case R.id.linReplace:
                replaceImages();
                break;
            case R.id.cardShare:
            case R.id.linShare:
                // Both share views open the system chooser, while the cases below each target one
                // app's package.
                shareImages(null, null);
                break;
            case R.id.linWhatsapp:
                shareImages("com.whatsapp", "WhatsApp");
                break;
            case R.id.linInsta:
                shareImages("com.instagram.android", "Instagram");
                break;
            case R.id.linFb:
                shareImages("com.facebook.katana", "Facebook");
                break;
            case R.id.linMsg:
                shareImages("com.facebook.orca", "Messenger");
                break;
            // As in CompressImageActivity, the run ends after the current image.
            case R.id.btnStop:
                // Only clears the flag. The io loop sees it before its next file, and the
                // subscriber then skips the success path.
                setRunning(false);
                break;
        }
    }

    private void openPdfNameDialog() {
        pdfNameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_pdf_name, null, false);
        dialog = new Dialog(this);
        dialog.setContentView(pdfNameBinding.getRoot());
        // Not cancelable, so only Cancel or OK close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the name field take focus and bring up the soft keyboard
        // inside the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.show();
        pdfNameBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        pdfNameBinding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = pdfNameBinding.etName.getText().toString().trim();
                // An empty or all-space name keeps the dialog open and shows an error on the
                // field.
                if (name.isEmpty()) {
                    pdfNameBinding.etName.setError("Enter file name");
                } else {
                    dialog.dismiss();
                    saveImages(name);
                }
            }
        });
    }

    /**
     * Saves on the io thread with the progress views, as CompressImageActivity compresses. A
     * stopped run stays on this screen; a finished one goes home after the back-screen ad.
     */
    private void saveImages(String pdfName) {
        // The progress view starts at 0% before work begins, and disposable.clear drops any
        // earlier save or replace still subscribed, so only the new run updates the screen.
        showProgressBar();
        disposable.clear();
        disposable.add(Observable.fromCallable(() -> {
                    // The flag is raised on the io thread inside the callable, when this run's
                    // loop is about to start.
                    setRunning(true);
                    if (imageType.equals("pdf")) {
                        savePdf(pdfName);
                    } else if (imageType.equals("gif")) {
                        saveGif();
                    } else {
                        saveImage();
                    }
                    // The returned value is unused; returning only lets the subscriber fire when
                    // the work ends.
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((object) -> {
                    hideProgressBar();
                    // If Stop cleared the flag, the run ends quietly here: no toast, no ad, and
                    // the screen stays open with whatever was already saved.
                    if (!isRunning()) {
                        return;
                    }
                    setRunning(false);
                    Toast.makeText(DisplayImageActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();
                    // On success the back-screen ad logic runs. When it calls back, MainActivity
                    // is brought to the front with the activities above it cleared, and this
                    // screen finishes.
                    MainActivity.BackPressedAd(DisplayImageActivity.this, () -> {
                        startActivity(new Intent(DisplayImageActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                    });
                })
        );
    }

    //jpg, png and webp go where JPGFragment, PNGFragment and WEBPFragment list them
    private void saveImage() {
        // Each file is saved on its own; an exception skips only that file, and progress still
        // advances for it.
        for (int i = 0; i < compressImageModelList.size() && isRunning(); i++) {
            File file = compressImageModelList.get(i).getFile();
            try {
                // From Android 10 the file is inserted through MediaStore into a Pictures
                // subfolder. Before that it is written under Constants.targetPath and the gallery
                // is told about the new file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                    // png and webp get their own MIME types; anything else, "jpg" included, is
                    // saved as image/jpeg.
                    values.put(MediaStore.Images.Media.MIME_TYPE, imageType.equals("png") ? "image/png" : imageType.equals("webp") ? "image/webp" : "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + Constants.PATH_IMAGES);
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    copyFile(file, getContentResolver().openOutputStream(uri));
                } else {
                    File newFile = new File(getTargetDir(), file.getName());
                    copyFile(file, new FileOutputStream(newFile));
                    AppConstants.refreshGallery(this, newFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runningProgress(i);
        }
    }

    //every image becomes one page of its own size; the file is written only if not stopped
    private void savePdf(String name) {
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < compressImageModelList.size() && isRunning(); i++) {
            // Decoded from the compressed file, so each page shows the compressed pixels. A file
            // that fails to decode adds no page but still counts toward progress.
            Bitmap bitmap = BitmapFactory.decodeFile(compressImageModelList.get(i).getFile().getAbsolutePath());
            if (bitmap != null) {
                // Pages are sized in the bitmap's own pixels and numbered from 1, so the third
                // image becomes page 3 at its own width and height.
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                // Recycled as soon as it is drawn, so only one decoded image is held at a time.
                bitmap.recycle();
            }
            runningProgress(i);
        }
        // A stopped run writes nothing, so no partial PDF appears; the document is still closed
        // below.
        if (isRunning()) {
            try {
                OutputStream outputStream;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name + ".pdf");
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
                    // On Android 10 and later the PDF is inserted into the Documents collection
                    // under the app's folder.
                    values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + Constants.create_dirs);
                    Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                    outputStream = getContentResolver().openOutputStream(uri);
                } else {
                    outputStream = new FileOutputStream(new File(getTargetDir(), name + ".pdf"));
                }
                document.writeTo(outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closed whether or not the file was written, which releases the pages held in memory.
        document.close();
    }

    //gif goes into the folder chosen in Settings, with a row for GIFFragment
    private void saveGif() {
        // Needs the folder URI stored by onActivityResult; onClick only reaches a gif save once
        // that URI is set.
        DocumentFile directory = DocumentFile.fromTreeUri(this, Uri.parse(AppPref.getSavedUri(this)));
        for (int i = 0; i < compressImageModelList.size() && isRunning(); i++) {
            CompressImageModel model = compressImageModelList.get(i);
            try {
                // createFile makes the new document in the chosen folder, and the copy then writes
                // through that document's URI.
                DocumentFile documentFile = directory.createFile("image/gif", model.getFile().getName());
                copyFile(model.getFile(), getContentResolver().openOutputStream(documentFile.getUri()));
                // Each saved GIF also gets a database row with a random id, the save time, a
                // readable size and the compressed model's dimensions.
                ImageModel imageModel = new ImageModel(documentFile.getUri().toString(), model.getFile().getName(), System.currentTimeMillis(), "gif", AppConstants.getSize(model.getFile().length()));
                imageModel.setImageId(UUID.randomUUID().toString());
                imageModel.setHeight(model.getHeight());
                imageModel.setWidth(model.getWidth());
                AppDatabase.getAppDataBase(this).imageModelDao().addImageModel(imageModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            runningProgress(i);
        }
    }

    private File getTargetDir() {
        File directory = new File(Constants.targetPath);
        if (!directory.exists()) {
            // Created on first use, before any file is written into it.
            directory.mkdirs();
        }
        return directory;
    }

    private void copyFile(File file, OutputStream outputStream) throws IOException {
        // Closes the outputStream it is given, so callers pass a freshly opened stream and do not
        // close it themselves. Data is copied in 8 KB blocks until read stops returning bytes.
        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.flush();
        outputStream.close();
    }

    //writes each compressed image over its original, in the same order
    private void replaceImages() {
        showProgressBar();
        disposable.clear();
        disposable.add(Observable.fromCallable(() -> {
                    setRunning(true);
                    replaced = 0;
                    // Bounded by both lists, so if the compressed list is shorter, the remaining
                    // originals are left untouched.
                    for (int i = 0; i < imageList.size() && i < compressImageModelList.size() && isRunning(); i++) {
                        try {
                            // Mode "wt" truncates the original before the copy, so a smaller
                            // compressed file leaves none of the old bytes behind.
                            copyFile(compressImageModelList.get(i).getFile(), getContentResolver().openOutputStream(imageList.get(i).getImageUri(), "wt"));
                            // Counted only after the copy returns, so a file that failed is left
                            // out of the toast.
                            replaced++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runningProgress(i);
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((object) -> {
                    // Unlike save, replace always reports the count, whether or not it was
                    // stopped, and stays on this screen.
                    setRunning(false);
                    hideProgressBar();
                    Toast.makeText(DisplayImageActivity.this, replaced + " images replaced", Toast.LENGTH_SHORT).show();
                })
        );
    }

    //packageName null shares to any app through the chooser
    private void shareImages(String packageName, String appName) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < compressImageModelList.size(); i++) {
            // Each compressed file gets a content URI from the app's FileProvider, and the
            // read-grant flag below lets the receiving app open it.
            uris.add(FileProvider.getUriForFile(this, "com.albevio.compressphoto.provider", compressImageModelList.get(i).getFile()));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            startActivity(Intent.createChooser(intent, "Share via"));
            return;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the app is not installed, which
            // leads to the toast instead of starting the intent.
            getPackageManager().getPackageInfo(packageName, 0);
            intent.setPackage(packageName);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.OPEN_DIRECTORY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The persistable grant keeps read and write access to the chosen folder across
            // restarts, so later GIF saves skip the picker.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPref.setSavedUri(this, data.getData().toString());
            // The save that was waiting on the folder choice starts here.
            saveImages(null);
        }
    }

    /**
     * synchronized so the io loop sees a value written by the Stop button on the UI thread.
     */
    public synchronized boolean isRunning() {
        return isTaskRunning;
    }

    public synchronized void setRunning(boolean isTaskRunning) {
        this.isTaskRunning = isTaskRunning;
    }

    //updating progress on UI thread
    private void runningProgress(int i) {
        // With several images the divisor is size minus 1, so the last index reaches 100%: with 5
        // images, i = 2 gives 2*100/4 = 50% and i = 4 gives 100%. A single image shows 0%, since
        // its only index is 0.
        count = compressImageModelList.size() > 1 ? compressImageModelList.size() - 1 : compressImageModelList.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because the views and Glide must be used there; the
                // animation is loaded again on every progress update.
                Glide.with(DisplayImageActivity.this).load(R.drawable.animation).into(binding.imgAnim);
                progressPer = (i * 100) / count;
                binding.progress.setProgress(progressPer);
                binding.txtIncreaseProgress.setText(progressPer + "%");
            }
        });
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Reset so a new run does not start from the previous run's percentage.
        binding.progress.setProgress(0);
        binding.txtIncreaseProgress.setText("0%");
    }
}
