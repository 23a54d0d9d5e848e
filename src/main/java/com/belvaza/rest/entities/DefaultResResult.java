/*
 * Holds only message_; no status code travels with this result.
 */
package com.belvaza.rest.entities;

/**
 * 通用应答结果：只带一条提示信息。
 */
public class DefaultResResult {
	private String message_;

	public String getMessage_() { return message_; }
	public void setMessage_(String message_) { this.message_ = message_; }
}
