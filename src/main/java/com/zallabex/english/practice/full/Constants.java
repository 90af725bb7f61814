/*
 * Holds no members; being final, the class cannot be subclassed.
 */
package com.zallabex.english.practice.full;

public final class Constants {
}
