/*
 * Stateless static string helpers: grouping digits in threes, splitting to and joining from lists,
 * formatting an int as a dotted IP, parsing URL query parameters, and making random lowercase
 * alphanumeric strings. parseQueryParams relies on getQueryString to cut out the text after the
 * question mark.
 */
package com.tornevel.eagle.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 字符串工具类
 * 
 * 
 */
public class StringUtils {

	/**
	 * @Title: StringUtils.java
	 * @Description: 将阿拉伯数字字符串转换为三位一隔的阿拉伯数字 ，如123456转换为123,456
	 * @param str
	 * @return String
	 */
	public static String formatThousands(String str) {
		// The digits are grouped from the right by reversing, cutting three-char chunks each
		// followed by a comma, and reversing back. For example "1234" becomes "4321", then
		// "432,1", and returns "1,234".
		StringBuilder buffer = new StringBuilder(str);
		buffer = buffer.reverse();
		String temp = "";
		for (int i = 0; i < buffer.length(); i++) {
			// Once fewer than three chars remain, the rest is appended and the loop stops. For
			// lengths divisible by three this leaves a trailing comma, as with "654,321," from
			// "123456", and the check below removes it.
			if ((i * 3 + 3) > buffer.length()) {
				temp = temp + buffer.substring(i * 3, buffer.length());
				break;
			}
			temp = temp + buffer.substring(i * 3, i * 3 + 3) + ",";
		}
		if (temp.endsWith(",")) {
			temp = temp.substring(0, temp.length() - 1);
		}
		buffer = new StringBuilder(temp);
		buffer = buffer.reverse();
		return buffer.toString();
	}

	/**
	 * @Description: 按正则拆分字符串为列表，任一参数为空时返回null
	 */
	public static List<String> splitToList(String inputString, String regex) {
		List<String> resultList = null;
		if (!TextUtils.isEmpty(inputString) && !TextUtils.isEmpty(regex)) {
			// regex is a regular expression, so "." must be escaped. String.split drops trailing
			// empty strings, so "a,b," split on "," gives [a, b].
			String[] orders = inputString.split(regex);
			if (orders != null) {
				resultList = new ArrayList<String>();
				for (String anOrder : orders) {
					resultList.add(anOrder);
				}
			}
		}
		return resultList;
	}

	/**
	 * @Description: 用分隔符拼接列表中的字符串，列表为null或分隔符为空时返回null
	 */
	public static String joinList(List<String> listString, String regex) {
		String result = null;
		if (listString != null && !TextUtils.isEmpty(regex)) {
			StringBuffer buff = new StringBuffer("");
			for (String anOrder : listString) {
				// The separator is added only once the buffer is non-empty, so leading empty
				// strings add none: ["", "a"] joined with "," gives "a".
				if (buff.toString().equals("")) {
					buff.append(anOrder);
				} else {
					buff.append(regex + anOrder);
				}
			}
			result = buff.toString();
		}
		return result;
	}

	/**
	 * @Description 将int转化为ip形式的字符串，格式为xxx.xxx.xxx.xxx
	 * @param i
	 * @return String
	 */
	public static String intToIpAddress(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
	}

	/**
	 * @Title: StringUtils.java
	 * @Description: 获取url中"?"之后的查询参数部分
	 * @param url
	 * @return String 查询参数字符串，没有时返回null
	 */
	private static String getQueryString(String url) {
		String trimUrl = url.trim();
		// Only the text between the first and second "?" is kept: "a?x=1?y=2" yields "x=1".
		String[] segmentArray = trimUrl.split("[?]");
		if (trimUrl.length() > 1 && segmentArray.length > 1) {
			String queryParameterString = segmentArray[1];
			if (queryParameterString != null) {
				return queryParameterString;
			}
		}
		return null;
	}

	/**
	 * @Title: StringUtils.java
	 * @Description: 从URL中解析出查询参数，并以HashMap返回
	 * @param url
	 * @return Map<String,String>
	 */
	public static Map<String, String> parseQueryParams(String url) {
		Map<String, String> reference = new HashMap<String, String>();
		String queryString = getQueryString(url);
		if (queryString != null) {
			String[] paramsArray = queryString.split("[&]");
			for (String param : paramsArray) {
				// For "a=1=2" only "1" is kept, and a bare key such as "b" maps to "". Empty
				// segments from "&&" are skipped, and a repeated key keeps its last value.
				String[] keyAndVauleArray = param.split("[=]");
				if (keyAndVauleArray.length > 1) {
					reference.put(keyAndVauleArray[0], keyAndVauleArray[1]);
				} else {
					if (!"".equals(keyAndVauleArray[0])) {
						reference.put(keyAndVauleArray[0], "");
					}
				}
			}
		}
		return reference;
	}

	/**
	 * @Title: StringUtils.java
	 * @Description: 从26个小写字母和10个数字中随机生成指定长度的字符串
	 * @param count
	 * @return String
	 */
	public static String randomAlphanumeric(int count) {
		// Each call creates a new Random and picks each char from the 36 letters and digits. A
		// count of zero or less returns "".
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		String saccourInt = "abcdefghijklmnopqrstuvwxyz0123456789";
		for (int i = 0; i < count; ++i) {
			int index = random.nextInt(saccourInt.length());
			sb.append(saccourInt.charAt(index));
		}
		return sb.toString();
	}
}
