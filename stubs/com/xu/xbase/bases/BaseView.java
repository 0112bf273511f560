/*
 * Stand-in for com.xu.xbase (not served by any registry): the callbacks a presenter answers on.
 */
package com.xu.xbase.bases;

public interface BaseView<T> {

    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void failed(String msg);

    void others(T data, int type);
}
