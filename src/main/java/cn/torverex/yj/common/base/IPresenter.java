/*
 * Contract for presenters: detach the view, load and refresh data.
 */
package cn.torverex.yj.common.base;

public interface IPresenter {
    void detachView();

    void loadData(Object... params);

    void refreshData(Object... params);
}
