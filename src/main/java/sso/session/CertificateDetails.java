/*
 * Reads the subject name of an X509Certificate into lists of common-name, organizational-unit and
 * organization values held in public fields. KeyStoreTrustManager makes one per chain certificate,
 * calls readFromCertificate, and then reads commonNames and organizations. The lists are null
 * until that call, and each call replaces them.
 */
package sso.session;

import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public class CertificateDetails {
	public String subjectDn;
	public ArrayList<String> commonNames;
	public ArrayList<String> organizationalUnits; 
	public ArrayList<String> organizations;
	public void readFromCertificate(X509Certificate cert) {
		
		java.security.Principal principal = cert.getSubjectDN();
		subjectDn = principal.getName();

		Principal issuerPrincipal = cert.getIssuerDN();
		String issuerDn = issuerPrincipal.getName();

		Date issuedOnDate = cert.getNotBefore();
		Date expiresOnDate = cert.getNotAfter();

		BigInteger serialNumber = cert.getSerialNumber();
		String sigAlgName = cert.getSigAlgName();

		X500Principal x500Principal = cert.getSubjectX500Principal();
		String x500Name = x500Principal.getName("RFC1779");

		// Collect the distinct CN, OU and O values of the subject name
		String[] buffer = subjectDn.split(",");
	    commonNames = new ArrayList<String>();
		organizationalUnits = new ArrayList<String>();
		organizations = new ArrayList<String>();
		for (int i = 0; i < buffer.length; i++) {
			// Splitting "CN=a,O=b,O=b" on commas and then on "=" gives commonNames [a] and
			// organizations [b]. Parts with no "=" give a one-element array and are skipped. Keys
			// are compared exactly and case-sensitively, and only tmpBuffer[1] is kept.
			String[] tmpBuffer = buffer[i].split("=");
			if (tmpBuffer.length > 1) {
				if ("CN".equals(tmpBuffer[0])) {
					if (!commonNames.contains(tmpBuffer[1])) {
						commonNames.add(tmpBuffer[1]);
					}
				} else if ("OU".equals(tmpBuffer[0])) {
					if (!organizationalUnits.contains(tmpBuffer[1])) {
						organizationalUnits.add(tmpBuffer[1]);
					}

				} else if ("O".equals(tmpBuffer[0])) {
					if (!organizations.contains(tmpBuffer[1])) {
						organizations.add(tmpBuffer[1]);
					}
				}
			}
		}
		
	}
	
	
}
