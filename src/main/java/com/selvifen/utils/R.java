package com.selvifen.utils;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int dark=2131099857;

    public static int pinkish_red=2131100823;
  }

  public static final class font {
    private font() {}

    public static int notosans_bold=2131296258;

    public static int notosans_bolditalic=2131296260;

    public static int notosans_italic=2131296262;

    public static int notosans_light=2131296264;

    public static int notosans_lightitalic=2131296266;

    public static int notosans_regular=2131296268;

    public static int ooredoo_heavy=2131296270;
  }

  public static final class string {
    private string() {}

    public static int amount_seperation=2132017233;

    public static int days=2132017634;

    public static int dot=2132017676;

    public static int hours=2132017943;

    public static int hoursleft=2132017944;

    public static int hrs=2132017948;

    public static int mins=2132018210;

    public static int mins1=2132018211;

    public static int minsleft=2132018212;

    public static int minutes=2132018214;

    public static int nsaf=2132018383;

    public static int podhour=2132018569;

    public static int rp=2132018760;

    public static int secs=2132018828;

    public static int secsleft=2132018829;

    public static int wanioyd=2132019232;
  }
}
