/*
 * Holds one record as a mutable, serializable bean: identity and key fields, display names and
 * icons, parent links, per-platform release states and audit columns. Every field is private and
 * has a plain setter and getter pair. The setter stores the value as given and the getter returns
 * it, with no validation, defaulting, copying or link between fields. Status codes and flags are
 * kept as strings, so callers must compare them as text.
 */
package com.selmenia.rjxqykt;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 服务号表
 * </p>
 *
 */
public class YktApp implements Serializable {

    /**
     * Fixed serialization version; if it changes, instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 唯一ID
	 */
	private String id ;

	/**
	 * 服务号ID
	 */
	private String appId ;

	/**
	 * 应用中文名
	 */
	private String appName ;

	/**
	 * 应用英文名
	 */
	private String appEn ;

	/**
	 * 应用描述
	 */
	private String appDescription ;

	/**
	 * 应用首页地址
	 */
	private String appUrl ;

	/**
	 * 应用排序
	 */
	private Integer appSort ;

	/**
	 * 应用AppKey
	 */
	private String appKey ;

	/**
	 * 应用AppSecret
	 */
	private String appSecret ;

	/**
	 * 应用图标
	 */
	private String appCommonicon ;

	/**
	 * 应用大图标
	 */
	private String appBigicon ;

	/**
	 * 应用小图标
	 */
	private String appSmallicon ;

	/**
	 * 平台版本号
	 */
	private String appVersion ;

	/**
	 * 平台父节点
	 */
	private String appParentid ;

	/**
	 * 项目
	 */
	private String appProject ;

	/**
	 * 公司
	 */
	private String appCompany ;

	/**
	 * 服务
	 */
	private String appService ;

	/**
	 * 上应用父节点
	 */
	private String appUpApplication ;

	/**
	 * 是否有效1有效2无效
	 */
	private String appIsenable ;

	/**
	 * 小程序发布状态1未发布2已发布3待审核
	 */
	private String appReleaseApplets ;

	/**
	 * Android发布状态1未发布2已发布3待审核
	 */
	private String appReleaseAndroid ;

	/**
	 * IOS发布状态1未发布2已发布3待审核
	 */
	private String appReleaseIos ;

	/**
	 * 发布时间
	 */
	private Date appReleaseTime ;

	/**
	 * 创建者
	 */
	private String createBy ;

	/**
	 * 创建时间
	 */
	private Date createTime ;

	/**
	 * 更新者
	 */
	private String updateBy ;

	/**
	 * 更新时间
	 */
	private Date updateTime ;

	/**
	 * 备注信息
	 */
	private String remarks ;

	/**
	 * 删除标记
	 */
	private String delFlag ;

