package com.valrebex.with.lock.myjournal.notepad.utils;

/**
 * EventBus event posted when a native ad request answers: whether it loaded, from which network
 * ("admob" or "fb") and for which slot.
 */
public class AdLoadStatus {
    private final boolean isLoaded;
    private final String idType;
    private final String idNumber;

    public AdLoadStatus(boolean isLoaded, String idType, String idNumber) {
        this.isLoaded = isLoaded;
        this.idType = idType;
        this.idNumber = idNumber;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
