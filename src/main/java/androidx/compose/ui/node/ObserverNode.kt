/*
 * Declares a node callback that runs when values the node observed change, plus a private stored
 * lambda that forwards any ObserverNode to that callback.
 */
package androidx.compose.ui.node

import androidx.compose.ui.ExperimentalComposeUiApi

@ExperimentalComposeUiApi
public interface ObserverNode : DelegatableNode {

    /** Invoked when values observed by this node change. */
    @ExperimentalComposeUiApi public fun onObservedReadsChanged()

    @ExperimentalComposeUiApi
    public companion object {
        private val OnObserveReadsChanged: (ObserverNode) -> Unit = { it.onObservedReadsChanged() }
    }
}
