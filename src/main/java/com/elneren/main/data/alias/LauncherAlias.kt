package com.elneren.main.data.alias

// Names of the manifest's launcher activity-aliases, one per app icon. Only their names are used
// (ComponentName); the aliases themselves start SplashActivity.
class OneLauncherAlias

class TwoLauncherAlias

class ThreeLauncherAlias

class FourLauncherAlias
