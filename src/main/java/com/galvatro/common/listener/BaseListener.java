/*
 * Item click callback; onItemClick does nothing unless a subclass overrides it.
 */
package com.galvatro.common.listener;

public abstract class BaseListener<T> {
    public void onItemClick(int position, T data) {
    }
}
