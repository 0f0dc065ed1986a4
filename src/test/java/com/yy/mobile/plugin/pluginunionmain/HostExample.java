/*
 * Runs the host side of the plug-in inside Robolectric from a plain command line and prints what
 * one job produced. main packs its arguments into a system property, JUnit runs Run, and Run reads
 * the arguments back and starts the plug-in through startPlugin. The argument loop only records
 * settings, and the jobs then run in a fixed order: entry action, uri, JS call, route. That order
 * means login and queued replies are already in place when any job starts. print then shows the
 * last screen reached, the JS results, the bus events and the server requests, and the tests call
 * startPlugin as their own setup.
 */
package com.yy.mobile.plugin.pluginunionmain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.plugin.tinyvideo.TinyVideoPlugin;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.rest.base.UriRouter;
import com.yy.mobile.ui.webview.HostWebContainer;
import com.yymobile.core.ent.EntServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part, and no more: starts the plug-in in a plain host activity, as the host app
 * does, then does the one job its arguments name and prints what came of it.
 * <pre>
 *   action=NAME [key=value | key:int=1 | key:long=1 | key:boolean=true ...]   PluginEntryPoint.mainEntry
 *   route=PATH [key=value ...]     ARouter navigation from the host activity, with the extras (a fragment route
 *                                  is shown in it, a provider's answer printed)
 *   login=UID                      a signed-in user (logged out without it)
 *   js=module.method [param=JSON]  a web page's call through the host JS bridge
 *   uri=YY5LiveIndex/topicList     a yymobile:// uri through the host's uri router
 *   replies=FILE                   JSON {"request type": {"class": "reply class", "value": reply}}
 *                                  answered by the stand-in server (a JSON array value is a list)
 * </pre>
 */
public class HostExample {
    public static void main(String[] args) {
        // JUnit's runClasses takes no parameters, so the arguments travel as one newline-joined
        // property that Run splits again; an argument holding a newline would come back as two
        // arguments.
        System.setProperty("hostExample.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Run.class);
        // Every failure is printed as a full stack trace, and any failure turns the exit code to 1
        // for the calling shell.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the plug-in as the host app does: its application context and main activity, then initialize; the tiny-video plug-in is loaded too. */
    public static FragmentActivity startPlugin() {
        // Order matters here: the application context is registered first, then the main activity
        // class, then a real FragmentActivity is created and resumed through Robolectric's setup,
        // and only then is the plug-in initialized.
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        HostStore.INSTANCE.setMainActivityClass(FragmentActivity.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The anonymous manager overrides nothing, so every call made on it runs the interface's
        // own default methods.
        PluginEntryPoint.INSTANCE.initialize(new IPluginManager() {
        });
        // Adds the tiny-video plug-in's route map to ARouter so its paths resolve alongside this
        // plug-in's own.
        ARouter.getInstance().addPluginRouteMap(new TinyVideoPlugin());
        return host;
    }

    /**
     * Run is started only through JUnit so that Robolectric can supply the Android runtime, and
     * native graphics mode makes views lay out with real graphics.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        /**
         * Simple class names of every object posted on the host RxBus or the plug-in bus while the
         * jobs run, in arrival order.
         */
        private final List<String> events = new ArrayList<>();
        /**
         * Strings the JS method hands to its callback; jsReturned holds its direct return value
         * instead.
         */
        private final List<String> jsAnswers = new ArrayList<>();
        private String js;
        private String jsParam;
        private String jsReturned;
        private String route;
        /**
         * Set only when the route resolves to a provider, so fragment and activity routes print
         * nothing here.
         */
        private String routeAnswer;

        @Test
        public void run() throws Exception {
            // With no property set, the default gives one empty argument, which the loop ignores
            // because its key is empty.
            String[] args = System.getProperty("hostExample.args", "").split("\n");
            FragmentActivity host = startPlugin();
            // Both buses are subscribed before any argument is acted on, so events from login and
            // from every job are collected.
            RxBus.getDefault().register(Object.class, true, true).subscribe(e -> events.add(e.getClass().getSimpleName()));
            PluginBus.INSTANCE.get().register(Object.class, true, true).subscribe(e -> events.add(e.getClass().getSimpleName()));
            Intent intent = new Intent();
            String uri = null;
            for (String arg : args) {
                // The split is at the first '=': "sid:long=3" gives key "sid:long" and value "3",
                // and "a=b=c" gives key "a" and value "b=c". An argument with no '=' gets an empty
                // key and falls through every branch.
                String key = arg.substring(0, Math.max(arg.indexOf('='), 0));
                String value = arg.substring(arg.indexOf('=') + 1);
                if (key.equals("login")) {
                    LoginUtil.signIn(Long.parseLong(value));
                } else if (key.equals("replies")) {
                    registerReplies(value);
                } else if (key.equals("js")) {
                    js = value;
                } else if (key.equals("uri")) {
                    uri = value;
                } else if (key.equals("param")) {
                    jsParam = value;
                } else if (key.equals("route")) {
                    route = value;
                } else if (key.equals("action")) {
                    intent.setAction(value);
                } else if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":long")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                } else if (key.endsWith(":boolean")) {
                    intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
                } else if (!key.isEmpty()) {
                    intent.putExtra(key, value);
                }
            }
            // Drains the main looper so work posted by initialize and by login runs before the
            // jobs start.
            shadowOf(Looper.getMainLooper()).idle();
            if (intent.getAction() != null) {
                PluginEntryPoint.INSTANCE.mainEntry(intent, host, null);
            }
            if (uri != null) {
                UriRouter.navTo(host, Uri.parse("yymobile://" + uri));
            }
            if (js != null) {
                // The name is split at its first dot, so "a.b.c" calls method "b.c" of module "a";
                // without any dot, indexOf returns -1 and substring throws.
                jsReturned = JsBinders.invoke(js.substring(0, js.indexOf('.')), js.substring(js.indexOf('.') + 1), jsParam,
                        jsAnswers::add, new UiJsParam(host, new HostWebContainer()));
            }
            if (route != null) {
                // The route gets the same extras that were collected for the entry intent.
                Postcard postcard = ARouter.getInstance().build(route).with(intent.getExtras());
                Object target = postcard.navigation(host);
                // A fragment route returns an instance instead of starting anything, so it is
                // committed synchronously into the content view and is in place when print walks
                // the views.
                if (target instanceof Fragment) {
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
                }
                if (postcard.getRoute() != null && postcard.getRoute().getType() == RouteType.PROVIDER) {
                    routeAnswer = "route answered: " + target;
                }
            }
            // Runs UI work posted by the jobs before the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(host);
        }

        /**
         * Each top-level key is a request type whose object names a reply class and a value. A
         * JSON array value becomes a list with each element parsed as that class, so {"T":
         * {"class": "java.lang.String", "value": ["a", "b"]}} queues the list [a, b] for "T". An
         * unknown class stops with IllegalArgumentException.
         */
        private static void registerReplies(String file) throws IOException {
            try (Reader reader = new FileReader(file)) {
                Gson gson = new Gson();
                for (Map.Entry<String, JsonElement> reply : gson.fromJson(reader, JsonObject.class).entrySet()) {
                    JsonObject answer = reply.getValue().getAsJsonObject();
                    Class<?> cls;
                    try {
                        cls = Class.forName(answer.get("class").getAsString());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("no reply class " + answer.get("class"), e);
                    }
                    JsonElement value = answer.get("value");
                    Object object;
                    if (value.isJsonArray()) {
                        List<Object> list = new ArrayList<>();
                        value.getAsJsonArray().forEach(item -> list.add(gson.fromJson(item, cls)));
                        object = list;
                    } else {
                        object = gson.fromJson(value, cls);
                    }
                    EntServer.reply(reply.getKey(), object);
                }
            }
        }

        private void print(Activity host) {
            Activity shown = host;
            // Drains every intent started during the run. Each one is printed, and each one whose
            // component class can be loaded is built and becomes the shown screen. The last such
            // activity wins, and implicit intents are printed but never shown.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("intent: " + started.getAction() + " " + started.getComponent() + " " + started.getExtras());
                Class<? extends Activity> own = ownActivity(started);
                if (own != null) {
                    shown = Robolectric.buildActivity(own, started).setup().get();
                }
            }
            // Lets the newly built activities finish their posted work before their views are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + shown.getClass().getName());
            printView(shown.getWindow().getDecorView(), "  ");
            if (routeAnswer != null) {
                System.out.println(routeAnswer);
            }
            if (js != null) {
                System.out.println("js returned: " + jsReturned);
                jsAnswers.forEach(answer -> System.out.println("js callback: " + answer));
            }
            for (String event : events) {
                System.out.println("event: " + event);
            }
            for (EntServer.Message request : EntServer.requests()) {
                System.out.println("request: " + request.type);
            }
        }

        /**
         * Returns null for implicit intents and for component classes that are not on the
         * classpath.
         */
        private static Class<? extends Activity> ownActivity(Intent started) {
            if (started.getComponent() == null) {
                return null;
            }
            try {
                return Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static void printView(View view, String indent) {
            // Skips INVISIBLE and GONE views together with their whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views without a positive id (NO_ID is -1) print no name; the others print only the
            // resource entry name.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printView(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
