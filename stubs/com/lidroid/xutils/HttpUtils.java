/*
 * Small replacement for the xUtils HTTP client (no registry serves xUtils): the members the SDK
 * calls. A request runs on its own thread through Apache HttpClient; its callback runs on the main
 * thread, onSuccess for a 2xx answer and onFailure otherwise.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
    private int timeout = 15000;

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                HttpException failure;
                String body = null;
                try {
                    HttpUriRequest request;
                    if (method == HttpRequest.HttpMethod.POST) {
                        HttpPost post = new HttpPost(url);
                        if (params != null) {
                            post.setEntity(new UrlEncodedFormEntity(params.getBodyParams(), "UTF-8"));
                        }
                        request = post;
                    } else {
                        request = new HttpGet(url);
                    }
                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
                    HttpConnectionParams.setSoTimeout(client.getParams(), timeout);
                    HttpResponse response = client.execute(request);
                    int status = response.getStatusLine().getStatusCode();
                    body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
                    failure = status >= 200 && status < 300 ? null
                            : new HttpException(status, response.getStatusLine().getReasonPhrase());
                } catch (Exception e) {
                    failure = new HttpException(e);
                }
                final HttpException error = failure;
                final String result = body;
                main.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (error == null) {
                            ResponseInfo<T> info = new ResponseInfo<T>();
                            info.result = (T) result;
                            callBack.onSuccess(info);
                        } else {
                            callBack.onFailure(error, result != null ? result : error.getMessage());
                        }
                    }
                });
            }
        }.start();
    }
}
