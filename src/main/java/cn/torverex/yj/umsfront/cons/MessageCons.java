/*
 * Groups shared constants into nested interfaces: integer codes for attachment association and
 * resource types, and fixed strings for message relations, channels, receiver types, states and
 * message types. Interface members are implicitly public static final, so callers read them as,
 * for example, MessageCons.ResourceType.Image.
 */
package cn.torverex.yj.umsfront.cons;

public interface MessageCons {

    //附件关联类型
    interface AssociatedType {
        /**
         * These codes are not contiguous (1, 2, 4, 6, 15), so do not treat them as ordinals or as
         * array indexes.
         */
        int Classes_Circle = 1;
        int Study_Material = 2;
        int Submit_Homework = 4;
        int Video_Thumb = 6;
        int Submit_OMO = 15;

    }

    // 资源类型（1.图片，2.音频，3.视频，4.其他文件）
    interface ResourceType {
        int Image = 1;
        int Audio = 2;
        int Video = 3;
        int File = 4;
    }

    //消息外部关联id
    interface MessageRelation {
        /**
         * These values are opaque ids; nothing here parses them, so they are only compared as
         * exact strings.
         */
        String Resource = "5e9fac16d9a6c268e2a61247";
    }

    interface Channel {
        /**
         * Each value is a slash-separated path-like string, kept separate from the id constants
         * below.
         */
        String User = "UMSTeacher/userImage";
        String Homework = "UMSStudent/homeWork";
        String ClassesCircle = "UMSStudent/classMoments";
        String OMO = "UMSStudent/omo";
    }

    //消息接收人类型
    interface MessageReceiver {
        String Student = "5e9faa72d9a6c268e2a61241";
        String Teacher = "5e9fab7ed9a6c268e2a61242";
        String Homework = "5ea2e1e1d9a6c268e2a6125a";
        String Material = "5ea54921d9a6c268e2a6125b";
        String Classes = "5ea5493dd9a6c268e2a6125c";
    }

    //消息状态
    interface MessageState {
        String NotFinished = "5ea2dceed9a6c268e2a61258";
        String AlreadyFinished = "5ea2dd3ad9a6c268e2a61259";
    }

    //消息类型
    interface MessageType {

        String NormalHomework = "5e9fac8dd9a6c268e2a6124a";
        String DayHomework = "5e9facc1d9a6c268e2a6124b";

        String Notification = "5e9facead9a6c268e2a6124c";
        String ClassesCircle = "5e9facfed9a6c268e2a6124d";
        String ReviewHomework = "5e9fad25d9a6c268e2a6124e";
        String SubmitHomework = "5e9fad4ed9a6c268e2a6124f";
        //上传资料
        String UploadMaterial = "5e9fad74d9a6c268e2a61250";
        //发送资料
        String SendMaterial = "5ea54ab7d9a6c268e2a6125d";


    }


}
