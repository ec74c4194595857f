package com.albevio.compressphoto.activities;

import android.Manifest;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.albevio.compressphoto.MainActivity;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.ImageAdapter;
import com.albevio.compressphoto.adapter.QualityAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityCompressImageBinding;
import com.albevio.compressphoto.databinding.DialogCustomResolutionBinding;
import com.albevio.compressphoto.databinding.DialogLoadingBinding;
import com.albevio.compressphoto.databinding.DialogPremiumBinding;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.model.ImageInfo;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.model.Quality;
import com.albevio.compressphoto.utils.AdConstants;
import com.albevio.compressphoto.utils.AppConstants;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.ClickListener;
import com.albevio.compressphoto.utils.Constants;
import com.albevio.compressphoto.utils.MyApp;
import com.albevio.compressphoto.utils.RecyclerItemClick;
import com.albevio.compressphoto.utils.TwoButtonDialogListener;
import com.albevio.compressphoto.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to QualityAdapter and ImageAdapter as their click callback, receiving
 * onItemClicked and onImageClicked, and to the views wired in clickListener and setToolBar, which
 * are routed through the switch in onClick.
 */
public class CompressImageActivity extends BaseActivity implements RecyclerItemClick, ClickListener, View.OnClickListener {

    static {
        // Loads the native library when the class is initialised, before either native method can
        // run; if the library cannot be found, the class fails to load with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    //native Function to set Width and Height
    public native void customWidth(int dataWidth, int dataHeight, int width, int height);
    /**
     * setTexts calls this with the widest image's size each time a wider image is found;
     * customWidth, declared above, is called by resizeImage with the target size and each image's
     * own size.
     */
    public native void customWidthFirst(int width, int height);
    ActivityCompressImageBinding binding;
    ImageAdapter adapter;
    QualityAdapter qualityAdapter;
    DialogCustomResolutionBinding resolutionBinding;
    DialogPremiumBinding premiumBinding;
    /**
     * The single list of picked images: ImageAdapter is built on this same instance, the loaders
     * append to it, deletes remove from it, and the scan and both processing loops iterate it by
     * index.
     */
    List<Image> imageList;
    /**
     * The nine resolution presets, rebuilt by setRadioButtons after each scan; deselectAll clears
     * their selection when a custom size is accepted.
     */
    List<Quality> qualityList;


    /**
     * Filled from the "imageList" extra only when the screen was opened with the "boolean" extra
     * set.
     */
    ArrayList<ImageInfo> imageInfoArrayList;


    Bitmap bitmapResize;
    /**
     * imageType sets the extension of each written file and is passed on; format is the encoder
     * given to Bitmap.compress. checkImageType changes the two together.
     */
    String imageType = "jpg";
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Holders reused by getResizedBitmap and the decode loops; the loops recycle them in their
     * finally blocks once each image is written.
     */
    Bitmap resizedBitmap, mBitmap;
    /**
     * One-hot choice of output scale for make-smaller mode, set together by makeSmallerClick;
     * small, one third of each side, is the default.
     */
    boolean isSmall = true;
    boolean isMedium = false;
    boolean isLarge = false;
    /**
     * Encoder quality from 0 to 100 passed to Bitmap.compress; the presets set 100, 90 or 80, the
     * slider any value from 10 up, and afterReward resets it to Constants.QUALITY for make-smaller
     * mode.
     */
    int quality = Constants.QUALITY;
    Bitmap bitmap;
    Dialog dialog, dialogPremium;
    DialogLoadingBinding dialogRewardAdLoadingBinding;
    /**
     * Selects which intent extra getImagesDisposal reads the images from.
     */
    boolean isFromGallery;
    /**
     * Keep-ratio switch of the custom resolution dialog; while true, each edit of one field
     * recomputes the other.
     */
    boolean isSelected = true;
    /**
     * isClick and isClickable break the loop between the two TextWatchers: each is raised while
     * one field writes into the other and lowered in afterTextChanged.
     */
    boolean isClick = false;
    boolean isClickable = false;
    long allSize = 0;
    //for width and height
    int tempheight = 0;
    /**
     * Per-image target size for the custom resize; resizeImage reads it right after calling
     * customWidth.
     */
    int tempwidth = 0;
    /**
     * Output records of the last run, cleared at the start of each loop and handed to
     * MyApp.setList at its end.
     */
    List<CompressImageModel> imageListUri;
    CompressImageModel model;
    /**
     * count is the divisor of the progress percentage, recomputed on each runningProgress call.
     */
    int temp = 0, progressPer = 0, count;
    /**
     * Read on the io thread by each loop condition and written by the Stop button on the main
     * thread, so it is touched only through the synchronized isRunning and setRunning.
     */
    public boolean isTaskRunning;
    ImageModel imageModel;
    List<ImageModel> imageModelList;
    /**
     * Totals from setTexts: the summed byte size of all images, and below, the size of the widest
     * image, used for labels, presets and the dialog's keep-ratio math.
     */
    long size = 0;
    int width = 0;
    int height = 0;
    //for data Changed
    boolean isChanged = false;
    boolean isPDF = false;
    boolean isDeleteClicked = false;
    /**
     * Expanded state of the collapsible sections toggled in onClick; all start open.
     */
    boolean isLinQuality = true;
    boolean isLinFormat = true;
    boolean isLinMakeSmaller = true;
    boolean isQuality = true;
    boolean islinCompressQuality = true;

    //radio button check
    boolean isCardSmaller = true;
    boolean isCardQuality = false;
    boolean isNoCompress = false;

    /**
     * Preset widths copied from Constants by setRadioButtons.
     */
    int rdWidth1, rdWidth2, rdWidth3, rdWidth4, rdWidth5, rdWidth6, rdWidth7, rdWidth8, rdWidth9;
    /**
     * Last values accepted in the custom resolution dialog, shown again when it reopens; both
     * start at 0.
     */
    int dataWidth, dataHeight;
    /**
     * Target size for resolution mode: the first preset after a scan, then whichever preset or
     * custom size the user last chose.
     */
    int bitmapWidth, bitmapHeight;

    /**
     * Interstitial held between onAdLoaded and its dismissal, cleared when dismissed.
     */
    AdManagerInterstitialAd admob_interstitial;
    Dialog loadRewardDialog;

    //for permission
    String[] READ_AND_WRITE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set once the ad has been shown, or its load returned code 3; it lets more than five images
     * skip the premium dialog and skips the BackPressedAd step after processing. The watch-ad
     * button clears it before each new load.
     */
    boolean isShownRewardAd = false;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compress_image);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.selectmode));
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.card.setVisibility(View.VISIBLE);
        binding.tools.txtRight.setVisibility(View.GONE);
        binding.tools.imgAdd.setVisibility(View.VISIBLE);
        binding.tools.imgAdd.setOnClickListener(CompressImageActivity.this);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps back one panel at a time: the compress panel and the preset list both
                // return to the main mode chooser, the custom-quality card returns to the preset
                // list, and only with none of these showing does the screen close through
                // onBackPressed. The first visible panel found is the one hidden, so the order of
                // the checks matters.
                if (binding.cardCompress.getVisibility() == View.VISIBLE) {
                    binding.cardCompress.setVisibility(View.GONE);
                    binding.rdMain.setVisibility(View.VISIBLE);
                    binding.cardMain.setVisibility(View.VISIBLE);

                } else if (binding.linRadioButtons.getVisibility() == View.VISIBLE) {
                    binding.linRadioButtons.setVisibility(View.GONE);
                    binding.rdMain.setVisibility(View.VISIBLE);
                    binding.cardMain.setVisibility(View.VISIBLE);

                } else if (binding.cardQuality.getVisibility() == View.VISIBLE) {
                    binding.cardQuality.setVisibility(View.GONE);
                    binding.linRadioButtons.setVisibility(View.VISIBLE);

                } else {
                    onBackPressed();
                }

            }
        });
        binding.tools.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list does nothing; an empty one shows a toast instead of starting.
                if (imageList != null) {
                    if (imageList.size() > 0) {

                        // More than five images without the ads-free preference go through the
                        // premium dialog until a rewarded ad has been shown; five or fewer, or
                        // ads-free, go straight to afterReward. For example, six images on a fresh
                        // screen open the dialog, while after the ad has been watched the same tap
                        // proceeds.
                        if (imageList.size() > 5) {
                            if (!AppPref.IsAdsFree(CompressImageActivity.this)) {
                                if (!isShownRewardAd) {
                                    openPremiumDialog();
                                } else {
                                    afterReward();
                                }
                            } else {
                                afterReward();
                            }
                        } else {
                            afterReward();
                        }
                    } else {
                        Toast.makeText(CompressImageActivity.this, "Required at least one image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setProgresstext(String text) {
        binding.txtProgresstitle.setText(text);
    }

    /**
     * Builds a new cancelable dialog on each call; the close button dismisses it without starting
     * anything, and afterReward dismisses it once processing may begin.
     */
    private void openPremiumDialog() {
        premiumBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_premium, null, false);
        dialogPremium = new Dialog(this);
        dialogPremium.setContentView(premiumBinding.getRoot());
        dialogPremium.setCancelable(true);
        dialogPremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPremium.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialogPremium.show();

        premiumBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPremium.dismiss();
            }
        });

        premiumBinding.linWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before loading so that only a successful show, or the code 3 load
                // result, marks the gate as passed for this load.
                isShownRewardAd = false;
                openLoadRewardProgressDialog();
            }
        });

        premiumBinding.linBuyPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade screen with FLAG_ACTIVITY_CLEAR_TOP and closes the dialog;
                // this screen is not finished.
                startActivity(new Intent(CompressImageActivity.this, ProVersionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                dialogPremium.dismiss();
            }
        });
    }

    /**
     * init starts the asynchronous load into imageList before setAdapter builds ImageAdapter on
     * that same list; this order works because the load's result is observed on the main thread,
     * which cannot deliver it until initMethods returns, so adapter exists when its
     * notifyDataSetChanged runs.
     */
    @Override
    protected void initMethods() {
        imageModelList = new ArrayList<>();
        init();
        setAdapter();
        clickListener();
    }

    /**
     * Integer division happens before Math.round, so fractions are dropped: a 4000 x 3000 widest
     * image reads 1333 x 1000, 2000 x 1500 and 3000 x 2250, the same arithmetic compressImage
     * applies to each image.
     */
    private void checkVisibilitySetText() {
        binding.txtSmallSize.setText("Acceptable quality (" + (Math.round(width / 3)) + " x " + (Math.round(height / 3)) + ")");
        binding.txtMediumSize.setText("Medium quality (" + (Math.round(width / 2)) + " x " + (Math.round(height / 2)) + ")");
        binding.txtLargeSize.setText("Large quality (" + (Math.round((width / 2) * 1.5)) + " x " + (Math.round((height / 2) * 1.5)) + ")");
    }

    /**
     * Routes the section headers, mode cards, custom-resolution switch, add button and Stop button
     * to onClick, then attaches the format, scale and quality radios, which use their own
     * listeners.
     */
    private void clickListener() {
        binding.linResQuality.setOnClickListener(this);
        binding.linCompressQuality.setOnClickListener(this);
        binding.linFormat.setOnClickListener(this);
        binding.linMakeSmaller.setOnClickListener(this);
        binding.linOpenCloseQuality.setOnClickListener(this);
        binding.cardSmaller.setOnClickListener(this);
        binding.cardResolution.setOnClickListener(this);
        binding.cardNoCompress.setOnClickListener(this);
        binding.rdCustomResolution.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);


        checkImageType();
        makeSmallerClick();
        clickQualityRadioGroup();
    }

    /**
     * Each row sets exactly one of isSmall, isMedium and isLarge and swaps the radio images to
     * match; compressImage reads the flags when it runs.
     */
    private void makeSmallerClick() {
        binding.linSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSmall = true;
                isMedium = false;
                isLarge = false;
                binding.imgSmall.setImageResource(R.drawable.radio_on);
                binding.imgMedium.setImageResource(R.drawable.radio_off);
                binding.imgLarge.setImageResource(R.drawable.radio_off);
            }
        });
        binding.linMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMedium = true;
                isSmall = false;
                isLarge = false;
                binding.imgMedium.setImageResource(R.drawable.radio_on);
                binding.imgLarge.setImageResource(R.drawable.radio_off);
                binding.imgSmall.setImageResource(R.drawable.radio_off);
            }
        });
        binding.linLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLarge = true;
                isSmall = false;
                isMedium = false;
                binding.imgLarge.setImageResource(R.drawable.radio_on);
                binding.imgMedium.setImageResource(R.drawable.radio_off);
                binding.imgSmall.setImageResource(R.drawable.radio_off);
            }
        });
    }

    /**
     * Each preset writes quality directly and hides the slider; rdOptimize and rdHigh both set 90,
     * so they differ only in which radio shows as on.
     */
    private void clickQualityRadioGroup() {

        binding.rdOptimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quality = 90;
                unCheckQuality();
                binding.txtProgress.setVisibility(View.GONE);
                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_on);

            }
        });
        binding.rdMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quality = 100;
                unCheckQuality();
                binding.txtProgress.setVisibility(View.GONE);
                binding.imgMax.setImageResource(R.drawable.radio_on);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quality = 90;
                unCheckQuality();
                binding.txtProgress.setVisibility(View.GONE);
                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_on);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quality = 80;
                unCheckQuality();
                binding.txtProgress.setVisibility(View.GONE);
                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_on);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
            }
        });
        // Turning on custom quality resets the slider to 90 and sets quality to match, so the
        // value used equals the one displayed; later slider moves overwrite it.
        binding.customQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.imgSwitchQuality.setImageResource(R.drawable.switch_on);
                binding.txtProgress.setVisibility(View.VISIBLE);
                binding.seekBar.setProgress(90);
                quality = 90;
                binding.txtProgress.setText(String.valueOf(binding.seekBar.getProgress() + "%"));
                binding.seekBar.setVisibility(View.VISIBLE);

                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
                // Values under 10 are pushed back to 10; the setProgress call fires this listener
                // again with 10, so the slider never sets quality below 10.
                if (seekBar.getProgress() < 10) {
                    seekBar.setProgress(10);
                }
                quality = seekBar.getProgress();
                binding.txtProgress.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Clears every preset selection and redraws the grid; called when a custom size is accepted so
     * no preset appears chosen alongside it.
     */
    private void deselectAll() {
        for (int i = 0; i < qualityList.size(); i++) {
            qualityList.get(i).setSelect(false);
        }
        qualityAdapter.notifyDataSetChanged();
    }

    /**
     * Each format radio sets imageType and format together: jpg, png and webp map to their own
     * encoders, while gif and pdf change the file extension and keep JPEG as the encoder.
     */
    private void checkImageType() {
        binding.rdJpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "jpg";
                format = Bitmap.CompressFormat.JPEG;
                binding.imgJpg.setImageResource(R.drawable.radio_on);
                binding.imgPng.setImageResource(R.drawable.radio_off);
                binding.imgWebp.setImageResource(R.drawable.radio_off);
                binding.imgGif.setImageResource(R.drawable.radio_off);
                binding.imgPdf.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdpng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "png";
                format = Bitmap.CompressFormat.PNG;
                binding.imgJpg.setImageResource(R.drawable.radio_off);
                binding.imgPng.setImageResource(R.drawable.radio_on);
                binding.imgWebp.setImageResource(R.drawable.radio_off);
                binding.imgGif.setImageResource(R.drawable.radio_off);
                binding.imgPdf.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdWebp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "webp";
                format = Bitmap.CompressFormat.WEBP;
                binding.imgJpg.setImageResource(R.drawable.radio_off);
                binding.imgPng.setImageResource(R.drawable.radio_off);
                binding.imgWebp.setImageResource(R.drawable.radio_on);
                binding.imgGif.setImageResource(R.drawable.radio_off);
                binding.imgPdf.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "gif";
                format = Bitmap.CompressFormat.JPEG;
                binding.imgJpg.setImageResource(R.drawable.radio_off);
                binding.imgPng.setImageResource(R.drawable.radio_off);
                binding.imgWebp.setImageResource(R.drawable.radio_off);
                binding.imgGif.setImageResource(R.drawable.radio_on);
                binding.imgPdf.setImageResource(R.drawable.radio_off);
            }
        });
        binding.rdPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "pdf";
                format = Bitmap.CompressFormat.JPEG;
                binding.imgJpg.setImageResource(R.drawable.radio_off);
                binding.imgPng.setImageResource(R.drawable.radio_off);
                binding.imgWebp.setImageResource(R.drawable.radio_off);
                binding.imgGif.setImageResource(R.drawable.radio_off);
                binding.imgPdf.setImageResource(R.drawable.radio_on);
            }
        });
    }

    /**
     * Called by each quality preset, whose handlers also hide the percentage text.
     */
    private void unCheckQuality() {
        binding.imgSwitchQuality.setImageResource(R.drawable.switch_off);
        binding.seekBar.setVisibility(View.GONE);
    }

    //open dialog for custom height and width
    private void openDialog() {
        resolutionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_custom_resolution, null, false);
        dialog = new Dialog(this);
        dialog.setContentView(resolutionBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Clearing these two flags lets the dialog window take focus, so its text fields can raise
        // the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.show();
        resolutionBinding.etWidth.setText(String.valueOf(dataWidth));
        resolutionBinding.etHeight.setText(String.valueOf(dataHeight));
        // The prefill above runs before the watchers are attached, so opening the dialog does not
        // trigger a ratio recalculation.
        editListener();
        resolutionBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        resolutionBinding.linRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles keep-ratio; the state lives on the activity, so it carries over to later
                // openings of the dialog.
                if (isSelected) {
                    isSelected = false;
                    resolutionBinding.imgSwitch.setImageResource(R.drawable.switch_off);
                } else {
                    isSelected = true;
                    resolutionBinding.imgSwitch.setImageResource(R.drawable.switch_on);
                }
            }
        });

        resolutionBinding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a valid entry the dialog closes, the custom switch shows on, presets are
                // deselected, and the typed pair becomes both the remembered dialog values and the
                // resize target in bitmapWidth and bitmapHeight.
                if (checkResolutionValidation()) {
                    dialog.dismiss();
                    binding.imgCustomResolution.setImageResource(R.drawable.switch_on);
                    deselectAll();
                    binding.txtCustomResolution.setVisibility(View.VISIBLE);
                    dataHeight = Integer.parseInt(resolutionBinding.etHeight.getText().toString());
                    dataWidth = Integer.parseInt(resolutionBinding.etWidth.getText().toString());

                    bitmapWidth = dataWidth;
                    bitmapHeight = dataHeight;
                    binding.txtCustomResolution.setText(dataWidth + " X " + dataHeight);
                }
            }
        });
    }

    /**
     * With keep-ratio on, editing one field rewrites the other from the widest image's ratio,
     * width divided by height. Each watcher raises its own flag before writing into the other
     * field and lowers it in afterTextChanged, and each skips its work while the other's flag is
     * up, so the write does not bounce back.
     */
    private void editListener() {
        resolutionBinding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!isClickable) {
                    if (!resolutionBinding.etWidth.getText().toString().isEmpty()) {
                        if (isSelected) {
                            isClick = true;
                            // For a 4000 x 3000 widest image the ratio is about 1.333, so typing
                            // 800 into width sets height to round(800 / 1.333) = 600; an empty
                            // field is skipped.
                            Double ratio = Double.valueOf(width) / Double.valueOf(height);
                            resolutionBinding.etHeight.setText("" + (int) Math.round(Double.valueOf(resolutionBinding.etWidth.getText().toString()) / ratio));
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                isClick = false;
            }
        });
        resolutionBinding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!isClick) {
                    if (!resolutionBinding.etHeight.getText().toString().isEmpty()) {
                        if (isSelected) {
                            isClickable = true;
                            Double ratio = Double.valueOf(width) / Double.valueOf(height);
                            // The reverse direction multiplies: typing 600 into height sets width
                            // to round(600 x 1.333) = 800.
                            resolutionBinding.etWidth.setText("" + (int) Math.round(Double.valueOf(resolutionBinding.etHeight.getText().toString()) * ratio));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isClickable = false;
            }
        });
    }

    /**
     * Checks width first, then height, and marks only the first failing field. Each must parse to
     * a value from 100 through 7001 inclusive, so 99 and 7002 fail while 100 and 7001 pass; true
     * comes back only when both pass.
     */
    private boolean checkResolutionValidation() {
        if (resolutionBinding.etWidth.getText().toString().isEmpty()) {
            resolutionBinding.etWidth.setError("Value Greater than 99");
        } else if (Integer.parseInt(resolutionBinding.etWidth.getText().toString()) < 100) {
            resolutionBinding.etWidth.setError("Value Greater than 99");
        } else if (Integer.parseInt(resolutionBinding.etWidth.getText().toString()) > 7001) {

            resolutionBinding.etWidth.setError("Value less than 7000");
        } else if (resolutionBinding.etHeight.getText().toString().isEmpty()) {
            resolutionBinding.etHeight.setError("Value Greater than 99");
        } else if (Integer.parseInt(resolutionBinding.etHeight.getText().toString()) < 100) {
            resolutionBinding.etHeight.setError("Value Greater than 99");
        } else if (Integer.parseInt(resolutionBinding.etHeight.getText().toString()) > 7001) {
            resolutionBinding.etHeight.setError("Value less than 7000");
        } else {
            return true;
        }
        return false;
    }

    //when click on (make smaller) btn
    private void openToMakeImageSmaller() {
        // Starts the make-smaller run: the toolbar action is disabled so it cannot start twice,
        // and the linear progress panel is shown without the view lock, so the Stop button stays
        // usable.
        binding.tools.card.setEnabled(false);
        showProgressBar(false);
        // Clearing disposes any task still held, such as an unfinished scan, before the new one is
        // added.
        disposable.clear();
        disposable.add(
                Observable.fromCallable(() -> {
                            Log.d("Thread1234 ", "Start !!!!!");
                            setRunning(true);
                            compressImage();
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((object) -> {
                            Log.d("Thread1234 ", "Stop !!!!!!!!!");
                            binding.tools.card.setEnabled(true);
                            // A false flag here means Stop was pressed during the run, so the
                            // screen stays put; compressImage has still stored the partial records
                            // in MyApp.
                            if (!isRunning()) {
                                hideProgressBar(false);
                                return;
                            }

                            // Reset so later checks of isRunning see no task.
                            setRunning(false);

                            // When the rewarded ad was already shown, the results open at once;
                            // otherwise DisplayImageActivity opens only from BackScreen, after
                            // MainActivity.BackPressedAd calls it.
                            if(isShownRewardAd)
                            {
                                hideProgressBar(false);
                                sendData();
                            }
                            else
                            {
                                MainActivity.BackPressedAd(this, new adBackScreenListener() {
                                    @Override
                                    public void BackScreen() {
                                        hideProgressBar(false);
                                        sendData();
                                    }
                                });
                            }




                        })

        );
    }

    //when resizing by resolution or without compression
    private void openToMakeImageResize() {
        // Same flow as openToMakeImageSmaller, but it runs resizeImage and finishes with
        // sendQualityData, so the quality the user picked travels with the results.
        binding.tools.card.setEnabled(false);
        showProgressBar(false);
        disposable.clear();
        disposable.add(
                Observable.fromCallable(() -> {

                            setRunning(true);
                            resizeImage();
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((object) -> {
                            binding.tools.card.setEnabled(true);
                            if (!isRunning()) {
                                hideProgressBar(false);
                                return;
                            }
                            if(isShownRewardAd)
                            {
                                hideProgressBar(false);
                                sendQualityData();
                            }
                            else {
                                MainActivity.BackPressedAd(CompressImageActivity.this, new adBackScreenListener() {
                                    @Override
                                    public void BackScreen() {

                                        hideProgressBar(false);
                                        sendQualityData();

                                    }
                                });
                            }

                        })

        );
    }

    /**
     * Passes the image list, extension, encoder, the current quality and the resolution label to
     * DisplayImageActivity, then finishes this screen.
     */
    final void sendQualityData() {
        Log.e("quality", String.valueOf(quality));
        Intent intent = new Intent(CompressImageActivity.this, DisplayImageActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList) imageList);
        intent.putExtra("imageType", imageType);
        intent.putExtra("format", format);
        intent.putExtra("quality", (quality));
        intent.putExtra("resolution", binding.txtResolution.getText().toString());
        startActivityForResult(intent, Constants.CONVERT_IMAGES);
        finish();
    }


    //send all data for compressed images
    final void sendData() {
        // Differs from sendQualityData only in sending Constants.QUALITY; afterReward sets quality
        // to that same value before a make-smaller run, so both send the value used for encoding.
        Log.e("quality", String.valueOf(quality));
        Intent intent = new Intent(CompressImageActivity.this, DisplayImageActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList) imageList);
        intent.putExtra("imageType", imageType);
        intent.putExtra("format", format);
        intent.putExtra("quality", Constants.QUALITY);
        intent.putExtra("resolution", binding.txtResolution.getText().toString());
        startActivityForResult(intent, Constants.CONVERT_IMAGES);
        finish();
    }

    //Compressed image
    private void compressImage() {

        // Removes earlier temp output and resets the shared size total before writing a new set.
        AppConstants.deleteTempFile(CompressImageActivity.this);

        imageListUri.clear();
        File imgFile = null;
        MainActivity.allbitmapsize = 0;
        // The running flag is tested before each image, so Stop takes effect after the current
        // image is written.
        for (int i = 0; i < imageList.size() && isRunning(); i++) {

            // Decodes the full image rotated upright; an image that cannot be decoded is skipped
            // with no record and no progress update.
            mBitmap = getBitmapFromUri(imageList.get(i).getImageUri());

            if (mBitmap != null) {

                // Scale comes from each image's own size: a 4000 x 3000 photo becomes 1333 x 1000
                // when small, 2000 x 1500 when medium, and 2000 x 1.5 by 1500 x 1.5, that is 3000
                // x 2250, when large.
                if (isSmall) {
                    bitmap = getResizedBitmap(mBitmap, (mBitmap.getWidth() / 3), (mBitmap.getHeight() / 3), imageList.get(i).getImageUri());
                } else if (isMedium) {
                    bitmap = getResizedBitmap(mBitmap, (mBitmap.getWidth() / 2), (mBitmap.getHeight() / 2), imageList.get(i).getImageUri());
                } else if (isLarge) {
                    int height = (int) ((mBitmap.getHeight() / 2) * 1.5);
                    int width = (int) ((mBitmap.getWidth() / 2) * 1.5);
                    bitmap = getResizedBitmap(mBitmap, width, height, imageList.get(i).getImageUri());
                }

                try {
                    // Files are named by the current time in milliseconds plus the chosen
                    // extension, under the app's temp folder.
                    imgFile = new File(AppConstants.getTemp(CompressImageActivity.this), System.currentTimeMillis() + "." + imageType);
                    FileOutputStream fileOutputStream = new FileOutputStream(imgFile);

                    // Encodes with the chosen format and quality; for PNG, Bitmap.compress ignores
                    // the quality value.
                    bitmap.compress(format, quality, fileOutputStream);

                    MainActivity.allbitmapsize += imgFile.length();

                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    // A file that could not be written is left out of the results.
                    continue;
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }

                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }
                }

                // Records the written file with its pixel height and width, a size label and the
                // file name, in processing order.
                imageListUri.add(new CompressImageModel(imgFile, bitmap.getHeight(), bitmap.getWidth(), AppConstants.getSize(imgFile.length()), imgFile.getName()));
                // Progress uses the source index i, so skipped images still advance the later
                // percentages.
                runningProgress(i);
            }
        }

        ((MyApp) getApplication()).setList(imageListUri);
    }

    /**
     * Both accessors lock on the activity, so the io thread sees the Stop button's write.
     */
    public synchronized boolean isRunning() {
        return isTaskRunning;
    }

    public synchronized void setRunning(boolean isTaskRunning) {
        this.isTaskRunning = isTaskRunning;
    }


    //Width and height
    private void resizeImage() {
        // Same loop as compressImage, but the target size comes from the resolution settings
        // instead of a fixed fraction.
        imageListUri.clear();
        MainActivity.allbitmapsize = 0;
        AppConstants.deleteTempFile(CompressImageActivity.this);
        File imgFile = null;
        for (int i = 0; i < imageList.size() && isRunning(); i++) {
            mBitmap = getBitmapFromUri(imageList.get(i).getImageUri());
            if (mBitmap != null) {
                // No-compression mode keeps each image's own size; the image is still rotated and
                // re-encoded with the chosen format and quality.
                if (isNoCompress) {
                    bitmapResize = getResizedBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), imageList.get(i).getImageUri());
                } else {
                    // customWidth receives the chosen target and this image's size, and the resize
                    // then uses tempwidth and tempheight, which among the shown code only setWidth
                    // writes.
                    customWidth(bitmapWidth, bitmapHeight, mBitmap.getWidth(), mBitmap.getHeight());
                    bitmapResize = getResizedBitmap(mBitmap, tempwidth, tempheight, imageList.get(i).getImageUri());
                }

                try {
                    imgFile = new File(AppConstants.getTemp(CompressImageActivity.this), System.currentTimeMillis() + "." + imageType);
                    FileOutputStream fileOutputStream = new FileOutputStream(imgFile);

                    bitmapResize.compress(format, quality, fileOutputStream);

                    MainActivity.allbitmapsize += imgFile.length();


                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    // A file that could not be written is left out of the results.
                    continue;
                } finally {
                    if (bitmapResize != null) {
                        bitmapResize.recycle();
                    }

                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }
                }
                imageListUri.add(new CompressImageModel(imgFile, bitmapResize.getHeight(), bitmapResize.getWidth(), AppConstants.getSize(imgFile.length()), imgFile.getName()));
                runningProgress(i);
            }
        }
        ((MyApp) getApplication()).setList(imageListUri);
        Log.d("resizeImage", "resizeImage:  first");

    }

    //setting height and width of image
    public void setWidth(int width, int height) {
        // Stores the per-image target that resizeImage reads right after customWidth.
        tempwidth = width;
        tempheight = height;
    }

    /**
     * Overwrites the widest-image size used by the labels, the presets and the dialog ratio.
     */
    public void setWidthFirst(int width, int height) {
        this.width = width;
        this.height = height;
    }

    //updating progress on UI thread
    private void runningProgress(int i) {
        // With more than one image it divides by size - 1 so the last index reaches 100%: with 5
        // images, i from 0 to 4 gives 0, 25, 50, 75 and 100. A single image divides by 1 and shows
        // 0%.
        if (imageList.size() > 1) {
            count = imageList.size() - 1;
        } else {
            count = imageList.size();
        }
        try {
            // Called from the io thread, so the view updates are posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Glide.with(CompressImageActivity.this).load(R.drawable.animation).into(binding.imgAnim);
                        progressPer = ((i * 100)) / (count);
                        binding.progress.setProgress((i * 100) / (count));
                        binding.txtIncreaseProgress.setText(binding.progress.getProgress() + "" + "%");

                        // The title follows the percentage: under 25, from 27 to 93, and over 95;
                        // at exactly 25, 26, 94 or 95 the previous title stays.
                        if (progressPer < 25) {
                            binding.txtProgresstitle.setText("Please wait images are resizing...");
                        } else if (progressPer > 26 && progressPer < 94) {
                            binding.txtProgresstitle.setText("We are converting photos with optimal quality...");
                        } else if (progressPer > 95) {
                            binding.txtProgresstitle.setText("We are almost done!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //view lock when it is apply
    private void setViewInteract(View root, boolean interact) {

        // Sets enabled on the view and, recursively, on every descendant, so a whole tree can be
        // locked while the spinner runs.
        root.setEnabled(interact);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                setViewInteract(((ViewGroup) root).getChildAt(i), interact);
            }

        }
    }

    //progressbar hide
    final void hideProgressBar(boolean isCircle) {
        // The circle variant also unlocks the tree under rlContainer that showProgressBar(true)
        // locked; the linear variant only hides its panel.
        RelativeLayout rootView = findViewById(R.id.rlContainer);
        if (isCircle) {
            setViewInteract(rootView, true);
            binding.progressBarCircle.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    //progressbar visible
    private void showProgressBar(boolean isCircle) {
        // The circle variant locks the tree under rlContainer and shows a spinner; the linear
        // variant shows the progress panel reset to 0% and leaves the views usable.
        RelativeLayout rootView = findViewById(R.id.rlContainer);
        if (isCircle) {
            setViewInteract(rootView, false);
            binding.progressBarCircle.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progress.setProgress(0);
            binding.txtIncreaseProgress.setText("0%");


        }
    }

    /**
     * Called once the list is filled and again after every add or delete, so size, width and
     * height are reset before the rescan. The scan runs on the io thread while the spinner locks
     * the whole view tree.
     */
    private void setTexts() {
        size = 0;
        width = 0;
        height = 0;
        // The toolbar action stays disabled until the totals are ready, since afterReward and the
        // presets depend on them.
        binding.tools.card.setEnabled(false);
        showProgressBar(true);

        // Added without clearing, so an earlier task that is still held keeps running.
        disposable.add(Observable.fromCallable(() -> {

                    for (int i = 0; i < imageList.size(); i++) {
                        // The byte size comes from the file descriptor and is counted even when
                        // the bounds decode below fails.
                        size += getFileSize(imageList.get(i).getImageUri());
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        // Bounds-only decoding fills outWidth and outHeight without allocating
                        // pixels, which keeps the scan cheap for large photos.
                        options.inJustDecodeBounds = true;

                        try {
                            InputStream input = getContentResolver().openInputStream(imageList.get(i).getImageUri());
                            BitmapFactory.decodeStream(input, null, options);
                            input.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Keeps the dimensions of the widest image, the first one winning a tie;
                        // its height comes along even if another image is taller. For 4000 x 3000
                        // followed by 3000 x 4000, the result stays 4000 x 3000.
                        if (options.outWidth > width) {
                            width = Math.round(options.outWidth);
                            height = Math.round(options.outHeight);

                            customWidthFirst(width, height);
                        }

                        // The scan shares the linear progress percentage and title with the
                        // processing runs.
                        runningProgress(i);
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((object) -> {
                    hideProgressBar(true);
                    binding.tools.card.setEnabled(true);
                    // Chooses the plural label for two or more images, and the singular for one or
                    // none.
                    if (imageList.size() > 1) {
                        binding.txtLength.setText(imageList.size() + "  photos");
                    } else {
                        binding.txtLength.setText(imageList.size() + "  photo");
                    }

                    binding.txtSize.setText(AppConstants.getSize(size));
                    binding.txtResolution.setText(width + " X " + height);
                    setRadioButtons();
                    checkVisibilitySetText();
                })

        );
    }

    /**
     * Builds nine presets that share the widest image's aspect ratio: each preset height is its
     * width times height over width, rounded. For a 4000 x 3000 image the ratio is 0.75, so a
     * preset width of 1000 gets height 750. With no images both sizes are 0, the ratio is NaN and
     * every height rounds to 0.
     */
    private void setRadioButtons() {
        qualityList = new ArrayList<>();
        rdWidth1 = Constants.WIDTH1;
        rdWidth2 = Constants.WIDTH2;
        rdWidth3 = Constants.WIDTH3;
        rdWidth4 = Constants.WIDTH4;
        rdWidth5 = Constants.WIDTH5;
        rdWidth6 = Constants.WIDTH6;
        rdWidth7 = Constants.WIDTH7;
        rdWidth8 = Constants.WIDTH8;
        rdWidth9 = Constants.WIDTH9;


        Double ratio = Double.valueOf(height) / Double.valueOf(width);
        double height1 = ratio * rdWidth1;
        double height2 = ratio * rdWidth2;
        double height3 = ratio * rdWidth3;
        double height4 = ratio * rdWidth4;
        double height5 = ratio * rdWidth5;
        double height6 = ratio * rdWidth6;
        double height7 = ratio * rdWidth7;
        double height8 = ratio * rdWidth8;
        double height9 = ratio * rdWidth9;

        // Until the user picks a preset or a custom size, resolution mode targets the first
        // preset.
        bitmapWidth = rdWidth1;
        bitmapHeight = ((int) Math.round(height1));

        qualityList.add(new Quality(rdWidth1, (int) Math.round(height1)));
        qualityList.add(new Quality(rdWidth2, (int) Math.round(height2)));
        qualityList.add(new Quality(rdWidth3, (int) Math.round(height3)));
        qualityList.add(new Quality(rdWidth4, (int) Math.round(height4)));
        qualityList.add(new Quality(rdWidth5, (int) Math.round(height5)));
        qualityList.add(new Quality(rdWidth6, (int) Math.round(height6)));
        qualityList.add(new Quality(rdWidth7, (int) Math.round(height7)));
        qualityList.add(new Quality(rdWidth8, (int) Math.round(height8)));
        qualityList.add(new Quality(rdWidth9, (int) Math.round(height9)));
        binding.recyclerQuality.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerQuality.setHasFixedSize(true);
        // Marks the first preset, matching bitmapWidth and bitmapHeight above.
        qualityList.get(0).setSelect(true);
        qualityAdapter = new QualityAdapter(this, qualityList, this);
        binding.recyclerQuality.setAdapter(qualityAdapter);

    }

    /**
     * Decodes a mutable bitmap with ImageDecoder from Android Q on, or MediaStore before it,
     * storing it in mBitmap; on an IOException the field keeps its earlier value and that value is
     * returned.
     */
    private Bitmap getIMGSize(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageDecoder.OnHeaderDecodedListener listener = new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
                    decoder.setMutableRequired(true);
                }
            };
            ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uri);
            try {
                mBitmap = ImageDecoder.decodeBitmap(source, listener);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mBitmap;
    }

    /**
     * Decodes the whole image through a read-only file descriptor, then rotates it by the EXIF
     * orientation so the pixels come out upright. An IOException or NullPointerException is caught
     * and the bitmap as far as it got is returned, null if decoding had not run; the loops skip
     * null.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        Bitmap image = null;
        try {
            ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r");
            image = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
            descriptor.close();
            int rotation = getPhotoOrientation(uri);
            Matrix matrix = new Matrix();
            // Rotation is applied only from Android N on; earlier versions pass an identity
            // matrix, so the image keeps its stored orientation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                matrix.postRotate(rotation);
            }
            if (image != null) {
                // createBitmap with the matrix builds a new, filtered bitmap; at 90 or 270 degrees
                // width and height swap, so a 4000 x 3000 source comes out 3000 x 4000.
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        return image;
    }

    // Returns the rotation in degrees stored in the image's EXIF orientation tag
    public int getPhotoOrientation(Uri selectedImage) {
        // Maps only the three pure rotation tags to degrees; normal, flipped and transposed tags,
        // a missing tag and any exception all give 0.
        ExifInterface ei;
        int orientation = 0;
        try {
            // From Android N the tags are read from a content stream; earlier versions read them
            // from the URI's path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream input = null;
                try {
                    input = getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }
                ei = new ExifInterface(input);
                input.close();
            } else {
                ei = new ExifInterface(selectedImage.getPath());
                Log.e("ExifInterface", selectedImage.getPath());
            }
            int exifOrientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    orientation = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    orientation = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    orientation = 270;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Creates the lists before the load so the adapter and the loaders share the same imageList
     * instance.
     */
    private void init() {
        imageList = new ArrayList<>();
        imageListUri = new ArrayList<>();
        imageInfoArrayList = new ArrayList<>();
        model = new CompressImageModel();

        // The "boolean" extra picks which intent extra holds the images.
        isFromGallery = getIntent().getBooleanExtra("boolean", false);
        getImagesDisposal();
    }

    private void getImagesDisposal() {

        // Shows the linear panel without locking views while the intent extras are read off the
        // main thread.
        showProgressBar(false);

        disposable.clear();
        disposable.add(Observable.fromCallable(() -> {
                    // Gallery launches carry ImageInfo items whose URIs are wrapped into Image
                    // objects; other launches carry Image items directly under "images", added
                    // only when that extra exists.
                    if (isFromGallery) {
                        imageInfoArrayList = getIntent().getParcelableArrayListExtra("imageList");
                        for (int i = 0; i < imageInfoArrayList.size(); i++) {

                            Uri uri = imageInfoArrayList.get(i).getUri();

                            imageList.add(new Image(uri));
                        }
                    } else {
                        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("images") != null) {
                            imageList.addAll(getIntent().getParcelableArrayListExtra("images"));
                        }
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((object) -> {
                    Log.d("Thread1234 ", "Stop !!!!!!!!!");
                    hideProgressBar(false);
                    // The scan starts only once the list is filled, and the grid shows the filled list.
                    adapter.notifyDataSetChanged();
                    setTexts();

                })

        );

    }

    private void setAdapter() {
        // Six-column thumbnail grid over imageList; delete taps come back through onImageClicked.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recycler.setHasFixedSize(true);
        adapter = new ImageAdapter(this, imageList, this);
        binding.recycler.setAdapter(adapter);
        Log.d("openCompressionActivity", "openCompressionActivity: third");

    }

    /**
     * Returns the descriptor's stat size in bytes, or 0 when the URI cannot be opened.
     */
    private long getFileSize(Uri uri) {
        try {
            ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            long size = fileDescriptor.getStatSize();
            fileDescriptor.close();
            return size;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Scales each axis by its own factor, so the aspect ratio holds only if the targets keep it:
     * 4000 x 3000 to 1333 x 1000 uses 0.33325 and about 0.3333. Filtering smooths the result, and
     * the new bitmap is also kept in resizedBitmap.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight, Uri uri) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);


        resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resizedBitmap.compress(format, quality, stream);

        return resizedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Handles two requests: picker results, which add images, and results from
        // DisplayImageActivity, which close this screen with its changes.
        if (data != null && requestCode == Constants.REQUEST_CODE_GALLERY) {
            // Keeps only the read and write bits of the returned flags, the form
            // takePersistableUriPermission expects.
            int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // A multiple selection arrives as ClipData and a single pick as getData; each URI's
            // grant is persisted so it stays readable after the picker closes.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    imageList.add(new Image(uri));

                }
            } else if (data.getData() != null) {
                Uri image = data.getData();
                getContentResolver().takePersistableUriPermission(image, takeFlags);
                imageList.add(new Image(image));
            }
            // Rescans totals and presets for the enlarged list.
            setTexts();
            adapter.notifyDataSetChanged();

        }

        // A CONVERT_IMAGES result with data copies the change flags and returns; a null result
        // from either request, such as a cancelled picker, also reaches onBackPressed and closes
        // the screen.
        if (data != null) {
            if (requestCode == Constants.CONVERT_IMAGES) {
                isChanged = data.getExtras().getBoolean("isChanged");
                isPDF = data.getExtras().getBoolean("isPDF");


                if (isChanged) {
                    imageType = data.getExtras().getString("imageType");
                    // A single imageModel takes precedence; otherwise the list replaces
                    // imageModelList.
                    if (data.getExtras().get("imageModel") != null) {
                        imageModel = (ImageModel) data.getExtras().get("imageModel");
                    } else {
                        imageModelList = (ArrayList) data.getExtras().get("imageModelList");
                    }
                }
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Returns the copied results only when isChanged, choosing the single model for a PDF and
        // the list otherwise, with CONVERT_IMAGES as the result code; the screen finishes in every
        // case.
        if (isChanged) {
            Intent intent = new Intent();
            intent.putExtra("isChanged", isChanged);
            intent.putExtra("isPDF", isPDF);
            if (isPDF) {
                intent.putExtra("imageModel", imageModel);
            } else {
                intent.putParcelableArrayListExtra("imageModelList", (ArrayList) imageModelList);
            }
            intent.putExtra("imageType", imageType);
            setResult(Constants.CONVERT_IMAGES, intent);
        }
        finish();
    }

    @Override
    public void onItemClicked(int position) {
        // A preset tap becomes the resize target and turns the custom-size switch and label off.
        bitmapWidth = qualityList.get(position).getWidth();
        bitmapHeight = qualityList.get(position).getHeight();
        binding.imgCustomResolution.setImageResource(R.drawable.switch_off);
        binding.txtCustomResolution.setVisibility(View.GONE);
    }

    @Override //Delete Image
    public void onImageClicked(int position) {
        // The flag keeps a quick double tap from opening a second delete dialog until the first is
        // answered.
        if (!isDeleteClicked) {
            isDeleteClicked = true;
            AppConstants.showDeleteDialog(this, new TwoButtonDialogListener() {
                @Override
                public void onOk() {
                    // Removes by adapter position, then rescans so the count, size and presets
                    // match the shorter list.
                    imageList.remove(position);
                    adapter.notifyItemRemoved(position);
                    size = 0;

                    isDeleteClicked = false;
                    setTexts();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    isDeleteClicked = false;

                    dialog.dismiss();
                }
            });


        }
    }

    @Override
    public void onClick(View view) {
        // Section headers toggle their body and arrow, the three mode cards set exactly one mode
        // flag, and Stop clears the running flag that the processing loops check.
        switch (view.getId()) {
            case R.id.rdCustomResolution:

                openDialog();
                break;
            case R.id.imgAdd:
                readWritePermission();
                break;

            case R.id.linOpenCloseQuality:
                if (isLinQuality) {
                    isLinQuality = false;
                    binding.imgLin.setImageResource(R.drawable.up);
                    binding.linMain.setVisibility(View.GONE);
                } else {
                    isLinQuality = true;
                    binding.imgLin.setImageResource(R.drawable.down);
                    binding.linMain.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.linMakeSmaller:
                if (isLinMakeSmaller) {
                    isLinMakeSmaller = false;
                    binding.imgOpenClose.setImageResource(R.drawable.up);
                    binding.linCompress.setVisibility(View.GONE);
                } else {
                    isLinMakeSmaller = true;
                    binding.imgOpenClose.setImageResource(R.drawable.down);
                    binding.linCompress.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linCompressQuality:
                if (islinCompressQuality) {
                    islinCompressQuality = false;
                    binding.linCustomQuality.setVisibility(View.GONE);
                    binding.imgCustomQuality.setImageResource(R.drawable.up);
                } else {
                    islinCompressQuality = true;
                    binding.linCustomQuality.setVisibility(View.VISIBLE);
                    binding.imgCustomQuality.setImageResource(R.drawable.down);
                }
                break;
            case R.id.linFormat:
                if (isLinFormat) {
                    isLinFormat = false;
                    binding.imgFormat.setImageResource(R.drawable.up);
                    binding.format.setVisibility(View.GONE);
                } else {
                    isLinFormat = true;
                    binding.imgFormat.setImageResource(R.drawable.down);
                    binding.format.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linResQuality:
                if (isQuality) {
                    isQuality = false;
                    binding.linRes.setVisibility(View.GONE);
                    binding.imgResolution.setImageResource(R.drawable.up);
                } else {
                    isQuality = true;
                    binding.linRes.setVisibility(View.VISIBLE);
                    binding.imgResolution.setImageResource(R.drawable.down);
                }
                break;
            case R.id.cardSmaller:
                isCardSmaller = true;
                isCardQuality = false;
                isNoCompress = false;
                binding.imgCardSmall.setImageResource(R.drawable.radio_on);
                binding.imgCardQuality.setImageResource(R.drawable.radio_off);
                binding.imgNo.setImageResource(R.drawable.radio_off);
                break;
            case R.id.cardResolution:
                isCardSmaller = false;
                isCardQuality = true;
                isNoCompress = false;
                binding.imgCardSmall.setImageResource(R.drawable.radio_off);
                binding.imgCardQuality.setImageResource(R.drawable.radio_on);
                binding.imgNo.setImageResource(R.drawable.radio_off);
                break;
            case R.id.cardNoCompress:
                isCardSmaller = false;
                isCardQuality = false;
                isNoCompress = true;
                binding.imgCardSmall.setImageResource(R.drawable.radio_off);
                binding.imgCardQuality.setImageResource(R.drawable.radio_off);
                binding.imgNo.setImageResource(R.drawable.radio_on);
                break;
            case R.id.btnStop:
                // The loop finishes its current image first; then the subscriber sees the flag
                // false and the screen stays put.
                setRunning(false);
                break;
        }
    }

    //gallery open
    private void openGallery() {
        // Opens the document picker for any image type with multiple selection allowed.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);


        // Asks for persistable grants, matched by the takePersistableUriPermission calls in
        // onActivityResult.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), Constants.REQUEST_CODE_GALLERY);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // OK runs okListener; Cancel only closes the dialog.
        new AlertDialog.Builder(this, R.style.MyDialog)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void readWritePermission() {
        // Before Android M permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasReadWritePermissions(this, READ_AND_WRITE)) {
                openGallery();
            } else {
                requestPermissions(READ_AND_WRITE, Constants.REQUEST_PERM_FILE);
            }
        } else {
            openGallery();
        }

    }

    //Checking permissions
    private boolean hasReadWritePermissions(Context context, String... permissions) {
        // Returns false as soon as any permission is missing; before M, or with a null context or
        // array, it reports granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //taking user allowance
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the file request code is handled here; the superclass still receives every result.
        if (requestCode == Constants.REQUEST_PERM_FILE) {
            checkWritePErmission(grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkWritePErmission(int[] grantResults) {
        // An empty result array does nothing. Only the first entry, write storage, decides:
        // granted opens the picker, while denied shows the explanation when the system allows it,
        // and its OK asks again for write only.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageOKCancel("You need to grant permission to access your photos and media to save compressed image files.",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_PERM_FILE);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }


    private void openLoadRewardProgressDialog() {
        // Shows a non-cancelable loading dialog, then starts the ad load; the load callbacks in
        // loadRewardAd dismiss it.
        dialogRewardAdLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_loading, null, false);
        loadRewardDialog = new Dialog(this);
        loadRewardDialog.setContentView(dialogRewardAdLoadingBinding.getRoot());

        Window window = loadRewardDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            loadRewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadRewardDialog.show();
        loadRewardDialog.setCancelable(false);

        loadRewardAd();

    }


    private void loadRewardAd() {
        // Whether the ad is dismissed or fails to show, processing continues through afterReward.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                admob_interstitial = null;
                afterReward();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                afterReward();
            }
        };
        AdManagerAdRequest adManagerAdRequest;
        // With npaflag set, the request carries npa set to 1 through the AdMobAdapter network
        // extras, asking for non-personalized ads.
        if (AdConstants.npaflag) {
            Log.d("NPA", AdConstants.npaflag + "");
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adManagerAdRequest = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", AdConstants.npaflag + "");
            adManagerAdRequest = new AdManagerAdRequest.Builder()
                    .build();
        }
        AdManagerInterstitialAd.load(MyApp.getContext(),
                AdConstants.Ad_Full,
                adManagerAdRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        // The callback is attached before showing, so dismissal reaches
                        // afterReward.
                        admob_interstitial = interstitialAd;
                        admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        loadRewardDialog.dismiss();
                        showRewardAd();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code 2 shows a connectivity toast and leaves the user on the premium
                        // dialog; code 3 marks the gate as passed and continues; any other code
                        // only closes the loader.
                        if (loadAdError.getCode() == 2) {
                            Toast.makeText(CompressImageActivity.this, "Please check internet connectivity!!", Toast.LENGTH_SHORT).show();
                        }
                        if (loadAdError.getCode() == 3) {
                            isShownRewardAd = true;
                            afterReward();
                        }
                        loadRewardDialog.dismiss();
                    }
                });
    }

    private void showRewardAd() {
        // isShownRewardAd is set before showing, so the run that follows the dismissal skips
        // BackPressedAd; nothing happens if no ad is held.
        if (admob_interstitial != null) {
            isShownRewardAd = true;
            admob_interstitial.show(this);
        }
    }

    public void afterReward() {
        // Each call advances one panel for the chosen mode and starts processing only from the
        // last one. Make-smaller takes two taps: the first shows the compress panel, the second
        // runs. Resolution takes three: preset list, custom-quality card, then run. No-compression
        // runs on the first tap. The premium dialog is closed first, since the ad callbacks also
        // lead here.
        if (dialogPremium != null) {
            dialogPremium.dismiss();
        }
        // Sets the progress title before any run starts; runningProgress replaces it as
        // percentages arrive.
        setProgresstext(getResources().getString(R.string.convertingimages));
        if (isCardSmaller) {
            // Make-smaller always encodes at Constants.QUALITY, whatever the quality panel shows.
            quality = Constants.QUALITY;
            if (binding.rdMain.getVisibility() == View.VISIBLE) {
                binding.rdMain.setVisibility(View.GONE);
                binding.cardMain.setVisibility(View.GONE);
                binding.linCompress.setVisibility(View.VISIBLE);
                binding.cardCompress.setVisibility(View.VISIBLE);
            } else {
                openToMakeImageSmaller();
            }
        } else if (isCardQuality) {
            if (binding.rdMain.getVisibility() == View.VISIBLE) {
                binding.rdMain.setVisibility(View.GONE);
                binding.cardMain.setVisibility(View.GONE);
                binding.linRadioButtons.setVisibility(View.VISIBLE);
            } else if (binding.linRadioButtons.getVisibility() == View.VISIBLE) {
                binding.linRadioButtons.setVisibility(View.GONE);
                binding.cardQuality.setVisibility(View.VISIBLE);

            } else {
                openToMakeImageResize();

            }
        } else {
            openToMakeImageResize();
        }
    }
}
