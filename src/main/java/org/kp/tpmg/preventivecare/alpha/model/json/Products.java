package org.kp.tpmg.preventivecare.alpha.model.json;

import e.e.d.x.a;
import e.e.d.x.c_2;

import java.io.Serializable;

/**
 * Has a fixed serialVersionUID, and changing it breaks reading previously serialized instances.
 */
public class Products implements Serializable {
	 public static final long serialVersionUID = 1L;
	
	 /**
	  * Carries neither of the annotations the other fields use. Do not expect it to be handled
	  * alongside them wherever those annotations are read.
	  */
	 public String mrn;
	 
	 @a
		@c_2("packageType")
		public String packageType;
		@a
		@c_2("dueDate")
		public String dueDate;
		@a
		@c_2("productType")
		public String productType;
		@a
		@c_2("productTitle")
		public String productTitle;
	 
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

		@a
		@c_2("contentIndicator")
		public String contentIndicator;
		@a
		@c_2("lastOutreachDate")
		public String lastOutreachDate;
		@a
		@c_2("productDesc")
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
