// Stand-in for Google Play services' token service (package com.google.android.gms, bound with
// intent com.google.android.c2dm.intent.REGISTER), which Firebase Instance ID asks for the push
// token: a Messenger whose handler answers each token request (what 1, the request bundle under
// "data") with a reply of the same arg1 whose "data" holds registration_id, a token made from the
// request's appid and sender. Nothing is sent over the network. The tests' driver (AppDriver)
// makes it the device's Play services.
package stubs.playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TokenService extends Handler {

    private static final String TAG = "TokenService";

    private static final int TOKEN_REQUEST = 1;

    private final List<String> tokens = new ArrayList<>();

    public TokenService() {
        super(Looper.getMainLooper());
    }

    /** What the service answers a bind with. */
    public IBinder getBinder() {
        return new Messenger(this).getBinder();
    }

    /** The tokens given so far, oldest first. */
    public synchronized List<String> tokens() {
        return new ArrayList<>(tokens);
    }

    @Override
    public void handleMessage(Message request) {
        if (request.what != TOKEN_REQUEST) {
            return;
        }
        Bundle data = request.getData().getBundle("data");
        String appId = data.getString("appid");
        // one token for each app instance and sender
        String token = appId + ":" + UUID.nameUUIDFromBytes((appId + "/" + data.getString("sender")).getBytes(StandardCharsets.UTF_8));
        synchronized (this) {
            tokens.add(token);
        }
        Bundle answer = new Bundle();
        answer.putString("registration_id", token);
        Message reply = Message.obtain(null, request.what, request.arg1, 0);
        Bundle replyData = new Bundle();
        replyData.putBundle("data", answer);
        reply.setData(replyData);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "The requester is gone", e);
        }
    }
}
