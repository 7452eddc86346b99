/*
 * Carries the parameters for adding a new plan: a name, a user-defined flag with an optional
 * reference template id, a plan type, a reminder time and three string lists for children,
 * weekdays and dates. It only holds values through plain getters and setters, and toString
 * flattens every field into one line for logging.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * 添加新计划请求的参数Bean
 *
 */
public class ScheduleAddRequestBean
{
    /**
     * The two constants are candidate values for type, but setType does not check against them, so
     * any string is kept as given.
     */
    public static final String PLAN_TYPE_WEEK = "1";
    public static final String PLAN_TYPE_DAY = "2";
    
    private String planName;
    private boolean isUserDefine;
    private String refPlanTmpId;
    private String type;
    private String remindTime;
    /**
     * The three lists are stored as the caller passes them, not copied, so later changes a caller
     * makes to its list show up here.
     */
    private List<String> childIds;
    private List<String> weekDayId;
    private List<String> date;
    
    public String getPlanName()
    {
        return planName;
    }
    
    public void setPlanName(String planName)
    {
        this.planName = planName;
    }
    
    public boolean isUserDefine()
    {
        return isUserDefine;
    }
    
    public void setUserDefine(boolean isUserDefine)
    {
        this.isUserDefine = isUserDefine;
    }
    
    public String getRefPlanTmpId()
    {
        return refPlanTmpId;
    }
    
    public void setRefPlanTmpId(String refPlanTmpId)
    {
        this.refPlanTmpId = refPlanTmpId;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public List<String> getChildIds()
    {
        return childIds;
    }
    
    public void setChildIds(List<String> childIds)
    {
        this.childIds = childIds;
    }
    
    public String getRemindTime()
    {
        return remindTime;
    }
    
    public void setRemindTime(String remindTime)
    {
        this.remindTime = remindTime;
    }
    
    public List<String> getWeekDayId()
    {
        return weekDayId;
    }
    
    public void setWeekDayId(List<String> weekDayId)
    {
        this.weekDayId = weekDayId;
    }
    
    public List<String> getDate()
    {
        return date;
    }
    
    public void setDate(List<String> date) {
        this.date = date;
    }
    
    @Override
    public String toString()
    {
        // The prefix is the fully qualified class name, e.g.
        // com.tornevel.eagle.model.ScheduleAddRequestBean:[planName=...
        StringBuffer sb = new StringBuffer(ScheduleAddRequestBean.class.getCanonicalName()).append(":[");
        sb.append("planName=").append(planName).append(",");
        sb.append("isUserDefine=").append(isUserDefine).append(",");
        sb.append("refPlanTmpId=").append(refPlanTmpId).append(",");
        sb.append("type=").append(type).append(",");
        sb.append("remindTime=").append(remindTime).append(",");
        
        // Each element is written followed by a comma, and one more comma closes the section. For
        // childIds [a, b] this gives childIds=a,b,, and a null or empty list gives childIds=,.
        sb.append("childIds=");
        if (childIds != null)
        {
            for (String temp : childIds)
            {
                sb.append(temp).append(",");
            }
        }
        sb.append(",");
        
        sb.append("weekDayId=");
        if (weekDayId != null)
        {
            for (String temp : weekDayId)
            {
                sb.append(temp).append(",");
            }
        }
        sb.append(",");
        
        // The date section gets no closing comma of its own, so [x] prints as date=x,] and a null
        // list as date=].
        sb.append("date=");
        if (date != null)
        {
            for (String temp : date)
            {
                sb.append(temp).append(",");
            }
        }
        
        sb.append("]");
        
        return sb.toString();
    }
}
