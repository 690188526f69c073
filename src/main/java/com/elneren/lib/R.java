package com.elneren.lib;

public final class R {
    private R() {
    }
}
