/*
 * Lets the user choose the output folder with the system folder picker and change ad
 * personalization consent. The picked tree uri gets persistable read and write permission and is
 * stored through AppPref. setPath reads the stored value back to label the folder card, so it runs
 * once when the screen opens and again after each successful pick. The consent card opens a
 * two-button dialog; OK sets the consent status from the dialog's flag and then calls
 * AdConstants.setnpa, while Cancel changes nothing.
 */
package com.albevio.compressphoto.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivitySettingsBinding;
import com.albevio.compressphoto.utils.AdConstants;
import com.albevio.compressphoto.utils.AdsTwoButtonDialogListener;
import com.albevio.compressphoto.utils.AppPref;
import com.albevio.compressphoto.utils.Constants;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * The folder for GIF results and the ad preferences.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Assigned in setBinding. setToolBar and initMethods dereference it, so they need setBinding
     * to have run first.
     */
    ActivitySettingsBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText("Settings");
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves the same as the system back action.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {
        // Fills the label from storage before any pick, so a folder chosen earlier is shown on
        // entry.
        setPath();
        binding.cvSavePath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_OPEN_DOCUMENT_TREE returns a tree uri for a whole folder. The result
                // arrives in onActivityResult under Constants.OPEN_DIRECTORY.
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), Constants.OPEN_DIRECTORY);
            }
        });
        binding.cvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdConstants.showPersonalizeDialog(false, SettingsActivity.this, "Your privacy",
                        "We keep this app free by showing ads.",
                        "Can we use your data to show you ads that suit you?",
                        "You can change this choice here at any time.",
                        new AdsTwoButtonDialogListener() {
                            @Override
                            public void onOk(boolean personalized) {
                                // The dialog's flag picks the status, for example false gives
                                // NON_PERSONALIZED. The status is written before
                                // AdConstants.setnpa is called.
                                ConsentInformation.getInstance(SettingsActivity.this).setConsentStatus(personalized ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
                                AdConstants.setnpa(SettingsActivity.this);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    private void setPath() {
        String savedUri = AppPref.getSavedUri(this);
        // Null means no folder has been stored yet.
        if (savedUri == null) {
            binding.txtPath.setText("No folder chosen yet");
        } else {
            // A tree uri ends with the folder's document id, e.g. "primary:Pictures".
            binding.txtPath.setText(Uri.parse(savedUri).getLastPathSegment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or an intent with no uri skips the block, so
        // the stored folder is kept.
        if (requestCode == Constants.OPEN_DIRECTORY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Without taking the persistable grant, access from the picker would not last across
            // app restarts, and the stored uri could no longer be opened later.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPref.setSavedUri(this, uri.toString());
            // Reloads the label from storage so it shows the folder just saved.
            setPath();
        }
    }
}
