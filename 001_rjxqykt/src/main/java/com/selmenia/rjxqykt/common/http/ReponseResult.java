/*
 * Holds a result's payload, message and success flag behind plain accessors; success starts false,
 * so a new instance reads as failed until setSuccess(true).
 */
package com.selmenia.rjxqykt.common.http;

/**
 * 接口返回结果
 **/
public class ReponseResult<T> {

	private T data;

	private String message;

	private boolean success;

	public void setData(T data){
		this.data = data;
	}
	public T getData(){
		return this.data;
	}
	public void setMessage(String message){
		this.message = message;
	}
	public String getMessage(){
		return this.message;
	}
	public void setSuccess(boolean success){
		this.success = success;
	}
	public boolean isSuccess(){
		return this.success;
	}
}
