/*
 * Getter and setter bean for one order step. QuancunResult holds a list of these, and the step
 * time order_opdt is kept as an unparsed string.
 */
package com.belvaza.rest.entities.ecard;

/** 充值订单的一个步骤：序号、说明、时间 */
public class OrderStatus {
	private int order_status;
	private String order_status_dscrp;
	private String order_opdt;

	public int getOrder_status() { return order_status; }
	public void setOrder_status(int order_status) { this.order_status = order_status; }
	public String getOrder_status_dscrp() { return order_status_dscrp; }
	public void setOrder_status_dscrp(String dscrp) { this.order_status_dscrp = dscrp; }
	public String getOrder_opdt() { return order_opdt; }
	public void setOrder_opdt(String order_opdt) { this.order_opdt = order_opdt; }
}
