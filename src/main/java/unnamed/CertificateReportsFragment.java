/*
 * Shows the user's test reports in a list and lets each row view, share or download the report
 * PDF. onCreateView inflates the layout, registers a download-complete receiver that onDestroyView
 * unregisters, and observes the view model's report list. For each list, showReports builds an
 * adapter, or shows an empty state with a sample-certificate dialog. A row action goes
 * requestReport, then observeReport, then onReportReady: a successful pair opens the PDF viewer or
 * saves the file, while a failed pair starts a test-data upload behind a progress dialog.
 * reportsOnly decides whether the fragment is a standalone screen or sits inside the home page.
 */
package unnamed;

import android.Manifest;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CertificateAdapter;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.pojo.CambridgeTestReport;
import com.zensatra.upskill.view.DownloadBroadcastReceiver;
import com.zensatra.upskill.view.RemotePDFActivity;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class CertificateReportsFragment extends Fragment {

	public CertificatesBinding binding;
	public FragmentActivity activity;
	public CambridgeTestViewModel viewModel;
	/**
	 * True gives a standalone screen with its own header and back button; false embeds the
	 * fragment in the host's home scroll view and hides this layout's app bar.
	 */
	public final Boolean reportsOnly;
	public ProgressDialogFragment progressDialog;
	/**
	 * The adapter callbacks look rows up by position in this list, so it must be the list the
	 * adapter was built from; it is replaced only when a non-empty list arrives.
	 */
	public List<CambridgeTestReport> reports = new ArrayList<>();

	public DialogHelper dialogHelper;


	public CertificateReportsFragment(boolean reportsOnly){
		this.reportsOnly = reportsOnly;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The host is cast to FragmentActivity because the view model provider and the fragment
		// manager used later need one.
		activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
		dialogHelper = DialogHelper.getInstance();
		// Inflate the layout for this fragment
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cambridge_my_certificates, container, false);

		// Registered here and unregistered in onDestroyView, so the receiver is tied to the view's
		// lifetime.
		downloadReceiver = new DownloadBroadcastReceiver();
		requireContext().registerReceiver(downloadReceiver,
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

		//Obtain the view model instance
		viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
		// observeReports needs viewModel, so it must run after the line above.
		observeReports();
		setupHeader();
		// When the stored new-report flag is set, the current user status is written back into the
		// view model.
		if (StoreRetrieveDetails.getInstance().isProgressFlagSet("cambridge_new_test_report_ready")) {
			viewModel.setUserStatus(viewModel.getUserStatus());
		}

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The key listener below needs the root view, so nothing is set up without one.
		if(getView() == null){
			return;
		}

		// The root must be focusable and focused to receive key events, otherwise the back key
		// never reaches onBackKey.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Must stay paired with the registration in onCreateView, since unregistering a receiver
		// that is not registered throws.
		requireContext().unregisterReceiver(downloadReceiver);
	}

	private boolean onBackKey(View v, int keyCode, KeyEvent event) {
		// Only the key release is acted on, so one back press is handled once; returning true
		// consumes it, and other keys pass through.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			finishToHome();
			return true;
		} else
			return false;

	}

	/**
	 * Does nothing if activity was never set.
	 */
	public final void finishToHome(){
		if (activity != null) {
			activity.finish();
			startActivity(new Intent(activity, HomePageActivity.class));
		}
	}

	public final void setupHeader() {
		if (reportsOnly) {
			binding.header.titleText.setText(getResources().getString(R.string.my_test_reports));
			Picasso.get().load(R.drawable.title_back_round).into(binding.header.backImage);
			binding.header.backButton.setOnClickListener(this::onBackClicked);
		} else {
			// Embedded case: scrolls the home page to the top and hides its title, then collapses
			// this layout's app bar by zeroing its height, closing it without animation and hiding
			// it.
			activity.findViewById(R.id.sv_home_scroll).scrollTo(0, 0);
			activity.findViewById(R.id.tv_page_title).setVisibility(View.GONE);

			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
			layoutParams.height = 0;
			binding.appBarLayout.setLayoutParams(layoutParams);
			binding.appBarLayout.setExpanded(false, false);
			binding.appBarLayout.setVisibility(View.GONE);

			activity.findViewById(R.id.sv_home_scroll).setOnTouchListener((v, event) -> disallowInterceptTouch(v, event));
		}
	}

	private void onBackClicked(final View view) {
		AppUtils.playSound(R.raw.button);
		finishToHome();
	}

	/**
	 * Asks the touched view's parent not to intercept the gesture, and returns false so the view
	 * itself still handles the event.
	 */
	public static boolean disallowInterceptTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

	/**
	 * Reachable only from the empty state. It reveals the host's overlay frame and shows a sample
	 * report image in a dialog, and dismissing the dialog hides the frame again.
	 */
	private void showCertificateDialog(final View view){
		AppUtils.playSound(R.raw.button);

		activity.findViewById(R.id.fl_view_certificate).setVisibility(View.VISIBLE);

		ImageView certificateIV = new ImageView(activity);
		Picasso.get().load(R.drawable.upskill_sample_report).into(certificateIV);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_Design_BottomSheetDialog);
		builder.setOnDismissListener(this::onCertificateDialogDismissed)
			.setView(certificateIV);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void onCertificateDialogDismissed(DialogInterface dialog){
		activity.findViewById(R.id.fl_view_certificate).setVisibility(View.GONE);
		// Makes the view-certificate button clickable again after the dialog closes.
		binding.viewCertificateButton.setClickable(true);
	}


	public final void observeReports() {
		// Bound to the view lifecycle, so updates stop after onDestroyView.
		viewModel.getReports().observe(getViewLifecycleOwner(), this::showReports);
	}

	private void showReports(List<CambridgeTestReport> reportList) {
		// A null or empty list shows the empty view with the sample-certificate button. Otherwise
		// a new adapter and layout manager are built on every update.
		if (reportList != null && reportList.size() > 0) {
			binding.reportsRecyclerView.setVisibility(View.VISIBLE);
			binding.emptyReportsView.setVisibility(View.GONE);
			this.reports = reportList;
			// Share calls requestReport with view and share true, view with view true only, and
			// download with both false, which saves the PDF. Each passes the row's getCreatedAt as
			// the report name.
			CertificateAdapter certificateAdapter = new CertificateAdapter(reportList,
					new CertificateAdapter.CertificateActionListener() {
				@Override
				public void onShare(View view, int position) {
					AppUtils.playSound(R.raw.button);
					requestReport(true, true, reports.get(position).getTestPaperId(), reports.get(position).getTestID(),
                            reports.get(position).getCreatedAt());
				}

				@Override
				public void onDownload(View view, int position) {
					AppUtils.playSound(R.raw.button);
					requestReport(false, false, reports.get(position).getTestPaperId(), reports.get(position).getTestID(),
							reports.get(position).getCreatedAt());
				}

				@Override
				public void onView(View view, int position) {
					AppUtils.playSound(R.raw.button);
					requestReport(true, false, reports.get(position).getTestPaperId(), reports.get(position).getTestID(),
							reports.get(position).getCreatedAt());
				}
			});
			binding.reportsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			binding.reportsRecyclerView.setAdapter(certificateAdapter);
		} else {
			binding.emptyReportsView.setVisibility(View.VISIBLE);
			binding.reportsRecyclerView.setVisibility(View.GONE);
			binding.viewCertificateButton.setOnClickListener(this::showCertificateDialog);
		}
	}

	private void requestReport(boolean view, boolean share, String testPaperId, String testID, String reportName) {
		observeReport(view, share, testPaperId, testID, reportName);
	}

	public final void observeReport(boolean view, boolean share, String testPaperId, String testID, String reportName) {
		// Observes the LiveData that validateCoupon returns for this paper id, bound to the
		// fragment's own lifecycle rather than the view's.
		viewModel.validateCoupon(testPaperId).observe(this,
				pair -> onReportReady(view, share, reportName, testPaperId, testID, pair));
	}


	public final void showUploadDialog(String testPaperId, String testID) {
		// Toast durations 0 and 1 match the short and long Toast lengths.
		ToastCompat.makeText(getContext(), "Uploading test data...", 0).show();
		// The lambda given to newInstance is what starts observeUpload. progressDialog is kept so
		// onUploadResult can close it.
		progressDialog = ProgressDialogFragment.newInstance(() -> observeUpload(testPaperId, testID));
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		progressDialog.setCancelable(true);
		progressDialog.show(fragmentManager, "uploadUpskillDataDialog");
	}

	private void observeUpload(String testPaperId, String testID) {
		viewModel.validateTestDetails(testPaperId, testID).observe(getViewLifecycleOwner(), this::onUploadResult);

	}

	private void onUploadResult(Pair<Boolean, String> pair) {
		// first reports success; on failure second holds the message that is shown.
		if (pair.first) {
			ToastCompat.makeText(getContext(), "Upload success", 1).show();
		} else {
			ToastCompat.makeText(getContext(), pair.second, 1).show();
		}
		if (progressDialog != null) {
			// Dismisses only while the dialog fragment is attached and not hidden.
			if (progressDialog.isAdded() && !progressDialog.isHidden()) {
				progressDialog.dismiss();
			}
		}
	}


	private void onReportReady(boolean view, boolean share, String reportName, String testPaperId, String testID, Pair<Boolean, String> pair){
		// A null pair or a false first means the report is not available, so the test-data upload
		// is offered instead. On success, second is the PDF source passed to the viewer or the
		// saver.
		if (pair != null && pair.first) {
			if (view) {
				RemotePDFActivity.launch(getContext(), pair.second, share, null);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				dialogHelper.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
				dialogHelper.setDismissListener(dialogInterface -> dismissDialog(dialogInterface));
			} else {
				// The file name is the report name without its last 13 characters
				String reportFileName = reportName;
				// For example, a 20-character name keeps its first 7 characters, while names of 13
				// characters or fewer are used whole.
				if (reportName.length() > 13) {
					reportFileName = reportName.substring(0, reportName.length() - 13);
				}
				// The saved result goes into the static PdfFileSaver.savedFile, which is shared
				// across instances.
				PdfFileSaver.savedFile = PdfFileSaver.save(pair.second,
						Objects.requireNonNull(requireContext()), "upskillTestReport_" + reportFileName + ".pdf");
			}
		} else {
			showUploadDialog(testPaperId, testID);
		}
	}

	/**
	 * Created in onCreateView and unregistered in onDestroyView.
	 */
	public DownloadBroadcastReceiver downloadReceiver;

	private void dismissDialog(DialogInterface dialog) {
		// Dismisses the permission dialog only while the fragment is attached and its activity is
		// not finishing.
		if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
			dialogHelper.dismiss();
		}
	}
}
