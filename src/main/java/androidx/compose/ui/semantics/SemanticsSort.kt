/*
 * Walks a LayoutNode tree in three ways: finding the first node matching a predicate, collecting
 * the nearest semantics nodes below a node in sorted order, and picking the coordinator that
 * supplies a node's bounds. The collector wraps attached children in NodeLocationHolder, sets the
 * holder's shared comparison strategy before sorting, and recurses into children that have no
 * outer semantics.
 */
package androidx.compose.ui.semantics

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode

internal fun LayoutNode.findNodeByPredicateTraversal(
    predicate: (node: LayoutNode) -> Boolean
): LayoutNode? {
    // Depth-first pre-order: the node itself is tested before its children, and the first match in
    // child order wins.
    if (predicate(this)) return this
    children.forEach {
        val result = it.findNodeByPredicateTraversal(predicate)
        if (result != null) return result
    }
    return null
}

internal fun LayoutNode.findOneLayerOfSemanticsWrappersSortedByBounds(
    list: MutableList<SemanticsModifierNode> = mutableListOf()
): MutableList<SemanticsModifierNode> {
    if (!isAttached) return list

    val nodeLocationHolders: MutableList<NodeLocationHolder> =
        children.filter { it.isAttached }.mapTo(mutableListOf()) { NodeLocationHolder(this, it) }

    var nodes = nodeLocationHolders.sortWithStrategy().map { it.node }

    nodes.forEach {
        val wrapperRange = it.getOuterSemantics()
        if (wrapperRange != null) {
            list += wrapperRange
        } else {
            // A child without its own semantics is searched through, so its descendants are
            // appended at the child's sorted position.
            it.findOneLayerOfSemanticsWrappersSortedByBounds(list)
        }
    }
    return list
}

// Falls back to location-based ordering when the stripe comparison is rejected by the sort.
private fun List<NodeLocationHolder>.sortWithStrategy(): List<NodeLocationHolder> =
    try {
        NodeLocationHolder.comparisonStrategy = NodeLocationHolder.ComparisonStrategy.Stripe
        // Each attempt sorts a fresh copy made by toMutableList, so the fallback never starts from
        // a list the failed sort left partly reordered.
        toMutableList().also { it.sort() }
    } catch (e: IllegalArgumentException) {
        NodeLocationHolder.comparisonStrategy = NodeLocationHolder.ComparisonStrategy.Location
        toMutableList().also { it.sort() }
    }

/**
 * Prefers the outer merging semantics node, then the outer semantics node, and uses
 * innerCoordinator when neither exists or the chosen node has no coordinator.
 */
internal fun LayoutNode.findCoordinatorToGetBounds(): NodeCoordinator =
    (getOuterMergingSemantics() ?: getOuterSemantics())?.node?.coordinator
        ?: innerCoordinator
