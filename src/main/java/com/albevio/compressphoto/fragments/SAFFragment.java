/*
 * Lets the user pick one or more images through the system document picker and hands them to
 * CompressImageActivity, then finishes the host activity. The browse card launches
 * ACTION_OPEN_DOCUMENT with multiple selection allowed. For each returned URI, the result handler
 * takes a persistable read/write grant, wraps the URI in an Image and passes the whole list as a
 * parcelable extra.
 */
package com.albevio.compressphoto.fragments;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.activities.CompressImageActivity;
import com.albevio.compressphoto.databinding.FragmentSAFBinding;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SAFFragment extends Fragment {
    FragmentSAFBinding binding;
    /**
     * Stays null when a result carries neither ClipData nor data, and then the extra sent to
     * CompressImageActivity is null.
     */
    List<Image> mArrayUri;

    public SAFFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_s_a_f, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cardBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // Requests persistable grants so that takePersistableUriPermission can keep access
                // after this activity finishes.
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), Constants.REQUEST_CODE_GALLERY);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //when an image is picked
        if(requestCode==Constants.REQUEST_CODE_GALLERY && data!=null) {
            openCompressionActivity(data);
        }
    }
    private void openCompressionActivity(Intent data) {
        // Keeps only the read and write bits the picker actually granted, since
        // takePersistableUriPermission accepts only flags that were granted.
        final int takeFlags = data.getFlags()
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // A multi-pick arrives as ClipData and a single pick as getData, and ClipData is checked
        // first.
        if(data.getClipData()!=null){
            mArrayUri = new ArrayList<>();
            ClipData mClipData = data.getClipData();
            for (int i = 0; i < mClipData.getItemCount(); i++) {

                ClipData.Item item = mClipData.getItemAt(i);
                Uri uri = item.getUri();
                getActivity().getContentResolver().takePersistableUriPermission(uri,takeFlags);
                mArrayUri.add( new Image( uri)  );

            }

        }
        else if(data.getData()!=null){
            mArrayUri = new ArrayList<>();
            Uri uri = data.getData();
            getActivity().getContentResolver().takePersistableUriPermission(uri,takeFlags);
            mArrayUri.add( new Image( uri)  );
        }

        Intent intentCompress=new Intent(getActivity(), CompressImageActivity.class);
        intentCompress.putParcelableArrayListExtra("images", (ArrayList) mArrayUri);
        startActivity(intentCompress);
        // Finishing the host means back navigation from the compression screen does not return
        // here.
        getActivity().finish();
    }
}
