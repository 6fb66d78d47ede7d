package com.ixritra.adventuregolf.belize;

public final class R {
    private R() {
    }

    public static final class animator {
        private animator() {
        }

        public static final int fragment_slide_left_enter = 0x7f020003;
        public static final int fragment_slide_left_exit = 0x7f020004;
        public static final int fragment_slide_right_enter = 0x7f020005;
        public static final int fragment_slide_right_exit = 0x7f020006;
    }

    public static final class attr {
        private attr() {
        }

        public static final int autoCenterPointerInSlice = 0x7f03002b;
        public static final int highlightStrength = 0x7f0300f1;
        public static final int labelColor = 0x7f030115;
        public static final int labelHeight = 0x7f030116;
        public static final int labelPosition = 0x7f030117;
        public static final int labelWidth = 0x7f030119;
        public static final int labelY = 0x7f03011a;
        public static final int pieRotation = 0x7f030184;
        public static final int pointerRadius = 0x7f030185;
        public static final int showText = 0x7f0301a2;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f05001e;
        public static final int color0 = 0x7f05002b;
        public static final int color1 = 0x7f05002c;
        public static final int color2 = 0x7f05002d;
        public static final int color3 = 0x7f05002e;
        public static final int colorOverPar = 0x7f05002f;
        public static final int colorPar = 0x7f050030;
        public static final int colorUnderPar = 0x7f050031;
        public static final int greengrass = 0x7f050052;
        public static final int seagreen = 0x7f050087;
        public static final int skyblue = 0x7f05008c;
        public static final int tealsea = 0x7f050093;
        public static final int white = 0x7f050096;
        public static final int yellowsunshine = 0x7f050097;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 0x7f06004b;
        public static final int activity_vertical_margin = 0x7f06004c;
        public static final int fab_margin = 0x7f060085;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int activity_my_account_myrewardcard = 0x7f07005a;
        public static final int activity_my_account_myrewardcard_blank = 0x7f07005b;
        public static final int btnplaygolf = 0x7f07005e;
        public static final int button_course1 = 0x7f07005f;
        public static final int button_loyaltyhistory_blue = 0x7f070060;
        public static final int button_loyaltyhistory_green = 0x7f070061;
        public static final int button_loyaltyhistory_orange = 0x7f070062;
        public static final int c1h1 = 0x7f070063;
        public static final int c1h10 = 0x7f070064;
        public static final int c1h10other = 0x7f070065;
        public static final int c1h10othert = 0x7f070066;
        public static final int c1h10t = 0x7f070067;
        public static final int c1h11 = 0x7f070068;
        public static final int c1h11other = 0x7f070069;
        public static final int c1h11othert = 0x7f07006a;
        public static final int c1h11t = 0x7f07006b;
        public static final int c1h12 = 0x7f07006c;
        public static final int c1h12other = 0x7f07006d;
        public static final int c1h12othert = 0x7f07006e;
        public static final int c1h12t = 0x7f07006f;
        public static final int c1h13 = 0x7f070070;
        public static final int c1h13other = 0x7f070071;
        public static final int c1h13othert = 0x7f070072;
        public static final int c1h13t = 0x7f070073;
        public static final int c1h14 = 0x7f070074;
        public static final int c1h14other = 0x7f070075;
        public static final int c1h14othert = 0x7f070076;
        public static final int c1h14t = 0x7f070077;
        public static final int c1h15 = 0x7f070078;
        public static final int c1h15other = 0x7f070079;
        public static final int c1h15othert = 0x7f07007a;
        public static final int c1h15t = 0x7f07007b;
        public static final int c1h16 = 0x7f07007c;
        public static final int c1h16other = 0x7f07007d;
        public static final int c1h16othert = 0x7f07007e;
        public static final int c1h16t = 0x7f07007f;
        public static final int c1h17 = 0x7f070080;
        public static final int c1h17other = 0x7f070081;
        public static final int c1h17othert = 0x7f070082;
        public static final int c1h17t = 0x7f070083;
        public static final int c1h18 = 0x7f070084;
        public static final int c1h18o = 0x7f070085;
        public static final int c1h18other = 0x7f070086;
        public static final int c1h18othert = 0x7f070087;
        public static final int c1h18t = 0x7f070088;
        public static final int c1h18to = 0x7f070089;
        public static final int c1h1other = 0x7f07008a;
        public static final int c1h1othert = 0x7f07008b;
        public static final int c1h1t = 0x7f07008c;
        public static final int c1h2 = 0x7f07008d;
        public static final int c1h2other = 0x7f07008e;
        public static final int c1h2othert = 0x7f07008f;
        public static final int c1h2t = 0x7f070090;
        public static final int c1h3 = 0x7f070091;
        public static final int c1h3other = 0x7f070092;
        public static final int c1h3othert = 0x7f070093;
        public static final int c1h3t = 0x7f070094;
        public static final int c1h4 = 0x7f070095;
        public static final int c1h4other = 0x7f070096;
        public static final int c1h4othert = 0x7f070097;
        public static final int c1h4t = 0x7f070098;
        public static final int c1h5 = 0x7f070099;
        public static final int c1h5other = 0x7f07009a;
        public static final int c1h5othert = 0x7f07009b;
        public static final int c1h5t = 0x7f07009c;
        public static final int c1h6 = 0x7f07009d;
        public static final int c1h6o = 0x7f07009e;
        public static final int c1h6other = 0x7f07009f;
        public static final int c1h6othert = 0x7f0700a0;
        public static final int c1h6t = 0x7f0700a1;
        public static final int c1h6to = 0x7f0700a2;
        public static final int c1h7 = 0x7f0700a3;
        public static final int c1h7other = 0x7f0700a4;
        public static final int c1h7othert = 0x7f0700a5;
        public static final int c1h7t = 0x7f0700a6;
        public static final int c1h8 = 0x7f0700a7;
        public static final int c1h8other = 0x7f0700a8;
        public static final int c1h8othert = 0x7f0700a9;
        public static final int c1h8t = 0x7f0700aa;
        public static final int c1h9 = 0x7f0700ab;
        public static final int c1h9o = 0x7f0700ac;
        public static final int c1h9other = 0x7f0700ad;
        public static final int c1h9othert = 0x7f0700ae;
        public static final int c1h9t = 0x7f0700af;
        public static final int c1h9to = 0x7f0700b0;
        public static final int camera_button = 0x7f0700b1;
        public static final int course1_image = 0x7f0700c5;
        public static final int crazycourse = 0x7f0700c6;
        public static final int crazycourse_alt = 0x7f0700c7;
        public static final int hole_blank = 0x7f0700d0;
        public static final int homepage1 = 0x7f0700d1;
        public static final int ic_launcher = 0x7f0700d2;
        public static final int icon = 0x7f0700d6;
        public static final int leaderboard_footer = 0x7f0700d7;
        public static final int loyaltycard = 0x7f0700d8;
        public static final int main_activity_button1 = 0x7f0700d9;
        public static final int main_activity_button2 = 0x7f0700da;
        public static final int main_activity_button3 = 0x7f0700db;
        public static final int main_activity_button4 = 0x7f0700dc;
        public static final int mainlogo = 0x7f0700dd;
        public static final int mainlogo_200 = 0x7f0700de;
        public static final int my_account_button_my_reward_card = 0x7f0700e1;
        public static final int reversecamera = 0x7f0700ef;
        public static final int roundedcornersholepar = 0x7f0700f0;
        public static final int score_thumb = 0x7f0700f1;
        public static final int scorecard_hole_rounded_corner_default = 0x7f0700f2;
        public static final int scorecard_hole_rounded_corner_over_par = 0x7f0700f3;
        public static final int scorecard_hole_rounded_corner_par = 0x7f0700f4;
        public static final int scorecard_hole_rounded_corner_under_par = 0x7f0700f5;
        public static final int selfie4 = 0x7f0700f6;
        public static final int selfie4a = 0x7f0700f7;
        public static final int selfie_save = 0x7f0700f8;
        public static final int selfie_share = 0x7f0700f9;
        public static final int selfiecamera = 0x7f0700fa;
        public static final int selfiecontroller = 0x7f0700fb;
        public static final int shape_camera_button = 0x7f0700fc;
        public static final int shape_loyalty_blue_large = 0x7f0700fd;
        public static final int shape_loyalty_green_large = 0x7f0700fe;
        public static final int shape_loyalty_orange_large = 0x7f0700ff;
        public static final int shape_rounded_corner_loyalty_card = 0x7f070100;
        public static final int shape_roundedcornerblue = 0x7f070101;
        public static final int shape_roundedcornerblue_less = 0x7f070102;
        public static final int shape_roundedcornergreen = 0x7f070103;
        public static final int shape_roundedcornergreen_less = 0x7f070104;
        public static final int shape_roundedcornerwhite = 0x7f070105;
        public static final int shape_roundedcorneryellow = 0x7f070106;
        public static final int shape_roundedcorneryellow_less = 0x7f070107;
        public static final int slide_indicator = 0x7f070108;
        public static final int stars1 = 0x7f070109;
        public static final int stars2 = 0x7f07010a;
        public static final int stars3 = 0x7f07010b;
        public static final int stars4 = 0x7f07010c;
        public static final int stars5 = 0x7f07010d;
        public static final int switch_thumb_circle = 0x7f07010e;
        public static final int switch_track = 0x7f07010f;
        public static final int table_indicator = 0x7f070110;
        public static final int thumb = 0x7f070111;
        public static final int transparent_detail = 0x7f070114;
        public static final int transparent_info = 0x7f070115;
    }

