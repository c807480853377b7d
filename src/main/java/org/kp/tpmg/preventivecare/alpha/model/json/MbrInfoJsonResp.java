package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Adds mrn, relId and the PCP list to the fields inherited from BaseJsonResp; unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrInfoJsonResp extends BaseJsonResp implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the memberPcpInfos
     */
    public List<ProviderJsonObj> getMemberPcpInfos() {
        return memberPcpInfos;
    }

    /**
     * @return the mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * @return the relId
     */
    public String getRelId() {
        return relId;
    }

    /**
     * @param memberPcpInfos
     *            the memberPcpInfos to set
     */
    public void setMemberPcpInfos(List<ProviderJsonObj> memberPcpInfos) {
        this.memberPcpInfos = memberPcpInfos;
    }

    /**
     * @param mrn
     *            the mrn to set
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * @param relId
     *            the relId to set
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }

    /**
     * The JSON key is the singular "memberPcpInfo" while the field is plural; renaming the field
     * leaves the key unchanged. Null when the key is absent.
     */
    @JsonProperty("memberPcpInfo")
    public List<ProviderJsonObj> memberPcpInfos;

    @JsonProperty("mrn")
    public String mrn;

    @JsonProperty("relId")
    public String relId;

}
