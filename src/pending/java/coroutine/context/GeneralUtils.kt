/*
 * Collects standalone helpers: geometry and color checks, a shared node-list cache, theme and
 * locale lookups, a future wired to a completer callback, and snapshot state remembered through a
 * Composer. It also covers debug logging under the FIAM.Display tag and argument checks with
 * lenient message formatting. The cache getter and isColorDark keep shared objects in holders, so
 * later calls reuse them. GeneralUtils itself only declares a matching and a resolving method for
 * subclasses.
 */
package coroutine.context

import android.graphics.Color
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import b1.Composer
import b1.ComposerImpl
import b1.LayoutNode
import b1.MutableValueState
import b1.SnapshotCacheHolder
import b1.SnapshotMutationPolicy
import b1.SnapshotStateImpl
import b1.StructuralEqualityPolicies
import b2.ContextFilter
import b2.ContextResolverInput
import c1.MutableNodeList
import com.google.common.base.VerifyException
import g2.LocatedItem
import j3.ColorMath
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import app.domain.MessageFormatter
import kotlin.math.abs
import app.state.StringHelpers
import p2.AndroidLocale
import p2.LocaleHolder
import r1.PackedOffset
import tb.FontLoadingState
import ub.ThemeResolver
import v2.CompleterCallback
import v2.CompleterHandle
import v2.FutureState
import v2.ResolvableFuture
import xg.ViewBindings

/**
 * Returns true for fewer than two items; otherwise it sums the absolute x and y gaps between
 * neighbours and compares the totals. For example, items at (0,0), (10,2) and (20,3) sum to x 20
 * and y 3, and 3 < 20 gives true.
 */
fun areSpacedApart(locatedItems: ArrayList<LocatedItem>): Boolean {
  if (locatedItems.size < 2) {
    return true
  }

  val distances =
      locatedItems
          .zipWithNext { item1, item2 ->
            PackedOffset(
                ViewBindings.pack(
                    abs(PackedOffset.getX(item1.location.toPacked()) - PackedOffset.getX(item2.location.toPacked())),
                    abs(PackedOffset.getY(item1.location.toPacked()) - PackedOffset.getY(item2.location.toPacked()))))
          }
          .reduce { sum, distance -> PackedOffset(PackedOffset.plus(sum.packedValue, distance.packedValue)) }
          .packedValue

  return PackedOffset.getY(distances) < PackedOffset.getX(distances)
}

/** Returns the shared [MutableNodeList], creating and storing an empty one when none is held yet. */
val cache: MutableNodeList
  get() {
    val holder: FontLoadingState = SnapshotCacheHolder.nodeListCache
    var list = holder.get() as MutableNodeList?
    if (list == null) {
      // A zero count matches the zero-length array, so the new list starts empty.
      val nodes = arrayOfNulls<LayoutNode>(0)
      list = MutableNodeList()
      list.items = nodes
      list.count = 0
      holder.set(list)
    }
    return list
  }

/**
 * Joins the elements into one string separated by [delimiter]
 */
fun List<*>.joinToString(delimiter: String?): String = joinTo(StringBuilder(), delimiter.toString()).toString()

fun View.resolveViewStyle(attrResId: Int): Int {
  return ThemeResolver.resolveAttr(context, attrResId, javaClass.canonicalName)
}

fun buildWakeLockTag(wakeLock: PowerManager.WakeLock, suffix: String?) {
  val pid = android.os.Process.myPid().toLong()
  val waklockId = System.identityHashCode(wakeLock).toLong()
  // The pid fills the high 32 bits and the identity hash the low ones; pid 5 and hash 7 give
  // 21474836487.
  val prefix = "${pid shl 32 or waklockId}"
  // The tag is built but not used any further.
  prefix + (if (TextUtils.isEmpty(suffix)) "" else suffix)
}

/**
 * Links the future and the handle to each other before attach runs, so the completer receives a
 * handle already tied to the returned future. The tag defaults to the completer's class and is
 * replaced only by a non-null result. An exception from attach fails the future instead of
 * propagating.
 */
fun attachCompleter(completer: CompleterCallback): ResolvableFuture {
    val state = CompleterHandle()
    state.state = FutureState()
    val resolver = ResolvableFuture(state)
    state.future = resolver
    state.tag = completer.javaClass
    try {
        val tag = completer.attach(state)
        if (tag != null) {
            state.tag = tag
        }
    } catch (e: Exception) {
        resolver.delegate.setException(e)
    }
    return resolver
}

fun isColorDark(color: Int): Boolean {
  // Only the value 0 skips the check and returns false; opaque black 0xFF000000 is non-zero, gives
  // Y 0 and so returns true, since alpha is ignored.
  if (color != 0) {
    // The XYZ array is taken from the cache and created only when absent.
    val temp = ColorMath.xyzCache.get() ?: DoubleArray(3).also { ColorMath.xyzCache.set(it) }
    rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), temp)
    // The result is true when luminance Y on a 0 to 1 scale is at most 0.5, where white gives 1.0
    // and black 0.0.
    return temp[1] / 100.0 <= 0.5
  }
  return false
}

