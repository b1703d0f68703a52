/*
 * Shows a fixed row of seven day cells, each inflated from view_course_week, spread across the
 * width by a FlexboxLayout. Every constructor leads to the three-argument one, which builds the
 * row once.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torverex.yj.umsfront.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * 课程周显示view
 */
public class CourseWeekView extends FrameLayout {

    public CourseWeekView(Context context) {
        this(context,null);
    }

    public CourseWeekView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CourseWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView(context);
    }

    private void initData(){
    }

    private void initView(Context context){
        FlexboxLayout flexboxLayout=new FlexboxLayout(context);
        // 3: space between
        flexboxLayout.setJustifyContent(3);
        // Cells run from index 0, which is 日 (Sunday), through 6; each is inflated without
        // attaching so the flexbox adds it itself.
        for(int i=0;i<7;i++){
            View view= LayoutInflater.from(context).inflate(R.layout.view_course_week,flexboxLayout,false);
            TextView tvWeek=view.findViewById(R.id.tv_week);
            tvWeek.setText(getWeekDayName(i));
            TextView tvDay=view.findViewById(R.id.tv_day);
            View viewDot=view.findViewById(R.id.view_red_dot);
            flexboxLayout.addView(view);
        }
        // The row fills the width and wraps its height.
        addView(flexboxLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Maps 0–6 to a single Chinese weekday character, Sunday first; any other index throws, and
     * the loop above passes only 0–6.
     */
    private String getWeekDayName(int position){
        String name;
        switch (position){
            case 0:
               name="日";
                break;
            case 1:
                name="一";
                break;
            case 2:
                name="二";
                break;
            case 3:
                name="三";
                break;
            case 4:
                name="四";
                break;
            case 5:
                name="五";
                break;
            case 6:
                name="六";
                break;
            default:
                throw new IllegalArgumentException("position必须为0-6");
        }
        return name;
    }

}
