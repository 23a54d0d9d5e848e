/*
 * Getter and setter bean for this result. Besides steps, its fields start at Java defaults: 0 for
 * the ints and null for the strings.
 */
package com.belvaza.rest.entities;

import java.util.ArrayList;
import java.util.List;

import com.belvaza.rest.entities.ecard.OrderStatus;

/** 圈存结果：业务码、提示、订单到达的步骤和各步骤、领款机位置链接 */
public class QuancunResult {
	private int code;
	private String _message;
	private int status;
	/**
	 * Starts as an empty list, so iterating getSteps needs no null check unless setSteps was given
	 * null.
	 */
	private List<OrderStatus> steps = new ArrayList<OrderStatus>();
	private String drawMoneyMachineAddressURL;

	public int getCode() { return code; }
	public void setCode(int code) { this.code = code; }
	public String get_message() { return _message; }
	public void set_message(String _message) { this._message = _message; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public List<OrderStatus> getSteps() { return steps; }
	public void setSteps(List<OrderStatus> steps) { this.steps = steps; }
	public String getDrawMoneyMachineAddressURL() { return drawMoneyMachineAddressURL; }
	public void setDrawMoneyMachineAddressURL(String url) { this.drawMoneyMachineAddressURL = url; }
}
