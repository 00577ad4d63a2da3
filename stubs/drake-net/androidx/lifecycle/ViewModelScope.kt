// Stand-in for drake Net (not served): ViewModel scopes, cancelled when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.Closeable

fun ViewModel.scopeLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    bindToViewModel(AndroidScope(dispatcher = dispatcher).launch(block))

fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    bindToViewModel(NetCoroutineScope(dispatcher = dispatcher).launch(block) as NetCoroutineScope)

private fun <S : AndroidScope> ViewModel.bindToViewModel(scope: S): S {
    addCloseable(Closeable { scope.cancel() })
    return scope
}
