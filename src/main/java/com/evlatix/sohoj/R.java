package com.evlatix.sohoj;

/** Application resource ids. */
public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f060022;

    public static int ic_launcher_background = 0x7f06006c;

    public static int purple_200 = 0x7f060302;

    public static int purple_500 = 0x7f060303;

    public static int purple_700 = 0x7f060304;

    public static int status_bar_blue = 0x7f06030b;

    public static int teal_200 = 0x7f060312;

    public static int teal_700 = 0x7f060313;

    public static int white = 0x7f060318;
  }

  public static final class drawable {
    private drawable() {}

    public static int account = 0x7f080078;

    public static int ads = 0x7f080079;

    public static int airtel = 0x7f08007a;

    public static int alert = 0x7f08007b;

    public static int all = 0x7f08007c;

    public static int background = 0x7f08007f;

    public static int banglalink = 0x7f080080;

    public static int bg_card_gradient = 0x7f080081;

    public static int bg_discount_badge = 0x7f080082;

    public static int bg_price = 0x7f080083;

    public static int bg_rounded_white = 0x7f080084;

    public static int bg_search_box = 0x7f080085;

    public static int bkash = 0x7f080086;

    public static int bottom_sheet_bg = 0x7f080087;

    public static int bundle = 0x7f080090;

    public static int calendar = 0x7f080091;

    public static int call = 0x7f080092;

    public static int card = 0x7f080093;

    public static int card_background = 0x7f080094;

    public static int cash_out = 0x7f080095;

    public static int chip = 0x7f080096;

    public static int cool = 0x7f0800aa;

    public static int custom_input_bg = 0x7f0800ab;

    public static int daily = 0x7f0800ac;

    public static int diamond = 0x7f0800b2;

    public static int electricity = 0x7f0800b3;

    public static int entertainment = 0x7f0800b4;

    public static int gas = 0x7f0800b7;

    public static int graduation = 0x7f0800ba;

    public static int grameenphone = 0x7f0800bb;

    public static int header_gradient = 0x7f0800bc;

    public static int history = 0x7f0800bd;

    public static int home = 0x7f0800be;

    public static int ic_headset = 0x7f0800c8;

    public static int ic_launcher_background = 0x7f0800ca;

    public static int ic_launcher_foreground = 0x7f0800cb;

    public static int ic_paste = 0x7f0800d3;

    public static int internet = 0x7f0800d5;

    public static int item_service_icon = 0x7f0800d6;

    public static int job = 0x7f0800d7;

    public static int limitless = 0x7f0800d8;

    public static int menu = 0x7f0800ee;

    public static int mobile = 0x7f0800ef;

    public static int nagad = 0x7f080115;

    public static int nfc = 0x7f080117;

    public static int otp_box_bg = 0x7f080125;

    public static int phone_book = 0x7f080126;

    public static int qr_code = 0x7f080127;

    public static int refer_and_earn = 0x7f080128;

    public static int repair = 0x7f080129;

    public static int robi = 0x7f08012a;

    public static int rocket = 0x7f08012b;

    public static int save = 0x7f08012c;

    public static int scan = 0x7f08012d;

    public static int store = 0x7f08012e;

    public static int suitcase = 0x7f08012f;

    public static int teletalk = 0x7f080130;

    public static int transfer = 0x7f080134;

    public static int tv = 0x7f080135;

    public static int upay = 0x7f080136;

    public static int user = 0x7f080137;

    public static int verifie = 0x7f080138;

    public static int wallet = 0x7f080139;

    public static int water = 0x7f08013a;

    public static int wifi = 0x7f08013b;
  }

  public static final class id {
    private id() {}

    public static int actionRow = 0x7f090032;

    public static int bannerCard = 0x7f09005b;

    public static int bottomActionLayout = 0x7f090063;

    public static int bottomAppBar = 0x7f090064;

    public static int bottomBar = 0x7f090065;

    public static int btn100 = 0x7f09006a;

    public static int btn1000 = 0x7f09006b;

    public static int btn200 = 0x7f09006c;

    public static int btn500 = 0x7f09006d;

    public static int btnAddCard = 0x7f09006e;

    public static int btnAlertOk = 0x7f09006f;

    public static int btnAll = 0x7f090070;

    public static int btnBack = 0x7f090071;

    public static int btnBackAddMoney = 0x7f090072;

    public static int btnBackAds = 0x7f090073;

    public static int btnBackBusiness = 0x7f090074;

    public static int btnCancel = 0x7f090075;

    public static int btnCard = 0x7f090076;

    public static int btnCashOut = 0x7f090077;

    public static int btnConfirm = 0x7f090078;

    public static int btnContacts = 0x7f090079;

    public static int btnDigitalStore = 0x7f09007a;

    public static int btnEduPay = 0x7f09007b;

    public static int btnEducation = 0x7f09007c;

    public static int btnElectricity = 0x7f09007d;

    public static int btnFbAds = 0x7f09007e;

    public static int btnFingerprint = 0x7f09007f;

    public static int btnGas = 0x7f090080;

    public static int btnHomeServices = 0x7f090081;

    public static int btnInfo = 0x7f090082;

    public static int btnInternet = 0x7f090083;

    public static int btnJobHigher = 0x7f090084;

    public static int btnLogin = 0x7f090085;

    public static int btnMakePayment = 0x7f090086;

    public static int btnManage = 0x7f090087;

    public static int btnManageBusinessProfile = 0x7f090088;

    public static int btnMore = 0x7f090089;

    public static int btnMyCard = 0x7f09008a;

    public static int btnNext = 0x7f09008b;

    public static int btnNotification = 0x7f09008c;

    public static int btnOffers = 0x7f09008d;

    public static int btnOpenBrowser = 0x7f09008e;

    public static int btnPasteLink = 0x7f09008f;

    public static int btnPickContact = 0x7f090090;

    public static int btnProceedPay = 0x7f090091;

    public static int btnPurchaseFirstCard = 0x7f090092;

    public static int btnReceivePayment = 0x7f090093;

    public static int btnRecharge = 0x7f090094;

    public static int btnRefresh = 0x7f090095;

    public static int btnSaveParty = 0x7f090096;

    public static int btnSavedBills = 0x7f090097;

    public static int btnScanNfc = 0x7f090098;

    public static int btnSearch = 0x7f090099;

    public static int btnSubmitAds = 0x7f09009a;

    public static int btnSubmitRegistration = 0x7f09009b;

    public static int btnTransfer = 0x7f09009c;

    public static int btnTv = 0x7f09009d;

    public static int btnUtility = 0x7f09009e;

    public static int btnVerifyOtp = 0x7f09009f;

    public static int btnVerifyPayment = 0x7f0900a0;

    public static int btnViewAllContainer = 0x7f0900a1;

    public static int btnWater = 0x7f0900a2;

    public static int btntally = 0x7f0900a3;

    public static int card100 = 0x7f0900a8;

    public static int card1000 = 0x7f0900a9;

    public static int card200 = 0x7f0900aa;

    public static int card500 = 0x7f0900ab;

    public static int cardAirtel = 0x7f0900ac;

    public static int cardAlertIconBg = 0x7f0900ad;

    public static int cardBkash = 0x7f0900ae;

    public static int cardBl = 0x7f0900af;

    public static int cardContainer = 0x7f0900b0;

    public static int cardFFTopUp = 0x7f0900b1;

    public static int cardFingerprint = 0x7f0900b2;

    public static int cardFormContainer = 0x7f0900b3;

    public static int cardGp = 0x7f0900b4;

    public static int cardIconBg = 0x7f0900b5;

    public static int cardInputContainer = 0x7f0900b6;

    public static int cardMobileNumber = 0x7f0900b7;

    public static int cardNagad = 0x7f0900b8;

    public static int cardRobi = 0x7f0900b9;

    public static int cardRocket = 0x7f0900ba;

    public static int cardStatus = 0x7f0900bb;

    public static int cardTeletalk = 0x7f0900bc;

    public static int cardUpay = 0x7f0900bd;

    public static int cbMessenger = 0x7f0900bf;

    public static int cbWhatsapp = 0x7f0900c0;

    public static int chip30d = 0x7f0900cb;

    public static int chip7d = 0x7f0900cc;

    public static int chipAll = 0x7f0900cd;

    public static int chipCashOut = 0x7f0900ce;

    public static int chipCashback = 0x7f0900cf;

    public static int chipDate = 0x7f0900d0;

    public static int chipGroupFilter = 0x7f0900d1;

    public static int chipGroupFilters = 0x7f0900d2;

    public static int chipHighLow = 0x7f0900d3;

    public static int chipHot = 0x7f0900d4;

    public static int chipLowHigh = 0x7f0900d5;

    public static int chipReceived = 0x7f0900d6;

    public static int chipRecharge = 0x7f0900d7;

    public static int chipSendMoney = 0x7f0900d8;

    public static int chipToday = 0x7f0900d9;

    public static int confirmationLayout = 0x7f0900e5;

    public static int contentLayout = 0x7f0900ea;

    public static int cvPostPreview = 0x7f0900f6;

    public static int cvProfile = 0x7f0900f7;

    public static int dividerFilter = 0x7f09010d;

    public static int dotsLayout = 0x7f09010e;

    public static int etA1 = 0x7f090125;

    public static int etA2 = 0x7f090126;

    public static int etA3 = 0x7f090127;

    public static int etAgeEnd = 0x7f090128;

    public static int etAgeStart = 0x7f090129;

    public static int etAmount = 0x7f09012a;

    public static int etBiboron = 0x7f09012b;

    public static int etDailyBudget = 0x7f09012c;

    public static int etDays = 0x7f09012d;

    public static int etDilam = 0x7f09012e;

    public static int etDob = 0x7f09012f;

    public static int etEmail = 0x7f090130;

    public static int etFfId = 0x7f090131;

    public static int etGreeting = 0x7f090132;

    public static int etLocation = 0x7f090133;

    public static int etLoginPin = 0x7f090134;

    public static int etMobileNumber = 0x7f090135;

    public static int etName = 0x7f090136;

    public static int etNid = 0x7f090137;

    public static int etPartyMobile = 0x7f090138;

    public static int etPartyName = 0x7f090139;

    public static int etPelam = 0x7f09013a;

    public static int etPhoneNumber = 0x7f09013b;

    public static int etPin = 0x7f09013c;

    public static int etPostLink = 0x7f09013d;

    public static int etQ1 = 0x7f09013e;

    public static int etQ2 = 0x7f09013f;

    public static int etQ3 = 0x7f090140;

    public static int etRadius = 0x7f090141;

    public static int etSearchMerchant = 0x7f090142;

    public static int etSearchParty = 0x7f090143;

    public static int fabAdd = 0x7f090147;

    public static int fabQrScan = 0x7f090148;

    public static int filterScrollLayout = 0x7f09014e;

    public static int formContainer = 0x7f09015c;

    public static int header = 0x7f090169;

    public static int headerBalanceLayout = 0x7f09016a;

    public static int headerLayout = 0x7f09016b;

    public static int iconStore = 0x7f090175;

    public static int imageView = 0x7f09017c;

    public static int imageView19 = 0x7f09017d;

    public static int imageView3 = 0x7f09017e;

    public static int imageView5 = 0x7f09017f;

    public static int imageView6 = 0x7f090180;

    public static int imageView7 = 0x7f090181;

    public static int imageView8 = 0x7f090182;

    public static int inputCard = 0x7f090187;

    public static int inputLayout = 0x7f090188;

    public static int insightsLayout = 0x7f090189;

    public static int ivAccount = 0x7f090190;

    public static int ivAlertIcon = 0x7f090191;

    public static int ivBillerLogo = 0x7f090192;

    public static int ivBkashLogo = 0x7f090193;

    public static int ivCustomerIcon = 0x7f090194;

    public static int ivHistory = 0x7f090195;

    public static int ivHistoryIcon = 0x7f090196;

    public static int ivHome = 0x7f090197;

    public static int ivLogo = 0x7f090198;

    public static int ivMenu = 0x7f090199;

    public static int ivNagadLogo = 0x7f09019a;

    public static int ivNfcBack = 0x7f09019b;

    public static int ivOfferIcon = 0x7f09019c;

    public static int ivProfile = 0x7f09019d;

    public static int ivProfileImage = 0x7f09019e;

    public static int ivQrCode = 0x7f09019f;

    public static int ivQrCodeBack = 0x7f0901a0;

    public static int ivRocketLogo = 0x7f0901a1;

    public static int ivShield = 0x7f0901a2;

    public static int ivUpayLogo = 0x7f0901a3;

    public static int ivVerified = 0x7f0901a4;

    public static int layoutAirtel = 0x7f0901a9;

    public static int layoutAmount = 0x7f0901aa;

    public static int layoutBack = 0x7f0901ab;

    public static int layoutBkash = 0x7f0901ac;

    public static int layoutBl = 0x7f0901ad;

    public static int layoutBuyCard = 0x7f0901ae;

    public static int layoutCalls = 0x7f0901af;

    public static int layoutCardPager = 0x7f0901b0;

    public static int layoutFfId = 0x7f0901b1;

    public static int layoutFront = 0x7f0901b2;

    public static int layoutGp = 0x7f0901b3;

    public static int layoutMessages = 0x7f0901b4;

    public static int layoutNagad = 0x7f0901b5;

    public static int layoutPaymentButtons = 0x7f0901b6;

    public static int layoutPin = 0x7f0901b7;

    public static int layoutRobi = 0x7f0901b8;

    public static int layoutRocket = 0x7f0901b9;

    public static int layoutScanCard = 0x7f0901ba;

    public static int layoutShareCard = 0x7f0901bb;

    public static int layoutTags = 0x7f0901bc;

    public static int layoutTeletalk = 0x7f0901bd;

    public static int layoutUpay = 0x7f0901be;

    public static int mainAccountCard = 0x7f0901c9;

    public static int navHistory = 0x7f090205;

    public static int nav_home = 0x7f090206;

    public static int nav_inbox = 0x7f090207;

    public static int nav_profile = 0x7f090208;

    public static int nav_qr = 0x7f090209;

    public static int otpBox1 = 0x7f09022d;

    public static int otpBox2 = 0x7f09022e;

    public static int otpBox3 = 0x7f09022f;

    public static int otpBox4 = 0x7f090230;

    public static int otpBoxContainer = 0x7f090231;

    public static int pbWebView = 0x7f09023e;

    public static int phoneInputLayout = 0x7f090241;

    public static int progressAddMoney = 0x7f090247;

    public static int progressBar = 0x7f090248;

    public static int progressVerify = 0x7f090249;

    public static int qrContainer = 0x7f09024c;

    public static int qrContainerBack = 0x7f09024d;

    public static int quickActionsCard = 0x7f09024e;

    public static int quickActionsLayout = 0x7f09024f;

    public static int rbCalls = 0x7f090252;

    public static int rbCustomer = 0x7f090253;

    public static int rbEngagement = 0x7f090254;

    public static int rbMessages = 0x7f090255;

    public static int rbPageVisits = 0x7f090256;

    public static int rbSupplier = 0x7f090257;

    public static int rgGoals = 0x7f09025b;

    public static int rgPartyType = 0x7f09025c;

    public static int rvBillerList = 0x7f090263;

    public static int rvDiamondPacks = 0x7f090264;

    public static int rvHistory = 0x7f090265;

    public static int rvOffers = 0x7f090266;

    public static int rvParties = 0x7f090267;

    public static int rvPopupMerchants = 0x7f090268;

    public static int rvTransactions = 0x7f090269;

    public static int searchCard = 0x7f090274;

    public static int servicesGrid = 0x7f090282;

    public static int summaryCard = 0x7f0902a8;

    public static int swipeRefresh = 0x7f0902aa;

    public static int tabLayout = 0x7f0902ab;

    public static int textView = 0x7f0902c1;

    public static int toolbar = 0x7f0902d0;

    public static int tvAccountNumber = 0x7f0902dc;

    public static int tvAccountType = 0x7f0902dd;

    public static int tvAirtel = 0x7f0902de;

    public static int tvAlertMessage = 0x7f0902df;

    public static int tvAlertTitle = 0x7f0902e0;

    public static int tvAmount = 0x7f0902e1;

    public static int tvBalance = 0x7f0902e2;

    public static int tvBannerDesc = 0x7f0902e3;

    public static int tvBannerTitle = 0x7f0902e4;

    public static int tvBillerName = 0x7f0902e5;

    public static int tvBkash = 0x7f0902e6;

    public static int tvBl = 0x7f0902e7;

    public static int tvCalculationInfo = 0x7f0902e8;

    public static int tvCardHolder = 0x7f0902e9;

    public static int tvCardNumber = 0x7f0902ea;

    public static int tvCardNumberBack = 0x7f0902eb;

    public static int tvCardNumberInfo = 0x7f0902ec;

    public static int tvCashback = 0x7f0902ed;

    public static int tvCashbackAmount = 0x7f0902ee;

    public static int tvCategoryType = 0x7f0902ef;

    public static int tvConfirmAmount = 0x7f0902f0;

    public static int tvConfirmTrxId = 0x7f0902f1;

    public static int tvCurrentBalance = 0x7f0902f2;

    public static int tvCustomerMobile = 0x7f0902f3;

    public static int tvCustomerName = 0x7f0902f4;

    public static int tvCustomerPhone = 0x7f0902f5;

    public static int tvDate = 0x7f0902f6;

    public static int tvDateSelector = 0x7f0902f7;

    public static int tvDetails = 0x7f0902f8;

    public static int tvDiscount = 0x7f0902f9;

    public static int tvDueAmount = 0x7f0902fa;

    public static int tvDueStatus = 0x7f0902fb;

    public static int tvEdit = 0x7f0902fc;

    public static int tvEmptyState = 0x7f0902fd;

    public static int tvGp = 0x7f0902fe;

    public static int tvHeaderStatus = 0x7f0902ff;

    public static int tvHeaderTitle = 0x7f090300;

    public static int tvIncome = 0x7f090301;

    public static int tvLastTransaction = 0x7f090302;

    public static int tvListTitle = 0x7f090303;

    public static int tvLoadingMessage = 0x7f090304;

    public static int tvLogo = 0x7f090305;

    public static int tvMerchantAddress = 0x7f090306;

    public static int tvMerchantDesc = 0x7f090307;

    public static int tvMerchantName = 0x7f090308;

    public static int tvMerchantTitle = 0x7f090309;

    public static int tvMobileNumber = 0x7f09030a;

    public static int tvNagad = 0x7f09030b;

    public static int tvNfcNotSupported = 0x7f09030c;

    public static int tvOfferTitle = 0x7f09030d;

    public static int tvOperatorName = 0x7f09030e;

    public static int tvOtpSubtitle = 0x7f09030f;

    public static int tvOtpTitle = 0x7f090310;

    public static int tvPackName = 0x7f090311;

    public static int tvPackPrice = 0x7f090312;

    public static int tvPrice = 0x7f090313;

    public static int tvProfileInitial = 0x7f090314;

    public static int tvReceiver = 0x7f090315;

    public static int tvReceiverName = 0x7f090316;

    public static int tvRegSubtitle = 0x7f090317;

    public static int tvRegTitle = 0x7f090318;

    public static int tvResendOtp = 0x7f090319;

    public static int tvRobi = 0x7f09031a;

    public static int tvRocket = 0x7f09031b;

    public static int tvSecTitle = 0x7f09031c;

    public static int tvSelectedPack = 0x7f09031d;

    public static int tvServicesTitle = 0x7f09031e;

    public static int tvSheetTitle = 0x7f09031f;

    public static int tvStatus = 0x7f090320;

    public static int tvSubtitle = 0x7f090321;

    public static int tvTeletalk = 0x7f090322;

    public static int tvTotalAmount = 0x7f090323;

    public static int tvTotalDebo = 0x7f090324;

    public static int tvTotalPabo = 0x7f090325;

    public static int tvTransAmount = 0x7f090326;

    public static int tvTransType = 0x7f090327;

    public static int tvTrxId = 0x7f090328;

    public static int tvTypeTitle = 0x7f090329;

    public static int tvUpay = 0x7f09032a;

    public static int tvUploadHint = 0x7f09032b;

    public static int tvUserName = 0x7f09032c;

    public static int tvValidity = 0x7f09032d;

    public static int tvViewAll = 0x7f09032e;

    public static int tvWelcome = 0x7f09032f;

    public static int tvWelcomeText = 0x7f090330;

    public static int viewPagerCards = 0x7f090337;

    public static int webViewBusiness = 0x7f090340;

    public static int webViewPreview = 0x7f090341;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_money = 0x7f0c001c;

    public static int activity_ads = 0x7f0c001d;

    public static int activity_business_profile = 0x7f0c001e;

    public static int activity_card = 0x7f0c001f;

    public static int activity_cash_out = 0x7f0c0020;

    public static int activity_customer_transaction = 0x7f0c0021;

    public static int activity_ff_topup = 0x7f0c0022;

    public static int activity_history = 0x7f0c0023;

    public static int activity_login = 0x7f0c0024;

    public static int activity_main = 0x7f0c0025;

    public static int activity_mobile_recharge = 0x7f0c0026;

    public static int activity_otp = 0x7f0c0027;

    public static int activity_pin = 0x7f0c0028;

    public static int activity_receive_payment = 0x7f0c0029;

    public static int activity_registration = 0x7f0c002a;

    public static int activity_send_payment = 0x7f0c002b;

    public static int activity_splash = 0x7f0c002c;

    public static int activity_tally_dashboard = 0x7f0c002d;

    public static int activity_transfer = 0x7f0c002e;

    public static int activity_utility = 0x7f0c002f;

    public static int dialog_add_party = 0x7f0c0040;

    public static int dialog_biller_list = 0x7f0c0041;

    public static int dialog_custom_alert = 0x7f0c0042;

    public static int dialog_ffid = 0x7f0c0043;

    public static int dialog_loading = 0x7f0c0044;

    public static int dialog_manage_card = 0x7f0c0045;

    public static int dialog_merchants = 0x7f0c0046;

    public static int dialog_offers_bottom_sheet = 0x7f0c0047;

    public static int dialog_pay_options = 0x7f0c0048;

    public static int item_biller = 0x7f0c004c;

    public static int item_card = 0x7f0c004d;

    public static int item_customer = 0x7f0c004e;

    public static int item_diamond_pack = 0x7f0c004f;

    public static int item_history = 0x7f0c0050;

    public static int item_merchant = 0x7f0c0051;

    public static int item_offer = 0x7f0c0052;

    public static int item_tally = 0x7f0c0053;

    public static int item_transaction = 0x7f0c0054;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f11001c;
  }

  public static final class style {
    private style() {}

    public static int ShapeAppearanceOverlay_App_Corner_Size50Percent = 0x7f120183;

    public static int Theme_Sohoj = 0x7f120275;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}
