/*
 * Lists the PNG images in the app's output folder as a three-column grid and lets the user view,
 * share or delete them singly or as a multi-selection. Loading runs on an io thread and is
 * registered in the host BaseActivity's disposable. On Android Q and later it queries MediaStore
 * for images under the Pictures/Compress Photo relative path and keeps those of type image/png.
 * Older versions list Constants.targetPath for names ending in ".png". When loading completes on
 * the main thread, the adapter is built over imageModelList and selectImageModelList, which the
 * fragment then edits in place before notifying the adapter. A long press starts an action mode
 * whose callback drives multi-select and batch delete or share.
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

public class PNGFragment extends Fragment implements ImageClickListener {

    /**
     * Inflated from R.layout.fragment; supplies rvImage, progressBar, txtNoImage and
     * imgNoDataIcon.
     */
    FragmentBinding fragmentBinding;

    AllImagesAdapter allImagesAdapter;

    /**
     * Stays null until the background load creates it, and refresh relies on that. Entries hold
     * content URI strings on Q and later but absolute file paths before that, so every delete and
     * share path branches on the SDK version to interpret getImageUri.
     */
    ArrayList<ImageModel> imageModelList;

    /**
     * The adapter receives this exact list, so it is cleared and edited in place rather than
     * replaced.
     */
    ArrayList<ImageModel> selectImageModelList;

    Context context;

    /**
     * While true, a tap toggles selection instead of opening the viewer.
     */
    boolean isMultiSelect=false;

    /**
     * Assigned in onCreateActionMode; multiSelectList and refreshMulti dereference it, so they
     * depend on the action mode having been created.
     */
    ActionMode actionMode;

    File[] files;

    /**
     * Relative folder used in the MediaStore LIKE filter on Q and later.
     */
    String path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context=getActivity();

        selectImageModelList=new ArrayList<>();

        // Runs after inflation because showProgressBar reaches into the binding.
        openProgress();
        return fragmentBinding.getRoot();
    }

    private void openProgress() {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(()->{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                getListUsingUri();
            }else {
                getFiles();
            }
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean isComplete) -> {
                    hideProgressBar();
                    // The adapter is created only here, so allImagesAdapter is null until the
                    // first load finishes.
                    fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
                    allImagesAdapter = new AllImagesAdapter(context, imageModelList,selectImageModelList,PNGFragment.this);
                    fragmentBinding.rvImage.setAdapter(allImagesAdapter);
                    allImagesAdapter.SortData();
                    isAvailable();
                }));
    }

    /**
     * Pre-Q loader. It creates the folder when missing, and it leaves the list empty when
     * listFiles returns null or no entries.
     */
    private void getFiles() {
        imageModelList = new ArrayList<>();
        File target = new File(Constants.targetPath);
        if (!target.exists()) {
            target.mkdir();
        }
        files = target.listFiles();
        if (files != null && files.length != 0) {
            getListImages();
        }
    }

    private void getListImages() {
        for (int i = 0; i < files.length; i++) {
            // The match is case-sensitive, so a name ending in ".PNG" is skipped.
            if (files[i].getName().endsWith(".png")) {
                File file = files[i];
                // Sizes above 1 MB show as MB with two decimals, and the rest show as rounded KB.
                // For example, 1,572,864 bytes gives 1536 KB, which is 1.5 MB and shows as "1.50
                // MB". 300,000 bytes gives 292.97 KB, which shows as "293 KB". Exactly 1,048,576
                // bytes gives mb == 1, which is not greater than 1, so it shows as "1024 KB".
                double kb = file.length() / (double) 1024;
                double mb = kb / (double) 1024;
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
                decimalFormatSymbols.setDecimalSeparator('.');
                // Period will be GroupingSeparator
                decimalFormatSymbols.setGroupingSeparator('.');
                DecimalFormat df = null;
                String displaySize = "";
                if (mb > 1) {
                    df = new DecimalFormat("0.00", decimalFormatSymbols);
                    displaySize = df.format(mb).concat(" MB");
                } else {
                    df = new DecimalFormat("0");
                    displaySize = df.format(Math.round(kb)).concat(" KB");
                }
                // The third argument is the text after the last dot, such as "png", whereas the
                // MediaStore loader passes the MIME type "image/png".
                imageModelList.add(new ImageModel(file.getAbsolutePath(),
                        file.lastModified(), file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1),displaySize));
            }

        }
    }

    /**
     * Q and later loader. It reads MediaStore instead of the file system and stores each image as
     * its content URI string.
     */
    private void getListUsingUri() {
        imageModelList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE};
        // The pattern is wrapped in % on both sides, so any relative path containing
        // Pictures/Compress Photo matches, including subfolders.
        path=Environment.DIRECTORY_PICTURES+"/Compress Photo";
        String[] selectionArgs={
                "%" +path + "%"
        };
        String selection = MediaStore.Files.FileColumns.RELATIVE_PATH  + " like ? ";
        // Results are ordered newest first by DATE_MODIFIED.
        Cursor cursor=getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ,projection,
                selection,
                selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED+" DESC");
        // A null or empty cursor leaves imageModelList empty, but it is still non-null.
        if (cursor != null && cursor.getCount()>0) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                    long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    // The content URI is built by appending the row's _ID to the external images
                    // URI. It is stored as a string and parsed back for delete, share and the
                    // viewer.
                    String uri=String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                    long date=cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String imageLocation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String mimeType=cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    // Filtering by MIME type happens here rather than in the query, so other image
                    // types in the folder are read and dropped.
                    if (mimeType.equals("image/png")) {
                        imageModelList.add(new ImageModel(uri,
                                date,mimeType,AppConstants.getSize(fileSize)));
                    }
                }while (cursor.moveToNext());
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
     * Walks the view tree recursively so every descendant of rlContainer is disabled while the
     * progress bar shows, and re-enabled afterwards.
     */
    private void setViewInteract(final View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setViewInteract(group.getChildAt(idx), enabled);
            }
        }
    }
    /**
     * In multi-select a tap toggles the item's selection. Otherwise ViewerActivity gets the whole
     * list and the tapped position, and its result comes back under request code VIEW_IMAGES.
     */
    @Override
    public void onFullView(int position) {
        if(isMultiSelect){
            multiSelectList(imageModelList.get(position));
        }else{
            Intent intent=new Intent(getActivity(), ViewerActivity.class);
            intent.putExtra("imageModelList",imageModelList);
            intent.putExtra("position",position);
            startActivityForResult(intent,Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        // The flag is set before the action mode starts so that the first multiSelectList call
        // adds this item. The title update there needs actionMode, which onCreateActionMode
        // assigns.
        isMultiSelect=true;
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }

    ActionMode.Callback callback=new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, final Menu menu) {
            isMultiSelect=true;
            mode.getMenuInflater().inflate(R.menu.action_menu, menu);
            actionMode=mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, final MenuItem item) {
            // On OK, deleteImages removes the files and ends the mode. On cancel, ending the mode
            // runs onDestroyActionMode, which clears the selection.
            if(item.getItemId()==R.id.action_delete){
                AppConstants.showDeleteDialog(getActivity(),new TwoButtonDialogListener(){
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
            }else if(item.getItemId()==R.id.action_share){
                // The selection is handed over before mode.finish, because finishing runs
                // onDestroyActionMode, which clears selectImageModelList.
                AppConstants.shareMultipleImage(getActivity(),selectImageModelList);
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends (back, finish, or refreshMulti), resetting selection
            // state and redrawing so highlights disappear.
            isMultiSelect=false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };

    private void multiSelectList(ImageModel imageModel) {
        if(isMultiSelect){
            // Toggling relies on ImageModel equality through contains and remove.
            if(selectImageModelList.contains(imageModel)){
                selectImageModelList.remove(imageModel);
            }else{
                selectImageModelList.add(imageModel);
            }

            // For example, three picks give the title "3 " followed by the selected string
            // resource.
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));
        }
        allImagesAdapter.notifyDataSetChanged();
    }
    /**
     * Appends new items to the current list. Before the load has made the list there is nothing to
     * add to, and the load reads the folder itself. If loading has not finished, there is no
     * adapter yet and only the visibility is updated.
     */
    public void refresh(List<ImageModel> list){
        if(imageModelList==null) return;
        imageModelList.addAll(list);
        if(allImagesAdapter!=null){
            allImagesAdapter.SortData();
        }
        isAvailable();
    }
    /**
     * Lets callers outside the fragment end an active multi-select. actionMode.finish already
     * triggers onDestroyActionMode, which performs the same reset.
     */
    public void refreshMulti(){
        if(isMultiSelect){
            actionMode.finish();
            isMultiSelect=false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the grid when there are items; otherwise it hides the grid and shows the empty text
     * with the no_data drawable loaded by Glide.
     */
    private void isAvailable(){
        if(imageModelList.size()>0){
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        }else{
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(R.drawable.no_data)
                    .into(fragmentBinding.imgNoDataIcon);
        }
    }
    /**
     * Written on the io thread during deleteImages and read in the main-thread subscriber after
     * the loop ends.
     */
    boolean isError=false;
    private void deleteImages(ActionMode mode) {
        // The io loop works on a copy of the selection, and the list changes on the main thread.
        List<ImageModel> selected = new ArrayList<>(selectImageModelList);
        List<ImageModel> deleted = new ArrayList<>();
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(()->{
            // Reset at the start of each batch so an earlier failure does not trigger the toast
            // again.
            isError=false;
            for(int i=0;i<selected.size();i++){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    try {
                        // On Q and later, a failed delete sets isError and the loop continues.
                        // Only items added to deleted are later removed from the grid, so failures
                        // stay visible.
                        getActivity().getContentResolver().delete(Uri.parse(selected.get(i).getImageUri()), null, null);
                        deleted.add(selected.get(i));
                    } catch (Exception e) {
                        isError=true;
                    }
                }else{
                    // Before Q, each item is added to deleted regardless of what file.delete
                    // returns.
                    File file=new File(selected.get(i).getImageUri());
                    file.delete();
                    AppConstants.refreshGallery(getActivity(),file);
                    deleted.add(selected.get(i));
                }
            }
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean isComplete) -> {
                    hideProgressBar();
                    // Removal uses ImageModel equality, matching the copies in deleted against the
                    // live list.
                    imageModelList.removeAll(deleted);
                    allImagesAdapter.notifyDataSetChanged();
                    selectImageModelList.clear();
                    isAvailable();
                    // Finishing the mode also runs onDestroyActionMode, which clears the selection
                    // again and notifies the adapter.
                    mode.finish();
                    if(isError) Toast.makeText(context, "Unable to delete some of the images. Try to delete from File Manager.", Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the viewer reports isChanged, this fragment deletes the returned image itself and
        // removes it at the position found by indexOf.
        if(requestCode==Constants.VIEW_IMAGES){
            if(data!=null && data.getExtras().getBoolean("isChanged")){
                ImageModel imageModel= (ImageModel) data.getExtras().get("imageModel");
                int position=imageModelList.indexOf(imageModel);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    try {
                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                        imageModelList.remove(position);
                        allImagesAdapter.notifyItemRemoved(position);
                    } catch (Exception e) {
                        Toast.makeText(context, "Unable to delete image. Try to delete from File Manager.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    File file=new File(imageModel.getImageUri());
                    file.delete();
                    AppConstants.refreshGallery(getActivity(),file);
                    imageModelList.remove(position);
                    allImagesAdapter.notifyItemRemoved(position);
                }
                isAvailable();
            }
        }
    }

    @Override
    public void onClick(final int position, View anchor) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(context, anchor);
        //Inflating the Popup using xml file
        popup.inflate(R.menu.image_menu);
        final Menu menu=popup.getMenu();
        for (int i=0; i<menu.size(); i++){
            // Each popup item is styled through applyFontToMenuItem before the popup is shown.
            AppConstants.applyFontToMenuItem(menu.getItem(i),context);
        }
        ImageModel imageModel=imageModelList.get(position);
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(final MenuItem item) {
                switch(item.getItemId()){
                    case R.id.delete:
                        AppConstants.showDeleteDialog(getActivity(),new TwoButtonDialogListener(){
                            @Override
                            public void onOk() {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                    try {
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } catch (Exception e) {
                                        Toast.makeText(context, "Unable to delete image. Try to delete from File Manager.", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    File file=new File(imageModel.getImageUri());
                                    file.delete();
                                    AppConstants.refreshGallery(getActivity(),file);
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
                        // On Q and later the stored content URI is shared directly. Older versions
                        // wrap the file path in a FileProvider URI under the app's provider
                        // authority.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                            AppConstants.shareImage(getActivity(),Uri.parse(imageModel.getImageUri()));
                        }else{
                            AppConstants.shareImage(getActivity(),FileProvider.getUriForFile(getActivity(), "com.albevio.compressphoto.provider", new File(imageModel.getImageUri())));
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }
}
