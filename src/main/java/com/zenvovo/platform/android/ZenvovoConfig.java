/*
 * Loads the platform XML config from the app's assets once and answers lookups by tag name, with
 * an optional attribute match. root parses the file lazily and caches its document element in a
 * static field that all callers share. find walks every element of a tag under that root, and
 * value returns the trimmed text of the first match.
 */
package com.zenvovo.platform.android;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 平台配置 assets/funcellconfig.xml：平台参数、退出界面、支付列表、公告与插件
 */
public final class ZenvovoConfig {

    private static final String TAG = "ZenvovoConfig";
    /**
     * Stays null until a parse succeeds, so a failed read is tried again on the next call that
     * brings a context.
     */
    private static Element root;

    /**
     * The file is read once, with the first context given; after that the context may be null.
     */
    private static synchronized Element root(Context context) {
        if (root == null && context != null) {
            try (InputStream in = context.getAssets().open("funcellconfig.xml")) {
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            } catch (Exception e) {
                Log.e(TAG, "funcellconfig.xml cannot be read", e);
            }
        }
        return root;
    }

    /**
     * The elements named tag whose attribute attr is value, or all of them when attr is null.
     * An unread config has none.
     */
    public static List<Element> find(Context context, String tag, String attr, String value) {
        List<Element> found = new ArrayList<Element>();
        Element config = root(context);
        NodeList nodes = config == null ? null : config.getElementsByTagName(tag);
        for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            // getAttribute gives an empty string for a missing attribute, and no string equals
            // null, so when attr is set a null value matches no element.
            if (attr == null || element.getAttribute(attr).equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    /**
     * The trimmed text of the first such element, null if there is none.
     */
    public static String value(Context context, String tag, String attr, String value) {
        List<Element> found = find(context, tag, attr, value);
        // Only the first match in document order counts, e.g. two payList elements with the same
        // code give the first one's text.
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }
}
