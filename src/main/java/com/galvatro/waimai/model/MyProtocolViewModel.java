/*
 * Fetches the protocol links from client/data/protocol on the first getContent() call and
 * publishes the reply through LiveData. Later calls return the same LiveData without a new
 * request, so an observer that attaches again sees the stored reply.
 */
package com.galvatro.waimai.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;

/**
 * Loads the privacy agreement's links once, for the privacy gate.
 */
public class MyProtocolViewModel extends ViewModel {
    private MutableLiveData<BaseResponse<Protocol>> content;

    public LiveData<BaseResponse<Protocol>> getContent() {
        if (content == null) {
            content = new MutableLiveData<>();
            // Only a success callback is given, so if the request never succeeds the LiveData
            // holds no value and its observers are never called.
            HttpUtils.postUrlWithBaseResponse(null, "client/data/protocol", "", false,
                    new OnRequestSuccess<BaseResponse<Protocol>>() {
                        @Override
                        public void onSuccess(String url, BaseResponse<Protocol> data) {
                            content.setValue(data);
                        }
                    });
        }
        return content;
    }

    /**
     * Holds the three link fields, readable only through the getters.
     */
    public static class Protocol {
        private String privacy_protocol;
        private String privacy_policy;
        private String protocol;

        public String getPrivacy_protocol() {
            return privacy_protocol;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