    public static final class font {
        private font() {
        }

        public static final int bello = 0x7f080000;
        public static final int mybelloxml = 0x7f080001;
    }

    public static final class id {
        private id() {
        }

        public static final int AppSettings = 0x7f090001;
        public static final int FragmentHoleDetail = 0x7f090004;
        public static final int LoyaltyInfolblBookingType = 0x7f090005;
        public static final int LoyaltyInfolblRewardPoints = 0x7f090006;
        public static final int MyGolfPanel = 0x7f090008;
        public static final int MyQRPanel = 0x7f090009;
        public static final int MyRewardsPanel = 0x7f09000a;
        public static final int MyVouchersPanel = 0x7f09000b;
        public static final int PlayerRoundsPanel = 0x7f09000c;
        public static final int RelLayout2 = 0x7f09000d;
        public static final int RelativeLayoutStarRatig = 0x7f09000e;
        public static final int RulesOfPlayPanel = 0x7f09000f;
        public static final int ScrollView01 = 0x7f090012;
        public static final int ScrollViewLogin = 0x7f090013;
        public static final int ScrollViewMyAccount = 0x7f090014;
        public static final int ScrollViewSignup = 0x7f090015;
        public static final int TeeOffPanel = 0x7f090016;
        public static final int TextForButton1 = 0x7f090017;
        public static final int TextForButton2 = 0x7f090018;
        public static final int TextForButton3 = 0x7f090019;
        public static final int action_hole2 = 0x7f090024;
        public static final int action_leaderboard = 0x7f090026;
        public static final int action_nextHole = 0x7f09002c;
        public static final int action_previous = 0x7f09002d;
        public static final int action_rules = 0x7f09002e;
        public static final int action_settings = 0x7f09002f;
        public static final int addNewPlayer = 0x7f090034;
        public static final int addNewPlayer2 = 0x7f090035;
        public static final int animated_path = 0x7f09003b;
        public static final int avgScoreHorizontal = 0x7f09003e;
        public static final int bestScoreHorizontal = 0x7f090041;
        public static final int bottomConnector = 0x7f090044;
        public static final int bottomLine = 0x7f090045;
        public static final int btnAddNewPlayer = 0x7f090046;
        public static final int btnBackToGame = 0x7f090047;
        public static final int btnDone = 0x7f090048;
        public static final int btnEditPlayer = 0x7f090049;
        public static final int btnFooterLeaderboard = 0x7f09004a;
        public static final int btnFooterNextHole = 0x7f09004b;
        public static final int btnFooterPreviousHole = 0x7f09004c;
        public static final int btnFooterRules = 0x7f09004d;
        public static final int btnFooterSelfie = 0x7f09004e;
        public static final int btnLoyaltyPoints = 0x7f09004f;
        public static final int btnMyGolf = 0x7f090050;
        public static final int btnMyRewardCard = 0x7f090051;
        public static final int btnMyRewards = 0x7f090052;
        public static final int btnMyVouchers = 0x7f090053;
        public static final int btnNext = 0x7f090054;
        public static final int btnOKDoneEditPlayer = 0x7f090055;
        public static final int btnPlayerRounds = 0x7f090056;
        public static final int btnPrev = 0x7f090057;
        public static final int btnRoundInfo = 0x7f090058;
        public static final int btnRulesOfPlay = 0x7f090059;
        public static final int btnSelfie = 0x7f09005a;
        public static final int btnSelfieSave = 0x7f09005b;
        public static final int btnSelfieShare = 0x7f09005c;
        public static final int btnShare = 0x7f09005d;
        public static final int btnSignup = 0x7f09005e;
        public static final int btnStart = 0x7f09005f;
        public static final int btnTeeOff = 0x7f090060;
        public static final int btn_reversecamera = 0x7f090061;
        public static final int btn_takepicture = 0x7f090062;
        public static final int button = 0x7f090063;
        public static final int button10 = 0x7f090064;
        public static final int button11 = 0x7f090065;
        public static final int button2 = 0x7f090066;
        public static final int button3 = 0x7f090067;
        public static final int button4 = 0x7f090068;
        public static final int button5 = 0x7f090069;
        public static final int button6 = 0x7f09006a;
        public static final int button7 = 0x7f09006b;
        public static final int button9 = 0x7f09006c;
        public static final int editText = 0x7f090088;
        public static final int imageLeaderboardThumb = 0x7f0900a1;
        public static final int imageSelfie = 0x7f0900a2;
        public static final int imageStarRating = 0x7f0900a3;
        public static final int imageView = 0x7f0900a4;
        public static final int imageView10 = 0x7f0900a5;
        public static final int imageView11 = 0x7f0900a6;
        public static final int imageView12 = 0x7f0900a7;
        public static final int imageView13 = 0x7f0900a8;
        public static final int imageView2 = 0x7f0900a9;
        public static final int imageView3 = 0x7f0900aa;
        public static final int imageView4 = 0x7f0900ab;
        public static final int imageView5 = 0x7f0900ac;
        public static final int imageView6 = 0x7f0900ad;
        public static final int imageView7 = 0x7f0900ae;
        public static final int imageView9 = 0x7f0900af;
        public static final int imageViewHole = 0x7f0900b0;
        public static final int imageViewHoleOverlay = 0x7f0900b1;
        public static final int imgCourse = 0x7f0900b2;
        public static final int imgGolfCourse = 0x7f0900b3;
        public static final int imgOther = 0x7f0900b4;
        public static final int imgPlayerStarRating = 0x7f0900b5;
        public static final int imgQRCode = 0x7f0900b6;
        public static final int imgSelfieLogo = 0x7f0900b7;
        public static final int imgShareLeaderboardCourseImage = 0x7f0900b8;
        public static final int imgStarRating1 = 0x7f0900b9;
        public static final int imgStarRating2 = 0x7f0900ba;
        public static final int imgStarRating3 = 0x7f0900bb;
        public static final int imgStarRating4 = 0x7f0900bc;
        public static final int imgStarRating5 = 0x7f0900bd;
        public static final int layoutShareScorecard = 0x7f0900c4;
        public static final int layout_shareLeaderboard_bottom = 0x7f0900c5;
        public static final int layout_shareLeaderboard_top = 0x7f0900c6;
        public static final int lblAccountName = 0x7f0900c7;
        public static final int lblAverageScore = 0x7f0900c8;
        public static final int lblAvgScore = 0x7f0900c9;
        public static final int lblBestScore = 0x7f0900ca;
        public static final int lblBestScoreForPlayer = 0x7f0900cb;
        public static final int lblBestScoreMessage = 0x7f0900cc;
        public static final int lblCourseTimeDate = 0x7f0900cd;
        public static final int lblFetching = 0x7f0900ce;
        public static final int lblForAvgScore = 0x7f0900cf;
        public static final int lblForBestScore = 0x7f0900d0;
        public static final int lblForMyScore = 0x7f0900d1;
        public static final int lblHole10Score = 0x7f0900d2;
        public static final int lblHole11Score = 0x7f0900d3;
        public static final int lblHole12Score = 0x7f0900d4;
        public static final int lblHole13Score = 0x7f0900d5;
        public static final int lblHole14Score = 0x7f0900d6;
        public static final int lblHole15Score = 0x7f0900d7;
        public static final int lblHole16Score = 0x7f0900d8;
        public static final int lblHole17Score = 0x7f0900d9;
        public static final int lblHole18Score = 0x7f0900da;
        public static final int lblHole1Score = 0x7f0900db;
        public static final int lblHole2Score = 0x7f0900dc;
        public static final int lblHole3Score = 0x7f0900dd;
        public static final int lblHole4Score = 0x7f0900de;
        public static final int lblHole5Score = 0x7f0900df;
        public static final int lblHole6Score = 0x7f0900e0;
        public static final int lblHole7Score = 0x7f0900e1;
        public static final int lblHole8Score = 0x7f0900e2;
        public static final int lblHole9Score = 0x7f0900e3;
        public static final int lblLoyaltyDescription = 0x7f0900e4;
        public static final int lblLoyaltyPointValue = 0x7f0900e5;
        public static final int lblLoyaltyPointValue2 = 0x7f0900e6;
        public static final int lblLoyaltyPointsDate = 0x7f0900e7;
        public static final int lblLoyaltyPointsDescription = 0x7f0900e8;
        public static final int lblMyScore = 0x7f0900e9;
        public static final int lblNoOfRounds = 0x7f0900ea;
        public static final int lblNote = 0x7f0900eb;
        public static final int lblPlayerImprovement = 0x7f0900ec;
        public static final int lblPlayerList = 0x7f0900ed;
        public static final int lblPlayerPar = 0x7f0900ee;
        public static final int lblPlayerPosition = 0x7f0900ef;
        public static final int lblPlayerScore = 0x7f0900f0;
        public static final int lblPlayers = 0x7f0900f1;
        public static final int lblSavedRoundsFor = 0x7f0900f2;
        public static final int lblScoreForHole = 0x7f0900f3;
        public static final int lblScoreTotalScore = 0x7f0900f4;
        public static final int lblTheFinish = 0x7f0900f5;
        public static final int lblThePlayerTotalParScore = 0x7f0900f6;
        public static final int lblThePlayerTotalScore = 0x7f0900f7;
        public static final int lblThisIsMe = 0x7f0900f8;
        public static final int lblThisIsYou = 0x7f0900f9;
        public static final int lblUserName = 0x7f0900fa;
        public static final int left = 0x7f0900fb;
        public static final int linearLayout = 0x7f0900ff;
        public static final int linearLayout2 = 0x7f090100;
        public static final int loyaltyInfoLblLoyaltyWon = 0x7f090103;
        public static final int loyaltyInfolblBookingDescription = 0x7f090104;
        public static final int loyaltyInfolblDateOfBooking = 0x7f090105;
        public static final int loyaltyInfolblExpires = 0x7f090106;
        public static final int loyaltyInfolblLoyaltyExpires = 0x7f090107;
        public static final int loyaltyInfolblLoyaltyLongDescription = 0x7f090108;
        public static final int menuDoneAddPlayer = 0x7f09010a;
        public static final int menuDoneEditPlayer = 0x7f09010b;
        public static final int menuFinish = 0x7f09010c;
        public static final int menuSaveExit = 0x7f09010d;
        public static final int myCourseImage = 0x7f090114;
        public static final int myGolfRank = 0x7f090115;
        public static final int myHoleNumber = 0x7f090116;
        public static final int myHolePar = 0x7f090117;
        public static final int myOtherImageThumb = 0x7f090118;
        public static final int myScoreHorizontal = 0x7f090119;
        public static final int my_textview = 0x7f09011a;
        public static final int pager = 0x7f090124;
        public static final int pagerHoleDetail = 0x7f090125;
        public static final int progressBar = 0x7f09012c;
        public static final int progressBarCard = 0x7f09012d;
        public static final int progressBarLoyalty = 0x7f09012e;
        public static final int progressBarVoucher = 0x7f09012f;
        public static final int progressConnection = 0x7f090130;
        public static final int progressRegistration = 0x7f090131;
        public static final int relativeLayout = 0x7f090135;
        public static final int relativeLayout2 = 0x7f090136;
        public static final int relativeLayoutAverageScore = 0x7f090137;
        public static final int relativeLayoutBestScore = 0x7f090138;
        public static final int relativeLayoutNoRounds = 0x7f090139;
        public static final int right = 0x7f09013a;
        public static final int rv = 0x7f09013d;
        public static final int rvPlayersScoreForHole = 0x7f09013e;
        public static final int signupEmail = 0x7f090158;
        public static final int signupMarketing = 0x7f090159;
        public static final int signupName = 0x7f09015a;
        public static final int signupPassword = 0x7f09015b;
        public static final int signupPasswordConfirm = 0x7f09015c;
        public static final int signupSurname = 0x7f09015d;
        public static final int signupWarn = 0x7f09015e;
        public static final int starRatingExplained = 0x7f09016c;
        public static final int swipe_view_loyalty_card = 0x7f090171;
        public static final int swipe_view_loyalty_history = 0x7f090172;
        public static final int swipe_view_my_account = 0x7f090173;
        public static final int switchPlayerStatus = 0x7f090174;
        public static final int tableLayout = 0x7f090176;
        public static final int textView10 = 0x7f09017f;
        public static final int textView11 = 0x7f090180;
        public static final int textView12 = 0x7f090181;
        public static final int textView13 = 0x7f090182;
        public static final int textView14 = 0x7f090183;
        public static final int textView15 = 0x7f090184;
        public static final int textView16 = 0x7f090185;
        public static final int textView17 = 0x7f090186;
        public static final int textView18 = 0x7f090187;
        public static final int textView19 = 0x7f090188;
        public static final int textView20 = 0x7f090189;
        public static final int textView21 = 0x7f09018a;
        public static final int textView22 = 0x7f09018b;
        public static final int textView23 = 0x7f09018c;
        public static final int textView24 = 0x7f09018d;
        public static final int textView25 = 0x7f09018e;
        public static final int textView26 = 0x7f09018f;
        public static final int textView29 = 0x7f090190;
        public static final int textView3 = 0x7f090191;
        public static final int textView30 = 0x7f090192;
        public static final int textView31 = 0x7f090193;
        public static final int textView32 = 0x7f090194;
        public static final int textView33 = 0x7f090195;
        public static final int textView34 = 0x7f090196;
        public static final int textView35 = 0x7f090197;
        public static final int textView36 = 0x7f090198;
        public static final int textView37 = 0x7f090199;
        public static final int textView4 = 0x7f09019a;
        public static final int textView40 = 0x7f09019b;
        public static final int textView41 = 0x7f09019c;
        public static final int textView42 = 0x7f09019d;
        public static final int textView43 = 0x7f09019e;
        public static final int textView44 = 0x7f09019f;
        public static final int textView45 = 0x7f0901a0;
        public static final int textView46 = 0x7f0901a1;
        public static final int textView47 = 0x7f0901a2;
        public static final int textView49 = 0x7f0901a3;
        public static final int textView5 = 0x7f0901a4;
        public static final int textView50 = 0x7f0901a5;
        public static final int textView57 = 0x7f0901a6;
        public static final int textView59 = 0x7f0901a7;
        public static final int textView6 = 0x7f0901a8;
        public static final int textView7 = 0x7f0901a9;
        public static final int textView8 = 0x7f0901aa;
        public static final int textView9 = 0x7f0901ab;
        public static final int textViewHoleTitle = 0x7f0901ac;
        public static final int texture = 0x7f0901b1;
        public static final int theScoreSlider = 0x7f0901b2;
        public static final int theselfieview = 0x7f0901b3;
        public static final int thumbnailView = 0x7f0901b4;
        public static final int thumbnailView2 = 0x7f0901b5;
        public static final int topConnector = 0x7f0901bb;
        public static final int txtAverageScore = 0x7f0901c3;
        public static final int txtBestScore = 0x7f0901c4;
        public static final int txtCourseName = 0x7f0901c5;
        public static final int txtHoleDescription = 0x7f0901c6;
        public static final int txtHoleDisplayNo = 0x7f0901c7;
        public static final int txtHoleDisplayPar = 0x7f0901c8;
        public static final int txtLeaderboardShareDate = 0x7f0901c9;
        public static final int txtLongDescription = 0x7f0901ca;
        public static final int txtMyRewards = 0x7f0901cb;
        public static final int txtNoOfRounds = 0x7f0901cc;
        public static final int txtPar = 0x7f0901cd;
        public static final int txtPushMessage = 0x7f0901ce;
        public static final int txtPushTitle = 0x7f0901cf;
        public static final int txtSelfieSave = 0x7f0901d0;
        public static final int txtSelfieShare = 0x7f0901d1;
        public static final int txtShortDescription = 0x7f0901d2;
        public static final int txtSignUpDescription = 0x7f0901d3;
        public static final int txtStarRating = 0x7f0901d4;
        public static final int txtStarRating1 = 0x7f0901d5;
        public static final int txtStarRating2 = 0x7f0901d6;
        public static final int txtStarRating3 = 0x7f0901d7;
        public static final int txtStarRating4 = 0x7f0901d8;
        public static final int txtStarRating5 = 0x7f0901d9;
        public static final int txtViewChooseCourse = 0x7f0901da;
        public static final int view = 0x7f0901df;
        public static final int viewCoursePanel = 0x7f0901e0;
        public static final int viewLoyaltyCard = 0x7f0901e1;
        public static final int webViewPrivacyPolicy = 0x7f0901e4;
        public static final int webview = 0x7f0901e5;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_animate = 0x7f0c001c;
        public static final int activity_backend_web_signup = 0x7f0c001d;
        public static final int activity_camera_controller2 = 0x7f0c001e;
        public static final int activity_camera_controller3 = 0x7f0c001f;
        public static final int activity_courseselector = 0x7f0c0020;
        public static final int activity_edit_player = 0x7f0c0021;
        public static final int activity_final_scores = 0x7f0c0022;
        public static final int activity_hole_view_controller3 = 0x7f0c0023;
        public static final int activity_home = 0x7f0c0024;
        public static final int activity_login = 0x7f0c0025;
        public static final int activity_loyalty_card = 0x7f0c0026;
        public static final int activity_loyalty_history = 0x7f0c0027;
        public static final int activity_loyalty_info = 0x7f0c0028;
        public static final int activity_my_account = 0x7f0c0029;
        public static final int activity_photo_view_controller = 0x7f0c002a;
        public static final int activity_player_list = 0x7f0c002b;
        public static final int activity_player_list_rounds = 0x7f0c002c;
        public static final int activity_player_view_controller = 0x7f0c002d;
        public static final int activity_privacy_policy = 0x7f0c002e;
        public static final int activity_push_notification = 0x7f0c002f;
        public static final int activity_round_history = 0x7f0c0030;
        public static final int activity_rules_and_scores_controller = 0x7f0c0031;
        public static final int activity_save_scores = 0x7f0c0032;
        public static final int activity_score_card = 0x7f0c0033;
        public static final int activity_settings = 0x7f0c0034;
        public static final int activity_share_at_finish = 0x7f0c0035;
        public static final int activity_share_leaderboard = 0x7f0c0036;
        public static final int activity_share_leaderboard_bottom = 0x7f0c0037;
        public static final int activity_share_leaderboard_top = 0x7f0c0038;
        public static final int activity_signup = 0x7f0c0039;
        public static final int activity_uitest = 0x7f0c003a;
        public static final int cell_courseselector_layout = 0x7f0c003b;
        public static final int cell_finalscores_layout = 0x7f0c003c;
        public static final int cell_loyaltyhistory_layout = 0x7f0c003d;
        public static final int cell_playerrounds_layout = 0x7f0c003e;
        public static final int cell_playerselector_layout = 0x7f0c003f;
        public static final int cell_roundhistory_layout = 0x7f0c0040;
        public static final int cell_scorecard_layout = 0x7f0c0041;
        public static final int cell_scoreforhole_layout = 0x7f0c0042;
        public static final int cell_sharescorecard_layout = 0x7f0c0043;
        public static final int content_signup = 0x7f0c0044;
        public static final int frag2 = 0x7f0c0053;
        public static final int frag_hole = 0x7f0c0054;
        public static final int frag_rule1 = 0x7f0c0055;
        public static final int frag_rule2 = 0x7f0c0056;
        public static final int frag_rule3 = 0x7f0c0057;
        public static final int hole_and_par = 0x7f0c0058;
        public static final int holedetail_layout = 0x7f0c0059;
        public static final int holeimageholder = 0x7f0c005a;
        public static final int holeinfo = 0x7f0c005b;
        public static final int selfielayout = 0x7f0c0067;
    }

