package cn.torverex.yj.umsfront.module.home;

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.AdBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;
import cn.torverex.yj.umsfront.http.api.OmoApiService;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：广告、快捷入口未读数、任务入口开关
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private UserModel mUserModel;
    private ClassesModel mClassesModel;

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mUserModel = new UserModel();
        mClassesModel = new ClassesModel();
    }

    @Override
    public void getUnreadNumber() {
        // Unread counts belong to a student, so nothing is asked without one.
        if (LoginUtils.getCurStudent() != null) {
            subscribeWithLifecycle(mClassesModel.getUnreadNumber(LoginUtils.getStudentId()), new BaseResultObserver<UnreadNumberBean>() {
                @Override
                public void onSuccess(UnreadNumberBean bean) {
                    getView().getUnreadNumberSucc(bean);
                }
            });
        }
    }

    @Override
    public void getBanner() {
        subscribeWithLifecycle(mUserModel.getAdList(), new BaseResultObserver<AdBean>() {
            @Override
            public void onSuccess(AdBean adBean) {
                List<String> imageList = new ArrayList<>();
                List<AdBean.BannerBean> bannerList = new ArrayList<>();
                if (adBean != null && adBean.getBannerList() != null) {
                    for (AdBean.BannerBean bannerBean : adBean.getBannerList()) {
                        imageList.add(bannerBean.getImageUrl());
                        bannerList.add(bannerBean);
                    }
                }
                getView().getBannerSucc(imageList, bannerList);
            }
        });
    }

    @Override
    public void getEnableTaskModule() {
        if (LoginUtils.getCurStudent() != null) {
            subscribeWithLifecycle(OmoApiService.INSTANCE.getInstance().getEnableTaskModule(LoginUtils.getStudentId()), new BaseResultObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean enable) {
                    getView().getEnableTaskModuleSucc(enable != null && enable);
                }
            });
        } else {
            getView().getEnableTaskModuleSucc(false);
        }
    }

    @Override
    public void postAdClick(String resourceId) {
        subscribe(mUserModel.postAdClick(resourceId));
    }
}
