/*
 * A filter entry whose title comes from the inherited item type and a work state code.
 */
package cn.torverex.yj.umsfront.bean;

public class TaskFilterBean extends FilterBean {
    private int workState;

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    /**
     * Item type 1 gives 任务状态 (task status). Item type 2 maps workState 2 to 5 to fixed labels, and
     * every other value, including the default 0, to 需重新提交 (resubmit). Item type 3 gives 全部 (all),
     * and anything else gives an empty string.
     */
    @Override
    public String getTitle() {
        if (getItemType() == 1) {
            return "任务状态";
        } else if (getItemType() == 2) {
            switch (workState) {
                case 2:
                    return "已超时";
                case 3:
                    return "待完成";
                case 4:
                    return "待反馈";
                case 5:
                    return "已完成";
                default:
                    return "需重新提交";
            }
        }else if(getItemType() == 3){
            return "全部";
        }
        return "";
    }

}
