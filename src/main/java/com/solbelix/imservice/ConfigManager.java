/*
 * Parses one XML resource into process-wide static maps of single values and of lists, then serves
 * lookups from those maps. init finds the resource by the name in configFileName and walks it with
 * a pull parser, filling values and lists. getValue, getAll and getList read the results. A
 * CONFIG_TAG element chooses which TAG block applies, and initWithTag forces a tag and parses
 * again. Lookups return null until init has run with a non-null Context.
 */
package com.solbelix.imservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigManager {
    protected static final String TAG = ConfigManager.class.getSimpleName();
    /**
     * Maps element names to values, and a later element with the same name overwrites an earlier
     * one; e.g. SERVER_HOST value="a" at top level, then CONFIG_TAG value="test", then a TAG
     * name="test" holding SERVER_HOST value="b", leaves "b".
     */
    private static HashMap<String, String> values = new HashMap<>();
    /**
     * Holds lists keyed by the name of the element marked type="list", where each entry holds one
     * ITEM's child values.
     */
    private static HashMap<String, ArrayList<HashMap<String, String>>> lists = new HashMap<>();
    public static String configFileName = "config_pa";
    /**
     * When non-null, this is used in place of the value attribute of the file's CONFIG_TAG
     * element.
     */
    private static String configTagOverride = null;
    /**
     * Set before the resource lookup, so a missing resource is not looked up again until
     * initWithTag clears it.
     */
    private static boolean initialized = false;

    public static String getValue(String key) {
        return values.get(key);
    }

    /**
     * Returns the live map itself, so callers see later updates and share any change they make.
     */
    public static HashMap<String, String> getAll() {
        return values;
    }

    @SuppressLint("NewApi")
    public static void init(Context context) {
        Log.w(TAG, TAG + ".init() IS_INIT=" + initialized + ": " + context);
        // A null Context leaves initialized untouched, so a later call that has a Context still
        // parses.
        if (context == null) {
            Log.i(TAG, "There is no Context. Is this on the lock screen?");
        } else if (!initialized) {
            initialized = true;
            int resId = context.getResources().getIdentifier(configFileName, "xml", context.getPackageName());
            if (resId != 0) {
                Log.i(TAG, "init " + TAG + " begin =======================");
                XmlResourceParser parser = context.getResources().getXml(resId);
                String currentTag = "";
                boolean inCurrentTag = false;
                boolean inTag = false;
                boolean inItem = false;
                // -1 matches neither START_TAG nor END_TAG, so the first pass only advances the
                // parser to its first event.
                int eventType = -1;
                ArrayList<HashMap<String, String>> currentList = null;
                HashMap<String, String> currentItem = null;
                String listName = "";
                boolean inList = false;
                // Values are read outside any TAG element, or inside the TAG whose name matches the active config tag.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if (name.equalsIgnoreCase("CONFIG_TAG")) {
                            String value = parser.getAttributeValue(null, "value");
                            if (configTagOverride == null) {
                                // currentTag keeps the attribute untrimmed while TAG names are
                                // trimmed; e.g. value="dev" matches name=" dev ", but value=" dev"
                                // matches no TAG.
                                if (value != null && !"".equals(value.trim())) {
                                    values.put(name, value);
                                    Log.w(TAG, "当前配置的环境configTag=" + value);
                                    currentTag = value;
                                }
                            } else {
                                currentTag = configTagOverride;
                                values.put(name, configTagOverride);
                            }
                        } else if (name.equalsIgnoreCase("TAG")) {
                            inTag = true;
                            String tagName = parser.getAttributeValue(null, "name");
                            // Only one level of nesting is tracked, since these are plain booleans
                            // that the first closing TAG clears. A TAG seen before CONFIG_TAG is
                            // compared against the empty currentTag.
                            if (tagName != null && currentTag.equals(tagName.trim())) {
                                inCurrentTag = true;
                            }
                        } else if (inCurrentTag || !inTag) {
                            String value = parser.getAttributeValue(null, "value");
                            String type = parser.getAttributeValue(null, "type");
                            // Starts a fresh list under this element's own name, replacing any
                            // earlier list with that name.
                            if (type != null && "list".equalsIgnoreCase(type.trim())) {
                                currentList = new ArrayList<>();
                                lists.put(name, currentList);
                                inList = true;
                                listName = name;
                            }
                            // Inside a list, elements outside an ITEM are dropped; e.g. servers
                            // type="list" holding ITEM holding host value="a" gives
                            // getList("servers") = [{host=a}].
                            if (inList) {
                                if (name.equalsIgnoreCase("ITEM")) {
                                    currentItem = new HashMap<>();
                                    currentList.add(currentItem);
                                    inItem = true;
                                } else if (inItem && value != null && !"".equals(value.trim())) {
                                    currentItem.put(name, value);
                                }
                            } else if (value != null && !"".equals(value.trim())) {
                                values.put(name, value);
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String name = parser.getName();
                        if (name.equalsIgnoreCase("TAG")) {
                            inTag = false;
                            inCurrentTag = false;
                        } else if (name.equalsIgnoreCase(listName)) {
                            inList = false;
                        } else if (inList && name.equalsIgnoreCase("ITEM")) {
                            inItem = false;
                        }
                    }
                    // A parse or read error is only printed; eventType keeps its previous value
                    // and the loop calls next again.
                    try {
                        eventType = parser.next();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.i(TAG, "init " + TAG + " end =======================");
                return;
            }
            Log.w(TAG, configFileName + ".xml missing. Ignoring...");
        }
    }

    /**
     * Parses again without clearing values or lists, so entries the new tag does not redefine keep
     * their earlier values. The forced tag applies only if the file contains a CONFIG_TAG element.
     */
    public static void initWithTag(Context context, String currentTag) {
        configTagOverride = currentTag;
        initialized = false;
        init(context);
    }

    /**
     * Returns only the forced tag; the tag read from the file sits in values under the CONFIG_TAG
     * element's name.
     */
    public static String getConfigTag() {
        return configTagOverride;
    }

    public static ArrayList<HashMap<String, String>> getList(String key) {
        return lists.get(key);
    }
}
