/*
 * Flattens the server's ad-slot list and task list into one list of rows for a mixed list, tagging
 * each row with its kind in typeList.
 */
package com.zensario.ahkh.bean;

import com.zensario.ahkh.http.api.GetAdListPlayApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告与任务列表的一行：1 广告位，2 任务，3 横幅广告，4 信息流广告
 */
public class AdAndTaskListBean {

    /**
     * The row kind comes from the class comment and is fixed at construction; each kind fills only
     * some of the fields.
     */
    private final int typeList;
    private String type;
    private String jianjie;
    private String cishu;
    private String cishu_count;
    private String status;
    private String name;
    private String score;
    private String data;
    private String coins;
    private String codeType;

    /**
     * The constructor sets only the kind; fromLists fills the other fields.
     */
    public AdAndTaskListBean(int typeList) {
        this.typeList = typeList;
    }

    /**
     * 服务器返回的广告位与任务，依次排列，最后是一个横幅和一个信息流
     */
    public static List<AdAndTaskListBean> fromLists(GetAdListPlayApi.BeanAll lists) {
        List<AdAndTaskListBean> rows = new ArrayList<>();
        // Either list may be null; a null list adds no rows instead of throwing.
        if (lists.getGuanggaowei() != null) {
            for (GetAdListPlayApi.guanggaowei slot : lists.getGuanggaowei()) {
                // Slot rows take type and data from the slot, so name and score stay null.
                AdAndTaskListBean row = new AdAndTaskListBean(1);
                row.type = slot.getType();
                row.jianjie = slot.getJianjie();
                row.cishu = slot.getCishu();
                row.cishu_count = slot.getCishu_count();
                row.status = slot.getStatus();
                row.data = slot.getData();
                rows.add(row);
            }
        }
        if (lists.getRenwu() != null) {
            for (GetAdListPlayApi.renwu task : lists.getRenwu()) {
                // Task rows take name and score, so type and data stay null.
                AdAndTaskListBean row = new AdAndTaskListBean(2);
                row.name = task.getName();
                row.jianjie = task.getJianjie();
                row.score = task.getScore();
                row.cishu = task.getCishu();
                row.cishu_count = task.getCishu_count();
                row.status = task.getStatus();
                rows.add(row);
            }
        }
        // These two rows are always appended, even when both lists are null or empty; for example,
        // 2 slots and 1 task give the kinds 1, 1, 2, 3, 4.
        rows.add(new AdAndTaskListBean(3));
        rows.add(new AdAndTaskListBean(4));
        return rows;
    }

    public int getTypeList() {
        return typeList;
    }

    public String getType() {
        return type;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getCishu() {
        return cishu;
    }

    public String getCishu_count() {
        return cishu_count;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getData() {
        return data;
    }

    public String getCoins() {
        return coins;
    }

    public String getCodeType() {
        return codeType;
    }
}
