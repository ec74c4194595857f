/*
 * Shows full-screen images from a list of ImageModel passed in the starting intent, in a pager
 * that opens at the passed index. The options menu always acts on the page currently shown. Share
 * turns the stored string into a shareable uri and hands it to AppConstants.shareImage. Delete
 * asks for confirmation through AppConstants.showDeleteDialog and then returns to the caller with
 * RESULT_OK.
 */
package com.albevio.compressphoto.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.FullViewAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityViewerBinding;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.TwoButtonDialogListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the list a fragment passes under "imageModelList", starting at "position". Delete
 * only reports the shown item (isChanged, imageModel): the fragment's onActivityResult deletes the
 * file and its row.
 */
public class ViewerActivity extends BaseActivity {

    ActivityViewerBinding binding;
    /**
     * Pager positions index this list, which is how onOptionsItemSelected finds the model for the
     * page on screen.
     */
    ArrayList<ImageModel> imageModelList;
    FullViewAdapter adapter;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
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
        // The cast is unchecked: the caller must put an ArrayList of ImageModel under this key.
        imageModelList = (ArrayList<ImageModel>) getIntent().getSerializableExtra("imageModelList");
        adapter = new FullViewAdapter(this, imageModelList);
        binding.fullView.setAdapter(adapter);
        // If no "position" extra is given, the pager starts at index 0.
        binding.fullView.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read before the item id is checked, so it runs for every menu selection, including ones
        // passed on to super.
        ImageModel imageModel = imageModelList.get(binding.fullView.getCurrentItem());
        if (item.getItemId() == R.id.action_delete) {
            AppConstants.showDeleteDialog(this, new TwoButtonDialogListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent();
                    intent.putExtra("isChanged", true);
                    intent.putExtra("imageModel", imageModel);
                    // Only the result is set here; this screen removes no file.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // Cancel only closes the dialog, and the viewer stays open on the same page.
                    dialog.dismiss();
                }
            });
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // Below Android 10 the JPG, PNG and WEBP lists hold file paths, shared through the provider.
            if (imageModel.getImageUri().startsWith("content")) {
                // A string that starts with "content" is parsed and shared as it is.
                AppConstants.shareImage(this, Uri.parse(imageModel.getImageUri()));
            } else {
                // Any other string is taken as a file path and wrapped with this provider
                // authority. FileProvider.getUriForFile throws IllegalArgumentException if the
                // file lies outside the paths set up for that authority.
                AppConstants.shareImage(this, FileProvider.getUriForFile(this, "com.albevio.compressphoto.provider", new File(imageModel.getImageUri())));
            }
            return true;
        }
        // Items other than delete and share, such as the home button, go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
