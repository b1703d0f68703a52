/*
 * Response envelope for API calls whose payload is a list, pairing a status code and message with
 * the list of parsed items of type T; every field starts as null or 0 until set.
 */
package cn.torverex.yj.common.bean;

import java.util.List;

/**
 * 功能:接口返回列表数据壳子
 */
public class BaseResultListWrapper<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
