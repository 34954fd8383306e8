package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch, in place of Baidu's POI server: a nearby search
 * over the places in the class-path file /stubs/pois.tsv (from stubs/data/pois.tsv; columns: name,
 * address, latitude, longitude, category words). A place matches when its name or its category
 * words contain the keyword and it lies within the radius of the centre; matches come nearest
 * first, one page of them, to the listener set when the search was made, on the main thread.
 */
public class PoiSearch {
    private static List<String[]> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener to = listener;
        // Unlike Baidu's SDK, which queries its server, the whole search runs here on the calling
        // thread, reading the place file on first use; only the listener call is posted to the
        // main thread.
        final PoiResult result = new PoiResult(find(option));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && to != null)
                    to.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<PoiInfo> find(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] place : places()) {
            if (!place[0].contains(option.keyword) && !place[4].contains(option.keyword))
                continue;
            PoiInfo poi = new PoiInfo();
            poi.name = place[0];
            poi.address = place[1];
            poi.location = new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
            if (DistanceUtil.getDistance(option.location, poi.location) <= option.radius)
                found.add(poi);
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                        DistanceUtil.getDistance(option.location, b.location));
            }
        });
        int from = Math.max(0, (option.pageNum - 1) * option.pageCapacity);
        int to = Math.min(found.size(), from + option.pageCapacity);
        return from < to ? new ArrayList<PoiInfo>(found.subList(from, to)) : new ArrayList<PoiInfo>();
    }

    private static synchronized List<String[]> places() {
        if (places != null)
            return places;
        List<String[]> read = new ArrayList<String[]>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("/stubs/pois.tsv")) {
            if (in == null)
                throw new IllegalStateException("/stubs/pois.tsv is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] cols = line.split("\t");
                if (cols.length == 5 && !line.startsWith("#"))
                    read.add(cols);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        places = read;
        return places;
    }
}
