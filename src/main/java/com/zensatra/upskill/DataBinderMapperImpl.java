/*
 * Turns a root view inflated from one of this app's data-binding layouts into the matching binding
 * object. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 54. That number selects one of two switch methods, and the matching case checks
 * the root view's tag string before it constructs the binding class. The reverse direction, from a
 * tag string back to a resource id, goes through InnerLayoutIdLookup, and InnerBrLookup turns
 * binding-variable ids into their names. All tables are static and filled once in static
 * initializers, so the constants, both lookup tables and the switch cases must be changed together
 * when a layout is added or removed.
 */
package com.zensatra.upskill;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewPracticeReportBinding;
import unnamed.CambridgeListeningQuestionFragmentBinding;
import unnamed.FragmentAddNewPaymentMethodBinding;
import unnamed.FragmentSlidingMenuNewBinding;
import unnamed.CambridgeListenCorrectAnswerFragmentBinding;
import unnamed.CambridgeWritingQuestionFragmentBinding;
import unnamed.DialogLoadBinding;
import unnamed.LayoutTitleBinding;
import unnamed.FragmentCambridgeInstructionBinding;
import unnamed.DialogPaymentReceivedBinding;
import unnamed.FragmentCambridgeMyCertificatesBinding;
import unnamed.ActivityCambridgeBinding;
import unnamed.SpeakingTestFragmentBinding;
import unnamed.ItemAvailableCouponsBinding;
import unnamed.StartSkillSelectionTestPageBinding;
import unnamed.FragmentChooseNbBanksBinding;
import unnamed.ActivityHomePageBinding;
import unnamed.CambridgeTestStatusFragmentBinding;
import unnamed.ItemCambridgeInstructionBinding;
import unnamed.FragmentEnterCompCodeBinding;
import unnamed.CambridgeChatFragmentBinding;
import unnamed.FragmentGameBinding;
import unnamed.ItemViewTypeCardBinding;
import unnamed.CambridgeCorrectPartInflateFragmentBinding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentLearnEnglishBinding;
import unnamed.InstructionQuestionFragmentBinding;
import unnamed.ItemViewTypeNbBinding;
import unnamed.ReadingQuestionBinding;
import unnamed.ActivityPaymentBinding;
import unnamed.ModuleCompletedFragmentBinding;
import unnamed.FragmentLoginBinding;
import unnamed.ItemViewTypeUpiBinding;
import unnamed.ActivityRemotePdfBinding;
import unnamed.IncludeCouponCodeLayoutBinding;
import unnamed.LearnAboutCompaniesBinding;
import unnamed.FragmentLoginEnterpriseBinding;
import unnamed.ItemViewTypeWalletBinding;
import unnamed.SkillTopicBinding;
import unnamed.TestCompletionFragmentBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.PaymentMethodsBinding;
import unnamed.LoadReloadLayoutBinding;
import unnamed.CambridgeReadingChatTypeQuestionFragmentBinding;
import unnamed.FragmentPaymentHandlerBinding;
import unnamed.DialogCambridgeAgreementBinding;
import unnamed.CambridgeReadingCorrectAnswerFragmentBinding;
import unnamed.FragmentPolicyBinding;
import unnamed.DialogCouponCodeBinding;
import unnamed.LoadingFragmentBinding;
import unnamed.SignInUsingMobilePageBinding;
import unnamed.ProfileSetupBinding;
import unnamed.ProfileSettingsBinding;
import unnamed.DialogFailurePaymentBinding;

