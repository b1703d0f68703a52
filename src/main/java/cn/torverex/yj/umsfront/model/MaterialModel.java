/*
 * Implements the material contract by building each call on the MaterialApi client and passing it
 * through the initNetworkThread transformer. The list, detail, teacher-list and class-list methods
 * forward their arguments unchanged. The two study methods instead build a raw map body, so the
 * compiler does not check its keys or values.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.umsfront.bean.MaterialDetailBean;
import cn.torverex.yj.umsfront.bean.MaterialListBean;
import cn.torverex.yj.umsfront.bean.MaterialStudyInfoBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MaterialModel extends BaseModel implements ModelContract.Material {

    @Override
    public Observable<BaseResultWrapper<ListWrapper<MaterialListBean>>> getMaterialList(String teacherIds, String classIds, int pageNum, int pageSize) {
        // teacherIds and classIds are passed through unchanged. pageNum and pageSize are
        // primitives, so they can never be null.
        return createService(Api.MaterialApi.class).getMaterialList(teacherIds, classIds, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<MaterialDetailBean>> getMaterialDetail(String id, String classId) {
        return createService(Api.MaterialApi.class).getMaterialDetail(id, classId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<MaterialListBean>> getMaterialTeacherList() {
        return createService(Api.MaterialApi.class)
                .getMaterialTeacherList().compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<MaterialListBean>> getMaterialClassesList() {
        return createService(Api.MaterialApi.class)
                .getMaterialClassesList().compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postMaterialStudyTime(String fileId, long startTime, long endTime) {
        // startTime and endTime are autoboxed to Long in the raw map, and fileId is sent under the
        // key id. No key is skipped when a value is null.
        Map map = new HashMap();
        map.put("id", fileId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return createService(Api.MaterialApi.class)
                .postMaterialStudyTime(map).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<MaterialStudyInfoBean>> getMaterialStudyInfo(String id, String classId, String studentNo, String studentName) {
        Map map = new HashMap();
        // The material id goes out as learnMaterialsId, and all four keys are present even when
        // their values are null.
        map.put("learnMaterialsId", id);
        map.put("classId", classId);
        map.put("studentNo", studentNo);
        map.put("studentName", studentName);
        return createService(Api.MaterialApi.class)
                .getMaterialStudyInfo(map).compose(initNetworkThread());
    }

}
