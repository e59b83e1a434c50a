/*
 * Describes the CSR-typed addressing mode VXRM as one metadata object that get() creates on first
 * call and then always returns.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VXRM extends MetaAddressingMode {
private static VXRM instance = null;
public static VXRM get() { if ( null == instance ) { instance = new VXRM(); } return instance; }
private VXRM() {
super("VXRM", TypeDefs.CSR_TYPE, false,false,false,false,false, 0); }
}
