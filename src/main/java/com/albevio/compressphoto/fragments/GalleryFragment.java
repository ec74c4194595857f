/*
 * Lets the user pick device images album by album and sends the picks to CompressImageActivity.
 * When the view is created, a background RxJava task queries MediaStore for all images, newest
 * first, and groups them into ImageDir albums by bucket; on the main thread an album list and a
 * three-column image grid are then attached. Tapping an album copies its images into imageInfos in
 * the background, flags the ones already in imageInfosSelcted, and switches to the grid. Tapping a
 * tile toggles it in imageInfosSelcted, which persists across album switches. A menu item shows
 * the count and, when tapped, passes the selection on and finishes the host. isBackPress lets the
 * host step back from the grid to the album list.
 */
package com.albevio.compressphoto.fragments;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.FragmentGalleryBinding;
import com.albevio.compressphoto.databinding.ItemDirectoryBinding;
import com.albevio.compressphoto.model.ImageDir;
import com.albevio.compressphoto.model.ImageInfo;
import com.albevio.compressphoto.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GalleryFragment extends Fragment {

    FragmentGalleryBinding binding;
    DirectoryAdapter adapter;
    /**
     * Images of the album currently open. The grid adapter reads it at bind time, so refilling it
     * and notifying redraws the grid.
     */
    ArrayList<ImageInfo> imageInfos;
    /**
     * The selection across all albums, read by checkCount and sent to CompressImageActivity.
     */
    public ArrayList<ImageInfo> imageInfosSelcted = new ArrayList<>();
    /**
     * One entry per media bucket, matched through contains and indexOf, so grouping depends on
     * ImageDir equality.
     */
    ArrayList<ImageDir> imageDirs = new ArrayList<>();
    int temppos = -1;
    /**
     * These three are set in onCreateOptionsMenu; checkCount uses menuItem and txtCount.
     */
    MenuItem menuItem;
    TextView txtCount;
    CardView linear;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        openDisposalToGetImages();

        // Tapping linMain returns from the image grid to the album list.
        binding.linMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns false when it handled back by switching from the grid to the album list, and true
     * otherwise. It also returns true if the view check throws, since that exception is swallowed.
     */
    public boolean isBackPress() {
        try {
            if (binding.relGalleryList.getVisibility() == View.VISIBLE) {
                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);
                return false;
            }
        } catch (Exception e) {
        }
        return true;

    }

    private void openDisposalToGetImages() {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {

            getImagesData(getActivity());

            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            hideProgressBar();

            setAdapter();

        }, throwable -> {
            // A failed scan, such as a refused media query, only lifts the progress overlay.
            throwable.printStackTrace();
            hideProgressBar();
        }));

    }


    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewInteract(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    private void showProgressBar() {
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void getImagesData(Context context) {
        this.imageInfos = new ArrayList<>();
        // Queries every external image for id, date, bucket, size and MIME type, sorted newest
        // first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "date_modified", "bucket_display_name", "_size", "mime_type", "bucket_id"}, null, null, "date_modified DESC");
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                // Images with no bucket name are grouped under a fixed placeholder name.
                if (bucketName == null) {
                    bucketName = "noNam";
                }
                Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex("_id")));
                ImageDir imageDir = new ImageDir(bucketName, bucketId);
                // For example, rows A (bucket 1), B (bucket 2), C (bucket 1) make two albums:
                // bucket 1 is created with A, then C is appended and its count incremented.
                // Because rows arrive newest first and setUri runs for every row, each album's
                // cover ends up as its oldest image.
                if (this.imageDirs.contains(imageDir)) {
                    int dirIndex = this.imageDirs.indexOf(imageDir);
                    this.temppos = dirIndex;
                    this.imageDirs.get(dirIndex).setUri(imageUri);
                    this.imageDirs.get(this.temppos).incrementCount();
                    this.imageDirs.get(this.temppos).addInfoImages(new ImageInfo(size, dateModified, imageUri));
                } else {
                    imageDir.setBucketId(bucketId);
                    imageDir.getArrayList().add(new ImageInfo(size, dateModified, imageUri));
                    imageDir.setUri(imageUri);
                    this.imageDirs.add(imageDir);
                }
            }
        }
        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
    }


    private void setAdapter() {
        this.adapter = new DirectoryAdapter(getActivity());
        // Images are shown in a three-column grid and albums in a vertical list.
        this.binding.videoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.binding.videoListAlbums.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.videoListAlbums.setHasFixedSize(true);
        this.binding.videoListAlbums.setAdapter(this.adapter);
        try {
            this.binding.videoList.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    return new ImagePickHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image, viewGroup, false));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof ImagePickHolder) {
                        ImagePickHolder imagePickHolder = (ImagePickHolder) holder;
                        imagePickHolder.txtSize.setText(AppConstants.formatSize(imageInfos.get(position).getSize()));
                        Glide.with(getActivity()).load(imageInfos.get(position).getUri()).into(imagePickHolder.imageView);
                        // A selected tile shows both the check icon and the overlay, and an
                        // unselected one hides both; both branches set them because held views are
                        // reused.
                        if (imageInfos.get(position).isSelected()) {
                            imagePickHolder.imgCheck.setVisibility(View.VISIBLE);
                            imagePickHolder.rels.setVisibility(View.VISIBLE);
                        } else {
                            imagePickHolder.imgCheck.setVisibility(View.GONE);
                            imagePickHolder.rels.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public int getItemCount() {
                    return imageInfos.size();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCount() {
        // An empty selection hides the next item and the counter; otherwise the counter reads, for
        // example, "Count 2".
        if (imageInfosSelcted.size() == 0) {
            menuItem.setVisible(false);
            txtCount.setVisibility(View.GONE);
        } else {
            menuItem.setVisible(true);
            txtCount.setVisibility(View.VISIBLE);
            txtCount.setText("Count " + imageInfosSelcted.size());
        }
    }

    private void setImagesAdapter(int position) {
        // Clearing and notifying first keeps the grid from binding stale entries while the album
        // is reloaded.
        imageInfos.clear();
        if (binding.videoList.getAdapter() != null) {
            binding.videoList.getAdapter().notifyDataSetChanged();
        }

        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {


            // Runs on an io thread; the grid is notified only afterwards, on the main thread. The
            // flags are recomputed from imageInfosSelcted, so picks made earlier in this album
            // show as checked.
            for (ImageInfo image : imageDirs.get(position).getArrayList()) {
                if (imageInfosSelcted.contains(image))
                    image.setSelected(true);
                else
                    image.setSelected(false);
                imageInfos.add(image);
            }

            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            hideProgressBar();

            binding.relAlbimList.setVisibility(View.GONE);
            binding.relGalleryList.setVisibility(View.VISIBLE);
            // The header shows the album name after a fixed prefix.
            binding.folderName.setText(".../ " + imageDirs.get(position).getDirName());

            if (binding.videoList.getAdapter() != null) {
                binding.videoList.getAdapter().notifyDataSetChanged();
            }

        }));


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.next_menu, menu);
        menuItem = menu.findItem(R.id.next);
        // Hidden until checkCount finds at least one selected image.
        menuItem.setVisible(false);
        View view = menuItem.getActionView();
        linear = view.findViewById(R.id.card);
        txtCount = view.findViewById(R.id.txtCount);
        // Taps are handled on the card inside the item's action view. The selection is sent as a
        // parcelable list with the "boolean" extra set to true, and the host activity is finished.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompressImageActivity.class);
                intent.putParcelableArrayListExtra("imageList", imageInfosSelcted);
                intent.putExtra("boolean", true);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class DirectoryAdapter extends RecyclerView.Adapter {
        Context context;

        public DirectoryAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_directory, parent, false);
            return new DirectoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each album row binds its cover URI, name and image count.
            Glide.with(context).load(imageDirs.get(position).getUri()).into(((DirectoryHolder) holder).directoryBinding.imageView);
            ((DirectoryHolder) holder).directoryBinding.txtName.setText(imageDirs.get(position).getDirName());
            ((DirectoryHolder) holder).directoryBinding.txtAlbumCount.setText("" + imageDirs.get(position).getCountS());
        }

        @Override
        public int getItemCount() {
            return imageDirs.size();
        }

        public class DirectoryHolder extends RecyclerView.ViewHolder {
            ItemDirectoryBinding directoryBinding;

            public DirectoryHolder(@NonNull View itemView) {
                super(itemView);
                directoryBinding = DataBindingUtil.bind(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the tapped album using the holder's current adapter position.
                        setImagesAdapter(getAdapterPosition());
                    }
                });

            }
        }
    }

    public class ImagePickHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtSize;
        ImageView imgCheck;
        LinearLayout rels;

        public ImagePickHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            txtSize = itemView.findViewById(R.id.txtSize);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            rels = itemView.findViewById(R.id.rels);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the tapped image in the shared selection and its flag, then
                    // refreshes the counter and redraws only that tile.
                    if (imageInfos.get(getAdapterPosition()).isSelected()) {
                        imageInfosSelcted.remove(imageInfos.get(getAdapterPosition()));
                        imageInfos.get(getAdapterPosition()).setSelected(false);
                    } else {
                        imageInfosSelcted.add(imageInfos.get(getAdapterPosition()));
                        imageInfos.get(getAdapterPosition()).setSelected(true);
                    }
                    checkCount();
                    binding.videoList.getAdapter().notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
