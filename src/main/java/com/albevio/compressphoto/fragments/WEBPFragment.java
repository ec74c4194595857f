/*
 * Shows the app's WEBP images in a three-column grid and lets the user view, share and delete
 * them. Loading runs on an io thread: on Android Q and later it reads MediaStore rows under the
 * app's Pictures folder, and before that it lists Constants.targetPath for ".webp" files. Both
 * paths fill imageModelList, which the adapter reads directly alongside selectImageModelList, so
 * every load, delete or refresh changes the list first and then notifies the adapter and calls
 * isAvailable. A tap opens ViewerActivity, or toggles selection while multi-select is on; a long
 * press starts an action mode that deletes or shares the whole selection. Background work is added
 * to the host's disposable, so the host has to be a BaseActivity.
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

public class WEBPFragment extends Fragment implements ImageClickListener {
    FragmentBinding fragmentBinding;
    /**
     * Holds file paths before Q and content URI strings from Q on. It stays null until the first
     * load's callable runs, which is why refresh checks for null.
     */
    ArrayList<ImageModel> imageModelList;
    /**
     * Created in onCreateView and passed to the adapter as the same instance, so the adapter sees
     * selection changes made here.
     */
    ArrayList<ImageModel> selectImageModelList;
    AllImagesAdapter allImagesAdapter;
    Context context;
    String path;
    /**
     * Set by getFiles and read only by getListImages straight after.
     */
    File[] files;
    /**
     * True from a long press until onDestroyActionMode; onFullView uses it to choose between
     * toggling selection and opening the viewer.
     */
    boolean isMultiSelect = false;
    ActionMode actionMode;
    /**
     * Drives the contextual action bar started in onLongPress.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            mode.getMenuInflater().inflate(R.menu.action_menu, menu);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu never changes after creation, so nothing is redrawn.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // Deletion waits for confirmation; deleteImages finishes the mode itself once the
                // io work completes.
                AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        deleteImages(mode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        // Finishing the mode runs onDestroyActionMode, which clears the selection.
                        mode.finish();
                    }
                });

            } else if (item.getItemId() == R.id.action_share) {
                // Share is called before finish, because finish clears selectImageModelList
                // through onDestroyActionMode.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting here covers every way the mode ends, whether by back press, the done
            // button or a finish call.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Written on the io thread in deleteImages and read afterwards in the main-thread subscriber.
     */
    boolean isError = false;

    public WEBPFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context = getActivity();
        // The selection list must exist before openProgress builds the adapter around it.
        selectImageModelList = new ArrayList<>();
        // The folder is reloaded each time the view is created.
        openProgress();
        return fragmentBinding.getRoot();
    }

    private void openProgress() {
        // Disables every view under rlContainer until the load finishes.
        showProgressBar();

        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getListUsingUri();
                    } else {
                        getFiles();
                    }
                    return false;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressBar();
                    // The adapter is built only after loading, so it always gets a non-null list,
                    // since both loaders assign one first.
                    fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
                    allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
                    fragmentBinding.rvImage.setAdapter(allImagesAdapter);
                    allImagesAdapter.SortData();
                    isAvailable();
                }));
    }

    private void getFiles() {
        imageModelList = new ArrayList<>();
        File f = new File(Constants.targetPath);
        if (!f.exists()) {
            f.mkdir();
        }
        // listFiles returns null when the path is not a readable directory, hence the null check.
        files = f.listFiles();
        if (files != null && files.length != 0) {
            getListImages();
        }
    }

    private void getListImages() {
        for (int i = 0; i < files.length; i++) {
            // endsWith is case-sensitive, so "photo.WEBP" is skipped.
            if (files[i].getName().endsWith(".webp")) {
                File file = files[i];
                // For example, 2,097,152 bytes gives 2048.0 KB and 2.0 MB, shown as "2.00 MB".
                // 512,000 bytes gives 500.0 KB and about 0.49 MB, shown as "500 KB".
                double kilobytes = file.length() / 1024.0;
                double megabytes = kilobytes / 1024;
                String display = "";
                // Forces '.' as the decimal separator in the MB format, so a German locale still
                // gives "2.00 MB"; the "0.00" pattern has no grouping, so the grouping separator
                // never appears.
                DecimalFormatSymbols otherSymbols =new DecimalFormatSymbols(Locale.getDefault());
                otherSymbols.setDecimalSeparator('.');
                otherSymbols.setGroupingSeparator('.');
                // The test is strict: exactly 1,048,576 bytes is 1.0 MB and falls through to "1024
                // KB".
                if (megabytes > 1) {
                    display = new DecimalFormat("0.00", otherSymbols).format(megabytes).concat(" MB");
                } else {
                    display = new DecimalFormat("0").format(Math.round(kilobytes)).concat(" KB");
                }
                // The third argument is the text after the last dot, here "webp", and the date is
                // lastModified in milliseconds.
                imageModelList.add(new ImageModel(file.getAbsolutePath(), file.lastModified(), file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1), display));
            }
        }
    }

    private void getListUsingUri() {

        imageModelList = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
        };

        //Selection criteria
        path = Environment.DIRECTORY_PICTURES + "/Compress Photo";
        // LIKE with '%' on both sides matches any relative path containing "Pictures/Compress
        // Photo", including subfolders of it.
        String selection = MediaStore.Images.Media.RELATIVE_PATH + " like ? ";

        String[] selectionArgs = {
                "%" + path + "%"
        };
        // Rows come back newest first by DATE_MODIFIED, which MediaStore stores in seconds.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        );

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    // These columns are all in the projection, so getColumnIndex finds them.
                    long fSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    // Stored as a content URI string. Delete and share later turn it back into a
                    // Uri with Uri.parse.
                    String uriString = String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    // Other formats stored in the same folder are filtered out here, by MIME type
                    // rather than by name.
                    if (mimeType.equals("image/webp")) {
                        imageModelList.add(new ImageModel(uriString, date, mimeType, AppConstants.getSize(fSize)));
                    }
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed whenever it is non-null, including when it has no rows.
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
     * Sets the enabled flag on the view and, depth first, on every descendant, so nested buttons
     * are covered too.
     */
    private void setViewInteract(View view, boolean enabled) {

        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                setViewInteract(((ViewGroup) view).getChildAt(index), enabled);
            }
        }
    }

    /**
     * This appends without checking for duplicates. Before openProgress has built imageModelList
     * it does nothing, and the load reads the folder itself.
     */
    public void refresh(List<ImageModel> imageModels) {
        if (imageModelList == null) return;
        imageModelList.addAll(imageModels);
        if (allImagesAdapter != null) {
            allImagesAdapter.SortData();
        }
        isAvailable();
    }


    /**
     * Adds or removes one model, using ImageModel's equals through contains and remove. The
     * adapter is notified even outside multi-select.
     */
    private void multiSelectList(ImageModel imageModel) {


        if (isMultiSelect) {
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
            } else {
                selectImageModelList.add(imageModel);
            }
            // For example, three selected items give "3 " followed by the selected string.
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));
        }
        allImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Lets outside code end multi-select. finish also triggers onDestroyActionMode, which repeats
     * the reset.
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
     * Switches between the grid and the empty state; with zero items Glide loads the no_data
     * drawable into the placeholder icon.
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
        // Collects only the items that were removed, so a failed delete leaves its item in the
        // grid. It is filled on the io thread and read only after completion.
        List<ImageModel> deleted = new ArrayList<>();
        showProgressBar();

        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {
                    isError = false;
                    for (int i = 0; i < selected.size(); i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                // On Q and later the stored string is a content URI, so it goes
                                // through ContentResolver; any exception sets isError, and the
                                // loop goes on to the next item.
                                getActivity().getContentResolver().delete(Uri.parse(selected.get(i).getImageUri()), null, null);
                                deleted.add(selected.get(i));
                            } catch (Exception e) {
                                isError = true;
                            }
                        } else {
                            // Before Q the stored string is an absolute file path.
                            File file = new File(selected.get(i).getImageUri());
                            file.delete();
                            AppConstants.refreshGallery(getActivity(), file);
                            deleted.add(selected.get(i));
                        }
                    }


                    return false;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressBar();
                    // removeAll matches by ImageModel's equals, the same way the selection does.
                    imageModelList.removeAll(deleted);
                    allImagesAdapter.notifyDataSetChanged();
                    selectImageModelList.clear();
                    isAvailable();
                    // Ends the action mode, which resets isMultiSelect and clears the selection
                    // once more.
                    mode.finish();
                    if (isError) {
                        Toast.makeText(context, "Unable to delete some of the images. Try to delete from File Manager.", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VIEW_IMAGES is the request code used by onFullView when it opens ViewerActivity.
        if (requestCode == Constants.VIEW_IMAGES && data != null && data.getExtras().getBoolean("isChanged")) {
            ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
            // The position is found with indexOf, so it depends on ImageModel's equals matching
            // the returned model.
            int index = imageModelList.indexOf(imageModel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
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

    @Override
    public void onClick(int position, View view) {
        // A new popup is built per tap, and applyFontToMenuItem is applied to each item before it
        // is shown.
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.image_menu);
        Menu popupMenu = popup.getMenu();
        for (int j = 0; j < popupMenu.size(); j++) {
            AppConstants.applyFontToMenuItem(popupMenu.getItem(j), context);
        }
        // Both the model and the position are captured at tap time and used when the dialog is
        // confirmed.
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
                                    try {
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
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
                        break;
                    case R.id.share:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            // On Q and later the stored string is already a shareable content URI.
                            AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                        } else {
                            // Before Q the path is wrapped by FileProvider under the app's
                            // provider authority, so the receiving app gets a content URI rather
                            // than a file path.
                            AppConstants.shareImage(getActivity(), FileProvider.getUriForFile(
                                    getActivity(),
                                    "com.albevio.compressphoto.provider",
                                    new File(imageModel.getImageUri())));
                        }
                        break;
                    default:
                        // Returning false leaves unknown items unhandled.
                        return false;
                }

                return true;
            }
        });
        popup.show();
    }

    @Override
    public void onFullView(int position) {
        if (isMultiSelect)
            multiSelectList(imageModelList.get(position));
        else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // The ArrayList is passed through the Serializable overload of putExtra, so ImageModel
            // has to serialize; the result returns to onActivityResult under VIEW_IMAGES.
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        // multiSelectList must run after startActionMode, because it sets the title through
        // actionMode, which onCreateActionMode stores.
        isMultiSelect = true;
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }

}
