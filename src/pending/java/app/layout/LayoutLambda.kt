/*
 * Places children during a layout pass, with one class covering three placement jobs selected by
 * an integer mode that each constructor fixes. Every constructor stores a captured object, the
 * measure scope and a layout-data object in shared fields. invoke then casts those fields back to
 * the types its mode expects before calling DrawScopeLayout.place or placeRelative. Offsets held
 * in density units are converted to whole pixels through ConversionHelpers, using the measure
 * scope as the density. The row-or-column mode instead combines pixel positions stored in a
 * MeasureResult with offsets computed by the arrangement.
 */
package app.layout

import app.state.ConversionHelpers
import app.ui.layout.DrawScopeLayout
import app.ui.layout.LayoutMeasureScope
import app.ui.layout.LayoutNode
import app.ui.layout.MeasuredChild
import app.ui.node.DensityImpl
import app.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

/**
 * Placement lambda; [mode] selects what is placed:
 *   - 0: a child offset by the padding of a [PaddingNode].
 *   - 1: a child at the offset of a [ChildLayoutData], relative or absolute.
 *   - 2: the measured children of a row or column along its arrangement.
 */
class LayoutLambda : Lambda<Unit>, Function1<DrawScopeLayout, Unit> {
    /**
     * Only the constructors set this, to 0, 1 or 2, and invoke treats any value other than 0 or 1
     * as 2.
     */
    @JvmField val mode: Int
    /**
     * Holds a LayoutNode in modes 0 and 1 and a MeasureRecord in mode 2. The matching layoutData
     * is a PaddingNode, a ChildLayoutData or a MeasureResult.
     */
    @JvmField val capture: Any?
    @JvmField val measureScope: LayoutMeasureScope
    @JvmField val layoutData: Any?

    constructor(node: LayoutNode, measureScope: LayoutMeasureScope, paddingNode: PaddingNode) : super(1) {
        this.mode = 0
        this.capture = node
        this.measureScope = measureScope
        this.layoutData = paddingNode
    }

    constructor(measureRecord: MeasureRecord, measureResult: MeasureResult, measureScope: LayoutMeasureScope) : super(1) {
        this.mode = 2
        this.capture = measureRecord
        this.measureScope = measureScope
        this.layoutData = measureResult
    }

    constructor(owner: ChildLayoutData, paddingNode: LayoutNode, measureScope: LayoutMeasureScope) : super(1) {
        this.mode = 1
        this.capture = paddingNode
        this.measureScope = measureScope
        this.layoutData = owner
    }

    override fun invoke(drawScopeLayout: DrawScopeLayout) {
        // Serves as the comparison value in mode 0 and as the forced direction for orientation 1
        // in mode 2.
        val dir = LayoutDirection.Ltr
        when (this.mode) {
            0 -> {
                val node = this.capture as LayoutNode
                val paddingNode = this.layoutData as PaddingNode
                val density3 = paddingNode.padding
                val layoutDirection3 = this.measureScope.getLayoutDirection()
                var f: Float = density3.start
                // Start padding applies in left-to-right layouts and end padding otherwise. For
                // example, with 8 start and 16 end under right-to-left, the x offset is taken from
                // 16.
                if (layoutDirection3 != dir) {
                    f = density3.end
                }
                // The measure scope must also be a DensityImpl, or this cast throws.
                val density = this.measureScope as DensityImpl
                DrawScopeLayout.place(drawScopeLayout, node, ConversionHelpers.toPixelInt(density, f), ConversionHelpers.toPixelInt(density, density3.top))
            }
            1 -> {
                val childLayoutData = this.layoutData as ChildLayoutData
                val node2 = this.capture as LayoutNode
                val negativePadding = childLayoutData.offsetX
                val density2 = this.measureScope as DensityImpl
                // The flag only picks which call is made. Both calls receive the same converted x
                // and y.
                if (childLayoutData.placeRelative) {
                    DrawScopeLayout.placeRelative(drawScopeLayout, node2, ConversionHelpers.toPixelInt(density2, negativePadding), ConversionHelpers.toPixelInt(density2, childLayoutData.offsetY))
                } else {
                    DrawScopeLayout.place(drawScopeLayout, node2, ConversionHelpers.toPixelInt(density2, negativePadding), ConversionHelpers.toPixelInt(density2, childLayoutData.offsetY))
                }
            }
            else -> {
                val measureRecord = this.capture as MeasureRecord
                val measureResult = this.layoutData as MeasureResult
                val layoutDirection = this.measureScope.getLayoutDirection()
                val i = measureResult.startIndex
                val i2 = measureResult.endIndex
                // The range includes startIndex but excludes endIndex, so equal indices place
                // nothing.
                for (i3 in i until i2) {
                    // A null node at an index inside the range throws here.
                    val node3 = measureRecord.nodes.get(i3)!!
                    val obj = measureRecord.children.get(i3)
                    val measuredChild = obj as MeasuredChild
                    // Each child is notified before it is placed.
                    measuredChild.onPlaced()
                    val i5 = measureRecord.orientation
                    val i4 = if (i5 == 1) {
                        node3.height
                    } else {
                        node3.width
                    }
                    // The space handed to the arrangement is the result width minus the child's
                    // size. With orientation 1, width 100 and height 30, arrange receives 70.
                    val i6 = measureResult.width - i4
                    val arrangement = measureRecord.arrangement
                    // Orientation 1 always arranges left to right, and other orientations follow
                    // the scope's direction.
                    val layoutDirection2 = if (i5 == 1) dir else layoutDirection
                    val arrangeComputed = arrangement.arrange(i6, layoutDirection2, node3)
                    val iArr = measureResult.positions
                    if (i5 == 1) {
                        // positions is indexed from startIndex, so child 4 in a range starting at
                        // 3 reads positions[1]. With orientation 1 that value is x and the
                        // arranged offset is y; otherwise the two swap.
                        DrawScopeLayout.place(drawScopeLayout, node3, iArr.get(i3 - measureResult.startIndex), arrangeComputed)
                    } else {
                        DrawScopeLayout.place(drawScopeLayout, node3, arrangeComputed, iArr.get(i3 - measureResult.startIndex))
                    }
                }
            }
        }
    }
}