/**
 * Answers null or 0 for a layout, tag or variable id it does not know, rather than throwing. The
 * exceptions are reserved for known layouts whose root view carries a missing or wrong tag.
 * collectDependencies names one further mapper from the data-binding base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 54 without gaps, in alphabetical order of the layout names.
   * 0 is kept free because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMBRIDGE = 1;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAYMENT = 4;

  private static final int LAYOUT_ACTIVITYREMOTEPDF = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_CAMBRIDGECHATFRAGMENT = 7;

  private static final int LAYOUT_CAMBRIDGECORRECTPARTINFLATEFRAGMENT = 8;

  private static final int LAYOUT_CAMBRIDGELISTENCORRECTANSWERFRAGMENT = 9;

  private static final int LAYOUT_CAMBRIDGELISTENINGQUESTIONFRAGMENT = 10;

  private static final int LAYOUT_CAMBRIDGEREADINGCHATTYPEQUESTIONFRAGMENT = 11;

  private static final int LAYOUT_CAMBRIDGEREADINGCORRECTANSWERFRAGMENT = 12;

  private static final int LAYOUT_CAMBRIDGEREADINGQUESTIONFRAGMENT = 13;

  private static final int LAYOUT_CAMBRIDGESPEAKINGQUESTIONFRAGMENT = 14;

  private static final int LAYOUT_CAMBRIDGETESTSTATUSFRAGMENT = 15;

  private static final int LAYOUT_CAMBRIDGEWRITINGQUESTIONFRAGMENT = 16;

  private static final int LAYOUT_DIALOGCAMBRIDGEAGREEMENT = 17;

  private static final int LAYOUT_DIALOGCOUPONCODE = 18;

  private static final int LAYOUT_DIALOGFAILUREPAYMENT = 19;

  private static final int LAYOUT_DIALOGLOAD = 20;

  private static final int LAYOUT_DIALOGPAYMENTRECEIVED = 21;

  /**
   * The layout name is spelled "fragement". The constant's lookup entry, the tag string and the
   * InnerLayoutIdLookup key all use that same spelling, and matching is by exact string, so none
   * of them can be changed alone.
   */
  private static final int LAYOUT_FRAGEMENTUSERDETAILSFORM = 22;

  private static final int LAYOUT_FRAGMENTADDNEWPAYMENTMETHOD = 23;

  private static final int LAYOUT_FRAGMENTCAMBRIDGEINSTRUCTION = 24;

  private static final int LAYOUT_FRAGMENTCAMBRIDGEMYCERTIFICATES = 25;

  private static final int LAYOUT_FRAGMENTCHOOSENBBANKS = 26;

  private static final int LAYOUT_FRAGMENTENTERCOMPCODE = 27;

  private static final int LAYOUT_FRAGMENTGAME = 28;

  private static final int LAYOUT_FRAGMENTLEARNENGLISH = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTLOGINENTERPRISE = 31;

  private static final int LAYOUT_FRAGMENTPAYMENTCHOOSE = 32;

  private static final int LAYOUT_FRAGMENTPAYMENTHANDLER = 33;

  private static final int LAYOUT_FRAGMENTPOLICY = 34;

  private static final int LAYOUT_FRAGMENTPROFILE = 35;

  private static final int LAYOUT_FRAGMENTSLIDINGMENUNEW = 36;

  private static final int LAYOUT_INCLUDECOUPONCODELAYOUT = 37;

  private static final int LAYOUT_INSTRUCTIONQUESTIONFRAGMENT = 38;

  private static final int LAYOUT_ITEMAVAILABLECOUPONS = 39;

  private static final int LAYOUT_ITEMCAMBRIDGEINSTRUCTION = 40;

  private static final int LAYOUT_ITEMVIEWTYPECARD = 41;

  private static final int LAYOUT_ITEMVIEWTYPENB = 42;

  private static final int LAYOUT_ITEMVIEWTYPEUPI = 43;

  private static final int LAYOUT_ITEMVIEWTYPEWALLET = 44;

  private static final int LAYOUT_LAYOUTTITLE = 45;

  private static final int LAYOUT_LEARNABOUTCOMPANIES = 46;

  private static final int LAYOUT_LOADRELOADLAYOUT = 47;

  private static final int LAYOUT_LOADINGFRAGMENT = 48;

  private static final int LAYOUT_MODULECOMPLETEDFRAGMENT = 49;

  /**
   * 50 is the last number in the first bucket, because (50 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_SIGNINUSINGMOBILEPAGE = 50;

  /**
   * 51 starts the second bucket, because (51 - 1) / 50 = 1, so this constant and the three after
   * it are handled by internalGetViewDataBinding1. A layout numbered 101 or above would need a
   * third bucket method and a case 2 in getDataBinder.
   */
  private static final int LAYOUT_SKILLTESTVIDEOTOPICSPAGE = 51;

  private static final int LAYOUT_STARTSKILLSELECTIONTESTPAGE = 52;

  private static final int LAYOUT_TESTCOMPLETIONFRAGMENT = 53;

  /**
   * 54 is the highest number and equals the initial capacity given to both lookup tables. The
   * capacity is only a sizing hint, so more entries would still work, but it is kept in step with
   * the count.
   */
  private static final int LAYOUT_VIEWPRACTICEREPORT = 54;

  /**
   * Keyed by R.layout resource id and valued by the local number above. Resource ids are scattered
   * values, so this table turns each one into a small contiguous number that getDataBinder can
   * bucket and the switch methods can dispatch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs one layout resource with its constant. A layout left out of this block gets 0
    // from get and is treated as unknown, even if a switch case exists for it below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_cambridge, LAYOUT_ACTIVITYCAMBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_remote_pdf, LAYOUT_ACTIVITYREMOTEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_chat_fragment, LAYOUT_CAMBRIDGECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_correct_part_inflate_fragment, LAYOUT_CAMBRIDGECORRECTPARTINFLATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_listen_correct_answer_fragment, LAYOUT_CAMBRIDGELISTENCORRECTANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_listening_question_fragment, LAYOUT_CAMBRIDGELISTENINGQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_reading_chat_type_question_fragment, LAYOUT_CAMBRIDGEREADINGCHATTYPEQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_reading_correct_answer_fragment, LAYOUT_CAMBRIDGEREADINGCORRECTANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_reading_question_fragment, LAYOUT_CAMBRIDGEREADINGQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_speaking_question_fragment, LAYOUT_CAMBRIDGESPEAKINGQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_test_status_fragment, LAYOUT_CAMBRIDGETESTSTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.cambridge_writing_question_fragment, LAYOUT_CAMBRIDGEWRITINGQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.dialog_cambridge_agreement, LAYOUT_DIALOGCAMBRIDGEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.dialog_coupon_code, LAYOUT_DIALOGCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.dialog_failure_payment, LAYOUT_DIALOGFAILUREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.dialog_load, LAYOUT_DIALOGLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.dialog_payment_received, LAYOUT_DIALOGPAYMENTRECEIVED);
    // This entry maps the fragement_user_details_form resource, whose switch case builds
    // ProfileSetupBinding rather than a class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragement_user_details_form, LAYOUT_FRAGEMENTUSERDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_add_new_payment_method, LAYOUT_FRAGMENTADDNEWPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_cambridge_instruction, LAYOUT_FRAGMENTCAMBRIDGEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_cambridge_my_certificates, LAYOUT_FRAGMENTCAMBRIDGEMYCERTIFICATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_choose_nb_banks, LAYOUT_FRAGMENTCHOOSENBBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_enter_comp_code, LAYOUT_FRAGMENTENTERCOMPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_learn_english, LAYOUT_FRAGMENTLEARNENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_login_enterprise, LAYOUT_FRAGMENTLOGINENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_payment_choose, LAYOUT_FRAGMENTPAYMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_payment_handler, LAYOUT_FRAGMENTPAYMENTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.fragment_sliding_menu_new, LAYOUT_FRAGMENTSLIDINGMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.include_coupon_code_layout, LAYOUT_INCLUDECOUPONCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.instruction_question_fragment, LAYOUT_INSTRUCTIONQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_available_coupons, LAYOUT_ITEMAVAILABLECOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_cambridge_instruction, LAYOUT_ITEMCAMBRIDGEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_view_type_card, LAYOUT_ITEMVIEWTYPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_view_type_nb, LAYOUT_ITEMVIEWTYPENB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_view_type_upi, LAYOUT_ITEMVIEWTYPEUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.item_view_type_wallet, LAYOUT_ITEMVIEWTYPEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.learn_about_companies, LAYOUT_LEARNABOUTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.load_reload_layout, LAYOUT_LOADRELOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.module_completed_fragment, LAYOUT_MODULECOMPLETEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.sign_in_using_mobile_page, LAYOUT_SIGNINUSINGMOBILEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.skill_test_video_topics_page, LAYOUT_SKILLTESTVIDEOTOPICSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.start_skill_selection_test_page, LAYOUT_STARTSKILLSELECTIONTESTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.test_completion_fragment, LAYOUT_TESTCOMPLETIONFRAGMENT);
    // This is the last of 54 entries. The constants, these entries and the InnerLayoutIdLookup
    // keys must correspond one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatra.upskill.R.layout.view_practice_report, LAYOUT_VIEWPRACTICEREPORT);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this mapper's
   * layouts. For a known layout, a root view with no tag fails here with RuntimeException. A tag
   * that differs from the expected "layout/<name>_0" string fails inside the bucket method with
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that is not in the table, for example a layout from a
    // library, so the test below skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the bucket methods compare the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any bucket method runs. Without this check, a null tag would reach the
        // equals tests and be reported as an invalid tag with "null" in the message.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into buckets of 50, one lookup method per bucket
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: the skill_test_video_topics_page resource maps to 51, and (51 - 1) / 50
        // = 1, so case 1 runs. activity_cambridge maps to 1, and (1 - 1) / 50 = 0, so case 0 runs.
        // Since no local number exceeds 54, these two cases cover every known layout.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts. It would also be reached for a bucket number with no case,
    // which the current 54 layouts cannot produce.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts only the exact tag string for its layout and
   * constructs the binding with the given component and view. Any other tag, including a
   * non-String object, makes equals false and leads to an IllegalArgumentException naming the
   * layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // A number outside 1 to 50 falls past every case to the null at the end.
    switch(localizedLayoutId) {
      // Every case follows this pattern. The tag string compared here also appears as a key in
      // InnerLayoutIdLookup, so if a tag changes, both places must change together.
      case  LAYOUT_ACTIVITYCAMBRIDGE: {
        if ("layout/activity_cambridge_0".equals(tag)) {
          return new ActivityCambridgeBinding(component, view);
        }
        // The message includes the received tag, so a view tagged for a different layout can be
        // identified from the exception text alone.
        throw new IllegalArgumentException("The tag for activity_cambridge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEPAGE: {
        if ("layout/activity_home_page_0".equals(tag)) {
          return new ActivityHomePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOTEPDF: {
        if ("layout/activity_remote_pdf_0".equals(tag)) {
          return new ActivityRemotePdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGECHATFRAGMENT: {
        if ("layout/cambridge_chat_fragment_0".equals(tag)) {
          return new CambridgeChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGECORRECTPARTINFLATEFRAGMENT: {
        if ("layout/cambridge_correct_part_inflate_fragment_0".equals(tag)) {
          return new CambridgeCorrectPartInflateFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_correct_part_inflate_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGELISTENCORRECTANSWERFRAGMENT: {
        if ("layout/cambridge_listen_correct_answer_fragment_0".equals(tag)) {
          return new CambridgeListenCorrectAnswerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_listen_correct_answer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGELISTENINGQUESTIONFRAGMENT: {
        if ("layout/cambridge_listening_question_fragment_0".equals(tag)) {
          return new CambridgeListeningQuestionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_listening_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGEREADINGCHATTYPEQUESTIONFRAGMENT: {
        if ("layout/cambridge_reading_chat_type_question_fragment_0".equals(tag)) {
          return new CambridgeReadingChatTypeQuestionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_reading_chat_type_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGEREADINGCORRECTANSWERFRAGMENT: {
        if ("layout/cambridge_reading_correct_answer_fragment_0".equals(tag)) {
          return new CambridgeReadingCorrectAnswerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_reading_correct_answer_fragment is invalid. Received: " + tag);
      }
      // The binding class built for this layout is ReadingQuestionBinding, not a class named after
      // the layout, so searching by layout name will not find the type constructed here.
      case  LAYOUT_CAMBRIDGEREADINGQUESTIONFRAGMENT: {
        if ("layout/cambridge_reading_question_fragment_0".equals(tag)) {
          return new ReadingQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_reading_question_fragment is invalid. Received: " + tag);
      }
      // Builds SpeakingTestFragmentBinding for the speaking question layout; the class name and
      // layout name differ.
      case  LAYOUT_CAMBRIDGESPEAKINGQUESTIONFRAGMENT: {
        if ("layout/cambridge_speaking_question_fragment_0".equals(tag)) {
          return new SpeakingTestFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_speaking_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGETESTSTATUSFRAGMENT: {
        if ("layout/cambridge_test_status_fragment_0".equals(tag)) {
          return new CambridgeTestStatusFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_test_status_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMBRIDGEWRITINGQUESTIONFRAGMENT: {
        if ("layout/cambridge_writing_question_fragment_0".equals(tag)) {
          return new CambridgeWritingQuestionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cambridge_writing_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMBRIDGEAGREEMENT: {
        if ("layout/dialog_cambridge_agreement_0".equals(tag)) {
          return new DialogCambridgeAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cambridge_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPONCODE: {
        if ("layout/dialog_coupon_code_0".equals(tag)) {
          return new DialogCouponCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAILUREPAYMENT: {
        if ("layout/dialog_failure_payment_0".equals(tag)) {
          return new DialogFailurePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_failure_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOAD: {
        if ("layout/dialog_load_0".equals(tag)) {
          return new DialogLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_load is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTRECEIVED: {
        if ("layout/dialog_payment_received_0".equals(tag)) {
          return new DialogPaymentReceivedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_received is invalid. Received: " + tag);
      }
      // Builds ProfileSetupBinding for fragement_user_details_form, another case where the class
      // name does not follow the layout name.
      case  LAYOUT_FRAGEMENTUSERDETAILSFORM: {
        if ("layout/fragement_user_details_form_0".equals(tag)) {
          return new ProfileSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragement_user_details_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWPAYMENTMETHOD: {
        if ("layout/fragment_add_new_payment_method_0".equals(tag)) {
          return new FragmentAddNewPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMBRIDGEINSTRUCTION: {
        if ("layout/fragment_cambridge_instruction_0".equals(tag)) {
          return new FragmentCambridgeInstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cambridge_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMBRIDGEMYCERTIFICATES: {
        if ("layout/fragment_cambridge_my_certificates_0".equals(tag)) {
          return new FragmentCambridgeMyCertificatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cambridge_my_certificates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSENBBANKS: {
        if ("layout/fragment_choose_nb_banks_0".equals(tag)) {
          return new FragmentChooseNbBanksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_nb_banks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERCOMPCODE: {
        if ("layout/fragment_enter_comp_code_0".equals(tag)) {
          return new FragmentEnterCompCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_comp_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNENGLISH: {
        if ("layout/fragment_learn_english_0".equals(tag)) {
          return new FragmentLearnEnglishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_english is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINENTERPRISE: {
        if ("layout/fragment_login_enterprise_0".equals(tag)) {
          return new FragmentLoginEnterpriseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_enterprise is invalid. Received: " + tag);
      }
      // fragment_payment_choose is bound through PaymentMethodsBinding.
      case  LAYOUT_FRAGMENTPAYMENTCHOOSE: {
        if ("layout/fragment_payment_choose_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHANDLER: {
        if ("layout/fragment_payment_handler_0".equals(tag)) {
          return new FragmentPaymentHandlerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLICY: {
        if ("layout/fragment_policy_0".equals(tag)) {
          return new FragmentPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
      }
      // fragment_profile is bound through ProfileSettingsBinding.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDINGMENUNEW: {
        if ("layout/fragment_sliding_menu_new_0".equals(tag)) {
          return new FragmentSlidingMenuNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliding_menu_new is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOUPONCODELAYOUT: {
        if ("layout/include_coupon_code_layout_0".equals(tag)) {
          return new IncludeCouponCodeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_coupon_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTRUCTIONQUESTIONFRAGMENT: {
        if ("layout/instruction_question_fragment_0".equals(tag)) {
          return new InstructionQuestionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for instruction_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLECOUPONS: {
        if ("layout/item_available_coupons_0".equals(tag)) {
          return new ItemAvailableCouponsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMBRIDGEINSTRUCTION: {
        if ("layout/item_cambridge_instruction_0".equals(tag)) {
          return new ItemCambridgeInstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cambridge_instruction is invalid. Received: " + tag);
      }
      // The four item_view_type layouts are separate cases, each with its own tag and its own
      // binding class, rather than one binding shared by several layouts.
      case  LAYOUT_ITEMVIEWTYPECARD: {
        if ("layout/item_view_type_card_0".equals(tag)) {
          return new ItemViewTypeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_type_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWTYPENB: {
        if ("layout/item_view_type_nb_0".equals(tag)) {
          return new ItemViewTypeNbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_type_nb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWTYPEUPI: {
        if ("layout/item_view_type_upi_0".equals(tag)) {
          return new ItemViewTypeUpiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_type_upi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWTYPEWALLET: {
        if ("layout/item_view_type_wallet_0".equals(tag)) {
          return new ItemViewTypeWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_type_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LEARNABOUTCOMPANIES: {
        if ("layout/learn_about_companies_0".equals(tag)) {
          return new LearnAboutCompaniesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learn_about_companies is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADRELOADLAYOUT: {
        if ("layout/load_reload_layout_0".equals(tag)) {
          return new LoadReloadLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for load_reload_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGFRAGMENT: {
        if ("layout/loading_fragment_0".equals(tag)) {
          return new LoadingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECOMPLETEDFRAGMENT: {
        if ("layout/module_completed_fragment_0".equals(tag)) {
          return new ModuleCompletedFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_completed_fragment is invalid. Received: " + tag);
      }
      // This is the last case of the first bucket, number 50. If the constants were renumbered,
      // any layout crossing the 50 boundary must move to the other bucket method. Otherwise
      // getDataBinder would send it to a switch with no matching case and return null.
      case  LAYOUT_SIGNINUSINGMOBILEPAGE: {
        if ("layout/sign_in_using_mobile_page_0".equals(tag)) {
          return new SignInUsingMobilePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_using_mobile_page is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this bucket. With the current tables, every number
    // from 1 to 50 has a case.
    return null;
  }

  /**
   * Handles local numbers 51 to 54, with the same tag check and the same exception on mismatch as
   * the first bucket method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // skill_test_video_topics_page is bound through SkillTopicBinding.
      case  LAYOUT_SKILLTESTVIDEOTOPICSPAGE: {
        if ("layout/skill_test_video_topics_page_0".equals(tag)) {
          return new SkillTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_test_video_topics_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTSKILLSELECTIONTESTPAGE: {
        if ("layout/start_skill_selection_test_page_0".equals(tag)) {
          return new StartSkillSelectionTestPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for start_skill_selection_test_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTCOMPLETIONFRAGMENT: {
        if ("layout/test_completion_fragment_0".equals(tag)) {
          return new TestCompletionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_completion_fragment is invalid. Received: " + tag);
      }
      // Highest local number, 54.
      case  LAYOUT_VIEWPRACTICEREPORT: {
        if ("layout/view_practice_report_0".equals(tag)) {
          return new ViewPracticeReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_practice_report is invalid. Received: " + tag);
      }
    }
    // A number in this bucket without a case returns null, just as an unknown layout does.
    return null;
  }

  /**
   * Overload for an array of root views. It returns null for a null or empty array and throws
   * RuntimeException when the first view of a known layout has no tag. In every other case it
   * returns null, because no layout is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot dereference a null array or index an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and return null, even when the first view is
    // untagged.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view also end here, so in every case that does not throw,
    // this overload returns null.
    return null;
  }

  /**
   * Reverse of the tag check. It maps a tag string such as "layout/activity_main_0" to the
   * R.layout id of activity_main, and returns 0 both for a null tag and for a tag with no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so get(null) would simply return null. The early return makes
    // the 0 explicit without touching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The result is kept as a boxed Integer until the
    // null test, so unboxing cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. For example, 1 gives "model",
   * while an id with no entry gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int id) {
    // No default is applied here, unlike getLayoutId, so callers receive null for an unknown id
    // and must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, naming the base adapters mapper from the androidx
   * data-binding library as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper instance is created on each call rather than shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names indexed by id, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 3 equals the number of entries put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids run from 0 to 2 without gaps; any other id yields null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Table from tag string to layout resource id, the inverse of the tag strings tested in the two
   * bucket methods. getLayoutId is its only reader in this class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 54 gives a table of 64 with a
     * threshold of 48. The map therefore resizes once while the 54 entries are put, which affects
     * speed but not results.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is exactly the tag tested in the matching switch case, so any tag that
      // getDataBinder accepts also resolves here to the same resource id.
      sKeys.put("layout/activity_cambridge_0", com.zensatra.upskill.R.layout.activity_cambridge);
      sKeys.put("layout/activity_home_page_0", com.zensatra.upskill.R.layout.activity_home_page);
      sKeys.put("layout/activity_main_0", com.zensatra.upskill.R.layout.activity_main);
      sKeys.put("layout/activity_payment_0", com.zensatra.upskill.R.layout.activity_payment);
      sKeys.put("layout/activity_remote_pdf_0", com.zensatra.upskill.R.layout.activity_remote_pdf);
      sKeys.put("layout/activity_settings_0", com.zensatra.upskill.R.layout.activity_settings);
      sKeys.put("layout/cambridge_chat_fragment_0", com.zensatra.upskill.R.layout.cambridge_chat_fragment);
      sKeys.put("layout/cambridge_correct_part_inflate_fragment_0", com.zensatra.upskill.R.layout.cambridge_correct_part_inflate_fragment);
      sKeys.put("layout/cambridge_listen_correct_answer_fragment_0", com.zensatra.upskill.R.layout.cambridge_listen_correct_answer_fragment);
      sKeys.put("layout/cambridge_listening_question_fragment_0", com.zensatra.upskill.R.layout.cambridge_listening_question_fragment);
      sKeys.put("layout/cambridge_reading_chat_type_question_fragment_0", com.zensatra.upskill.R.layout.cambridge_reading_chat_type_question_fragment);
      sKeys.put("layout/cambridge_reading_correct_answer_fragment_0", com.zensatra.upskill.R.layout.cambridge_reading_correct_answer_fragment);
      sKeys.put("layout/cambridge_reading_question_fragment_0", com.zensatra.upskill.R.layout.cambridge_reading_question_fragment);
      sKeys.put("layout/cambridge_speaking_question_fragment_0", com.zensatra.upskill.R.layout.cambridge_speaking_question_fragment);
      sKeys.put("layout/cambridge_test_status_fragment_0", com.zensatra.upskill.R.layout.cambridge_test_status_fragment);
      sKeys.put("layout/cambridge_writing_question_fragment_0", com.zensatra.upskill.R.layout.cambridge_writing_question_fragment);
      sKeys.put("layout/dialog_cambridge_agreement_0", com.zensatra.upskill.R.layout.dialog_cambridge_agreement);
      sKeys.put("layout/dialog_coupon_code_0", com.zensatra.upskill.R.layout.dialog_coupon_code);
      sKeys.put("layout/dialog_failure_payment_0", com.zensatra.upskill.R.layout.dialog_failure_payment);
      sKeys.put("layout/dialog_load_0", com.zensatra.upskill.R.layout.dialog_load);
      sKeys.put("layout/dialog_payment_received_0", com.zensatra.upskill.R.layout.dialog_payment_received);
      // The "fragement" spelling matches both the layout resource name and the tag checked in its
      // switch case, and the lookup succeeds only while all three agree.
      sKeys.put("layout/fragement_user_details_form_0", com.zensatra.upskill.R.layout.fragement_user_details_form);
      sKeys.put("layout/fragment_add_new_payment_method_0", com.zensatra.upskill.R.layout.fragment_add_new_payment_method);
      sKeys.put("layout/fragment_cambridge_instruction_0", com.zensatra.upskill.R.layout.fragment_cambridge_instruction);
      sKeys.put("layout/fragment_cambridge_my_certificates_0", com.zensatra.upskill.R.layout.fragment_cambridge_my_certificates);
      sKeys.put("layout/fragment_choose_nb_banks_0", com.zensatra.upskill.R.layout.fragment_choose_nb_banks);
      sKeys.put("layout/fragment_enter_comp_code_0", com.zensatra.upskill.R.layout.fragment_enter_comp_code);
      sKeys.put("layout/fragment_game_0", com.zensatra.upskill.R.layout.fragment_game);
      sKeys.put("layout/fragment_learn_english_0", com.zensatra.upskill.R.layout.fragment_learn_english);
      sKeys.put("layout/fragment_login_0", com.zensatra.upskill.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_enterprise_0", com.zensatra.upskill.R.layout.fragment_login_enterprise);
      sKeys.put("layout/fragment_payment_choose_0", com.zensatra.upskill.R.layout.fragment_payment_choose);
      sKeys.put("layout/fragment_payment_handler_0", com.zensatra.upskill.R.layout.fragment_payment_handler);
      sKeys.put("layout/fragment_policy_0", com.zensatra.upskill.R.layout.fragment_policy);
      sKeys.put("layout/fragment_profile_0", com.zensatra.upskill.R.layout.fragment_profile);
      sKeys.put("layout/fragment_sliding_menu_new_0", com.zensatra.upskill.R.layout.fragment_sliding_menu_new);
      sKeys.put("layout/include_coupon_code_layout_0", com.zensatra.upskill.R.layout.include_coupon_code_layout);
      sKeys.put("layout/instruction_question_fragment_0", com.zensatra.upskill.R.layout.instruction_question_fragment);
      sKeys.put("layout/item_available_coupons_0", com.zensatra.upskill.R.layout.item_available_coupons);
      sKeys.put("layout/item_cambridge_instruction_0", com.zensatra.upskill.R.layout.item_cambridge_instruction);
      sKeys.put("layout/item_view_type_card_0", com.zensatra.upskill.R.layout.item_view_type_card);
      sKeys.put("layout/item_view_type_nb_0", com.zensatra.upskill.R.layout.item_view_type_nb);
      sKeys.put("layout/item_view_type_upi_0", com.zensatra.upskill.R.layout.item_view_type_upi);
      sKeys.put("layout/item_view_type_wallet_0", com.zensatra.upskill.R.layout.item_view_type_wallet);
      sKeys.put("layout/layout_title_0", com.zensatra.upskill.R.layout.layout_title);
      sKeys.put("layout/learn_about_companies_0", com.zensatra.upskill.R.layout.learn_about_companies);
      sKeys.put("layout/load_reload_layout_0", com.zensatra.upskill.R.layout.load_reload_layout);
      sKeys.put("layout/loading_fragment_0", com.zensatra.upskill.R.layout.loading_fragment);
      sKeys.put("layout/module_completed_fragment_0", com.zensatra.upskill.R.layout.module_completed_fragment);
      sKeys.put("layout/sign_in_using_mobile_page_0", com.zensatra.upskill.R.layout.sign_in_using_mobile_page);
      // These last four keys correspond to local numbers 51 to 54. The order of puts has no effect
      // on lookups, since this is a hash map and not a numbered list.
      sKeys.put("layout/skill_test_video_topics_page_0", com.zensatra.upskill.R.layout.skill_test_video_topics_page);
      sKeys.put("layout/start_skill_selection_test_page_0", com.zensatra.upskill.R.layout.start_skill_selection_test_page);
      sKeys.put("layout/test_completion_fragment_0", com.zensatra.upskill.R.layout.test_completion_fragment);
      // This is the 54th entry, matching the count in INTERNAL_LAYOUT_ID_LOOKUP and the number of
      // switch cases across both bucket methods.
      sKeys.put("layout/view_practice_report_0", com.zensatra.upskill.R.layout.view_practice_report);
    }
  }
}
