// Written from its caller (app/fragments/ScanBarCodeHandler: v.vibrate(VibrationEffects.createOneShot()) where older
// devices get v.vibrate(200)): the same 200 ms pulse as a one-shot effect.
package app.haptics

import android.os.VibrationEffect

object VibrationEffects {
    fun createOneShot(): VibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
}