	/**
	 * The id, like every other field, starts as null and is assigned as passed; nothing checks it
	 * for null, blanks or uniqueness.
	 */
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	public void setAppId(String appId){
		this.appId = appId;
	}
	public String getAppId(){
		return this.appId;
	}
	public void setAppName(String appName){
		this.appName = appName;
	}
	public String getAppName(){
		return this.appName;
	}
	public void setAppEn(String appEn){
		this.appEn = appEn;
	}
	public String getAppEn(){
		return this.appEn;
	}
	public void setAppDescription(String appDescription){
		this.appDescription = appDescription;
	}
	public String getAppDescription(){
		return this.appDescription;
	}
	public void setAppUrl(String appUrl){
		this.appUrl = appUrl;
	}
	public String getAppUrl(){
		return this.appUrl;
	}
	/**
	 * appSort is a boxed Integer, so it is null until set; code that unboxes it for sorting must
	 * handle null or get a NullPointerException.
	 */
	public void setAppSort(Integer appSort){
		this.appSort = appSort;
	}
	public Integer getAppSort(){
		return this.appSort;
	}
	/**
	 * appKey and appSecret are stored and returned exactly as passed; nothing in this class
	 * encrypts, decrypts or masks them.
	 */
	public void setAppKey(String appKey){
		this.appKey = appKey;
	}
	public String getAppKey(){
		return this.appKey;
	}
	public void setAppSecret(String appSecret){
		this.appSecret = appSecret;
	}
	public String getAppSecret(){
		return this.appSecret;
	}
	public void setAppCommonicon(String appCommonicon){
		this.appCommonicon = appCommonicon;
	}
	public String getAppCommonicon(){
		return this.appCommonicon;
	}
	public void setAppBigicon(String appBigicon){
		this.appBigicon = appBigicon;
	}
	public String getAppBigicon(){
		return this.appBigicon;
	}
	public void setAppSmallicon(String appSmallicon){
		this.appSmallicon = appSmallicon;
	}
	public String getAppSmallicon(){
		return this.appSmallicon;
	}
	public void setAppVersion(String appVersion){
		this.appVersion = appVersion;
	}
	public String getAppVersion(){
		return this.appVersion;
	}
	/**
	 * Parent and hierarchy links are plain strings; nothing resolves them to another record or
	 * checks for cycles.
	 */
	public void setAppParentid(String appParentid){
		this.appParentid = appParentid;
	}
	public String getAppParentid(){
		return this.appParentid;
	}
	public void setAppProject(String appProject){
		this.appProject = appProject;
	}
	public String getAppProject(){
		return this.appProject;
	}
	public void setAppCompany(String appCompany){
		this.appCompany = appCompany;
	}
	public String getAppCompany(){
		return this.appCompany;
	}
	public void setAppService(String appService){
		this.appService = appService;
	}
	public String getAppService(){
		return this.appService;
	}
	public void setAppUpApplication(String appUpApplication){
		this.appUpApplication = appUpApplication;
	}
	public String getAppUpApplication(){
		return this.appUpApplication;
	}
	/**
	 * The enable flag is free text, so the codes named in the field comment are not enforced: any
	 * string, including null, is accepted, and comparisons must use equals rather than ==.
	 */
	public void setAppIsenable(String appIsenable){
		this.appIsenable = appIsenable;
	}
	public String getAppIsenable(){
		return this.appIsenable;
	}
	/**
	 * The applet, Android and iOS release states are independent fields; setting one changes
	 * neither the others nor appReleaseTime.
	 */
	public void setAppReleaseApplets(String appReleaseApplets){
		this.appReleaseApplets = appReleaseApplets;
	}
	public String getAppReleaseApplets(){
		return this.appReleaseApplets;
	}
	public void setAppReleaseAndroid(String appReleaseAndroid){
		this.appReleaseAndroid = appReleaseAndroid;
	}
	public String getAppReleaseAndroid(){
		return this.appReleaseAndroid;
	}
	public void setAppReleaseIos(String appReleaseIos){
		this.appReleaseIos = appReleaseIos;
	}
	public String getAppReleaseIos(){
		return this.appReleaseIos;
	}
	/**
	 * The Date is stored and returned by reference without a copy, so mutating a passed-in or
	 * returned Date also changes this record; the same holds for createTime and updateTime.
	 */
	public void setAppReleaseTime(Date appReleaseTime){
		this.appReleaseTime = appReleaseTime;
	}
	public Date getAppReleaseTime(){
		return this.appReleaseTime;
	}
	public void setCreateBy(String createBy){
		this.createBy = createBy;
	}
	public String getCreateBy(){
		return this.createBy;
	}
	/**
	 * Creation and update audit fields are never filled in automatically; callers must set them.
	 */
	public void setCreateTime(Date createTime){
		this.createTime = createTime;
	}
	public Date getCreateTime(){
		return this.createTime;
	}
	public void setUpdateBy(String updateBy){
		this.updateBy = updateBy;
	}
	public String getUpdateBy(){
		return this.updateBy;
	}
	public void setUpdateTime(Date updateTime){
		this.updateTime = updateTime;
	}
	public Date getUpdateTime(){
		return this.updateTime;
	}
	public void setRemarks(String remarks){
		this.remarks = remarks;
	}
	public String getRemarks(){
		return this.remarks;
	}
	/**
	 * Deletion is only a string marker; the record is not removed, and nothing here reads the
	 * flag's value.
	 */
	public void setDelFlag(String delFlag){
		this.delFlag = delFlag;
	}
	public String getDelFlag(){
		return this.delFlag;
	}

}
