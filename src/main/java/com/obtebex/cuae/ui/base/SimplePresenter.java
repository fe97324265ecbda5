/*
 * Contract for presenters that bind to a view of type T and later release it.
 */
package com.obtebex.cuae.ui.base;

public interface SimplePresenter<T> {

    void attachView(T view);

    void detachView();
}
