/*
 * Holds the response to the grab-order details request: status and message from the base entity
 * plus one GrabOrderInfo. parserJson fills status and message from matching keys and hands a
 * results object to the existing GrabOrderInfo, which fills itself in place.
 */
package com.bx.bx_tld.entity.main;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*** 获取抢单详情
 *
 *
 *   返回参数
 * status,int,处理状态
 * message,string,返回提示语
 * needname，人名，有可能收件人，有可能是发件人
 * address地址详情，一个以上的列表，第一个为发货地址，其他地址为收件人地址
 * [
 * address详细地址，string
 * province省，数字
 * city市，数字
 * area区，数字
 * longitude经度
 * dimension纬度
 * ]
 * mileage里程数
 * sendtime发货时间，精确到分即可
 * orderid订单id
 * payway支付方式，0为货到付款，1为已付款，2为其他
 * money付款金额
 * type业务类型，1为快递，2为餐饮，
 * appointime预约时间
 * note订单留言
 */
public class GetGrabOrderInfoService extends ServiceBaseEntity  {


	//抢单信息
	private GrabOrderInfo results;


	public GetGrabOrderInfoService() {
		// These defaults stand until a parsed response supplies status or message, so an empty or
		// unparsable reply keeps this status and the 获取失败 message.
		status = "4203005";
		message = "获取失败";
		results = new GrabOrderInfo();
	}

	public GrabOrderInfo getResults() {
		return results;
	}

	public void setResults(GrabOrderInfo results) {
		if(this.results == results)
			return;
		GrabOrderInfo oldValue = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", oldValue, this.results);
	}


	@Override
	public boolean parserJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if(jsonObject == null)
			return false;
		try {
			Iterator<?> it = jsonObject.keys();
			while (it.hasNext()) {
				String key = it.next().toString();
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object object = jsonObject.get(key);
				if (object == null) {
					continue;
				}
				key= key.trim().toLowerCase();

				if (TextUtils.equals(key, "status"))
					status = object.toString();
				if (TextUtils.equals(key, "message"))
					message = object.toString();
				// A results value that is not an object, such as an array or a string, is ignored.
				// The return value of results.parserJson is not checked, so a bad inner payload
				// still lets this method return true.
				if (TextUtils.equals(key, "results") && object instanceof JSONObject)
				{
					JSONObject jresult = (JSONObject)object;
					results.parserJson(jresult);
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
