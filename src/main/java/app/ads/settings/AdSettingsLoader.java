/*
 * Parses the "ads_settings" remote config string into a RemoteAdSettings with Gson and passes each
 * of its eleven placements to the matching AdsRepository field. The string comes from
 * m_2.a(handler.d) when that holds the key, otherwise from m_2.a(handler.e_2), and only the first
 * source triggers the handler.b notifications. An empty or null document returns without touching
 * the repository, and malformed JSON throws out of a before any field is set.
 */
package app.ads.settings;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.lanvedor.status.saver.models.RemoteAdSettings;

import j.f.b.b.g.h;
import j.f.d.v.q.f;
import j.f.d.v.q.l_2;
import j.f.d.v.q.m_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

/** Reads the "ads_settings" remote config value and posts each ad placement to the repository. */
public final class AdSettingsLoader<TResult> implements j.f.b.b.g.c<Boolean>{
    /**
     * Supplies remoteConfig and receives the placement values.
     */
    public final AdsRepository repository;

    public AdSettingsLoader(AdsRepository adsRepository) {
        this.repository = adsRepository;
    }

    @Override
    public final void a(h<Boolean> task) {
        Intrinsics.checkNotNullParameter(task, "it");

        Class settingsClass;
        Gson gson = new Gson();

        // Activated value first, then the default value
        m_2 handler = this.repository.remoteConfig.h;
        f activated = m_2.a(handler.d);
        String json;
        // A null result or a JSONException for a missing key both leave json null, which selects
        // the second source below.
        if (activated != null) {
            try {
                json = activated.c.getString("ads_settings");
            } catch (JSONException e) {
                json = null;
            }
        } else {
            json = null;
        }
        if (json != null) {
            f activatedConfig = m_2.a(handler.d);
            if (activatedConfig != null) {
                // notify the registered listeners about the activated value
                synchronized (handler.b) {
                    for (j.f.b.b.b.k.b<String, f> listener : handler.b) {
                        handler.c.execute(new l_2(listener, "ads_settings", activatedConfig));
                    }
                }
            }
        } else {
            f defaults = m_2.a(handler.e_2);
            if (defaults != null) {
                try {
                    json = defaults.c.getString("ads_settings");
                } catch (JSONException e) {
                    json = null;
                }
            } else {
                json = null;
            }
            if (json == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "ads_settings"));
                // Example: with the key absent from both sources json becomes "", the peek below
                // throws EOFException while isEmpty is still true, parsed stays null, and a
                // returns with no placement updated.
                json = "";
            }
        }

        settingsClass = RemoteAdSettings.class;
        JsonReader jsonReader = new JsonReader(new StringReader(json));
        jsonReader.setLenient(false);
        // lenient while the document is read
        jsonReader.setLenient(true);

        Object parsed = null;
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            // isEmpty flips only once a first token exists, so EOF on "" counts as an empty
            // document, but EOF inside a started value, such as "{" alone, becomes
            // JsonSyntaxException.
            isEmpty = false;
            parsed = gson.getAdapter(TypeToken.get(RemoteAdSettings.class)).read(jsonReader);
        } catch (EOFException e) {
            // an empty document reads as null
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
        } finally {
            // Strict mode is restored before the trailing-token check, so that check runs
            // non-leniently.
            jsonReader.setLenient(false);
        }

        if (parsed != null) {
            try {
                // Any token left after the parsed value fails the call; a literal null document
                // skips this check.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }

        // For a non-primitive class wrap returns it unchanged, so the cast targets
        // RemoteAdSettings.
        Class boxedClass = Primitives.wrap(RemoteAdSettings.class);

        Object cast;
        // When Primitives.wrap maps RemoteAdSettings to another class, the cast uses that class instead.
        if (boxedClass != null) {
            settingsClass = boxedClass;
        }

        cast = settingsClass.cast(parsed);

        RemoteAdSettings chatStatus = (RemoteAdSettings) cast;
        // Null here means the document was empty or the JSON literal null.
        if (chatStatus == null) {
            return;
        }

        // Each getter result goes to the field for the same placement through its i method, with
        // no per-placement null check.
        this.repository.splashInterstitial.i(chatStatus.getSplash_interstitial());
        this.repository.dashboardNative.i(chatStatus.getDashboard_Native());
        this.repository.savedMediaInterstitial.i(chatStatus.getSaved_Media_interstitial());
        this.repository.liveVideoInterstitial.i(chatStatus.getLive_Video_interstitial());
        this.repository.liveImagesInterstitial.i(chatStatus.getLive_Images_interstitial());
        this.repository.savedMediaBanner.i(chatStatus.getSaved_Media_Banner());
        this.repository.videoPlayerBanner.i(chatStatus.getVideo_player_Banner());
        this.repository.imagePreviewBanner.i(chatStatus.getImage_preview_banner());
        this.repository.liveVideos.i(chatStatus.getLive_Videos());
        this.repository.liveImages.i(chatStatus.getLive_Images());
        this.repository.recoverDashBanner.i(chatStatus.getRecov_Dash_banner());
    }
}
