/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.galvatro.mall.fragment

import android.arch.lifecycle.ViewModel

class QianggouListViewModel : ViewModel() {

}
