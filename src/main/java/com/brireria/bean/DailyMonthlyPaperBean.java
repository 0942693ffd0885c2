/*
 * Carries a report result made of an int status and one DataBean. The DataBean holds report-wide
 * totals for buckets, packets, counts and per-category quantities, three whole-number pass rates,
 * and a list of per-entity rows. Each row repeats the bucket, packet and count figures at entity
 * level and adds company identifiers, a name, a pickup-point id, a float pass rate and a qualified
 * flag. All three levels implement Serializable, so the whole tree serializes together as long as
 * the list implementation assigned does too. No class here computes or checks anything, and the
 * DataBean totals are stored as given rather than recomputed from the rows.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class DailyMonthlyPaperBean implements Serializable {

	/**
	 * Zero until set, so a freshly built bean cannot be told apart from one whose status was set
	 * to zero on purpose.
	 */
	private int status;
	/**
	 * Null until setData is called, so readers must check it before reaching the totals or the row
	 * list.
	 */
	private DataBean data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Fields with a leading capital and fields in lower camel case get the same style of accessor
	 * name, so an accessor name alone does not show the field's spelling; check the field itself
	 * before renaming it.
	 */
	public static class DataBean implements Serializable {

		private double TotalUnqualifiedBucket;
		/**
		 * The pass rates here are int, while the per-row PassRate is a float. Copying a row rate
		 * up needs an explicit cast, which drops the fraction, e.g. (int) 87.6f is 87.
		 */
		private int KitchenWastePassRate;
		private double TotalDryGarbagePacket;
		private double TotalKitchenWastePacket;
		private double totalKitchenGarbageQuantity;
		private int DryGarbagePassRate;
		private double totalWetGarbageQuantity;
		/**
		 * TotalWetCount and TotalWetGarbageCount are separate fields with separate accessors;
		 * setting one leaves the other at its previous value.
		 */
		private double TotalWetCount;
		/**
		 * Uses a capital Q, as in getTotalUnQualifiedCount and setTotalUnQualifiedCount, unlike
		 * TotalUnqualifiedBucket and TotalUnqualifiedPacket, which use a lower-case q.
		 */
		private double TotalUnQualifiedCount;
		private double totalDryGarbageQuantity;
		private double TotalKitchenWasteCount;
		/**
		 * A separate int alongside KitchenWastePassRate; each must be set on its own.
		 */
		private int FoodWastePassRate;
		private double TotalUnqualifiedPacket;
		private double TotalWetGarbageCount;
		private double TotalPacket;
		private double TotalDryGarbageCount;
		private double TotalBucket;
		private double TotalWetPacket;
		/**
		 * The getter returns this same reference, so adding or removing rows through it changes
		 * this bean; the field stays null until set.
		 */
		private List<JobInformationReportModelBean> jobInformationReportModel;

		public double getTotalUnqualifiedBucket() {
			return TotalUnqualifiedBucket;
		}

		public void setTotalUnqualifiedBucket(double TotalUnqualifiedBucket) {
			this.TotalUnqualifiedBucket = TotalUnqualifiedBucket;
		}

		public int getKitchenWastePassRate() {
			return KitchenWastePassRate;
		}

		public void setKitchenWastePassRate(int KitchenWastePassRate) {
			this.KitchenWastePassRate = KitchenWastePassRate;
		}

		public double getTotalDryGarbagePacket() {
			return TotalDryGarbagePacket;
		}

		public void setTotalDryGarbagePacket(double TotalDryGarbagePacket) {
			this.TotalDryGarbagePacket = TotalDryGarbagePacket;
		}

		public double getTotalKitchenWastePacket() {
			return TotalKitchenWastePacket;
		}

		public void setTotalKitchenWastePacket(double TotalKitchenWastePacket) {
			this.TotalKitchenWastePacket = TotalKitchenWastePacket;
		}

		public double getTotalKitchenGarbageQuantity() {
			return totalKitchenGarbageQuantity;
		}

		public void setTotalKitchenGarbageQuantity(double totalKitchenGarbageQuantity) {
			this.totalKitchenGarbageQuantity = totalKitchenGarbageQuantity;
		}

		public int getDryGarbagePassRate() {
			return DryGarbagePassRate;
		}

		public void setDryGarbagePassRate(int DryGarbagePassRate) {
			this.DryGarbagePassRate = DryGarbagePassRate;
		}

		public double getTotalWetGarbageQuantity() {
			return totalWetGarbageQuantity;
		}

		public void setTotalWetGarbageQuantity(double totalWetGarbageQuantity) {
			this.totalWetGarbageQuantity = totalWetGarbageQuantity;
		}

		public double getTotalWetCount() {
			return TotalWetCount;
		}

		public void setTotalWetCount(double TotalWetCount) {
			this.TotalWetCount = TotalWetCount;
		}

		public double getTotalUnQualifiedCount() {
			return TotalUnQualifiedCount;
		}

		public void setTotalUnQualifiedCount(double TotalUnQualifiedCount) {
			this.TotalUnQualifiedCount = TotalUnQualifiedCount;
		}

		public double getTotalDryGarbageQuantity() {
			return totalDryGarbageQuantity;
		}

		public void setTotalDryGarbageQuantity(double totalDryGarbageQuantity) {
			this.totalDryGarbageQuantity = totalDryGarbageQuantity;
		}

		public double getTotalKitchenWasteCount() {
			return TotalKitchenWasteCount;
		}

		public void setTotalKitchenWasteCount(double TotalKitchenWasteCount) {
			this.TotalKitchenWasteCount = TotalKitchenWasteCount;
		}

		public int getFoodWastePassRate() {
			return FoodWastePassRate;
		}

		public void setFoodWastePassRate(int FoodWastePassRate) {
			this.FoodWastePassRate = FoodWastePassRate;
		}

		public double getTotalUnqualifiedPacket() {
			return TotalUnqualifiedPacket;
		}

		public void setTotalUnqualifiedPacket(double TotalUnqualifiedPacket) {
			this.TotalUnqualifiedPacket = TotalUnqualifiedPacket;
		}

		public double getTotalWetGarbageCount() {
			return TotalWetGarbageCount;
		}

		public void setTotalWetGarbageCount(double TotalWetGarbageCount) {
			this.TotalWetGarbageCount = TotalWetGarbageCount;
		}

		public double getTotalPacket() {
			return TotalPacket;
		}

		public void setTotalPacket(double TotalPacket) {
			this.TotalPacket = TotalPacket;
		}

		public double getTotalDryGarbageCount() {
			return TotalDryGarbageCount;
		}

		public void setTotalDryGarbageCount(double TotalDryGarbageCount) {
			this.TotalDryGarbageCount = TotalDryGarbageCount;
		}

		public double getTotalBucket() {
			return TotalBucket;
		}

		public void setTotalBucket(double TotalBucket) {
			this.TotalBucket = TotalBucket;
		}

		public double getTotalWetPacket() {
			return TotalWetPacket;
		}

		public void setTotalWetPacket(double TotalWetPacket) {
			this.TotalWetPacket = TotalWetPacket;
		}

		public List<JobInformationReportModelBean> getJobInformationReportModel() {
			return jobInformationReportModel;
		}

		public void setJobInformationReportModel(List<JobInformationReportModelBean> jobInformationReportModel) {
			this.jobInformationReportModel = jobInformationReportModel;
		}

		/**
		 * One row per entity, with the same kinds of bucket, packet and count figures as the
		 * report totals plus identity fields.
		 */
		public static class JobInformationReportModelBean implements Serializable {

			/**
			 * The unqualified per-category counts and WetGarbageCount are int, while
			 * KitchenWasteCount, WetCount and DryGarbageCount are double. Arithmetic that mixes
			 * them promotes to double, so sum into a double to keep any fraction.
			 */
			private int UnqualifiedKitchenWasteCount;
			private double KitchenWastePacket;
			private double KitchenWasteCount;
			private double UnqualifiedPacket;
			private int UnqualifiedFoodWasteCount;
			private double WetCount;
			private int WetGarbageCount;
			private double WetPacket;
			private double TotalBucket;
			private double UnqualifiedBucket;
			private int UnqualifiedDryGarbageCount;
			private double TotalPacket;
			private double DryGarbagePacket;
			private double DryGarbageCount;
			/**
			 * CompanyParentId and companyType are ints, while CompanyCode and pickupPointId are
			 * Strings, so compare the pickup-point id with equals rather than ==.
			 */
			private int CompanyParentId;
			private String Name;
			private int companyType;
			private String CompanyCode;
			private String pickupPointId;
			/**
			 * A float, unlike the int pass rates on DataBean, so it keeps only about seven
			 * significant decimal digits.
			 */
			private float PassRate;
			private double UnQualifiedCount;
			/**
			 * Defaults to false, so a row on which setIsQualified was never called reads as not
			 * qualified.
			 */
			private boolean isQualified;

			public int getUnqualifiedKitchenWasteCount() {
				return UnqualifiedKitchenWasteCount;
			}

			public void setUnqualifiedKitchenWasteCount(int UnqualifiedKitchenWasteCount) {
				this.UnqualifiedKitchenWasteCount = UnqualifiedKitchenWasteCount;
			}

			public double getKitchenWastePacket() {
				return KitchenWastePacket;
			}

			public void setKitchenWastePacket(double KitchenWastePacket) {
				this.KitchenWastePacket = KitchenWastePacket;
			}

			public double getKitchenWasteCount() {
				return KitchenWasteCount;
			}

			public void setKitchenWasteCount(double KitchenWasteCount) {
				this.KitchenWasteCount = KitchenWasteCount;
			}

			public double getUnqualifiedPacket() {
				return UnqualifiedPacket;
			}

			public void setUnqualifiedPacket(double UnqualifiedPacket) {
				this.UnqualifiedPacket = UnqualifiedPacket;
			}

			public int getUnqualifiedFoodWasteCount() {
				return UnqualifiedFoodWasteCount;
			}

			public void setUnqualifiedFoodWasteCount(int UnqualifiedFoodWasteCount) {
				this.UnqualifiedFoodWasteCount = UnqualifiedFoodWasteCount;
			}

			public double getWetCount() {
				return WetCount;
			}

			public void setWetCount(double WetCount) {
				this.WetCount = WetCount;
			}

			public int getWetGarbageCount() {
				return WetGarbageCount;
			}

			public void setWetGarbageCount(int WetGarbageCount) {
				this.WetGarbageCount = WetGarbageCount;
			}

			public double getWetPacket() {
				return WetPacket;
			}

			public void setWetPacket(double WetPacket) {
				this.WetPacket = WetPacket;
			}

			public double getTotalBucket() {
				return TotalBucket;
			}

			public void setTotalBucket(double TotalBucket) {
				this.TotalBucket = TotalBucket;
			}

			public double getUnqualifiedBucket() {
				return UnqualifiedBucket;
			}

			public void setUnqualifiedBucket(double UnqualifiedBucket) {
				this.UnqualifiedBucket = UnqualifiedBucket;
			}

			public int getUnqualifiedDryGarbageCount() {
				return UnqualifiedDryGarbageCount;
			}

			public void setUnqualifiedDryGarbageCount(int UnqualifiedDryGarbageCount) {
				this.UnqualifiedDryGarbageCount = UnqualifiedDryGarbageCount;
			}

			public double getTotalPacket() {
				return TotalPacket;
			}

			public void setTotalPacket(double TotalPacket) {
				this.TotalPacket = TotalPacket;
			}

			public double getDryGarbagePacket() {
				return DryGarbagePacket;
			}

			public void setDryGarbagePacket(double DryGarbagePacket) {
				this.DryGarbagePacket = DryGarbagePacket;
			}

			public double getDryGarbageCount() {
				return DryGarbageCount;
			}

			public void setDryGarbageCount(double DryGarbageCount) {
				this.DryGarbageCount = DryGarbageCount;
			}

			public int getCompanyParentId() {
				return CompanyParentId;
			}

			public void setCompanyParentId(int CompanyParentId) {
				this.CompanyParentId = CompanyParentId;
			}

			public String getName() {
				return Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}

			public int getCompanyType() {
				return companyType;
			}

			public void setCompanyType(int companyType) {
				this.companyType = companyType;
			}

			public String getCompanyCode() {
				return CompanyCode;
			}

			public void setCompanyCode(String CompanyCode) {
				this.CompanyCode = CompanyCode;
			}

			public String getPickupPointId() {
				return pickupPointId;
			}

			public void setPickupPointId(String pickupPointId) {
				this.pickupPointId = pickupPointId;
			}

			public float getPassRate() {
				return PassRate;
			}

			public void setPassRate(float PassRate) {
				this.PassRate = PassRate;
			}

			public double getUnQualifiedCount() {
				return UnQualifiedCount;
			}

			public void setUnQualifiedCount(double UnQualifiedCount) {
				this.UnQualifiedCount = UnQualifiedCount;
			}

			/**
			 * Named isIsQualified because the field itself is isQualified; under JavaBeans
			 * introspection this is-getter together with setIsQualified exposes a boolean property
			 * named isQualified.
			 */
			public boolean isIsQualified() {
				return isQualified;
			}

			public void setIsQualified(boolean isQualified) {
				this.isQualified = isQualified;
			}
		}
	}
}
