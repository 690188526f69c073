/*
 * Declares an empty class with no fields or methods.
 */
package com.elneren.main;

public class DataBindingTriggerClass {
}
