/*
 * Shows a four-column grid of output types above one fragment per type: JPG, PNG, WEBP, PDF and
 * GIF. All five fragments are created and attached to the same container at start, with only JPG
 * visible, and the grid's click callback switches which one is shown. activeFragment is the state
 * tying the two together and must always name the visible fragment. The first grid entry is marked
 * selected to match the initial JPG page.
 */
package com.albevio.compressphoto.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.DisplayDataAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityImageDetailsBinding;
import com.albevio.compressphoto.fragments.GIFFragment;
import com.albevio.compressphoto.fragments.JPGFragment;
import com.albevio.compressphoto.fragments.PDFFragment;
import com.albevio.compressphoto.fragments.PNGFragment;
import com.albevio.compressphoto.fragments.WEBPFragment;
import com.albevio.compressphoto.model.DisplayData;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.RecyclerItemClick;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsActivity extends BaseActivity implements RecyclerItemClick {

    ActivityImageDetailsBinding binding;
    JPGFragment jpgFragment;
    PNGFragment pngFragment;
    WEBPFragment webpFragment;
    PDFFragment pdfFragment;
    GIFFragment gifFragment;
    List<DisplayData> displayDataList;
    List<ImageModel> imageModelList;
    String imgType = "";
    DisplayDataAdapter adapter;
    Fragment activeFragment;
    FragmentManager fragmentManager;
    boolean isGet;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_details);

    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.titletool));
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
        displayDataList = new ArrayList<>();
        imageModelList = new ArrayList<>();
        // A missing imgType extra sets imgType to null, replacing the empty-string default; a
        // missing bools extra gives false.
        imgType = getIntent().getStringExtra("imgType");
        isGet = getIntent().getBooleanExtra("bools", false);
        // The list from AppConstants replaces the empty one made above; its entry order must match
        // the positions handled in openFragmentUsingPos.
        displayDataList = AppConstants.getList();

        // Fragments are set up before the adapter so any click arriving after setAdapter finds
        // fragmentManager and activeFragment ready.
        initFrgment();
        // Marking index 0 selected matches the JPG fragment that initFrgment leaves visible; this
        // needs the list to have at least one entry.
        displayDataList.get(0).setSelected(true);
        setAdapter();
    }

    private void setAdapter() {
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.setHasFixedSize(true);
        // The activity passes itself as the RecyclerItemClick, so grid taps come back through
        // onItemClicked.
        adapter = new DisplayDataAdapter(this, displayDataList, this);
        binding.recycler.setAdapter(adapter);

    }

    @Override
    public void onItemClicked(int pos) {
        openFragmentUsingPos(pos);
    }

    private void openFragmentUsingPos(int pos) {
        // Grid positions map in order: 0 JPG, 1 PNG, 2 WEBP, 3 PDF, 4 GIF. Any other position is ignored.
        switch (pos) {
            case 0:
                showFrgment(jpgFragment);
                break;
            case 1:
                showFrgment(pngFragment);
                break;
            case 2:
                showFrgment(webpFragment);
                break;
            case 3:
                showFrgment(pdfFragment);
                break;
            case 4:
                showFrgment(gifFragment);
                break;
        }
    }

    private void showFrgment(Fragment fragment) {
        // Clicking the visible item does nothing. Show and hide keep all five fragments attached,
        // so their state survives switching instead of being recreated.
        if (fragment != activeFragment) {
            // Show and hide share one transaction so the pages swap together; commit runs later,
            // but activeFragment is updated at once, so a quick second tap compares against the
            // new page.
            fragmentManager.beginTransaction().show(fragment).hide(activeFragment).commit();
            activeFragment = fragment;
        }
    }

    private void initFrgment() {
        fragmentManager = getSupportFragmentManager();
        jpgFragment = new JPGFragment();
        pngFragment = new PNGFragment();
        webpFragment = new WEBPFragment();
        pdfFragment = new PDFFragment();
        gifFragment = new GIFFragment(this);
        // All five go into the same container once, and only JPG starts visible. Replacing at
        // once drops the fragments restored there after a recreation before their views are
        // made. activeFragment must track the visible one so the next switch hides it.
        fragmentManager.beginTransaction().replace(R.id.frame, jpgFragment).show(jpgFragment).commitNow();
        activeFragment = jpgFragment;
        // These adds use plain commit, so they run after the synchronous JPG transaction above has
        // already placed its fragment.
        fragmentManager.beginTransaction().add(R.id.frame, pngFragment).hide(pngFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame, webpFragment).hide(webpFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame, pdfFragment).hide(pdfFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame, gifFragment).hide(gifFragment).commit();


    }


}
