/*
 * Builds the largest of the four 15-bit register groups under DecoderSYSREG, holding 141 decoders,
 * each fetched through its own get() singleton. The group is created on the first get() call, and
 * its member list is complete once the constructor returns.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderREGS_5_6 extends DecoderGroup {
  /**
   * Holds the single group instance and stays null until the first get() call.
   */
  private static DecoderREGS_5_6 instance = null;

  public static DecoderREGS_5_6 get() {
    if (null == instance) {
      instance = new DecoderREGS_5_6();
    }
    return instance;
  }

  private DecoderREGS_5_6() {
    // As in DecoderREGS_5_5, the third argument is null rather than the fifteen 1 characters that
    // DecoderREGS_5_7 and DecoderREGS_8_1 pass.
    super(15, true, null);

    // Members are added in the order written here, and a new register decoder joins the group only
    // when an add line for it is placed in this constructor.
    add(DecoderMMIDR_EL1.get());
    add(DecoderMMPIDR_EL1.get());
    add(DecoderMREVIDR_EL1.get());
    add(DecoderMID_PFR0_EL1.get());
    add(DecoderMID_PFR1_EL1.get());
    add(DecoderMID_DFR0_EL1.get());
    add(DecoderMID_AFR0_EL1.get());
    add(DecoderMID_MMFR0_EL1.get());
    add(DecoderMID_MMFR1_EL1.get());
    add(DecoderMID_MMFR2_EL1.get());
    add(DecoderMID_MMFR3_EL1.get());
    add(DecoderMID_ISAR0_EL1.get());
    add(DecoderMID_ISAR1_EL1.get());
    add(DecoderMID_ISAR2_EL1.get());
    add(DecoderMID_ISAR3_EL1.get());
    add(DecoderMID_ISAR4_EL1.get());
    add(DecoderMID_ISAR5_EL1.get());
    add(DecoderMID_MMFR4_EL1.get());
    add(DecoderMMVFR0_EL1.get());
    add(DecoderMMVFR1_EL1.get());
    add(DecoderMMVFR2_EL1.get());
    add(DecoderMID_AA64PFR0_EL1.get());
    add(DecoderMID_AA64PFR1_EL1.get());
    add(DecoderMID_AA64DFR0_EL1.get());
    add(DecoderMID_AA64DFR1_EL1.get());
    add(DecoderMID_AA64AFR0_EL1.get());
    add(DecoderMID_AA64AFR1_EL1.get());
    add(DecoderMID_AA64ISAR0_EL1.get());
    add(DecoderMID_AA64ISAR1_EL1.get());
    add(DecoderMID_AA64MMFR0_EL1.get());
    add(DecoderMID_AA64MMFR1_EL1.get());
    // From DecoderMSCTLR_EL1 down to DecoderMCSSELR_EL1 the entries carry the _EL1 suffix.
    // DecoderMCTR_EL0 through DecoderMTPIDRRO_EL0 follow, with the _EL0 suffix.
    add(DecoderMSCTLR_EL1.get());
    add(DecoderMACTLR_EL1.get());
    add(DecoderMCPACR_EL1.get());
    add(DecoderMTTBR0_EL1.get());
    add(DecoderMTTBR1_EL1.get());
    add(DecoderMTCR_EL1.get());
    add(DecoderMAFSR0_EL1.get());
    add(DecoderMAFSR1_EL1.get());
    add(DecoderMESR_EL1.get());
    add(DecoderMFAR_EL1.get());
    add(DecoderMPAR_EL1.get());
    add(DecoderMMAIR_EL1.get());
    add(DecoderMAMAIR_EL1.get());
    add(DecoderMVBAR_EL1.get());
    add(DecoderMRVBAR_EL1.get());
    add(DecoderMRMR_EL1.get());
    add(DecoderMISR_EL1.get());
    add(DecoderMCONTEXTIDR_EL1.get());
    add(DecoderMTPIDR_EL1.get());
    add(DecoderMCCSIDR_EL1.get());
    add(DecoderMCLIDR_EL1.get());
    add(DecoderMAIDR_EL1.get());
    add(DecoderMCSSELR_EL1.get());
    add(DecoderMCTR_EL0.get());
    add(DecoderMDCZID_EL0.get());
    add(DecoderMTPIDR_EL0.get());
    add(DecoderMTPIDRRO_EL0.get());
    // Entries with the _EL2 suffix run from here to DecoderMTPIDR_EL2. The _EL3 run follows,
    // starting at DecoderMSCTLR_EL3.
    add(DecoderMVPIDR_EL2.get());
    add(DecoderMVMPIDR_EL2.get());
    add(DecoderMSCTLR_EL2.get());
    add(DecoderMACTLR_EL2.get());
    add(DecoderMHCR_EL2.get());
    add(DecoderMMDCR_EL2.get());
    add(DecoderMCPTR_EL2.get());
    add(DecoderMHSTR_EL2.get());
    add(DecoderMHACR_EL2.get());
    add(DecoderMTTBR0_EL2.get());
    add(DecoderMTCR_EL2.get());
    add(DecoderMVTTBR_EL2.get());
    add(DecoderMVTCR_EL2.get());
    add(DecoderMAFSR0_EL2.get());
    add(DecoderMAFSR1_EL2.get());
    add(DecoderMESR_EL2.get());
    add(DecoderMFAR_EL2.get());
    add(DecoderMHPFAR_EL2.get());
    add(DecoderMMAIR_EL2.get());
    add(DecoderMAMAIR_EL2.get());
    add(DecoderMVBAR_EL2.get());
    add(DecoderMRVBAR_EL2.get());
    add(DecoderMRMR_EL2.get());
    add(DecoderMTPIDR_EL2.get());
    add(DecoderMSCTLR_EL3.get());
    add(DecoderMACTLR_EL3.get());
    add(DecoderMSCR_EL3.get());
    add(DecoderMCPTR_EL3.get());
    add(DecoderMMDCR_EL3.get());
    add(DecoderMTTBR0_EL3.get());
    add(DecoderMTCR_EL3.get());
    add(DecoderMAFSR0_EL3.get());
    add(DecoderMAFSR1_EL3.get());
    add(DecoderMESR_EL3.get());
    add(DecoderMFAR_EL3.get());
    add(DecoderMMAIR_EL3.get());
    add(DecoderMAMAIR_EL3.get());
    add(DecoderMVBAR_EL3.get());
    add(DecoderMRVBAR_EL3.get());
    add(DecoderMRMR_EL3.get());
    add(DecoderMTPIDR_EL3.get());
    // These four names end in 32_EL2 or 32_EL3 and sit between the _EL3 run and the CNT-prefixed
    // entries.
    add(DecoderMDACR32_EL2.get());
    add(DecoderMIFSR32_EL2.get());
    add(DecoderMFPEXC32_EL2.get());
    add(DecoderMSDER32_EL3.get());
    // The CNT-prefixed entries run from here through DecoderMCNTPS_CVAL_EL1 and mix the _EL0, _EL1
    // and _EL2 suffixes. DecoderMCNTKCTL_EL2 is not among them; it is added after the PM-prefixed
    // run.
    add(DecoderMCNTKCTL_EL1.get());
    add(DecoderMCNTFRQ_EL0.get());
    add(DecoderMCNTPCT_EL0.get());
    add(DecoderMCNTVCT_EL0.get());
    add(DecoderMCNTP_TVAL_EL0.get());
    add(DecoderMCNTP_CTL_EL0.get());
    add(DecoderMCNTP_CVAL_EL0.get());
    add(DecoderMCNTV_TVAL_EL0.get());
    add(DecoderMCNTV_CTL_EL0.get());
    add(DecoderMCNTV_CVAL_EL0.get());
    add(DecoderMCNTVOFF_EL2.get());
    add(DecoderMCNTHCTL_EL2.get());
    add(DecoderMCNTHP_TVAL_EL2.get());
    add(DecoderMCNTHP_CTL_EL2.get());
    add(DecoderMCNTHP_CVAL_EL2.get());
    add(DecoderMCNTPS_TVAL_EL1.get());
    add(DecoderMCNTPS_CTL_EL1.get());
    add(DecoderMCNTPS_CVAL_EL1.get());
    // The PM-prefixed entries, from DecoderMPMINTENSET_EL1 to DecoderMPMCCFILTR_EL0, are added as
    // one unbroken run.
    add(DecoderMPMINTENSET_EL1.get());
    add(DecoderMPMINTENCLR_EL1.get());
    add(DecoderMPMCR_EL0.get());
    add(DecoderMPMCNTENSET_EL0.get());
    add(DecoderMPMCNTENCLR_EL0.get());
    add(DecoderMPMOVSCLR_EL0.get());
    add(DecoderMPMSWINC_EL0.get());
    add(DecoderMPMSELR_EL0.get());
    add(DecoderMPMCEID0_EL0.get());
    add(DecoderMPMCEID1_EL0.get());
    add(DecoderMPMCCNTR_EL0.get());
    add(DecoderMPMXEVTYPER_EL0.get());
    add(DecoderMPMXEVCNTR_EL0.get());
    add(DecoderMPMUSERENR_EL0.get());
    add(DecoderMPMOVSSET_EL0.get());
    add(DecoderMPMEVCNTR_EL0.get());
    add(DecoderMPMEVTYPER_EL0.get());
    add(DecoderMPMCCFILTR_EL0.get());
    add(DecoderMCNTKCTL_EL2.get());

    // Added after a blank line and kept apart from the other MID_AA64 entries near the start of
    // the list, so it is the last member registered.
    add(DecoderMID_AA64MMFR2_EL1.get());
  }
}
