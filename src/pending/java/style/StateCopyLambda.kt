/*
 * Each call overwrites sixteen fields of the given StyleTarget with the values the captured phase
 * holds at that moment, not the values it held when the lambda was constructed.
 */
package style

import kotlin.jvm.internal.Lambda

/**
 * Lambda that copies the layer properties of the captured ClipModifierState onto its target.
 */
class StateCopyLambda(
    @JvmField val phase: ClipModifierState
) : Lambda<Unit>(1), Function1<StyleTarget, Unit> {
    /**
     * Performs plain writes in a fixed order with no checks or comparisons, so calling again with
     * an unchanged phase writes the same values again.
     */
    override fun invoke(obj: StyleTarget) {
        obj.scaleX = this.phase.scaleX
        obj.scaleY = this.phase.scaleY
        obj.alpha = this.phase.alpha
        obj.translationX = this.phase.translationX
        obj.translationY = this.phase.translationY
        obj.shadowElevation = this.phase.shadowElevation
        obj.rotationX = this.phase.rotationX
        obj.rotationY = this.phase.rotationY
        obj.rotationZ = this.phase.rotationZ
        obj.cameraDistance = this.phase.cameraDistance
        obj.transformOrigin = this.phase.transformOrigin
        obj.shape = this.phase.shape
        obj.clip = this.phase.clip
        obj.ambientShadowColor = this.phase.ambientShadowColor
        obj.spotShadowColor = this.phase.spotShadowColor
        obj.compositingStrategy = this.phase.compositingStrategy
    }
}
