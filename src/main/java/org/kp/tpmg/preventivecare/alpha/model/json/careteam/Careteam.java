package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <b> This class is to create json Careteam object </b>
 * <p>
 * <code> Careteam </code> holds the json tag properties of a care team entry in the CareTeam
 * provider response.
 * </p>
 */
public class Careteam implements Serializable{

    /**
     * Keep this value unchanged, or instances serialized earlier will no longer deserialize into
     * this class.
     */
    private static final long serialVersionUID = 8982144212516393396L;

    /**
     * Member record number for this care team entry, read from the "mrn" key.
     */
    @SerializedName("mrn")
    @Expose
    private String mrn;

	/**
	 * Stays null, not empty, when the response has no "memberPcpInfo" key, so callers must check
	 * for null before iterating.
	 */
	@SerializedName("memberPcpInfo")
	@Expose
	private List<MemberPcpInfo> memberPcpInfo = null;

	/**
	 * @return The memberPcpInfo
	 */
	public List<MemberPcpInfo> getMemberPcpInfo() {
		return memberPcpInfo;
	}

    public String getMrn() {
        return mrn;
    }

    /**
	 * @param memberPcpInfo The memberPcpInfo
	 */
	public void setMemberPcpInfo(List<MemberPcpInfo> memberPcpInfo) {
		this.memberPcpInfo = memberPcpInfo;
	}

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }
}
