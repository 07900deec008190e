/*
 * Declares an empty public class with no fields or methods.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber;

public class DataBindingTriggerClass {
}
