// Stand-in for the Truecaller multi-SIM library (not served): a SIM card's details.
package com.truecaller.multisim;

public class SimInfo {
}
