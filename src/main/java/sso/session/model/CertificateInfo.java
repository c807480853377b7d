/*
 * Carries the trusted CN and O lists, both null until set, which
 * CertificateStore.storeCertificateInfo hands to ApiConstants by reference.
 */
package sso.session.model;

import java.util.ArrayList;

public class CertificateInfo {
	
	public ArrayList<String> cnValues;
	public ArrayList<String> orgValues;
	public ArrayList<String> getCnValues() {
		return cnValues;
	}
	public ArrayList<String> getOrgValues() {
		return orgValues;
	}
	public void setCnValues(ArrayList<String> cnValues) {
		this.cnValues = cnValues;
	}
	public void setOrgValues(ArrayList<String> orgValues) {
		this.orgValues = orgValues;
	}
	
	

}
