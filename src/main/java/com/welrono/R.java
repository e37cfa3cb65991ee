package com.welrono;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int backgroundTransparent = 0x7f010002;
        public static final int textColor = 0x7f010001;
    }
    public static final class drawable {
        public static final int autoclear_in=0x7f020000;
        public static final int autoclear_out=0x7f020001;
        public static final int bookbackground2=0x7f020002;
        public static final int bookcover=0x7f020003;
        public static final int buttonautoclear=0x7f020004;
        public static final int buttonhelp=0x7f020005;
        public static final int buttoninitnewgame=0x7f020006;
        public static final int help_blue=0x7f020007;
        public static final int help_red=0x7f020008;
        public static final int i1=0x7f020009;
        public static final int i10=0x7f02000a;
        public static final int i11=0x7f02000b;
        public static final int i12=0x7f02000c;
        public static final int i13=0x7f02000d;
        public static final int i14=0x7f02000e;
        public static final int i15=0x7f02000f;
        public static final int i16=0x7f020010;
        public static final int i17=0x7f020011;
        public static final int i18=0x7f020012;
        public static final int i19=0x7f020013;
        public static final int i2=0x7f020014;
        public static final int i20=0x7f020015;
        public static final int i21=0x7f020016;
        public static final int i22=0x7f020017;
        public static final int i23=0x7f020018;
        public static final int i24=0x7f020019;
        public static final int i25=0x7f02001a;
        public static final int i26=0x7f02001b;
        public static final int i27=0x7f02001c;
        public static final int i28=0x7f02001d;
        public static final int i29=0x7f02001e;
        public static final int i3=0x7f02001f;
        public static final int i30=0x7f020020;
        public static final int i31=0x7f020021;
        public static final int i32=0x7f020022;
        public static final int i33=0x7f020023;
        public static final int i34=0x7f020024;
        public static final int i35=0x7f020025;
        public static final int i36=0x7f020026;
        public static final int i37=0x7f020027;
        public static final int i38=0x7f020028;
        public static final int i39=0x7f020029;
        public static final int i4=0x7f02002a;
        public static final int i40=0x7f02002b;
        public static final int i41=0x7f02002c;
        public static final int i42=0x7f02002d;
        public static final int i43=0x7f02002e;
        public static final int i44=0x7f02002f;
        public static final int i45=0x7f020030;
        public static final int i46=0x7f020031;
        public static final int i47=0x7f020032;
        public static final int i48=0x7f020033;
        public static final int i49=0x7f020034;
        public static final int i5=0x7f020035;
        public static final int i50=0x7f020036;
        public static final int i51=0x7f020037;
        public static final int i52=0x7f020038;
        public static final int i53=0x7f020039;
        public static final int i54=0x7f02003a;
        public static final int i55=0x7f02003b;
        public static final int i56=0x7f02003c;
        public static final int i57=0x7f02003d;
        public static final int i58=0x7f02003e;
        public static final int i59=0x7f02003f;
        public static final int i6=0x7f020040;
        public static final int i60=0x7f020041;
        public static final int i61=0x7f020042;
        public static final int i62=0x7f020043;
        public static final int i63=0x7f020044;
        public static final int i64=0x7f020045;
        public static final int i65=0x7f020046;
        public static final int i66=0x7f020047;
        public static final int i67=0x7f020048;
        public static final int i68=0x7f020049;
        public static final int i69=0x7f02004a;
        public static final int i7=0x7f02004b;
        public static final int i70=0x7f02004c;
        public static final int i71=0x7f02004d;
        public static final int i72=0x7f02004e;
        public static final int i73=0x7f02004f;
        public static final int i74=0x7f020050;
        public static final int i75=0x7f020051;
        public static final int i76=0x7f020052;
        public static final int i77=0x7f020053;
        public static final int i78=0x7f020054;
        public static final int i79=0x7f020055;
        public static final int i8=0x7f020056;
        public static final int i80=0x7f020057;
        public static final int i81=0x7f020058;
        public static final int i82=0x7f020059;
        public static final int i83=0x7f02005a;
        public static final int i84=0x7f02005b;
        public static final int i85=0x7f02005c;
        public static final int i86=0x7f02005d;
        public static final int i87=0x7f02005e;
        public static final int i88=0x7f02005f;
        public static final int i9=0x7f020060;
        public static final int icon=0x7f020061;
        public static final int initnewgame_in=0x7f020062;
        public static final int initnewgame_out=0x7f020063;
        public static final int menuabout=0x7f020064;
        public static final int menuclosemusic=0x7f020065;
        public static final int menuexit=0x7f020066;
        public static final int menuopenmusic=0x7f020067;
        public static final int textview_bj=0x7f020068;
        public static final int textview_bj2=0x7f020069;
        public static final int top_bj=0x7f02006a;
        public static final int xyymusic=0x7f02006b;
    }
    public static final class id {
        public static final int BtnBookCover=0x7f050009;
        public static final int ImageButtonAutoClear=0x7f050003;
        public static final int ImageButtonHelp=0x7f050001;
        public static final int ImageButtonInitNewGame=0x7f050004;
        public static final int SvTextContent=0x7f050007;
        public static final int TextView01=0x7f050008;
        public static final int adView=0x7f050000;
        public static final int gameView=0x7f050005;
        public static final int text=0x7f050006;
        public static final int time=0x7f050002;
    }
    public static final class layout {
        public static final int chessboard=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class string {
        public static final int ImageButtonChangePic=0x7f040004;
        public static final int ImageButtonSelectNext=0x7f040005;
        public static final int app_name=0x7f040001;
        public static final int app_title=0x7f040002;
        public static final int hello=0x7f040000;
        public static final int help_content=0x7f04000e;
        public static final int help_exit=0x7f040003;
        public static final int menu_about=0x7f040006;
        public static final int menu_about_content=0x7f04000d;
        public static final int menu_closemusic=0x7f040008;
        public static final int menu_exit=0x7f040007;
        public static final int menu_openmusic=0x7f040009;
        public static final int quit_cancel=0x7f04000b;
        public static final int quit_confirm=0x7f04000c;
        public static final int quit_desc=0x7f04000a;
    }
    public static final class styleable {
        public static final int[] net_youmi_android_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
        public static final int net_youmi_android_AdView_textColor = 1;
    };
}
