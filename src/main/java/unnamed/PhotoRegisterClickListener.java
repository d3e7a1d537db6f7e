/*
 * Handles a tap that submits the editor fragment's photo through its PhotoRegistrationViewModel.
 * With a valid path to a readable file, it encodes the image into a ProViewEvent for the session
 * and posts a new UI state. It then sends the event on the io scheduler, with results going to the
 * success and error consumers on the main thread. A valid path to a missing or unreadable file
 * posts a failed state with a review-failed message instead.
 */
package unnamed;

import android.view.View;

import com.seltevex.android.sdk.proview.R;

import app.proview.model.PhotoDocType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;

public final class PhotoRegisterClickListener implements View.OnClickListener {
	public final EditorFragment registrationFragment;

	@Override
	public final void onClick(View view) {
		PhotoUiState failedState;
		// An invalid path returns with no state change. A valid path whose file is missing or
		// unreadable falls through to the failed state below.
		if (FileUtils.isValidFile(this.registrationFragment.photoPath)) {
			String photoPath = this.registrationFragment.photoPath;
			File file = new File(photoPath);
			PhotoRegistrationViewModel photoRegistrationViewModel = this.registrationFragment.photoRegistrationViewModel;
			if (file.exists()) {
				if (file.canRead()) {
					SeltevexProviewSession photoConfigRepository = photoRegistrationViewModel.repository;
					PhotoDocType docType = PhotoDocType.PHOTO_ID_ENROLLMENT;
					// The event's label and code come from the repository's event type; if none is
					// found, both are sent as null.
					EventType configItem = photoConfigRepository.findEventType(118);
					String configValue = configItem != null ? configItem.label : null;
					Integer configId = configItem != null ? Integer.valueOf(configItem.code) : null;
					ProViewEvent proViewEvent = new ProViewEvent(null, photoRegistrationViewModel.session.sessionId, new ImageUploadRequest(ImageHelper.encodeFile(file, "image")), configValue, configId, "info", null, 0, 193);
					// The new state is stored and posted before the request is subscribed, so
					// observers see it before any result. The subscription is kept in the view
					// model's disposables.
					photoRegistrationViewModel.uiState = PhotoUiState.copy(photoRegistrationViewModel.uiState, false, false, true, false, false, null, null, 123);
					photoRegistrationViewModel.uiStateLiveData().postValue(photoRegistrationViewModel.uiState);
					photoRegistrationViewModel.disposables.add(photoRegistrationViewModel.uploadRepository.sendEvent(proViewEvent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationSuccessConsumer<>(photoRegistrationViewModel), new RegistrationErrorConsumer<>(photoRegistrationViewModel)));
					return;
				}
			}
			// Both the field and the LiveData get the same failed state, so later copies start
			// from it.
			failedState = PhotoUiState.copy(photoRegistrationViewModel.uiState, false, false, false, false, true, ImageHelper.getString(R.string.proview_msg_failed_to_review, null, 1), null, 74);
			photoRegistrationViewModel.uiState = failedState;
			photoRegistrationViewModel.uiStateLiveData().postValue(failedState);
		}
	}

	public PhotoRegisterClickListener(EditorFragment registrationFragment) {
		this.registrationFragment = registrationFragment;
	}
}
