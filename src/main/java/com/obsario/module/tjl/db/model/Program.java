/*
 * Describes one broadcast programme as plain fields: ids, names, scoring limits, broadcast time,
 * link URLs, picture URLs, and lists of images and questions. Instances are built empty, from a
 * Parcel, or through BaseModel's JSON initialisation, where customFiledInit intercepts the
 * "questions" array and turns it into Question objects. writeToParcel and the Parcel constructor
 * move the same fields in the same order and must be changed together, or every later field is
 * read from the wrong slot. The COL_ constants give the field names as strings, and nameEn is kept
 * only in memory and never parceled.
 */
package com.obsario.module.tjl.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.program.JsonArray;
import com.obsario.program.ProgramCreator;
import com.obsario.program.ProgramType;

import java.util.ArrayList;
import java.util.Date;

public class Program extends BaseModel implements Parcelable {

	// @formatter:off
	private String stProgramId; // 节目 id
	private String nmProgramType; // 节目 Type
	private String stProgramName; // 节目名
	private String stProgramDiscription;// 节目描述
	/**
	 * Held and parceled as an int, written with writeInt and read with readInt.
	 */
	private int stProgramIdentity; // 节目期数
	private int nmProgramMaxIdentity; // 节目最新期数
	private Date dtProgramBroadcastTime; // 播出时间
	private int nmProgramScoreTop; // 单集积分上限
	private int nmProgramScoreFloor; // 单集积分下限
	private int nmDailyScoresTotal; // 单日积分累计
	private String stProgramLiveUrl; // 节目直播 url
	private String stProgramSinaWeiboUrl; // 节目新浪微博 url
	private String stProgramTencentweiboUrl; // 节目腾讯微博 url
	private String stProgramWeixinUrl; // 节目微信公众号 url
	/**
	 * Held as a String, so it is parceled with writeString rather than as a number.
	 */
	private String nmExchangePrizeTimesDaily; // 节目每天兑奖次数上限
	private String stThirdPartyUrl; // 第三方互动平台 url
	private String stComparePriceUrl; // 比价 url
	private String stShoppingUrl; // 购物首页 url
	private String stThumbnailPicUrl; // 缩略图地址
	private String stMiddlePicUrl; // 中等尺寸图片地址
	private String stOriginalPicUrl; // 原图片地址
	private String stScoreType; // 单日参与的结果是否直接给出积分
	private int nmProgramVersion; // 节目版本
	private int nmProgramDuration;// 节目时长
	private int nmPeriods; // 抽取的期数
	/**
	 * Parceled as an int just after nmPeriods and before the four lists.
	 */
	private int exchange; // 0-可兑奖  1-不可以兑奖
    // 节目对应的图片信息
    private ArrayList images = new ArrayList(); 
    // 题目
    private ArrayList questions = new ArrayList();
    /**
     * Each list starts empty at construction; the Parcel constructor relies on this because
     * readList appends to the list it is given.
     */
    private ArrayList rewardImages = new ArrayList(); // 节目兑奖图片信息
    private ArrayList advertiseImages = new ArrayList(); // 节目广告图片信息
    /**
     * Not written by writeToParcel, so a Program rebuilt from a Parcel always has nameEn null
     * until setNameEn is called.
     */
    private transient String nameEn;
	// @formatter:on

