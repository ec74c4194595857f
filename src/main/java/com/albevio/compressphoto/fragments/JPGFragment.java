/*
 * Shows the app's compressed JPEG images in a three-column grid and lets the user view, share and
 * delete them one at a time or as a multi-selection. The image list is read off the main thread
 * and the adapter is built on the main thread. On Android Q and up, MediaStore rows under
 * Pictures/Compress Photo become content-URI strings; on older versions, .jpg files in
 * Constants.targetPath become absolute paths. imageModelList is shared by the grid, the viewer
 * launch, the popup and the delete paths, while selectImageModelList holds the selection driven by
 * the contextual action mode.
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
import android.view.MenuInflater;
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
import com.albevio.compressphoto.activities.ViewerActivity;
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
 * The adapter reports taps, long presses and popup requests here through ImageClickListener, each
 * as a position in imageModelList.
 */
public class JPGFragment extends Fragment implements ImageClickListener {

    AllImagesAdapter allImagesAdapter;
    /**
     * imageModelList stays null until the background load builds it. selectImageModelList is made
     * in onCreateView and handed to the adapter, so both see the same selection.
     */
    ArrayList<ImageModel> imageModelList, selectImageModelList;
    FragmentBinding fragmentBinding;
    Context context;
    View view;
    /**
     * Only the pre-Q folder scan fills files; only the Q query sets path.
     */
    File[] files;
    String path;

    int imageWidth, imageHeight;
    ActionMode actionMode;
    /**
     * Set both by onLongPress and by onCreateActionMode; cleared by onDestroyActionMode and
     * refreshMulti.
     */
    boolean isMultiSelect = false;
    /**
     * Written on the io thread inside deleteImages and read afterwards in its main-thread
     * subscriber.
     */
    boolean isError = false;

