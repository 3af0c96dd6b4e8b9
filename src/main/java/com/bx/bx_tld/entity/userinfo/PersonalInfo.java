/*
 * Holds one user's profile and fills it from a JSON object. Each field starts at a default.
 * parserJson(String) turns text into a JSONObject, and parserJson(JSONObject) walks its keys,
 * matching each one after trim and lower-case against the field names and converting text to int
 * or double where the field is numeric. Setters notify the inherited attribute listener only when
 * the value differs by ==, while parsing assigns fields directly and notifies nobody.
 * GetPersonalInfoService keeps one instance and has it parse the results object of a reply.
 */
package com.bx.bx_tld.entity.userinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfo extends ServiceBaseEntity{
	/**
	 * String fields start empty rather than null, so getters return "" until a setter or reply
	 * changes them.
	 */
	private String realname = "";
	/**
	 * Numeric fields keep their initial values when the reply omits the key or sends null, since
	 * the parser skips such keys.
	 */
	private int sex = 0;
	private String nikename = "";
	private String birthday = "";
	private String industry = "";
	private String company = "";
	private String profession = "";
	private String phone = "";
	private String headimg = "";
	private String headimgabb = "";
	/**
	 * money is the only double field; every other numeric field is an int.
	 */
	private double money = 0;
	private String province = "";
	private String city = "";
	private int transactionNum=0;
	private int cancleNum=0;
	/**
	 * Kept as text rather than a number, so whatever form the reply uses, such as "4.5" or "5", is
	 * stored unchanged.
	 */
	private String score="5";//用户评级(0~5分),0:表示未有过交易,1~5表示交易过得评级
	/**
	 * authState and msgflag start at 1, so a reply without them leaves 1 rather than 0.
	 */
	private int authState=1;//用户认知状态（0，待审核；1，通过；2，拒绝）
	private int payway=0;//	付款方式（0，无预付；1，一次性结算）
	private int orderNum=0;//	总订单数
	private int flag=0;//用户类型:0 普通用户 1.保险公司 2.中介（代理人）
	private String cartype="";//常用车型
	private int msgflag=1;//消息提醒开关(0:关闭，1打开,默认为打开)
	private int prohibit=0;//封禁状态（0，未封禁；1，被封禁）
	private String reason="";//封禁原因
	/**
	 * Stays 300 unless a reply sends a vipfree value, which must parse as a whole number.
	 */
	private int vipfree=300;//vip权限[免费领取]价（元/单）
	/**
	 * Nothing here applies the 1:10 ratio; a reply of 50 is stored as 50.
	 */
	private int credit=0;//可用积分  积分兑换比例 1:10
	private String invicater="";//	邀请人用户id
	private String invitecode="";//	注册时填写的邀请码
	private String owncode="";//注册账号后获取的邀请码
	private String brokerage="";//差价率和服务费  平台差价率* * %<br> 服务费 *元/单
	private String recomondurl="";
	private String brokerageurl="";
	private String shareurl="";//	服务商保宝地址
	private String applyagency="";
	private String sourceUrl="";
	private int sysflag=0;//设置标志 bit0：服务商差价收益是否打开（0：关闭 1：打开） bit1：成立时间
	private int serviceflag=0;//服务商的个人保宝状态是否成立（0：否 1：是）
	
	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		// Strings compare by reference here, so an equal but distinct string still counts as a
		// change and fires the listener.
		if (this.realname == realname)
			return;
		// The old value is captured before assignment so the listener receives both old and new.
		String str = this.realname;
		this.realname = realname;
		triggerAttributeChangeListener("realname", str, this.realname);
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		// Primitive fields compare by value, so setting the same number twice fires the listener
		// only once.
		if (this.sex == sex)
			return;
		int num = this.sex;
		this.sex = sex;
		triggerAttributeChangeListener("sex", num, this.sex);
	}

	public String getNikename() {
		return nikename;
	}

	public void setNikename(String nikename) {
		if (this.nikename == nikename)
			return;
		String str = this.nikename;
		this.nikename = nikename;
		triggerAttributeChangeListener("nikename", str, this.nikename);
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		if (this.birthday == birthday)
			return;
		String str = this.birthday;
		this.birthday = birthday;
		triggerAttributeChangeListener("birthday", str, this.birthday);
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		if (this.industry == industry)
			return;
		String str = this.industry;
		this.industry = industry;
		triggerAttributeChangeListener("industry", str, this.industry);
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		if (this.company == company)
			return;
		String str = this.company;
		this.company = company;
		triggerAttributeChangeListener("company", str, this.company);
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		if (this.profession == profession)
			return;
		String str = this.profession;
		this.profession = profession;
		triggerAttributeChangeListener("profession", str, this.profession);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		if (this.phone == phone)
			return;
		String str = this.phone;
		this.phone = phone;
		triggerAttributeChangeListener("phone", str, this.phone);
	}
	
	
	
	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		if (this.headimg == headimg)
			return;
		String str = this.headimg;
		this.headimg = headimg;
		triggerAttributeChangeListener("headimg", str, this.headimg);
	}

	public String getHeadimgabb() {
		return headimgabb;
	}

	public void setHeadimgabb(String headimgabb) {
		if (this.headimgabb == headimgabb)
			return;
		String str = this.headimgabb;
		this.headimgabb = headimgabb;
		triggerAttributeChangeListener("headimgabb", str, this.headimgabb);
	}
	
	
	
	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		// double compares with ==, so 0.1+0.2 and 0.3 differ and count as a change.
		if (this.money == money)
			return;
		double num = this.money;
		this.money = money;
		triggerAttributeChangeListener("money", num, this.money);
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		if (this.province == province)
			return;
		String str = this.province;
		this.province = province;
		triggerAttributeChangeListener("province", str, this.province);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		if (this.city == city)
			return;
		String str = this.city;
		this.city = city;
		triggerAttributeChangeListener("city", str, this.city);
	}
	
	

	public int getTransactionNum() {
		return transactionNum;
	}

	public void setTransactionNum(int transactionNum) {
		if (this.transactionNum == transactionNum)
			return;
		int num = this.transactionNum;
		this.transactionNum = transactionNum;
		triggerAttributeChangeListener("transactionNum", num, this.transactionNum);
	}

	public int getCancleNum() {
		return cancleNum;
	}

	public void setCancleNum(int cancleNum) {
		// The listener name is the field name as spelled, "cancleNum", not the lower-case key that
		// parsing matches.
		if (this.cancleNum == cancleNum)
			return;
		int num = this.cancleNum;
		this.cancleNum = cancleNum;
		triggerAttributeChangeListener("cancleNum", num, this.cancleNum);
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		if (this.score == score)
			return;
		String str = this.score;
		this.score = score;
		triggerAttributeChangeListener("score", str, this.score);
	}

	public int getAuthState() {
		return authState;
	}

	public void setAuthState(int authState) {
		if (this.authState == authState)
			return;
		int num = this.authState;
		this.authState = authState;
		triggerAttributeChangeListener("authState", num, this.authState);
	}

	public int getPayway() {
		return payway;
	}

	public void setPayway(int payway) {
		if (this.payway == payway)
			return;
		int num = this.payway;
		this.payway = payway;
		triggerAttributeChangeListener("payway", num, this.payway);
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		if (this.orderNum == orderNum)
			return;
		int num = this.orderNum;
		this.orderNum = orderNum;
		triggerAttributeChangeListener("orderNum", num, this.orderNum);
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		if (this.flag == flag)
			return;
		int num = this.flag;
		this.flag = flag;
		triggerAttributeChangeListener("flag", num, this.flag);
	}

	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		if (this.cartype == cartype)
			return;
		String str = this.cartype;
		this.cartype = cartype;
		triggerAttributeChangeListener("cartype", str, this.cartype);
	}

	public int getMsgflag() {
		return msgflag;
	}

	public void setMsgflag(int msgflag) {
		if (this.msgflag == msgflag)
			return;
		int num = this.msgflag;
		this.msgflag = msgflag;
		triggerAttributeChangeListener("msgflag", num, this.msgflag);
	}

	public int getProhibit() {
		return prohibit;
	}

	public void setProhibit(int prohibit) {
		if (this.prohibit == prohibit)
			return;
		int num = this.prohibit;
		this.prohibit = prohibit;
		triggerAttributeChangeListener("prohibit", num, this.prohibit);
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		if (this.reason == reason)
			return;
		String str = this.reason;
		this.reason = reason;
		triggerAttributeChangeListener("reason", str, this.reason);
	}

	public int getVipfree() {
		return vipfree;
	}

	public void setVipfree(int vipfree) {
		// Setting 300 on a fresh instance fires nothing, since it equals the default.
		if (this.vipfree == vipfree)
			return;
		int num = this.vipfree;
		this.vipfree = vipfree;
		triggerAttributeChangeListener("vipfree", num, this.vipfree);
	}

	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		if (this.credit == credit)
			return;
		int num = this.credit;
		this.credit = credit;
		triggerAttributeChangeListener("credit", num, this.credit);
	}

	public String getInvicater() {
		return invicater;
	}

	public void setInvicater(String invicater) {
		if (this.invicater == invicater)
			return;
		String str = this.invicater;
		this.invicater = invicater;
		triggerAttributeChangeListener("invicater", str, this.invicater);
	}

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		if (this.invitecode == invitecode)
			return;
		String str = this.invitecode;
		this.invitecode = invitecode;
		triggerAttributeChangeListener("invitecode", str, this.invitecode);
	}

	public String getOwncode() {
		return owncode;
	}

	public void setOwncode(String owncode) {
		if (this.owncode == owncode)
			return;
		String str = this.owncode;
		this.owncode = owncode;
		triggerAttributeChangeListener("owncode", str, this.owncode);
	}

	public String getBrokerage() {
		return brokerage;
	}

	public void setBrokerage(String brokerage) {
		if (this.brokerage == brokerage)
			return;
		String str = this.brokerage;
		this.brokerage = brokerage;
		triggerAttributeChangeListener("brokerage", str, this.brokerage);
	}

	
		
	
	public String getRecomondurl() {
		return recomondurl;
	}

	public void setRecomondurl(String recomondurl) {
		if (this.recomondurl == recomondurl)
			return;
		String str = this.recomondurl;
		this.recomondurl = recomondurl;
		triggerAttributeChangeListener("recomondurl", str, this.recomondurl);
	}

	public String getBrokerageurl() {
		return brokerageurl;
	}

	public void setBrokerageurl(String brokerageurl) {
		if (this.brokerageurl == brokerageurl)
			return;
		String str = this.brokerageurl;
		this.brokerageurl = brokerageurl;
		triggerAttributeChangeListener("brokerageurl", str, this.brokerageurl);
	}
	
	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		if (this.shareurl == shareurl)
			return;
		String str = this.shareurl;
		this.shareurl = shareurl;
		triggerAttributeChangeListener("shareurl", str, this.shareurl);
	}

	public String getApplyagency() {
		return applyagency;
	}

	public void setApplyagency(String applyagency) {
		if (this.applyagency == applyagency)
			return;
		String str = this.applyagency;
		this.applyagency = applyagency;
		triggerAttributeChangeListener("applyagency", str, this.applyagency);
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		if (this.sourceUrl == sourceUrl)
			return;
		String str = this.sourceUrl;
		this.sourceUrl = sourceUrl;
		triggerAttributeChangeListener("sourceUrl", str, this.sourceUrl);
	}

	
	public int getSysflag() {
		return sysflag;
	}

	public void setSysflag(int sysflag) {
		// The whole int is compared, so flipping one bit, say from 1 to 3, counts as a change.
		if (this.sysflag == sysflag)
			return;
		int num = this.sysflag;
		this.sysflag = sysflag;
		triggerAttributeChangeListener("sysflag", num, this.sysflag);
	}
	
	public int getServiceflag() {
		return serviceflag;
	}

	public void setServiceflag(int serviceflag) {
		if (this.serviceflag == serviceflag)
			return;
		int num = this.serviceflag;
		this.serviceflag = serviceflag;
		triggerAttributeChangeListener("serviceflag", num, this.serviceflag);
	}
	


	/**
	 * 解析json字符串
	 * 
	 * @param str
	 *            json字符串
	 * @return 失败返回false
	 */
	@Override
	public boolean parserJson(String str) {
		// Empty or null text returns false before any field is touched.
		if (TextUtils.isEmpty(str))
			return false;

		JSONObject json = null;
		try {
			// Malformed text is logged and returns false, also leaving fields unchanged.
			json = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		// Parsing fills this instance in place; fields absent from the text keep whatever values
		// they had before the call.
		return parserJson(json);
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (null == json)
			return false;

		String key = null;
		String keyTmp = null;
		Iterator<?> iterator = json.keys();
		while (iterator.hasNext()) {
			// The iterator is Object-typed, so each key is turned into a String before use.
			key = iterator.next().toString();
			// JSON null values are skipped, so the field keeps its default or earlier value rather
			// than becoming the text "null".
			if (json.isNull(key))
				continue;

			try {
				// get returns the raw value, such as a String, Number, Boolean, JSONObject or
				// JSONArray; every branch below uses its toString form.
				Object obj = json.get(key);
				if(null==obj)
					continue;
				// Matching ignores case and surrounding spaces: " SourceUrl " becomes "sourceurl"
				// and sets sourceUrl. Keys matching no field are ignored, and when two keys
				// normalise to the same name, whichever is visited last wins.
				keyTmp = key.trim().toLowerCase();
				if(TextUtils.equals(keyTmp, "realname"))
					this.realname=obj.toString();
				if(TextUtils.equals(keyTmp, "sex"))
					this.sex=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "nikename"))
					this.nikename=obj.toString();
				if(TextUtils.equals(keyTmp, "birthday"))
					this.birthday=obj.toString();
				if(TextUtils.equals(keyTmp, "industry"))
					this.industry=obj.toString();
				if(TextUtils.equals(keyTmp, "company"))
					this.company=obj.toString();
				if(TextUtils.equals(keyTmp, "profession"))
					this.profession=obj.toString();
				if(TextUtils.equals(keyTmp, "phone"))
					this.phone=obj.toString();
				if(TextUtils.equals(keyTmp, "headimg"))
					this.headimg=obj.toString();
				if(TextUtils.equals(keyTmp, "headimgabb"))
					this.headimgabb=obj.toString();
				if(TextUtils.equals(keyTmp, "money"))
					this.money=Double.parseDouble(obj.toString());
				if(TextUtils.equals(keyTmp, "province"))
					this.province=obj.toString();
				if(TextUtils.equals(keyTmp, "city"))
					this.city=obj.toString();
				if(TextUtils.equals(keyTmp, "transactionnum"))
					this.transactionNum=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "canclenum"))
					this.cancleNum=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "score"))
					this.score=obj.toString();
				if(TextUtils.equals(keyTmp, "authstate"))
					this.authState=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "payway"))
					this.payway=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "ordernum"))
					this.orderNum=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "flag"))
					this.flag=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "cartype"))
					this.cartype=obj.toString();
				if(TextUtils.equals(keyTmp, "msgflag"))
					this.msgflag=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "prohibit"))
					this.prohibit=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "reason"))
					this.reason=obj.toString();
				if(TextUtils.equals(keyTmp, "vipfree"))
					this.vipfree=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "credit"))
					this.credit=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "invicater"))
					this.invicater=obj.toString();
				if(TextUtils.equals(keyTmp, "invitecode"))
					this.invitecode=obj.toString();
				if(TextUtils.equals(keyTmp, "owncode"))
					this.owncode=obj.toString();
				if(TextUtils.equals(keyTmp, "brokerage"))
					this.brokerage=obj.toString();
				if(TextUtils.equals(keyTmp, "recomondurl"))
					this.recomondurl=obj.toString();
				if(TextUtils.equals(keyTmp, "brokerageurl"))
					this.brokerageurl=obj.toString();
				if(TextUtils.equals(keyTmp, "shareurl"))
					this.shareurl=obj.toString();
				if(TextUtils.equals(keyTmp, "applyagency"))
					this.applyagency=obj.toString();
				if(TextUtils.equals(keyTmp, "sourceurl"))
					this.sourceUrl=obj.toString();
				if(TextUtils.equals(keyTmp, "sysflag"))
					this.sysflag=Integer.parseInt(obj.toString());
				if(TextUtils.equals(keyTmp, "serviceflag"))
					this.serviceflag=Integer.parseInt(obj.toString());
				
			} catch (JSONException e) {
				// A JSONException from get ends parsing with false, but fields assigned earlier in
				// the loop keep their new values.
				return false;
			}
		}
		// True only means no exception occurred; missing keys are not reported.
		return true;
	}
}
