/*
 * Gson model holding an untyped executionContext and the out list.
 */
package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VelvoBexResponse {

	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives, a map, list, string or
	 * Double, and callers must check the type before casting.
	 */
	@SerializedName("executionContext")
	public Object mExecutionContext;

	@SerializedName("out")
	public List<Out> mOut;

	public Object getExecutionContext(){
		return mExecutionContext;
	}

	public List<Out> getOut(){
		return mOut;
	}

	public void setExecutionContext(Object mExecutionContext) {
		this.mExecutionContext = mExecutionContext;
	}

	public void setOut(List<Out> mOut) {
		this.mOut = mOut;
	}
}
