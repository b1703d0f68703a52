/*
 * Callback for a file click, given the file's url and its name.
 */
package cn.torverex.yj.umsfront.adapter

interface OnFileClickListener {

    fun onFileClick(url: String, fileName:String)

}
