/*
 * Builds and returns the app's remote config instance and stores it in remoteConfig. It applies
 * settings from a builder whose a field is set to 0, then loads in-app defaults from the
 * remote_config XML resource. A pull parser pairs the key and value text inside each entry element
 * into a map, which is wrapped in a JSON container and handed to the instance's defaults store.
 * Parse errors are logged, and any entries read before the error are still stored.
 */
package com.lanvedor.status.saver.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.Keep;

import j.f.d.c;
import j.f.d.v.e;
import j.f.d.v.g;
import j.f.d.v.l_2;
import j.f.d.v.o_2;
import j.f.d.v.q.f;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import statussaver.savevideos.savestory.saveimages.R;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FirebaseRemoteConfigData {

    /**
     * Set only by init, and each later read re-checks it and throws an uninitialized-property
     * exception if it is unset.
     */
    private g remoteConfig;

    public final g init() {
        c app = c.b();
        app.a();
        g instance = app.g_2.a(o_2.class).c();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseRemoteConfig.getInstance()");
        this.remoteConfig = instance;
        l_2.b builder = new l_2.b();
        builder.a = 0L;
        l_2 settings = new l_2(builder, null);
        Intrinsics.checkNotNullExpressionValue(settings, "FirebaseRemoteConfigSett\u20265400\n            .build()");
        g remoteConf = this.remoteConfig;
        if (remoteConf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Applies the settings on the config's executor
        j.f.b.b.b.k.e.b(remoteConf.c, new e(remoteConf, settings));

        g defaultsConf = this.remoteConfig;
        if (defaultsConf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Reads the key/value defaults from the remote_config XML resource
        Context context = defaultsConf.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // Without resources nothing is parsed, and an empty defaults map goes on to be stored.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG, 3 is
                // END_TAG and 4 is TEXT.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        // The open tag name is remembered so the text that follows can be routed
                        // to key or value.
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // Closing an entry commits the pair and resets both, so a key never pairs
                        // with a value from another entry, and an entry missing either part is
                        // dropped with a warning.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so whitespace text between elements is
                        // never taken as a key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int tagIndex = -1;
                        // Each hash match is confirmed with equals, so "key" gives index 0,
                        // "value" gives 1 and any other tag keeps -1 and is logged. For example,
                        // <entry><key>a</key><value>b</value></entry> stores a mapped to b.
                        int hashCode = tagName.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }
        storeDefaults: {
            f container;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                Date ignoredTime = f.a;
                new JSONObject();
                Date fetchTime = f.a;
                JSONArray array = new JSONArray();
                JSONObject metadata = new JSONObject();
                // The parsed defaults become the configs object, wrapped with an empty array and
                // an empty metadata object.
                JSONObject configs = new JSONObject(defaults);
                container = new f(configs, fetchTime, array, metadata);
            } catch (JSONException ex) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
                j.f.b.b.b.k.e.d(null);
                // On JSONException the labeled break skips the store call, so no defaults are set.
                break storeDefaults;
            }
            defaultsConf.f.c(container).m(j.f.d.v.f.a);
        }

        remoteConf = this.remoteConfig;
        if (remoteConf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Returns the same instance that was stored in the field.
        return remoteConf;
    }
}
