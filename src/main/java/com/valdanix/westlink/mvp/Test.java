/*
 * Declares an empty class with no fields or methods.
 */
package com.valdanix.westlink.mvp;

public class Test {
}
