/*
 * Stand-in of Firebase Cloud Messaging's client (stubs/): not the real one, which needs Google's
 * servers. getToken() gives this install's push token: made once, kept in the app's files.
 */
package com.google.firebase.messaging;

import android.app.AppGlobals;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        File file = new File(AppGlobals.getInitialApplication().getFilesDir(), "push_token");
        try {
            if (!file.exists()) {
                Files.write(file.toPath(), ("push-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
