/*
 * Submits one registration key and value for the cached current user and collects the results into
 * a StateFlowCollector that also holds the submitted value. With no cached user it emits the
 * technical error message and then stops the loading state.
 */
package app.viewmodel

import app.sync.SubmitRegistration
import app.ui.event.DisplayErrorMessageEvent
import app.ui.event.DocumentsLoadingEvent
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserEmit(private val viewModel: DocumentsViewModel, private val key: String, private val value: String) {
    suspend fun run() {viewModel.userCache.currentUser()
        ?.let { user ->
                val usecase = viewModel.documentsUseCase
                val source = usecase.remoteDataSource
                 // Only the flow's construction runs on Dispatchers.IO, and collection continues
                 // in the caller's context.
                 source
                     .let {withContext(Dispatchers.IO) { SubmitRegistration(source,user.id,key,value) }}
                     .collect(StateFlowCollector(value, 27, viewModel))
            }
            ?: run{
                viewModel.state.emit(DisplayErrorMessageEvent(
                    R.string.technical_error_message
                ))
                viewModel.state.emit(DocumentsLoadingEvent(false))
            }
    }
}
