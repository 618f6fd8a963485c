package com.alletix.result4d.util;

/**
 * Posted on the EventBus when a load ends: which load (actionType) and how it went (status).
 */
public class SyncDataEvent {
    private final String actionType;
    private final String status;

    public SyncDataEvent(String actionType, String status) {
        this.actionType = actionType;
        this.status = status;
    }

    public String getActionType() {
        return actionType;
    }
}
