/*
 * Starts a face verification by sending metaInfo, name and idcard to
 * api/kuhuan.face/InitFaceVerify; all three are set in one setVerifyInfo call. The reply maps to
 * Bean, which holds a RequestId and a nested ResultObject carrying the CertifyId.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetFaceApi implements IRequestApi {
    private String metaInfo;
    private String name;
    private String idcard;

    public GetFaceApi setVerifyInfo(String metaInfo,String name,String idcard) {
        this.metaInfo = metaInfo;
        this.name = name;
        this.idcard = idcard;
        return this;
    }

    @Override
    public String getApi() {
        return "api/kuhuan.face/InitFaceVerify";
    }

    public final static class Bean {
        /**
         * Callers reach the id by chaining getResultObject().getCertifyId(); the first call
         * returns null when the reply has no ResultObject, and the chain then throws
         * NullPointerException.
         */
        private ResultObject ResultObject;
        public ResultObject getResultObject() {
            return ResultObject;
        }
        public void setResultObject(ResultObject ResultObject) {
            this.ResultObject = ResultObject;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        private String RequestId;
    }

    public final static class ResultObject {
        private String CertifyId;

        public String getCertifyId() {
            return CertifyId;
        }

        public void setCertifyId(String CertifyId) {
            this.CertifyId = CertifyId;
        }
    }
}
