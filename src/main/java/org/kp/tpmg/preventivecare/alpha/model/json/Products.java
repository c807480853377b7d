/*
 * Holds one product record for Gson: package and product type, title, description, due date,
 * content indicator and last outreach date, all as strings. Every field except mrn carries
 * @Expose. A Gson instance set to require that annotation therefore reads and writes only those
 * fields, never mrn.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Products implements Serializable {
	 public static final long serialVersionUID = 1L;
	
	 public String mrn;
	 
	 @Expose
		@SerializedName("packageType")
		public String packageType;
		@Expose
		@SerializedName("dueDate")
		public String dueDate;
		@Expose
		@SerializedName("productType")
		public String productType;
		@Expose
		@SerializedName("productTitle")
		public String productTitle;
	 
		/**
		 * Returns the raw string from the payload; any date parsing is left to the caller.
		 */
		public String getDueDate() {
			return dueDate;
		}

		public String getMrn() {
			return mrn;
		}

		public String getPackageType() {
			return packageType;
		}

		public String getProductTitle() {
			return productTitle;
		}

		public String getProductType() {
			return productType;
		}



		public void setDueDate(String dueDate) {
			this.dueDate = dueDate;
		}

		public void setMrn(String mrn) {
			this.mrn = mrn;
		}

		public void setPackageType(String packageType) {
			this.packageType = packageType;
		}

		public void setProductTitle(String productTitle) {
			this.productTitle = productTitle;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		/**
		 * These three fields have getters but no setters. As public fields, Gson fills them by
		 * reflection, and other code assigns them directly.
		 */
		@Expose
		@SerializedName("contentIndicator")
		public String contentIndicator;
		@Expose
		@SerializedName("lastOutreachDate")
		public String lastOutreachDate;
		@Expose
		@SerializedName("productDesc")
		public String productDesc;

		public String getContentIndicator() {
			return contentIndicator;
		}

		public String getLastOutreachDate() {
			return lastOutreachDate;
		}

		public String getProductDesc() {
			return productDesc;
		}
}
