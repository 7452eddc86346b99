/*
 * Wraps one xUtils DbUtils database, "eagle.db", behind a process-wide singleton and reads and
 * writes the plan, today-plan, plan-group and plan-detail tables. Bulk saves replace a table
 * outright: they delete every row, then save the new list. saveSchedulePlan instead replaces only
 * the rows that share the incoming planId. Plan groups and their details are stored in separate
 * tables and linked by the detail's parentId, which holds the group's database id as a string.
 * findSchedulePlanGroups rebuilds that link on read. The writing methods are synchronized on the
 * singleton so their delete-then-save steps don't interleave.
 */
package com.tornevel.eagle.activity.schedule.database;

import android.content.Context;

import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.SchedulePlanDetailBean;
import com.tornevel.eagle.model.SchedulePlanGroupBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDbHelper {

    private DbUtils db;
    private static ScheduleDbHelper instance;

    private ScheduleDbHelper(Context con) {
        db = DbUtils.create(con, "eagle.db");
        db.configAllowTransaction(true);
        db.configDebug(true);
    }

    /**
     * Synchronized so that only one helper and one DbUtils are ever created; only the Context from
     * the first call is used, and later arguments are ignored.
     */
    public static synchronized ScheduleDbHelper getInstance(Context con) {
        if (instance == null) {
            instance = new ScheduleDbHelper(con);
        }
        return instance;
    }

    // 保存日程列表
    public synchronized void saveSchedulePlans(List<SchedulePlanBeanForDB> schedulePlans) throws DbException {
        db.deleteAll(SchedulePlanBeanForDB.class);
        db.saveAll(schedulePlans);
    }

    // 查询全部日程
    public List<SchedulePlanBeanForDB> findAllSchedulePlans() throws DbException {
        return db.findAll(SchedulePlanBeanForDB.class);
    }

    // 根据planId查询日程
    public SchedulePlanBeanForDB findSchedulePlanByPlanId(String planId) throws DbException {
        // Returns only the first row with this planId; use findPlansByPlanId when duplicates must
        // be seen.
        return (SchedulePlanBeanForDB) db.findFirst(Selector.from(SchedulePlanBeanForDB.class).where("planId", "=", planId));
    }

    // 根据planId查询全部匹配的日程
    public List<SchedulePlanBeanForDB> findPlansByPlanId(String planId) throws DbException {
        return db.findAll(Selector.from(SchedulePlanBeanForDB.class).where("planId", "=", planId));
    }
    /**
     * 根据id查询指定的日程
     *
     * @param id 日程id
     */
    public SchedulePlanBeanForDB findSchedulePlanById(String id) throws DbException {
        return (SchedulePlanBeanForDB) db.findFirst(Selector.from(SchedulePlanBeanForDB.class).where("id", "=", id));
    }

    /**
     * byWeekDays is matched as a substring, so a dayOfWeek of "3" matches any stored value
     * containing "3"; remindTime must equal the "HH:mm" string exactly. Note that remindTime is
     * the first parameter.
     */
    public List<SchedulePlanBeanForDB> findPlansByWeekDayAndTime(String remindTime, String dayOfWeek) throws DbException {
        return db.findAll(Selector.from(SchedulePlanBeanForDB.class).where(WhereBuilder.b("byWeekDays", "like", "%" + dayOfWeek + "%").and("remindTime", "=", remindTime)));
    }

    /**
     * Same substring match as the weekday query, but against byDateDays; the alarm service passes
     * the date as "yyyy-MM-dd".
     */
    public List<SchedulePlanBeanForDB> findPlansByDateAndTime(String remindTime, String date) throws DbException {
        return db.findAll(Selector.from(SchedulePlanBeanForDB.class).where(WhereBuilder.b("byDateDays", "like", "%" + date + "%").and("remindTime", "=", remindTime)));
    }

    // 数据库中是否已有日程
    public boolean hasSchedulePlans() throws DbException {
        return db.findFirst(SchedulePlanBeanForDB.class) != null;
    }

    /**
     * 保存日程，先删除planId相同的旧日程
     *
     * @param plan
     */
    public synchronized void saveSchedulePlan(SchedulePlanBeanForDB plan) throws DbException {
        // A null plan is silently ignored. When the table is empty, the planId lookup is skipped
        // and the plan is saved directly.
        if (plan != null) {
            if (hasSchedulePlans()) {
                List<SchedulePlanBeanForDB> temps = findPlansByPlanId(plan.getPlanId());
                if (temps != null) {
                    Logger.i("dbhelper", "temp SIZE = " + temps.size());
                    for (SchedulePlanBeanForDB p : temps) {
                        Logger.i("dbhelper", p.toString());
                        // Deletes every existing row with this planId, not just the first, so that
                        // after the save the new plan is the only row with that planId.
                        db.delete(p);
                    }
                    db.save(plan);
                    return;
                }
            }
            db.save(plan);

        }
    }

    // 保存今日日程列表
    public synchronized void saveTodayPlans(List<ScheduleTodayPlanBeanForDB> todayPlans) throws DbException {
        db.deleteAll(ScheduleTodayPlanBeanForDB.class);
        db.saveAll(todayPlans);
    }

    // 查询全部今日日程
    public List<ScheduleTodayPlanBeanForDB> findAllTodayPlans() throws DbException {
        return db.findAll(ScheduleTodayPlanBeanForDB.class);
    }

    // 根据planId、创建日期和提醒时间查询今日日程
    public List<ScheduleTodayPlanBeanForDB> findTodayPlans(String planId, String creatTime, String rTime) throws DbException {
        // The alarm service passes today's "yyyy-MM-dd" as creatTime and the current "HH:mm" as
        // rTime, so this finds the today-plan record for one plan at one minute.
        return db.findAll(Selector.from(ScheduleTodayPlanBeanForDB.class).where(WhereBuilder.b("planId", "=", planId).and("creatTime", "=", creatTime).and("remindTime", "=", rTime)));
    }

    /**
     * 保存常用日程信息到数据库 <br>
     * 当前获取的日程组与数据库中已有的日程组相同时，用已有的id做替换。
     */
    public synchronized void saveSchedulePlanGroups(ArrayList<SchedulePlanGroupBean> list) throws DbException {
        // 解析常用日程组信息
        db.deleteAll(SchedulePlanGroupBean.class);
        // Both tables are cleared together because details are tied to their groups only through
        // parentId, and old details would point at group ids that no longer exist.
        db.deleteAll(SchedulePlanDetailBean.class);
        db.saveAll(list);
        // Reads the groups back to learn the ids the database assigned. The matching uses .equals
        // on the incoming item's ageFrom, ageTo, itemPlanName and pic, so those four fields must
        // be non-null.
        ArrayList<SchedulePlanGroupBean> dbG = (ArrayList<SchedulePlanGroupBean>) db.findAll(SchedulePlanGroupBean.class);
        for (SchedulePlanGroupBean dbitem : dbG) {
            for (SchedulePlanGroupBean item : list) {
                if ((item.getAgeFrom().equals(dbitem.getAgeFrom())) && (item.getAgeTo().equals(dbitem.getAgeTo())) && (item.getItemPlanName().equals(dbitem.getItemPlanName())) && (item.getPic().equals(dbitem.getPic()))) {
                    // Copies the stored id onto the in-memory item so that the detail loop below
                    // writes the real database id into parentId.
                    item.setId(dbitem.getId());
                    break;
                }
            }
        }
        // 解析常用日程组当中的每个具体日程的数据
        for (SchedulePlanGroupBean item : list) {
            for (SchedulePlanDetailBean dItem : item.getItemPlanDetail()) {
                // parentId is the group id as a string; findSchedulePlanGroups compares it the
                // same way, with String.valueOf.
                dItem.setParentId(String.valueOf(item.getId()));
            }
            db.saveAll(item.getItemPlanDetail());
            Logger.i("dbhelper", "save ItemPlanDetail list");
        }
        // Reads every saved detail back only so it can be logged; the result isn't returned.
        List<SchedulePlanDetailBean> ddd = db.findAll(SchedulePlanDetailBean.class);
        if (ddd == null) {
            ddd = new ArrayList<SchedulePlanDetailBean>();
        }
        for (SchedulePlanDetailBean d : ddd) {
            Logger.i("dbhelper", d.toString());
        }
    }

    /**
     * Loads both tables and gives each group the details whose parentId equals String.valueOf of
     * its id. Groups without details get an empty list. If the group lookup yields null, null is
     * returned unchanged.
     */
    public List<SchedulePlanGroupBean> findSchedulePlanGroups() throws DbException {
        List<SchedulePlanGroupBean> groupList = db.findAll(SchedulePlanGroupBean.class);
        List<SchedulePlanDetailBean> detailList = db.findAll(SchedulePlanDetailBean.class);
        if (detailList == null) {
            detailList = new ArrayList<SchedulePlanDetailBean>();
        }
        if (groupList != null) {
            for (SchedulePlanGroupBean item : groupList) {
                Logger.i("dbhelper", "get ItemPlanDetail list");
                List<SchedulePlanDetailBean> temp = new ArrayList<SchedulePlanDetailBean>();
                for (SchedulePlanDetailBean detailItem : detailList) {
                    if (detailItem.getParentId().equals(String.valueOf(item.getId()))) {
                        temp.add(detailItem);
                    }
                }
                item.setItemPlanDetail(temp);
            }
        }
        return groupList;
    }

}
