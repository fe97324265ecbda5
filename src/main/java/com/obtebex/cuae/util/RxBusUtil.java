package com.obtebex.cuae.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBusUtil {

    /**
     * A PublishSubject replays nothing, so subscribers see only the events sent after they
     * subscribe.
     */
    private PublishSubject<Object> mRxBus;

    public RxBusUtil() {
        mRxBus = PublishSubject.create();
    }

    /**
     * Sends events from the caller object to all listeners
     *
     * @param object The object to send as an event
     */
    public void send(Object object) {
        mRxBus.onNext(object);
    }

    /**
     * Converts this RxBus to an {@link Observable} so that the caller
     * may subscribe to the events.
     *
     * @return an {@link Observable} containing the events of this Bus
     */
    public Observable<Object> toObservable() {
        return mRxBus;
    }

}
