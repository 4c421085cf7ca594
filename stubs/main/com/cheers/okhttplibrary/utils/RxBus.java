// Stand-in for the maker's okhttplibrary RxBus: an event bus on an RxJava 1 PublishSubject.
package com.cheers.okhttplibrary.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    // The events of one type posted after the subscription.
    public <T> Observable<T> take(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
