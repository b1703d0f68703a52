/*
 * Wraps the wordbook endpoints of Api.LearningApi as RxJava observables for
 * WordbookContract.Model. Each method builds a service proxy with createService, issues one
 * request and composes initNetworkThread, so the call is subscribed on the IO scheduler and its
 * result arrives on the Android main thread. Most methods take the student id from the caller.
 * getWordScore, postWordScore and getShareStar read it from LoginUtils when they are called. No
 * state is kept between calls.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.bean.WordGameBean;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.bean.WordScoreBean;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.bean.WordbookEmptyTextBean;
import cn.torverex.yj.umsfront.bean.request.RequestWordbook;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.module.learning.word.WordbookContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WordBookModel extends BaseModel implements WordbookContract.Model {

    @Override
    public Observable<BaseResultListWrapper<WordbookBean>> getMyWordBookList(String studentId)
    {
        return createService(Api.LearningApi.class).getMyWordbook(studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> deleteWordbook(String wordbookId, String studentId)
    {
        // The student id goes in the same RequestWordbook body that addWordbook fills. The
        // wordbook id is passed separately, in the path.
        return createService(Api.LearningApi.class).deleteWordbook(wordbookId, new RequestWordbook(studentId)).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> addWordbook(String wordbookId, String studentId)
    {
        return createService(Api.LearningApi.class).addWordbook(wordbookId, new RequestWordbook(studentId)).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<WordbookBean>> getWordbookList(
            String firstCategoryId,
            String secondCategoryId,
            String studentId,
            int pageNum,
            int pageSize)
    {
        // pageNum and pageSize are forwarded unchanged, so any paging base or limit is whatever
        // the server applies.
        return createService(Api.LearningApi.class).getWordbook(firstCategoryId, secondCategoryId, studentId,
                                                                pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<WordbookDetailBean>> getWordbookDetail(String wordbookId, String studentId)
    {
        // The detail request carries the student id beside the wordbook id, so the same wordbook
        // may come back differently for different students.
        return createService(Api.LearningApi.class).getWordbookDetail(wordbookId, studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<WordBean>> getWordList(String wordbookId)
    {
        return createService(Api.LearningApi.class).getWordList(wordbookId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<WordGameRankBean>> getWordGameRank(
            String wordbookId,
            int pageNum,
            int pageSize)
    {
        return createService(Api.LearningApi.class).getWordGameRank(wordbookId, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<WordGameRankBean>> getMyRank(
            String wordbookId,
            String studentId)
    {
        return createService(Api.LearningApi.class).getMyRank(wordbookId, studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList()
    {
        // Takes no parameters: all three arguments are fixed literals, so every caller sends
        // exactly the same request and gets the same listing.
        return createService(Api.LearningApi.class).getCategoryList(0, 1, 50).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<WordGameBean>> getWordGameList(String wordbookId, String studentId)
    {
        return createService(Api.LearningApi.class).getWordGameList(wordbookId, studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> resetWordGame(String wordbookId, String studentId)
    {
        // Shares the (wordbookId, studentId) pair with getWordGameList, so a reset applies to the
        // games that list returns for the same pair.
        return createService(Api.LearningApi.class).resetWordGame(wordbookId, studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<WordbookEmptyTextBean>> getWordbookEmptyText()
    {
        // The empty-page text comes from a fixed JSON file on the file server, whose address is
        // the setting in URLConfig. The literal is only split across lines; the pieces join into one URL.
        return createService(Api.LearningApi.class).getEmptyText(URLConfig.BASE_URL +
                                                                         "labelinter/no_word_book" +
                                                                         ".json").compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<WordScoreBean>> getWordScore(String wordbookId)
    {
        // The server call takes the student id first and the wordbook id second, the reverse of
        // this method's own single parameter. The id is read from LoginUtils at call time.
        return createService(Api.LearningApi.class).getWordScore(LoginUtils.getStudentId(), wordbookId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postWordScore(
            String wordbookId,
            String unitId,
            String wordId,
            int score)
    {
        // The keys are the field names of the request body postWordScore sends. score is autoboxed
        // to Integer, so it goes out as a number, not a string.
        Map<String, Object> map = new HashMap<>();
        // The student id comes from the logged-in state when the score is posted, not from the
        // caller.
        map.put("studentId", LoginUtils.getStudentId());
        map.put("wordbookId", wordbookId);
        map.put("unitId", unitId);
        map.put("wordId", wordId);
        map.put("score", score);
        return createService(Api.LearningApi.class).postWordScore(map).compose(initNetworkThread());
    }

    /**
     * Not part of the contract interface, so callers need a WordBookModel reference rather than
     * WordbookContract.Model to reach it.
     */
    public Observable<BaseResultWrapper<String>> getShareStar(String taskId)
    {
        StudentListBean bean = LoginUtils.getCurStudent();
        // With no current student the name is sent as an empty string, while the id is still
        // whatever LoginUtils.getStudentId returns.
        return createService(Api.LearningApi.class).getShareStar(taskId, LoginUtils.getStudentId(), bean != null ? bean.getStudentName() : "").compose(initNetworkThread());
    }

}
