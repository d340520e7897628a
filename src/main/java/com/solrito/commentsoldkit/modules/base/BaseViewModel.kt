package com.solrito.commentsoldkit.modules.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A view model whose screen state is one immutable value, changed on the main thread through [setState].
 */
abstract class BaseViewModel<S : Any>(initialState: S, application: Application) : AndroidViewModel(application) {
    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<S> = mutableState
    val currentState: S
        get() = mutableState.value!!

    fun setState(reducer: S.() -> S) {
        mutableState.value = currentState.reducer()
    }
}
