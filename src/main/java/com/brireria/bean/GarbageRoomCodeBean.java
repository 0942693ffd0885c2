/*
 * Holds a message, an int status, a bind flag and one DataBean describing a room. The DataBean
 * covers its no, address, coordinates, xiaoquName and xiaoquAddress, four *_Garbage text fields,
 * room id and type name, bind date, and committee and street names. Only the nested DataBean
 * implements Serializable, so serializing the outer object fails while a DataBean on its own can
 * be serialized. Nothing is computed or validated here.
 */
package com.brireria.bean;

import java.io.Serializable;

public class GarbageRoomCodeBean {

	private String msg;
	private int status;
	/**
	 * Defaults to false; its getter is isIsBind, which under JavaBeans naming exposes a property
	 * called isBind.
	 */
	private boolean isBind;
	/**
	 * Null until setData is called. It is set separately from isBind, so one value does not depend
	 * on the other.
	 */
	private DataBean data;

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isIsBind() {
		return this.isBind;
	}

	public void setIsBind(boolean isBind) {
		this.isBind = isBind;
	}

	public DataBean getData() {
		return this.data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean implements Serializable {

		private String no;
		private String address;
		/**
		 * Longitude and latitude are ints, so only whole values fit. A double passed in needs an
		 * explicit cast, which drops the fraction, e.g. (int) 121.47 is 121.
		 */
		private int longitude;
		private int latitude;
		private String xiaoquName;
		private String xiaoquAddress;
		private String khs_Garbage;
		private String yh_Garbage;
		private String g_Garbage;
		private String s_Garbage;
		private int roomId;
		private String roomTypeName;
		/**
		 * Kept as plain text; no date parsing or format check happens here.
		 */
		private String bindDate;
		private String committeeName;
		private String streetName;

		public String getNo() {
			return this.no;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public String getAddress() {
			return this.address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public int getLongitude() {
			return this.longitude;
		}

		public void setLongitude(int longitude) {
			this.longitude = longitude;
		}

		public int getLatitude() {
			return this.latitude;
		}

		public void setLatitude(int latitude) {
			this.latitude = latitude;
		}

		public String getXiaoquName() {
			return this.xiaoquName;
		}

		public void setXiaoquName(String xiaoquName) {
			this.xiaoquName = xiaoquName;
		}

		public String getXiaoquAddress() {
			return this.xiaoquAddress;
		}

		public void setXiaoquAddress(String xiaoquAddress) {
			this.xiaoquAddress = xiaoquAddress;
		}

		public String getKhs_Garbage() {
			return this.khs_Garbage;
		}

		public void setKhs_Garbage(String khs_Garbage) {
			this.khs_Garbage = khs_Garbage;
		}

		public String getYh_Garbage() {
			return this.yh_Garbage;
		}

		public void setYh_Garbage(String yh_Garbage) {
			this.yh_Garbage = yh_Garbage;
		}

		public String getG_Garbage() {
			return this.g_Garbage;
		}

		public void setG_Garbage(String g_Garbage) {
			this.g_Garbage = g_Garbage;
		}

		public String getS_Garbage() {
			return this.s_Garbage;
		}

		public void setS_Garbage(String s_Garbage) {
			this.s_Garbage = s_Garbage;
		}

		public int getRoomId() {
			return this.roomId;
		}

		public void setRoomId(int roomId) {
			this.roomId = roomId;
		}

		public String getRoomTypeName() {
			return this.roomTypeName;
		}

		public void setRoomTypeName(String roomTypeName) {
			this.roomTypeName = roomTypeName;
		}

		public String getBindDate() {
			return this.bindDate;
		}

		public void setBindDate(String bindDate) {
			this.bindDate = bindDate;
		}

		public String getCommitteeName() {
			return this.committeeName;
		}

		public void setCommitteeName(String committeeName) {
			this.committeeName = committeeName;
		}

		public String getStreetName() {
			return this.streetName;
		}

		public void setStreetName(String streetName) {
			this.streetName = streetName;
		}
	}
}
