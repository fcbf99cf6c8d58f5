/*
 * Response body for suspend endpoints; data() is the gate that turns any ret other than 200 into a
 * ResponseThrowable carrying ret and msg, while getData returns the field unchecked.
 */
package com.lanrotro.basicmodule.http;

import com.lanrotro.basicmodule.http.error.ResponseThrowable;

/**
 * 协程接口的返回体：{"ret":200,"msg":"...","data":...}，ret == 200 为成功。
 * 用 Java 写，Kotlin 里 isSuccess 既可当属性也可当方法调用，data 为平台类型。
 */
public class BaseResult<T> implements IBaseResponse<T> {

    private int ret;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // For example ret 401 makes data() throw with code 401.
        return ret == 200;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 成功时返回 data，否则抛出 ResponseThrowable(ret, msg)
     */
    @Override
    public T data() throws ResponseThrowable {
        if (isSuccess()) {
            return data;
        }
        throw new ResponseThrowable(ret, msg);
    }
}
