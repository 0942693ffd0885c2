/*
 * Carries an analysis result made of a message, an int status and one ResultBean. The ResultBean
 * holds the current company name, dry and wet totals for weight, bucket and packet, qualified and
 * unqualified point counts and rates, and two lists of dated detail rows, one wet and one dry. The
 * wet and dry row classes have identical fields and accessors but are separate types, so a list of
 * one cannot be passed to the other's setter. None of these classes implements Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException. Rates and counts
 * are stored as supplied; nothing is derived.
 */
package com.brireria.bean;

import java.util.List;

public class FindJobAnalysisBean {

	private String msg;
	private int status;
	/**
	 * Null until setResult is called, so readers must check it before reaching the totals or the
	 * detail lists.
	 */
	private ResultBean result;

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

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {

		/**
		 * TotalDryWeight and TotalDryGarbageWeight, and the matching wet pair, are separate fields
		 * with their own accessors; a value set on one is not copied to the other.
		 */
		private double TotalDryWeight;
		private double TotalWetWeight;
		/**
		 * Packet totals are int while bucket and weight totals are double, so packet totals cannot
		 * carry fractions.
		 */
		private int TotalWetGarbagePacket;
		private int TotalDryGarbagePacket;
		private double TotalDryGarbageWeight;
		/**
		 * The Qulified spelling is part of the field and accessor names, so callers must use that
		 * exact spelling. The per-type rates are int, while TotalQulifiedPointRate is double.
		 */
		private int TotalWetQulifiedPointRate;
		private int TotalWetQualifiedPointCount;
		private int TotalDryQulifiedPointRate;
		/**
		 * Fields spelled Qualified and Qulified exist side by side as distinct fields.
		 * TotalWetUnQualifiedPointCount here and TotalWetUnQulifiedPointCount, declared further
		 * down, hold independent values, each reached only through its own getter.
		 */
		private int TotalWetUnQualifiedPointCount;
		private int TotalDryQualifiedPointCount;
		private int TotalDryUnQualifiedPointCount;
		private double TotalWetGarbageWeight;
		private double TotalWetGarbageBucket;
		private double TotalDryGarbageBucket;
		private String CurrentCompanyName;
		/**
		 * The overall point counts are double, while the per-type dry and wet point counts are
		 * int, and the overall ones are not derived from the per-type ones.
		 */
		private double TotalQulifiedPointCount;
		private double TotalUnQulifiedPointCount;
		private double TotalQulifiedPointRate;
		/**
		 * Both detail lists are returned by reference from their getters and stay null until set.
		 */
		private List<WetGarbageDetailListBean> WetGarbageDetailList;
		private List<DryGarbageDetailListBean> DryGarbageDetailList;

		public double getTotalUnQulifiedPointCount() {
			return TotalUnQulifiedPointCount;
		}

		public void setTotalUnQulifiedPointCount(double TotalUnQulifiedPointCount) {
			this.TotalUnQulifiedPointCount = TotalUnQulifiedPointCount;
		}

		public int getTotalWetGarbagePacket() {
			return TotalWetGarbagePacket;
		}

		public void setTotalWetGarbagePacket(int TotalWetGarbagePacket) {
			this.TotalWetGarbagePacket = TotalWetGarbagePacket;
		}

		public double getTotalWetGarbageWeight() {
			return TotalWetGarbageWeight;
		}

		public void setTotalWetGarbageWeight(double TotalWetGarbageWeight) {
			this.TotalWetGarbageWeight = TotalWetGarbageWeight;
		}

		public double getTotalQulifiedPointRate() {
			return TotalQulifiedPointRate;
		}

		public void setTotalQulifiedPointRate(double TotalQulifiedPointRate) {
			this.TotalQulifiedPointRate = TotalQulifiedPointRate;
		}

		public int getTotalWetQulifiedPointRate() {
			return TotalWetQulifiedPointRate;
		}

		public void setTotalWetQulifiedPointRate(int TotalWetQulifiedPointRate) {
			this.TotalWetQulifiedPointRate = TotalWetQulifiedPointRate;
		}

		public String getCurrentCompanyName() {
			return CurrentCompanyName;
		}

		public void setCurrentCompanyName(String CurrentCompanyName) {
			this.CurrentCompanyName = CurrentCompanyName;
		}

		public double getTotalWetGarbageBucket() {
			return TotalWetGarbageBucket;
		}

		public void setTotalWetGarbageBucket(double TotalWetGarbageBucket) {
			this.TotalWetGarbageBucket = TotalWetGarbageBucket;
		}

		public int getTotalDryGarbagePacket() {
			return TotalDryGarbagePacket;
		}

		public void setTotalDryGarbagePacket(int TotalDryGarbagePacket) {
			this.TotalDryGarbagePacket = TotalDryGarbagePacket;
		}

		public double getTotalDryGarbageBucket() {
			return TotalDryGarbageBucket;
		}

		public void setTotalDryGarbageBucket(double TotalDryGarbageBucket) {
			this.TotalDryGarbageBucket = TotalDryGarbageBucket;
		}

		public double getTotalQulifiedPointCount() {
			return TotalQulifiedPointCount;
		}

		public void setTotalQulifiedPointCount(double TotalQulifiedPointCount) {
			this.TotalQulifiedPointCount = TotalQulifiedPointCount;
		}

		public int getTotalDryQulifiedPointRate() {
			return TotalDryQulifiedPointRate;
		}

		public void setTotalDryQulifiedPointRate(int TotalDryQulifiedPointRate) {
			this.TotalDryQulifiedPointRate = TotalDryQulifiedPointRate;
		}

		public double getTotalDryGarbageWeight() {
			return TotalDryGarbageWeight;
		}

		public void setTotalDryGarbageWeight(double TotalDryGarbageWeight) {
			this.TotalDryGarbageWeight = TotalDryGarbageWeight;
		}

		public double getTotalDryWeight() {
			return TotalDryWeight;
		}

		public void setTotalDryWeight(double TotalDryWeight) {
			this.TotalDryWeight = TotalDryWeight;
		}

		public double getTotalWetWeight() {
			return TotalWetWeight;
		}

		public void setTotalWetWeight(double TotalWetWeight) {
			this.TotalWetWeight = TotalWetWeight;
		}

		public int getTotalDryUnQualifiedPointCount() {
			return TotalDryUnQualifiedPointCount;
		}

		public void setTotalDryUnQualifiedPointCount(int TotalDryUnQualifiedPointCount) {
			this.TotalDryUnQualifiedPointCount = TotalDryUnQualifiedPointCount;
		}

		public int getTotalWetUnQualifiedPointCount() {
			return TotalWetUnQualifiedPointCount;
		}

		public void setTotalWetUnQualifiedPointCount(int TotalWetUnQualifiedPointCount) {
			this.TotalWetUnQualifiedPointCount = TotalWetUnQualifiedPointCount;
		}

		public int getTotalDryQualifiedPointCount() {
			return TotalDryQualifiedPointCount;
		}

		public void setTotalDryQualifiedPointCount(int TotalDryQualifiedPointCount) {
			this.TotalDryQualifiedPointCount = TotalDryQualifiedPointCount;
		}

		public int getTotalWetQualifiedPointCount() {
			return TotalWetQualifiedPointCount;
		}

		public void setTotalWetQualifiedPointCount(int TotalWetQualifiedPointCount) {
			this.TotalWetQualifiedPointCount = TotalWetQualifiedPointCount;
		}

		public int getTotalDryUnQulifiedPointCount() {
			return TotalDryUnQulifiedPointCount;
		}

		public void setTotalDryUnQulifiedPointCount(int TotalDryUnQulifiedPointCount) {
			this.TotalDryUnQulifiedPointCount = TotalDryUnQulifiedPointCount;
		}

		public int getTotalWetUnQulifiedPointCount() {
			return TotalWetUnQulifiedPointCount;
		}

		public void setTotalWetUnQulifiedPointCount(int TotalWetUnQulifiedPointCount) {
			this.TotalWetUnQulifiedPointCount = TotalWetUnQulifiedPointCount;
		}

		/**
		 * Declared after the accessors that use them; field order in Java has no effect on which
		 * field a getter reads.
		 */
		private int TotalDryUnQulifiedPointCount;
		private int TotalWetUnQulifiedPointCount;

		public List<WetGarbageDetailListBean> getWetGarbageDetailList() {
			return WetGarbageDetailList;
		}

		public void setWetGarbageDetailList(List<WetGarbageDetailListBean> WetGarbageDetailList) {
			this.WetGarbageDetailList = WetGarbageDetailList;
		}

		public List<DryGarbageDetailListBean> getDryGarbageDetailList() {
			return DryGarbageDetailList;
		}

		public void setDryGarbageDetailList(List<DryGarbageDetailListBean> DryGarbageDetailList) {
			this.DryGarbageDetailList = DryGarbageDetailList;
		}

		/**
		 * One dated wet-garbage entry. Every numeric field is int, so weight and bucket hold only
		 * whole numbers, unlike the double totals on ResultBean.
		 */
		public static class WetGarbageDetailListBean {

			private int Packet;
			private int Bucket;
			private int Weight;
			/**
			 * Defaults to false, so an entry that was never set reads as not qualified through
			 * isIsQulified.
			 */
			private boolean IsQulified;
			/**
			 * Kept as raw text; no parsing or format check happens here.
			 */
			private String Date;

			public boolean isIsQulified() {
				return IsQulified;
			}

			public void setIsQulified(boolean IsQulified) {
				this.IsQulified = IsQulified;
			}

			public int getBucket() {
				return Bucket;
			}

			public void setBucket(int Bucket) {
				this.Bucket = Bucket;
			}

			public int getWeight() {
				return Weight;
			}

			public void setWeight(int Weight) {
				this.Weight = Weight;
			}

			public String getDate() {
				return Date;
			}

			public void setDate(String Date) {
				this.Date = Date;
			}

			public int getPacket() {
				return Packet;
			}

			public void setPacket(int Packet) {
				this.Packet = Packet;
			}
		}

		/**
		 * Same fields and accessor names as WetGarbageDetailListBean but a distinct class, so a
		 * change to one class is not reflected in the other.
		 */
		public static class DryGarbageDetailListBean {

			private int Packet;
			private int Bucket;
			private int Weight;
			private boolean IsQulified;
			private String Date;

			public boolean isIsQulified() {
				return IsQulified;
			}

			public void setIsQulified(boolean IsQulified) {
				this.IsQulified = IsQulified;
			}

			public int getBucket() {
				return Bucket;
			}

			public void setBucket(int Bucket) {
				this.Bucket = Bucket;
			}

			public int getWeight() {
				return Weight;
			}

			public void setWeight(int Weight) {
				this.Weight = Weight;
			}

			public String getDate() {
				return Date;
			}

			public void setDate(String Date) {
				this.Date = Date;
			}

			public int getPacket() {
				return Packet;
			}

			public void setPacket(int Packet) {
				this.Packet = Packet;
			}
		}
	}
}
