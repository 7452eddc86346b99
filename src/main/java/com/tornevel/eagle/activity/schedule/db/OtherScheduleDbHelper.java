/*
 * Keeps today's plan rows in the separate SQLite file othereagle.db through one process-wide
 * xUtils DbUtils handle. Callers take the helper from getInstance. They can then replace the whole
 * table with saveTodayPlans, insert or update one row by planId with saveTodayPlan, or read and
 * delete rows. The bulk replace, clear and single-row save are synchronized on the helper; the
 * reads and deleteTodayPlan are not. Every DbException from the library goes straight to the
 * caller.
 */
package com.tornevel.eagle.activity.schedule.db;

import android.content.Context;

import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class OtherScheduleDbHelper {
    private static OtherScheduleDbHelper instance;
    private DbUtils dbUtils;

    private OtherScheduleDbHelper(Context context) {
        dbUtils = DbUtils.create(context, "othereagle.db");
        dbUtils.configAllowTransaction(true);
        dbUtils.configDebug(true);
    }

    /**
     * The first call builds the instance with that Context, which is kept for the life of the
     * process; later calls return it and ignore their argument.
     */
    public static synchronized OtherScheduleDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OtherScheduleDbHelper(context);
        }
        return instance;
    }


    /**
     * Deletes every stored today-plan row before saving the list, so afterwards the table holds
     * only beanList's entries; if saveAll throws, the deletion has already happened.
     */
    public synchronized void saveTodayPlans(ArrayList<ScheduleTodayPlanBeanForDB> beanList) throws DbException {
        dbUtils.deleteAll(ScheduleTodayPlanBeanForDB.class);
        dbUtils.saveAll(beanList);
    }

    public synchronized void clearTodayPlans() throws DbException {
        dbUtils.deleteAll(ScheduleTodayPlanBeanForDB.class);
    }

    public List<ScheduleTodayPlanBeanForDB> getTodayPlans() throws DbException {
        return dbUtils.findAll(ScheduleTodayPlanBeanForDB.class);
    }

    /**
     * When several rows share a planId, only the first one found is returned.
     */
    public ScheduleTodayPlanBeanForDB getTodayPlan(String planId) throws DbException {
        return dbUtils.findFirst(Selector.from(ScheduleTodayPlanBeanForDB.class)
                .where("planId", "=", planId));
    }

    public boolean hasTodayPlans() throws DbException {
        return dbUtils.findFirst(ScheduleTodayPlanBeanForDB.class) != null;
    }

    /**
     * Insert-or-update keyed by planId: when the table is empty or has no row for this planId, the
     * bean is inserted as is. Otherwise its fields are copied onto the stored row, which keeps its
     * own identity, and that row is written back; fields outside the copied set keep their stored
     * values.
     */
    public synchronized void saveTodayPlan(ScheduleTodayPlanBeanForDB planBean) throws DbException {
        if (planBean != null) {
            if (hasTodayPlans()) {
                ScheduleTodayPlanBeanForDB todayPlan = getTodayPlan(planBean.getPlanId());
                if (todayPlan == null) {
                    dbUtils.save(planBean);
                } else {
                    todayPlan.setAchId(planBean.getAchId());
                    todayPlan.setByDateDays(planBean.getByDateDays());
                    todayPlan.setByWeekDays(planBean.getByWeekDays());
                    todayPlan.setChilds(planBean.getChilds());
                    todayPlan.setDays(planBean.getDays());
                    todayPlan.setHasDone(planBean.isHasDone());
                    todayPlan.setOpened(planBean.isOpened());
                    todayPlan.setPic(planBean.getPic());
                    todayPlan.setPlanId(planBean.getPlanId());
                    todayPlan.setPlanName(planBean.getPlanName());
                    todayPlan.setPlanType(planBean.getPlanType());
                    todayPlan.setRemindTime(planBean.getRemindTime());
                    todayPlan.setSlided(planBean.isSlided());
                    todayPlan.setUserDefined(planBean.isUserDefined());
                    dbUtils.saveOrUpdate(todayPlan);
                }
            } else {
                dbUtils.save(planBean);
            }
        }
    }

    /**
     * Nothing is deleted for a null bean or an already empty table.
     */
    public void deleteTodayPlan(ScheduleTodayPlanBeanForDB planBean) throws DbException {
        if (planBean != null && hasTodayPlans()) {
            dbUtils.delete(planBean);
        }
    }
}
