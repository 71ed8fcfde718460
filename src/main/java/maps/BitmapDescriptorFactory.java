/*
 * Groups unrelated static helpers around a few pieces of shared state. The map factories
 * (fromBitmap, fromResource, newLatLngZoom, newLatLngBounds) forward to static delegates that
 * MapsInitializer.initialize installs, so they fail until that call has succeeded. They also wrap
 * remote failures in MapRuntimeException. The task helpers build and wait on AsyncResult objects:
 * awaitResult and whenAll attach listeners through addCallbacks, and getResultOrThrow turns a
 * finished task into a value or an exception. The rest check SQLite table layout and file
 * permissions, move values in and out of Bundles, and map nullable booleans to bytes and back.
 */
package maps;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belranix.ralegps.R;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

import binder.maps.BitmapDescriptorFactoryDelegate;
import maps.internal.CameraUpdateFactoryDelegate;
import app.map.overlay.BitmapDescriptor;
import app.map.overlay.MapRuntimeException;
import measurement.internal.Measurement;
import measurement.internal.Monitor;
import tasks.AsyncResult;
import tasks.AwaitListener;
import tasks.CallableRunner;
import tasks.CompletableTask;
import tasks.CompletionListener;
import tasks.TaskExecutors;
import tasks.WhenAllListener;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BitmapDescriptorFactory {
    /**
     * Set by MapsInitializer.initialize and null until then; newLatLngZoom and newLatLngBounds
     * reject the null case with a check.
     */
    public static CameraUpdateFactoryDelegate cameraUpdateFactory;
    /**
     * MapsInitializer.initialize sets this only while it is still null, so an earlier value is
     * kept; fromBitmap and fromResource reject it while null.
     */
    public static BitmapDescriptorFactoryDelegate bitmapDescriptorFactory;
    public static Measurement measurement;

    public static <TResult> TResult awaitResult(AsyncResult<TResult> task) throws InterruptedException, ExecutionException {
        // Blocking is refused on the main thread, because the latch wait below could stall that
        // thread until the task ends.
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotNull(task, "Task must not be null");
        // A task that has already finished is answered at once, with no listener attached.
        if(task.isComplete())
            return getResultOrThrow(task);
        AwaitListener listener = new AwaitListener();
        // The same listener is registered for success, failure and cancellation, so it is told of
        // every way the task can end.
        addCallbacks(task, listener);
        listener.latch.await();
        // The outcome is read back from the task itself, not from the listener.
        return getResultOrThrow(task);
    }

    public static <TResult> TResult awaitResultWithTimeout(AsyncResult<TResult> task, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(unit, "TimeUnit must not be null");
        if(task.isComplete())
            return getResultOrThrow(task);
        AwaitListener listener = new AwaitListener();
        addCallbacks(task, listener);
        // await returns false when the time runs out. The task keeps running, its listeners stay
        // registered, and the caller gets a TimeoutException.
        if(listener.latch.await(timeout, unit))
            return getResultOrThrow(task);
        throw new TimeoutException("Timed out waiting for Task");
    }

    @RecentlyNonNull
    public static BitmapDescriptor fromBitmap(@RecentlyNonNull Bitmap bitmap)
    {
        Preconditions.checkNotNull(bitmap, "image must not be null");
        try
        {
            BitmapDescriptorFactoryDelegate r = bitmapDescriptorFactory;
            // The delegate is null until MapsInitializer.initialize has run; this check turns that
            // case into an exception carrying this message.
            Preconditions.checkNotNull(r, "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper wrapper = r.fromBitmap(bitmap);
            BitmapDescriptor descriptor = new BitmapDescriptor(wrapper);
            return descriptor;
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown wrapped in the unchecked
            // MapRuntimeException; most map calls in this package use the same pattern.
            throw new MapRuntimeException(e);
        }
    }

    @RecentlyNonNull
    public static BitmapDescriptor fromResource(int i)
    {
        try
        {
            BitmapDescriptorFactoryDelegate r = bitmapDescriptorFactory;
            Preconditions.checkNotNull(r, "IBitmapDescriptorFactory is not initialized");
            // The resource id is passed through unchecked, and the delegate resolves it.
            IObjectWrapper wrapper = r.fromResource(i);
            BitmapDescriptor descriptor =  new BitmapDescriptor(wrapper);
            return descriptor;
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    @RecentlyNonNull
    public static CameraUpdate newLatLngZoom(@RecentlyNonNull LatLng latLng, float zoom)
    {
        try
        {
            Preconditions.checkNotNull(latLng, "latLng must not be null");
            CameraUpdateFactoryDelegate delegate = cameraUpdateFactory;
            Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
            // The delegate returns an opaque wrapper; CameraUpdate only carries it until
            // GoogleMap.moveCamera or animateCamera passes it back.
            IObjectWrapper wrapper = delegate.newLatLngZoom(latLng, zoom);
            CameraUpdate update = new CameraUpdate(wrapper);
            return update;
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

    }

    @RecentlyNonNull
    public static CameraUpdate newLatLngBounds(@RecentlyNonNull LatLngBounds bounds, int width, int height, int padding)
    {
        try
        {
            Preconditions.checkNotNull(bounds, "bounds must not be null");
            CameraUpdateFactoryDelegate delegate = cameraUpdateFactory;
            Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
            // width, height and padding reach the delegate unchanged, with no range check here.
            return new CameraUpdate(delegate.newLatLngBounds(bounds, width, height, padding));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Decodes a stored flag. 0 gives false, 1 gives true and every other byte gives null, so the
     * -1 written by booleanToByte round-trips to null.
     */
    public static Boolean byteToBoolean(byte b)
    {
        switch(b)
        {
            case 0: // '\0'
                return Boolean.valueOf(false);

            case 1: // '\001'
                return Boolean.valueOf(true);
        }
        return null;
    }

    /**
     * Inverse of byteToBoolean: null becomes -1, false becomes 0 and true becomes 1.
     * GoogleMapOptionsCreator starts its flag fields at the same -1.
     */
    public static byte booleanToByte(Boolean flag)
    {
        byte byte0 = -1;
        if(flag != null)
            byte0 = !flag.booleanValue() ? ((byte) (0)) : ((byte) (1));
        return byte0;
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    /**
     * Makes sure table exists and has at least the columns named in the comma-separated
     * requiredColumns, running create when the table is absent. extraColumns holds pairs: a column
     * name at an even index, followed by the statement that adds that column. A pair's statement
     * runs only when its column is absent. Columns left over after both passes are only logged.
     * Every throwable, including the SQLiteException for a missing required column, leaves through
     * rethrow unchanged.
     */
    public static void verifyTable(Monitor monitor, SQLiteDatabase db, String table, String create, String requiredColumns, String[] extraColumns) {
        try {
            boolean contains = false;
            Cursor cursor = null;
            if (monitor == null) {
                throw new IllegalArgumentException("Monitor must not be null");
            }
            try {
                // Looks the name up in SQLITE_MASTER. A query error is logged and leaves contains
                // false, so the create statement is still attempted.
                cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
                contains = cursor.moveToFirst();
            } catch (SQLiteException e) {
                monitor.warning.logArgs("Error querying for table", table, e);
            } finally {
                if (cursor != null) {
                    // Closing in finally releases the cursor whether the lookup succeeded or
                    // threw.
                    cursor.close();
                }
            }
            if (!contains) {
                db.execSQL(create);
            }
            try {
                Set<String> missingColumns = new HashSet<>();
                // With LIMIT 0 no rows come back, but the cursor still reports the table's column
                // names, which is all this step needs.
                cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
                try {
                    // The set starts out holding every existing column. Each name matched below is
                    // removed, so whatever remains at the end is a column no caller listed.
                    Collections.addAll(missingColumns, cursor.getColumnNames());
                } finally {
                    cursor.close();
                }
                // Names must match exactly, with no trimming. For requiredColumns "id,name" the
                // table needs columns id and name, while "id, name" would look for " name".
                for (String column : requiredColumns.split(",")) {
                    if (!missingColumns.remove(column)) {
                        throw new SQLiteException("Table " + table + " is missing required column: " + column);
                    }
                }
                // pairs of column name and the statement that adds it
                if (extraColumns != null) {
                    // Stepping by two reads each name, with its statement at i + 1. The array
                    // needs an even length, or an absent trailing name indexes past the end.
                    for (int i = 0; i < extraColumns.length; i += 2) {
                        if (!missingColumns.remove(extraColumns[i])) {
                            db.execSQL(extraColumns[i + 1]);
                        }
                    }
                }
                if (!missingColumns.isEmpty()) {
                    monitor.warning.logArgs("Table has extra columns. table, columns", table, TextUtils.join(", ", missingColumns));
                }
            } catch (SQLiteException e) {
                // The error is logged and then rethrown, so callers still receive the
                // SQLiteException.
                monitor.error.logArg("Failed to verify columns on table that was just created", table);
                throw e;
            }
        } catch (Throwable th) {
            // A SQLiteException or any other throwable from the steps above leaves this method as
            // the same object, not wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Limits the database file to its owner by first clearing read and write for everyone, then
     * granting them back to the owner only. The order matters: clearing for everyone after
     * granting would also strip the owner's access. Each failed step is only logged, so the method
     * never stops early and the file may end up partly changed.
     */
    public static void restrictDatabaseFile(Monitor monitor, SQLiteDatabase db) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(db.getPath());
        if (!file.setReadable(false, false)) {
            monitor.warning.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitor.warning.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            monitor.warning.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitor.warning.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * A successful task returns its result and a canceled one throws CancellationException. Any
     * other outcome wraps the task's exception in ExecutionException.
     */
    public static <TResult> TResult getResultOrThrow(AsyncResult<TResult> task) throws ExecutionException {
       if(task.isSuccessful())
           return task.getResult();
       if(task.isCanceled())
           throw new CancellationException("Task is already canceled");
       else
           throw new ExecutionException(task.getException());
    }

    @Deprecated
    public static <TResult> AsyncResult<TResult> callOn(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");
        CompletableTask<TResult> task = new CompletableTask<>();
        executor.execute(new CallableRunner(task, callable));
        return task;
    }

    /**
     * Sets the exception on a fresh task before any caller can see the task.
     */
    public static <TResult> AsyncResult<TResult> forException(Exception exception) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setException(exception);
        return task;
    }

    /**
     * Works like forException but with a result; whenAll uses it with null when given an empty or
     * null collection.
     */
    public static <TResult> AsyncResult<TResult> forResult(TResult result) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setResult(result);
        return task;
    }

    /**
     * A first pass checks every element for null before any listener is attached, so a null entry
     * throws NullPointerException without leaving some tasks wired to the counter. The counter is
     * sized from tasks.size(). For three tasks it is built with 3 and result, then added as
     * listener to each of the three.
     */
    public static AsyncResult<Void> whenAll(Collection<? extends AsyncResult<?>> tasks) {
        if(tasks == null || tasks.isEmpty())
            return forResult(null);
        Iterator objects = tasks.iterator();
        do
        {
            AsyncResult<?> object;
            if(!objects.hasNext())
                break;
            object = (AsyncResult)objects.next();
            Objects.requireNonNull(object, "null tasks are not accepted");
        } while(true);
        CompletableTask<Void> result = new CompletableTask<>();
        WhenAllListener counter = new WhenAllListener(tasks.size(), result);
        AsyncResult task;
        for(Iterator iterator = tasks.iterator(); iterator.hasNext(); addCallbacks(task, counter))
            task = (AsyncResult)iterator.next();

        return result;
    }

    public static <T> void addCallbacks(AsyncResult<T> task, CompletionListener<? super T> listener)
    {
        // All three registrations go through TaskExecutors.immediate, so awaitResult and whenAll
        // hear of a task ending by any route.
        task.addOnSuccessListener(TaskExecutors.immediate, listener);
        task.addOnFailureListener(TaskExecutors.immediate, listener);
        task.addOnCanceledListener(TaskExecutors.immediate, listener);
    }

    /**
     * Reads attr and checks its type. A missing key or null value gives defValue, and a value
     * whose class is requiredType or a subtype of it is returned. Anything else throws
     * IllegalStateException naming the key and both types. For example, requiredType Long.class
     * with a stored Integer throws, while a stored Long is returned as is.
     */
    public static Object getBundleValue(Bundle bundle, String attr, Class requiredType, Object defValue)
    {
        Object value = bundle.get(attr);
        if(value == null)
            return defValue;
        if(requiredType.isAssignableFrom(value.getClass()))
            return value;
        else
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[] {
                    attr, requiredType.getCanonicalName(), value.getClass().getCanonicalName()
            }));
    }

    /**
     * Stores value under the key "value". Double and Long keep their numeric type, and anything
     * else becomes its toString text, so an Integer 5 is stored as the string "5". A null value
     * throws NullPointerException at toString.
     */
    public static void putValue(Bundle bundle, Object value)
    {
        if(value instanceof Double)
            bundle.putDouble("value", ((Double)value).doubleValue());
        else
        if(value instanceof Long)
            bundle.putLong("value", ((Long)value).longValue());
        else
            bundle.putString("value", value.toString());
    }

    /**
     * The same reference, including both null, counts as equal, and a null first argument with a
     * non-null second does not; otherwise obj1.equals decides. valuesEqual and referencesEqual
     * below apply the same rule.
     */
    public static boolean objectsEqual(Object obj1, Object obj2)
    {
        if(obj1 != obj2) {
            if(obj1 == null)
                return false;
            if(!obj1.equals(obj2))
                return false;
        }
        return true;
    }

    public static boolean valuesEqual(Object value1, Object value2)
    {
        if(value1 != value2) {
            if(value1 == null)
                return false;
            if(!value1.equals(value2))
                return false;
        }
        return true;
    }

    public static boolean referencesEqual(Object ref1, Object ref2)
    {
        if(ref1 != ref2) {
            if(ref1 == null)
                return false;
            if(!ref1.equals(ref2))
                return false;
        }
        return true;
    }

    public static String getResourcePackageName2(Context context)
    {
        String resourcePackage;
        try
        {
            // Asks which package owns this particular string resource. When the lookup raises
            // NotFoundException, the context's own package name is used instead.
            resourcePackage = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        }
        catch(Resources.NotFoundException e)
        {
            resourcePackage = context.getPackageName();
        }
        return resourcePackage;
    }

}
