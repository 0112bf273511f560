/*
 * Stand-in for com.xu.xbase (not served by any registry): runs a BaseModelImpl call off the main
 * thread and answers the view on the main thread. The type picks the callback: 200 success, 201
 * refresh, 202 loadMore (each only for status 0, else failed with the message), any other others.
 */
package com.xu.xbase.bases;

import android.content.Context;

import com.xu.xbase.tools.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenterImpl {

    private final BaseView<String> mView;
    private final BaseModelImpl mModel;

    public BasePresenterImpl(Context context, BaseView view, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(final String url, Map<String, Object> params, final Map<String, String> headers, int type) {
        final Map<String, Object> copy = new HashMap<>(params);
        request(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mModel.get(url, copy, headers);
            }
        }, type);
    }

    public void postData(final String url, Map<String, Object> params, final Map<String, String> headers, int type) {
        final Map<String, Object> copy = new HashMap<>(params);
        request(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mModel.post(url, copy, headers);
            }
        }, type);
    }

    public void putUpJson(final String url, final String json, final Map<String, String> headers, int type) {
        request(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mModel.putJson(url, json, headers);
            }
        }, type);
    }

    public void deleteData(final String url, Map<String, Object> params, final Map<String, String> headers, int type) {
        final Map<String, Object> copy = new HashMap<>(params);
        request(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mModel.delete(url, copy, headers);
            }
        }, type);
    }

    private void request(Callable<String> call, final int type) {
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        answer(body, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.failed(throwable.getMessage());
                    }
                });
    }

    private void answer(String body, int type) {
        if (type < 200 || type > 202) {
            mView.others(body, type);
            return;
        }
        BaseBean baseBean = JsonUtils.GsonToBean(body, BaseBean.class);
        if (baseBean.status != 0) {
            mView.failed(baseBean.msg);
        } else if (type == 200) {
            mView.success(body);
        } else if (type == 201) {
            mView.refresh(body);
        } else {
            mView.loadMore(body);
        }
    }
}
