/*
 * X509TrustManager for server certificates. The chain must first pass the default platform trust
 * manager built from the given KeyStore. At least one certificate in it must then have a subject
 * CN and O matching ApiConstants.trustedCommonNames and ApiConstants.trustedOrganizations.
 * Accepted issuers also come from that delegate.
 */
package sso.session;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.common.AppLogger;
import sso.session.util.StringUtils;

public class KeyStoreTrustManager implements X509TrustManager {
	public X509TrustManager delegate;

	/**
	 * If getInstance or init throws, the message is logged and an IllegalStateException is thrown,
	 * so no instance is built without a delegate.
	 */
	public KeyStoreTrustManager(final KeyStore keyStore) {
		
		try {
			final TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Uses the KeyStore passed in; per the JSSE contract, a null KeyStore makes the
			// factory fall back to the default system trust store.
			trustManagerFactory.init(keyStore);
			final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			// An empty array is turned into NoSuchAlgorithmException, so it takes the same
			// log-and-wrap path as a missing algorithm.
			if (trustManagers.length == 0) {
				throw new NoSuchAlgorithmException("Trust manager not available");
			}

			delegate = findX509TrustManager(trustManagerFactory);
			// Neither catch below handles this IllegalStateException, so it leaves the constructor
			// without being logged.
			if (delegate == null) {
				throw new IllegalStateException("Couldn't find X509TrustManager");
			}
		} catch (NoSuchAlgorithmException e) {
			AppLogger.exception(e.getMessage());
			throw new IllegalStateException(e);
		} catch (KeyStoreException e) {
			AppLogger.exception(e.getMessage());
			throw new IllegalStateException(e);
		}
		
	}

	/**
	 * Returns the first X509TrustManager in the factory's order, or null if there is none.
	 */
	public X509TrustManager findX509TrustManager(TrustManagerFactory tmf) {
		
		TrustManager tms[] = tmf.getTrustManagers();
		for (int i = 0; i < tms.length; i++) {
			if (tms[i] instanceof X509TrustManager) {
				return (X509TrustManager) tms[i];
			}
		}

		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

	}

	@Override
	public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
	
		try {
			// Standard path and validity checks run first; the name match below is only reached if
			// the delegate accepts the chain.
			delegate.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			throw e;
		} catch (Exception e) {
			throw new CertificateException(e);
		}
		
		
		
		// The chain is accepted only if one certificate's CN and O match the trusted names
		boolean trustedCertificate = false;
		// A match on any certificate in the chain accepts it, not just on the first; an empty
		// chain skips the loop and is rejected below.
		for (int ileCa = 0; ileCa < chain.length && trustedCertificate == false; ileCa++) {
			X509Certificate cert = chain[ileCa];
		
			CertificateDetails certInfo = new CertificateDetails();
			certInfo.readFromCertificate(cert);
			// A certificate lacking either a CN or an O can never match, so it is skipped.
			if(certInfo.commonNames.size() > 0 && certInfo.organizations.size() > 0){
				
				// Requires CertificateStore.storeCertificateInfo to have run first; a null list
				// throws NullPointerException here, outside the try block.
				for (String trustedcName : ApiConstants.trustedCommonNames) {
					
					// Each name is tried with StringUtils.checkforPartofName and with exact
					// contains, both as given and upper-cased in Locale.US; a trusted "host"
					// therefore matches a CN of "HOST" through the last test.
					if (StringUtils.checkforPartofName(certInfo.commonNames, trustedcName)
							|| StringUtils.checkforPartofName(certInfo.commonNames, trustedcName.toUpperCase(Locale.US))
							|| certInfo.commonNames.contains(trustedcName)
							|| certInfo.commonNames.contains(trustedcName.toUpperCase(Locale.US))) {
						for (String trustedOrg : ApiConstants.trustedOrganizations) {
							if (StringUtils.checkforPartofName(certInfo.organizations, trustedOrg) 
									|| StringUtils.checkforPartofName(certInfo.organizations, trustedOrg.toUpperCase(Locale.US))
									|| certInfo.organizations.contains(trustedOrg)
									|| certInfo.organizations.contains(trustedOrg.toUpperCase(Locale.US))) {
								trustedCertificate = true;
								// Ends the organization loop; the check below ends the common-name
								// loop, and the outer loop condition stops at the next
								// certificate.
								break;
							}
						}
					}
					if (trustedCertificate) {
						break;
					}
				}
			}
		}

		if (!trustedCertificate) {
			throw new java.security.cert.CertificateException("Service API host could not be trusted.");
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
			return delegate.getAcceptedIssuers();
	}
}
