package org.kp.tpmg.preventivecare.alpha.model;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailObj;

/**
 * Pairs one message detail with an int status code. statusCode reads 0 and sentMessageDetail reads
 * null until each is set.
 */
public class SentMessageDetailsWrapperClass {

	
		public MessageDetailObj sentMessageDetail;
		public int statusCode;
		/**
		 * @return the sentMessageDetail
		 */
		public MessageDetailObj getSentMessageDetail() {
			return sentMessageDetail;
		}
		/**
		 * @param sentMessageDetail the sentMessageDetail to set
		 */
		public void setSentMessageDetail(MessageDetailObj sentMessageDetail) {
			this.sentMessageDetail = sentMessageDetail;
		}
		/**
		 * @return the statusCode
		 */
		public int getStatusCode() {
			return statusCode;
		}
		/**
		 * @param statusCode the statusCode to set
		 */
		public void setStatusCode(int statusCode) {
			this.statusCode = statusCode;
		}
		
		
	}
