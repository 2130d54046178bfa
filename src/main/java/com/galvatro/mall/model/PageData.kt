/*
 * Pairs a page number with an optional payload of any type T.
 */
package com.galvatro.mall.model

class PageData<T>(val page: Int, val t:T?)
