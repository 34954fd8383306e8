package com.velvarex.checkhouse.http;

/**
 * 回调接口
 */
public interface ResultCallback {
	<T> void callback(T obj);
}
