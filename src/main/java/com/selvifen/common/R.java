package com.selvifen.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099698;
        public static int white = 2131100957;
        private color() {
        }
    }

    public static final class dimen {
        public static int _100dp = 2131165184;
        public static int _104dp = 2131165190;
        public static int _108dp = 2131165195;
        public static int _109dp = 2131165197;
        public static int _10dp = 2131165199;
        public static int _10sp = 2131165202;
        public static int _110dp = 2131165204;
        public static int _110sp = 2131165206;
        public static int _111dp = 2131165207;
        public static int _112dp = 2131165209;
        public static int _113dp = 2131165211;
        public static int _114dp = 2131165213;
        public static int _115dp = 2131165215;
        public static int _116dp = 2131165217;
        public static int _118dp = 2131165220;
        public static int _118sp = 2131165222;
        public static int _119dp = 2131165223;
        public static int _119sp = 2131165225;
        public static int _11dp = 2131165226;
        public static int _11sp = 2131165229;
        public static int _120dp = 2131165230;
        public static int _120sp = 2131165232;
        public static int _124dp = 2131165236;
        public static int _126dp = 2131165239;
        public static int _128dp = 2131165242;
        public static int _12dp = 2131165245;
        public static int _12sp = 2131165248;
        public static int _130dp = 2131165250;
        public static int _136dp = 2131165257;
        public static int _13dp = 2131165262;
        public static int _13sp = 2131165264;
        public static int _140dp = 2131165265;
        public static int _144dp = 2131165270;
        public static int _146dp = 2131165273;
        public static int _147dp = 2131165275;
        public static int _14dp = 2131165279;
        public static int _14sp = 2131165282;
        public static int _150dp = 2131165284;
        public static int _150sp = 2131165287;
        public static int _154dp = 2131165292;
        public static int _156dp = 2131165295;
        public static int _158dp = 2131165298;
        public static int _15dp = 2131165301;
        public static int _15sp = 2131165304;
        public static int _160dp = 2131165305;
        public static int _160sp = 2131165308;
        public static int _162dp = 2131165310;
        public static int _164dp = 2131165313;
        public static int _165dp = 2131165315;
        public static int _168dp = 2131165320;
        public static int _16dp = 2131165323;
        public static int _16sp = 2131165326;
        public static int _174dp = 2131165332;
        public static int _177dp = 2131165336;
        public static int _177sp = 2131165338;
        public static int _17dp = 2131165341;
        public static int _17sp = 2131165343;
        public static int _180dp = 2131165344;
        public static int _182dp = 2131165347;
        public static int _189dp = 2131165356;
        public static int _18dp = 2131165358;
        public static int _18sp = 2131165361;
        public static int _190dp = 2131165363;
        public static int _192dp = 2131165366;
        public static int _195dp = 2131165370;
        public static int _19dp = 2131165376;
        public static int _19sp = 2131165378;
        public static int _1dp = 2131165379;
        public static int _1sp = 2131165382;
        public static int _200dp = 2131165383;
        public static int _200sp = 2131165386;
        public static int _201dp = 2131165387;
        public static int _202dp = 2131165389;
        public static int _204dp = 2131165392;
        public static int _204sp = 2131165394;
        public static int _208dp = 2131165398;
        public static int _20dp = 2131165401;
        public static int _20sp = 2131165404;
        public static int _21dp = 2131165416;
        public static int _21sp = 2131165419;
        public static int _220dp = 2131165420;
        public static int _224dp = 2131165425;
        public static int _226dp = 2131165428;
        public static int _228dp = 2131165431;
        public static int _22dp = 2131165434;
        public static int _22sp = 2131165437;
        public static int _230dp = 2131165438;
        public static int _236dp = 2131165445;
        public static int _238dp = 2131165448;
        public static int _23dp = 2131165451;
        public static int _242dp = 2131165456;
        public static int _245dp = 2131165460;
        public static int _24dp = 2131165466;
        public static int _24sp = 2131165469;
        public static int _250dp = 2131165471;
        public static int _253dp = 2131165475;
        public static int _258dp = 2131165481;
        public static int _25dp = 2131165484;
        public static int _25sp = 2131165486;
        public static int _26dp = 2131165497;
        public static int _26sp = 2131165500;
        public static int _270dp = 2131165502;
        public static int _280dp = 2131165515;
        public static int _284dp = 2131165520;
        public static int _28dp = 2131165527;
        public static int _28sp = 2131165530;
        public static int _296dp = 2131165537;
        public static int _29dp = 2131165542;
        public static int _29sp = 2131165544;
        public static int _2dp = 2131165545;
        public static int _2sp = 2131165548;
        public static int _308dp = 2131165558;
        public static int _30dp = 2131165561;
        public static int _312dp = 2131165565;
        public static int _31dp = 2131165574;
        public static int _320dp = 2131165576;
        public static int _328dp = 2131165585;
        public static int _32dp = 2131165588;
        public static int _33dp = 2131165601;
        public static int _34dp = 2131165613;
        public static int _350dp = 2131165615;
        public static int _354dp = 2131165621;
        public static int _355dp = 2131165623;
        public static int _35dp = 2131165629;
        public static int _35sp = 2131165631;
        public static int _360dp = 2131165632;
        public static int _361dp = 2131165634;
        public static int _36dp = 2131165644;
        public static int _37dp = 2131165657;
        public static int _37sp = 2131165659;
        public static int _38dp = 2131165670;
        public static int _39dp = 2131165683;
        public static int _3dp = 2131165685;
        public static int _40dp = 2131165698;
        public static int _41dp = 2131165711;
        public static int _421dp = 2131165714;
        public static int _42dp = 2131165724;
        public static int _438dp = 2131165734;
        public static int _43dp = 2131165737;
        public static int _44dp = 2131165749;
        public static int _45dp = 2131165762;
        public static int _46dp = 2131165774;
        public static int _47dp = 2131165786;
        public static int _47sp = 2131165788;
        public static int _48dp = 2131165799;
        public static int _48sp = 2131165802;
        public static int _4dp = 2131165814;
        public static int _4sp = 2131165817;
        public static int _500dp = 2131165818;
        public static int _50dp = 2131165829;
        public static int _52dp = 2131165853;
        public static int _54dp = 2131165876;
        public static int _55dp = 2131165888;
        public static int _55sp = 2131165890;
        public static int _56dp = 2131165901;
        public static int _57dp = 2131165914;
        public static int _58dp = 2131165926;
        public static int _5dp = 2131165939;
        public static int _5sp = 2131165942;
        public static int _60dp = 2131165944;
        public static int _60sp = 2131165947;
        public static int _624dp = 2131165949;
        public static int _64dp = 2131165952;
        public static int _65dp = 2131165955;
        public static int _68dp = 2131165959;
        public static int _6dp = 2131165962;
        public static int _6sp = 2131165965;
        public static int _70dp = 2131165967;
        public static int _72dp = 2131165970;
        public static int _74dp = 2131165973;
        public static int _75dp = 2131165975;
        public static int _76dp = 2131165977;
        public static int _78dp = 2131165980;
        public static int _78sp = 2131165982;
        public static int _79dp = 2131165983;
        public static int _7dp = 2131165985;
        public static int _7sp = 2131165988;
        public static int _80dp = 2131165989;
        public static int _80sp = 2131165992;
        public static int _82dp = 2131165994;
        public static int _84dp = 2131165997;
        public static int _85dp = 2131165999;
        public static int _86dp = 2131166001;
        public static int _88dp = 2131166004;
        public static int _8dp = 2131166008;
        public static int _8sp = 2131166011;
        public static int _90dp = 2131166013;
        public static int _92dp = 2131166016;
        public static int _95dp = 2131166020;
        public static int _9dp = 2131166027;
        public static int _9sp = 2131166029;
        public static int _minus16dp = 2131166037;
        public static int _minus48dp = 2131166073;
        public static int _minus8dp = 2131166092;
        private dimen() {
        }
    }

    public static final class font {
        public static int notosans_bold = 2131296258;
        public static int notosans_bolditalic = 2131296260;
        public static int notosans_italic = 2131296262;
        public static int notosans_light = 2131296264;
        public static int notosans_lightitalic = 2131296266;
        public static int notosans_regular = 2131296268;
        public static int ooredoo_heavy = 2131296270;
        public static int sans_tara_app = 2131296273;
        private font() {
        }
    }

    public static final class id {
        public static int viewid = 2131366692;
        private id() {
        }
    }

    public static final class integer {
        public static int noto_san_regular = 2131427398;
        public static int noto_sans_bold = 2131427400;
        public static int noto_sans_light = 2131427402;
        public static int ooredoo_heavy = 2131427405;
        private integer() {
        }
    }
}
