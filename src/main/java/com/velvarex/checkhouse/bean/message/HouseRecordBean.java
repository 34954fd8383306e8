/*
 * Plain serializable record of one house entry: an id, the agent's name, house information, time
 * text and a count. Each value is set and read through an accessor pair. Time is kept as text, and
 * count stays 0 until it is set.
 */
package com.velvarex.checkhouse.bean.message;

import java.io.Serializable;

/**
 * 房屋记录
 */

public class HouseRecordBean implements Serializable {

    private static final long serialVersionUID = -3480870068931875255L;

    private String id;
    private String agentName;// 经纪人姓名
    private String houseinfo;// 房屋信息
    private String time;// 时间
    private int count;// 次数

    public HouseRecordBean(){

    }

    public String getAgentName() {
        return agentName;
    }

    public int getCount() {
        return count;
    }

    public String getHouseinfo() {
        return houseinfo;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHouseinfo(String houseinfo) {
        this.houseinfo = houseinfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
