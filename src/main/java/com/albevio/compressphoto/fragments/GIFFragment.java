/*
 * Shows the app's stored GIF entries as a three-column grid and lets the user view, share or
 * delete them, one at a time or as a multi-selection. The Context constructor loads the "gif"
 * records from the database and keeps only those whose document still exists. onCreateView hands
 * imageModelList and selectImageModelList to the adapter, so every change to those lists followed
 * by notifyDataSetChanged redraws the grid. A long press starts an action mode in which taps
 * toggle selection instead of opening ViewerActivity. Every delete path removes the document first
 * and drops the database row and list entry only when that succeeds, then calls isAvailable to
 * swap between the grid and the empty-state views.
 */
package com.albevio.compressphoto.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.activities.ViewerActivity;
import com.albevio.compressphoto.adapter.AllImagesAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.FragmentBinding;
import com.albevio.compressphoto.helper.AppDatabase;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.Constants;
import com.albevio.compressphoto.utils.ImageClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GIFFragment extends Fragment implements ImageClickListener {

    /**
     * Static, so it holds the host activity until the fragment is destroyed; getInstance() hands
     * it out.
     */
    private static FragmentActivity instance = null;
    /**
     * Set by the Context constructor, then replaced by the host activity in onCreateView.
     */
    Context context;
    AllImagesAdapter allImagesAdapter;
    ArrayList<ImageModel> imageModelList;
    ArrayList<ImageModel> selectImageModelList;
    FragmentBinding fragmentBinding;
    /**
     * Assigned only in the Context constructor; every delete path goes through its DAO.
     */
    AppDatabase db;

    ActionMode actionMode;
    /**
     * True while the action mode is open; onFullView reads it to decide between toggling selection
     * and opening the viewer.
     */
    boolean isMultiSelect = false;

    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            isMultiSelect = true;
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.action_menu, menu);
            // Stored so multiSelectList can set the title and refreshMulti can end the mode.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
            // False tells the framework the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem menuItem) {

            if (menuItem.getItemId() == R.id.action_delete) {

                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete");
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Each selected document is deleted on its own; only when that succeeds
                        // are its database row and grid entry removed, so a file that cannot be
                        // deleted stays in the grid.
                        for (int i = 0; i < selectImageModelList.size(); i++) {
                            DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(selectImageModelList.get(i).getImageUri()));
                            if (file.delete()) {
                                db.imageModelDao().deleteImageModel(selectImageModelList.get(i));
                                imageModelList.remove(selectImageModelList.get(i));
                            }
                        }

                        // The grid is redrawn once after the loop, and isAvailable shows the empty
                        // state if nothing is left.
                        allImagesAdapter.notifyDataSetChanged();
                        selectImageModelList.clear();
                        isAvailable();
                        // Finishing the mode also runs onDestroyActionMode, which clears the
                        // selection and redraws again.
                        mode.finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining still ends the action mode, which drops the whole selection.
                        mode.finish();
                    }
                });
                builder.show();
            } else if (menuItem.getItemId() == R.id.action_share) {
                // The mode ends right after the share is handed off, so the selection is cleared.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
            }

            // Returning true marks every click as handled, including items other than delete and
            // share.
            return true;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode actionMode) {

            // Runs however the mode ends (delete, share, No or back), so the flag and the
            // selection check marks are always reset here.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Used by the framework when it restores the fragment. It starts empty; the host replaces
     * restored fragments with new ones.
     */
    public GIFFragment() {
        imageModelList = new ArrayList<>();
        selectImageModelList = new ArrayList<>();
    }

    /**
     * Loads the records of type "gif" and keeps only those whose document still exists; for
     * example, 5 records with 2 missing files give 3 tiles. Records whose files are gone stay in
     * the database.
     */
    public GIFFragment(Context context) {

        this.context = context;
        imageModelList = new ArrayList<>();
        selectImageModelList = new ArrayList<>();
        db = AppDatabase.getAppDataBase(context);
        List<ImageModel> imageModels = db.imageModelDao().getImageModel("gif");

        for (ImageModel imageModel : imageModels) {
            DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(imageModel.getImageUri()));
            if (file.exists()) {
                imageModelList.add(imageModel);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);

        // The context taken from the constructor is replaced here with the host activity, which is
        // also stored in the static field.
        context = getActivity();
        instance = getActivity();

        // Only toggles the grid and the empty-state views, so it can run before the adapter
        // exists.
        isAvailable();

        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
        allImagesAdapter.SortData();
        return fragmentBinding.getRoot();
    }

    public static FragmentActivity getInstance() {
        return instance;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field makes getInstance return null once the fragment is gone.
        instance = null;
    }

    private void openProgress() {

        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {

            fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
            allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);

            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            hideProgressBar();
            fragmentBinding.rvImage.setAdapter(allImagesAdapter);
            allImagesAdapter.SortData();

        }));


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
     * Enables or disables the view and, recursively, every descendant, so nothing under the
     * container reacts to touches while disabled.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewInteract(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    public void refresh(List<ImageModel> imageModels) {
        // Appends to the list the adapter already holds; the null check lets this run before
        // onCreateView has built the adapter.
        imageModelList.addAll(imageModels);
        if (allImagesAdapter != null) {
            allImagesAdapter.SortData();
        }
        isAvailable();
    }

    private void multiSelectList(ImageModel imageModel) {

        if (isMultiSelect) {
            // Toggles membership by equality: a second tap on the same model removes it. The title
            // then shows the count, such as "3 selected".
            if (selectImageModelList.contains(imageModel))
                selectImageModelList.remove(imageModel);
            else
                selectImageModelList.add(imageModel);

            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));

        }
        // The grid is redrawn even outside multi-select mode.
        allImagesAdapter.notifyDataSetChanged();

    }

    public void refreshMulti() {
        // Lets code outside the fragment end selection mode; it does nothing when no selection is
        // active.
        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }

    private void isAvailable() {
        // With at least one entry the grid shows; when the list is empty, the text and the no_data
        // drawable are shown instead.
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {

            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);

            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VIEW_IMAGES is the request code onFullView uses to start ViewerActivity.
        if (requestCode == Constants.VIEW_IMAGES) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // "isChanged" set to true by the viewer means the returned model is to be deleted.
                // It goes through the same document, database and list steps as the menu delete,
                // and nothing changes if the document delete fails.
                boolean isChanged = extras.getBoolean("isChanged");
                if (isChanged) {
                    ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
                    DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(imageModel.getImageUri()));
                    if (file.delete()) {
                        db.imageModelDao().deleteImageModel(imageModel);
                        // The model is read back from the Intent, so remove finds it by equality
                        // rather than by identity.
                        imageModelList.remove(imageModel);
                        allImagesAdapter.notifyDataSetChanged();
                        isAvailable();
                    }
                }
            }
        }

    }

    @Override
    public void onClick(int position, View view) {

        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.image_menu);
        Menu popUpMenu = popupMenu.getMenu();
        // The font is applied to every popup item before the popup is shown.
        for (int i = 0; i < popUpMenu.size(); i++) {
            MenuItem item = popUpMenu.getItem(i);
            AppConstants.applyFontToMenuItem(item, context);
        }

        // The model is captured when the popup opens, so the dialog acts on that model even if
        // list positions shift later.
        final ImageModel imageModel = imageModelList.get(position);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                int id = menuItem.getItemId();

                if (id == R.id.delete) {

                    AlertDialog.Builder builder;

                    builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete");
                    builder.setMessage("Are you sure you want to delete?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(imageModel.getImageUri()));
                            if (file.delete()) {
                                db.imageModelDao().deleteImageModel(imageModel);
                                imageModelList.remove(imageModel);
                                allImagesAdapter.notifyDataSetChanged();
                            }

                            // Runs whether or not the delete succeeded, so the empty state is
                            // checked either way.
                            isAvailable();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return true;
                }

                if (id == R.id.share) {

                    AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                    return true;
                }
                return false;
            }
        });


        popupMenu.show();
    }

    @Override
    public void onFullView(int position) {

        // During multi-select a tap toggles the tile; otherwise the whole list and the tapped
        // position go to ViewerActivity, and the result comes back to onActivityResult.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        // startActionMode runs onCreateActionMode, which stores actionMode before multiSelectList
        // uses it to set the title; the long-pressed tile becomes the first selection.
        isMultiSelect = true;
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }
}
