/*
 * Packs one homework detail record into an Android Parcel and rebuilds it in exactly the same
 * field order. writeToParcel and CREATOR.createFromParcel work as a pair: each nullable list,
 * number or nested audit object is preceded by an int flag (1 present, 0 absent), while strings
 * rely on Parcel's own null handling. Any field added or reordered must change both methods
 * together, or every later read shifts and decodes the wrong values.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 作业详情数据
 * **/
@Suppress("UNCHECKED_CAST")
data class TaskDetailBean(
    val correctAttachment: List<AttachmentsBean>?,//外教反馈文件
    val commitAttachment: List<AttachmentsBean>?, //提交文件

    val commitTime: Long?,//提交时间
    val correctContext: String?,//订正文本

    val correctTime: Long?,//外教反馈时间

    val createByName: String,//教师姓名
    val createTime: Long,//布置时间

    val endTime: Long,//截至时间

    var foreignLike: Boolean,//是否点赞
    val id: String,
    val question: String,//题目
    val state: Int,//作业状态
    val taskResultId: String?,

    val type: Int,//提交作业类型
    val taskAudit: TaskAuditBean?,//审核信息
    val edit: Boolean//是否可编辑
) : Parcelable {

    /**
     * The order of writes here is the wire format that createFromParcel replays. For example, a
     * record with two commit files and no feedback files begins 0, then 1, 2, file, file.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        correctAttachment?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
        commitAttachment?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
        // A nullable Long cannot be written directly, so a 1 flag comes before the value; null
        // writes only the 0 and no long.
        commitTime?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        // Strings need no flag, because Parcel.writeString accepts null and readString gives it
        // back, which the nullable correctContext and taskResultId rely on.
        parcel.writeString(correctContext)
        correctTime?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(createByName)
        parcel.writeLong(createTime)
        parcel.writeLong(endTime)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (foreignLike) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(question)
        parcel.writeInt(state)
        parcel.writeString(taskResultId)
        parcel.writeInt(type)
        // Inside run, writeToParcel calls the audit object's own method, so its fields follow the
        // flag inline; that is why the reader calls TaskAuditBean.CREATOR directly.
        taskAudit?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (edit) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskDetailBean> {
            override fun createFromParcel(parcel: Parcel): TaskDetailBean {
                // A 0 flag gives null, which differs from an empty list (1, then size 0). Elements
                // are collected as nullable because readParcelable may return null, then cast; the
                // class-level suppression covers that cast.
                val correctAttachment = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AttachmentsBean?>(size).also { list ->
                        repeat(size) {
                            list.add(parcel.readParcelable(TaskDetailBean::class.java.classLoader))
                        }
                    } as List<AttachmentsBean>
                }
                val commitAttachment = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AttachmentsBean?>(size).also { list ->
                        repeat(size) {
                            list.add(parcel.readParcelable(TaskDetailBean::class.java.classLoader))
                        }
                    } as List<AttachmentsBean>
                }
                val commitTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val correctContext = parcel.readString()
                val correctTime = if (parcel.readInt() == 0) null else parcel.readLong()
                // Fields that are not nullable are asserted with !!, so a parcel missing one of
                // these strings throws here.
                val createByName = parcel.readString()!!
                val createTime = parcel.readLong()
                val endTime = parcel.readLong()
                val foreignLike = parcel.readInt() != 0
                val id = parcel.readString()!!
                val question = parcel.readString()!!
                val state = parcel.readInt()
                val taskResultId = parcel.readString()
                val type = parcel.readInt()
                val taskAudit = if (parcel.readInt() != 0) TaskAuditBean.CREATOR.createFromParcel(parcel) else null
                val edit = parcel.readInt() != 0
                return TaskDetailBean(
                    correctAttachment,
                    commitAttachment,
                    commitTime,
                    correctContext,
                    correctTime,
                    createByName,
                    createTime,
                    endTime,
                    foreignLike,
                    id,
                    question,
                    state,
                    taskResultId,
                    type,
                    taskAudit,
                    edit
                )
            }

            // Each slot of the returned array starts as null.
            override fun newArray(size: Int): Array<TaskDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
