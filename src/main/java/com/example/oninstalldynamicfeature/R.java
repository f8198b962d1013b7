package com.example.oninstalldynamicfeature;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int shake_animation=2113994752;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_onboarding_0=2114060364;

    public static int ic_onboarding_1=2114060365;

    public static int ic_onboarding_2=2114060366;

    public static int ic_onboarding_postpaid_0=2114060367;

    public static int ic_onboarding_postpaid_1=2114060368;

    public static int ic_onboarding_postpaid_2=2114060369;
  }

  public static final class id {
    private id() {}

    public static int action_onboarding_to_browser=2114125824;

    public static int barrier2=2114125825;

    public static int barrier_icon=2114125826;

    public static int clBottomSection=2114125827;

    public static int clContent=2114125828;

    public static int clPermissionInfo=2114125829;

    public static int clTitleDesc=2114125830;

    public static int divider=2114125831;

    public static int enLang=2114125832;

    public static int idLang=2114125833;

    public static int incToolbar=2114125834;

    public static int ivBack=2114125835;

    public static int ivEnd=2114125836;

    public static int ivPermissionIcon=2114125837;

    public static int ivPermissionInfo=2114125838;

    public static int linearLayout5=2114125839;

    public static int llButtons=2114125840;

    public static int nav_onboard_graph=2114125841;

    public static int next=2114125842;

    public static int onboard_v1_container_main=2114125843;

    public static int onboard_v1_nav_host_fragment=2114125844;

    public static int onboarding_browser_fragment=2114125845;

    public static int onboarding_browser_progress=2114125846;

    public static int onboarding_browser_root=2114125847;

    public static int onboarding_browser_webview_wrapper=2114125848;

    public static int onboarding_fragment=2114125849;

    public static int onboarding_iv_image=2114125850;

    public static int reverse=2114125851;

    public static int sfOnboardingImageShimmer=2114125852;

    public static int sfPermissionIconSFL=2114125853;

    public static int sfPermissionInfoSFL=2114125854;

    public static int slBottomSection=2114125855;

    public static int spvStories=2114125856;

    public static int toolbar=2114125857;

    public static int toolbarTitle=2114125858;

    public static int toolbarView=2114125859;

    public static int tvGetStarted=2114125860;

    public static int tvOnboardContent=2114125861;

    public static int tvOnboardTitle=2114125862;

    public static int tvPermissionLabel=2114125863;

    public static int tvTermsCondition=2114125864;
    public static int ivImage=2131363529;

    public static int ivOnboarding=2131366742;

    public static int tvSkip=2131366182;
  }

  public static final class layout {
    private layout() {}

    public static int activity_onboard_v1=2114191360;

    public static int fragment_onboarding=2114191361;

    public static int fragment_onboarding_browser=2114191362;
    public static int activity_onboard=2131560765;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_onboard_graph=2114256896;
  }

  public static final class string {
    private string() {}

    public static int _en=2114322432;

    public static int _id=2114322433;

    public static int getstarted=2114322434;
  }
}
