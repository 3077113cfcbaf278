/*
 * Generic envelope Gson fills for each API call: a status, a message, typed data, a total count
 * and a cac_id. Subclasses fix the data type.
 */
package com.quadeza.shoppingguide.network;

/**
 * The answer envelope of every route; status 0 is success.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;
    private int total;
    private String cac_id;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }
}
