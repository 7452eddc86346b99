/*
 * Flat record of a plan's details: id, plan identity, template reference, type, reminder time, and
 * the child, weekday and date lists each stored as one string. Apart from the private id, every
 * field is public, so values can be written either directly or through the setters. toString lists
 * the fields for logging.
 */
package com.tornevel.eagle.model;

public class SchedulePlanDetailDBBean
{
    /**
     * id is the only private field. It is reached only through getId and setId, and toString
     * leaves it out.
     */
    private int id;
    public String planId;
    public String planName;
    public boolean isUserDefine;
    public String refPlanTmpId;
    public String type;
    /**
     * childIds, weekDayId and date are single strings here, while ScheduleAddRequestBean keeps the
     * same names as lists. No code in this class joins or splits them.
     */
    public String childIds;
    public String remindTime;
    public String weekDayId;
    public String date;
    
    public int getId()
    {
        return id;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public String getPlanId()
    {
        return planId;
    }
    
    public void setPlanId(String planId)
    {
        this.planId = planId;
    }
    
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
    
    public String getType() {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public String getChildIds()
    {
        return childIds;
    }
    
    public void setChildIds(String childIds)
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
    
    public String getWeekDayId()
    {
        return weekDayId;
    }
    
    public void setWeekDayId(String weekDayId)
    {
        this.weekDayId = weekDayId;
    }
    
    public String getDate()
    {
        return date;
    }
    
    public void setDate(String date)
    {
        this.date = date;
    }
    
    @Override
    public String toString()
    {
        // Output starts with a bare bracket and no class name. It prints weekDayId and date before
        // childIds and type, which is not the order the fields are declared in.
        StringBuffer sb = new StringBuffer("[");
        sb.append("planId=").append(planId).append(",");
        sb.append("planName=").append(planName).append(",");
        sb.append("isUserDefine=").append(isUserDefine).append(",");
        sb.append("refPlanTmpId=").append(refPlanTmpId).append(",");
        sb.append("weekDayId=").append(weekDayId).append(",");
        sb.append("date=").append(date).append(",");
        sb.append("childIds=").append(childIds).append(",");
        sb.append("type=").append(type).append(",");
        sb.append("remindTime=").append(remindTime).append("]");
        
        return sb.toString();
    }
    
}
