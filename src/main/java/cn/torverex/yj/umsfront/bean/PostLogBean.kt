/*
 * A single log string kept as a LitePal database row.
 */
package cn.torverex.yj.umsfront.bean

import org.litepal.crud.LitePalSupport

data class PostLogBean(val log: String) : LitePalSupport()
