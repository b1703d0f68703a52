/*
 * Declares the three roles of the wordbook feature. Model holds the network calls, each returning
 * an RxJava Observable of a result wrapper. Presenter holds the actions a screen asks for, and
 * View holds the callbacks the presenter makes with results. Both activities in this package
 * implement View, and they use only some of its callbacks.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.bean.WordGameBean;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.bean.WordScoreBean;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.bean.WordbookEmptyTextBean;
import cn.torverex.yj.umsfront.model.ModelContract;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 单词本协定
 */
public interface WordbookContract {

    interface Model extends ModelContract.IModel {

        /**
         * Gives the message that WordbookActivity shows when the list is empty.
         */
        Observable<BaseResultWrapper<WordbookEmptyTextBean>> getWordbookEmptyText();

        //获取分类列表
        Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList();

        //获取公共单词本列表
        Observable<BaseResultListWrapper<WordbookBean>> getWordbookList(String firstCategoryId, String secondCategoryId, String studentId, int pageNum, int pageSize);

        //获取我的单词本列表
        Observable<BaseResultListWrapper<WordbookBean>> getMyWordBookList(String studentId);

        //新增单词本
        Observable<BaseResultWrapper> addWordbook(String wordbookId, String studentId);

        //删除单词本
        Observable<BaseResultWrapper> deleteWordbook(String wordbookId, String studentId);

        //获取单词本详情
        Observable<BaseResultWrapper<WordbookDetailBean>> getWordbookDetail(String wordbookId, String studentId);

        //获取单词本单词列表
        Observable<BaseResultListWrapper<WordBean>> getWordList(String wordBookId);

        //获取单词比赛GAME列表
        Observable<BaseResultListWrapper<WordGameBean>> getWordGameList(String wordbookId, String studentId);

        //获取单词游戏排行榜
        Observable<BaseResultListWrapper<WordGameRankBean>> getWordGameRank(String wordbookId, int pageNum, int pageSize);

        //获取我的游戏排名
        Observable<BaseResultWrapper<WordGameRankBean>> getMyRank(String wordbookId, String studentId);

        //提交游戏成绩
        Observable<BaseResultWrapper> postWordScore(String wordbookId, String unitId, String wordId, int score);

        //获取游戏成绩
        Observable<BaseResultListWrapper<WordScoreBean>> getWordScore(String wordbookId);

        //重玩该游戏
        Observable<BaseResultWrapper> resetWordGame(String wordbookId, String studentId);

    }

    /**
     * Actions called by the screens: getEmptyText when data loads, deleteWordBook after
     * confirmation, and getShareStar after a share result.
     */
    interface Presenter extends IPresenter {

        void getEmptyText();

        /**
         * The position does not go to the server; it is handed back through View.deleteSuccess so
         * the caller can remove that row.
         */
        void deleteWordBook(String bookId, final int position);

        void getShareStar(String bookId);
    }

    /**
     * Callbacks made with presenter results; GameWebActivity leaves all three empty, and
     * WordbookActivity uses them to update its grid, menu and empty text.
     */
    interface View extends IView {
        void deleteSuccess(int position);

        /**
         * WordbookActivity uses it to recheck whether the delete menu item should show.
         */
        void getWordBookSuccess(ArrayList<WordbookBean> bookBeans);

        void setEmptyText(String text);
    }
}
