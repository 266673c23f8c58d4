/*
 * A multi-purpose holder: kind, set once in a constructor, decides what payload holds. Each
 * interface or helper method casts payload to the single type it needs, so calling a method meant
 * for another kind fails with ClassCastException. Constructors either store a given payload or
 * build one, such as collections, a reflectively found factory chain, a ContentInfo, a preferences
 * store wiped after a backup restore, or a sign-in store. getInstance keeps one application-wide
 * instance built with kind 0. Other methods handle window insets, delayed menu callbacks, Parcel
 * writes, reflective instance creation, model teardown and credential-provider discovery.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.fennolor.aimatee.MainActivity;
import com.fennolor.aimatee.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;

public class TypedHolder implements hm3, bx, e50, v63, el3, du0, az, dw1, dj1 {
    /**
     * Set lazily by getInstance with the kind-0 Context constructor.
     */
    public static TypedHolder instance;
    /**
     * Used by the int constructor's default branch when the reflective factory lookup throws.
     */
    public static final nw1 fallback;
    /**
     * Fixed per object. The constructors use it to choose how payload is built, toString treats 9
     * specially and o() treats 7 specially.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and on the constructor used; the (int, boolean) constructor
     * leaves it null.
     */
    public Object payload;

    static {
        fallback = new nw1(1);
    }

    /**
     * Leaves payload null; the boolean argument is ignored.
     */
    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public TypedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.payload = null;
                return;
            case 19:
                this.payload = new me3(new ij2[16]);
                return;
            case 20:
                // The third argument true makes iteration follow access order, least recently
                // accessed first.
                this.payload = new LinkedHashMap(0, 0.75f, true);
                return;
            case 22:
                // Which helper is stored depends on the platform level, with API 28 as the switch
                // point.
                this.payload = Build.VERSION.SDK_INT >= 28 ? new bv1(12) : new uu1(13);
                return;
            case 26:
                this.payload = new LinkedHashSet();
                return;
            default:
                cj4 boundsIndex = cj4.c;
                p83 factory;
                try {
                    // The factory is looked up by class name. Any exception, including a missing
                    // class or method, is caught and replaced by fallback.
                    Class<?> klass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    factory = (p83) klass.getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                }
                catch (Exception e) {
                    factory = fallback;
                }
                // The chain receives nw1.b first and the resolved factory second.
                p83[] factories = {nw1.b, factory};
                st2 chain = new st2();
                chain.a = factories;
                Charset charset = ca2.a;
                this.payload = chain;
        }
    }

    public TypedHolder(ContentInfo content) {
        this.kind = 9;
        // getClass() throws NullPointerException on null, so a null ContentInfo fails here rather
        // than later.
        content.getClass();
        this.payload = content;
    }

    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 29: {
                // The preferences sit in normal app storage, which can be restored from backup.
                // The marker file sits in the no-backup directory, which is excluded from backup.
                SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.payload = prefs;
                File noBackupDir = context.getNoBackupFilesDir();
                File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // If the marker is absent but the preferences hold data, the data came from a
                // restore, so it is cleared. The marker is created first, so later constructions
                // skip this check; a fresh install with empty preferences clears nothing.
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = prefs.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    prefs.edit().clear().commit();
                                }
                            }
                        }
                    }
                    catch (IOException e) {
                        // If the marker cannot be created, the failure is only logged at debug
                        // level and the preferences are left untouched.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                return;
            }
            default: {
                // store.b() runs before any read. If no default account id is stored, construction
                // ends there.
                ri5 store = ri5.a(context);
                this.payload = store;
                store.b();
                String userId = store.d("defaultGoogleSignInAccount");
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                // The options key is built by ri5.f from the account id. A JSONException from
                // parsing is swallowed, so bad stored data does not fail construction.
                String stored = store.d(ri5.f("googleSignInOptions", userId));
                if (stored != null) {
                    try {
                        GoogleSignInOptions.b(stored);
                        return;
                    }
                    catch (JSONException e) {
                        return;
                    }
                }
            }
        }
    }

    public static synchronized TypedHolder getInstance(Context context) {
        // The singleton is built from the application context, so the shared object holds no
        // reference to the caller's Activity or other short-lived context.
        Context appCtx = context.getApplicationContext();
        synchronized(TypedHolder.class) {
            if (TypedHolder.instance == null) {
                TypedHolder.instance = new TypedHolder(appCtx, 0);
            }
            return TypedHolder.instance;
        }
    }

    @Override
    public fn4 a() {
        try {
            IOException thrown = null;
            // Loops until the payload's k.D flag becomes true, after which kj1.g is called with
            // "Canceled".
            while(((jn4)this.payload).k.D == false) {
                try {
                    pu4 current = ((jn4)this.payload).b();
                    // A step that is not ready is polled with c(), then with f() if c() gave
                    // neither a next step nor an error. An error is thrown; a next step is pushed
                    // to the front of p and the loop retries. Otherwise current.b() is returned.
                    if(!current.isReady()) {
                        ou4 polled = current.c();
                        if(polled.b == null && polled.c == null) {
                            polled = current.f();
                        }

                        pu4 next = polled.b;
                        Throwable err = polled.c;
                        if(err != null) {
                            throw err;
                        }

                        if(next != null) {
                            ((jn4)this.payload).p.addFirst(next);
                            continue;
                        }
                    }

                    return current.b();
                }
                catch(IOException ex) {
                    // The first IOException is kept, and later ones are passed to pk6.L along with
                    // it. The loop retries only while the payload's a(null) returns true;
                    // otherwise the first exception is thrown.
                    if(thrown == null) {
                        thrown = ex;
                    }
                    else {
                        pk6.L(thrown, ex);
                    }

                    if(!((jn4)this.payload).a(null)) {
                        throw thrown;
                    }
                }
            }

            kj1.g("Canceled");
            return null;
        }
        catch(Throwable t) {
            // Checked throwables, including those rethrown above, escape unchanged without being
            // declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object apply() {
        // Returns payload cast to u4; any other payload type throws ClassCastException.
        return (u4)this.payload;
    }

    @Override
    public int b() {
        // b, c, i and j read the ContentInfo stored by the kind-9 constructor.
        return ((ContentInfo)this.payload).getSource();
    }

    @Override
    public ClipData c() {
        return ((ContentInfo)this.payload).getClip();
    }

    /**
     * Removes only messages posted with this menu as their token, which cancels the delayed nh0
     * that l may have queued for it.
     */
    @Override
    public void d(o63 menu, MenuItem item) {
        ((ph0)this.payload).s.removeCallbacksAndMessages(menu);
    }

    @Override
    public jn4 e() {
        return (jn4)this.payload;
    }

    /**
     * f, k and m do nothing.
     */
    @Override
    public void f(int arg1) {
    }

    @Override
    public void g(ns0 result) {
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a)this.payload;
        // When the result's o field is 0, the client calls its own l with null and its w field.
        // Otherwise the result goes to the listener's n if a listener is set, and is dropped if
        // none is.
        if(result.o == 0) {
            client.l(null, client.w);
            return;
        }

        as5 listener = client.o;
        if(listener != null) {
            ((hy1)listener.n).a(result);
        }
    }

    @Override
    public pi6 h(View view, pi6 insets) {
        pi6 result = insets;
        mi6 impl = insets.a;
        // originalTop keeps the incoming top inset. newTop starts equal to it and is set to 0 only
        // when the guard takes the top; that difference triggers rebuilding the insets below.
        int originalTop = impl.k().b;
        tv delegate = (tv)this.payload;
        Context context = delegate.x;
        int newTop = impl.k().b;
        View modeView = delegate.I;
        boolean showGuard;
        // Only a view in delegate.I with margin layout params is adjusted. Otherwise the guard is
        // hidden and the insets pass through apart from dispatch.
        if(modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams modeParams = (ViewGroup.MarginLayoutParams)delegate.I.getLayoutParams();
            boolean changed;
            if(delegate.I.isShown()) {
                // Both Rects are created on first use and reused on later inset passes.
                if(delegate.p0 == null) {
                    delegate.p0 = new Rect();
                    delegate.q0 = new Rect();
                }

                Rect insetsRect = delegate.p0;
                Rect localRect = delegate.q0;
                // insetsRect starts as the system-window insets. The computeFitSystemWindows call
                // on the decor view may adjust it in place and fills localRect.
                insetsRect.set(impl.k().a, impl.k().b, impl.k().c, impl.k().d);
                ViewGroup decorView = delegate.N;
                // From API 29 the call goes through wa6; older levels reach the hidden View method
                // by reflection.
                if(Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = ya6.a;
                    wa6.a(decorView, insetsRect, localRect);
                }
                else {
                    // ya6.a marks that the lookup already ran, so a missing method is searched for
                    // only once. In that case ya6.b stays null and the call is skipped.
                    if(!ya6.a) {
                        ya6.a = true;
                        try {
                            ya6.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if(!ya6.b.isAccessible()) {
                                ya6.b.setAccessible(true);
                            }
                        }
                        catch(NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }

                    Method computeMethod = ya6.b;
                    if(computeMethod != null) {
                        try {
                            computeMethod.invoke(decorView, insetsRect, localRect);
                        }
                        catch(Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }

                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecor = delegate.N;
                WeakHashMap viewTags = w96.a;
                pi6 rootInsets = q96.a(subDecor);
                int guardLeft;
                if(rootInsets == null) {
                    guardLeft = 0;
                }
                else {
                    guardLeft = rootInsets.a.k().a;
                }

                int guardRight;
                if(rootInsets == null) {
                    guardRight = 0;
                }
                else {
                    guardRight = rootInsets.a.k().c;
                }

                // Margins are written only when one differs. changed records whether the layout
                // params must be reapplied at the end.
                if(modeParams.topMargin == top && modeParams.leftMargin == left && modeParams.rightMargin == right) {
                    changed = false;
                }
                else {
                    modeParams.topMargin = top;
                    modeParams.leftMargin = left;
                    modeParams.rightMargin = right;
                    changed = true;
                }

                // The guard is created once, when a positive top inset first appears. It starts
                // hidden (8 is GONE), full width (-1) and as tall as the top margin. It is added
                // to delegate.N, with the root view's side insets as its margins (0 when there are
                // none).
                if(top > 0 && delegate.P == null) {
                    delegate.P = new View(context);
                    delegate.P.setVisibility(8);
                    FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, modeParams.topMargin, 51);
                    guardParams.leftMargin = guardLeft;
                    guardParams.rightMargin = guardRight;
                    delegate.N.addView(delegate.P, -1, guardParams);
                }
                else {
                    // An existing guard is resized only when its height or side margins are out of
                    // date, which avoids extra layout passes.
                    View existingGuard = delegate.P;
                    if(existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams)existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = modeParams.topMargin;
                        if(height != topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            delegate.P.setLayoutParams(guardParams);
                        }
                    }
                }

                View guard = delegate.P;
                showGuard = guard != null;
                if(showGuard && guard.getVisibility() != 0) {
                    View statusGuard = delegate.P;
                    // 0x2000 is the light-status-bar flag, so a light bar gets the light guard
                    // colour and any other bar the dark one. The colour is set only while the
                    // guard is not visible.
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0 ? context.getColor(R.color.abc_decor_view_status_guard_light) : context.getColor(R.color.abc_decor_view_status_guard));
                }

                // Unless delegate.U is true, a shown guard takes the top inset, so the top passed
                // on becomes 0.
                if(!delegate.U && showGuard) {
                    newTop = 0;
                }
            }
            else if(modeParams.topMargin != 0) {
                // A hidden mode view loses any leftover top margin. When the margin is already 0,
                // nothing is reapplied.
                modeParams.topMargin = 0;
                changed = true;
                showGuard = false;
            }
            else {
                showGuard = false;
                changed = false;
            }

            if(changed) {
                delegate.I.setLayoutParams(modeParams);
            }
        }
        else {
            showGuard = false;
        }

        View guardView = delegate.P;
        // Visibility follows showGuard: 0 is VISIBLE and 8 is GONE.
        if(guardView != null) {
            guardView.setVisibility(showGuard ? 0 : 8);
        }

        // The insets are rebuilt only when the top changed. The builder class matches the running
        // API level, and left, right and bottom are kept.
        if(originalTop != newTop) {
            int insetLeft = impl.k().a;
            int insetRight = impl.k().c;
            int insetBottom = impl.k().d;
            int sdk = Build.VERSION.SDK_INT;
            di6 builder;
            if(sdk >= 34) {
                builder = new ci6(insets);
            }
            else if(sdk >= 31) {
                builder = new bi6(insets);
            }
            else if(sdk >= 30) {
                builder = new ai6(insets);
            }
            else if(sdk >= 29) {
                builder = new zh6(insets);
            }
            else {
                builder = new yh6(insets);
            }

            builder.g(i82.c(insetLeft, newTop, insetRight, insetBottom));
            result = builder.b();
        }

        WeakHashMap tags = w96.a;
        WindowInsets platformInsets = result.b();
        if(platformInsets != null) {
            // The possibly rebuilt insets are dispatched to view, and they are replaced only when
            // the dispatched result differs.
            WindowInsets dispatched = n96.b(view, platformInsets);
            if(!dispatched.equals(platformInsets)) {
                result = pi6.c(dispatched, view);
            }
        }

        return result;
    }

    @Override
    public int i() {
        return ((ContentInfo)this.payload).getFlags();
    }

    @Override
    public ContentInfo j() {
        return (ContentInfo)this.payload;
    }

    @Override
    public void k(int arg1) {
    }

    @Override
    public void l(o63 menu, w63 item) {
        ph0 drop = (ph0)this.payload;
        Handler handler = drop.s;
        // A null token clears every pending message on this handler, including delayed callbacks
        // for other menus.
        handler.removeCallbacksAndMessages(null);
        List opened = drop.u;
        int count = opened.size();
        int foundIndex = -1;
        for(int i = 0; i < count; ++i) {
            if(menu == ((oh0)opened.get(i)).b) {
                foundIndex = i;
                break;
            }
        }

        // A menu missing from the opened list gets no callback.
        if(foundIndex == -1) {
            return;
        }

        int afterIndex = foundIndex + 1;
        oh0 nextInfo = afterIndex < opened.size() ? ((oh0)opened.get(afterIndex)) : null;
        // The nh0 runs 200 ms later with the entry after this menu, or null if it is last. It is
        // tokened by menu, so d can cancel it.
        handler.postAtTime(new nh0(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void m(int arg1, float arg2) {
    }

    /**
     * writeByte2, writeFloat2 and writeLong2 write into the Parcel held as payload.
     */
    public void writeByte2(byte v) {
        ((Parcel)this.payload).writeByte(((byte)v));
    }

    @Override
    public Object o() {
        Object created;
        switch(this.kind) {
            case 7: {
                Class klass = (Class)this.payload;
                try {
                    // Kind 7 creates an instance of the stored Class through s56.a. Any failure is
                    // wrapped in a RuntimeException that names the class.
                    return s56.a.a(klass);
                }
                catch(Exception e) {
                    throw new RuntimeException("Unable to create instance of " + klass + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
            default: {
                Type type = (Type)this.payload;
                // Otherwise payload must be a parameterized type whose first type argument is a
                // Class, which becomes the EnumMap key type. Anything else is reported through
                // vz.j, and null is returned if that call returns.
                if(type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
                    if(!(elementType instanceof Class)) {
                        vz.j("Invalid EnumMap type: ", type);
                        created = null;
                    }
                    else {
                        created = new EnumMap(((Class)elementType));
                    }
                }
                else {
                    vz.j("Invalid EnumMap type: ", type);
                    created = null;
                }

                return created;
            }
        }
    }

    @Override
    public Object p(ry4 scope, Float offset, Float velocity, hv1 onUpdate, ae5 continuation) {
        // Delegates to p92.r with payload as its b31 argument and a value built by mm6.k from the
        // starting velocity. A suspension marker is passed back as is; any other result is cast to
        // ft.
        Object result = p92.r(scope, offset.floatValue(), mm6.k(0.0F, velocity.floatValue(), 28), (b31)this.payload, onUpdate, continuation);
        if(result == iw0.COROUTINE_SUSPENDED) {
            return result;
        }
        return (ft)result;
    }

    public void writeFloat2(float v) {
        ((Parcel)this.payload).writeFloat(v);
    }

    public void writeMeasure(long v) {
        // The unit type from ft5.b selects the leading byte: 0 for unit type 0, and 1 or 2 for the
        // two listed values.
        long unitType = ft5.b(v);
        boolean unspecified = gt5.a(unitType, 0L);
        int typeCode = 0;
        if(!unspecified) {
            if(gt5.a(unitType, 4294967296L)) {
                typeCode = 1;
            }
            else if(gt5.a(unitType, 8589934592L)) {
                typeCode = 2;
            }
        }
        this.writeByte2(((byte)typeCode));
        // The float from ft5.c follows only when the unit type is not 0, so a reader must check
        // the byte before reading a float.
        if(!gt5.a(ft5.b(v), 0L)) {
            this.writeFloat2(ft5.c(v));
        }
    }

    public void writeLong2(long v) {
        // The low 6 bits are compared unsigned; when they are 16 or more, they drop by one and the
        // higher bits are kept. For example, 84 has low bits 20, so 64 | 19 = 83 is written, while
        // 5 is written as is. Because the low bits are at least 16, the subtraction never borrows
        // from bit 6.
        if(Long.compareUnsigned(v & 63L, 16L) >= 0) {
            v = v & -64L | (v & 63L) - 1L;
        }

        ((Parcel)this.payload).writeLong(v);
    }

    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        MainActivity activity = (MainActivity)this.payload;
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        // The animated icon is applied through z80.T only when its attribute resolves. typedValue
        // is reused across lookups, so each resourceId read must directly follow its own resolve.
        if(theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            z80.T(activity, typedValue.resourceId);
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        // The post-splash theme is applied only when it resolves to a nonzero resource id.
        if(theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int themeId = typedValue.resourceId;
            if(themeId != 0) {
                activity.setTheme(themeId);
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 9 gets the ContentInfoCompat{...} form; other kinds use Object's default text.
        String drop = this.kind != 9 ? super.toString() : ("ContentInfoCompat{" + ((ContentInfo)this.payload) + "}");
        return drop;
    }

    public void closeResources() {
        SpeechModels holder = (SpeechModels)this.payload;
        ReentrantReadWriteLock lock = holder.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // This thread's read holds are released first, because a ReentrantReadWriteLock cannot
        // upgrade a read hold, and waiting for the write lock while holding one would never
        // return. A thread that already holds the write lock may take it again, so its read holds
        // are left in place.
        int readCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for(int i = 0; i < readCount; ++i) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        // Both models are closed, and their fields and ids are reset, while the write lock is
        // held, so no reader sees a closed model.
        writeLock.lock();
        try {
            OnnxLogProbModel logProbModel = holder.logProbModel;
            if(logProbModel != null) {
                logProbModel.close();
            }

            holder.logProbModel = null;
            holder.logProbModelId = 0;
            SileroVad vad = holder.vad;
            if(vad != null) {
                vad.close();
            }

            holder.vad = null;
            holder.vadModelId = null;
        }
        finally {
            // The released read holds are reacquired before the write lock is dropped, so the
            // caller leaves with the same holds it had on entry.
            for(int acquisitions = 0; acquisitions < readCount; ++acquisitions) {
                readLock.lock();
            }

            writeLock.unlock();
        }

    }

    public hz0 findCredentialProvider() {
        try {
            Context context = (Activity)this.payload;
            // Flags 132 combine GET_SERVICES and GET_META_DATA, which are needed for the services
            // and their metaData below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 132);
            ArrayList providerNames = new ArrayList();
            ServiceInfo[] serviceInfos = packageInfo.services;
            if(serviceInfos != null) {
                for(int i = 0; i < serviceInfos.length; ++i) {
                    BaseBundle metaData = serviceInfos[i].metaData;
                    if(metaData != null) {
                        String providerName = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY");
                        if(providerName != null) {
                            providerNames.add(providerName);
                        }
                    }
                }
            }

            // Names gathered from each service's meta-data entry pass through em0.Y0 before use.
            // With no names, there is no provider.
            List distinctNames = em0.Y0(providerNames);
            if(distinctNames.isEmpty()) {
                return null;
            }

            hz0 foundProvider = null;
            for(Object next : distinctNames) {
                try {
                    // Each class is instantiated through a public constructor that takes a
                    // Context. Any failure, such as a missing class or a type that is not hz0,
                    // skips that name.
                    Object instance = Class.forName(((String)next)).getConstructor(Context.class).newInstance(context);
                    instance.getClass();
                    hz0 provider = (hz0)instance;
                    if(!provider.isAvailableOnDevice()) {
                        continue;
                    }

                    // Only a single available provider is returned; finding a second available one
                    // makes the result null.
                    if(foundProvider == null) {
                        foundProvider = provider;
                        continue;
                    }

                    Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed");
                    return null;
                }
                catch(Throwable e) {
                    continue;
                }
            }

            return foundProvider;
        }
        catch(Throwable t) {
            // Failures of the package lookup propagate unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    public synchronized void clearPreferences() {
        ri5 store = (ri5)this.payload;
        ReentrantLock lock = store.a;
        // The store's own lock is held around the clear. apply() writes to disk asynchronously, so
        // the clear shows in memory at once but may not be persisted when this returns.
        lock.lock();
        try {
            store.b.edit().clear().apply();
        }
        finally {
            lock.unlock();
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t) as a
        // terminating statement.
        throw (T) thrown;
    }
}
