/*
 * Plain serializable holder for a record entry: a count, content text, a time string and a list of
 * jids, exposed through getters and setters with no parsing or checks.
 */
package com.velvarex.checkhouse.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordListBean implements Serializable
{

	private static final long serialVersionUID = 8140798297309194125L;
	private int count;
	private String content;
	private String time;
	/**
	 * Stays null until setJids is called. The getter returns the stored list itself, so changes
	 * made through it show in this object.
	 */
	private ArrayList<String> jids;

	public String getContent()
	{
		return content;
	}

	public int getCount()
	{
		return count;
	}

	public ArrayList<String> getJids()
	{
		return jids;
	}

	public String getTime()
	{
		return time;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setJids(ArrayList<String> jids)
	{
		this.jids = jids;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

}
