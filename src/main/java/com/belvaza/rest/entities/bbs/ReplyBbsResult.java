package com.belvaza.rest.entities.bbs;

/** 回复结果（无需读取的内容） */
public class ReplyBbsResult {
}
