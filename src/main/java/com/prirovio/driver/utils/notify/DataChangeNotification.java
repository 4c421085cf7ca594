/*
 * Process-wide publish–subscribe hub keyed by IssueKey. Each key has an observer list created on
 * first use; addObserver skips duplicates, removeObserver drops one observer from every key of an
 * ObserverGroup, and notifyDataChanged calls the key's observers in the order they registered.
 */
package com.prirovio.driver.utils.notify;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers a key, with an optional value, to every observer registered for that key. Observers
 * are called on the thread that posts.
 */
public class DataChangeNotification {

    private static final DataChangeNotification instance = new DataChangeNotification();

    private final Map<IssueKey, List<OnDataChangeObserver>> observers = new EnumMap<>(IssueKey.class);

    private DataChangeNotification() {
    }

    public static DataChangeNotification getInstance() {
        return instance;
    }

    /**
     * Synchronized because EnumMap is not thread-safe; because the list is created here, any
     * lookup, even one made to notify or remove, leaves an empty list for that key in the map.
     */
    private synchronized List<OnDataChangeObserver> observersOf(IssueKey key) {
        List<OnDataChangeObserver> list = observers.get(key);
        if (list == null) {
            // A copy-on-write list lets an observer remove itself, or add another, during a
            // notification without ConcurrentModificationException, since the loop keeps walking
            // the snapshot it started with.
            list = new CopyOnWriteArrayList<>();
            observers.put(key, list);
        }
        return list;
    }

    public void addObserver(IssueKey key, OnDataChangeObserver observer) {
        List<OnDataChangeObserver> list = observersOf(key);
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /**
     * Removes the observer from every key of the group.
     */
    public void removeObserver(ObserverGroup group, Object observer) {
        for (IssueKey key : group.getKeys()) {
            observersOf(key).remove(observer);
        }
    }

    public void notifyDataChanged(IssueKey key) {
        notifyDataChanged(key, null);
    }

    public void notifyDataChanged(IssueKey key, Object value) {
        for (OnDataChangeObserver observer : observersOf(key)) {
            observer.onDataChanged(key, value);
        }
    }
}
