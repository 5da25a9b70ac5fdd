package com.zenvolio.msdk.tester;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.joybits.doodleeverything.wrapper";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "kingFly";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_game = "king";
  public static final String GAME_ACTIVITY_CLASS = "com.zaldelix.thieves.ThievesActivity";
  public static final String FLAVOR_vendor = "fly";
}
