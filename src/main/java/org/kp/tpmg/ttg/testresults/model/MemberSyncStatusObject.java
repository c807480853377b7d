/*
 * Pairs one member's MRN with a download status, both kept as public strings with plain getters
 * and setters. The status is free text, so no set of allowed values is enforced here.
 */
package org.kp.tpmg.ttg.testresults.model;

/**
 * Pojo holding a member's download status for Test results
 */
public class MemberSyncStatusObject{
			public String memberMrn;
			public String downloadedStatus;
			
			public String getDownloadedStatus() {
				return downloadedStatus;
			}
			public String getMemberMrn() {
				return memberMrn;
			}
			public void setDownloadedStatus(String downloadedStatus) {
				this.downloadedStatus = downloadedStatus;
			}
			public void setMemberMrn(String memberMrn) {
				this.memberMrn = memberMrn;
			}
			
}
