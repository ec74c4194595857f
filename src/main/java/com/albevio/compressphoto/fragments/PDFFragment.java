/*
 * Lists the PDF files the app has saved, shows them in a three-column grid, and lets the user
 * open, share or delete one file or a selection of them. Loading runs on an io thread and fills
 * imageModelList, from a MediaStore query on Android 10 and later or from a directory scan before
 * that. The main thread then builds the adapter, sorts it and switches between the grid and the
 * empty view. A long press starts an action mode that collects items in selectImageModelList,
 * which the fragment and the adapter share. Each background job is added to the hosting
 * BaseActivity's disposable, so the host must be a BaseActivity.
 */
package com.albevio.compressphoto.fragments;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.AllImagesAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.FragmentBinding;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.Constants;
import com.albevio.compressphoto.utils.ImageClickListener;
import com.albevio.compressphoto.utils.TwoButtonDialogListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives tap, popup and long-press callbacks from the adapter through ImageClickListener, each
 * carrying an adapter position into imageModelList.
 */
public class PDFFragment extends Fragment implements ImageClickListener {

    AllImagesAdapter allImagesAdapter;
    FragmentBinding fragmentBinding;
    /**
     * Stays null until the load callable runs, and each load replaces it with a new list, which is
     * why refresh ignores items that arrive before that.
     */
    ArrayList<ImageModel> imageModelList;
    /**
     * The same list object is passed to the adapter, so adding, removing or clearing here is what
     * the adapter sees after notifyDataSetChanged.
     */
    ArrayList<ImageModel> selectImageModelList;
    String path;
    Context context;
    /**
     * Set only by the directory scan used before Android 10.
     */
    File[] files;
    /**
     * True while the action mode is open, and it decides whether a tap toggles selection or opens
     * the file.
     */
    boolean isMultiSelect = false;
    ActionMode actionMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context = getActivity();
        selectImageModelList = new ArrayList<>();
        // The load starts again each time the view is created, and it rebuilds both the list and
        // the adapter.
        openProgress();
        return fragmentBinding.getRoot();
    }


    private void openProgress() {
        showProgressBar();

        ((BaseActivity)getActivity()).disposable.add(Observable.fromCallable(() -> {

            // From Android 10 the list comes from MediaStore content URIs. Earlier versions read
            // the directory at Constants.targetPath and store absolute paths, and every later
            // open, share or delete repeats this same version check to read the stored string the
            // right way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getListUsingUri();
            } else {
                getFiles();
            }

            // The returned value is ignored; it only lets the main-thread subscriber run once the
            // list is ready.
            return false;

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

            hideProgressBar();
            // SET RECYCLERVIEW

            fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
            allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
            fragmentBinding.rvImage.setAdapter(allImagesAdapter);
            // Sorting happens after setAdapter, once the adapter holds imageModelList.
            allImagesAdapter.SortData();
            isAvailable();
        }));
    }


    private void getFiles() {
        imageModelList = new ArrayList<>();
        File file = new File(Constants.targetPath);

        // mkdir creates only the last folder, so if a parent is missing it fails and listFiles
        // below returns null, which leaves the list empty.
        if (!file.exists()) {
            file.mkdir();
        }
        files = file.listFiles();

        // listFiles returns null when the path is not a readable directory; both null and empty
        // leave imageModelList empty but not null.
        if (files != null && files.length != 0) {
            getListImages();
        }

    }

    private void getListImages() {
        for (int i = 0; i < files.length; i++) {

            // The suffix check is case-sensitive, so a name ending in ".PDF" is skipped.
            if (files[i].getName().endsWith(".pdf")) {

                File sizeFile = files[i];
                // Sizes use 1024-based units. For example, 3,145,728 bytes gives 3072 KB and 3.0
                // MB, which the MB branch formats as "3.00 MB".
                double lenthInKB = (double) sizeFile.length() / 1024;
                double lengthInMB= lenthInKB / 1024;

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
                // Forcing '.' makes the MB figure use a dot in every locale; the "0.00" pattern
                // has no grouping, so the grouping separator is not used.
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormatSymbols.setGroupingSeparator('.');

                // The test is strictly greater than 1, so a file of exactly 1,048,576 bytes (1.0
                // MB) goes to the KB branch and shows "1024 KB".
                if (lengthInMB > 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", decimalFormatSymbols);
                    String displaySize = decimalFormat.format(lengthInMB) + " MB";

                    imageModelList.add(new ImageModel(files[i].getAbsolutePath(), files[i].getName(), files[i].lastModified(), "application/pdf", displaySize));
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0");

                    // The KB value is rounded to a whole number first, so 600 bytes (0.59 KB)
                    // shows as "1 KB" and 400 bytes shows as "0 KB".
                    String displaySize = decimalFormat.format(Math.round(lenthInKB)) + " KB";
                    imageModelList.add(new ImageModel(files[i].getAbsolutePath(), files[i].getName(), files[i].lastModified(), "application/pdf", displaySize));
                }


            }
        }
    }


    private void getListUsingUri() {
        imageModelList = new ArrayList<>();

        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE

        };

        // Environment.DIRECTORY_DOCUMENTS is "Documents", so the folder matched is
        // Documents/CompressPhoto.
        path = Environment.DIRECTORY_DOCUMENTS + "/CompressPhoto";
        String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? ";


        String mime = "application/pdf";
        // With % on both sides the LIKE matches any RELATIVE_PATH that contains the folder,
        // subfolders included.
        String[] selectionArgs = {"%" + path + "%"};

        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        );
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));

                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    // The model stores the content URI built from the row's _ID as a string, which
                    // later code parses back with Uri.parse.
                    String uriString = String.valueOf(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))));
                    // MediaStore's DATE_MODIFIED counts seconds, while the directory scan stores
                    // File.lastModified in milliseconds; both are passed to ImageModel unchanged.
                    long lastModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    String album = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    // The query filters only by path, so other file types in the folder are
                    // dropped here by MIME type.
                    if(mimeType.equals(mime)){
                        imageModelList.add(new ImageModel(uriString, name, lastModified, mimeType, AppConstants.getSize(size)));
                    }

                } while (cursor.moveToNext());

            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    public void hideProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);

    }


    /**
     * Walks the whole view tree from the given view and sets enabled on every descendant, so
     * nothing under rlContainer takes input while the progress bar shows.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                setViewInteract(((ViewGroup)view).getChildAt(i), enabled);
            }
        }
    }

    /**
     * This appends the given items with no duplicate check. It re-sorts only when the adapter
     * already exists, and does nothing before the load has made the list.
     */
    public void refresh(ArrayList<ImageModel> imageModels) {
        if (imageModelList == null) return;
        imageModelList.addAll(imageModels);
        if (allImagesAdapter != null) {
            allImagesAdapter.SortData();
        }
        isAvailable();
    }

    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Setting the flag here also covers action modes started elsewhere, and keeping mode
            // lets multiSelectList set the title and later code finish it.
            isMultiSelect = true;
            mode.getMenuInflater().inflate(R.menu.action_menu, menu);
            actionMode = mode;

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        deleteImages(mode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        // Finishing the mode runs onDestroyActionMode, which clears the selection
                        // and redraws the grid.
                        mode.finish();
                    }
                });

            } else if (item.getItemId() == R.id.action_share) {
                AppConstants.shareMultiplePDF(getActivity(), selectImageModelList);
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs each time the mode ends, whether code called finish or the user closed it, so
            // the selection never outlives the mode.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }


    };


    /**
     * Toggles one item in the selection and sets the title to the count followed by the "selected"
     * string. Membership uses the list's equals check, and the adapter is notified even when no
     * action mode is active.
     */
    private void multiSelectList(ImageModel imageModel) {
        if (isMultiSelect) {
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
            } else {
                selectImageModelList.add(imageModel);
            }
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));
        }
        allImagesAdapter.notifyDataSetChanged();

    }

    /**
     * Lets outside code end the selection: it finishes the mode and resets the flag, the selection
     * and the grid.
     */
    public void refreshMulti() {
        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Shows the grid when the list has items, and otherwise hides it and loads the no-data image
     * with Glide.
     */
    private void isAvailable() {
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }
    }

    /**
     * Shared between the io callable, which sets it, and the main-thread subscriber, which reads
     * it after the callable ends.
     */
    boolean isError = false;
    private void deleteImages(ActionMode mode) {
        // The io loop works on a copy of the selection, and the list changes on the main thread.
        List<ImageModel> selected = new ArrayList<>(selectImageModelList);
        // Filled on the io thread and read only in the subscriber, after the loop has finished.
        List<ImageModel> deleted = new ArrayList<>();
        showProgressBar();

        ((BaseActivity)getActivity()).disposable.add(Observable.fromCallable(() -> {
            // Reset at the start of each run so an earlier failure does not show a toast again.
            isError = false;
            for (int i = 0; i < selected.size(); i++) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        getActivity().getContentResolver().delete(Uri.parse(selected.get(i).getImageUri()), null, null);
                        deleted.add(selected.get(i));

                    }catch (Exception e){
                        // A failed delete leaves the item out of deleted, so it stays in the grid.
                        isError = true;
                    }

                } else {
                    new File(selected.get(i).getImageUri()).delete();
                    deleted.add(selected.get(i));
                }

            }

            return false;

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

            hideProgressBar();
            // Only items that reached deleted are removed, matched by the list's equals check.
            imageModelList.removeAll(deleted);
            allImagesAdapter.notifyDataSetChanged();
            selectImageModelList.clear();
            isAvailable();
            // Ends the action mode, whose destroy callback clears the selection and notifies the
            // adapter again.
            mode.finish();

            if(isError){
                Toast.makeText(context, "Unable to delete some of the images. Try to delete from File Manager.", Toast.LENGTH_LONG).show();
            }
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.image_menu);

        //find font style and change your menu with font style
        Menu menu = popup.getMenu();
        for (int i = 0, j = menu.size(); i < j; i++) {

            MenuItem mi = menu.getItem(i);
            AppConstants.applyFontToMenuItem(mi, context);
        }

        // The model and the position are captured when the popup opens, and the delete handler
        // removes from the list by that position.
        ImageModel imageModel = imageModelList.get(position);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.delete:
                        AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                            @Override
                            public void onOk() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // If the resolver throws, the toast shows and the list is left
                                    // as it was; isAvailable runs in both cases.
                                    try {
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);

                                    }catch (Exception e){
                                        Toast.makeText(context, "Unable to delete image. Try to delete from File Manager.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    new File(imageModel.getImageUri()).delete();
                                    imageModelList.remove(position);
                                    allImagesAdapter.notifyItemRemoved(position);
                                }
                                isAvailable();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });


                        return true;

                    case R.id.share:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppConstants.sharePDF(getActivity(),Uri.parse(imageModel.getImageUri()));

                        }else {
                            // Before Android 10 the stored string is a file path, so it is wrapped
                            // in a content URI through the app's FileProvider authority before
                            // sharing.
                            Uri uri = FileProvider.getUriForFile(getActivity(), "com.albevio.compressphoto.provider", new File(imageModel.getImageUri()));
                            AppConstants.sharePDF(getActivity(), uri);
                        }

                        return true;

                    default:

                        // Returning false leaves any other menu item unhandled.
                        return false;
                }

            }
        });

        popup.show();
    }

    @Override
    public void onFullView(int position) {
        // While the action mode is open a tap toggles the item's selection instead of opening the
        // PDF.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppConstants.openPDF(getActivity(), Uri.parse(imageModelList.get(position).getImageUri()));

            }else {
                Uri uri = FileProvider.getUriForFile(context, "com.albevio.compressphoto.provider", new File(imageModelList.get(position).getImageUri()));
                AppConstants.openPDF(getActivity(), uri);
            }
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        isMultiSelect = true;
        // onCreateActionMode assigns actionMode, which multiSelectList then uses to set the title
        // for the first selected item.
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }


}
