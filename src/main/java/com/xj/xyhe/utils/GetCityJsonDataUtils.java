/*
 * Loads the province.json asset and parses it with Gson into a list of JsonBean, reading the whole
 * file into memory in one call.
 */
package com.xj.xyhe.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xj.xyhe.model.entity.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class GetCityJsonDataUtils {

    private static String getJson(Context context, String fileName) {

        // Line breaks are dropped as lines are appended; after a read error the text gathered so
        // far is returned, or an empty string if the file could not be opened.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // reading fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();

    }

    public static ArrayList<JsonBean> initCityData(Context context) {
        String JsonData = getJson(context.getApplicationContext(), "province.json");//获取assets目录下的json文件
        return parseData(JsonData);
    }

    /**
     * The anonymous TypeToken keeps the ArrayList<JsonBean> element type at runtime, so Gson
     * builds JsonBean objects. Returns null when parsing fails, and also for empty text, since
     * Gson gives null for empty input.
     */
    private static ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = null;
        try {
            Gson gson = new Gson();
            //保存下级次的数据模型对象
            detail = gson.fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;

    }
}
