/*
 * One class serves three callback interfaces, reading its four untyped fields differently for
 * each. For attachCompleter, kind 0 opens a camera capture session and any other kind queues image
 * analysis on an executor. query runs raw SQL on the database it is given and hands the cursor to
 * EventStore.withCursor. onComplete forwards everything to ViewportPluginImpl.c. Each path casts
 * the fields to the types it expects, so an instance built for one interface throws
 * ClassCastException if used through another.
 */
package app.camera

import a0.AnalyzerBase
import a0.Checks
import a0.FrameAnalyzer
import a0.ImageFrame
import android.database.sqlite.SQLiteDatabase
import com.mapbox.maps.plugin.viewport.CompletionListener
import com.mapbox.maps.plugin.viewport.ViewportPluginImpl
import com.mapbox.maps.plugin.viewport.state.ViewportState
import i0.CursorCallback
import java.util.concurrent.Executor
import lb.EventContext
import q6.DatabaseFunction
import q6.EventStore
import v.CameraDeviceHandle
import v2.CompleterCallback
import v2.CompleterHandle
import w.CameraOutputConfig

class DeferredCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : CompleterCallback, DatabaseFunction, CompletionListener {
    override fun attachCompleter(completer: CompleterHandle): String {
        when (kind) {
            0 -> {
                val session = first as BookmarkRepository
                val surfaces = second as List<*>
                val device = third as CameraDeviceHandle
                val config = fourth as CameraOutputConfig

                // Everything under the session lock happens together: holding the surfaces,
                // checking the completer and starting session creation.
                synchronized(session.lock) {
                    session.holdSurfaces(surfaces)
                    // A second attach on the same session fails this check, because only one open
                    // completer may ever be stored.
                    Checks.checkState(
                        "The openCaptureSessionCompleter can only set once!",
                        session.openCompleter == null
                    )
                    session.openCompleter = completer
                    device.impl.createSession(config)
                    // The returned string labels the operation and includes the session's
                    // toString.
                    return "openCaptureSession[session=" + session + "]"
                }
            }
            else -> {
                val imageAnalyzer = first as AnalyzerBase
                val executor = second as Executor
                val frame = third as ImageFrame
                val analyzer = fourth as FrameAnalyzer
                // Analysis runs on the executor. CardInformationRequest receives the completer, so
                // this method returns before the frame is analysed.
                executor.execute(CardInformationRequest(imageAnalyzer, frame, analyzer, completer, 1))
                return "analyzeImage"
            }
        }
    }

    override fun query(value: Any?): Any? {
        val db = first as EventStore
        val query = second as String
        val resultBuilder = third as Map<*, *>
        val limits = fourth as EventContext

        // The selection arguments are empty, so the query string cannot use ? placeholders.
        val cursor = (value as SQLiteDatabase).rawQuery(query, arrayOf<String>())
        // The result is whatever withCursor returns for this cursor and a CursorCallback of kind 7
        // built from the store, map and context.
        return EventStore.withCursor(cursor, CursorCallback(db, resultBuilder, limits, 7))
    }

    override fun onComplete(isFinished: Boolean) {
        // The four fields are cast and passed through in order, together with the completion flag.
        ViewportPluginImpl.c(
            first as kotlin.jvm.internal.z_2,
            second as ViewportState,
            third as ViewportPluginImpl,
            fourth as CompletionListener,
            isFinished
        )
    }
}
