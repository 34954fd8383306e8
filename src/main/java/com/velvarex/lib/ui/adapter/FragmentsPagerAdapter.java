/*
 * Pager adapter over a fixed array of fragments, titled either by string resource ids or by
 * literal strings depending on which constructor is used. The fragments array sets the page count.
 * Any title array is read at the same position, so it must be at least as long as the fragments
 * array.
 */
package com.velvarex.lib.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment的pager适配器
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

	private int[] titleResIds;
	private Fragment[] fragments;
	private Context context;
	private String[] titles;

	public FragmentsPagerAdapter(Context context, FragmentManager fm, int[] titleResIds, Fragment[] fragments) {
		super(fm);
		this.titleResIds = titleResIds;
		this.fragments = fragments;
		this.context = context;
	}

	public FragmentsPagerAdapter(Context context, FragmentManager fm, String[] titles, Fragment[] fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.fragments.length;
	}

	@Override
	public Fragment getItem(int pos) {
		return this.fragments[pos];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The resource-id constructor leaves titles null, so its titles are looked up through the
		// stored context.
		if (titles == null || titles.length == 0) {
			return context.getResources().getString(titleResIds[position]);
		} else {
			return titles[position];
		}
	}

}
