// Stand-in for iFlytek MSC's EvaluatorResult: the evaluation as an XML string.
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String mResult;

    public EvaluatorResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
