/*
 * Maps layout resource ids and root-view tags to binding classes for data binding. An R.layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 29, and that
 * number picks a switch case in getDataBinder. The root view's tag must then equal that layout's
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId runs the other
 * way, from a tag string back to the R.layout id, and convertBrIdToString turns the BR property
 * numbers 0 and 1 into their names. The two nested lookup tables are filled in static initializers
 * when their classes first load, while collectDependencies hands back the data binding library's
 * base adapters mapper.
 */
package com.albevio.compressphoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.databinding.ActivityCompareImageBindingImpl;
import com.albevio.compressphoto.databinding.ActivityCompressImageBindingImpl;
import com.albevio.compressphoto.databinding.ActivityDisplayImageBindingImpl;
import com.albevio.compressphoto.databinding.ActivityGalleryBindingImpl;
import com.albevio.compressphoto.databinding.ActivityImageDetailsBindingImpl;
import com.albevio.compressphoto.databinding.ActivityMainBindingImpl;
import com.albevio.compressphoto.databinding.ActivityProHelpBindingImpl;
import com.albevio.compressphoto.databinding.ActivityProVersionBindingImpl;
import com.albevio.compressphoto.databinding.ActivitySettingsBindingImpl;
import com.albevio.compressphoto.databinding.ActivitySplashBindingImpl;
import com.albevio.compressphoto.databinding.ActivityViewerBindingImpl;
import com.albevio.compressphoto.databinding.DialogBackBindingImpl;
import com.albevio.compressphoto.databinding.DialogCustomResolutionBindingImpl;
import com.albevio.compressphoto.databinding.DialogDeleteBindingImpl;
import com.albevio.compressphoto.databinding.DialogLoadingBindingImpl;
import com.albevio.compressphoto.databinding.DialogPdfNameBindingImpl;
import com.albevio.compressphoto.databinding.DialogPremiumBindingImpl;
import com.albevio.compressphoto.databinding.FragmentBindingImpl;
import com.albevio.compressphoto.databinding.FragmentGalleryBindingImpl;
import com.albevio.compressphoto.databinding.FragmentSAFBindingImpl;
import com.albevio.compressphoto.databinding.ItemAllImagesBindingImpl;
import com.albevio.compressphoto.databinding.ItemCompressImagesBindingImpl;
import com.albevio.compressphoto.databinding.ItemDataBindingImpl;
import com.albevio.compressphoto.databinding.ItemDirectoryBindingImpl;
import com.albevio.compressphoto.databinding.ItemFullViewBindingImpl;
import com.albevio.compressphoto.databinding.ItemImagesBindingImpl;
import com.albevio.compressphoto.databinding.ItemQualityBindingImpl;
import com.albevio.compressphoto.databinding.LayoutProVersionBindingImpl;
import com.albevio.compressphoto.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run 1 through 29 with no gaps, and each one is both a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and a case label in getDataBinder. None may be 0, because 0 is what
   * the lookup returns for an unknown layout id, and getDataBinder treats anything not above 0 as
   * unknown.
   */
  private static final int LAYOUT_ACTIVITYCOMPAREIMAGE = 1;

  private static final int LAYOUT_ACTIVITYCOMPRESSIMAGE = 2;

  private static final int LAYOUT_ACTIVITYDISPLAYIMAGE = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPROHELP = 7;

  private static final int LAYOUT_ACTIVITYPROVERSION = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYVIEWER = 11;

  private static final int LAYOUT_DIALOGBACK = 12;

  private static final int LAYOUT_DIALOGCUSTOMRESOLUTION = 13;

  private static final int LAYOUT_DIALOGDELETE = 14;

  private static final int LAYOUT_DIALOGLOADING = 15;

  private static final int LAYOUT_DIALOGPDFNAME = 16;

  private static final int LAYOUT_DIALOGPREMIUM = 17;

  private static final int LAYOUT_FRAGMENT = 18;

  private static final int LAYOUT_FRAGMENTGALLERY = 19;

  private static final int LAYOUT_FRAGMENTSAF = 20;

  private static final int LAYOUT_ITEMALLIMAGES = 21;

  private static final int LAYOUT_ITEMCOMPRESSIMAGES = 22;

  private static final int LAYOUT_ITEMDATA = 23;

  private static final int LAYOUT_ITEMDIRECTORY = 24;

  private static final int LAYOUT_ITEMFULLVIEW = 25;

  private static final int LAYOUT_ITEMIMAGES = 26;

  private static final int LAYOUT_ITEMQUALITY = 27;

  private static final int LAYOUT_LAYOUTPROVERSION = 28;

  /**
   * Highest local number; it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and the count
   * of entries in both lookup tables.
   */
  private static final int LAYOUT_TOOLBAR = 29;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. SparseIntArray.get returns 0
   * for a missing key, which is why the local numbering starts at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its local number. Adding a layout means adding a
    // constant, a put here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup,
    // keeping all four in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compare_image, LAYOUT_ACTIVITYCOMPAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_image, LAYOUT_ACTIVITYCOMPRESSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_image, LAYOUT_ACTIVITYDISPLAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_help, LAYOUT_ACTIVITYPROHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version, LAYOUT_ACTIVITYPROVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer, LAYOUT_ACTIVITYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back, LAYOUT_DIALOGBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_resolution, LAYOUT_DIALOGCUSTOMRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_name, LAYOUT_DIALOGPDFNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment, LAYOUT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_a_f, LAYOUT_FRAGMENTSAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_images, LAYOUT_ITEMALLIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress_images, LAYOUT_ITEMCOMPRESSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data, LAYOUT_ITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_view, LAYOUT_ITEMFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quality, LAYOUT_ITEMQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pro_version, LAYOUT_LAYOUTPROVERSION);
    // Last of the 29 puts; after this block every known layout id resolves to a number in 1..29.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null; a known id with a
   * null tag throws RuntimeException, and a known id whose tag is not the expected string throws
   * IllegalArgumentException naming the tag received. Example: R.layout.toolbar maps to local
   * number 29, so the tag must equal "layout/toolbar_0" for a ToolbarBindingImpl to come back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the compact 1..29 number that the switch below is written
    // against.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of the layouts listed in the static block, and control drops to
    // the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view of an unlisted layout is never
      // checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its fixed string against the tag with the literal on the left. The tag
      // may be any Object, and one that is not an equal String fails the check and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPAREIMAGE: {
          if ("layout/activity_compare_image_0".equals(tag)) {
            return new ActivityCompareImageBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever value the
          // view actually carried.
          throw new IllegalArgumentException("The tag for activity_compare_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSIMAGE: {
          if ("layout/activity_compress_image_0".equals(tag)) {
            return new ActivityCompressImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYIMAGE: {
          if ("layout/activity_display_image_0".equals(tag)) {
            return new ActivityDisplayImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROHELP: {
          if ("layout/activity_pro_help_0".equals(tag)) {
            return new ActivityProHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSION: {
          if ("layout/activity_pro_version_0".equals(tag)) {
            return new ActivityProVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The splash layout follows the same rule as the rest: only the exact "_0" tag yields
            // a binding, any other tag throws.
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWER: {
          if ("layout/activity_viewer_0".equals(tag)) {
            return new ActivityViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACK: {
          if ("layout/dialog_back_0".equals(tag)) {
            return new DialogBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMRESOLUTION: {
          if ("layout/dialog_custom_resolution_0".equals(tag)) {
            return new DialogCustomResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDFNAME: {
          if ("layout/dialog_pdf_name_0".equals(tag)) {
            return new DialogPdfNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new DialogPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT: {
          if ("layout/fragment_0".equals(tag)) {
            return new FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAF: {
          if ("layout/fragment_s_a_f_0".equals(tag)) {
            // The tag and the case use the layout name exactly as written in R.layout, underscores
            // included.
            return new FragmentSAFBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_a_f is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLIMAGES: {
          if ("layout/item_all_images_0".equals(tag)) {
            return new ItemAllImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPRESSIMAGES: {
          if ("layout/item_compress_images_0".equals(tag)) {
            return new ItemCompressImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compress_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATA: {
          if ("layout/item_data_0".equals(tag)) {
            return new ItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORY: {
          if ("layout/item_directory_0".equals(tag)) {
            return new ItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLVIEW: {
          if ("layout/item_full_view_0".equals(tag)) {
            return new ItemFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUALITY: {
          if ("layout/item_quality_0".equals(tag)) {
            return new ItemQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROVERSION: {
          if ("layout/layout_pro_version_0".equals(tag)) {
            return new LayoutProVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pro_version is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            // Last case; with all 29 local numbers covered and each case either returning or
            // throwing, the switch has no default branch.
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // returns or throws before this.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array gives null at
   * once. For a known layout id it reads only the first view's tag and throws when that tag is
   * null; otherwise it returns null, as no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 again means the layout id is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layout ids and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check, from a tag string to the R.layout id. A null tag or a
   * tag absent from the table both return 0. Example: "layout/item_data_0" returns
   * R.layout.item_data, while "layout/item_data_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys runs that class's static initializer on first use, so the
    // map is filled before this get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which keeps an unknown tag from causing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property number into its name: 0 gives "_all" and 1 gives "rowModel". Any other
   * number returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding a single fresh instance of the library's base adapters
   * mapper; the initial capacity of 1 matches that one add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built by the JVM on first access of sKeys, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys must stay equal to BR._all and BR.rowModel; they are written here as literals,
      // so changing the numbers in BR alone would not update this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "rowModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId and built on first access of sKeys. Its keys are the
   * same strings getDataBinder's cases compare against, and its values are the same R.layout ids
   * INTERNAL_LAYOUT_ID_LOOKUP maps from, so a tag found here leads back to the same binding class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every key ends in "_0", the same form getDataBinder checks; a tag with any other suffix is
      // not found and getLayoutId returns 0.
      sKeys.put("layout/activity_compare_image_0", R.layout.activity_compare_image);
      sKeys.put("layout/activity_compress_image_0", R.layout.activity_compress_image);
      sKeys.put("layout/activity_display_image_0", R.layout.activity_display_image);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_image_details_0", R.layout.activity_image_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pro_help_0", R.layout.activity_pro_help);
      sKeys.put("layout/activity_pro_version_0", R.layout.activity_pro_version);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_viewer_0", R.layout.activity_viewer);
      sKeys.put("layout/dialog_back_0", R.layout.dialog_back);
      sKeys.put("layout/dialog_custom_resolution_0", R.layout.dialog_custom_resolution);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_pdf_name_0", R.layout.dialog_pdf_name);
      sKeys.put("layout/dialog_premium_0", R.layout.dialog_premium);
      // The key is "layout/fragment_0" for the layout named just fragment, matching the
      // LAYOUT_FRAGMENT case.
      sKeys.put("layout/fragment_0", R.layout.fragment);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_s_a_f_0", R.layout.fragment_s_a_f);
      sKeys.put("layout/item_all_images_0", R.layout.item_all_images);
      sKeys.put("layout/item_compress_images_0", R.layout.item_compress_images);
      sKeys.put("layout/item_data_0", R.layout.item_data);
      sKeys.put("layout/item_directory_0", R.layout.item_directory);
      sKeys.put("layout/item_full_view_0", R.layout.item_full_view);
      sKeys.put("layout/item_images_0", R.layout.item_images);
      sKeys.put("layout/item_quality_0", R.layout.item_quality);
      sKeys.put("layout/layout_pro_version_0", R.layout.layout_pro_version);
      // Last of the 29 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
