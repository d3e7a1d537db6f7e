/*
 * Binds a list of test reports to certificate rows in a RecyclerView. Each row shows the report's
 * creation date. Its view, download and share buttons forward clicks to a
 * CertificateActionListener, together with the row's adapter position. The adapter keeps the list
 * reference it was given, so callers that change that list must notify the adapter themselves.
 */
package com.zensatra.upskill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.upskill.pojo.CambridgeTestReport;

import java.text.ParseException;
import java.util.List;

import unnamed.Logger3;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
    public final List<CambridgeTestReport> reports;
    public final CertificateActionListener listener;


    public CertificateAdapter(List<CambridgeTestReport> reports, CertificateActionListener listener) {
        this.reports = reports;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull CertificateViewHolder holder, int position) {
        final CambridgeTestReport report = reports.get(position);

        // A null or empty creation time leaves the date blank.
        if (!TextUtils.isEmpty(report.getCreatedAt())) {
            try {
                // Only the first 19 characters, the yyyy-MM-ddTHH:mm:ss part, are kept, and a
                // literal Z is appended so the text matches the input pattern passed to
                // convertDate. Any fractional seconds or zone suffix in the stored value is
                // dropped. The result is shown in dd MMM yyyy form.
                String createdDate = report.getCreatedAt().substring(0, 19) + "Z";
                holder.issueDateView.setText(CambridgeTestHelper.convertDate(createdDate,
                        "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy", null));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.issueDateView.setText("");
                Logger3.logException(e);
            }
        } else {
            holder.issueDateView.setText("");
        }
    }


    @NonNull
    @Override
    public CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cambridge_my_certificates, parent, false);
        return new CertificateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public interface CertificateActionListener {
        void onShare(View view, int position);

        void onDownload(View view, int position);

        void onView(View view, int position);
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        public TextView issueDateView;
        public TextView viewCertificateView;
        public TextView downloadView;
        public TextView shareView;

        public CertificateViewHolder(View itemView) {
            super(itemView);

            issueDateView = itemView.findViewById(R.id.text_view_issue_date);
            viewCertificateView = itemView.findViewById(R.id.text_view_view_certificate);
            downloadView = itemView.findViewById(R.id.text_view_download_certificate);
            shareView = itemView.findViewById(R.id.text_view_share_certificate);

            shareView.setOnClickListener(this::onShareClicked);
            downloadView.setOnClickListener(this::onDownloadClicked);
            viewCertificateView.setOnClickListener(this::onViewClicked);
        }

        /**
         * getAdapterPosition gives the row's current place in the adapter and can be
         * RecyclerView.NO_POSITION (-1) while the row is being removed; the value reaches the
         * listener unchanged. Clicks are dropped when no listener was given.
         */
        private void onShareClicked(View view) {
            if (listener != null) {
                listener.onShare(view, getAdapterPosition());
            }
        }

        private void onDownloadClicked(View view) {
            if (listener != null) {
                listener.onDownload(view, getAdapterPosition());
            }
        }

        private void onViewClicked(View view) {
            if (listener != null) {
                listener.onView(view, getAdapterPosition());
            }
        }
    }
}