	public final static String COL_PROGRAM_ID = "stProgramId"; // 节目 id
	public final static String COL_PROGRAM_TYPE = "nmProgramType"; // 节目 Type
	public final static String COL_PROGRAM_NAME = "stProgramName"; // 节目名
	public final static String COL_PROGRAM_DISCRIPTION = "stProgramDiscription";// 节目描述
	public final static String COL_PROGRAM_IDENTITY = "stProgramIdentity"; // 节目期数
	public final static String COL_PROGRAM_MAX_IDENTITY = "nmProgramMaxIdentity"; // 节目最新期数
	public final static String COL_PROGRAM_BROADCAST_TIME = "dtProgramBroadcastTime"; // 播出时间
	public final static String COL_PROGRAM_SCORE_TOP = "nmProgramScoreTop"; // 单集积分上限
	public final static String COL_PROGRAM_SCORE_FLOOR = "nmProgramScoreFloor"; // 单集积分下限
	public final static String COL_PROGRAM_DAILY_SCORES_TOTAL = "nmDailyScoresTotal"; // 单日积分累计
	public final static String COL_PROGRAM_LIVE_URL = "stProgramLiveUrl"; // 节目直播
																			// url
	public final static String COL_PROGRAM_SINA_WEIBO_URL = "stProgramSinaWeiboUrl"; // 节目新浪微博
																						// url
	public final static String COL_PROGRAM_TENCENTWEIBO_URL = "stProgramTencentweiboUrl"; // 节目腾讯微博
																							// url
	public final static String COL_PROGRAM_WEIXIN_URL = "stProgramWeixinUrl"; // 节目微信公众号
																				// url
	public final static String COL_EXCHANGE_PRIZE_TIMES_DAILY = "nmExchangePrizeTimesDaily"; // 节目每天兑奖次数上限
	public final static String COL_THIRD_PARTY_URL = "stThirdPartyUrl"; // 第三方互动平台
																		// url
	public final static String COL_COMPARE_PRICE_URL = "stComparePriceUrl"; // 比价
																			// url
	public final static String COL_SHOPPING_URL = "stShoppingUrl"; // 购物首页
																	// url
	public final static String COL_THUMBNAIL_PIC_URL = "stThumbnailPicUrl"; // 缩略图地址
	public final static String COL_MIDDLE_PIC_URL = "stMiddlePicUrl"; // 中等尺寸图片地址
	public final static String COL_ORIGINAL_PIC_URL = "stOriginalPicUrl"; // 原图片地址
	public final static String COL_SCORE_TYPE = "stScoreType"; // 单日参与的结果是否直接给出积分
	public final static String COL_PROGRAM_VERSION = "nmProgramVersion"; // 节目版本
	public final static String COL_PROGRAM_DURATION = "nmProgramDuration";// 节目时长

	/**
	 * These four hold their own constant names as values rather than a field name; COL_QUESTIONS
	 * differs from the "questions" key that customFiledInit matches.
	 */
	public final static String COL_AD_IMAGES = "COL_AD_IMAGES"; 
	public final static String COL_REWARD_IMAGES = "COL_REWARD_IMAGES"; 
	public final static String COL_QUESTIONS = "COL_QUESTIONS"; 
    public final static String COL_PERIODS = "COL_PERIODS"; 
    
    /**
     * These two match the field names images and exchange exactly.
     */
    public final static String COL_IMAGES = "images"; 
    public final static String COL_EXCHANGE = "exchange"; 

	public final static Parcelable.Creator CREATOR = new ProgramCreator();

	/**
	 * Reads in the exact order writeToParcel writes: four strings, two ints, a long for the
	 * broadcast time, three ints, eleven strings, four ints, then the four lists.
	 */
	public Program(Parcel parcel) {
		stProgramId = parcel.readString();
		nmProgramType = parcel.readString();
		stProgramName = parcel.readString();
		stProgramDiscription = parcel.readString();
		stProgramIdentity = parcel.readInt();
		nmProgramMaxIdentity = parcel.readInt();
		// The long is turned back into a Date by BaseModel's millisecondsToDate, the inverse of
		// dateToMilliseconds used when writing.
		dtProgramBroadcastTime = millisecondsToDate(parcel.readLong());
		nmProgramScoreTop = parcel.readInt();
		nmProgramScoreFloor = parcel.readInt();
		nmDailyScoresTotal = parcel.readInt();
		stProgramLiveUrl = parcel.readString();
		stProgramSinaWeiboUrl = parcel.readString();
		stProgramTencentweiboUrl = parcel.readString();
		stProgramWeixinUrl = parcel.readString();
		nmExchangePrizeTimesDaily = parcel.readString();
		stThirdPartyUrl = parcel.readString();
		stComparePriceUrl = parcel.readString();
		stShoppingUrl = parcel.readString();
		stThumbnailPicUrl = parcel.readString();
		stMiddlePicUrl = parcel.readString();
		stOriginalPicUrl = parcel.readString();
		stScoreType = parcel.readString();
		nmProgramVersion = parcel.readInt();
		nmProgramDuration = parcel.readInt();
		nmPeriods = parcel.readInt();
		exchange = parcel.readInt();
		// Lists are filled in the order images, rewardImages, advertiseImages, questions, using
		// this class's loader to rebuild their elements.
		parcel.readList(images, getClass().getClassLoader());
		parcel.readList(rewardImages, getClass().getClassLoader());
		parcel.readList(advertiseImages, getClass().getClassLoader());
		parcel.readList(questions, getClass().getClassLoader());
		// Runs last, so anything postInit does sees every field already restored.
		postInit();
	}
	
	public Program() {
		
	}

