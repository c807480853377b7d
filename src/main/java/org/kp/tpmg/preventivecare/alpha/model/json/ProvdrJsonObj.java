/*
 * Describes one provider as read from JSON by Jackson: name parts, title, contact and page links,
 * identifiers, specialty, a nested department object and a display order. Four public fields carry
 * no @JsonProperty, including the nested member info object. Jackson still maps them under their
 * own field names, because it detects public fields automatically. Unknown keys are dropped on
 * read, and the accessors only read or assign, with no checks on any value.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProvdrJsonObj implements Serializable {
 
   public static final long serialVersionUID = 1L;
 	 
 	 @JsonProperty("firstName")
 	 public String firstName;
 		 
 	 /**
 	  * Unannotated but public, so Jackson maps it to the key "middleName".
 	  */
 	 public String middleName;
 	 
 	 @JsonProperty("lastName")
 	 public String lastName;
 	
 	 @JsonProperty("title")
 	 public String title;
 	 
 	 @JsonProperty("emailAddress")
 	 public String emailAddress;
 	
 	 @JsonProperty("homePageUrl")
 	 public String homePageUrl;
 	 
 	 @JsonProperty("imageUrl")
 	 public String imageUrl;
 	 
 	 @JsonProperty("linkage")
 	 public String linkage;
 	 
 	 @JsonProperty("displayName")
 	 public String displayName;
 	 
 	 /**
 	  * Kept as text, so identifiers with leading zeros such as "0042" keep them.
 	  */
 	 @JsonProperty("resourceId")
	 public String resourceId;
     	 
 	 @JsonProperty("nuid")
 	 public String nuid;
 	
 	 @JsonProperty("specialtyName")
 	 public String specialtyName;
 		
 	 /**
 	  * Nested object parsed by the rules of its own class; null when the key is absent or null.
 	  */
 	 @JsonProperty("department")
 	 public ApptDeptJsonObj department;
 	
 	 /**
 	  * Like middleName, mapped by its field name "racfId" even though it lacks an annotation.
 	  */
 	 public String racfId;
 	
 	
 	 /**
 	  * Unannotated, so the JSON key it binds to is exactly "memberInfoObj".
 	  */
 	 public MbrInfoJsonObj memberInfoObj;
 	 
 	 /**
 	  * Held as a string; Jackson's default coercion turns a numeric JSON value into its text form
 	  * here.
 	  */
 	 public String member;
 	 
 	 

 	public String getFirstName() {
		return firstName;
	}

 	 public String getMiddleName()
 	 {
 		 return middleName; 
 	 }
 	
 	 public String getLastName()
 	 {
 		 return lastName;
 	 }
 	 
 	public String getEmailAddress() {
		return emailAddress;
	}
 
 	 public String getTitle()
 	 {
 		 return title;
 	 }
 	 
 	 public String getHomePageUrl()
 	 {
 		 return homePageUrl;
 	 }
 	
 	 public String getImageUrl()
 	 {
 		 return imageUrl;
 	 }
 	 
 	 public String getLinkage()
 	 {
 		 return linkage;
 	 }
 	
    public String getDisplayName()
 	 {
 		 return displayName;
 	 }
 	 
    public String getResourceId()
	 {
		 return resourceId;
	 }
    
	 public String getNuid()
 	 {
 		 return nuid;
 	 }
 	 
 	 public String getSpecialtyName()
 	 {
 		 return specialtyName;
 	 }
 	 
 	 
 	public ApptDeptJsonObj getDepartment() {
		return department;
	} 

 	 public String getRacfId() {
 		return racfId;
 	}	

 	 public MbrInfoJsonObj getMemberInfoObj()
	 {
		 return memberInfoObj;
	 }
	 
	 public String getMember()
	 {
		 return member;
	 }

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	
	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLinkage(String linkage) {
		this.linkage = linkage;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setNuid(String nuid) {
		this.nuid = nuid;
	}

	public void setSpecialtyName(String specialtyName) {
		this.specialtyName = specialtyName;
	}

	public void setDepartment(ApptDeptJsonObj department) {
		this.department = department;
	}

	public void setRacfId(String racfId) {
		this.racfId = racfId;
	}

	public void setMemberInfoObj(MbrInfoJsonObj memberInfoObj) {
		this.memberInfoObj = memberInfoObj;
	}

	public void setMember(String member) {
		this.member = member;
	}
		 

	/**
	 * Has a setter but no getter, and Jackson still reads and writes it through the public
	 * annotated field. As a primitive int, an absent key reads as 0, whereas ProviderJsonObj keeps
	 * null in the same case.
	 */
	@JsonProperty("displayOrder")
	public int displayOrder;

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
}
