/*
 * Callback that passes the position of an audio item to delete.
 */
package cn.torverex.yj.umsfront.interfaces;

public interface OnAudioListClickListener {

    void onDeleteClick(int pos);
}