	@Override
	protected boolean customFiledInit(String key, Object value) {
		// Only a "questions" key whose value is a JsonArray is taken over here; any other key or
		// value type falls through to BaseModel.
		if ("questions".equals(key) && value instanceof JsonArray) {
			// Replaces the questions list with a new one built by Question.fromJsonArray instead
			// of adding to the existing list.
			questions = Question.fromJsonArray((JsonArray)value);
			// Returning true tells the caller this key has been handled.
			return true;
		}
		return super.customFiledInit(key, value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * List getters return the field itself, so a caller that changes the list changes this Program
	 * and what it later parcels.
	 */
	public ArrayList getAdvertiseImages() {
		return advertiseImages;
	}

	public Date getDtProgramBroadcastTime() {
		return dtProgramBroadcastTime;
	}

	public int getExchange() {
		return exchange;
	}

	public ArrayList getImages() {
		return images;
	}

	public String getNameEn() {
		return nameEn;
	}

	public int getNmDailyScoresTotal() {
		return nmDailyScoresTotal;
	}

	public String getNmExchangePrizeTimesDaily() {
		return nmExchangePrizeTimesDaily;
	}

	public int getNmPeriods() {
		return nmPeriods;
	}

	public int getNmProgramDuration() {
		return nmProgramDuration;
	}

	public int getNmProgramMaxIdentity() {
		return nmProgramMaxIdentity;
	}

	public int getNmProgramScoreFloor() {
		return nmProgramScoreFloor;
	}

	public int getNmProgramScoreTop() {
		return nmProgramScoreTop;
	}

	public String getNmProgramType() {
		return nmProgramType;
	}

	public int getNmProgramVersion() {
		return nmProgramVersion;
	}

	/**
	 * 获取节目对应的栏目
	 */
	public ProgramType getProgramCatalog() {
		// Computed by ProgramType.fromProgram on every call from this program's current state;
		// nothing is cached here.
		return ProgramType.fromProgram(this);
	}

	public ArrayList getQuestions() {
		return questions;
	}

	public ArrayList getRewardImages() {
		return rewardImages;
	}

	public String getStComparePriceUrl() {
		return stComparePriceUrl;
	}

	public String getStMiddlePicUrl() {
		return stMiddlePicUrl;
	}

	public String getStOriginalPicUrl() {
		return stOriginalPicUrl;
	}

	public String getStProgramDiscription() {
		return stProgramDiscription;
	}

	public String getStProgramId() {
		return stProgramId;
	}

	public int getStProgramIdentity() {
		return stProgramIdentity;
	}

	public String getStProgramLiveUrl() {
		return stProgramLiveUrl;
	}

	public String getStProgramName() {
		return stProgramName;
	}

	public String getStProgramSinaWeiboUrl() {
		return stProgramSinaWeiboUrl;
	}

	public String getStProgramTencentweiboUrl() {
		return stProgramTencentweiboUrl;
	}

	public String getStProgramWeixinUrl() {
		return stProgramWeixinUrl;
	}

	public String getStScoreType() {
		return stScoreType;
	}

	public String getStShoppingUrl() {
		return stShoppingUrl;
	}

	public String getStThirdPartyUrl() {
		return stThirdPartyUrl;
	}

	public String getStThumbnailPicUrl() {
		return stThumbnailPicUrl;
	}

	/**
	 * Does nothing here; the Parcel constructor still calls it after restoring the fields.
	 */
	@Override
	public void postInit() {
	}

	/**
	 * List setters store the given reference without copying, so this Program shares the list with
	 * the caller.
	 */
	public void setAdvertiseImages(ArrayList advertiseImages) {
		this.advertiseImages = advertiseImages;
	}

	public void setDtProgramBroadcastTime(Date dtProgramBroadcastTime) {
		this.dtProgramBroadcastTime = dtProgramBroadcastTime;
	}

	public void setExchange(int exchange) {
		this.exchange = exchange;
	}

	public void setImages(ArrayList images) {
		this.images = images;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public void setNmDailyScoresTotal(int nmDailyScoresTotal) {
		this.nmDailyScoresTotal = nmDailyScoresTotal;
	}

	public void setNmExchangePrizeTimesDaily(String nmExchangePrizeTimesDaily) {
		this.nmExchangePrizeTimesDaily = nmExchangePrizeTimesDaily;
	}

	public void setNmPeriods(int nmPeriods) {
		this.nmPeriods = nmPeriods;
	}

	public void setNmProgramDuration(int nmProgramDuration) {
		this.nmProgramDuration = nmProgramDuration;
	}

	public void setNmProgramMaxIdentity(int nmProgramMaxIdentity) {
		this.nmProgramMaxIdentity = nmProgramMaxIdentity;
	}

	public void setNmProgramScoreFloor(int nmProgramScoreFloor) {
		this.nmProgramScoreFloor = nmProgramScoreFloor;
	}

	public void setNmProgramScoreTop(int nmProgramScoreTop) {
		this.nmProgramScoreTop = nmProgramScoreTop;
	}

	public void setNmProgramType(String nmProgramType) {
		this.nmProgramType = nmProgramType;
	}

	public void setNmProgramVersion(int nmProgramVersion) {
		this.nmProgramVersion = nmProgramVersion;
	}

	public void setRewardImages(ArrayList rewardImages) {
		this.rewardImages = rewardImages;
	}

	public void setStComparePriceUrl(String stComparePriceUrl) {
		this.stComparePriceUrl = stComparePriceUrl;
	}

	public void setStMiddlePicUrl(String stMiddlePicUrl) {
		this.stMiddlePicUrl = stMiddlePicUrl;
	}

	public void setStOriginalPicUrl(String stOriginalPicUrl) {
		this.stOriginalPicUrl = stOriginalPicUrl;
	}

	public void setStProgramDiscription(String stProgramDiscription) {
		this.stProgramDiscription = stProgramDiscription;
	}

	public void setStProgramId(String stProgramId) {
		this.stProgramId = stProgramId;
	}

	/**
	 * Takes an int even though the field name begins with "st", matching the int field and the
	 * writeInt call.
	 */
	public void setStProgramIdentity(int stProgramIdentity) {
		this.stProgramIdentity = stProgramIdentity;
	}

	public void setStProgramLiveUrl(String stProgramLiveUrl) {
		this.stProgramLiveUrl = stProgramLiveUrl;
	}

	public void setStProgramName(String stProgramName) {
		this.stProgramName = stProgramName;
	}

	public void setStProgramSinaWeiboUrl(String stProgramSinaWeiboUrl) {
		this.stProgramSinaWeiboUrl = stProgramSinaWeiboUrl;
	}

	public void setStProgramTencentweiboUrl(String stProgramTencentweiboUrl) {
		this.stProgramTencentweiboUrl = stProgramTencentweiboUrl;
	}

	public void setStProgramWeixinUrl(String stProgramWeixinUrl) {
		this.stProgramWeixinUrl = stProgramWeixinUrl;
	}

	public void setStScoreType(String stScoreType) {
		this.stScoreType = stScoreType;
	}

	public void setStShoppingUrl(String stShoppingUrl) {
		this.stShoppingUrl = stShoppingUrl;
	}

	public void setStThirdPartyUrl(String stThirdPartyUrl) {
		this.stThirdPartyUrl = stThirdPartyUrl;
	}

	public void setStThumbnailPicUrl(String stThumbnailPicUrl) {
		this.stThumbnailPicUrl = stThumbnailPicUrl;
	}

	/**
	 * Writes in the same order and with the same types the Parcel constructor reads; any field
	 * added here must be added there at the same position.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(stProgramId);
		parcel.writeString(nmProgramType);
		parcel.writeString(stProgramName);
		parcel.writeString(stProgramDiscription);
		parcel.writeInt(stProgramIdentity);
		parcel.writeInt(nmProgramMaxIdentity);
		// The Date is converted by BaseModel's dateToMilliseconds and written as a single long.
		parcel.writeLong(dateToMilliseconds(dtProgramBroadcastTime));
		parcel.writeInt(nmProgramScoreTop);
		parcel.writeInt(nmProgramScoreFloor);
		parcel.writeInt(nmDailyScoresTotal);
		parcel.writeString(stProgramLiveUrl);
		parcel.writeString(stProgramSinaWeiboUrl);
		parcel.writeString(stProgramTencentweiboUrl);
		parcel.writeString(stProgramWeixinUrl);
		parcel.writeString(nmExchangePrizeTimesDaily);
		parcel.writeString(stThirdPartyUrl);
		parcel.writeString(stComparePriceUrl);
		parcel.writeString(stShoppingUrl);
		parcel.writeString(stThumbnailPicUrl);
		parcel.writeString(stMiddlePicUrl);
		parcel.writeString(stOriginalPicUrl);
		parcel.writeString(stScoreType);
		parcel.writeInt(nmProgramVersion);
		parcel.writeInt(nmProgramDuration);
		parcel.writeInt(nmPeriods);
		parcel.writeInt(exchange);
		// Lists go last in the order images, rewardImages, advertiseImages, questions, matching
		// the reads in the constructor.
		parcel.writeList(images);
		parcel.writeList(rewardImages);
		parcel.writeList(advertiseImages);
		parcel.writeList(questions);
	}

}
