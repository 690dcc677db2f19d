/*
 * Turns layout resource ids and root-view tags into binding objects for the app's data-bound
 * layouts, and turns binding-property ids into names. getDataBinder maps an R.layout id to an
 * internal number from 1 to 160 through INTERNAL_LAYOUT_ID_LOOKUP and picks one of four helpers
 * from that number. The chosen helper builds the matching BindingImpl only if the view's tag is
 * the exact expected string. getLayoutId reads InnerLayoutIdLookup to go from tag to R.layout id,
 * and convertBrIdToString reads InnerBrLookup. All tables are static, filled once in static
 * initializers and only read by the methods.
 */
package hu.peltafen.onkormanyzatom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventureDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventurePointDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityClubCardQrScanningBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityExplorerDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityGalleryMultiImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityImprintDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMainDevelopBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityModelViewerBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityPanoramaBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityQrScanningBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityRepresentativeDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivitySplashBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStartBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStartFlatBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStreamFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityUtilityNotificationDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogBenchmarkBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogReportLocalOnlyBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureArTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureAudioTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePanoramaTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointQuizBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureQrTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureVideoTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresInfoBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentChangePasswordBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentClubCardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentClubCardRedeemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardV2BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentExplorerBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleryCategoryFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentHelpYouBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentIdentifyProblemLocationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentMunicipalityTvBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNearProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationPlaceBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPolicyDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPrivacySettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRepresentativeMapBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStartBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilityMainBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilityNotificationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilitySitesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentValidateEmailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeVideoBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeVideoDodorBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAdventurePointQuizBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerImageCheckBoxBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutGroupPageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventureBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventurePointTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryAllBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleLinkBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleMoreBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemDashboardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemEventDocumentBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemFullscreenImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGallery1175BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGallery11BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGalleryCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemHelpYouCallBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemHelpYouUrlBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationLinkBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemLunchDepoBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiAddressBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiPlaceBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPointBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationMoreBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemRepresentativeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemSettingsNotificationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemUserTypeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilityAddressBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilityMainBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilityNotificationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilitySiteBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables. An id or tag this
 * mapper does not hold is answered with null or 0, never an exception. A layout it does hold
 * throws when the view's tag is missing or differs, which separates a layout foreign to this
 * mapper from a known layout whose inflated view does not match it. A new data-bound layout needs
 * four matching edits here: a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the right
 * helper and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id it
   * does not hold, and getDataBinder accepts only values above 0. A layout numbered 0 would look
   * unknown, and getDataBinder would return null for it instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYADDPROBLEM = 1;

  /**
   * Every value must be unique, because the constants serve as case labels and two equal labels in
   * one switch fail to compile. The values, not the names, decide dispatch, since getDataBinder
   * computes the helper from the number alone.
   */
  private static final int LAYOUT_ACTIVITYADVENTUREDETAIL = 2;

  private static final int LAYOUT_ACTIVITYADVENTUREPOINTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAR = 4;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCITYCARDDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCLUBCARDQRSCANNING = 7;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYEXPLORERDETAIL = 9;

  /**
   * activity_gallery_multi_image_fullscreen (10) and activity_multi_image_fullscreen (17) are
   * separate layouts with separate numbers. The gap between them comes only from name order, with
   * gallery_ sorting after explorer_ and before image_.
   */
  private static final int LAYOUT_ACTIVITYGALLERYMULTIIMAGEFULLSCREEN = 10;

  private static final int LAYOUT_ACTIVITYIMAGEFULLSCREEN = 11;

  private static final int LAYOUT_ACTIVITYIMPRINTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 13;

  /**
   * activity_main and activity_main_develop get separate numbers, 14 and 15, and separate cases,
   * so each layout resolves to its own binding class even though one name is a prefix of the
   * other.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMAINDEVELOP = 15;

  private static final int LAYOUT_ACTIVITYMODELVIEWER = 16;

  private static final int LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN = 17;

  private static final int LAYOUT_ACTIVITYPANORAMA = 18;

  private static final int LAYOUT_ACTIVITYPDF = 19;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 20;

  private static final int LAYOUT_ACTIVITYQRSCANNING = 21;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 22;

  private static final int LAYOUT_ACTIVITYREPRESENTATIVEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTART = 25;

  private static final int LAYOUT_ACTIVITYSTARTFLAT = 26;

  private static final int LAYOUT_ACTIVITYSTREAMFULLSCREEN = 27;

  private static final int LAYOUT_ACTIVITYUTILITYNOTIFICATIONDETAIL = 28;

  /**
   * The numbers run through the layout name prefixes in blocks: activity_ takes 1 to 28, dialog_
   * 29 to 31, fragment_ 32 to 102, layout_ 103 to 110 and list_item_ 111 to 160. That adds up to
   * 28 + 3 + 71 + 8 + 50 = 160, the entry count of each lookup table.
   */
  private static final int LAYOUT_DIALOGBENCHMARK = 29;

  private static final int LAYOUT_DIALOGREPORTLOCALONLY = 30;

  private static final int LAYOUT_DIALOGVOTEMODULE = 31;

  /**
   * Within each block the values follow the sort order of the layout resource names, in which an
   * underscore sorts before a letter. For example, fragment_adventure_ar_task is 35 while
   * fragment_adventures is 44, because adventure_ sorts ahead of adventures.
   */
  private static final int LAYOUT_FRAGMENTACCEPTSTATEMENTS = 32;

  private static final int LAYOUT_FRAGMENTADDPROBLEMCAMERA = 33;

  private static final int LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION = 34;

  private static final int LAYOUT_FRAGMENTADVENTUREARTASK = 35;

  private static final int LAYOUT_FRAGMENTADVENTUREAUDIOTASK = 36;

  private static final int LAYOUT_FRAGMENTADVENTUREDETAIL = 37;

  private static final int LAYOUT_FRAGMENTADVENTUREPANORAMATASK = 38;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTDETAIL = 39;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTQUIZ = 40;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTS = 41;

  private static final int LAYOUT_FRAGMENTADVENTUREQRTASK = 42;

  private static final int LAYOUT_FRAGMENTADVENTUREVIDEOTASK = 43;

  private static final int LAYOUT_FRAGMENTADVENTURES = 44;

  private static final int LAYOUT_FRAGMENTADVENTURESINFO = 45;

  private static final int LAYOUT_FRAGMENTARTICLECATEGORYFILTER = 46;

  private static final int LAYOUT_FRAGMENTARTICLES = 47;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 48;

  private static final int LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY = 49;

  /**
   * 50 is the last value of the first group, since (50 - 1) / 50 = 0 in integer division. Its case
   * must stay in internalGetViewDataBinding0; if it were moved to another helper, getDataBinder
   * would return null for this layout.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEPROBLEMIMAGE = 50;

  /**
   * 51 opens the second group, because (51 - 1) / 50 = 1. This and every constant up to 100 has
   * its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCLUBCARD = 51;

  private static final int LAYOUT_FRAGMENTCLUBCARDREDEEM = 52;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 53;

  /**
   * fragment_dashboard_v2 is 54, directly after fragment_dashboard at 53, because a name that
   * extends a shorter one sorts right after it.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDV2 = 54;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 55;

  private static final int LAYOUT_FRAGMENTEVENTS = 56;

  private static final int LAYOUT_FRAGMENTEXPLORER = 57;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 58;

  private static final int LAYOUT_FRAGMENTGALLERIES = 59;

  private static final int LAYOUT_FRAGMENTGALLERYCATEGORYFILTER = 60;

  private static final int LAYOUT_FRAGMENTHELPYOU = 61;

  private static final int LAYOUT_FRAGMENTIDENTIFYPROBLEMLOCATION = 62;

  private static final int LAYOUT_FRAGMENTINFORMATION = 63;

  private static final int LAYOUT_FRAGMENTLOGIN = 64;

  private static final int LAYOUT_FRAGMENTLUNCHDEPOSIT = 65;

  private static final int LAYOUT_FRAGMENTMARKPROBLEMLOCATION = 66;

  private static final int LAYOUT_FRAGMENTMUNICIPALITYTV = 67;

  private static final int LAYOUT_FRAGMENTNEARPROBLEMS = 68;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 69;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPLACE = 70;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 71;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 72;

  private static final int LAYOUT_FRAGMENTPDF = 73;

  private static final int LAYOUT_FRAGMENTPOLICYDETAIL = 74;

  private static final int LAYOUT_FRAGMENTPRIVACYSETTINGS = 75;

  private static final int LAYOUT_FRAGMENTPROBLEMS = 76;

  private static final int LAYOUT_FRAGMENTPROFILE = 77;

  private static final int LAYOUT_FRAGMENTPUBLICATION = 78;

  private static final int LAYOUT_FRAGMENTPUBLICATIONS = 79;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRES = 80;

  private static final int LAYOUT_FRAGMENTRADIO = 81;

  /**
   * fragment_registration_page_1 keeps its own trailing 1 in the constant name. The number 82 is
   * unrelated to it and comes only from this layout's place in the name order.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGE1 = 82;

  private static final int LAYOUT_FRAGMENTREPRESENTATIVEMAP = 83;

  private static final int LAYOUT_FRAGMENTSELECTMODULE = 84;

  private static final int LAYOUT_FRAGMENTSETTINGS = 85;

  private static final int LAYOUT_FRAGMENTSMARTMAP = 86;

  private static final int LAYOUT_FRAGMENTSMARTMAPCLUSTER = 87;

  private static final int LAYOUT_FRAGMENTSMARTMAPFILTER = 88;

  private static final int LAYOUT_FRAGMENTSPLASH = 89;

  private static final int LAYOUT_FRAGMENTSTART = 90;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAIL = 91;

  private static final int LAYOUT_FRAGMENTSTATEMENTSSETTINGS = 92;

  private static final int LAYOUT_FRAGMENTSUBINFORMATION = 93;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 94;

  private static final int LAYOUT_FRAGMENTUTILITYMAIN = 95;

  private static final int LAYOUT_FRAGMENTUTILITYNOTIFICATIONS = 96;

  private static final int LAYOUT_FRAGMENTUTILITYSITES = 97;

  private static final int LAYOUT_FRAGMENTVALIDATEEMAIL = 98;

  private static final int LAYOUT_FRAGMENTWEB = 99;

  /**
   * 100 closes the second group, since (100 - 1) / 50 = 1. The group boundary therefore falls
   * between fragment_youtube and fragment_youtube_video.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBE = 100;

  /**
   * 101 opens the third group, because (101 - 1) / 50 = 2, so this case lives in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBEVIDEO = 101;

  /**
   * 102 gives (102 - 1) / 50 = 2, the same group as 101. So fragment_youtube_video and
   * fragment_youtube_video_dodor share internalGetViewDataBinding2, while fragment_youtube, at
   * 100, is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBEVIDEODODOR = 102;

  /**
   * The layout_ block starts at 103 and holds eight layouts, 103 to 110, all within the third
   * group.
   */
  private static final int LAYOUT_LAYOUTADVENTUREPOINTQUIZ = 103;

  private static final int LAYOUT_LAYOUTANSWERCHECKBOX = 104;

  private static final int LAYOUT_LAYOUTANSWERFIRSTPAGE = 105;

  private static final int LAYOUT_LAYOUTANSWERIMAGECHECKBOX = 106;

  private static final int LAYOUT_LAYOUTANSWERRADIOBUTTON = 107;

  private static final int LAYOUT_LAYOUTANSWERSLIDER = 108;

  private static final int LAYOUT_LAYOUTANSWERTEXT = 109;

  private static final int LAYOUT_LAYOUTGROUPPAGE = 110;

  /**
   * The list_item_ block starts at 111 and runs to 160, the last constant. Its first forty, 111 to
   * 150, fall in the third group and the last ten in the fourth.
   */
  private static final int LAYOUT_LISTITEMADVENTURE = 111;

  private static final int LAYOUT_LISTITEMADVENTUREPOINTTASK = 112;

  /**
   * list_item_article_category takes 113 and list_item_article_category_all takes 114 because the
   * shorter name sorts first. The import list orders the two binding classes the other way round,
   * which has no effect on the numbers.
   */
  private static final int LAYOUT_LISTITEMARTICLECATEGORY = 113;

  private static final int LAYOUT_LISTITEMARTICLECATEGORYALL = 114;

  private static final int LAYOUT_LISTITEMARTICLEEVEN = 115;

  private static final int LAYOUT_LISTITEMARTICLEIMAGE = 116;

  private static final int LAYOUT_LISTITEMARTICLELINK = 117;

  private static final int LAYOUT_LISTITEMARTICLEMORE = 118;

  private static final int LAYOUT_LISTITEMARTICLEODD = 119;

  private static final int LAYOUT_LISTITEMCITYCARD = 120;

  private static final int LAYOUT_LISTITEMCITYCARDCATEGORY = 121;

  private static final int LAYOUT_LISTITEMDASHBOARD = 122;

  private static final int LAYOUT_LISTITEMEVENT = 123;

  private static final int LAYOUT_LISTITEMEVENTDOCUMENT = 124;

  private static final int LAYOUT_LISTITEMFULLSCREENIMAGE = 125;

  /**
   * The digits belong to the layout name list_item_gallery_1_1. In the name order it comes before
   * list_item_gallery_1_175, so it gets 126 and that layout gets 127.
   */
  private static final int LAYOUT_LISTITEMGALLERY11 = 126;

  private static final int LAYOUT_LISTITEMGALLERY1175 = 127;

  private static final int LAYOUT_LISTITEMGALLERYCATEGORY = 128;

  private static final int LAYOUT_LISTITEMHELPYOUCALL = 129;

  private static final int LAYOUT_LISTITEMHELPYOUURL = 130;

  private static final int LAYOUT_LISTITEMINFORMATION = 131;

  private static final int LAYOUT_LISTITEMINFORMATIONLINK = 132;

  private static final int LAYOUT_LISTITEMLUNCHDEPO = 133;

  private static final int LAYOUT_LISTITEMMODULE = 134;

  private static final int LAYOUT_LISTITEMNOTI = 135;

  private static final int LAYOUT_LISTITEMNOTIADDRESS = 136;

  /**
   * LAYOUT_LISTITEMNOTIFICATION is 138 although it is declared before LAYOUT_LISTITEMNOTIPLACE,
   * which is 137. The declarations follow the constant names, where F sorts before P. The values
   * follow the layout names, where list_item_noti_place sorts before list_item_notification
   * because an underscore sorts before f.
   */
  private static final int LAYOUT_LISTITEMNOTIFICATION = 138;

  /**
   * Both 137 and 138 give (n - 1) / 50 = 2, so the declaration order of this pair does not change
   * which helper handles it. When renumbering, only uniqueness and the group matter.
   */
  private static final int LAYOUT_LISTITEMNOTIPLACE = 137;

  private static final int LAYOUT_LISTITEMPINNEDMODULE = 139;

  private static final int LAYOUT_LISTITEMPOINT = 140;

  private static final int LAYOUT_LISTITEMPROBLEM = 141;

  private static final int LAYOUT_LISTITEMPROBLEMCATEGORY = 142;

  private static final int LAYOUT_LISTITEMPROBLEMIMAGE = 143;

  private static final int LAYOUT_LISTITEMPUBLICATION = 144;

  private static final int LAYOUT_LISTITEMPUBLICATIONEVEN = 145;

  private static final int LAYOUT_LISTITEMPUBLICATIONMORE = 146;

  private static final int LAYOUT_LISTITEMPUBLICATIONODD = 147;

  private static final int LAYOUT_LISTITEMQUESTIONNAIRE = 148;

  private static final int LAYOUT_LISTITEMREPRESENTATIVE = 149;

  /**
   * 150 is the last value of the third group, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LISTITEMSELECTMODULE = 150;

  /**
   * 151 starts the fourth group, because (151 - 1) / 50 = 3. internalGetViewDataBinding3 holds the
   * cases for 151 to 160.
   */
  private static final int LAYOUT_LISTITEMSETTINGSNOTIFICATION = 151;

  private static final int LAYOUT_LISTITEMSTATUSLOG = 152;

  private static final int LAYOUT_LISTITEMSTATUSLOGIMAGE = 153;

  private static final int LAYOUT_LISTITEMUSERTYPE = 154;

  private static final int LAYOUT_LISTITEMUTILITYADDRESS = 155;

  private static final int LAYOUT_LISTITEMUTILITYMAIN = 156;

  private static final int LAYOUT_LISTITEMUTILITYNOTIFICATION = 157;

  private static final int LAYOUT_LISTITEMUTILITYSITE = 158;

  private static final int LAYOUT_LISTITEMYOUTUBE = 159;

  /**
   * 160 is the highest internal number and equals the number of layouts, the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A value of 201 or more would
   * compute a method index of 4, which no case in getDataBinder handles, so getDataBinder would
   * return null.
   */
  private static final int LAYOUT_LISTITEMYOUTUBEVIDEO = 160;

  /**
   * Maps an R.layout resource id to its internal number. SparseIntArray.get returns 0 for a
   * missing key, which is why no internal number is 0. Whatever values the resource ids have, this
   * table supplies the contiguous numbers 1 to 160 that the grouping arithmetic in getDataBinder
   * needs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(160);

  static {
    // Runs once, when the class is initialized, after the field declaration above has created the
    // array. The put order does not matter for lookups, because SparseIntArray keeps its keys
    // sorted itself. If two puts used the same resource id, the later value would replace the
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_problem, LAYOUT_ACTIVITYADDPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adventure_detail, LAYOUT_ACTIVITYADVENTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adventure_point_detail, LAYOUT_ACTIVITYADVENTUREPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_card_detail, LAYOUT_ACTIVITYCITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_card_qr_scanning, LAYOUT_ACTIVITYCLUBCARDQRSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explorer_detail, LAYOUT_ACTIVITYEXPLORERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_multi_image_fullscreen, LAYOUT_ACTIVITYGALLERYMULTIIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_fullscreen, LAYOUT_ACTIVITYIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imprint_detail, LAYOUT_ACTIVITYIMPRINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_detail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
    // activity_main maps to 14, which getDataBinder sends to internalGetViewDataBinding0 because
    // (14 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_develop, LAYOUT_ACTIVITYMAINDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_viewer, LAYOUT_ACTIVITYMODELVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_image_fullscreen, LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama, LAYOUT_ACTIVITYPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scanning, LAYOUT_ACTIVITYQRSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_representative_detail, LAYOUT_ACTIVITYREPRESENTATIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_flat, LAYOUT_ACTIVITYSTARTFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream_fullscreen, LAYOUT_ACTIVITYSTREAMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_utility_notification_detail, LAYOUT_ACTIVITYUTILITYNOTIFICATIONDETAIL);
    // The three dialog layouts map to 29, 30 and 31, and all are dispatched to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_benchmark, LAYOUT_DIALOGBENCHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_local_only, LAYOUT_DIALOGREPORTLOCALONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vote_module, LAYOUT_DIALOGVOTEMODULE);
    // The fragment_ entries start here at 32. Their values cross both group boundaries and
    // continue up to 102.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_statements, LAYOUT_FRAGMENTACCEPTSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_problem_camera, LAYOUT_FRAGMENTADDPROBLEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_problem_description, LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_ar_task, LAYOUT_FRAGMENTADVENTUREARTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_audio_task, LAYOUT_FRAGMENTADVENTUREAUDIOTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_detail, LAYOUT_FRAGMENTADVENTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_panorama_task, LAYOUT_FRAGMENTADVENTUREPANORAMATASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_point_detail, LAYOUT_FRAGMENTADVENTUREPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_point_quiz, LAYOUT_FRAGMENTADVENTUREPOINTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_points, LAYOUT_FRAGMENTADVENTUREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_qr_task, LAYOUT_FRAGMENTADVENTUREQRTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventure_video_task, LAYOUT_FRAGMENTADVENTUREVIDEOTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventures, LAYOUT_FRAGMENTADVENTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adventures_info, LAYOUT_FRAGMENTADVENTURESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_category_filter, LAYOUT_FRAGMENTARTICLECATEGORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_problem_category, LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY);
    // fragment_choose_problem_image maps to 50, the last internal number handled by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_problem_image, LAYOUT_FRAGMENTCHOOSEPROBLEMIMAGE);
    // fragment_club_card maps to 51, so its binding comes from internalGetViewDataBinding1 even
    // though the entry before it belongs to the same fragment_ block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_card, LAYOUT_FRAGMENTCLUBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_card_redeem, LAYOUT_FRAGMENTCLUBCARDREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_v2, LAYOUT_FRAGMENTDASHBOARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explorer, LAYOUT_FRAGMENTEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galleries, LAYOUT_FRAGMENTGALLERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_category_filter, LAYOUT_FRAGMENTGALLERYCATEGORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_you, LAYOUT_FRAGMENTHELPYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify_problem_location, LAYOUT_FRAGMENTIDENTIFYPROBLEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lunch_deposit, LAYOUT_FRAGMENTLUNCHDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_problem_location, LAYOUT_FRAGMENTMARKPROBLEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_municipality_tv, LAYOUT_FRAGMENTMUNICIPALITYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_problems, LAYOUT_FRAGMENTNEARPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_place, LAYOUT_FRAGMENTNOTIFICATIONPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_detail, LAYOUT_FRAGMENTPOLICYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_settings, LAYOUT_FRAGMENTPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problems, LAYOUT_FRAGMENTPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publication, LAYOUT_FRAGMENTPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publications, LAYOUT_FRAGMENTPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaires, LAYOUT_FRAGMENTQUESTIONNAIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio, LAYOUT_FRAGMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_page_1, LAYOUT_FRAGMENTREGISTRATIONPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_representative_map, LAYOUT_FRAGMENTREPRESENTATIVEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_module, LAYOUT_FRAGMENTSELECTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map, LAYOUT_FRAGMENTSMARTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map_cluster, LAYOUT_FRAGMENTSMARTMAPCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map_filter, LAYOUT_FRAGMENTSMARTMAPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_detail, LAYOUT_FRAGMENTSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statements_settings, LAYOUT_FRAGMENTSTATEMENTSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_information, LAYOUT_FRAGMENTSUBINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility_main, LAYOUT_FRAGMENTUTILITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility_notifications, LAYOUT_FRAGMENTUTILITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility_sites, LAYOUT_FRAGMENTUTILITYSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_email, LAYOUT_FRAGMENTVALIDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // fragment_youtube maps to 100, the last number of the second group. The next entry, at 101,
    // is handled by the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_video, LAYOUT_FRAGMENTYOUTUBEVIDEO);
    // Maps to 102. Together with 101 above, this is the only pair of fragment_ layouts handled by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_video_dodor, LAYOUT_FRAGMENTYOUTUBEVIDEODODOR);
    // layout_ entries map to 103 through 110.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adventure_point_quiz, LAYOUT_LAYOUTADVENTUREPOINTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_check_box, LAYOUT_LAYOUTANSWERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_first_page, LAYOUT_LAYOUTANSWERFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_image_check_box, LAYOUT_LAYOUTANSWERIMAGECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_radio_button, LAYOUT_LAYOUTANSWERRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_slider, LAYOUT_LAYOUTANSWERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_text, LAYOUT_LAYOUTANSWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_page, LAYOUT_LAYOUTGROUPPAGE);
    // list_item_ entries start at 111 and continue to the end of the block at 160.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_adventure, LAYOUT_LISTITEMADVENTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_adventure_point_task, LAYOUT_LISTITEMADVENTUREPOINTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_category, LAYOUT_LISTITEMARTICLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_category_all, LAYOUT_LISTITEMARTICLECATEGORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_even, LAYOUT_LISTITEMARTICLEEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_image, LAYOUT_LISTITEMARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_link, LAYOUT_LISTITEMARTICLELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_more, LAYOUT_LISTITEMARTICLEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_odd, LAYOUT_LISTITEMARTICLEODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_city_card, LAYOUT_LISTITEMCITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_city_card_category, LAYOUT_LISTITEMCITYCARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dashboard, LAYOUT_LISTITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_document, LAYOUT_LISTITEMEVENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fullscreen_image, LAYOUT_LISTITEMFULLSCREENIMAGE);
    // These two gallery layouts' names differ only in their digits. They get 126 and 127 and are
    // told apart by exact tag strings in internalGetViewDataBinding2, not by any prefix test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gallery_1_1, LAYOUT_LISTITEMGALLERY11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gallery_1_175, LAYOUT_LISTITEMGALLERY1175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gallery_category, LAYOUT_LISTITEMGALLERYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_help_you_call, LAYOUT_LISTITEMHELPYOUCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_help_you_url, LAYOUT_LISTITEMHELPYOUURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_information, LAYOUT_LISTITEMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_information_link, LAYOUT_LISTITEMINFORMATIONLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lunch_depo, LAYOUT_LISTITEMLUNCHDEPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_module, LAYOUT_LISTITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_noti, LAYOUT_LISTITEMNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_noti_address, LAYOUT_LISTITEMNOTIADDRESS);
    // list_item_noti_place is entered with 137 before list_item_notification with 138, in value
    // order. The constant declarations list these two the other way round, which makes no
    // difference to either lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_noti_place, LAYOUT_LISTITEMNOTIPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pinned_module, LAYOUT_LISTITEMPINNEDMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_point, LAYOUT_LISTITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem, LAYOUT_LISTITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem_category, LAYOUT_LISTITEMPROBLEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem_image, LAYOUT_LISTITEMPROBLEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication, LAYOUT_LISTITEMPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_even, LAYOUT_LISTITEMPUBLICATIONEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_more, LAYOUT_LISTITEMPUBLICATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_odd, LAYOUT_LISTITEMPUBLICATIONODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_questionnaire, LAYOUT_LISTITEMQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_representative, LAYOUT_LISTITEMREPRESENTATIVE);
    // list_item_select_module maps to 150, the last number of the third group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_select_module, LAYOUT_LISTITEMSELECTMODULE);
    // list_item_settings_notification maps to 151, the first number routed to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_settings_notification, LAYOUT_LISTITEMSETTINGSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_status_log, LAYOUT_LISTITEMSTATUSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_status_log_image, LAYOUT_LISTITEMSTATUSLOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_type, LAYOUT_LISTITEMUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_utility_address, LAYOUT_LISTITEMUTILITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_utility_main, LAYOUT_LISTITEMUTILITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_utility_notification, LAYOUT_LISTITEMUTILITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_utility_site, LAYOUT_LISTITEMUTILITYSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_youtube, LAYOUT_LISTITEMYOUTUBE);
    // This is the last of 160 puts, matching the capacity given to the array. Any R.layout id not
    // put here reads back as 0, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_youtube_video, LAYOUT_LISTITEMYOUTUBEVIDEO);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the root view's tag with the one string
   * expected for its layout, constructs that layout's BindingImpl on a match and throws otherwise.
   * Every case block ends in return or throw, so no case falls through into the next.
   * getDataBinder has already rejected a null tag before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The switch is on the internal number, not the resource id, so its labels are the small
    // constants declared above.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDPROBLEM: {
        // The string literal is the receiver of equals, so a tag that is not a String compares
        // false and leads to the exception below, and no NullPointerException can arise. The
        // comparison covers the whole string, so a tag that only begins with the expected text
        // does not match.
        if ("layout/activity_add_problem_0".equals(tag)) {
          // A new binding object is built on every call; nothing here caches or reuses one per
          // view.
          return new ActivityAddProblemBindingImpl(bindingComponent, view);
        }
        // The message embeds the received tag through string concatenation, so a view tagged
        // "layout/activity_ar_0" reaching this case yields a message ending in "Received:
        // layout/activity_ar_0". For a non-String tag, its toString() output appears instead.
        throw new IllegalArgumentException("The tag for activity_add_problem is invalid. Received: " + tag);
      }
      // The internal number alone chooses the case. The tag comparison only confirms that the view
      // belongs to that layout, so a tag is never used to pick a different case from here.
      case  LAYOUT_ACTIVITYADVENTUREDETAIL: {
        if ("layout/activity_adventure_detail_0".equals(tag)) {
          return new ActivityAdventureDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_adventure_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVENTUREPOINTDETAIL: {
        if ("layout/activity_adventure_point_detail_0".equals(tag)) {
          return new ActivityAdventurePointDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_adventure_point_detail is invalid. Received: " + tag);
      }
      // activity_ar's tag is the short "layout/activity_ar_0". activity_article_detail's tag
      // starts with "layout/activity_ar" too, but the exact comparison keeps the two cases apart.
      case  LAYOUT_ACTIVITYAR: {
        if ("layout/activity_ar_0".equals(tag)) {
          return new ActivityArBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYCARDDETAIL: {
        if ("layout/activity_city_card_detail_0".equals(tag)) {
          return new ActivityCityCardDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_card_detail is invalid. Received: " + tag);
      }
      // activity_club_card_qr_scanning (7) and activity_qr_scanning (21) are separate layouts with
      // their own tags and binding classes. A view of one reaching the other's case throws.
      case  LAYOUT_ACTIVITYCLUBCARDQRSCANNING: {
        if ("layout/activity_club_card_qr_scanning_0".equals(tag)) {
          return new ActivityClubCardQrScanningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_card_qr_scanning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLORERDETAIL: {
        if ("layout/activity_explorer_detail_0".equals(tag)) {
          return new ActivityExplorerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_explorer_detail is invalid. Received: " + tag);
      }
      // Case 10 expects "layout/activity_gallery_multi_image_fullscreen_0". The similar
      // activity_multi_image_fullscreen is case 17 with its own tag, so the two fullscreen layouts
      // never share a binding.
      case  LAYOUT_ACTIVITYGALLERYMULTIIMAGEFULLSCREEN: {
        if ("layout/activity_gallery_multi_image_fullscreen_0".equals(tag)) {
          return new ActivityGalleryMultiImageFullscreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_multi_image_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEFULLSCREEN: {
        if ("layout/activity_image_fullscreen_0".equals(tag)) {
          return new ActivityImageFullscreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPRINTDETAIL: {
        if ("layout/activity_imprint_detail_0".equals(tag)) {
          return new ActivityImprintDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_imprint_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
        if ("layout/activity_information_detail_0".equals(tag)) {
          return new ActivityInformationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_detail is invalid. Received: " + tag);
      }
      // The tag for this case is "layout/activity_main_0". A view carrying
      // "layout/activity_main_develop_0" that reached case 14 would throw here rather than pass as
      // a prefix match, because equals compares whole strings.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Case 15 has its own tag and binding class, so activity_main_develop can differ in
      // structure from activity_main without affecting it.
      case  LAYOUT_ACTIVITYMAINDEVELOP: {
        if ("layout/activity_main_develop_0".equals(tag)) {
          return new ActivityMainDevelopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_develop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODELVIEWER: {
        if ("layout/activity_model_viewer_0".equals(tag)) {
          return new ActivityModelViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_model_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN: {
        if ("layout/activity_multi_image_fullscreen_0".equals(tag)) {
          return new ActivityMultiImageFullscreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_image_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPANORAMA: {
        if ("layout/activity_panorama_0".equals(tag)) {
          return new ActivityPanoramaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
        if ("layout/activity_problem_detail_0".equals(tag)) {
          return new ActivityProblemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRSCANNING: {
        if ("layout/activity_qr_scanning_0".equals(tag)) {
          return new ActivityQrScanningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scanning is invalid. Received: " + tag);
      }
      // Case 22 binds activity_questionnaire. The list fragment and the list item with similar
      // names are separate layouts, 80 and 148, resolved in internalGetViewDataBinding1 and
      // internalGetViewDataBinding2.
      case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
        if ("layout/activity_questionnaire_0".equals(tag)) {
          return new ActivityQuestionnaireBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPRESENTATIVEDETAIL: {
        if ("layout/activity_representative_detail_0".equals(tag)) {
          return new ActivityRepresentativeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_representative_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // activity_start (25) and activity_start_flat (26) are separate cases. The internal number
      // has already picked between them before the tag is read, and the tag only confirms the
      // choice.
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTFLAT: {
        if ("layout/activity_start_flat_0".equals(tag)) {
          return new ActivityStartFlatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_flat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTREAMFULLSCREEN: {
        if ("layout/activity_stream_fullscreen_0".equals(tag)) {
          return new ActivityStreamFullscreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stream_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUTILITYNOTIFICATIONDETAIL: {
        if ("layout/activity_utility_notification_detail_0".equals(tag)) {
          return new ActivityUtilityNotificationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_utility_notification_detail is invalid. Received: " + tag);
      }
      // The dialog layouts, 29 to 31, go through the same tag check as activities and fragments,
      // so a dialog view without the expected tag throws just the same.
      case  LAYOUT_DIALOGBENCHMARK: {
        if ("layout/dialog_benchmark_0".equals(tag)) {
          return new DialogBenchmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benchmark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTLOCALONLY: {
        if ("layout/dialog_report_local_only_0".equals(tag)) {
          return new DialogReportLocalOnlyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_local_only is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOTEMODULE: {
        if ("layout/dialog_vote_module_0".equals(tag)) {
          return new DialogVoteModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vote_module is invalid. Received: " + tag);
      }
      // From 32 on, the cases are fragment layouts. The group still ends at 50, partway through
      // them, at fragment_choose_problem_image.
      case  LAYOUT_FRAGMENTACCEPTSTATEMENTS: {
        if ("layout/fragment_accept_statements_0".equals(tag)) {
          return new FragmentAcceptStatementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_statements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPROBLEMCAMERA: {
        if ("layout/fragment_add_problem_camera_0".equals(tag)) {
          return new FragmentAddProblemCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_problem_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION: {
        if ("layout/fragment_add_problem_description_0".equals(tag)) {
          return new FragmentAddProblemDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_problem_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREARTASK: {
        if ("layout/fragment_adventure_ar_task_0".equals(tag)) {
          return new FragmentAdventureArTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_ar_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREAUDIOTASK: {
        if ("layout/fragment_adventure_audio_task_0".equals(tag)) {
          return new FragmentAdventureAudioTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_audio_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREDETAIL: {
        if ("layout/fragment_adventure_detail_0".equals(tag)) {
          return new FragmentAdventureDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREPANORAMATASK: {
        if ("layout/fragment_adventure_panorama_task_0".equals(tag)) {
          return new FragmentAdventurePanoramaTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_panorama_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREPOINTDETAIL: {
        if ("layout/fragment_adventure_point_detail_0".equals(tag)) {
          return new FragmentAdventurePointDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_point_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREPOINTQUIZ: {
        if ("layout/fragment_adventure_point_quiz_0".equals(tag)) {
          return new FragmentAdventurePointQuizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_point_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREPOINTS: {
        if ("layout/fragment_adventure_points_0".equals(tag)) {
          return new FragmentAdventurePointsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREQRTASK: {
        if ("layout/fragment_adventure_qr_task_0".equals(tag)) {
          return new FragmentAdventureQrTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_qr_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTUREVIDEOTASK: {
        if ("layout/fragment_adventure_video_task_0".equals(tag)) {
          return new FragmentAdventureVideoTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventure_video_task is invalid. Received: " + tag);
      }
      // Case 44 expects "layout/fragment_adventures_0". The adventure task and detail cases above,
      // 35 to 43, use the singular adventure_ prefix and so received lower numbers.
      case  LAYOUT_FRAGMENTADVENTURES: {
        if ("layout/fragment_adventures_0".equals(tag)) {
          return new FragmentAdventuresBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventures is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVENTURESINFO: {
        if ("layout/fragment_adventures_info_0".equals(tag)) {
          return new FragmentAdventuresInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adventures_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLECATEGORYFILTER: {
        if ("layout/fragment_article_category_filter_0".equals(tag)) {
          return new FragmentArticleCategoryFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_category_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLES: {
        if ("layout/fragment_articles_0".equals(tag)) {
          return new FragmentArticlesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY: {
        if ("layout/fragment_choose_problem_category_0".equals(tag)) {
          return new FragmentChooseProblemCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_problem_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROBLEMIMAGE: {
        if ("layout/fragment_choose_problem_image_0".equals(tag)) {
          return new FragmentChooseProblemImageBindingImpl(bindingComponent, view);
        }
        // This is the last case of this helper, value 50. A tag mismatch here throws, so reaching
        // the return below needs an internal number with no case in this switch.
        throw new IllegalArgumentException("The tag for fragment_choose_problem_image is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case in this switch. For every number
    // INTERNAL_LAYOUT_ID_LOOKUP holds, getDataBinder picks the helper whose switch contains it.
    // Null comes back from here only if a case and its group stop agreeing.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 and follows the same compare, construct or throw shape as
   * internalGetViewDataBinding0. The range comes from (n - 1) / 50 = 1 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of this helper, value 51.
      case  LAYOUT_FRAGMENTCLUBCARD: {
        if ("layout/fragment_club_card_0".equals(tag)) {
          return new FragmentClubCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLUBCARDREDEEM: {
        if ("layout/fragment_club_card_redeem_0".equals(tag)) {
          return new FragmentClubCardRedeemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_card_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // The expected tag appends "_0" after the layout name's own "_v2", giving
      // "layout/fragment_dashboard_v2_0". The fragment_dashboard case just above expects
      // "layout/fragment_dashboard_0".
      case  LAYOUT_FRAGMENTDASHBOARDV2: {
        if ("layout/fragment_dashboard_v2_0".equals(tag)) {
          return new FragmentDashboardV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORER: {
        if ("layout/fragment_explorer_0".equals(tag)) {
          return new FragmentExplorerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explorer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERIES: {
        if ("layout/fragment_galleries_0".equals(tag)) {
          return new FragmentGalleriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_galleries is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYCATEGORYFILTER: {
        if ("layout/fragment_gallery_category_filter_0".equals(tag)) {
          return new FragmentGalleryCategoryFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_category_filter is invalid. Received: " + tag);
      }
      // fragment_help_you is case 61. Its list items, list_item_help_you_call and
      // list_item_help_you_url at 129 and 130, are handled by internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTHELPYOU: {
        if ("layout/fragment_help_you_0".equals(tag)) {
          return new FragmentHelpYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTIFYPROBLEMLOCATION: {
        if ("layout/fragment_identify_problem_location_0".equals(tag)) {
          return new FragmentIdentifyProblemLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identify_problem_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORMATION: {
        if ("layout/fragment_information_0".equals(tag)) {
          return new FragmentInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLUNCHDEPOSIT: {
        if ("layout/fragment_lunch_deposit_0".equals(tag)) {
          return new FragmentLunchDepositBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lunch_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKPROBLEMLOCATION: {
        if ("layout/fragment_mark_problem_location_0".equals(tag)) {
          return new FragmentMarkProblemLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_problem_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUNICIPALITYTV: {
        if ("layout/fragment_municipality_tv_0".equals(tag)) {
          return new FragmentMunicipalityTvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_municipality_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARPROBLEMS: {
        if ("layout/fragment_near_problems_0".equals(tag)) {
          return new FragmentNearProblemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_near_problems is invalid. Received: " + tag);
      }
      // Cases 69 to 72 cover fragment_notification_detail, fragment_notification_place,
      // fragment_notification_settings and fragment_notifications. Each tag differs, so one
      // fragment's view reaching another's case throws rather than binding.
      case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
        if ("layout/fragment_notification_detail_0".equals(tag)) {
          return new FragmentNotificationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONPLACE: {
        if ("layout/fragment_notification_place_0".equals(tag)) {
          return new FragmentNotificationPlaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_place is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      // fragment_pdf is case 73 here, while activity_pdf is case 19 in
      // internalGetViewDataBinding0. Similar names resolve to different helpers purely by number.
      case  LAYOUT_FRAGMENTPDF: {
        if ("layout/fragment_pdf_0".equals(tag)) {
          return new FragmentPdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLICYDETAIL: {
        if ("layout/fragment_policy_detail_0".equals(tag)) {
          return new FragmentPolicyDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_policy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYSETTINGS: {
        if ("layout/fragment_privacy_settings_0".equals(tag)) {
          return new FragmentPrivacySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROBLEMS: {
        if ("layout/fragment_problems_0".equals(tag)) {
          return new FragmentProblemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_problems is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // fragment_publication (78) and fragment_publications (79) differ by one letter. Their tags,
      // "layout/fragment_publication_0" and "layout/fragment_publications_0", are checked exactly.
      case  LAYOUT_FRAGMENTPUBLICATION: {
        if ("layout/fragment_publication_0".equals(tag)) {
          return new FragmentPublicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLICATIONS: {
        if ("layout/fragment_publications_0".equals(tag)) {
          return new FragmentPublicationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONNAIRES: {
        if ("layout/fragment_questionnaires_0".equals(tag)) {
          return new FragmentQuestionnairesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questionnaires is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRADIO: {
        if ("layout/fragment_radio_0".equals(tag)) {
          return new FragmentRadioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
      }
      // The layout name already ends in "_1", so the tag is
      // "layout/fragment_registration_page_1_0" with the extra "_0" after it.
      case  LAYOUT_FRAGMENTREGISTRATIONPAGE1: {
        if ("layout/fragment_registration_page_1_0".equals(tag)) {
          return new FragmentRegistrationPage1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_page_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPRESENTATIVEMAP: {
        if ("layout/fragment_representative_map_0".equals(tag)) {
          return new FragmentRepresentativeMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_representative_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMODULE: {
        if ("layout/fragment_select_module_0".equals(tag)) {
          return new FragmentSelectModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_module is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Cases 86 to 88 cover the smart map fragment and its cluster and filter layouts. All three
      // are in this helper, since (86 - 1) / 50 and (88 - 1) / 50 both give 1.
      case  LAYOUT_FRAGMENTSMARTMAP: {
        if ("layout/fragment_smart_map_0".equals(tag)) {
          return new FragmentSmartMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTMAPCLUSTER: {
        if ("layout/fragment_smart_map_cluster_0".equals(tag)) {
          return new FragmentSmartMapClusterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_map_cluster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTMAPFILTER: {
        if ("layout/fragment_smart_map_filter_0".equals(tag)) {
          return new FragmentSmartMapFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_map_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTART: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTDETAIL: {
        if ("layout/fragment_statement_detail_0".equals(tag)) {
          return new FragmentStatementDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTSSETTINGS: {
        if ("layout/fragment_statements_settings_0".equals(tag)) {
          return new FragmentStatementsSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statements_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBINFORMATION: {
        if ("layout/fragment_sub_information_0".equals(tag)) {
          return new FragmentSubInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
        if ("layout/fragment_system_settings_0".equals(tag)) {
          return new FragmentSystemSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
      }
      // Cases 95 to 97 are the utility fragments. The utility list items sit at 155 to 158 and are
      // handled by internalGetViewDataBinding3.
      case  LAYOUT_FRAGMENTUTILITYMAIN: {
        if ("layout/fragment_utility_main_0".equals(tag)) {
          return new FragmentUtilityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYNOTIFICATIONS: {
        if ("layout/fragment_utility_notifications_0".equals(tag)) {
          return new FragmentUtilityNotificationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYSITES: {
        if ("layout/fragment_utility_sites_0".equals(tag)) {
          return new FragmentUtilitySitesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_sites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVALIDATEEMAIL: {
        if ("layout/fragment_validate_email_0".equals(tag)) {
          return new FragmentValidateEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // Case 100 is the last number this helper receives. fragment_youtube_video, whose name
      // extends this one, is case 101 in internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTYOUTUBE: {
        if ("layout/fragment_youtube_0".equals(tag)) {
          return new FragmentYoutubeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
      }
    }
    // As in internalGetViewDataBinding0, this is reached only for a number with no case here.
    return null;
  }

  /**
   * Handles 101 to 150, where (n - 1) / 50 = 2. That covers the last two fragment layouts, the
   * eight layout_ layouts and the first forty list_item_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 101 opens this helper.
      case  LAYOUT_FRAGMENTYOUTUBEVIDEO: {
        if ("layout/fragment_youtube_video_0".equals(tag)) {
          return new FragmentYoutubeVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEVIDEODODOR: {
        if ("layout/fragment_youtube_video_dodor_0".equals(tag)) {
          return new FragmentYoutubeVideoDodorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_video_dodor is invalid. Received: " + tag);
      }
      // Cases 103 to 110 are the layout_ layouts. They are bound the same way as screens and list
      // items, through their root view's tag.
      case  LAYOUT_LAYOUTADVENTUREPOINTQUIZ: {
        if ("layout/layout_adventure_point_quiz_0".equals(tag)) {
          return new LayoutAdventurePointQuizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_adventure_point_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERCHECKBOX: {
        if ("layout/layout_answer_check_box_0".equals(tag)) {
          return new LayoutAnswerCheckBoxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERFIRSTPAGE: {
        if ("layout/layout_answer_first_page_0".equals(tag)) {
          return new LayoutAnswerFirstPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_first_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERIMAGECHECKBOX: {
        if ("layout/layout_answer_image_check_box_0".equals(tag)) {
          return new LayoutAnswerImageCheckBoxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_image_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERRADIOBUTTON: {
        if ("layout/layout_answer_radio_button_0".equals(tag)) {
          return new LayoutAnswerRadioButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERSLIDER: {
        if ("layout/layout_answer_slider_0".equals(tag)) {
          return new LayoutAnswerSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERTEXT: {
        if ("layout/layout_answer_text_0".equals(tag)) {
          return new LayoutAnswerTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPPAGE: {
        if ("layout/layout_group_page_0".equals(tag)) {
          return new LayoutGroupPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADVENTURE: {
        if ("layout/list_item_adventure_0".equals(tag)) {
          return new ListItemAdventureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_adventure is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADVENTUREPOINTTASK: {
        if ("layout/list_item_adventure_point_task_0".equals(tag)) {
          return new ListItemAdventurePointTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_adventure_point_task is invalid. Received: " + tag);
      }
      // list_item_article_category (113) and list_item_article_category_all (114) have distinct
      // tags, and the shorter one is not accepted as a prefix of the longer.
      case  LAYOUT_LISTITEMARTICLECATEGORY: {
        if ("layout/list_item_article_category_0".equals(tag)) {
          return new ListItemArticleCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLECATEGORYALL: {
        if ("layout/list_item_article_category_all_0".equals(tag)) {
          return new ListItemArticleCategoryAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_category_all is invalid. Received: " + tag);
      }
      // The even and odd article layouts, 115 and 119, are separate cases with separate binding
      // classes. This mapper does not choose between them; it binds whichever layout id it is
      // given.
      case  LAYOUT_LISTITEMARTICLEEVEN: {
        if ("layout/list_item_article_even_0".equals(tag)) {
          return new ListItemArticleEvenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_even is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLEIMAGE: {
        if ("layout/list_item_article_image_0".equals(tag)) {
          return new ListItemArticleImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLELINK: {
        if ("layout/list_item_article_link_0".equals(tag)) {
          return new ListItemArticleLinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLEMORE: {
        if ("layout/list_item_article_more_0".equals(tag)) {
          return new ListItemArticleMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLEODD: {
        if ("layout/list_item_article_odd_0".equals(tag)) {
          return new ListItemArticleOddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_odd is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCITYCARD: {
        if ("layout/list_item_city_card_0".equals(tag)) {
          return new ListItemCityCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_city_card is invalid. Received: " + tag);
      }
      // Case 121 expects the city card category tag. list_item_city_card at 120 is a separate
      // case, so a city card view reaching 121 would throw.
      case  LAYOUT_LISTITEMCITYCARDCATEGORY: {
        if ("layout/list_item_city_card_category_0".equals(tag)) {
          return new ListItemCityCardCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_city_card_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDASHBOARD: {
        if ("layout/list_item_dashboard_0".equals(tag)) {
          return new ListItemDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENT: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENTDOCUMENT: {
        if ("layout/list_item_event_document_0".equals(tag)) {
          return new ListItemEventDocumentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFULLSCREENIMAGE: {
        if ("layout/list_item_fullscreen_image_0".equals(tag)) {
          return new ListItemFullscreenImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_fullscreen_image is invalid. Received: " + tag);
      }
      // The tag is "layout/list_item_gallery_1_1_0", the layout name list_item_gallery_1_1
      // followed by "_0". The next case, 127, expects "layout/list_item_gallery_1_175_0".
      case  LAYOUT_LISTITEMGALLERY11: {
        if ("layout/list_item_gallery_1_1_0".equals(tag)) {
          return new ListItemGallery11BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_1_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGALLERY1175: {
        if ("layout/list_item_gallery_1_175_0".equals(tag)) {
          return new ListItemGallery1175BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_1_175 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGALLERYCATEGORY: {
        if ("layout/list_item_gallery_category_0".equals(tag)) {
          return new ListItemGalleryCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHELPYOUCALL: {
        if ("layout/list_item_help_you_call_0".equals(tag)) {
          return new ListItemHelpYouCallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_help_you_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHELPYOUURL: {
        if ("layout/list_item_help_you_url_0".equals(tag)) {
          return new ListItemHelpYouUrlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_help_you_url is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINFORMATION: {
        if ("layout/list_item_information_0".equals(tag)) {
          return new ListItemInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_information is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINFORMATIONLINK: {
        if ("layout/list_item_information_link_0".equals(tag)) {
          return new ListItemInformationLinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_information_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLUNCHDEPO: {
        if ("layout/list_item_lunch_depo_0".equals(tag)) {
          return new ListItemLunchDepoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lunch_depo is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMODULE: {
        if ("layout/list_item_module_0".equals(tag)) {
          return new ListItemModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_module is invalid. Received: " + tag);
      }
      // Cases 135 to 138 share the list_item_noti prefix. Each compares the whole tag, so
      // "layout/list_item_noti_0" matches only case 135.
      case  LAYOUT_LISTITEMNOTI: {
        if ("layout/list_item_noti_0".equals(tag)) {
          return new ListItemNotiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_noti is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTIADDRESS: {
        if ("layout/list_item_noti_address_0".equals(tag)) {
          return new ListItemNotiAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_noti_address is invalid. Received: " + tag);
      }
      // Case 137 comes before case 138 here, in value order, while the constant declarations list
      // LAYOUT_LISTITEMNOTIFICATION first. The order of cases in a switch has no effect on which
      // block runs.
      case  LAYOUT_LISTITEMNOTIPLACE: {
        if ("layout/list_item_noti_place_0".equals(tag)) {
          return new ListItemNotiPlaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_noti_place is invalid. Received: " + tag);
      }
      // Case 138 is the notification layout. Like 137, it lands in this helper because (138 - 1) /
      // 50 = 2.
      case  LAYOUT_LISTITEMNOTIFICATION: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPINNEDMODULE: {
        if ("layout/list_item_pinned_module_0".equals(tag)) {
          return new ListItemPinnedModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pinned_module is invalid. Received: " + tag);
      }
      // Case 140 shows the dispatch at work: (140 - 1) / 50 = 2 in getDataBinder brings
      // list_item_point here.
      case  LAYOUT_LISTITEMPOINT: {
        if ("layout/list_item_point_0".equals(tag)) {
          return new ListItemPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_point is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROBLEM: {
        if ("layout/list_item_problem_0".equals(tag)) {
          return new ListItemProblemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROBLEMCATEGORY: {
        if ("layout/list_item_problem_category_0".equals(tag)) {
          return new ListItemProblemCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_problem_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROBLEMIMAGE: {
        if ("layout/list_item_problem_image_0".equals(tag)) {
          return new ListItemProblemImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_problem_image is invalid. Received: " + tag);
      }
      // Cases 144 to 147 are the publication list layouts: plain, even, more and odd, each with
      // its own tag and binding class.
      case  LAYOUT_LISTITEMPUBLICATION: {
        if ("layout/list_item_publication_0".equals(tag)) {
          return new ListItemPublicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_publication is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPUBLICATIONEVEN: {
        if ("layout/list_item_publication_even_0".equals(tag)) {
          return new ListItemPublicationEvenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_publication_even is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPUBLICATIONMORE: {
        if ("layout/list_item_publication_more_0".equals(tag)) {
          return new ListItemPublicationMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_publication_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPUBLICATIONODD: {
        if ("layout/list_item_publication_odd_0".equals(tag)) {
          return new ListItemPublicationOddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_publication_odd is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONNAIRE: {
        if ("layout/list_item_questionnaire_0".equals(tag)) {
          return new ListItemQuestionnaireBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_questionnaire is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREPRESENTATIVE: {
        if ("layout/list_item_representative_0".equals(tag)) {
          return new ListItemRepresentativeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_representative is invalid. Received: " + tag);
      }
      // Case 150 is the last number this helper receives. list_item_settings_notification, at 151,
      // is handled by internalGetViewDataBinding3.
      case  LAYOUT_LISTITEMSELECTMODULE: {
        if ("layout/list_item_select_module_0".equals(tag)) {
          return new ListItemSelectModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_module is invalid. Received: " + tag);
      }
    }
    // Returns null only when internalId has no case in this helper's switch.
    return null;
  }

  /**
   * Handles 151 to 160. Index 3 from getDataBinder would cover 151 to 200, but
   * INTERNAL_LAYOUT_ID_LOOKUP holds no number above 160, so only these ten cases are needed.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 151 opens the last group.
      case  LAYOUT_LISTITEMSETTINGSNOTIFICATION: {
        if ("layout/list_item_settings_notification_0".equals(tag)) {
          return new ListItemSettingsNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_notification is invalid. Received: " + tag);
      }
      // list_item_status_log (152) and list_item_status_log_image (153) have separate tags and
      // bindings, and the shorter tag is not a prefix match for the longer.
      case  LAYOUT_LISTITEMSTATUSLOG: {
        if ("layout/list_item_status_log_0".equals(tag)) {
          return new ListItemStatusLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_status_log is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATUSLOGIMAGE: {
        if ("layout/list_item_status_log_image_0".equals(tag)) {
          return new ListItemStatusLogImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_status_log_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERTYPE: {
        if ("layout/list_item_user_type_0".equals(tag)) {
          return new ListItemUserTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_type is invalid. Received: " + tag);
      }
      // Cases 155 to 158 are the utility list items; for each of these constants, (n - 1) / 50 is
      // 3.
      case  LAYOUT_LISTITEMUTILITYADDRESS: {
        if ("layout/list_item_utility_address_0".equals(tag)) {
          return new ListItemUtilityAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_utility_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUTILITYMAIN: {
        if ("layout/list_item_utility_main_0".equals(tag)) {
          return new ListItemUtilityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_utility_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUTILITYNOTIFICATION: {
        if ("layout/list_item_utility_notification_0".equals(tag)) {
          return new ListItemUtilityNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_utility_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUTILITYSITE: {
        if ("layout/list_item_utility_site_0".equals(tag)) {
          return new ListItemUtilitySiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_utility_site is invalid. Received: " + tag);
      }
      // list_item_youtube (159) and list_item_youtube_video (160) close the table. Their tags
      // differ by "_video" and are compared whole.
      case  LAYOUT_LISTITEMYOUTUBE: {
        if ("layout/list_item_youtube_0".equals(tag)) {
          return new ListItemYoutubeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_youtube is invalid. Received: " + tag);
      }
      // Case 160 is the highest internal number in use.
      case  LAYOUT_LISTITEMYOUTUBEVIDEO: {
        if ("layout/list_item_youtube_video_0".equals(tag)) {
          return new ListItemYoutubeVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_youtube_video is invalid. Received: " + tag);
      }
    }
    // Returns null only when internalId has no case here, for example a number from 161 to 200 if
    // one were entered in the lookup without a matching case.
    return null;
  }

  /**
   * Returns a binding for a single-root view inflated from layoutId. It returns null when layoutId
   * is not one of this mapper's layouts, and throws when it is one but the view's tag is missing
   * or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get answers 0 for an R.layout id not put in the static block, which is how a
    // foreign layout is recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive internal number counts as known. For 0 the whole block is skipped, and the
    // method returns null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from foreign
      // layouts may carry any tag, or none.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than as foreign.
      // It throws here instead of returning null, so the helpers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are split into groups of fifty, one helper method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: an internal number of 140 gives (140 - 1) / 50 = 2 in integer division, so
      // internalGetViewDataBinding2 runs. Likewise 50 gives 0, 51 gives 1, 150 gives 2, and 151
      // and 160 give 3. Subtracting 1 first makes the groups start at 1, 51, 101 and 151.
      switch(methodIndex) {
        // Numbers 1 to 50: the activity, dialog and first fragment layouts.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: fragment layouts only.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150: two fragment layouts, the layout_ layouts and most list items.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 160: the last ten list items, up to the highest number in use.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a method index with no case. With internal numbers
    // capped at 160 the index is at most 3, so here this means an unknown layout.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views. For a known layout it checks only the
   * first view's tag and throws when that is null. Every path that does not throw returns null,
   * because nothing here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, and 0 again means a layout this mapper
    // does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are not checked.
      final Object tag = views[0].getTag();
      // Uses the same error as the single-view overload, so a known layout rejects a tagless first
      // view in either form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Maps a root view's tag string to its R.layout id, the reverse direction of getDataBinder. A
   * result of 0 stands for no match, so callers must treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup. The map would also yield 0, since it holds no null
    // key.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys first initializes that nested class and fills its map, so
    // its 160 puts do not run before the first tag lookup. Example: "layout/fragment_web_0"
    // returns R.layout.fragment_web, while "layout/fragment_web" without the suffix is not a key
    // and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only on the non-null branch, so a missing key yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-property id to its name through InnerBrLookup, which holds ids 0 to 81.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so an id outside 0 to 81, such as
    // 82 or -1, gives null. Id 79 gives "viewModel" and 0 gives "_all". The first call here also
    // initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null result is passed straight to the caller, and no default name is substituted.
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: exactly one, the data binding library's
   * own base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are created on every call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is created per call, so a caller that modifies it changes nothing in this mapper.
    return result;
  }

  /**
   * Holds binding-property names by id. As a nested static class, it is initialized only when
   * sKeys is first read in convertBrIdToString, so its 82 puts do not run when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 82 equals the number of entries: keys 0 through 81 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // All 82 names, "_all" included, appear in ascending character-code order as the ids rise,
      // since the underscore's code is below every lowercase letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptText");
      sKeys.put(2, "activated");
      sKeys.put(3, "adapter");
      sKeys.put(4, "adapterSpace");
      sKeys.put(5, "address");
      sKeys.put(6, "adventure");
      sKeys.put(7, "answer");
      sKeys.put(8, "article");
      // Names keep their underscores, as in "article_link" here and "information_link" and
      // "related_link" below. The lookup returns them exactly as stored.
      sKeys.put(9, "article_link");
      sKeys.put(10, "card");
      sKeys.put(11, "cardData");
      sKeys.put(12, "category");
      sKeys.put(13, "categoryAdapter");
      sKeys.put(14, "categoryImage");
      sKeys.put(15, "categorySpace");
      sKeys.put(16, "cityCard");
      sKeys.put(17, "completed");
      sKeys.put(18, "detail");
      sKeys.put(19, "enabled");
      sKeys.put(20, "endDrawable");
      sKeys.put(21, "event");
      sKeys.put(22, "group");
      sKeys.put(23, "htmlContent");
      sKeys.put(24, "humidity");
      sKeys.put(25, "image");
      sKeys.put(26, "imagesAdapter");
      sKeys.put(27, "information");
      sKeys.put(28, "information_link");
      sKeys.put(29, "item");
      sKeys.put(30, "itemDecoration");
      sKeys.put(31, "itemSpace");
      sKeys.put(32, "lunch");
      sKeys.put(33, "lunchAdapter");
      sKeys.put(34, "menuAdapter");
      sKeys.put(35, "menuItemDecoration");
      sKeys.put(36, "module");
      sKeys.put(37, "modulesAdapter");
      sKeys.put(38, "notiAdapter");
      // "notiAdapter" at 38 precedes "notification" at 39 because uppercase A has a lower
      // character code than lowercase f.
      sKeys.put(39, "notification");
      sKeys.put(40, "organization");
      sKeys.put(41, "phone");
      sKeys.put(42, "phoneAdapter");
      sKeys.put(43, "pinnedModulesAdapter");
      sKeys.put(44, "pinnedModulesSpace");
      sKeys.put(45, "place");
      sKeys.put(46, "placeholder");
      sKeys.put(47, "point");
      sKeys.put(48, "problem");
      sKeys.put(49, "problemCategory");
      sKeys.put(50, "progress");
      sKeys.put(51, "progressVisible");
      sKeys.put(52, "publication");
      sKeys.put(53, "question");
      sKeys.put(54, "questionnaire");
      sKeys.put(55, "realFeel");
      sKeys.put(56, "related_link");
      sKeys.put(57, "representative");
      sKeys.put(58, "selected");
      sKeys.put(59, "snippet");
      sKeys.put(60, "startDrawable");
      sKeys.put(61, "statementText");
      sKeys.put(62, "status");
      sKeys.put(63, "street");
      sKeys.put(64, "task");
      sKeys.put(65, "title");
      sKeys.put(66, "titleShown");
      sKeys.put(67, "topLeftModule");
      sKeys.put(68, "topRightModule");
      sKeys.put(69, "trail");
      sKeys.put(70, "url");
      sKeys.put(71, "urlAdapter");
      sKeys.put(72, "urlDecoration");
      sKeys.put(73, "user");
      sKeys.put(74, "userType");
      sKeys.put(75, "utility");
      sKeys.put(76, "utilityMain");
      sKeys.put(77, "utilitySite");
      sKeys.put(78, "video");
      sKeys.put(79, "viewModel");
      sKeys.put(80, "weather");
      // 81 is the highest id, so convertBrIdToString returns null for anything above it.
      sKeys.put(81, "windSpeed");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, the inverse of the string checks in the
   * helpers. Like InnerBrLookup, it is filled only when sKeys is first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(160) rounds its table up to 256 buckets with a resize threshold of 192 at the
     * default load factor, so the 160 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(160);

    static {
      // Each key is exactly the string the matching helper case compares against. Each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout's internal number.
      // If the two strings differed, getLayoutId would name a layout whose binding getDataBinder
      // then refuses.
      sKeys.put("layout/activity_add_problem_0", R.layout.activity_add_problem);
      sKeys.put("layout/activity_adventure_detail_0", R.layout.activity_adventure_detail);
      sKeys.put("layout/activity_adventure_point_detail_0", R.layout.activity_adventure_point_detail);
      sKeys.put("layout/activity_ar_0", R.layout.activity_ar);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_city_card_detail_0", R.layout.activity_city_card_detail);
      sKeys.put("layout/activity_club_card_qr_scanning_0", R.layout.activity_club_card_qr_scanning);
      sKeys.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      sKeys.put("layout/activity_explorer_detail_0", R.layout.activity_explorer_detail);
      sKeys.put("layout/activity_gallery_multi_image_fullscreen_0", R.layout.activity_gallery_multi_image_fullscreen);
      sKeys.put("layout/activity_image_fullscreen_0", R.layout.activity_image_fullscreen);
      sKeys.put("layout/activity_imprint_detail_0", R.layout.activity_imprint_detail);
      sKeys.put("layout/activity_information_detail_0", R.layout.activity_information_detail);
      // "layout/activity_main_0" and "layout/activity_main_develop_0" below are distinct keys.
      // HashMap matches whole strings, so neither shadows the other.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_develop_0", R.layout.activity_main_develop);
      sKeys.put("layout/activity_model_viewer_0", R.layout.activity_model_viewer);
      sKeys.put("layout/activity_multi_image_fullscreen_0", R.layout.activity_multi_image_fullscreen);
      sKeys.put("layout/activity_panorama_0", R.layout.activity_panorama);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_problem_detail_0", R.layout.activity_problem_detail);
      sKeys.put("layout/activity_qr_scanning_0", R.layout.activity_qr_scanning);
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/activity_representative_detail_0", R.layout.activity_representative_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_start_flat_0", R.layout.activity_start_flat);
      sKeys.put("layout/activity_stream_fullscreen_0", R.layout.activity_stream_fullscreen);
      sKeys.put("layout/activity_utility_notification_detail_0", R.layout.activity_utility_notification_detail);
      // Dialog tags follow the same "layout/<name>_0" pattern as the others. A put with an
      // existing key would replace its value, so each tag must appear only once.
      sKeys.put("layout/dialog_benchmark_0", R.layout.dialog_benchmark);
      sKeys.put("layout/dialog_report_local_only_0", R.layout.dialog_report_local_only);
      sKeys.put("layout/dialog_vote_module_0", R.layout.dialog_vote_module);
      sKeys.put("layout/fragment_accept_statements_0", R.layout.fragment_accept_statements);
      sKeys.put("layout/fragment_add_problem_camera_0", R.layout.fragment_add_problem_camera);
      sKeys.put("layout/fragment_add_problem_description_0", R.layout.fragment_add_problem_description);
      sKeys.put("layout/fragment_adventure_ar_task_0", R.layout.fragment_adventure_ar_task);
      sKeys.put("layout/fragment_adventure_audio_task_0", R.layout.fragment_adventure_audio_task);
      sKeys.put("layout/fragment_adventure_detail_0", R.layout.fragment_adventure_detail);
      sKeys.put("layout/fragment_adventure_panorama_task_0", R.layout.fragment_adventure_panorama_task);
      sKeys.put("layout/fragment_adventure_point_detail_0", R.layout.fragment_adventure_point_detail);
      sKeys.put("layout/fragment_adventure_point_quiz_0", R.layout.fragment_adventure_point_quiz);
      sKeys.put("layout/fragment_adventure_points_0", R.layout.fragment_adventure_points);
      sKeys.put("layout/fragment_adventure_qr_task_0", R.layout.fragment_adventure_qr_task);
      sKeys.put("layout/fragment_adventure_video_task_0", R.layout.fragment_adventure_video_task);
      sKeys.put("layout/fragment_adventures_0", R.layout.fragment_adventures);
      sKeys.put("layout/fragment_adventures_info_0", R.layout.fragment_adventures_info);
      sKeys.put("layout/fragment_article_category_filter_0", R.layout.fragment_article_category_filter);
      sKeys.put("layout/fragment_articles_0", R.layout.fragment_articles);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_choose_problem_category_0", R.layout.fragment_choose_problem_category);
      sKeys.put("layout/fragment_choose_problem_image_0", R.layout.fragment_choose_problem_image);
      sKeys.put("layout/fragment_club_card_0", R.layout.fragment_club_card);
      sKeys.put("layout/fragment_club_card_redeem_0", R.layout.fragment_club_card_redeem);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      // The v2 dashboard has its own key ending in "_v2_0", so
      // getLayoutId("layout/fragment_dashboard_v2_0") yields R.layout.fragment_dashboard_v2, not
      // the plain dashboard.
      sKeys.put("layout/fragment_dashboard_v2_0", R.layout.fragment_dashboard_v2);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_explorer_0", R.layout.fragment_explorer);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_galleries_0", R.layout.fragment_galleries);
      sKeys.put("layout/fragment_gallery_category_filter_0", R.layout.fragment_gallery_category_filter);
      sKeys.put("layout/fragment_help_you_0", R.layout.fragment_help_you);
      sKeys.put("layout/fragment_identify_problem_location_0", R.layout.fragment_identify_problem_location);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_lunch_deposit_0", R.layout.fragment_lunch_deposit);
      sKeys.put("layout/fragment_mark_problem_location_0", R.layout.fragment_mark_problem_location);
      sKeys.put("layout/fragment_municipality_tv_0", R.layout.fragment_municipality_tv);
      sKeys.put("layout/fragment_near_problems_0", R.layout.fragment_near_problems);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notification_place_0", R.layout.fragment_notification_place);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_policy_detail_0", R.layout.fragment_policy_detail);
      sKeys.put("layout/fragment_privacy_settings_0", R.layout.fragment_privacy_settings);
      sKeys.put("layout/fragment_problems_0", R.layout.fragment_problems);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_publication_0", R.layout.fragment_publication);
      sKeys.put("layout/fragment_publications_0", R.layout.fragment_publications);
      sKeys.put("layout/fragment_questionnaires_0", R.layout.fragment_questionnaires);
      sKeys.put("layout/fragment_radio_0", R.layout.fragment_radio);
      // Key "layout/fragment_registration_page_1_0" maps to R.layout.fragment_registration_page_1.
      // The trailing "_0" is part of the key, so the bare layout name does not match.
      sKeys.put("layout/fragment_registration_page_1_0", R.layout.fragment_registration_page_1);
      sKeys.put("layout/fragment_representative_map_0", R.layout.fragment_representative_map);
      sKeys.put("layout/fragment_select_module_0", R.layout.fragment_select_module);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_map_0", R.layout.fragment_smart_map);
      sKeys.put("layout/fragment_smart_map_cluster_0", R.layout.fragment_smart_map_cluster);
      sKeys.put("layout/fragment_smart_map_filter_0", R.layout.fragment_smart_map_filter);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_statement_detail_0", R.layout.fragment_statement_detail);
      sKeys.put("layout/fragment_statements_settings_0", R.layout.fragment_statements_settings);
      sKeys.put("layout/fragment_sub_information_0", R.layout.fragment_sub_information);
      sKeys.put("layout/fragment_system_settings_0", R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_utility_main_0", R.layout.fragment_utility_main);
      sKeys.put("layout/fragment_utility_notifications_0", R.layout.fragment_utility_notifications);
      sKeys.put("layout/fragment_utility_sites_0", R.layout.fragment_utility_sites);
      sKeys.put("layout/fragment_validate_email_0", R.layout.fragment_validate_email);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_youtube_0", R.layout.fragment_youtube);
      sKeys.put("layout/fragment_youtube_video_0", R.layout.fragment_youtube_video);
      // Looked up by the full key like every entry, so a tag of "layout/fragment_youtube_video_0"
      // matches the entry above this one, never this one.
      sKeys.put("layout/fragment_youtube_video_dodor_0", R.layout.fragment_youtube_video_dodor);
      sKeys.put("layout/layout_adventure_point_quiz_0", R.layout.layout_adventure_point_quiz);
      sKeys.put("layout/layout_answer_check_box_0", R.layout.layout_answer_check_box);
      sKeys.put("layout/layout_answer_first_page_0", R.layout.layout_answer_first_page);
      sKeys.put("layout/layout_answer_image_check_box_0", R.layout.layout_answer_image_check_box);
      sKeys.put("layout/layout_answer_radio_button_0", R.layout.layout_answer_radio_button);
      sKeys.put("layout/layout_answer_slider_0", R.layout.layout_answer_slider);
      sKeys.put("layout/layout_answer_text_0", R.layout.layout_answer_text);
      sKeys.put("layout/layout_group_page_0", R.layout.layout_group_page);
      sKeys.put("layout/list_item_adventure_0", R.layout.list_item_adventure);
      sKeys.put("layout/list_item_adventure_point_task_0", R.layout.list_item_adventure_point_task);
      sKeys.put("layout/list_item_article_category_0", R.layout.list_item_article_category);
      sKeys.put("layout/list_item_article_category_all_0", R.layout.list_item_article_category_all);
      sKeys.put("layout/list_item_article_even_0", R.layout.list_item_article_even);
      sKeys.put("layout/list_item_article_image_0", R.layout.list_item_article_image);
      sKeys.put("layout/list_item_article_link_0", R.layout.list_item_article_link);
      sKeys.put("layout/list_item_article_more_0", R.layout.list_item_article_more);
      sKeys.put("layout/list_item_article_odd_0", R.layout.list_item_article_odd);
      sKeys.put("layout/list_item_city_card_0", R.layout.list_item_city_card);
      sKeys.put("layout/list_item_city_card_category_0", R.layout.list_item_city_card_category);
      sKeys.put("layout/list_item_dashboard_0", R.layout.list_item_dashboard);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_event_document_0", R.layout.list_item_event_document);
      sKeys.put("layout/list_item_fullscreen_image_0", R.layout.list_item_fullscreen_image);
      // These two keys differ only in digits, "_1_1_0" and "_1_175_0", and each maps to its own
      // R.layout id.
      sKeys.put("layout/list_item_gallery_1_1_0", R.layout.list_item_gallery_1_1);
      sKeys.put("layout/list_item_gallery_1_175_0", R.layout.list_item_gallery_1_175);
      sKeys.put("layout/list_item_gallery_category_0", R.layout.list_item_gallery_category);
      sKeys.put("layout/list_item_help_you_call_0", R.layout.list_item_help_you_call);
      sKeys.put("layout/list_item_help_you_url_0", R.layout.list_item_help_you_url);
      sKeys.put("layout/list_item_information_0", R.layout.list_item_information);
      sKeys.put("layout/list_item_information_link_0", R.layout.list_item_information_link);
      sKeys.put("layout/list_item_lunch_depo_0", R.layout.list_item_lunch_depo);
      sKeys.put("layout/list_item_module_0", R.layout.list_item_module);
      sKeys.put("layout/list_item_noti_0", R.layout.list_item_noti);
      sKeys.put("layout/list_item_noti_address_0", R.layout.list_item_noti_address);
      // Entered in the same value order as INTERNAL_LAYOUT_ID_LOOKUP, with noti_place before
      // notification. HashMap ignores insertion order, so this order has no effect on lookups.
      sKeys.put("layout/list_item_noti_place_0", R.layout.list_item_noti_place);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
      sKeys.put("layout/list_item_pinned_module_0", R.layout.list_item_pinned_module);
      sKeys.put("layout/list_item_point_0", R.layout.list_item_point);
      sKeys.put("layout/list_item_problem_0", R.layout.list_item_problem);
      sKeys.put("layout/list_item_problem_category_0", R.layout.list_item_problem_category);
      sKeys.put("layout/list_item_problem_image_0", R.layout.list_item_problem_image);
      sKeys.put("layout/list_item_publication_0", R.layout.list_item_publication);
      sKeys.put("layout/list_item_publication_even_0", R.layout.list_item_publication_even);
      sKeys.put("layout/list_item_publication_more_0", R.layout.list_item_publication_more);
      sKeys.put("layout/list_item_publication_odd_0", R.layout.list_item_publication_odd);
      sKeys.put("layout/list_item_questionnaire_0", R.layout.list_item_questionnaire);
      sKeys.put("layout/list_item_representative_0", R.layout.list_item_representative);
      sKeys.put("layout/list_item_select_module_0", R.layout.list_item_select_module);
      sKeys.put("layout/list_item_settings_notification_0", R.layout.list_item_settings_notification);
      sKeys.put("layout/list_item_status_log_0", R.layout.list_item_status_log);
      sKeys.put("layout/list_item_status_log_image_0", R.layout.list_item_status_log_image);
      sKeys.put("layout/list_item_user_type_0", R.layout.list_item_user_type);
      sKeys.put("layout/list_item_utility_address_0", R.layout.list_item_utility_address);
      sKeys.put("layout/list_item_utility_main_0", R.layout.list_item_utility_main);
      sKeys.put("layout/list_item_utility_notification_0", R.layout.list_item_utility_notification);
      sKeys.put("layout/list_item_utility_site_0", R.layout.list_item_utility_site);
      sKeys.put("layout/list_item_youtube_0", R.layout.list_item_youtube);
      // This is the last of 160 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added
      // there without a key here would still bind through getDataBinder, but getLayoutId would
      // answer 0 for its tag.
      sKeys.put("layout/list_item_youtube_video_0", R.layout.list_item_youtube_video);
    }
  }
}
