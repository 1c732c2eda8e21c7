/*
 * Response envelope of code, message and payload; the Lombok constructor takes them in that order.
 */
package com.veldabex.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description 接口返回体
 **/
@Data
@AllArgsConstructor
public class ReturnDTO<T> {

    private Integer code;

    private String message;

    private T data;
}
