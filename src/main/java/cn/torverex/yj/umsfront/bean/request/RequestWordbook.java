/*
 * Gson request body holding one student id, serialized under the key student_id.
 */
package cn.torverex.yj.umsfront.bean.request;

import com.google.gson.annotations.SerializedName;

public class RequestWordbook {

    @SerializedName("student_id")
    String studentId;

    public RequestWordbook(String studentId) {
        this.studentId = studentId;
    }
}
