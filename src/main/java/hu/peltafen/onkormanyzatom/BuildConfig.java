package hu.peltafen.onkormanyzatom;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.peltafen.iikerulet.dev";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "iikerulet";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.9";
  public static final String api_url = "api/v2.4";
  public static final String api = "api";
  public static final String api_version = "v2.4";
  public static final String base_url = "https://iikerulet.municipal-dev.example";
  public static final String google_apis_base_url = "https://www.googleapis.com/";
  public static final boolean is_rounded = true;
  public static final String legacy_api = "mobile-ws";
  public static final String legacy_api_url = "mobile-ws/v2.4";
  public static final String osm_base_url = "http://polygons.openstreetmap.fr/";
  public static final String platform_id = "2";
  public static final int sgid = 46;
  public static final String url_prefix = "iikerulet";
  public static final String url_scheme = "https";
  public static final String url_suffix = "municipal-dev.example";
}
