/*
 * Supplies non-null lists of SIM info records and of SIM names.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.truecaller.multisim.SimInfo;

import java.util.List;

/**
 * Source of sim info data.
 */
public interface SimInfoSource {

    @NonNull
    List<SimInfo> getSimInfoList();

    @NonNull
    List<String> getSimNames();
}