/**
 * Linearises each sRGB channel and applies the sRGB-to-XYZ matrix, scaled to 0 to 100. For mid
 * grey 128, each channel becomes about 0.216, giving Y of about 21.6.
 */
private fun rgbToXyz(r: Int, g: Int, b: Int, outXyz: DoubleArray) {
  require(outXyz.size == 3) { "outXyz must have a length of 3." }
  var sr = r / 255.0
  sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
  var sg = g / 255.0
  sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
  var sb = b / 255.0
  sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
  outXyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805)
  outXyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722)
  outXyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505)
}

fun blendColor(color: Int, ratio: Float, baseColor: Int): Int {
  // The base's alpha is scaled by ratio and rounded, so alpha 255 with ratio 0.5 becomes 128; the
  // scaled base is passed first to compositeColors, with color second.
  val scaledBg = ColorMath.setAlpha(baseColor, Math.round(Color.alpha(baseColor) * ratio))
  return ColorMath.compositeColors(scaledBg, color)
}

/** Logs the provided [message] at debug level if the FIAM.Display logging key is loggable. */
fun logDebug(message: String) {
  if (Log.isLoggable("FIAM.Display", Log.DEBUG)) {
    Log.d("FIAM.Display", message)
  }
}

/** Logs the provided [message] at info level if the FIAM.Display logging key is loggable. */
fun logInfo(message: String) {
  if (Log.isLoggable("FIAM.Display", Log.INFO)) {
    Log.i("FIAM.Display", message)
  }
}

/** Logs the provided [message] at error level regardless of log level. */
fun logError(message: String) {
  Log.e("FIAM.Display", message)
}

fun logFloatPair(tag: String, value1: Float, value2: Float) = logDebug("$tag: ($value1, $value2)")

fun logFloat(tag: String, value: Float) = logDebug("$tag: $value")

fun Any?.mutableStateOf(
    policy: SnapshotMutationPolicy<Any?>
): SnapshotStateImpl<Any?> = SnapshotStateImpl(this, policy)

/**
 * The first call stores a new state with structural equality in the composer; later calls get it
 * back, and every call writes the receiver into it. Both startGroup calls must be matched by the
 * two endGroup calls.
 */
fun Any?.rememberMutableState(
    composer: Composer
): MutableValueState<Any?> {
    val composerImpl = composer as ComposerImpl
    composerImpl.startGroup(-1058319986)
    composerImpl.startGroup(-492369756)
    var remembered = composerImpl.rememberedValue()
    if (remembered === Composer.Empty) {
        remembered = this.mutableStateOf(StructuralEqualityPolicies)
        composerImpl.updateRememberedValue(remembered)
    }
    composerImpl.endGroup(false)
    @Suppress("UNCHECKED_CAST")
    val state = remembered as MutableValueState<Any?>
    state.value = this
    composerImpl.endGroup(false)
    return state
}

val LocaleHolder.toJavaLocale: Locale
    get() = (locale as AndroidLocale).javaLocale

/**
 * Throws VerifyException, with errorMessage formatted with argument, only when expression is
 * false.
 */
fun verifyState(argument: Any?, errorMessage: String, expression: Boolean) {
    if (!expression) {
        throw VerifyException(MessageFormatter.format(errorMessage, argument))
    }
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // the arguments are replaced in place by their lenient string forms
    @Suppress("UNCHECKED_CAST")
    val args = args as Array<Any?>
    for (i in args.indices) {
        args[i] = lenientToString(args[i])
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Each pass fills the next "%s" with the next argument, and surplus placeholders stay as
    // literal text. For example, "%s + %s" with 1, 2, 3 gives "1 + 2 [3]", and "a %s %s" with 1
    // gives "a 1 %s".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()

}

/**
 * A throwing toString is logged as a warning and replaced by text naming the object's class,
 * identity hash and the exception class.
 */
private fun lenientToString(o: Any?): String {
    return if (o == null) {
        "null"
    } else {
        try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings").logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e
            )
            "<$objectToString threw ${e.javaClass.name}>"
        }

    }
}

/**
 * Only the first size entries are checked, and the first null found throws with its index in the
 * message; a size larger than the array throws an index error.
 */
fun checkNoNulls(size: Int, objects: Array<Any?>) {
    for (i in 0 until size) {
        if (objects[i] == null) {
            throw NullPointerException(StringHelpers.concat(20, "at index ", i))
        }
    }
}

/**
 * Subclasses decide whether they apply to a filter and what they produce for an input; resolve may
 * return null.
 */
abstract class GeneralUtils {
    abstract fun matches(filter: ContextFilter): Boolean

    abstract fun resolve(input: ContextResolverInput): Any?
}
