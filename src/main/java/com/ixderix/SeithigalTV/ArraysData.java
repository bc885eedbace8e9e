/*
 * Holds static string lists that act as one global store shared by the app's screens and living as
 * long as the process does. MainActivity clears idSearchArr and titleSearchVideosArr before each
 * search, and SearchActivity reads both by row index, so entries at the same index belong to the
 * same video.
 */
package com.ixderix.SeithigalTV;

import java.util.ArrayList;

public class ArraysData {
    public static ArrayList<String> idArr = new ArrayList<>();
    public static ArrayList<String> titleArr = new ArrayList<>();
    public static ArrayList<String> descriptionArr = new ArrayList<>();
    public static ArrayList<String> titleVideosArr = new ArrayList<>();
    public static ArrayList<String> idVideosArr = new ArrayList<>();
    public static ArrayList<String> idSearchArr = new ArrayList<>();
    public static ArrayList<String> titleSearchVideosArr = new ArrayList<>();

    public static ArrayList<String> idArr1 = new ArrayList<>();
    public static ArrayList<String> titleArr1 = new ArrayList<>();
    public static ArrayList<String> descriptionArr1 = new ArrayList<>();
    public static ArrayList<String> titleVideosArr1 = new ArrayList<>();
    public static ArrayList<String> idVideosArr1 = new ArrayList<>();
    public static ArrayList<String> idSearchArr1 = new ArrayList<>();
    public static ArrayList<String> titleSearchVideosArr1 = new ArrayList<>();
}
