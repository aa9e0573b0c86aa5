/*
 * Maps layout resources to their binding classes. getLayoutId turns a root view tag string into a
 * layout resource id. getDataBinder turns a layout id plus a view into the matching
 * ViewDataBinding. convertBrIdToString turns a numeric binding-variable id back into its name.
 * Each lookup signals "not found" with 0 or null rather than an exception, and the two layout
 * lookups cover the same 21 layouts. Position i of the InnerBrLookup table holds the name of the
 * BR constant whose value is i.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no instance state, so every instance gives the same answers and the public no-argument
 * constructor does nothing.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class from the layout resource id and returns the result of that class's
   * static bind, called with the given view and component. This method does not check that the
   * view was inflated from that layout; it only switches on the number. An id outside these 21
   * layouts returns null rather than throwing, and that includes 0 from an unmatched getLayoutId.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
        case com.norrinor.R.layout.activity_add_complaint:
          return com.norrinor.databinding.ActivityAddComplaintBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_add_photos:
          return com.norrinor.databinding.ActivityAddPhotosBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_assigned_complaint:
          return com.norrinor.databinding.ActivityAssignedComplaintBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_complain_detail:
          return com.norrinor.databinding.ActivityComplainDetailBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_feedback:
          return com.norrinor.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_forgot_password:
          return com.norrinor.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_main:
          return com.norrinor.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_otp:
          return com.norrinor.databinding.ActivityOtpBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_sign_in:
          return com.norrinor.databinding.ActivitySignInBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_sign_up:
          return com.norrinor.databinding.ActivitySignUpBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.activity_status_report_detail:
          return com.norrinor.databinding.ActivityStatusReportDetailBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.add_progress_details:
          return com.norrinor.databinding.AddProgressDetailsBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_change_password:
          return com.norrinor.databinding.FragmentChangePasswordBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_home:
          return com.norrinor.databinding.FragmentHomeBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_profile:
          return com.norrinor.databinding.FragmentProfileBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_side_menu:
          return com.norrinor.databinding.FragmentSideMenuBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_slider_image:
          return com.norrinor.databinding.FragmentSliderImageBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.fragment_status_report:
          return com.norrinor.databinding.FragmentStatusReportBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.list_item_complain:
          return com.norrinor.databinding.ListItemComplainBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.list_item_complain_detail:
          return com.norrinor.databinding.ListItemComplainDetailBinding.bind(view, bindingComponent);
        case com.norrinor.R.layout.list_progress_report:
          return com.norrinor.databinding.ListProgressReportBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched, so callers must handle a null binding.
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Turns a tag of the form "layout/<name>_0" into that layout's resource id. Only the exact tags
   * listed below match. For example, "layout/activity_main_0" gives R.layout.activity_main, while
   * "layout/activity_main_1" or "activity_main_0" gives 0.
   */
  int getLayoutId(String tag) {
    // Returns early for null, because the hashCode call below would otherwise throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on String.hashCode narrows the tag to at most one candidate without comparing
    // text. Each case then confirms the match with equals, because two different strings can share
    // a hash and must not return the wrong layout.
    final int code = tag.hashCode();
    switch(code) {
      case -1851378003: {
        if(tag.equals("layout/activity_sign_in_0")) {
          return com.norrinor.R.layout.activity_sign_in;
        }
        // A tag whose hash matches but whose text differs breaks out here and ends at the final
        // return 0.
        break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
          return com.norrinor.R.layout.activity_sign_up;
        }
        break;
      }
      case -1813391128: {
        if(tag.equals("layout/fragment_status_report_0")) {
          return com.norrinor.R.layout.fragment_status_report;
        }
        break;
      }
      case -1780943164: {
        if(tag.equals("layout/add_progress_details_0")) {
          return com.norrinor.R.layout.add_progress_details;
        }
        break;
      }
      case -1646479247: {
        if(tag.equals("layout/activity_otp_0")) {
          return com.norrinor.R.layout.activity_otp;
        }
        break;
      }
      case -1154357935: {
        if(tag.equals("layout/fragment_change_password_0")) {
          return com.norrinor.R.layout.fragment_change_password;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.norrinor.R.layout.fragment_home;
        }
        break;
      }
      case -482873464: {
        if(tag.equals("layout/list_item_complain_detail_0")) {
          return com.norrinor.R.layout.list_item_complain_detail;
        }
        break;
      }
      case 66710803: {
        if(tag.equals("layout/activity_add_complaint_0")) {
          return com.norrinor.R.layout.activity_add_complaint;
        }
        break;
      }
      case 146972461: {
        if(tag.equals("layout/activity_complain_detail_0")) {
          return com.norrinor.R.layout.activity_complain_detail;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.norrinor.R.layout.activity_feedback;
        }
        break;
      }
      case 296329179: {
        if(tag.equals("layout/activity_add_photos_0")) {
          return com.norrinor.R.layout.activity_add_photos;
        }
        break;
      }
      case 421511094: {
        if(tag.equals("layout/activity_assigned_complaint_0")) {
          return com.norrinor.R.layout.activity_assigned_complaint;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.norrinor.R.layout.activity_main;
        }
        break;
      }
      case 627210026: {
        if(tag.equals("layout/list_item_complain_0")) {
          return com.norrinor.R.layout.list_item_complain;
        }
        break;
      }
      case 849474264: {
        if(tag.equals("layout/fragment_slider_image_0")) {
          return com.norrinor.R.layout.fragment_slider_image;
        }
        break;
      }
      case 1179163867: {
        if(tag.equals("layout/list_progress_report_0")) {
          return com.norrinor.R.layout.list_progress_report;
        }
        break;
      }
      case 1514095723: {
        if(tag.equals("layout/activity_status_report_detail_0")) {
          return com.norrinor.R.layout.activity_status_report_detail;
        }
        break;
      }
      case 1775435517: {
        if(tag.equals("layout/activity_forgot_password_0")) {
          return com.norrinor.R.layout.activity_forgot_password;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return com.norrinor.R.layout.fragment_profile;
        }
        break;
      }
      case 1967448974: {
        if(tag.equals("layout/fragment_side_menu_0")) {
          return com.norrinor.R.layout.fragment_side_menu;
        }
        break;
      }
    }
    // 0 means "no known layout". Android resource ids are never 0, so passing this to
    // getDataBinder falls through to null.
    return 0;
  }

  /**
   * Finds the binding-variable name for a BR id by indexing InnerBrLookup.sKeys. For example, 2
   * gives "complaint" and 9 gives "user". The bounds check makes negative ids and ids of 10 or
   * more return null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

    /**
     * Keeping the table in a nested class means Java creates the array only when
     * convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
    /**
     * The order must stay in step with the values in BR. Inserting or removing a name would shift
     * every later lookup, and those ids would then convert to the wrong name.
     */
    static String[] sKeys = new String[]{
        "_all",
        "activity",
        "complaint",
        "complaintResponse",
        "fragment",
        "onItemClickListener",
        "progressList",
        "progresslist",
        "selected",
        "user"};
  }
}
