/*
 * Generic two-way callback: T is the type of the success value and E the error type, which is
 * String at every use shown.
 */
package com.dorvafen.hourimeche.golivraison.helper;

/**
 * Result of an asynchronous call: exactly one of the two methods is called, with the value on
 * success or the error (usually its message) on failure.
 */
public interface CustomCallback<T, E> {

    void onSuccess(T result);

    void onError(E error);
}
