package cn.torverex.yj.umsfront.module.picturebook

/**
 * Mode ids are compared by value, so each must stay distinct.
 */
const val MODE_FOLLOW_READ = 1//跟读模式
const val MODE_POINT_READ = 2//点读模式
const val MODE_SILENCE_READ = 3//默读模式
