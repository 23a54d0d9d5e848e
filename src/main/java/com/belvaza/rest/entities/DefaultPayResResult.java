/*
 * Getter and setter bean. data is kept as raw text, so any structure inside it has to be parsed by
 * the caller.
 */
package com.belvaza.rest.entities;

/** 支付类接口的应答：code_ 业务码，data 为 JSON 文本 */
public class DefaultPayResResult {
	private int code_;
	private String data;

	public int getCode_() { return code_; }
	public void setCode_(int code_) { this.code_ = code_; }
	public String getData() { return data; }
	public void setData(String data) { this.data = data; }
}