    /**
     * Contextual action bar for multi-select; every way the mode ends goes through
     * onDestroyActionMode, which clears the selection.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.action_menu, menu);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu built in onCreateActionMode needs no
            // update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            if (item.getItemId() == R.id.action_delete) {

                // On OK, deleteImages finishes the mode itself once the deletions are done. On
                // cancel, finishing the mode clears the selection.
                AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        deleteImages(mode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        mode.finish();
                    }
                });


            } else if (item.getItemId() == R.id.action_share) {

                // Sharing reads the selection before mode.finish() triggers onDestroyActionMode,
                // which empties it.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isMultiSelect = false;
            selectImageModelList.clear();
            // Redraws the grid so rows no longer show as selected.
            allImagesAdapter.notifyDataSetChanged();
        }
    };


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        context = getActivity();
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        // Must exist before openProgress, because the load subscriber passes it to the new
        // adapter.
        selectImageModelList = new ArrayList<>();
        // The binding is already inflated, so the progress bar and container can be touched before
        // the view is returned.
        openProgress();
        view = fragmentBinding.getRoot();

        return view;
    }


    private void openProgress() {

        showProgressBar();

        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getListUsingUri();
                    } else {
                        getFiles();
                    }

                    // The boolean result is unused; fromCallable only needs a non-null value to
                    // emit.
                    return false;

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Runs on the main thread after the list is built; a new adapter is made on
                    // each load, wrapping the same imageModelList object.
                    hideProgressBar();

                    fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
                    allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
                    fragmentBinding.rvImage.setAdapter(allImagesAdapter);

                    allImagesAdapter.SortData();

                    isAvailable();
                }));

    }

    private void getFiles() {
        // A fresh list is made even when the folder is empty or missing, so isAvailable sees size
        // 0 rather than null.
        imageModelList = new ArrayList<>();

        File directory = new File(Constants.targetPath);

        // mkdir creates only the last directory of the path and its result is not checked.
        if (!directory.exists()) {
            directory.mkdir();
        }

        files = directory.listFiles();

        // listFiles returns null if the path is not a directory or cannot be read, and then no
        // images are added.
        if (files != null && files.length != 0) {
            getListImages();
        }
    }

    private void getListImages() {

        for (int i = 0; i < files.length; i++) {

            // The suffix test is case-sensitive, so names ending in .JPG or .jpeg are skipped.
            if (files[i].getName().endsWith(".jpg")) {

                File file = files[i];
                double bytes = file.length();
                double kilobytes = (bytes / 1024);
                double megabytes = (kilobytes / 1024);

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormatSymbols.setGroupingSeparator('.');

                String displaySize;

                // Sizes use 1024 units. For example, 1,572,864 bytes is 1536 KB or 1.5 MB, giving
                // "1.50 MB", while 512,000 bytes is 500 KB and about 0.49 MB, giving "500 KB".
                // Exactly 1,048,576 bytes is not above 1 MB and shows as "1024 KB".
                if (megabytes > 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", decimalFormatSymbols);
                    displaySize = decimalFormat.format(megabytes).concat(" MB");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    displaySize = decimalFormat.format(Math.round(kilobytes)).concat(" KB");
                }

                // The third argument is the text after the last dot, for example "jpg"; the Q
                // branch passes the MIME type in that slot instead.
                imageModelList.add(new ImageModel(file.getAbsolutePath(), file.lastModified(),
                        file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1), displaySize));
            }

        }


    }


    private void getListUsingUri() {

        imageModelList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        // Matched against MediaStore's relative_path column, which is relative to the storage
        // root.
        path = Environment.DIRECTORY_PICTURES + "/Compress Photo";
        String selection = "relative_path like ? ";
        // With % on both sides, LIKE matches any relative path that contains the folder, including
        // its subfolders.
        String[] selectionArgs = new String[]{"%" + path + "%"};
        // Newest first by modification time, so the list arrives already ordered before the
        // adapter sorts it.
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor exCursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );


        // An empty result leaves imageModelList empty but non-null.
        if (exCursor != null && exCursor.getCount() > 0) {
            if (exCursor.moveToFirst()) {
                do {
                    String name = exCursor.getString(exCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    long size = exCursor.getLong(exCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    // Builds the item's content URI from its _ID; the model stores it as a string
                    // and later code parses it back with Uri.parse.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, exCursor.getLong(exCursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    long date = exCursor.getLong(exCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String title = exCursor.getString(exCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String type = exCursor.getString(exCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String folderId = exCursor.getString(exCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

                    // Only JPEG rows are kept; other image types in the same folder are skipped.
                    if (type.equals("image/jpeg")) {
                        imageModelList.add(new ImageModel(String.valueOf(uri), date, type, AppConstants.getSize(size)));
                    }

                } while (exCursor.moveToNext());

            }
        }
        // Closed whether or not rows were read, as long as the query returned a cursor.
        if (exCursor != null) {
            exCursor.close();
        }

    }


    public void hideProgressBar() {
        // Re-enables every view under rlContainer that showProgressBar disabled.
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {

        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the whole view tree depth-first, so every descendant gets the same enabled state, not
     * only the top container.
     */
    private void setViewInteract(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int idx = 0; idx < group.getChildCount(); idx++)
                setViewInteract(group.getChildAt(idx), enabled);
        }
    }


    /**
     * Toggles one image in the selection while multi-select is on. Removing the last one ends the
     * action mode, whose destroy callback clears the state.
     */
    private void multiSelectList(ImageModel imageModel) {


        if (isMultiSelect) {


            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
                if (selectImageModelList.size() == 0) {
                    actionMode.finish();
                }
            } else
                selectImageModelList.add(imageModel);

            // The title is the count followed by the selected string resource, for example 2 plus
            // that text.
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));

        }

        // Runs even outside multi-select, so a tap still refreshes the grid.
        allImagesAdapter.notifyDataSetChanged();
    }


    /**
     * Public so code outside this fragment can end any active selection, for example before the
     * list changes.
     */
    public void refreshMulti() {

        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();

        }

    }

    public void refresh(List<ImageModel> imageModelList) {

        // Before the load has made the list there is nothing to add to; the load reads the folder.
        if (this.imageModelList == null) return;
        // The new items go into the list the adapter already holds, so sorting it and updating
        // visibility is enough to show them.
        this.imageModelList.addAll(imageModelList);

        if (allImagesAdapter != null) {
            allImagesAdapter.SortData();
        }

        isAvailable();
    }

    /**
     * Shows the grid when there is at least one image; otherwise hides it, shows the empty message
     * and loads the no_data drawable with Glide.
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

    private void deleteImages(ActionMode mode) {

        // The io loop works on a copy of the selection, and the list changes on the main thread.
        List<ImageModel> selected = new ArrayList<>(selectImageModelList);
        // Gathers only items whose deletion did not throw, so the main thread removes just those
        // from the grid.
        List<ImageModel> deleted = new ArrayList<>();
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {

                    isError = false;

                    for (int i = 0; i < selected.size(); i++) {

                        // On Q and up, deletion goes through the ContentResolver and an exception
                        // marks isError while leaving the item listed. Below Q, the file's delete
                        // result is not checked and the item is always counted as deleted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                getActivity().getContentResolver().delete(Uri.parse(selected.get(i).getImageUri()), null, null);
                                deleted.add(selected.get(i));
                            } catch (Exception e) {
                                isError = true;
                            }
                        } else {
                            File file = new File(selected.get(i).getImageUri());
                            file.delete();
                            AppConstants.refreshGallery(getActivity(), file);
                            deleted.add(selected.get(i));
                        }


                    }


                    return false;

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    hideProgressBar();
                    // removeAll matches items with ImageModel.equals.
                    imageModelList.removeAll(deleted);
                    allImagesAdapter.notifyDataSetChanged();
                    selectImageModelList.clear();
                    isAvailable();
                    // Finishing the mode runs onDestroyActionMode, which resets isMultiSelect and
                    // redraws the grid.
                    mode.finish();
                    if (isError) {
                        Toast.makeText(context, "Unable to delete some of the images. Try to delete from File Manager.", Toast.LENGTH_LONG).show();
                    }

                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VIEW_IMAGES matches the request code used in onFullView.
        if (requestCode == Constants.VIEW_IMAGES) {

            if (data != null) {
                // The viewer sends isChanged and, when it is true, the ImageModel to delete.
                boolean isChanged = data.getExtras().getBoolean("isChanged");
                if (isChanged) {
                    ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
                    // Found with indexOf, so it depends on ImageModel.equals matching the object
                    // sent back through the Intent.
                    int index = imageModelList.indexOf(imageModel);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                            // Removed only after the ContentResolver delete returns; if it throws,
                            // the item stays and a toast is shown.
                            imageModelList.remove(index);
                            allImagesAdapter.notifyItemRemoved(index);
                        } catch (Exception e) {
                            Toast.makeText(context, "Unable to delete image. Try to delete from File Manager.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        File file = new File(imageModel.getImageUri());
                        file.delete();
                        AppConstants.refreshGallery(getActivity(), file);
                        imageModelList.remove(index);
                        allImagesAdapter.notifyItemRemoved(index);
                    }
                    isAvailable();

                }
            }

        }


    }


    @Override
    public void onClick(int position, View view) {


        PopupMenu popup = new PopupMenu(context, view);

        //inflating menu from xml resource
        popup.inflate(R.menu.image_menu);

        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            AppConstants.applyFontToMenuItem(menu.getItem(i), context);
        }


        // Looked up when the popup opens, so the delete and share actions below use the model at
        // that position then.
        ImageModel imageModel = imageModelList.get(position);

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.delete:


                    AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                        @Override
                        public void onOk() {


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                try {
                                    getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);

                                    // Both branches remove by the position captured when the popup
                                    // opened, not by looking the model up again.
                                    imageModelList.remove(position);
                                    allImagesAdapter.notifyItemRemoved(position);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Unable to delete image. Try to delete from File Manager.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                File file = new File(imageModel.getImageUri());
                                file.delete();
                                AppConstants.refreshGallery(getActivity(), file);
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
                        AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                    } else {
                        // Below Q the model holds a file path, so it is wrapped in a FileProvider
                        // URI; the authority string must match a provider declared in the
                        // manifest.
                        AppConstants.shareImage(getActivity(), FileProvider.getUriForFile(getActivity(), "com.albevio.compressphoto.provider", new File(imageModel.getImageUri())));
                    }

                    return true;
            }

            return false;
        });
        //displaying the popup
        popup.show();
    }

    @Override
    public void onFullView(int position) {

        // During multi-select, a tap toggles the image; otherwise it opens ViewerActivity with the
        // whole list and the tapped position.
        if (isMultiSelect)
            multiSelectList(imageModelList.get(position));
        else {

            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            // The result comes back in onActivityResult under the same request code.
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        isMultiSelect = true;
        // startActionMode runs onCreateActionMode, which stores actionMode; this must happen
        // before multiSelectList sets the title on it. The pressed image then becomes the first
        // one selected.
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }
}
