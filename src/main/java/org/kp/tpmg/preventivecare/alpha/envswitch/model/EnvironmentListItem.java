package org.kp.tpmg.preventivecare.alpha.envswitch.model;

/**
 * This is a POJO model class to represent an environment, used in the RecyclerView / Adapter in
 * the EnvironmentSwitchActivity.
 */
public class EnvironmentListItem {

  public String environmentLabel;
  public String environmentEndpointUrl;
  /**
   * Stays false unless setSelected is called, which happens only when a stored base URL exists.
   */
  public boolean isSelected;

  public String getEnvironmentEndpointUrl() {
    return environmentEndpointUrl;
  }

  public String getEnvironmentLabel() { return environmentLabel; }

  public boolean isSelected() { return isSelected; }

  public void setEnvironmentEndpointUrl(String environmentEndpointUrl) {
    this.environmentEndpointUrl = environmentEndpointUrl;
  }

  public void setEnvironmentLabel(String environmentLabel) { this.environmentLabel = environmentLabel; }

  public void setSelected(boolean selected) { isSelected = selected; }
}