    public static final class menu {
        private menu() {
        }

        public static final int display_message = 0x7f0d0000;
        public static final int hole2_actions = 0x7f0d0001;
        public static final int menu_animate = 0x7f0d0002;
        public static final int menu_animate_activity2 = 0x7f0d0003;
        public static final int menu_course_selector = 0x7f0d0004;
        public static final int menu_edit_player = 0x7f0d0005;
        public static final int menu_final_scores = 0x7f0d0006;
        public static final int menu_hole_view_controller3 = 0x7f0d0007;
        public static final int menu_holecontroller_actions = 0x7f0d0008;
        public static final int menu_home = 0x7f0d0009;
        public static final int menu_player_list = 0x7f0d000a;
        public static final int menu_player_list_rounds = 0x7f0d000b;
        public static final int menu_player_view_controller = 0x7f0d000c;
        public static final int menu_round_history = 0x7f0d000d;
        public static final int menu_rules_and_scores_controller = 0x7f0d000e;
        public static final int menu_save_scores = 0x7f0d000f;
        public static final int menu_score_card = 0x7f0d0010;
        public static final int menu_testfragment = 0x7f0d0011;
        public static final int menu_uitest = 0x7f0d0012;
        public static final int my_golf = 0x7f0d0013;
    }

    public static final class string {
        private string() {
        }

