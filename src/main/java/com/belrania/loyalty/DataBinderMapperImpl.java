/*
 * Maps Android layout resource ids and view tags to data binding classes, and binding variable ids
 * back to their names. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local id from 1 to 18, which selects a switch case. The root view's tag must then equal the
 * "layout/<name>_0" string for that case before the matching binding class is built. getLayoutId
 * runs the other way, from tag string to resource id, and convertBrIdToString turns the numbers in
 * BR back into names. The static tables are filled once in static initializers and only read
 * afterwards.
 */
package com.belrania.loyalty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.databinding.ActivityIntroBindingImpl;
import com.belrania.loyalty.databinding.ActivityIntroOneBindingImpl;
import com.belrania.loyalty.databinding.ActivityLoginPhoneBindingImpl;
import com.belrania.loyalty.databinding.ActivityOtpNumberBindingImpl;
import com.belrania.loyalty.databinding.ActivityRegisterPhoneBindingImpl;
import com.belrania.loyalty.databinding.ActivitySplashBindingImpl;
import com.belrania.loyalty.databinding.FragmentBarcodeBindingImpl;
import com.belrania.loyalty.databinding.FragmentHomeBindingImpl;
import com.belrania.loyalty.databinding.FragmentNotificationBindingImpl;
import com.belrania.loyalty.databinding.FragmentProfileBindingImpl;
import com.belrania.loyalty.databinding.FragmentProfileEditBindingImpl;
import com.belrania.loyalty.databinding.FragmentShopeDetailsBindingImpl;
import com.belrania.loyalty.databinding.FragmentTransacationDetailsBindingImpl;
import com.belrania.loyalty.databinding.FragmentTransacationlistBindingImpl;
import com.belrania.loyalty.databinding.ItemNotificationListBindingImpl;
import com.belrania.loyalty.databinding.ItemPromotionsListBindingImpl;
import com.belrania.loyalty.databinding.ItemShopListBindingImpl;
import com.belrania.loyalty.databinding.ItemTransacationListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds 18 local ids, one per data-bound layout. They start at 1 because 0 is what the lookup
 * returns for an unknown resource id. Adding a layout means a new constant, a lookup entry, a
 * switch case, a tag entry and an import, all kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ACTIVITYINTROONE = 2;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 3;

  private static final int LAYOUT_ACTIVITYOTPNUMBER = 4;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_FRAGMENTBARCODE = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 9;

  private static final int LAYOUT_FRAGMENTPROFILE = 10;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 11;

  private static final int LAYOUT_FRAGMENTSHOPEDETAILS = 12;

  private static final int LAYOUT_FRAGMENTTRANSACATIONDETAILS = 13;

  private static final int LAYOUT_FRAGMENTTRANSACATIONLIST = 14;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 15;

  private static final int LAYOUT_ITEMPROMOTIONSLIST = 16;

  private static final int LAYOUT_ITEMSHOPLIST = 17;

  private static final int LAYOUT_ITEMTRANSACATIONLIST = 18;

  /**
   * Keyed by resource id from R.layout and valued by the local ids above; 18 is only the initial
   * capacity, so further entries still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Runs once when the class is loaded; each resource id must appear only once, since a second
    // put for the same key would replace the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_intro_one, LAYOUT_ACTIVITYINTROONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_otp_number, LAYOUT_ACTIVITYOTPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_shope_details, LAYOUT_FRAGMENTSHOPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_transacation_details, LAYOUT_FRAGMENTTRANSACATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.fragment_transacationlist, LAYOUT_FRAGMENTTRANSACATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.item_promotions_list, LAYOUT_ITEMPROMOTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.item_shop_list, LAYOUT_ITEMSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrania.loyalty.R.layout.item_transacation_list, LAYOUT_ITEMTRANSACATIONLIST);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of the 18
   * layouts, and throws when the view has no tag or a tag other than the one the layout expects.
   * Otherwise it returns a new binding for that view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. For example, fragment_home's resource id
    // gives 8, while any layout not listed gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for mapped layouts, so an unrelated view without a tag gets null here
      // rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTRO: {
          // The constant string is the receiver of equals, so a tag of any type can be compared; a
          // non-String tag simply fails the match and reaches the throw below.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROONE: {
          if ("layout/activity_intro_one_0".equals(tag)) {
            return new ActivityIntroOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPNUMBER: {
          if ("layout/activity_otp_number_0".equals(tag)) {
            return new ActivityOtpNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if ("layout/activity_register_phone_0".equals(tag)) {
            return new ActivityRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODE: {
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPEDETAILS: {
          if ("layout/fragment_shope_details_0".equals(tag)) {
            return new FragmentShopeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shope_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACATIONDETAILS: {
          if ("layout/fragment_transacation_details_0".equals(tag)) {
            return new FragmentTransacationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transacation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACATIONLIST: {
          if ("layout/fragment_transacationlist_0".equals(tag)) {
            return new FragmentTransacationlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transacationlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONSLIST: {
          if ("layout/item_promotions_list_0".equals(tag)) {
            return new ItemPromotionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPLIST: {
          if ("layout/item_shop_list_0".equals(tag)) {
            return new ItemShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACATIONLIST: {
          if ("layout/item_transacation_list_0".equals(tag)) {
            return new ItemTransacationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transacation_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layouts, since every one of the 18 cases either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and otherwise looks only at the
   * first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. This throws for a mapped layout whose first view has no tag,
      // and in every other case the method ends with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/fragment_home_0" to the resource id of
   * fragment_home. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so an unknown key returns 0 instead of
    // raising a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id. For example, 3 gives "otpViewModel", matching
   * BR.otpViewModel, and any id outside 0 to 6 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one further mapper from the data binding base
   * adapters library, which the framework consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first touches it.
   * Its entries must stay equal to the constants in BR, because these names are returned for those
   * ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginViewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "otpViewModel");
      sKeys.put(4, "registerPhoneModel");
      sKeys.put(5, "transacationDataModel");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call. The key strings must match the tags tested in the switch
   * above, so that getLayoutId and getDataBinder pair each tag with the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_intro_0", com.belrania.loyalty.R.layout.activity_intro);
      sKeys.put("layout/activity_intro_one_0", com.belrania.loyalty.R.layout.activity_intro_one);
      sKeys.put("layout/activity_login_phone_0", com.belrania.loyalty.R.layout.activity_login_phone);
      sKeys.put("layout/activity_otp_number_0", com.belrania.loyalty.R.layout.activity_otp_number);
      sKeys.put("layout/activity_register_phone_0", com.belrania.loyalty.R.layout.activity_register_phone);
      sKeys.put("layout/activity_splash_0", com.belrania.loyalty.R.layout.activity_splash);
      sKeys.put("layout/fragment_barcode_0", com.belrania.loyalty.R.layout.fragment_barcode);
      sKeys.put("layout/fragment_home_0", com.belrania.loyalty.R.layout.fragment_home);
      sKeys.put("layout/fragment_notification_0", com.belrania.loyalty.R.layout.fragment_notification);
      sKeys.put("layout/fragment_profile_0", com.belrania.loyalty.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", com.belrania.loyalty.R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_shope_details_0", com.belrania.loyalty.R.layout.fragment_shope_details);
      sKeys.put("layout/fragment_transacation_details_0", com.belrania.loyalty.R.layout.fragment_transacation_details);
      sKeys.put("layout/fragment_transacationlist_0", com.belrania.loyalty.R.layout.fragment_transacationlist);
      sKeys.put("layout/item_notification_list_0", com.belrania.loyalty.R.layout.item_notification_list);
      sKeys.put("layout/item_promotions_list_0", com.belrania.loyalty.R.layout.item_promotions_list);
      sKeys.put("layout/item_shop_list_0", com.belrania.loyalty.R.layout.item_shop_list);
      sKeys.put("layout/item_transacation_list_0", com.belrania.loyalty.R.layout.item_transacation_list);
    }
  }
}
