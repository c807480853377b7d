package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class PhpItemLearnMoreList. This java class contains the attributes of a PHP learn more item.
 */
@JsonIgnoreProperties(

	ignoreUnknown = true
)
public class PhpItemLearnMoreList implements Serializable {
	/** The Constant serialVersionUID. */
	public static final long serialVersionUID = 1L;

   /** The php item id. */
   @JsonProperty("phpItemId")
   public String phpItemId;


    /**
     * Gets the phpItemId.
     * @return phpItemId
     */
    public String getPhpItemId() {
      // Each field is declared beside its accessors. @JsonProperty on the public field sets the
      // key Jackson reads.
      return this.phpItemId;
    }
    
    /**
     * Sets the phpItemId.
     * @param phpItemId
     */
    public void setPhpItemId(String phpItemId) {
      this.phpItemId = phpItemId;
    }

   /** The title. */
   @JsonProperty("title")
   public String title;

   /**
    * Gets the title.
    *
    * @return the title
    */
   public String getTitle() {
      return this.title;
   }
   
   /**
    * Sets the title.
    *
    * @param title the new title
    */
   public void setTitle(String title) {
      // Stored as given, and may be null when "title" is absent.
      this.title = title;
   }

   /** The type. */
   @JsonProperty(

      value = "type"
   )
   public String type;

   /**
    * Gets the type.
    *
    * @return the type
    */
   public String getType() {
      return this.type;
   }
   
   /**
    * Sets the type.
    *
    * @param type the new type
    */
   public void setType(String type) {
      this.type = type;
   }

   /** The media. */
   @JsonProperty(

      value = "media"
   )
   public String media;

   /**
    * Gets the media.
    *
    * @return the media
    */
   public String getMedia() {
      // media, value and channel are free text with no checks on their content.
      return this.media;
   }
   
   /**
    * Sets the media.
    *
    * @param media the new media
    */
   public void setMedia(String media) {
      this.media = media;
   }

   /** The value. */
   @JsonProperty(

      value = "value"
   )
   public String value;

   /**
    * Gets the value.
    *
    * @return the value
    */
   public String getValue() {
      return this.value;
   }
   
   /**
    * Sets the value.
    *
    * @param value the new value
    */
   public void setValue(String value) {
      this.value = value;
   }

   /** The channel. */
   @JsonProperty(

      value = "channel"
   )
   public String channel;

   /**
    * Gets the channel.
    *
    * @return the channel
    */
   public String getChannel() {
      return this.channel;
   }
   
   /**
    * Sets the channel.
    *
    * @param channel the new channel
    */
   public void setChannel(String channel) {
      this.channel = channel;
   }

   /** The actionsort id. */
   @JsonProperty(

      value = "actionsortId"
   )
   public int actionsortId;

   /**
    * Gets the action sort id.
    *
    * @return the action sort id
    */
   public int getActionSortId() {
      // Primitive int, so a missing "actionsortId" key leaves 0. That cannot be told apart from a
      // sent 0.
      return this.actionsortId;
   }
   
   /**
    * Sets the action sort id.
    *
    * @param actionsortId the new action sort id
    */
   public void setActionSortId(int actionsortId) {
      // The accessor spells the name actionSortId while the field and key use actionsortId. The
      // key is the one set on the field.
      this.actionsortId = actionsortId;
   }
   
   
   /** The code. */
   @JsonProperty(

		      value = "code"
		   )
		   public String code;

		   /**
		    * Gets the code.
		    *
		    * @return the code
		    */
		   public String getcode() {
		      // This accessor and those for summary, displayType and carepathName keep a lowercase
		      // letter after get or set (getcode, setsummary, getdisplayType). Callers must use
		      // these exact spellings.
		      return this.code;
		   }
		   
		   /**
		    * Sets the code.
		    *
		    * @param code the new code
		    */
		   public void setcode(String code) {
		      this.code = code;
		   }
		   
   
   /** The summary. */
   @JsonProperty(

		      value = "summary"
		   )
		   public String summary;

		   /**
		    * Gets the summary.
		    *
		    * @return the summary
		    */
		   public String getsummary() {
		      // Summary text is stored as received, and is null if the key is missing.
		      return this.summary;
		   }
		   
		   /**
		    * Sets the summary.
		    *
		    * @param summary the new summary
		    */
		   public void setsummary(String summary) {
		      this.summary = summary;
		   }
		   
		   
		   /** The displayType. */
		   @JsonProperty(

				      value = "displayType"
				   )
				   public String displayType;

				   /**
				    * Gets the displayType.
				    *
				    * @return the displayType
				    */
				   public String getdisplayType() {
				      // The key keeps the camelCase "displayType".
				      return this.displayType;
				   }
				   
				   /**
				    * Sets the displayType.
				    *
				    * @param displayType the new displayType
				    */
				   public void setdisplayType(String displayType) {
				      this.displayType = displayType;
				   }
				   
   /** The care path name. */
   @JsonProperty(

		      value = "carepathName"
		   )
		   public String carepathName;

		   /**
		    * Gets the carepath name.
		    *
		    * @return the carepath name
		    */
		   public String getcarepathName() {
		      // The key is "carepathName" with a lowercase p, matching the field.
		      return this.carepathName;
		   }
		   
		   /**
		    * Sets the carepath name.
		    *
		    * @param carepathName the new carepath name
		    */
		   public void setcarepathName(String carepathName) {
		      this.carepathName = carepathName;
		   }
		   
		   /**
		    * mrn.
		    */
		   @JsonProperty(

			      value = "mrn"
			   )
			   public String mrn;


		    /**
		     * Gets the mrn.
		     * @return mrn
		     */
		    public String getMrn() {
		      // The mrn is carried on each item, not only on an enclosing response.
		      return this.mrn;
		    }
		    
		    /**
		     * Sets the mrn.
		     * @param mrn
		     */
		    public void setMrn(String mrn) {
		      this.mrn = mrn;
		    }
}
