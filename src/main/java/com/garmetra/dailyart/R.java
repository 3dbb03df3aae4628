package com.garmetra.dailyart;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int slide_down_main=0x7f040002;
        public static final int slide_top_to_bottom=0x7f040003;
        public static final int slide_up_main=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int main_view_background=0x7f050003;
        public static final int picture_background=0x7f050002;
        public static final int top_bar_background=0x7f050004;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int action_help=0x7f020000;
        public static final int btn_settings=0x7f020001;
        public static final int details_icon_copyrights=0x7f020002;
        public static final int details_icon_location=0x7f020003;
        public static final int details_icon_size=0x7f020004;
        public static final int details_icon_technique=0x7f020005;
        public static final int details_icon_wiki=0x7f020006;
        public static final int help=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int picture_background_shape=0x7f020009;
        public static final int social_share=0x7f02000a;
        public static final int test_image=0x7f02000b;
    }
    public static final class id {
        public static final int artworkDetailsAuthorTextView=0x7f070005;
        public static final int artworkDetailsCopyrightIcon=0x7f07000e;
        public static final int artworkDetailsCopyrightTextView=0x7f07000f;
        public static final int artworkDetailsDateTextView=0x7f070006;
        public static final int artworkDetailsInfoTextView=0x7f070007;
        public static final int artworkDetailsLocationIcon=0x7f070008;
        public static final int artworkDetailsLocationTextView=0x7f070009;
        public static final int artworkDetailsScrollView=0x7f070002;
        public static final int artworkDetailsScrollViewContainer=0x7f070003;
        public static final int artworkDetailsSizeIcon=0x7f07000a;
        public static final int artworkDetailsSizeTextView=0x7f07000b;
        public static final int artworkDetailsTechniqueIcon=0x7f07000c;
        public static final int artworkDetailsTechniqueTextView=0x7f07000d;
        public static final int artworkDetailsTitleTextView=0x7f070004;
        public static final int artworkImageView=0x7f070001;
        public static final int artworkProgressBar=0x7f070000;
        public static final int helpImageView=0x7f070010;
        public static final int mainViewContainer=0x7f070011;
        public static final int mainViewHelpButton=0x7f070014;
        public static final int mainViewPager=0x7f070018;
        public static final int mainViewPictureAuthor=0x7f070019;
        public static final int mainViewPictureInfo=0x7f07001a;
        public static final int mainViewPictureLayout=0x7f070017;
        public static final int mainViewRoot=0x7f070015;
        public static final int mainViewSettingsButton=0x7f070016;
        public static final int mainViewShareButton=0x7f070013;
        public static final int mainViewTopMenu=0x7f070012;
        public static final int pageImageView=0x7f07001c;
        public static final int pagePictureDescription=0x7f07001b;
    }
    public static final class layout {
        public static final int artwork_activity=0x7f030000;
        public static final int artwork_details_activity=0x7f030001;
        public static final int help_activity=0x7f030002;
        public static final int main=0x7f030003;
        public static final int picture_page=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int cancel=0x7f060004;
        public static final int failed_object_fetch=0x7f060001;
        public static final int loading_objects=0x7f060005;
        public static final int no_internet=0x7f060002;
        public static final int share_chooser_name=0x7f060006;
        public static final int share_content=0x7f060007;
        public static final int try_again=0x7f060003;
    }
}
