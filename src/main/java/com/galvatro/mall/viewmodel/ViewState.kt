package com.galvatro.mall.viewmodel

/**
 * GoodsDetailViewModel posts LOADING first, then CONTENT, EMPTY or ERROR.
 */
enum class ViewState {
    STATE_CONTENT, STATE_ERROR, STATE_EMPTY, STATE_LOADING, STATE_NO_NETWORK
}
