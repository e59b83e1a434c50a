/*
 * Gathers 158 singleton decoders into one 12-bit group, so a 12-bit field can be decoded by
 * handing it to the group rather than to a particular decoder. Each member comes from its own
 * get(). Building the group therefore builds every member on first use, and the group shares those
 * instances with every other caller of get(). The one member shown, DecoderCYCLE, is declared with
 * the same 12-bit width and fixes all twelve bits. The group's all-ones string has that width too.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderCSR_MODE extends DecoderGroup {
    private static DecoderCSR_MODE instance = null;

    public static DecoderCSR_MODE get() {
        if (null == instance) {
            instance = new DecoderCSR_MODE();
        }
        return instance;
    }

    private DecoderCSR_MODE() {
        // The width and the string both describe twelve bits, the same width DecoderCYCLE passes
        // to its own constructor.
        super(12, true, "111111111111");
        // Each add receives the instance returned by get(). If any member constructor throws, this
        // constructor throws too, and so does the first DecoderCSR_MODE.get() call; instance then
        // stays null and the next call retries.
        add(DecoderUSTATUS.get());
        add(DecoderUIE.get());
        add(DecoderUTVEC.get());
        add(DecoderUSCRATCH.get());
        add(DecoderUEPC.get());
        add(DecoderUCAUSE.get());
        add(DecoderUTVAL.get());
        add(DecoderUIP.get());
        add(DecoderFFLAGS.get());
        add(DecoderFRM.get());
        add(DecoderFCSR.get());
        // DecoderCYCLE accepts only the image 110000000000, so within this group it claims exactly
        // one 12-bit value.
        add(DecoderCYCLE.get());
        add(DecoderTIME.get());
        add(DecoderINSTRET.get());
        // The numbered counter decoders are added one line and one class each, from 3 to 31, with
        // no loop. Adding or removing one means editing this list.
        add(DecoderHPMCOUNTER3.get());
        add(DecoderHPMCOUNTER4.get());
        add(DecoderHPMCOUNTER5.get());
        add(DecoderHPMCOUNTER6.get());
        add(DecoderHPMCOUNTER7.get());
        add(DecoderHPMCOUNTER8.get());
        add(DecoderHPMCOUNTER9.get());
        add(DecoderHPMCOUNTER10.get());
        add(DecoderHPMCOUNTER11.get());
        add(DecoderHPMCOUNTER12.get());
        add(DecoderHPMCOUNTER13.get());
        add(DecoderHPMCOUNTER14.get());
        add(DecoderHPMCOUNTER15.get());
        add(DecoderHPMCOUNTER16.get());
        add(DecoderHPMCOUNTER17.get());
        add(DecoderHPMCOUNTER18.get());
        add(DecoderHPMCOUNTER19.get());
        add(DecoderHPMCOUNTER20.get());
        add(DecoderHPMCOUNTER21.get());
        add(DecoderHPMCOUNTER22.get());
        add(DecoderHPMCOUNTER23.get());
        add(DecoderHPMCOUNTER24.get());
        add(DecoderHPMCOUNTER25.get());
        add(DecoderHPMCOUNTER26.get());
        add(DecoderHPMCOUNTER27.get());
        add(DecoderHPMCOUNTER28.get());
        add(DecoderHPMCOUNTER29.get());
        add(DecoderHPMCOUNTER30.get());
        add(DecoderHPMCOUNTER31.get());
        add(DecoderSSTATUS.get());
        add(DecoderSEDELEG.get());
        add(DecoderSIDELEG.get());
        add(DecoderSIE.get());
        add(DecoderSTVEC.get());
        add(DecoderSCOUNTEREN.get());
        add(DecoderSSCRATCH.get());
        add(DecoderSEPC.get());
        add(DecoderSCAUSE.get());
        add(DecoderSTVAL.get());
        add(DecoderSIP.get());
        add(DecoderSATP.get());
        add(DecoderMVENDORID.get());
        add(DecoderMARCHID.get());
        add(DecoderMIMPID.get());
        add(DecoderMHARTID.get());
        add(DecoderMSTATUS.get());
        add(DecoderMISA.get());
        add(DecoderMEDELEG.get());
        add(DecoderMIDELEG.get());
        add(DecoderMIE.get());
        add(DecoderMTVEC.get());
        add(DecoderMCOUNTEREN.get());
        add(DecoderMSCRATCH.get());
        add(DecoderMEPC.get());
        add(DecoderMCAUSE.get());
        add(DecoderMTVAL.get());
        add(DecoderMIP.get());
        add(DecoderPMPCFG0.get());
        add(DecoderPMPCFG1.get());
        add(DecoderPMPCFG2.get());
        add(DecoderPMPCFG3.get());
        add(DecoderPMPADDR0.get());
        add(DecoderPMPADDR1.get());
        add(DecoderPMPADDR2.get());
        add(DecoderPMPADDR3.get());
        add(DecoderPMPADDR4.get());
        add(DecoderPMPADDR5.get());
        add(DecoderPMPADDR6.get());
        add(DecoderPMPADDR7.get());
        add(DecoderPMPADDR8.get());
        add(DecoderPMPADDR9.get());
        add(DecoderPMPADDR10.get());
        add(DecoderPMPADDR11.get());
        add(DecoderPMPADDR12.get());
        add(DecoderPMPADDR13.get());
        add(DecoderPMPADDR14.get());
        add(DecoderPMPADDR15.get());
        add(DecoderMCYCLE.get());
        add(DecoderMINSTRET.get());
        add(DecoderMHPMCOUNTER3.get());
        add(DecoderMHPMCOUNTER4.get());
        add(DecoderMHPMCOUNTER5.get());
        add(DecoderMHPMCOUNTER6.get());
        add(DecoderMHPMCOUNTER7.get());
        add(DecoderMHPMCOUNTER8.get());
        add(DecoderMHPMCOUNTER9.get());
        add(DecoderMHPMCOUNTER10.get());
        add(DecoderMHPMCOUNTER11.get());
        add(DecoderMHPMCOUNTER12.get());
        add(DecoderMHPMCOUNTER13.get());
        add(DecoderMHPMCOUNTER14.get());
        add(DecoderMHPMCOUNTER15.get());
        add(DecoderMHPMCOUNTER16.get());
        add(DecoderMHPMCOUNTER17.get());
        add(DecoderMHPMCOUNTER18.get());
        add(DecoderMHPMCOUNTER19.get());
        add(DecoderMHPMCOUNTER20.get());
        add(DecoderMHPMCOUNTER21.get());
        add(DecoderMHPMCOUNTER22.get());
        add(DecoderMHPMCOUNTER23.get());
        add(DecoderMHPMCOUNTER24.get());
        add(DecoderMHPMCOUNTER25.get());
        add(DecoderMHPMCOUNTER26.get());
        add(DecoderMHPMCOUNTER27.get());
        add(DecoderMHPMCOUNTER28.get());
        add(DecoderMHPMCOUNTER29.get());
        add(DecoderMHPMCOUNTER30.get());
        add(DecoderMHPMCOUNTER31.get());
        // The numbered event decoders follow the same pattern, one singleton per index from 3 to
        // 31.
        add(DecoderMHPMEVENT3.get());
        add(DecoderMHPMEVENT4.get());
        add(DecoderMHPMEVENT5.get());
        add(DecoderMHPMEVENT6.get());
        add(DecoderMHPMEVENT7.get());
        add(DecoderMHPMEVENT8.get());
        add(DecoderMHPMEVENT9.get());
        add(DecoderMHPMEVENT10.get());
        add(DecoderMHPMEVENT11.get());
        add(DecoderMHPMEVENT12.get());
        add(DecoderMHPMEVENT13.get());
        add(DecoderMHPMEVENT14.get());
        add(DecoderMHPMEVENT15.get());
        add(DecoderMHPMEVENT16.get());
        add(DecoderMHPMEVENT17.get());
        add(DecoderMHPMEVENT18.get());
        add(DecoderMHPMEVENT19.get());
        add(DecoderMHPMEVENT20.get());
        add(DecoderMHPMEVENT21.get());
        add(DecoderMHPMEVENT22.get());
        add(DecoderMHPMEVENT23.get());
        add(DecoderMHPMEVENT24.get());
        add(DecoderMHPMEVENT25.get());
        add(DecoderMHPMEVENT26.get());
        add(DecoderMHPMEVENT27.get());
        add(DecoderMHPMEVENT28.get());
        add(DecoderMHPMEVENT29.get());
        add(DecoderMHPMEVENT30.get());
        add(DecoderMHPMEVENT31.get());
        add(DecoderTSELECT.get());
        add(DecoderTDATA1.get());
        add(DecoderTDATA2.get());
        add(DecoderTDATA3.get());
        add(DecoderDCSR.get());
        add(DecoderDPC.get());
        // The list ends here; a 12-bit value can be decoded through this group only if one of
        // these members accepts it.
        add(DecoderDSCRATCH.get());
    }
}
