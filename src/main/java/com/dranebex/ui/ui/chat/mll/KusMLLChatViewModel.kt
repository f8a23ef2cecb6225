/*
 * Tracks the path of opened levels on a stack, and the top entry is the level on screen. addChild
 * moves down into a node that has children. For a node without children, it emits a selection
 * event instead. The title and the children are derived from _currentChild, so every push or pop
 * updates both.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.ui.model.KusEvent
import java.util.Stack

class KusMLLChatViewModel(mllChild: KusMLLChild) : ViewModel() {
    /**
     * The root is always at the bottom, and removeChild never pops it.
     */
    private val stack = Stack<KusMLLChild>()

    private val _currentChild = MutableLiveData<KusMLLChild>()
    val title: LiveData<String> = _currentChild.map {
        return@map it.displayName
    }
    val children = _currentChild.map {
        return@map it.children
    }
    private val _showBackButton = MutableLiveData<Boolean>()
    val showBackButton: LiveData<Boolean> = _showBackButton

    private val _mllSubmitEvent = MutableLiveData<KusEvent<KusMllSelection>>()
    val mllSubmitEvent: LiveData<KusEvent<KusMllSelection>> = _mllSubmitEvent

    init {
        // If the root itself has no children, this emits a selection at once and the stack stays
        // empty.
        addChild(mllChild)
    }

    fun addChild(data: KusMLLChild) {
        if(data.children.isNullOrEmpty()) {
            // The selection id joins the ids on the stack with dots and then adds the leaf's id.
            // For example, with stack [a, b] and leaf c, the id is "a.b.c".
            var mllId = ""
            stack.forEach { mllChild->
                 mllId += mllChild.id + "."
            }
            mllId += data.id
            val mllSelection = KusMllSelection(mllId, data.displayName)
            _mllSubmitEvent.postValue(
                KusEvent(mllSelection)
            )
        }
        else {
            stack.push(data)
            _currentChild.postValue(data)
            // After the root is pushed the size is 1, so the back button is hidden. After one step
            // down the size is 2, so it is shown.
            _showBackButton.postValue(stack.size > 1)
        }
    }

    fun removeChild() {
        // At the root level this does nothing, so back never leaves the list empty.
        if (stack.size > 1) {
            stack.pop()
            _currentChild.postValue(stack.peek())
            _showBackButton.postValue(stack.size > 1)
        }
    }
}
