package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Disposed of with the others when [disposable] is cleared. */
fun Disposable.disposeOnClear(disposable: CompositeDisposable) {
    disposable.add(this)
}
