/*
 * Loads a province, city and area hierarchy once, in the constructor. A city.json in the app data
 * directory takes precedence over the bundled area.json asset, and Gson parses either into
 * provinces. The name lookups below all search that list. An IOException is printed and leaves
 * provinces null, and every method that reads the list requires it to be non-null.
 */
package com.tornevel.eagle.util;

import android.content.Context;

import com.tornevel.eagle.model.AreaBean;
import com.tornevel.eagle.model.CityBean;
import com.tornevel.eagle.model.ProvinceBean;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RegionLoader {

    /**
     * In the order given by the JSON; null if loading failed.
     */
    public ArrayList<ProvinceBean> provinces;

    public RegionLoader(Context context) {
        try {
            File cityFile = new File(DeviceUtils.getAppDataDir(), "city.json");
            if (cityFile.exists()) {
                loadFromFile(cityFile);
            } else {
                loadFromAssets(context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file in 1024-byte chunks and decodes it with the platform default charset.
     */
    private void loadFromFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();

        byte[] data = out.toByteArray();
        String s = new String(data);
        Gson gson = new Gson();
        provinces = gson.fromJson(s, new FileProvinceToken(this).getType());

    }

    /**
     * Same steps as loadFromFile, reading from the bundled asset instead.
     */
    private void loadFromAssets(Context context) throws IOException {

        InputStream in = context.getAssets().open("area.json");
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();

        byte[] data = out.toByteArray();
        String s = new String(data);
        Gson gson = new Gson();
        provinces = gson.fromJson(s, new AssetProvinceToken(this).getType());

    }

    /**
     * Returns the first exact, case-sensitive match, or null.
     */
    public ProvinceBean findProvince(String name) {
        ProvinceBean p = null;
        for (ProvinceBean provinces2 : provinces) {
            if (provinces2.name.equals(name)) {
                p = provinces2;
                break;
            }
        }
        return p;
    }

    /**
     * Names come out in the list's order, and the array length matches provinces.size().
     */
    public String[] provinceNames() {
        String[] arrays = new String[provinces.size()];
        ArrayList<String> list = new ArrayList<String>();
        for (ProvinceBean pb : provinces) {
            list.add(pb.name);
        }
        list.toArray(arrays);
        return arrays;
    }

    /**
     * There is no break, so with duplicate names the last match wins; null when none matches. pb
     * must be non-null.
     */
    public CityBean findCity(String name, ProvinceBean pb) {
        CityBean city = null;
        for (CityBean cb : pb.sub) {
            if (cb.name.equals(name)) {
                city = cb;
            }
        }
        return city;
    }

    public String[] cityNames(ProvinceBean pb) {
        ArrayList<CityBean> cities = pb.sub;
        String[] names = new String[cities.size()];
        ArrayList<String> list = new ArrayList<String>();
        for (CityBean c : cities) {
            list.add(c.name);
        }
        list.toArray(names);
        return names;
    }

    /**
     * An unknown province returns a one-element array holding the given name, so "X" gives ["X"].
     */
    public String[] cityNamesByProvince(String provinceName) {
        ProvinceBean p1 = null;
        for (ProvinceBean provinces2 : provinces) {
            if (provinces2.name.equals(provinceName)) {
                p1 = provinces2;
                break;
            }
        }

        if (p1 != null) {
            ArrayList<CityBean> cities = p1.sub;
            String[] names = new String[cities.size()];
            ArrayList<String> list = new ArrayList<String>();
            for (CityBean c : cities) {
                list.add(c.name);
            }
            list.toArray(names);
            return names;
        } else {
            String[] cityNames = new String[1];
            cityNames[0] = provinceName;

            return cityNames;
        }

    }

    /**
     * cb.sub must be non-null; an empty list, or a district's [null], gives an empty array.
     */
    public String[] areaNames(CityBean cb) {
        ArrayList<AreaBean> areas = cb.sub;
        ArrayList<String> list = new ArrayList<String>();
        for (AreaBean ab : areas) {
            if (ab != null) {
                list.add(ab.name);
            }
        }
        String[] names = list.toArray(new String[list.size()]);
        return names;
    }
}