        public static final int MikesTextView = 0x7f0e0000;
        public static final int action_settings = 0x7f0e0028;
        public static final int app_name = 0x7f0e0029;
        public static final int arrow_left = 0x7f0e002b;
        public static final int arrow_right = 0x7f0e002c;
        public static final int com_crashlytics_android_build_id = 0x7f0e0030;
        public static final int font_awesome_android_icon = 0x7f0e0046;
        public static final int hello_world = 0x7f0e0047;
        public static final int icon_heart = 0x7f0e0049;
        public static final int title_activity_camera = 0x7f0e0052;
        public static final int title_activity_camera_controller = 0x7f0e0053;
        public static final int title_activity_camera_controller2 = 0x7f0e0054;
        public static final int title_activity_camera_controller3 = 0x7f0e0055;
        public static final int title_activity_hole_view_controller2 = 0x7f0e0056;
        public static final int title_activity_hole_view_controller3 = 0x7f0e0057;
        public static final int title_activity_loyalty_card = 0x7f0e0058;
        public static final int title_activity_loyalty_history = 0x7f0e0059;
        public static final int title_activity_loyalty_info = 0x7f0e005a;
        public static final int title_activity_photo_view_controller = 0x7f0e005b;
        public static final int title_activity_privacy_policy = 0x7f0e005c;
        public static final int title_activity_push_notification = 0x7f0e005d;
        public static final int title_activity_settings = 0x7f0e005e;
        public static final int title_activity_share_at_finish = 0x7f0e005f;
        public static final int title_activity_share_leaderboard = 0x7f0e0060;
        public static final int title_activity_share_leaderboard_bottom = 0x7f0e0061;
        public static final int title_activity_share_leaderboard_top = 0x7f0e0062;
        public static final int title_activity_signup = 0x7f0e0063;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 0x7f0f0006;
        public static final int AppTheme_AppBarOverlay = 0x7f0f0007;
        public static final int AppTheme_NoActionBar = 0x7f0f0008;
        public static final int AppTheme_PopupOverlay = 0x7f0f0009;
        public static final int Bello = 0x7f0f00c6;
        public static final int HoleDescriptionFont = 0x7f0f00ca;
        public static final int HoleDetailDescriptionFont = 0x7f0f00cb;
        public static final int HoleFont = 0x7f0f00cc;
        public static final int HoleInfoParFont = 0x7f0f00cd;
        public static final int HoleInfoTitleFont = 0x7f0f00ce;
        public static final int HoleParFont = 0x7f0f00cf;
        public static final int HoleParLabelFont = 0x7f0f00d0;
        public static final int HoleTitleFont = 0x7f0f00d1;
        public static final int LeaderboardPlayerFont = 0x7f0f00d2;
        public static final int LeaderboardPlayerPar = 0x7f0f00d3;
        public static final int LeaderboardPlayerScore = 0x7f0f00d4;
        public static final int LeaderboardShareDate = 0x7f0f00d5;
        public static final int LeaderboardShareHeading = 0x7f0f00d6;
        public static final int LoyaltyCard_Name = 0x7f0f00d7;
        public static final int LoyaltyCard_Points1 = 0x7f0f00d8;
        public static final int LoyaltyCard_Points2 = 0x7f0f00d9;
        public static final int LoyaltyCard_RewardPointsHistory = 0x7f0f00da;
        public static final int LoyaltyCard_RewardPointsLabel = 0x7f0f00db;
        public static final int LoyaltyCard_UserName = 0x7f0f00dc;
        public static final int LoyaltyHistory_Points = 0x7f0f00dd;
        public static final int LoyaltyHistory_text = 0x7f0f00de;
        public static final int LoyaltyHistory_text_bold = 0x7f0f00df;
        public static final int LoyaltyInfo_BookingDate = 0x7f0f00e0;
        public static final int LoyaltyInfo_EventDescription = 0x7f0f00e1;
        public static final int LoyaltyInfo_EventType = 0x7f0f00e2;
        public static final int LoyaltyInfo_Expires = 0x7f0f00e3;
        public static final int LoyaltyInfo_PointsBalance = 0x7f0f00e4;
        public static final int LoyaltyInfo_PointsLabel = 0x7f0f00e5;
        public static final int LoyaltyInfo_RewardInfo = 0x7f0f00e6;
        public static final int LoyaltyInfo_Won = 0x7f0f00e7;
        public static final int LoyaltyInfo_lblExpires = 0x7f0f00e8;
        public static final int MainActivity_ButtonText = 0x7f0f00e9;
        public static final int MainActivity_Text = 0x7f0f00ea;
        public static final int MyAccount_Fetch = 0x7f0f00eb;
        public static final int MyAccount_Hello = 0x7f0f00ec;
        public static final int MyAccount_Information = 0x7f0f00ed;
        public static final int MyAccount_TEXT = 0x7f0f00ee;
        public static final int PlayerList_AddNew = 0x7f0f00fd;
        public static final int PlayerList_Players = 0x7f0f00fe;
        public static final int PlayerList_PlayersNumbers = 0x7f0f00ff;
        public static final int PlayerList_Start = 0x7f0f0100;
        public static final int ScoreCardHole = 0x7f0f0112;
        public static final int ScoreCardPOS = 0x7f0f0113;
        public static final int ScoreCardPosition = 0x7f0f0114;
        public static final int ScoreCardTotalScore = 0x7f0f0115;
        public static final int ScoreCardTotalScorePar = 0x7f0f0116;
        public static final int Selfie_Small = 0x7f0f0117;
        public static final int Selfie_Standard = 0x7f0f0118;
        public static final int Selfie_Strap = 0x7f0f0119;
        public static final int blueButtonText = 0x7f0f0225;
        public static final int btnFooterLeaderboard = 0x7f0f0226;
        public static final int btnFooterNextHole = 0x7f0f0227;
        public static final int btnFooterPreviousHole = 0x7f0f0228;
        public static final int btnFooterRules = 0x7f0f0229;
        public static final int btnNextHoleFont = 0x7f0f022a;
        public static final int finishHeader = 0x7f0f022b;
        public static final int holeInfoPlayerNameFont = 0x7f0f022c;
        public static final int holeInfoPlayerParFont = 0x7f0f022d;
        public static final int holeInfoPlayerTotalScoreFont = 0x7f0f022e;
        public static final int holeInfoScoreForHoleFont = 0x7f0f022f;
        public static final int holeInfoScoreWordFont = 0x7f0f0230;
        public static final int loginButton = 0x7f0f0231;
        public static final int rules_btn_next = 0x7f0f0232;
        public static final int rules_description = 0x7f0f0233;
        public static final int rules_ruleDescriptionHeading = 0x7f0f0234;
        public static final int rules_ruleNo = 0x7f0f0235;
        public static final int rules_ruleNoHeading = 0x7f0f0236;
        public static final int standardButtonDdlete = 0x7f0f0237;
        public static final int standardButtonDone = 0x7f0f0238;
        public static final int standardButtonTextWhiteVerySmall = 0x7f0f0239;
        public static final int standardRoundedCornerInside = 0x7f0f023a;
        public static final int standardText = 0x7f0f023b;
        public static final int standardTextH1 = 0x7f0f023c;
        public static final int standardTextH3 = 0x7f0f023d;
        public static final int standardTextSmall = 0x7f0f023e;
        public static final int whiteRoundedCornerInside = 0x7f0f023f;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int AnimateLine_autoCenterPointerInSlice = 0;
        public static final int AnimateLine_highlightStrength = 1;
        public static final int AnimateLine_labelColor = 2;
        public static final int AnimateLine_labelHeight = 3;
        public static final int AnimateLine_labelPosition = 4;
        public static final int AnimateLine_labelWidth = 5;
        public static final int AnimateLine_labelY = 6;
        public static final int AnimateLine_pieRotation = 7;
        public static final int AnimateLine_pointerRadius = 8;
        public static final int AnimateLine_showText = 9;
        public static final int[] AnimateLine = {0x7f03002b, 0x7f0300f1, 0x7f030115, 0x7f030116, 0x7f030117, 0x7f030119, 0x7f03011a, 0x7f030184, 0x7f030185, 0x7f0301a2};
    }

    public static final class xml {
        private xml() {
        }

        public static final int filepaths = 0x7f110000;
    }
}
