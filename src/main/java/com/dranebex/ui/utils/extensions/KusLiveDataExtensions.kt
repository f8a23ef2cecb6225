/*
 * Edit and merge LiveData holding KusResult lists. The list helpers copy the current data, change
 * the copy and post it back wrapped in Success, so the old list is never mutated. Because
 * postValue hands the value to the main thread later, reading value right after a call still shows
 * the previous list. The combine overloads build a MediatorLiveData that recomputes whenever any
 * source changes, once all sources hold non-null values.
 */
package com.dranebex.ui.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

internal fun MutableLiveData<KusResult<List<KusConversation>>>.addOrReplace(
    conversation: KusConversation
) {
    val conversations = value?.dataOrNull?.toMutableList() ?: mutableListOf(conversation)
    // Matches by id. For example, [a(1), b(2)] with b'(2) gives [a, b'], and with c(3) gives [a,
    // b, c].
    val index = conversations.indexOfFirst { it.id == conversation.id }
    if (index == -1) conversations.add(conversation) else conversations[index] = conversation
    postValue(KusResult.Success(conversations))
}

// Puts obj first; later duplicates of it are dropped by the set.
internal fun <T> MutableLiveData<KusResult<List<T>>>.addToStart(obj: T) {
    // Set iteration keeps insertion order, so obj comes first and the old items follow in their
    // order, minus any that equal obj or an earlier item.
    val items: MutableSet<T> = obj.let { setOf(it).toMutableSet() }.apply {
        addAll(value?.dataOrNull?.toMutableSet() ?: mutableSetOf())
    }

    postValue(KusResult.Success(items.toList()))
}

/**
 * Appends one element to a copy of the current list; a missing list starts empty.
 */
internal operator fun MutableLiveData<KusResult<MutableList<Any>>>.plusAssign(obj: Any) {
    val list = value?.dataOrNull?.toMutableList() ?: mutableListOf()
    list.add(obj)
    postValue(KusResult.Success(list))
}

/**
 * Appends all given elements in order; duplicates are kept, unlike addToStart.
 */
internal operator fun MutableLiveData<KusResult<MutableList<Any>>>.plusAssign(list: List<Any>) {
    val list1 = value?.dataOrNull?.toMutableList() ?: mutableListOf()
    list1.addAll(list)
    postValue(KusResult.Success(list1))
}

internal fun MutableLiveData<KusResult<List<KusConversation>>>.remove(
    conversation: KusConversation
) {
    // With no data, the list is seeded with the conversation and then emptied again, so an empty
    // Success is posted. A conversation not in the list leaves it unchanged, but the list is still
    // posted.
    val conversations = value?.dataOrNull?.toMutableList() ?: mutableListOf(conversation)
    val index = conversations.indexOfFirst { it.id == conversation.id }
    if (index != -1) conversations.removeAt(index)
    postValue(KusResult.Success(conversations))
}

/**
 * Emits combiner(a, b) from whichever source changed, reading the other source's current value;
 * nothing is emitted until both are non-null. Sources are observed only while the result has
 * active observers.
 */
internal inline fun <A, B, Result> LiveData<A>.combine(
    other: LiveData<B>,
    crossinline combiner: (A, B) -> Result
): LiveData<Result> {
    val result = MediatorLiveData<Result>()
    result.addSource(this) { aValue ->
        val bValue: B? = other.value

        if (bValue != null) {
            result.postValue(combiner(aValue, bValue))
        }
    }
    result.addSource(other) { value: B ->
        val aValue: A? = this@combine.value

        if (aValue != null) {
            result.postValue(combiner(aValue, value))
        }
    }
    return result
}

/**
 * The same rule holds for three sources. For example, if only this and other1 have values, nothing
 * is posted until other2 gets one; then its observer posts combiner with all three.
 */
internal inline fun <A, B, C, Result> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    crossinline combiner: (A, B, C) -> Result
): LiveData<Result> {
    val result = MediatorLiveData<Result>()
    result.addSource(this) { value: A ->
        val value1 = other1.value
        val value2 = other2.value
        if (value1 != null && value2 != null) {
            result.postValue(combiner(value, value1, value2))
        }
    }
    result.addSource(other1) { value: B ->
        val value0 = this@combine.value
        val value2 = other2.value
        if (value0 != null && value2 != null) {
            result.postValue(
                combiner(
                    value0,
                    value,
                    value2
                )
            )
        }
    }
    result.addSource(other2) { value: C ->
        val value0 = this@combine.value
        val value1 = other1.value
        if (value0 != null && value1 != null) {
            result.postValue(
                combiner(
                    value0,
                    value1,
                    value
                )
            )
        }
    }
    return result
}

/**
 * In the four-source form, each observer puts its own new value in its slot and takes the other
 * three from their current values.
 */
internal inline fun <A, B, C, D, Result> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    other3: LiveData<D>,
    crossinline combiner: (A, B, C, D) -> Result
): LiveData<Result> {
    val result = MediatorLiveData<Result>()
    result.addSource(this) { value: A ->
        val value1 = other1.value
        val value2 = other2.value
        val value3 = other3.value
        if (value1 != null && value2 != null && value3 != null) {
            result.postValue(
                combiner(
                    value,
                    value1,
                    value2,
                    value3
                )
            )
        }
    }
    result.addSource(other1) { value: B ->
        val value0 = this@combine.value
        val value2 = other2.value
        val value3 = other3.value
        if (value0 != null && value2 != null && value3 != null) {
            result.postValue(
                combiner(
                    value0,
                    value,
                    value2,
                    value3
                )
            )
        }
    }
    result.addSource(other2) { value: C ->
        val value0 = this@combine.value
        val value1 = other1.value
        val value3 = other3.value
        if (value0 != null && value1 != null && value3 != null) {
            result.postValue(
                combiner(
                    value0,
                    value1,
                    value,
                    value3
                )
            )
        }
    }
    result.addSource(other3) { value: D ->
        val value0 = this@combine.value
        val value1 = other1.value
        val value2 = other2.value
        if (value0 != null && value1 != null && value2 != null) {
            result.postValue(
                combiner(
                    value0,
                    value1,
                    value2,
                    value
                )
            )
        }
    }
    return result
}
