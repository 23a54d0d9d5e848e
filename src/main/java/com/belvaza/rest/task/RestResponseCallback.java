package com.belvaza.rest.task;

import com.walkersoft.remote.support.TextTaskCallback;

/**
 * 后台接口请求回调：服务端的应答由 createResponseData 解析后交给 success / failed。
 */
public abstract class RestResponseCallback extends TextTaskCallback {
}
