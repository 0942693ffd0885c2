/*
 * Holds a status code, a message and a list of job rows. Each row carries community, pickup-point,
 * licence-plate and cleaning-time text, plus bucket and packet totals and unqualified amounts. The
 * outer class and the nested row class both implement Serializable, so an instance can go through
 * Java serialization as a whole as long as the List implementation assigned is serializable too.
 * Nothing is computed or checked here: callers fill the object through setters and read it back
 * through getters.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityJobsBean implements Serializable {

	private String msg;
	private int status;
	/**
	 * The getter returns this same reference, so edits made through it change this bean's
	 * contents; the field stays null until setList is called.
	 */
	private List<ListBean> list;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean implements Serializable{

		private int id;
		private String communityName;
		/**
		 * Bucket and packet amounts are doubles, so fractional values are kept, while id and
		 * garbageType hold only whole numbers.
		 */
		private double totalBucket;
		private double totalPacket;
		private int garbageType;
		/**
		 * Kept as raw text; nothing here parses it or checks it as a time.
		 */
		private String cleaningTime;
		private double unqualifiedBucket;
		private double unqualifiedPacket;
		private String licensePlate;
		private String pickupPointName;

		public String getLicensePlate() {
			return licensePlate;
		}

		public void setLicensePlate(String licensePlate) {
			this.licensePlate = licensePlate;
		}

		public double getUnqualifiedBucket() {
			return unqualifiedBucket;
		}

		public void setUnqualifiedBucket(double unqualifiedBucket) {
			this.unqualifiedBucket = unqualifiedBucket;
		}

		public String getCleaningTime() {
			return cleaningTime;
		}

		public void setCleaningTime(String cleaningTime) {
			this.cleaningTime = cleaningTime;
		}

		public double getUnqualifiedPacket() {
			return unqualifiedPacket;
		}

		public void setUnqualifiedPacket(double unqualifiedPacket) {
			this.unqualifiedPacket = unqualifiedPacket;
		}

		public double getTotalBucket() {
			return totalBucket;
		}

		public void setTotalBucket(double totalBucket) {
			this.totalBucket = totalBucket;
		}

		public String getPickupPointName() {
			return pickupPointName;
		}

		public void setPickupPointName(String pickupPointName) {
			this.pickupPointName = pickupPointName;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public double getTotalPacket() {
			return totalPacket;
		}

		public void setTotalPacket(double totalPacket) {
			this.totalPacket = totalPacket;
		}

		public int getGarbageType() {
			return garbageType;
		}

		public void setGarbageType(int garbageType) {
			this.garbageType = garbageType;
		}

		public String getCommunityName() {
			return communityName;
		}

		public void setCommunityName(String communityName) {
			this.communityName = communityName;
		}
	}
}
