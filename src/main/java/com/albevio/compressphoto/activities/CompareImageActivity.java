/*
 * Shows a compressed image beside its original so their sizes and resolutions can be compared. The
 * intent carries the original as a parcelable Image plus a position into the app-wide list held by
 * MyApp, from which the compressed entry is taken. Tapping either thumbnail hides the scroll view
 * and loads that image full size into photoView. Back first closes that view before leaving the
 * screen.
 */
package com.albevio.compressphoto.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityCompareImageBinding;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.MyApp;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CompareImageActivity extends BaseActivity {

    int quality, position;
    Bitmap.CompressFormat format;
    ActivityCompareImageBinding binding;
    Bitmap mBitmap;
    Image image;
    CompressImageModel compressImageModel;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compare_image);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.imgBack.setImageDrawable(getDrawable(R.drawable.ic_close));
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {
        // The cast needs the format extra to be a Bitmap.CompressFormat, and the intent must carry
        // extras at all, or this line throws.
        format = (Bitmap.CompressFormat) getIntent().getExtras().get("format");
        init();
        clickListener();
    }

    private void clickListener() {

        binding.imgCompressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.scrollView.setVisibility(View.GONE);
                binding.photoView.setVisibility(View.VISIBLE);
                // The compressed copy is loaded from its File, while the original below is loaded
                // from its content Uri.
                Glide.with(CompareImageActivity.this).load(compressImageModel.getFile()).into(binding.photoView);
            }
        });

        binding.imgOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.scrollView.setVisibility(View.GONE);
                binding.photoView.setVisibility(View.VISIBLE);
                Glide.with(CompareImageActivity.this).load(image.getImageUri()).into(binding.photoView);

            }
        });
    }

    private void init() {
        // position must be a valid index into the MyApp list filled before launch; a missing pos
        // extra falls back to 0, the first entry.
        image = getIntent().getParcelableExtra("uriModel");
        quality = getIntent().getIntExtra("quality", 0);
        position = getIntent().getIntExtra("pos", 0);
        compressImageModel = ((MyApp) getApplicationContext()).getList().get(position);
        Glide.with(this).load(compressImageModel.getFile()).into(binding.imgCompressed);
        Glide.with(this).load(image.getImageUri()).into(binding.imgOriginal);

        getImageSize();
    }

    private void getImageSize() {

        // The compressed side shows the size string and dimensions stored on the model, while the
        // original side is measured below from the content itself.
        binding.txtCompressedSize.setText("Size:"+compressImageModel.getSize());
        binding.txtResolution.setText(compressImageModel.getWidth() + " X " + compressImageModel.getHeight());

        // Returns 0 when the Uri cannot be opened, so the original size is then formatted from 0
        // bytes.
        long imageSize = getFileSize(image.getImageUri());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only read the bounds of the original image
        options.inJustDecodeBounds = true;
        // Decoding bounds only fills outWidth and outHeight without allocating pixels, so even a
        // very large original costs little memory to measure.
        try {
            InputStream ins = getContentResolver().openInputStream(image.getImageUri());
            BitmapFactory.decodeStream(ins, null, options);
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        binding.txtOriginalSize.setText("Size: " + AppConstants.getSize(imageSize));
        binding.txtOriginalResolution.setText(imageWidth + " X " + imageHeight);
    }



    private void getIMGSize(Uri path) {

        try {
            mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private long getFileSize(Uri uri) {
        ParcelFileDescriptor f;
        try {
            f = getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
        // getStatSize gives the byte length of the opened file, or -1 when it cannot be
        // determined; the descriptor is closed right after reading it.
        long size = f.getStatSize();
        try {
            f.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBackPressed() {
        // While the full-size view is open, back only closes it and restores the side-by-side
        // layout; a second back leaves the screen.
        if(binding.photoView.getVisibility()==View.VISIBLE){
            binding.photoView.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }
}
