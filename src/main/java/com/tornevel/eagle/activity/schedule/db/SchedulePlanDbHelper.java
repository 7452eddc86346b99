/*
 * Manages the schedule tables in eagle.db through one process-wide xUtils DbUtils handle: full
 * plans, today's plans, and plan groups with their detail rows. Plans and today plans are written
 * either by wiping a table and saving a list, or by replacing single rows keyed by planId. Groups
 * and details sit in two tables linked by each detail's parentId. saveGroups fills that link from
 * the group's database id, and getGroups uses it to rebuild each group's detail list. Writers are
 * synchronized on the helper, readers are not, and DbException goes straight to callers.
 */
package com.tornevel.eagle.activity.schedule.db;

import android.content.Context;

import com.tornevel.eagle.util.LogUtils;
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

public class SchedulePlanDbHelper {
    private static SchedulePlanDbHelper instance;
    private DbUtils dbUtils;

    private SchedulePlanDbHelper(Context context) {
        dbUtils = DbUtils.create(context, "eagle.db");
        dbUtils.configAllowTransaction(true);
        dbUtils.configDebug(true);
    }

    /**
     * The first call creates the instance with that Context; later calls return it and ignore
     * their argument.
     */
    public static synchronized SchedulePlanDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SchedulePlanDbHelper(context);
        }
        return instance;
    }

    /**
     * Wipes the plan table, then saves beanList, so the table ends up holding exactly the given
     * plans; if saving throws, the deletion has already run.
     */
    public synchronized void replaceAllPlans(ArrayList<SchedulePlanBeanForDB> beanList) throws DbException {
        dbUtils.deleteAll(SchedulePlanBeanForDB.class);
        dbUtils.saveAll(beanList);
    }

    /**
     * Returns only the first row when several share a planId; getPlansByPlanId returns all of
     * them.
     */
    public SchedulePlanBeanForDB getPlanById(String planId) throws DbException {
        return dbUtils.findFirst(Selector.from(SchedulePlanBeanForDB.class)
                .where("planId", "=", planId));
    }

    public List<SchedulePlanBeanForDB> getPlansByPlanId(String planId) throws DbException {
        return dbUtils.findAll(Selector.from(SchedulePlanBeanForDB.class)
                .where("planId", "=", planId));
    }

    public SchedulePlanBeanForDB getPlan(String planId) throws DbException {
        return dbUtils.findFirst(Selector.from(SchedulePlanBeanForDB.class)
                .where("", "=", planId));
    }

    public List<SchedulePlanBeanForDB> getPlansByNameLike(String remindTime, String name) throws DbException {
        return dbUtils.findAll(Selector.from(SchedulePlanBeanForDB.class)
                        .where(WhereBuilder.b("", "like", "%" + name + "%")
                                .and("remindTime", "=", remindTime))
        );
    }

    /**
     * Both conditions must hold: a LIKE substring test on byDateDays and an exact match on
     * remindTime.
     */
    public List<SchedulePlanBeanForDB> getPlansByDateDaysLike(String remindTime, String weekDay) throws DbException {
        return dbUtils.findAll(Selector.from(SchedulePlanBeanForDB.class)
                        .where(WhereBuilder.b("byDateDays", "like", "%" + weekDay + "%")
                                .and("remindTime", "=", remindTime))
        );
    }

    public boolean hasPlans() throws DbException {
        return dbUtils.findFirst(SchedulePlanBeanForDB.class) != null;
    }

    /**
     * Replaces every stored plan that has this planId with the given one. Matching rows are logged
     * through LogUtils and deleted one by one, then plan is saved. When the table is empty or no
     * list comes back, plan is simply saved, and a null plan is ignored.
     */
    public synchronized void savePlan(SchedulePlanBeanForDB plan) throws DbException {
        if (plan != null) {
            if (hasPlans()) {
                List<SchedulePlanBeanForDB> plans = getPlansByPlanId(plan.getPlanId());
                if (plans != null) {
                    for (SchedulePlanBeanForDB planLocal : plans) {
                        LogUtils.logError("dbhelper", planLocal.toString());
                        dbUtils.delete(planLocal);
                    }
                    dbUtils.save(plan);
                } else {
                    dbUtils.save(plan);
                }
            } else {
                dbUtils.save(plan);
            }
        }
    }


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

    public ScheduleTodayPlanBeanForDB getTodayPlanById(String planId) throws DbException {
        return dbUtils.findFirst(Selector.from(ScheduleTodayPlanBeanForDB.class)
                .where("planId", "=", planId));
    }

    /**
     * All three columns must match exactly; the column name creatTime is used as written and has
     * to match the field mapping of ScheduleTodayPlanBeanForDB.
     */
    public List<ScheduleTodayPlanBeanForDB> findTodayPlans(String planId, String createTime, String remindTime) throws DbException {
        return dbUtils.findAll(Selector.from(ScheduleTodayPlanBeanForDB.class)
                        .where(WhereBuilder.b("planId", "=", planId)
                                .and("creatTime", "=", createTime)
                                .and("remindTime", "=", remindTime))
        );
    }

    public boolean hasTodayPlans() throws DbException {
        return dbUtils.findFirst(ScheduleTodayPlanBeanForDB.class) != null;
    }

    /**
     * Inserts when the table is empty or no row has this planId. Otherwise it copies the listed
     * fields onto the stored row and writes it with saveOrUpdate, so that row keeps its identity
     * and any uncopied field keeps its old value.
     */
    public synchronized void saveTodayPlan(ScheduleTodayPlanBeanForDB planBean) throws DbException {
        if (planBean != null) {
            if (hasTodayPlans()) {
                ScheduleTodayPlanBeanForDB todayPlan = getTodayPlanById(planBean.getPlanId());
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
     * Deletes the row matching the given bean; a null bean or an empty table does nothing.
     */
    public void deleteTodayPlan(ScheduleTodayPlanBeanForDB planBean) throws DbException {
        if (planBean != null && hasTodayPlans()) {
            dbUtils.delete(planBean);
        }
    }

    /**
     * Replaces both the group table and the detail table. Groups are saved first, then read back
     * so that each input group can take the database id of the stored row equal to it. That id
     * becomes the parentId of the group's details before they are saved.
     */
    public synchronized void saveGroups(ArrayList<SchedulePlanGroupBean> groups) throws DbException {
        dbUtils.deleteAll(SchedulePlanGroupBean.class);
        dbUtils.deleteAll(SchedulePlanDetailBean.class);

        dbUtils.saveAll(groups);

        // A stored row matches when ageFrom, ageTo, itemPlanName and pic are all equal, so the
        // match relies on those four fields differing between groups. Each stored row gives its id
        // to the first matching input group, and the inner loop stops there.
        List<SchedulePlanGroupBean> groupBeans = dbUtils.findAll(SchedulePlanGroupBean.class);
        for (SchedulePlanGroupBean groupBean : groupBeans) {
            for (SchedulePlanGroupBean schedulePlanGroupBean : groups) {
                if (schedulePlanGroupBean.getAgeFrom().equals(groupBean.getAgeFrom())
                        && schedulePlanGroupBean.getAgeTo().equals(groupBean.getAgeTo())
                        && schedulePlanGroupBean.getItemPlanName().equals(groupBean.getItemPlanName())
                        && schedulePlanGroupBean.getPic().equals(groupBean.getPic())) {
                    schedulePlanGroupBean.setId(groupBean.getId());
                    break;
                }
            }
        }

        for (SchedulePlanGroupBean schedulePlanGroupBean : groups) {
            for (SchedulePlanDetailBean detailBean : schedulePlanGroupBean.getItemPlanDetail()) {
                // parentId is text, so getGroups compares it with String.valueOf of the group id
                // in the same form.
                detailBean.setParentId(String.valueOf(schedulePlanGroupBean.getId()));
            }
            dbUtils.saveAll(schedulePlanGroupBean.getItemPlanDetail());
        }
    }

    /**
     * Loads all groups and all detail rows in two queries. For each group it collects the details
     * whose parentId equals the group's id as text, at a cost of groups times details comparisons.
     * A null detail result counts as empty; a null group result is returned as null.
     */
    public List<SchedulePlanGroupBean> getGroups() throws DbException {
        List<SchedulePlanGroupBean> groups = dbUtils.findAll(SchedulePlanGroupBean.class);
        List<SchedulePlanDetailBean> items = dbUtils.findAll(SchedulePlanDetailBean.class);
        if (items == null) {
            items = new ArrayList<>();
        }

        if (groups != null) {
            for (SchedulePlanGroupBean group : groups) {
                List<SchedulePlanDetailBean> details = new ArrayList<>();
                for (SchedulePlanDetailBean item : items) {
                    if (item.getParentId().equals(String.valueOf(group.getId())))
                        details.add(item);
                }
                group.setItemPlanDetail(details);
            }
        }

        return groups;
    }
}
