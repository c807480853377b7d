/*
 * Mutable holder for one pattern record: a type, a value, an array of pattern strings, an update
 * date kept as text, a single pattern and an integer priority, each held in a public field with a
 * matching getter and setter that does no checking.
 */
package org.kp.tpmg.preventivecare.alpha.model;

public class PatternsListData{

	public String patternType;
	public String patternValue;
	public String[] patternsList;
	public String updatedDate;
	public String pattern;
	
	public String getPatternType() {
		return patternType;
	}
	public void setPatternType(String patternType) {
		this.patternType = patternType;
	}
	public String getPatternValue() {
		return patternValue;
	}
	public void setPatternValue(String patternValue) {
		this.patternValue = patternValue;
	}
	/**
	 * Returns the stored array itself, so a caller editing its elements changes this object too;
	 * it is null until set.
	 */
	public String[] getPatternsList() {
		return patternsList;
	}
	public void setPatternsList(String[] patternsList) {
		this.patternsList = patternsList;
	}
	public String getUpdatedDate() {
		return updatedDate;
	}
	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}	
	public String getPattern() {
		return pattern;
	}
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * Stays 0 unless set, since int fields default to zero.
	 */
	public int priority;

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
