/*
 * Gives each of 82 names a fixed int key in the class BR, numbered in one unbroken run from 0 to
 * 81 and assigned in alphabetical order of the names. Because every value is a compile-time
 * constant, code that uses these keys copies the number in when it is built. Adding, removing or
 * renaming a name can therefore shift the numbers of every later name, and code built against the
 * old numbering would then point at the wrong entry.
 */
package hu.peltafen.onkormanyzatom;

public class BR {
  /**
   * Holds the lowest value, 0, and sits outside the alphabetical run that starts with acceptText
   * at 1.
   */
  public static final int _all = 0;

  public static final int acceptText = 1;

  public static final int activated = 2;

  public static final int adapter = 3;

  public static final int adapterSpace = 4;

  public static final int address = 5;

  public static final int adventure = 6;

  public static final int answer = 7;

  public static final int article = 8;

  /**
   * Sorts directly after article because a name that is a prefix of another comes first, so
   * article is 8 and article_link is 9.
   */
  public static final int article_link = 9;

  public static final int card = 10;

  public static final int cardData = 11;

  public static final int category = 12;

  public static final int categoryAdapter = 13;

  public static final int categoryImage = 14;

  public static final int categorySpace = 15;

  public static final int cityCard = 16;

  public static final int completed = 17;

  public static final int detail = 18;

  public static final int enabled = 19;

  public static final int endDrawable = 20;

  public static final int event = 21;

  public static final int group = 22;

  public static final int htmlContent = 23;

  public static final int humidity = 24;

  public static final int image = 25;

  public static final int imagesAdapter = 26;

  public static final int information = 27;

  public static final int information_link = 28;

  public static final int item = 29;

  public static final int itemDecoration = 30;

  public static final int itemSpace = 31;

  public static final int lunch = 32;

  public static final int lunchAdapter = 33;

  public static final int menuAdapter = 34;

  public static final int menuItemDecoration = 35;

  public static final int module = 36;

  public static final int modulesAdapter = 37;

  public static final int notiAdapter = 38;

  public static final int notification = 39;

  public static final int organization = 40;

  public static final int phone = 41;

  public static final int phoneAdapter = 42;

  public static final int pinnedModulesAdapter = 43;

  public static final int pinnedModulesSpace = 44;

  public static final int place = 45;

  public static final int placeholder = 46;

  public static final int point = 47;

  public static final int problem = 48;

  public static final int problemCategory = 49;

  public static final int progress = 50;

  public static final int progressVisible = 51;

  public static final int publication = 52;

  public static final int question = 53;

  public static final int questionnaire = 54;

  public static final int realFeel = 55;

  public static final int related_link = 56;

  public static final int representative = 57;

  public static final int selected = 58;

  public static final int snippet = 59;

  public static final int startDrawable = 60;

  public static final int statementText = 61;

  public static final int status = 62;

  public static final int street = 63;

  public static final int task = 64;

  public static final int title = 65;

  public static final int titleShown = 66;

  public static final int topLeftModule = 67;

  public static final int topRightModule = 68;

  public static final int trail = 69;

  public static final int url = 70;

  public static final int urlAdapter = 71;

  public static final int urlDecoration = 72;

  public static final int user = 73;

  public static final int userType = 74;

  public static final int utility = 75;

  public static final int utilityMain = 76;

  public static final int utilitySite = 77;

  public static final int video = 78;

  public static final int viewModel = 79;

  public static final int weather = 80;

  /**
   * Holds the highest value, 81, so any code that sizes a table by these keys needs 82 slots,
   * indexed 0 through 81.
   */
  public static final int windSpeed = 81;
}
