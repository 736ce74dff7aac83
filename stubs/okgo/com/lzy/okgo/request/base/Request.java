// Stand-in for OkGo's Request: the URL and the fields of a request that is starting.
package com.lzy.okgo.request.base;

import java.util.Map;

public class Request<T, R extends Request> {

    private final String url;
    private final Map<String, String> params;

    public Request(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
