/*
 * Coroutine body that uploads one clip path through the view model, then completes with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Queues a finished clip for upload.
 */
public final class UploadRecordingAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProctoringCameraViewModel viewModel;
    /**
     * Path of the finished clip, passed unchanged to upload.
     */
    public final String videoPath;

    public UploadRecordingAction(ProctoringCameraViewModel viewModel, String videoPath, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.videoPath = videoPath;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // upload runs directly in the coroutine, on the dispatcher of the scope that launched it.
        viewModel.upload(videoPath);
        return Unit.INSTANCE;
    }
}
